/*
 * Runs the codechecker plugin end to end: it feeds "<sender> <command> [args]" lines to the stub
 * server's main and matches what comes out. Codes made in one run are read back from its output
 * and redeemed in a later run, so the test expects them to persist between runs.
 */
package PellaDor.codechecker;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class codecheckerTest {
    /**
     * Redirects standard output into a buffer only while main runs. Standard input is left
     * pointing at the used-up input.
     */
    private static String run(String lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Server.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    @Test
    public void enableReadsTheSettingsFromConfig() {
        codechecker plugin = new codechecker();
        plugin.onEnable();
        // These values come from the bundled config.yml defaults, unless a
        // plugins/<name>/config.yml on disk overrides them.
        assertEquals("codes jdbc:mysql://localhost/codechecker codechecker codechecker",
                plugin.name + " " + plugin.url + " " + plugin.user + " " + plugin.password);
    }

    @Test
    public void codegenIsForOpsOnly() throws Exception {
        // CONSOLE is op and bob is not, so bob gets the usage line, which the server prints when
        // onCommand returns false.
        assertTrue(run("CONSOLE codegen 1\nbob codegen 1").matches("(?s).*\\[to CONSOLE] Your code for type 1 is \\w{8}\\.\n"
                + "\\[to bob] /codegen <type>\n.*"));
    }

    @Test
    public void eachCodeDoesItsTypeOnce() throws Exception {
        String redeem = "";
        for (String typeAndArg : new String[] {"1 bob", "2 6000", "0"}) {
            // Keeps only the eight-character code. For example, "2 6000" makes a type 2 code, and
            // " 6000" is appended after it when the code is redeemed.
            String code = run("CONSOLE codegen " + typeAndArg.charAt(0)).replaceAll("(?s).* is (\\w{8})\\..*", "$1");
            redeem += "alice code " + code + typeAndArg.substring(1) + "\n";
        }
        // The first pass redeems all three codes. The type 0 code makes alice op, so her codegen
        // then succeeds. The second pass must refuse each code.
        String printed = run(redeem + "alice codegen 1\n" + redeem);
        assertTrue(printed.contains("/tp alice bob\n[broadcast] TP'ing alice to bob because"));
        assertTrue(printed.contains("/time set 6000\n[broadcast] alice changed the time to 6000 because"));
        assertTrue(printed.contains("[broadcast] Setting alice to OP because he/she has redeemed a code!\n[to alice] Your code"));
        assertTrue(printed.contains("Invalid or already used code!\n[to alice] Invalid or already used code!\n"
                + "[to alice] Invalid or already used code!\n"));
    }
}
