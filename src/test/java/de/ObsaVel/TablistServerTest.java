package de.ObsaVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Starts the packaged stand-in server with the packaged plug-in in a new server folder, types the
 * console lines and reads what it prints.
 */
class TablistServerTest {

	/**
	 * Every run's output starts with ON and ends with OFF, since stop disables the plug-in.
	 */
	static final String ON = "§6§lTABLIST §8┃ §7Das Plugin wurde geladen!";
	static final String OFF = "§6§lTABLIST §8┃ §7Das Plugin wurde Deaktiviert!";

	@TempDir
	Path server;

	/**
	 * Standard error goes to the test's own error stream, so only standard output is compared, and
	 * an exit code other than zero fails the test.
	 */
	List<String> run(String... console) throws Exception {
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				System.getProperty("server.jar"), System.getProperty("plugin.jar"))
				.directory(server.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// The writer is closed before any output is read, so the server gets end of input after
		// stop and cannot wait for more lines.
		try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
			in.write(String.join("\n", console) + "\nstop\n");
		}
		// readAllBytes returns only once the process has closed its output.
		List<String> out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
		assertEquals(0, process.waitFor());
		return out;
	}

	Path file(String name) {
		return server.resolve("plugins/Tablist6.0/" + name);
	}

	/**
	 * For example, printed("§aBob: hi") gives ON, "§aBob: hi", OFF.
	 */
	List<String> printed(String... lines) {
		List<String> all = new ArrayList<>(List.of(lines));
		all.add(0, ON);
		all.add(OFF);
		return all;
	}

	@Test
	void enableWritesTheConfigFilesOnceAndDisableSaysSo() throws Exception {
		assertEquals(printed(), run());
		Map<String, Map<String, String>> config = new Yaml().load(Files.readString(file("config.yml")));
		// Each of Rang1 to Rang17 must hold all four keys; a missing section fails with a
		// NullPointerException rather than the assertion message.
		for (int i = 1; i <= 17; i++) {
			for (String key : List.of("Tab", "Chat", "Rang", "Rechte")) {
				assertNotNull(config.get("Rang" + i).get(key), "Rang" + i + "." + key);
			}
		}
		assertEquals(List.of("Tab", "Chat"), List.copyOf(config.get("Spieler").keySet()));
		assertTrue(Files.exists(file("scoreboard.yml")));
		assertTrue(Files.exists(file("rechte.yml")));

		// The second run must use the edited chat format and leave config.yml exactly as edited.
		String edited = Files.readString(file("config.yml")).replace("&7%NAME% &8[>>] &7", "&a%NAME%: ");
		Files.writeString(file("config.yml"), edited);
		assertEquals(printed("§aBob: hi"), run("join Bob", "chat Bob hi"));
		assertEquals(edited, Files.readString(file("config.yml")));
	}

	@Test
	void permissionNodesChooseTheRank() throws Exception {
		// Anna holds both Premium and Admin, and the expected lines show her as Admin.
		assertEquals(printed(
				"§4Administrator §8┃ §4Anna §8» §7hi",
				"§6Eve §8» §7hi",
				"§7Bob §8» §7hi",
				"§4Admin §8┃ §4Anna",
				"§6Eve",
				"§7Bob"),
				run("join Bob", "join Eve Rang.Premium", "join Anna Rang.Premium Rang.Admin", "chat Anna hi", "chat Eve hi", "chat Bob hi", "tab"));
	}

	@Test
	void permissionsExGroupsChooseTheRank() throws Exception {
		// file("") is the plug-in folder itself, which must exist before rechte.yml is written
		// there.
		Files.createDirectories(file(""));
		Files.writeString(file("rechte.yml"), "PermissionsEx: true\n");
		// With PermissionsEx on, Bob's Rang.Owner node is ignored and he shows as a plain player.
		assertEquals(printed(
				"§4Owner §8┃ §4Olaf §8» §7hi",
				"§6Eve §8» §7hi",
				"§7Bob §8» §7hi",
				"§4Owner §8┃ §4Olaf",
				"§9Content §8┃ §9Carl",
				"§6Eve",
				"§7Bob"),
				run("join Bob Rang.Owner", "join Eve group:Premium", "join Olaf group:Owner", "join Carl group:Content", "chat Olaf hi", "chat Eve hi", "chat Bob hi", "tab"));
	}

	@Test
	void tabListShowsEachRanksOwnPrefixInRankOrder() throws Exception {
		// Each rank shows its own prefix, and the list runs from the highest rank down to the
		// player with no rank.
		assertEquals(printed(
				"§4CoOwner §8┃ §4j",
				"§4Admin §8┃ §4i",
				"§cSrMod §8| §ch",
				"§9Content §8┃ §9g",
				"§3Supp §8┃ §3f",
				"§2Builder §8┃ §2e",
				"§bDev §8┃ §bd",
				"§3Supp §8┃ §3c",
				"§2Builder §8┃ §2b",
				"§7a"),
				run("join a", "join b Rang.JrBuilder", "join c Rang.JrSupp", "join d Rang.JrDev", "join e Rang.Builder",
						"join f Rang.Supp", "join g Rang.Cont", "join h Rang.SrMod", "join i Rang.Admin", "join j Rang.CoOwner", "tab"));
	}

	@Test
	void sidebarFromScoreboardYmlOnTheFirstStart() throws Exception {
		// Both players see the same lines, as the sidebar is put on the shared board at the first
		// join.
		List<String> sidebar = List.of("§8» §eSERVER", "Line1", "Line2", "Line3", "Line4", "Line5", "Line6", "Line7", "Line8", "Line9");
		List<String> both = new ArrayList<>(sidebar);
		both.addAll(sidebar);
		assertEquals(printed(both.toArray(String[]::new)), run("join Anna", "join Bob", "sidebar Anna", "sidebar Bob"));
	}

	@Test
	void noSidebarWhenDisabled() throws Exception {
		Files.createDirectories(file(""));
		Files.writeString(file("scoreboard.yml"), "Enable: false\n");
		assertEquals(printed("Anna has no sidebar", "Bob has no sidebar"), run("join Anna", "join Bob", "sidebar Anna", "sidebar Bob"));
	}
}
