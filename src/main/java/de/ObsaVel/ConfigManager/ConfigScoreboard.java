/*
 * Creates plugins/Tablist6.0/scoreboard.yml with an Enable flag and a Scoreboard section (a Server
 * title and Line1 to Line9) and keeps the parsed file in the static cfg. Main calls loadConfig on
 * enable; getScoreboard then reads the flag from that shared cfg.
 */
package de.ObsaVel.ConfigManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigScoreboard {
	

	/**
	 * Both fields are set once, when the class is first used. That happens before the body of
	 * loadConfig runs, so a file created by loadConfig is put into cfg there.
	 */
	public static File configFile = new File("plugins//Tablist6.0//scoreboard.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);
	
	
	/**
	 * Only a missing file gets defaults; an existing file is not reread, since cfg already holds
	 * it from class initialisation.
	 */
	public static void loadConfig() {
		File file = new File("plugins//Tablist6.0//scoreboard.yml");
		File ordner = new File("plugins//Tablist6.0");

		if(!ordner.exists()) {
			ordner.mkdirs();
		}

		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			}
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.options().header("##########################################\n"
					+ "#            Tablist - Prefix            #\n"
					+ "#                By: ExampleDev          #\n"
					+ "##########################################");
			
			cfg.addDefault("Enable", true);
			
			cfg.addDefault("Scoreboard.Server", "&8[>>] &eSERVER");
			cfg.addDefault("Scoreboard.Line1", "Line1");
			cfg.addDefault("Scoreboard.Line2", "Line2");
			cfg.addDefault("Scoreboard.Line3", "Line3");
			cfg.addDefault("Scoreboard.Line4", "Line4");
			cfg.addDefault("Scoreboard.Line5", "Line5");
			cfg.addDefault("Scoreboard.Line6", "Line6");
			cfg.addDefault("Scoreboard.Line7", "Line7");
			cfg.addDefault("Scoreboard.Line8", "Line8");
			cfg.addDefault("Scoreboard.Line9", "Line9");
			
			
			cfg.options().copyDefaults(true);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Replaces the empty configuration read before the file existed, so getScoreboard sees
			// Enable true on a first run.
			ConfigScoreboard.cfg = cfg;
		}
	}
	
	public static boolean getScoreboard() {
		// getBoolean gives false when Enable is absent or not a boolean, which turns the
		// scoreboard off.
		return cfg.getBoolean("Enable");
		
	}

}
