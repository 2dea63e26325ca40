// Stand-in for the Minecraft server that hosts the plug-in (no server can be had here). It does the
// host's part and no more: loads the plug-in jar named by its argument, enables it, fires the
// events typed on its console and prints what players would see. The working directory is the
// server folder.
//   join <name> [grant...]   the player comes online; group:<g> puts him in PermissionsEx group g,
//                            any other grant is a permission node he holds
//   chat <name> <text>       he chats; prints the chat line
//   tab                      prints the tab list
//   sidebar <name>           prints the sidebar he sees
//   stop                     disables the plug-in and ends, as does the end of input
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		File jar = new File(args[0]);
		Map<String, Object> description;
		try (JarFile file = new JarFile(jar)) {
			description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
		}
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +", 3);
			try {
				switch (words[0]) {
				case "join" -> join(line.trim().split(" +"));
				case "chat" -> chat(player(words[1]), words.length > 2 ? words[2] : "");
				case "tab" -> tab();
				case "sidebar" -> sidebar(player(words[1]));
				case "" -> { }
				default -> System.out.println("Unknown command: " + words[0]);
				}
			} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				System.out.println(e instanceof IllegalArgumentException ? e.getMessage() : "Usage: " + words[0] + " <name>");
			}
		}
		plugin.onDisable();
	}

	private static Player player(String name) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("No player online named " + name);
	}

	private static void join(String[] words) {
		String name = words[1];
		if (Bukkit.getOnlinePlayers().stream().anyMatch(player -> player.getName().equals(name))) {
			throw new IllegalArgumentException(name + " is already online");
		}
		Set<String> permissions = new HashSet<>();
		Player player = new Player(name, permissions);
		for (int i = 2; i < words.length; i++) {
			if (words[i].startsWith("group:")) {
				PermissionsEx.getUser(player).addGroup(words[i].substring("group:".length()));
			} else {
				permissions.add(words[i]);
			}
		}
		Bukkit.getOnlinePlayers().add(player);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	private static void chat(Player player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
	}

	/** As a client shows it: ordered by the name of each player's team on his own board, then by name. */
	private static void tab() {
		List<Player> players = Bukkit.getOnlinePlayers().stream()
				.sorted(Comparator.comparing((Player player) -> teamName(team(player))).thenComparing(Player::getName))
				.toList();
		for (Player player : players) {
			Team team = team(player);
			System.out.println((team == null ? "" : team.getPrefix()) + player.getName());
		}
	}

	private static Team team(Player player) {
		Scoreboard board = player.getScoreboard();
		return board == null ? null : board.getEntryTeam(player.getName());
	}

	private static String teamName(Team team) {
		return team == null ? "" : team.getName();
	}

	/** The title, then the lines from the highest score down. */
	private static void sidebar(Player player) {
		Scoreboard board = player.getScoreboard();
		Objective sidebar = board == null ? null : board.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar == null) {
			System.out.println(player.getName() + " has no sidebar");
			return;
		}
		System.out.println(sidebar.getDisplayName());
		sidebar.getScores().stream()
				.sorted(Comparator.comparingInt(Score::getScore).reversed().thenComparing(Score::getEntry))
				.forEach(score -> System.out.println(score.getEntry()));
	}
}
