/*
 * Keeps the owning plugin for player event handlers, though none are overridden here.
 */
package PellaDor.codechecker;

import org.bukkit.event.player.PlayerListener;

public class codecheckerPlayerListener extends PlayerListener {
    private final codechecker plugin;
    
    public codecheckerPlayerListener(final codechecker instance) {
        plugin = instance;
    }
}
