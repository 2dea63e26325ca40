package de.ObsaVel.ConfigManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds rechte.yml, which chooses how a player's rank is found: by PermissionsEx group (RangN.Rang)
 * or by permission node (RangN.Rechte).
 */
public class ConfigRechte {
	
	public static File configFile = new File("plugins//Tablist6.0//rechte.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);
	
	
	/**
	 * Writes the default only when rechte.yml does not exist yet, into cfg itself, so the file
	 * written on a first start counts on that same start. An existing file is never changed.
	 */
	public static void loadPrefixConfig() {
		if(!configFile.exists()) {
			cfg.addDefault("PermissionsEx", false);
			cfg.options().copyDefaults(true);
			try {
				cfg.save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean getPermissionsEx() {
		// getBoolean returns false when the key is missing, so permission nodes are the default.
		return cfg.getBoolean("PermissionsEx");
	}

}
