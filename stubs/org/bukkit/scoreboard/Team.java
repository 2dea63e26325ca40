// Stand-in for a Bukkit scoreboard team: its name, its prefix and the players in it.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final String name;
	private final Set<String> entries = new HashSet<>();
	private String prefix = "";

	Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		return prefix;
	}

	public void addPlayer(Player player) {
		entries.add(player.getName());
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}
}
