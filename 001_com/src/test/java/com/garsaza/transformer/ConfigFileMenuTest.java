/*
 * Edits a copy of the shipped config.dat through ConfigFileMenu.main driven by a script file. The
 * directory and password are set on ConfigFile's static setters beforehand, and the runscript
 * property is set only for the run. A fresh ConfigFile then reads the result. The second test adds
 * an agent with a non-ASCII name directly and reads it back.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * ConfigFileMenu's main edits a copy of the shipped config.dat from a run script (-Drunscript,
 * -Ddirectory, -Dpassword): an agent added, a password changed, an agent deleted; the file then
 * answers with the new passwords, and refuses a wrong config-file password.
 */
public class ConfigFileMenuTest
{
    /**
     * Bounds the menu run, which would otherwise wait on a script that never ends.
     */
    @Test(timeout = 30000)
    public void theMenuAddsChangesAndDeletesAgentsInConfigDat() throws Exception
    {
        File home = Files.createTempDirectory("configfile").toFile();
        new File(home, "etc").mkdirs();
        InputStream in = ConfigFileMenuTest.class.getClassLoader().getResourceAsStream("config/etc/config.dat");
        Files.copy(in, new File(home, "etc/config.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        // One answer per line: the agent to add and its password, the agent whose password changes
        // and the new password, and the agent to delete, then Exit.
        File script = new File(home, "menu.script");
        FileWriter w = new FileWriter(script);
        w.write("Add Service Agent\nExtra1\npwX1\n"
            + "Change Service Agent Password\nRepository1\npwRM2\n"
            + "Delete Service Agent\nJobFactory1\n"
            + "Exit\n");
        w.close();

        ConfigFile.setDirectory(home.getPath());
        ConfigFile.setPassword("admin");
        // Cleared in finally so that later code in the JVM never reads this script.
        System.setProperty("runscript", script.getPath());
        try
        {
            ConfigFileMenu.main(new String[0]);
        }
        finally
        {
            System.clearProperty("runscript");
        }

        ConfigFile cf = new ConfigFile();
        // interactive is called before every read in both tests.
        cf.interactive();
        assertEquals("pwX1", cf.getPassword("Extra1"));
        assertEquals("pwRM2", cf.getPassword("Repository1"));
        // An agent the script never touched keeps its shipped password.
        assertEquals("pwES1", cf.getPassword("EventServer1"));
        assertFalse(cf.listServiceAgents().contains("JobFactory1"));
        // The name server's JDBC URL is unchanged by the agent edits.
        assertEquals("jdbc:mysql://127.0.0.1:3306/test", cf.getNameServerData().getJDBCURL());

        // The password is static. The test expects the cf instance opened earlier to refuse reads
        // once the password changes.
        ConfigFile.setPassword("wrong");
        try
        {
            cf.getPassword("Extra1");
            fail("a wrong config file password was accepted");
        }
        catch (AuthorizationException expected)
        {
        }
    }

    @Test(timeout = 30000)
    public void anAgentWithAnAccentedNameIsAddedAndReadBack() throws Exception
    {
        File home = Files.createTempDirectory("configfile").toFile();
        new File(home, "etc").mkdirs();
        InputStream in = ConfigFileMenuTest.class.getClassLoader().getResourceAsStream("config/etc/config.dat");
        Files.copy(in, new File(home, "etc/config.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        ConfigFile.setDirectory(home.getPath());
        ConfigFile.setPassword("admin");

        ConfigFile cf = new ConfigFile();
        cf.interactive();
        cf.addServiceAgent("Zo\u00eb1", "pwZ1");
        assertEquals("pwZ1", cf.getPassword("Zo\u00eb1"));
    }
}
