/*
 * Runs the MineSystem plugin beside PermissionsEx on the console-driven Server and compares
 * printed output with the expected messages. start deletes config.yml and Motd.yml so both are
 * recreated, and writes a permissions.yml that puts Alice in Admin with prefix &c[Admin] and
 * suffix &f. It then makes Alice an operator, which on this Server grants every permission, and
 * joins Alice and Bob.
 */
package net.selvoto.arvnar.minesystem;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.selvoto.arvnar.minesystem.chat.Chat_Formatting;
import net.selvoto.arvnar.minesystem.plugin.Hook_PermissionsEx;
import net.selvoto.arvnar.minesystem.plugin.Main;
import net.selvoto.arvnar.minesystem.util.Util_Methods;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MineSystemTest {

	private final Path motd = Path.of("plugins/MineSystem/Motd.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private Server server;
	private String joined;

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(Path.of("plugins/MineSystem/config.yml"));
		Files.deleteIfExists(motd);
		Files.createDirectories(Path.of("plugins/PermissionsEx"));
		Files.writeString(Path.of("plugins/PermissionsEx/permissions.yml"), "groups: {Admin: {prefix: '&c[Admin] ', suffix: '&f'}}\nusers: {Alice: {group: [Admin]}}\n");
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(getClass().getClassLoader(), Collections.list(getClass().getClassLoader().getResources("plugin.yml")));
		// joined also holds the plugins' start-up output, printed by the constructor above.
		joined = run("op Alice", "join Alice", "join Bob");
	}

	@AfterEach
	void stop() {
		System.setOut(console);
	}

	private String run(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	@Test
	void joinBroadcastsTheJoinMessageAndSendsTheMotd() throws Exception {
		assertTrue(joined.contains("Die Listener wurden erfolgreich geladen!") && Hook_PermissionsEx.HookPermissionsEx());
		assertTrue(joined.contains("Alice is now in game mode SURVIVAL\nto Alice: §8=====") && Files.exists(motd));
		// The MOTD goes only to Alice, as to-lines, and ends before the join broadcast.
		assertTrue(joined.contains("to Alice:   §7» §7der Motd.yml konfigurieren.\nto Alice:  \nto Alice: §8==================================\n"
				+ "to Alice: \n§8[§a+§8] §eAlice §7hat den Server betreten.\n"));
	}

	@Test
	void quitBroadcastsTheLeaveMessage() throws Exception {
		assertEquals("§8[§c-§8] §eBob §7hat den Server verlassen.\n", run("quit Bob"));
	}

	@Test
	void deathBroadcastsThePvpMessageWithAKillerElseThePlainOne() throws Exception {
		// death Bob Alice makes Alice Bob's killer and gives the PvP line; death Alice has no
		// killer and gives the plain one.
		assertEquals("§eBob §7wurde von §eAlice §7getötet.\n§eAlice §7ist gestorben.\n", run("death Bob Alice", "death Alice"));
	}

	@Test
	void chatCarriesThePrefixAndSuffixAndColoursOnlyWithPermission() throws Exception {
		// Alice gets §c[Admin] before her name, §f from the suffix, her &a translated and %
		// printed as Prozent; Bob has no group or permission, so no prefix and &a stays.
		assertEquals("§c[Admin] Alice §7» §f§aHallo 100Prozent\nBob §7» &aeins\n", run("chat Alice &aHallo 100%", "chat Bob &aeins"));
	}

	@Test
	void antiSpamHoldsBackASecondMessageWithin20TicksButNeverAnOperator() throws Exception {
		// Bob's second line, 19 ticks after the first, is refused; one more tick makes 20 and drei
		// passes, while operator Alice sends twice without ticks.
		assertEquals("Bob §7» eins\nto Bob: §cBob, bitte warte kurz, bevor du wieder schreibst.\n", run("chat Bob eins", "tick 19", "chat Bob zwei"));
		assertEquals("Bob §7» drei\n", run("tick 1", "chat Bob drei"));
		assertEquals("§c[Admin] Alice §7» §fa\n§c[Admin] Alice §7» §fb\n", run("chat Alice a", "chat Alice b"));
	}

	@Test
	void signColoursOnlyWithPermission() throws Exception {
		assertEquals("Sign of Alice: §cRot|x||\nSign of Bob: &9Blau|||\n", run("sign Alice &cRot|x||", "sign Bob &9Blau|||"));
	}

	@Test
	void groupsAndPermissions() throws Exception {
		Player alice = new Player(server, "Alice");
		Player bob = new Player(server, "Bob");
		assertTrue(Chat_Formatting.isInGroup(alice, "Admin"));
		assertFalse(Chat_Formatting.isInGroup(bob, "Admin"));
		assertTrue(Util_Methods.hasPerms((ConsoleCommandSender) message -> {}, "minesystem.chatcolor"));
		assertTrue(Util_Methods.hasPerms(alice, "minesystem.chatcolor"));
		assertFalse(Util_Methods.hasPerms(bob, "minesystem.chatcolor"));
		// run with no lines shows what the checks printed: only Bob's refusal, so hasPerms tells a
		// player it turns down.
		assertEquals("to Bob: §cDazu hast du keine Berechtigung.\n", run());
	}

	@Test
	void withoutPermissionsExNoListenerActs() throws Exception {
		// A new Server with only MineSystem's plugin.yml, so PermissionsEx is not loaded and the
		// static Bukkit server is replaced.
		server = new Server(getClass().getClassLoader(), List.of(Main.class.getResource("/plugin.yml")));
		String printed = run("join Bob", "chat Bob a", "chat Bob b");
		assertTrue(printed.contains("Das Plugin PermissionsEx  wurde nicht gefunden"));
		// Without the hook the plain join line and both chat lines pass unchanged, the second not
		// held back.
		assertTrue(printed.endsWith("Bob joined the game\n<Bob> a\n<Bob> b\n"));
	}
}
