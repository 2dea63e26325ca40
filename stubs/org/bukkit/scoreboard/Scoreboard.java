// Stand-in for a Bukkit scoreboard: its teams and objectives, each name registered once.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Team> teams = new LinkedHashMap<>();
	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}

	/** Null for a name that is not registered. */
	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** The team that holds the entry (a player's name), or null. */
	public Team getEntryTeam(String entry) {
		for (Team team : teams.values()) {
			if (team.hasEntry(entry)) {
				return team;
			}
		}
		return null;
	}

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	/** Null for a name that is not registered. */
	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	/** The objective shown in the slot, or null. */
	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives.values()) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}
}
