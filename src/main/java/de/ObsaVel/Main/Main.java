/*
 * Plugin entry point: on enable it registers the Tablist, Chat and Join listeners, creates or
 * loads the three config files, sends the prefixes once and builds the shared ScoreKlasse.
 */
package de.ObsaVel.Main;

import de.ObsaVel.ConfigManager.ConfigManager;
import de.ObsaVel.ConfigManager.ConfigRechte;
import de.ObsaVel.ConfigManager.ConfigScoreboard;
import de.ObsaVel.Scoreboard.ScoreKlasse;
import de.ObsaVel.Tab.Chat;
import de.ObsaVel.Tab.Tablist;
import de.ObsaVel.event.Join;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	private static ScoreKlasse sbk;
	public static Main m;
	
	/**
	 * Enable und Disable
	 * 
	 */


	
	
	public void onEnable() {

		// Set first so code reached during the rest of onEnable can use Main.m.
		m = this;
		Bukkit.getConsoleSender().sendMessage("§6§lTABLIST" + " §8┃ §7Das Plugin wurde geladen!");
		Bukkit.getPluginManager().registerEvents(new Tablist(), this);
		Bukkit.getPluginManager().registerEvents(new Chat(), this);
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		
		
		// Configs are loaded before sendPrefix runs, so prefixes come from the files just created
		// or read.
		ConfigManager.loadPrefixConfig();
		ConfigRechte.loadPrefixConfig();
		ConfigScoreboard.loadConfig();


		
		Tablist.sendPrefix();
		fetchClasses();
		

		
	}

	public void onDisable() {

		Bukkit.getConsoleSender()
				.sendMessage("§6§lTABLIST" + " §8┃ §7Das Plugin wurde Deaktiviert!");

	}
	
	public void fetchClasses() {
		sbk = new ScoreKlasse(this);
	}
	
	
	/**
	 * Returns null until onEnable has called fetchClasses.
	 */
	public static ScoreKlasse getScoreboardManager() {
		return sbk;
	}

  

}
