/*
 * Assigns each player to one of eighteen ranked scoreboard teams and shows that team's configured
 * prefix in front of the player's name. sendPrefix builds the shared scoreboard held in sb and
 * fills each team's prefix from the config. It must run before either setter, because both read
 * sb. setPexPrefix picks the team by PermissionsEx group and setRechtePrefix by permission node;
 * both then add the player, prefix the display name and push sb to everyone online.
 */
package de.ObsaVel.Tab;

import de.ObsaVel.ConfigManager.ConfigManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Tablist implements Listener{
	
	/**
	 * Shared by all methods and null until sendPrefix runs. Each later sendPrefix call replaces it
	 * with a new board, dropping every earlier team member.
	 */
	public static Scoreboard sb;

	/**
	 * Reads one prefix string per rank from the config and creates the team set. The RangN numbers
	 * pair with teams the same way the setters pair them: Rang8 feeds 00007Con and Rang9 feeds
	 * 00008Supp. A rank's key and team must therefore be changed together in all three methods.
	 */
	public static void sendPrefix(){
		ConfigManager cm = new ConfigManager();
		String Owner = cm.cfg.getString("Rang1.Tab");
		String CoOwner = cm.cfg.getString("Rang2.Tab");
		String Admin = cm.cfg.getString("Rang3.Tab");
		String SrMod = cm.cfg.getString("Rang4.Tab");
		String SrDev = cm.cfg.getString("Rang5.Tab");
		String Mod = cm.cfg.getString("Rang6.Tab");
		String Dev = cm.cfg.getString("Rang7.Tab");
		String Supp = cm.cfg.getString("Rang9.Tab");
		String Builder = cm.cfg.getString("Rang10.Tab");
		String JrDev = cm.cfg.getString("Rang11.Tab");
		String JrSupp = cm.cfg.getString("Rang12.Tab");
		String JrBuilder = cm.cfg.getString("Rang13.Tab");
		String Content = cm.cfg.getString("Rang8.Tab");
		String YT = cm.cfg.getString("Rang14.Tab");
		String PPlus  = cm.cfg.getString("Rang15.Tab"); 	
		String Donator = cm.cfg.getString("Rang16.Tab");
		String Premium = cm.cfg.getString("Rang17.Tab");
		String Spieler = cm.cfg.getString("Spieler.Tab");

		
		// A fresh board starts with no teams, so the eighteen registrations cannot collide here.
		// Each name begins with a zero-padded number, so the names sort as strings in rank order.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		sb.registerNewTeam("000");
		sb.registerNewTeam("00001CoOwner");
		sb.registerNewTeam("00002Admin");
		sb.registerNewTeam("00003SrMod");
		sb.registerNewTeam("00004SrDev");
		sb.registerNewTeam("00005Mod");
		sb.registerNewTeam("00006Dev");
		sb.registerNewTeam("00007Con");
		sb.registerNewTeam("00008Supp");
		sb.registerNewTeam("00009Builder");
		sb.registerNewTeam("00010JrDev");
		sb.registerNewTeam("00011JrSupp");
		sb.registerNewTeam("00012JrBuilder");
		sb.registerNewTeam("00013YT");
		sb.registerNewTeam("00014P+");
		sb.registerNewTeam("00015Donator");
		sb.registerNewTeam("00016P");
		sb.registerNewTeam("00017Spieler");

		
		// Each prefix turns & color codes into section-sign codes, then swaps the placeholders
		// [|], [>>] and [.] for ┃, » and ●. For example, "&c[|] " becomes "§c┃ ".
		sb.getTeam("000").setPrefix(ChatColor.translateAlternateColorCodes('&', Owner).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00001CoOwner").setPrefix(ChatColor.translateAlternateColorCodes('&', CoOwner).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00002Admin").setPrefix(ChatColor.translateAlternateColorCodes('&', Admin).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00003SrMod").setPrefix(ChatColor.translateAlternateColorCodes('&', SrMod).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00004SrDev").setPrefix(ChatColor.translateAlternateColorCodes('&', SrDev).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00005Mod").setPrefix(ChatColor.translateAlternateColorCodes('&', Mod).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00006Dev").setPrefix(ChatColor.translateAlternateColorCodes('&', Dev).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00007Con").setPrefix(ChatColor.translateAlternateColorCodes('&', Content).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00008Supp").setPrefix(ChatColor.translateAlternateColorCodes('&', Supp).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00009Builder").setPrefix(ChatColor.translateAlternateColorCodes('&', Builder).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00010JrDev").setPrefix(ChatColor.translateAlternateColorCodes('&', JrDev).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00011JrSupp").setPrefix(ChatColor.translateAlternateColorCodes('&', JrSupp).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00012JrBuilder").setPrefix(ChatColor.translateAlternateColorCodes('&', JrBuilder).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00013YT").setPrefix(ChatColor.translateAlternateColorCodes('&', YT).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00014P+").setPrefix(ChatColor.translateAlternateColorCodes('&', PPlus).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00015Donator").setPrefix(ChatColor.translateAlternateColorCodes('&', Donator).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00016P").setPrefix(ChatColor.translateAlternateColorCodes('&', Premium).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));
        sb.getTeam("00017Spieler").setPrefix(ChatColor.translateAlternateColorCodes('&', Spieler).replace("[|]", "┃").replace("[>>]", "»").replace("[.]","●"));

	}
	/**
	 * Chooses a team by PermissionsEx group, testing Rang1.Rang first and stopping at the first
	 * group the player is in, so the lowest rank number wins. A player in both the Rang3 and Rang6
	 * groups lands in 00002Admin. Anyone in none of the seventeen groups goes to 00017Spieler.
	 */
	public static void setPexPrefix(Player p){
		ConfigManager cm = new ConfigManager();
		String team = "";
			
	    if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang1.Rang"))){
	    team = "000";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang2.Rang"))){
			team = "00001CoOwner";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang3.Rang"))){
			team = "00002Admin";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang4.Rang"))){
			team = "00003SrMod";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang5.Rang"))){
			team = "00004SrDev";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang6.Rang"))){
			team = "00005Mod";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang7.Rang"))){
			team = "00006Dev";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang8.Rang"))){
			team = "00007Con";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang9.Rang"))){
			team = "00008Supp";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang10.Rang"))){
			team = "00009Builder";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang11.Rang"))){
			team = "00010JrDev";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang12.Rang"))){
			team = "00011JrSupp";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang13.Rang"))){
			team = "00012JrBuilder";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang14.Rang"))){
			team = "00013YT";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang15.Rang"))){
			team = "00014P+";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang16.Rang"))){
			team = "00015Donator";
		}else if (PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang17.Rang"))){
			team = "00016P";
		}else{
			team = "00017Spieler";
		}
       

		// Fails with a NullPointerException if sendPrefix has not yet created sb. The display name
		// reuses the team prefix, so it carries the same prefix as the tab list.
		sb.getTeam(team).addPlayer(p);
		p.setDisplayName(sb.getTeam(team).getPrefix()+p.getName());
        // Every online player is switched to sb, not only p, so players already online also see
        // the newcomer's team. Calling this for each joiner reapplies the same board to everyone.
        for(Player all: Bukkit.getOnlinePlayers()){
        all.setScoreboard(sb);
        }
		
	}
	/**
	 * Uses the same first-match order as setPexPrefix, but tests the permission node in
	 * RangN.Rechte instead of group membership. A player holding both the Rang2 and Rang5 nodes
	 * gets 00001CoOwner.
	 */
	public static void setRechtePrefix(Player p){
		ConfigManager cm = new ConfigManager();
		String team = "";
			
	    if(p.hasPermission(cm.cfg.getString("Rang1.Rechte"))){
	    team = "000";
		}else if (p.hasPermission(cm.cfg.getString("Rang2.Rechte"))){
			team = "00001CoOwner";
		}else if (p.hasPermission(cm.cfg.getString("Rang3.Rechte"))){
			team = "00002Admin";
		}else if (p.hasPermission(cm.cfg.getString("Rang4.Rechte"))){
			team = "00003SrMod";
		}else if (p.hasPermission(cm.cfg.getString("Rang5.Rechte"))){
			team = "00004SrDev";
		}else if (p.hasPermission(cm.cfg.getString("Rang6.Rechte"))){
			team = "00005Mod";
		}else if (p.hasPermission(cm.cfg.getString("Rang7.Rechte"))){
			team = "00006Dev";
		}else if (p.hasPermission(cm.cfg.getString("Rang8.Rechte"))){
			team = "00007Con";
		}else if (p.hasPermission(cm.cfg.getString("Rang9.Rechte"))){
			team = "00008Supp";
		}else if (p.hasPermission(cm.cfg.getString("Rang10.Rechte"))){
			team = "00009Builder";
		}else if (p.hasPermission(cm.cfg.getString("Rang11.Rechte"))){
			team = "00010JrDev";
		}else if (p.hasPermission(cm.cfg.getString("Rang12.Rechte"))){
			team = "00011JrSupp";
		}else if (p.hasPermission(cm.cfg.getString("Rang13.Rechte"))){
			team = "00012JrBuilder";
		}else if (p.hasPermission(cm.cfg.getString("Rang14.Rechte"))){
			team = "00013YT";
		}else if (p.hasPermission(cm.cfg.getString("Rang15.Rechte"))){
			team = "00014P+";
		}else if (p.hasPermission(cm.cfg.getString("Rang16.Rechte"))){
			team = "00015Donator";
		}else if (p.hasPermission(cm.cfg.getString("Rang17.Rechte"))){
			team = "00016P";
		}else{
			team = "00017Spieler";
		}
	    
	
		// Same ending as setPexPrefix: join the team, prefix the display name, then give the board
		// to everyone online.
		sb.getTeam(team).addPlayer(p);
		p.setDisplayName(sb.getTeam(team).getPrefix()+p.getName());
        for(Player all: Bukkit.getOnlinePlayers()){
        all.setScoreboard(sb);
        }
		
	}
	

}
