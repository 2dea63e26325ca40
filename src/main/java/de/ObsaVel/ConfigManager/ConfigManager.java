/*
 * Creates and fills the plugin's prefix file, plugins/Tablist6.0/config.yml. loadPrefixConfig
 * makes the folder and file when they are missing and writes default entries Rang1 to Rang17, each
 * with Tab, Chat, Rang and Rechte keys, plus a Spieler entry with only Tab and Chat. The
 * constructor only reads the file into instance fields, so an instance sees what was on disk when
 * it was built.
 */
package de.ObsaVel.ConfigManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	
	
	

	/**
	 * Both fields are set once by the constructor and never reloaded, so later edits to the file
	 * need a new instance.
	 */
	public File configFile;
	public YamlConfiguration cfg;
	
	/**
	 * If this runs before loadPrefixConfig has created the file, cfg is loaded from a missing file
	 * and holds no entries.
	 */
	public ConfigManager() {
		this.configFile = new File("plugins//Tablist6.0//config.yml");
		this.cfg = YamlConfiguration.loadConfiguration(configFile);
	}
	
	
	/**
	 * Defaults are written only on the first run, when the file is absent; an existing file is
	 * left untouched, even if keys are missing from it.
	 */
	public static void loadPrefixConfig() {
		File file = new File("plugins//Tablist6.0//config.yml");
		File ordner = new File("plugins//Tablist6.0");
		
		// mkdirs also creates missing parent folders, so plugins itself need not exist.
		if(!ordner.exists()) {
			ordner.mkdirs();
		}
		
		// The whole default block sits inside this check, so a user's edited file is never
		// overwritten.
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				
				// A failure here is only printed; execution continues and the save below tries
				// again to write the file.
				e.printStackTrace();
			}
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.options().header("##########################################\n"
					+ "#            Tablist - Prefix            #\n"
					+ "#                By: ExampleDev          #\n"
					+ "##########################################");
			
			// Each rank is a section keyed RangN, where the number just makes the key unique: Tab
			// is the tab-list prefix, Chat the chat format with a %NAME% token, Rang a display
			// name and Rechte a permission-style string.
			cfg.addDefault("Rang1.Tab", "&4Owner &8[|] &4");
			cfg.addDefault("Rang1.Chat", "&4Owner &8[|] &4%NAME% &8[>>] &7");
			cfg.addDefault("Rang1.Rang", "Owner");
			cfg.addDefault("Rang1.Rechte", "Rang.Owner");
			
			cfg.addDefault("Rang2.Tab", "&4CoOwner &8[|] &4");
			cfg.addDefault("Rang2.Chat", "&4CoOwner &8[|] &4%NAME% &8[>>] &7");
			cfg.addDefault("Rang2.Rang", "CoOwner");
			cfg.addDefault("Rang2.Rechte", "Rang.CoOwner");
			
			cfg.addDefault("Rang3.Tab", "&4Admin &8[|] &4");
			cfg.addDefault("Rang3.Chat", "&4Administrator &8[|] &4%NAME% &8[>>] &7");
			cfg.addDefault("Rang3.Rang", "Admin");
			cfg.addDefault("Rang3.Rechte", "Rang.Admin");
			
			cfg.addDefault("Rang4.Tab", "&cSrMod &8| &c");
			cfg.addDefault("Rang4.Chat", "&cSrModerator &8[|] &c%NAME% &8[>>] &7");
			cfg.addDefault("Rang4.Rang", "SrModerator");
			cfg.addDefault("Rang4.Rechte", "Rang.SrMod");
			
			cfg.addDefault("Rang5.Tab", "&bSrDev &8[|] &b");
			cfg.addDefault("Rang5.Chat", "&bSrDeveloper &8[|] &b%NAME% &8[>>] &7");
			cfg.addDefault("Rang5.Rang", "SrDeveloper");
			cfg.addDefault("Rang5.Rechte", "Rang.SrDev");
			
			cfg.addDefault("Rang6.Tab", "&cMod &8[|] &c");
			cfg.addDefault("Rang6.Chat", "&cModerator &8[|] &c%NAME% &8[>>] &7");
			cfg.addDefault("Rang6.Rang", "Moderator");
			cfg.addDefault("Rang6.Rechte", "Rang.Mod");
			
			cfg.addDefault("Rang7.Tab", "&bDev &8[|] &b");
			cfg.addDefault("Rang7.Chat", "&bDeveloper &8[|] &b%NAME% &8[>>] &7");
			cfg.addDefault("Rang7.Rang", "Developer");
			cfg.addDefault("Rang7.Rechte", "Rang.Dev");
			
			cfg.addDefault("Rang8.Tab", "&9Content &8[|] &9");
			cfg.addDefault("Rang8.Chat", "&9Content &8[|] &9%NAME% &8[>>] &7");
			cfg.addDefault("Rang8.Rang", "Content");
			cfg.addDefault("Rang8.Rechte", "Rang.Cont");
			
			cfg.addDefault("Rang9.Tab", "&3Supp &8[|] &3");
			cfg.addDefault("Rang9.Chat", "&3Supporter &8[|] &3%NAME% &8[>>] &7");
			cfg.addDefault("Rang9.Rang", "Supporter");
			cfg.addDefault("Rang9.Rechte", "Rang.Supp");
			
			cfg.addDefault("Rang10.Tab", "&2Builder &8[|] &2");
			cfg.addDefault("Rang10.Chat", "&2Builder &8[|] &2%NAME% &8[>>] &7");
			cfg.addDefault("Rang10.Rang", "Builder");
			cfg.addDefault("Rang10.Rechte", "Rang.Builder");
			
			cfg.addDefault("Rang11.Tab", "&bDev &8[|] &b");
			cfg.addDefault("Rang11.Chat", "&bJrDeveloper &8[|] &b%NAME% &8[>>] &7");
			cfg.addDefault("Rang11.Rang", "JrDeveloper");
			cfg.addDefault("Rang11.Rechte", "Rang.JrDev");
			
			cfg.addDefault("Rang12.Tab", "&3Supp &8[|] &3");
			cfg.addDefault("Rang12.Chat", "&3JrSupporter &8[|] &3%NAME% &8[>>] &7");
			cfg.addDefault("Rang12.Rang", "JrSupporter");
			cfg.addDefault("Rang12.Rechte", "Rang.JrSupp");
			
			cfg.addDefault("Rang13.Tab", "&2Builder &8[|] &2");
			cfg.addDefault("Rang13.Chat", "&2Builder &8[|] &2%NAME% &8[>>] &7");
			cfg.addDefault("Rang13.Rang", "JrBuilder");
			cfg.addDefault("Rang13.Rechte", "Rang.JrBuilder");
			
			// Ranks 14 to 17 use only a colour code as Tab prefix, so the name shows in that
			// colour without a rank label.
			cfg.addDefault("Rang14.Tab", "&5");
			cfg.addDefault("Rang14.Chat", "&5%NAME% &8[>>] &7");
			cfg.addDefault("Rang14.Rang", "YouTuber");
			cfg.addDefault("Rang14.Rechte", "Rang.YT");
			
			cfg.addDefault("Rang15.Tab", "&e");
			cfg.addDefault("Rang15.Chat", "&e%NAME% &8[>>] &7");
			cfg.addDefault("Rang15.Rang", "Premium+");
			cfg.addDefault("Rang15.Rechte", "Rang.Premi+");
			
			cfg.addDefault("Rang16.Tab", "&a");
			cfg.addDefault("Rang16.Chat", "&a%NAME% &8[>>] &7");
			cfg.addDefault("Rang16.Rang", "Donator");
			cfg.addDefault("Rang16.Rechte", "Rang.Donator");
			
			cfg.addDefault("Rang17.Tab", "&6");
			cfg.addDefault("Rang17.Chat", "&6%NAME% &8[>>] &7");
			cfg.addDefault("Rang17.Rang", "Premium");
			cfg.addDefault("Rang17.Rechte", "Rang.Premium");
			
			// Spieler has no Rang or Rechte keys, unlike every RangN section.
			cfg.addDefault("Spieler.Tab", "&7");
			cfg.addDefault("Spieler.Chat", "&7%NAME% &8[>>] &7");
			
			// Without copyDefaults the addDefault values stay in memory as defaults and save would
			// write an empty file apart from the header.
			cfg.options().copyDefaults(true);
			try {
				cfg.save(file);
			} catch (IOException e) {
			 
				e.printStackTrace();
			}
			
		
		}
		}
	
	}
