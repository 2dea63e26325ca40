// Stand-in for a Bukkit scoreboard: its teams and objectives, each name registered once.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Team> teams = new LinkedHashMap<>();
	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	/** Refuses a name that is already registered. */
	public Team registerNewTeam(String name) {
		return register(teams, name, new Team(name));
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

	/** Refuses a name that is already registered. */
	public Objective registerNewObjective(String name, String criteria) {
		return register(objectives, name, new Objective());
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

	private static <T> T register(Map<String, T> registered, String name, T value) {
		if (registered.putIfAbsent(name, value) != null) {
			throw new IllegalArgumentException("The name '" + name + "' is already registered");
		}
		return value;
	}
}
