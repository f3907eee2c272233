package ixnenix.AssassinPlugin;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

//Class: ServerTest
//Description:
//Base of the tests: runs the built plugin jar in the stand-in server, in a folder of the test's own,
//on typed console lines.
public abstract class ServerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	//Method: has
	//Description:
	//Asserts that a line of the output starts with each text.
	protected static void has(String out, String... lines)
	{
		// The leading newline lets the first line match and makes each text start a line.
		for (String line : lines)
			assertTrue(line + " in:\n" + out, ("\n" + out).contains("\n" + line));
	}

	//Method: run
	//Description:
	//Runs the server on the lines, with the update check pointed at a closed local port.
	//Returns:
	//  what the server printed
	protected String run(String lines) throws Exception
	{
		// Port 1 on this machine takes no connections, so the update check fails at once without
		// going online.
		return this.run(lines, "-Dassassinplugin.updateUrl=http://127.0.0.1:1/info.json");
	}

	//Method: run
	//Description:
	//Runs the server on the lines, with the given JVM options.
	//Returns:
	//  what the server printed
	protected String run(String lines, String... options) throws Exception
	{
		ArrayList<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.addAll(Arrays.asList(options));
		// Both jars must be built first; the stub server jar runs the plugin jar given as its
		// argument.
		command.addAll(Arrays.asList("-jar", new File("stubs/target/stubs.jar").getAbsolutePath(), new File("target/AssassinPlugin.jar").getAbsolutePath()));
		// The test's own folder keeps saves and configs apart between tests. Errors go straight to
		// the test log.
		Process process = new ProcessBuilder(command).directory(this.folder.getRoot()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try (OutputStream in = process.getOutputStream())
		{
			// Closing input ends the typed lines. readAllBytes then returns only once the server
			// closes its output.
			in.write(lines.getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return out;
	}
}
