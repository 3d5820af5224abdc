/*
 * Keeps the owning plugin for block event handlers, though none are overridden here.
 */
package PellaDor.codechecker;

import org.bukkit.event.block.BlockListener;

public class codecheckerBlockListener extends BlockListener {
    private final codechecker plugin;
    
    public codecheckerBlockListener(final codechecker plugin) {
        this.plugin = plugin;
    }
    
}
