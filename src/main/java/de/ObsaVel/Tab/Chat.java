/*
 * Formats chat on a Bukkit server: on each AsyncPlayerChatEvent the listener reads a chat template
 * from the config and writes the result as the event's format. The rank is picked either through
 * PermissionsEx group membership or through plain permission nodes, depending on ConfigRechte.
 * Every template passes through the same text pipeline: the player's name is inserted, symbol
 * placeholders become characters, and the message slot %2$s is appended. No state is kept between
 * events, because each call builds its own ConfigManager and reads only the keys it needs.
 */
package de.ObsaVel.Tab;

import de.ObsaVel.ConfigManager.ConfigManager;
import de.ObsaVel.ConfigManager.ConfigRechte;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Listener that sets each player's chat line from a per-rank template in the config. The template
 * comes from the first of Rang1 to Rang17 that matches the player, or from Spieler when none
 * match.
 */
public class Chat implements Listener
{	
	/**
	 * Checks run in order from Rang1 to Rang17, and the first match wins. A player who matches
	 * several ranks therefore gets the lowest-numbered one, so reordering the branches changes
	 * which template applies. Any RangN.Chat key that is reached, and Spieler.Chat, must exist in
	 * the config. If getString returns null for a missing key, the replace call after it fails.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		// The same Player is used both for the rank check and for the %NAME% substitution, so the
		// name written into the template is getName(), not the display name.
		Player p = e.getPlayer();
		// A new ConfigManager is created for each chat message, and only its cfg field is read
		// below: once for each rank key that gets tested, then once for the chosen Chat key.
		ConfigManager cm = new ConfigManager();
		
		// The flag selects the matching mode for the whole message. True compares PermissionsEx
		// groups against RangN.Rang, and false checks Bukkit permission nodes taken from
		// RangN.Rechte. Both modes share the RangN.Chat and Spieler.Chat templates, so editing a
		// template changes its output in either mode.
		if(ConfigRechte.getPermissionsEx())
		{
				// PermissionsEx.getUser(p) is looked up again in every else-if. A player in no
				// listed group causes up to seventeen lookups before the Spieler fallback is
				// reached.
				if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang1.Rang")))
				{
					// The replacements run left to right: %NAME% first, then & to §, then the
					// three bracket placeholders. Example: the template "&7[>>] %NAME% [|] " for
					// player Steve becomes "§7» Steve ┃ %2$s". Bukkit treats the format as a
					// String.format pattern with the display name as %1$s and the message as %2$s,
					// so the message lands at the end and any literal % left in the template is
					// read as a format specifier.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang1.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang2.Rang")))
				{
					// Rendered exactly like Rang1, but reached only when the player is not in the
					// Rang1 group, so Rang2 covers only those members of its group that Rang1 did
					// not already claim.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang2.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
					}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang3.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang3.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang4.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang4.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang5.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang5.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang6.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang6.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang7.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang7.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang8.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang8.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang9.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang9.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang10.Rang")))
				{
					// From Rang10 on the pattern is unchanged. An eighteenth rank needs a new
					// else-if here and another in the permission branch, each placed before the
					// final else, or it is never tested.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang10.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang11.Rang")))
				{	
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang11.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}	
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang12.Rang")))
				{	
					// If Rang12.Rang names the same group as an earlier rank, this branch can
					// never match for that group, because the earlier check already succeeded and
					// the chain stops there.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang12.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang13.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang13.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang14.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang14.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang15.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang15.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang16.Rang")))
				{
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang16.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else if(PermissionsEx.getUser(p).inGroup(cm.cfg.getString("Rang17.Rang")))
				{
					// This is the last group check. A player who fails it falls through to
					// Spieler.Chat with no further test, so that template applies to everyone
					// else, including players in groups the config does not name.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang17.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
				else
				{
					// Fallback for players in none of the seventeen configured groups.
					e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Spieler.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
				}
		}
		else
		{
			// In this mode only RangN.Rechte is consulted and RangN.Rang is ignored, so each rank
			// that is reached needs a Rechte key holding a permission node string.
			if(p.hasPermission(cm.cfg.getString("Rang1.Rechte")))
			{
				// Uses the same text pipeline as the group branch, so a rank renders identically
				// in both modes; only the way it is selected differs.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang1.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang2.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang2.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang3.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang3.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang4.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang4.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang5.Rechte")))
			{
				// Two ranks that share one Rechte node make the later one unreachable, since
				// hasPermission on the earlier rank already succeeds for every holder of that
				// node.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang5.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang6.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang6.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang7.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang7.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang8.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang8.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang9.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang9.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang10.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang10.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang11.Rechte")))
			{	
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang11.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}	
			else if(p.hasPermission(cm.cfg.getString("Rang12.Rechte")))
			{	
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang12.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang13.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang13.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang14.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang14.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang15.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang15.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang16.Rechte")))
			{
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang16.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else if(p.hasPermission(cm.cfg.getString("Rang17.Rechte")))
			{
				// This is the last permission check before the Spieler fallback. Rang17 is taken
				// only if the player holds none of the sixteen nodes tested before it.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Rang17.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
			else
			{
				// Fallback for players holding none of the seventeen configured permission nodes.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', cm.cfg.getString("Spieler.Chat").replace("%NAME%", p.getName()).replace("&", "§").replace("[>>]", "»").replace("[|]", "┃").replace("[.]", "●") + "%2$s"));
			}
		}
	}
	
}
