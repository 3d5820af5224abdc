// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.event.block;

/**
 * Has none of Bukkit's event handler methods.
 */
public class BlockListener {
}
