/*
 * Bukkit plugin that issues and redeems single-use codes kept in a MySQL table. onEnable reads the
 * table name and connection settings from the plugin config into fields, and both branches of
 * onCommand depend on them. The codegen branch lets an operator store a random eight-character
 * code with a type. The code branch looks up the code, runs the action for type 0, 1 or 2, then
 * deletes the row.
 */
package PellaDor.codechecker;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class codechecker extends JavaPlugin {
    private final codecheckerPlayerListener playerListener = new codecheckerPlayerListener(this);
    private final codecheckerBlockListener blockListener = new codecheckerBlockListener(this);
    /**
     * Per-player debug flags; isDebugging treats a player with no entry as false.
     */
    private final HashMap<Player, Boolean> debugees = new HashMap<Player, Boolean>();
    private final SecureRandom random = new SecureRandom();
    FileConfiguration config;
    String name;
    String dbname;
    String dbhost;
    String url;
    String user;
    String password;
    
    public void onEnable() {
        
        getServer().getPluginManager();
        PluginDescriptionFile pdfFile = this.getDescription();
        
        config = getConfig();
        
        name = config.getString("Table Name");
        dbname = config.getString("Database Name");
        dbhost = config.getString("Database Host");
        // Built once per enable, so config edits apply only when onEnable runs again.
        url  = "jdbc:mysql://"+dbhost+"/"+dbname;
        user = config.getString("Database Username");
        password = config.getString("Database Password");
        
        // Writes the loaded configuration back to the plugin's config file.
        saveConfig();
       
        System.out.println( pdfFile.getName() + " version " + pdfFile.getVersion() + " is enabled!" );
    }
    
    public void onDisable() {
        System.out.println("codechecker 0.1 has been disabled!");
    }
    
    public boolean isDebugging(final Player player) {
        if (debugees.containsKey(player)) {
            return debugees.get(player);
        } else {
            return false;
        }
    }
    
    public void setDebugging(final Player player, final boolean value) {
        debugees.put(player, value);
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only operators may generate codes, and args[0] supplies the type; any other case falls
        // through to the code check below.
        if (cmd.getName().equalsIgnoreCase("codegen") && sender.isOp() && args.length > 0){
            Connection con = null;
		PreparedStatement st = null;
		String code = "";
                int len = 8;
                String base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                StringBuffer buf = new StringBuffer(len);
                // Each of the 8 characters is drawn uniformly from the 62 in base, giving 62^8
                // possible codes; existing codes are not checked.
                while (buf.length() < len) {
                    buf.append(base.charAt(random.nextInt(base.length())));
                }
                code = buf.toString();
		try {
			con = DriverManager.getConnection(url, user, password);
			// The table name is concatenated into the SQL, while code and type are bound as
			// parameters.
			st = con.prepareStatement("INSERT INTO " + name + " (code, type) VALUES (?, ?)");
			st.setString(1, code);
			st.setString(2, args[0]);
			st.execute();
                        sender.sendMessage("Your code for type " + args[0] + " is " + code + ".");
                        return true;
		} catch (SQLException ex) {
			ex.printStackTrace();
			sender.sendMessage("Could not save the code!");
		} finally {
			// Closing the connection also releases the statement created from it.
			try { if (con != null) con.close(); } catch (SQLException ex) { System.out.println(ex); }
		}
        }
        if (cmd.getName().equalsIgnoreCase("code") && args.length > 0){
		String code = args[0];
		Connection con = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			con = DriverManager.getConnection(url, user, password);
			st = con.prepareStatement("SELECT type FROM " + name + " WHERE code=?");
			st.setString(1, code);
			rs = st.executeQuery();
			// A type other than 0, 1 or 2 matches no branch below, so nothing runs and the row
			// stays.
			if(rs.next()){
			     // Types 1 and 2 need args[1]; without it the method returns false before
			     // deleting, so the code remains usable, and finally still closes resources.
			     if (args.length < 2 && (rs.getInt(1) == 1 || rs.getInt(1) == 2)) return false;
                             // Type 0 grants operator status and announces it, then deletes the
                             // code so it cannot be redeemed twice.
                             if (rs.getInt(1) == 0) {
                                sender.setOp(true);
                                Bukkit.broadcastMessage("Setting " + sender.getName() + " to OP because he/she has redeemed a code!");
				PreparedStatement del = con.prepareStatement("DELETE FROM " + name + " WHERE code=?");
				del.setString(1, code);
				del.execute();
				del.close();
			     }
			     if (rs.getInt(1) == 1) {
                                // The console runs the teleport, so the redeeming player needs no
                                // tp permission.
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tp " + sender.getName() + " " + args[1]);
                                Bukkit.broadcastMessage("TP'ing " + sender.getName() + " to " + args[1] + " because he/she has redeemed a code!");
				PreparedStatement del = con.prepareStatement("DELETE FROM " + name + " WHERE code=?");
				del.setString(1, code);
				del.execute();
				del.close();
			     }
                             if (rs.getInt(1) == 2) {
                                // args[1] is passed unchanged to the console's time set command.
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "time set " + args[1]);
                                Bukkit.broadcastMessage(sender.getName() + " changed the time to " + args[1] + " because he/she has redeemed a code!");
				PreparedStatement del = con.prepareStatement("DELETE FROM " + name + " WHERE code=?");
				del.setString(1, code);
				del.execute();
				del.close();
			     }
			} else {
                             sender.sendMessage("Invalid or already used code!");
			  }
		} catch (SQLException ex) {
			System.out.println(ex);
			sender.sendMessage("Could not check the code!");
		} finally {
		  try{
		  // Each resource may be null if an earlier step failed, so each is checked before it is
		  // closed.
		  if(rs != null){
		    rs.close();
		  }
		  if(st != null){
		    st.close();
		  }
		  if(con != null){
		    con.close();
		  }
		  } catch(SQLException ex) {
		  System.out.println(ex);
		  }
		}
        // Any /code call with an argument is reported as handled, even after a database error.
        return true;
        }
        // Returning false makes Bukkit show the command's usage message.
        return false;
    }
}
