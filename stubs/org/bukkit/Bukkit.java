// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
    private static final CommandSender console = new CommandSender("CONSOLE", true);

    public static CommandSender getConsoleSender() { return console; }

    public static void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }

    /**
     * Only prints the command; Bukkit runs it.
     */
    public static void dispatchCommand(CommandSender sender, String command) {
        System.out.println(sender.getName() + " issued server command: /" + command);
    }
}
