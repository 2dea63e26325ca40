// Stand-in for a Bukkit score: an entry's number in one objective.
package org.bukkit.scoreboard;

public class Score {

	private final String entry;
	private int score;

	Score(String entry) {
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}
}
