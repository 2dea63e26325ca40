// Stand-in for Bukkit's server console: a message sent to it is printed as a line.
package org.bukkit.command;

public class ConsoleCommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
