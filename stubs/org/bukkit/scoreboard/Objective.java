// Stand-in for a Bukkit scoreboard objective: its title, its display slot and a score for each
// entry (each line of a sidebar).
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Map<String, Score> scores = new LinkedHashMap<>();
	private DisplaySlot slot;
	private String displayName = "";

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, Score::new);
	}

	public Collection<Score> getScores() {
		return scores.values();
	}
}
