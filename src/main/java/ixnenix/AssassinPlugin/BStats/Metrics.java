package ixnenix.AssassinPlugin.BStats;

import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

//Class: Metrics
//Description:
//The plugin's bStats metrics: bStats' own Metrics, which the jar carries relocated beside this class.
public class Metrics extends org.bstats.bukkit.Metrics
{
	//Constructor: Metrics
	//Parameters:
	//  plugin: the plugin whose metrics are sent
	//  serviceId: the plugin's id on bStats
	public Metrics(JavaPlugin plugin, int serviceId)
	{
		super(plugin, serviceId);
	}

	//Class: SingleLineChart
	//Description:
	//A chart of one number over time.
	public static class SingleLineChart extends org.bstats.charts.SingleLineChart
	{
		/**
		 * Lets the plugin use the chart as Metrics.SingleLineChart. bStats asks the callable for
		 * its value each time it collects data.
		 */
		public SingleLineChart(String chartId, Callable<Integer> callable)
		{
			super(chartId, callable);
		}
	}
}
