// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }

    public boolean isOp() { return op; }

    public void setOp(boolean value) { op = value; }

    /**
     * Prints to standard output instead of delivering the message.
     */
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
