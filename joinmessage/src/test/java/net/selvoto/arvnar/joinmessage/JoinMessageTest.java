/*
 * Drives the JoinMessage plugin through the Server console and checks what reaches System.out.
 * Each test deletes the saved config.yml, so enabling writes the default again, and redirects
 * output to a buffer that run fills and clears. Each test checks one event with the feature on,
 * then calls disable and expects the plain message on the next event, without enabling the plugin
 * again.
 */
package net.selvoto.arvnar.joinmessage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JoinMessageTest
{
	private final Path config = Path.of("plugins/JoinMessage/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private Server server;

	@BeforeEach
	void start() throws Exception
	{
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// Building the Server enables the plugins now, so their start-up lines wait in the buffer
		// for the first run call.
		server = new Server(getClass().getClassLoader(), Collections.list(getClass().getClassLoader().getResources("plugin.yml")));
	}

	@AfterEach
	void stop()
	{
		System.setOut(console);
	}

	private String run(String... lines) throws Exception
	{
		for (String line : lines)
		{
			server.console(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	private void disable() throws Exception
	{
		// The default config must contain the exact text Enable: true, or nothing changes and the
		// later asserts fail.
		Files.writeString(config, Files.readString(config).replace("Enable: true", "Enable: false"));
	}

	@Test
	void joinBroadcastsTheConfiguredMessageElseTheGermanDefault() throws Exception
	{
		assertTrue(run().contains("[JoinMessage v.0.1] Die Listener wurden erfolgreich registriert."));
		assertEquals("Alice is now in game mode SURVIVAL\n§8[§a+§8] §eAlice §7hat den Server betreten.\n", run("join Alice"));
		disable();
		assertEquals("Bob is now in game mode SURVIVAL\n§eBob §ehat das Spiel betreten.\n", run("join Bob"));
	}

	@Test
	void quitBroadcastsTheConfiguredMessageElseTheGermanDefault() throws Exception
	{
		run("join Alice", "join Bob");
		assertEquals("Alice is now in game mode SURVIVAL\n§8[§c-§8] §eAlice §7hat den Server verlassen.\n", run("quit Alice"));
		disable();
		assertEquals("§eBob §ehat das Spiel verlassen.\n", run("quit Bob"));
	}
}
