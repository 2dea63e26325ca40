/*
 * On each player join, sends the scoreboard packets and then places the player in a tab-list team,
 * using the group lookup or the permission lookup as the config switch selects.
 */
package de.ObsaVel.event;

import de.ObsaVel.ConfigManager.ConfigRechte;
import de.ObsaVel.Main.Main;
import de.ObsaVel.Tab.Tablist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		Main.getScoreboardManager().sendPacketsScoreboard(p);
		// Both branches need Tablist.sendPrefix to have run earlier.
		if(ConfigRechte.getPermissionsEx()){
		Tablist.setPexPrefix(p);
		}else{
			Tablist.setRechtePrefix(p);
		}
	}
	
}
