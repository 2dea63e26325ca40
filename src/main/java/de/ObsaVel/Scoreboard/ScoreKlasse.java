package de.ObsaVel.Scoreboard;

import de.ObsaVel.ConfigManager.ConfigScoreboard;
import de.ObsaVel.Main.Main;
import de.ObsaVel.Tab.Tablist;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Shows the sidebar from scoreboard.yml. It stands on Tablist's shared board, since every player
 * is handed that board when he joins.
 */
public class ScoreKlasse {

	public ScoreKlasse(Main main) {
	}

	/**
	 * Puts the sidebar on the shared board the first time a player joins; later joins find it
	 * there, as the same name cannot be registered twice. Nothing is shown while Enable is false.
	 */
	public void sendPacketsScoreboard(Player p) {
		Scoreboard sb = Tablist.sb;
		if(!ConfigScoreboard.getScoreboard() || sb.getObjective("sidebar") != null) {
			return;
		}
		Objective obj = sb.registerNewObjective("sidebar", "dummy");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(format(ConfigScoreboard.cfg.getString("Scoreboard.Server")));
		// Line1 gets the highest score, so it stands at the top.
		for(int i = 1; i <= 9; i++) {
			obj.getScore(format(ConfigScoreboard.cfg.getString("Scoreboard.Line" + i))).setScore(10 - i);
		}
	}

	private static String format(String text) {
		return ChatColor.translateAlternateColorCodes('&', text).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●");
	}
}
