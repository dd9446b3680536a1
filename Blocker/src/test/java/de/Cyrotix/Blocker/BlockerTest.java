/*
 * Tests a command-blocking plug-in as a server runs it. Each test builds a fresh server in a
 * temporary folder, loads and enables the plug-in from the directory named by the plugin.dir
 * system property, then sends command events. It checks cancellation, the player's messages and
 * the spigot.yml the plug-in writes to the working folder.
 */
package de.Cyrotix.Blocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Blocker as a server runs it: loaded and enabled by the plug-in manager, sent events. */
class BlockerTest {

	/** Blocker saves spigot.yml to the working folder, as a server's. */
	private static final File SPIGOT_YML = new File("spigot.yml");

	@TempDir
	File folder;

	private Server server;

	@BeforeEach
	void startServer() throws Exception {
		// spigot.yml lives in the working folder, not the temporary one, so it survives between
		// tests; deleting it first is what lets the last test assert that no file exists.
		Files.deleteIfExists(SPIGOT_YML.toPath());
		server = new Server(folder);
	}

	private void enableBlocker() throws Exception {
		// plugin.dir must be set as a system property, since new File(null) throws
		// NullPointerException before any plug-in is loaded.
		server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File(System.getProperty("plugin.dir"))));
	}

	private Player player() {
		return new Player(server.createWorld("world").getBlockAt(0, 64, 0).getLocation());
	}

	/**
	 * Firing through the plug-in manager lets the plug-in's listeners see the event; the same
	 * event is returned so the test can read its cancelled flag.
	 */
	private PlayerCommandPreprocessEvent type(Player player, String command) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, command);
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void anUnlistedCommandIsCancelledWithTheColouredMessage() throws Exception {
		enableBlocker();
		Player player = player();

		assertTrue(type(player, "/warp home").isCancelled());
		assertEquals(Collections.singletonList("§cDieser Befehl ist blockiert."), player.getMessages());
	}

	@Test
	void aListedCommandPassesWithCapitalsAndArguments() throws Exception {
		enableBlocker();
		Player player = player();

		// Passing "/SPAWN now" shows the allow-list match ignores case and any text after the
		// command word.
		assertFalse(type(player, "/SPAWN now").isCancelled());
		assertTrue(player.getMessages().isEmpty());
	}

	@Test
	void anOpOrAHolderOfTheNodePassesAnyCommand() throws Exception {
		enableBlocker();
		Player op = player();
		op.setOp(true);
		Player holder = player();
		holder.addPermission("commandblocker.access.allcommands");

		assertFalse(type(op, "/warp home").isCancelled());
		assertFalse(type(holder, "/warp home").isCancelled());
	}

	@Test
	void enablingWithTabblockerSetsTabCompleteInSpigotYml() throws Exception {
		enableBlocker();

		assertEquals(2, YamlConfiguration.loadConfiguration(SPIGOT_YML).getInt("commands.tab-complete"));
	}

	@Test
	void tabblockerFalseInTheDataFolderLeavesSpigotYmlAlone() throws Exception {
		// Writing the config before enableBlocker means it is already in the plug-in's data folder
		// when the plug-in starts.
		File config = new File(folder, "plugins/Blocker/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Config:\n  tabblocker: false\n".getBytes(StandardCharsets.UTF_8));

		enableBlocker();

		assertFalse(SPIGOT_YML.exists());
	}
}
