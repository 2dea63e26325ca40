// Stand-in for the PermissionsEx plug-in (it cannot be had here): one PermissionUser for each
// player, holding the groups that the stand-in server gave him.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

	private static final Map<String, PermissionUser> users = new HashMap<>();

	public static PermissionUser getUser(Player player) {
		return users.computeIfAbsent(player.getName(), name -> new PermissionUser());
	}
}
