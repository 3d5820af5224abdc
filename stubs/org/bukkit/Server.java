// Stand-in for a Minecraft server, which no registry serves: enables the plug-in, runs "<sender> <command> [args]" lines from standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static class PluginManager {}

    /**
     * Returns a new, empty manager on every call.
     */
    public PluginManager getPluginManager() { return new PluginManager(); }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(Server.class.getClassLoader()).getMain()).newInstance();
        plugin.onEnable();
        Map<String, CommandSender> senders = new HashMap<>();
        senders.put("CONSOLE", Bukkit.getConsoleSender());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            if (words.length < 2) continue;
            CommandSender sender = senders.computeIfAbsent(words[0], Player::new);
            Map<String, String> command = plugin.getDescription().getCommands().get(words[1]);
            if (command == null) sender.sendMessage("Unknown command.");
            else if (!plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length)))
                sender.sendMessage(command.get("usage").replace("<command>", words[1]));
        }
        plugin.onDisable();
    }
}
