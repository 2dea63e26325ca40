// Stand-in for a Bukkit player: his name, the permission nodes the stand-in server gave him, his
// display name and the scoreboard he sees.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.scoreboard.Scoreboard;

public class Player {

	private final String name;
	private final Set<String> permissions;
	private String displayName;
	private Scoreboard scoreboard;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}
