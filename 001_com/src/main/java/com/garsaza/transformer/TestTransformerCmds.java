package com.garsaza.transformer;

import com.prilenor.one.testdriver.mgmt.logging.Log4jConfigurationMenu;
import com.prilenor.one.utils.CorbaClient;

import java.util.StringTokenizer;

/**
 * Tests the transformer commands - puts up a menu and takes
 * input on how to test the different commands.
 * Also provides an easy way to connect, disconnect, create and destroy
 * threads.
 */
public class TestTransformerCmds implements NoShip
{

    /**
     * Constructor.
     * buildscript are use to redirect standard input and output.
     * @param   autoconnect  String containing the parameters in the form of
     *                       userName,password,hostName,port# or null
     * @param   buildscript  fileName or null
     * @param   output       fileName or null
     */
    public TestTransformerCmds(String autoconnect, String buildscript, String output)
    {
        // Runs one whole menu session, then closes any redirected files when control returns.
        InputOutput inputOutput = new InputOutput(autoconnect, buildscript, output);
        MainMenu menu = new MainMenu(inputOutput);
        menu.control();
        inputOutput.closeFiles();
    }

    public static void main(String[] args) 
    {

        // The CORBA client is created before any menu and shut down at the end of main.
        new CorbaClient(args);

        Log4jConfigurationMenu.initializeLog4j();
        
        InputOutput inputOutput = null;
        MainMenu menu = null;

        // An autoconnect session runs first, before any run scripts or the interactive menu.
        String autoConnect = System.getProperty("autoconnect", null);
        if (autoConnect != null) {
        inputOutput = new InputOutput(autoConnect, null, null);
        menu = new MainMenu(inputOutput);
        menu.control();
        }

        String runScript = System.getProperty("runscript", null);
        // Run scripts are used only when the list contains a comma. "a.txt," runs a.txt, while
        // "a.txt" alone falls through to the interactive menu.
        if (runScript != null && runScript.indexOf(',') != -1) {
        String buildScript = System.getProperty("buildscript", null);
        String output = System.getProperty("output", null);
        // Reuses the autoconnect InputOutput, resetting only the build script and output.
        if (inputOutput == null) {
            inputOutput = new InputOutput(null, buildScript, output);
        } else {
            inputOutput.initBuildscript(buildScript);
            inputOutput.initOutput(output);
           }
        StringTokenizer tokens = new StringTokenizer(runScript, ",");
        runScript = tokens.nextToken();
        // Scripts run in listed order, each with a fresh MainMenu on the same InputOutput.
        while (runScript != null) {
            System.out.println(runScript);
            inputOutput.initRunscript(runScript);
            menu = new MainMenu(inputOutput);
            menu.control();
            if (tokens.hasMoreTokens()) {
                   runScript = tokens.nextToken();
               } else {
                   runScript = null;
               }
           }
        } else {
        // This interactive session also runs after an autoconnect session when no run-script list
        // is given.
        inputOutput = new InputOutput();
        menu = new MainMenu(inputOutput);
        menu.control();
        }
        
        // Files are closed once, after every session has finished.
        inputOutput.closeFiles();
        CorbaClient.shutdown(true);
    }

}
