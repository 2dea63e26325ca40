// Stand-in for the Bukkit server's static entry point (the host cannot be had here): the stand-in
// server's console, plug-in manager, scoreboard manager and online players.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static final PluginManager pluginManager = new PluginManager();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	/** The stand-in server adds each player who joins. */
	private static final List<Player> players = new ArrayList<>();

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}
}
