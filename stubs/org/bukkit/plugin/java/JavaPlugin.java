// Stand-in for Bukkit's JavaPlugin: the class a plug-in's plugin.yml names as main, enabled and
// disabled by the stand-in server.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
