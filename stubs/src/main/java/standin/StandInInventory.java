package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

//Class: StandInInventory
//Description:
//Stand-in for a Minecraft player's inventory: 36 slots, the first of them in the main hand, and no
//off-hand or armour slots. Each added stack takes an empty slot of its own.
public final class StandInInventory implements PlayerInventory
{
	//the slots, null where empty
	final ItemStack[] slots = new ItemStack[36];

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items)
	{
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++)
		{
			int slot = 0;
			while (slot < this.slots.length && this.slots[slot] != null)
				slot++;
			if (slot < this.slots.length)
				this.slots[slot] = items[i];
			else
				left.put(i, items[i]);
		}
		return left;
	}

	@Override
	public void remove(Material material)
	{
		for (int i = 0; i < this.slots.length; i++)
			if (this.slots[i] != null && this.slots[i].getType() == material)
				this.slots[i] = null;
	}

	@Override
	public ItemStack[] getContents()
	{
		return this.slots.clone();
	}

	@Override
	public ItemStack getItemInMainHand()
	{
		return this.slots[0] != null ? this.slots[0] : new ItemStack(Material.AIR, 0);
	}

	@Override
	public ItemStack getItemInOffHand()
	{
		// Null here, where Bukkit gives an empty AIR stack.
		return null;
	}

	@Override
	public ItemStack getHelmet()
	{
		return null;
	}

	@Override
	public ItemStack getChestplate()
	{
		return null;
	}

	@Override
	public ItemStack getLeggings()
	{
		return null;
	}

	@Override
	public ItemStack getBoots()
	{
		return null;
	}
}
