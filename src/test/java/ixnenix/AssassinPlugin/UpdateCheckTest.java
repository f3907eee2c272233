package ixnenix.AssassinPlugin;

import static org.junit.Assert.assertFalse;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

//Class: UpdateCheckTest
//Description:
//The update check at enable, against info.json served on this machine.
public class UpdateCheckTest extends ServerTest
{
	//the notice of a new release
	private static final String NOTICE = "The plugin AssassinPlugin (v5) has a new update v6.0, which is avaliable at http://127.0.0.1/x.";

	//Method: enableWith
	//Description:
	//Enables the plugin with info.json served as the body, then asks for the status.
	//Returns:
	//  what the server printed
	private String enableWith(String body) throws Exception
	{
		// Port 0 takes any free port, and the run below is pointed at it.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/info.json", exchange ->
		{
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		try
		{
			return this.run("assassin status\n", "-Dassassinplugin.updateUrl=http://127.0.0.1:" + server.getAddress().getPort() + "/info.json");
		}
		finally
		{
			// The server is stopped even when the run fails, so the next call can serve another
			// body.
			server.stop(0);
		}
	}

	@Test
	public void newerReleaseIsAnnounced() throws Exception
	{
		// Only a higher version is announced. Version 5 equals the plugin's own, even with a newer
		// name. A missing link gives no notice, but enable still goes on.
		has(this.enableWith("{\"version\": 6, \"versionName\": \"6.0\", \"link\": \"http://127.0.0.1/x\"}"), NOTICE + "\n");
		String out = this.enableWith("{\"version\": 5, \"versionName\": \"6.0\", \"link\": \"http://127.0.0.1/x\"}");
		assertFalse(out, out.contains("has a new update"));
		out = this.enableWith("{\"version\": 6, \"versionName\": \"6.0\"}");
		assertFalse(out, out.contains("has a new update"));
		has(out, "The plugin is not currently running.");
	}
}
