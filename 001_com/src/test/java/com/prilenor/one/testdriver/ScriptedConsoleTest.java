/*
 * Feeds a script through AAMenuTest.scripted into Log4jConfigurationMenu and checks that the
 * logger named in the script ends at WARN.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.testdriver.mgmt.logging.Log4jConfigurationMenu;
import com.garsaza.transformer.InputOutput;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * The console's scripted mode (-Drunscript) through the InputOutput that AAMenu loads by name,
 * driving the log4j menu: menu labels, an empty line for a default, then Exit.
 */
public class ScriptedConsoleTest
{
	@Test(timeout = 20000)
	public void runScriptSetsALoggerLevel() throws Exception
	{
		InputOutput io = AAMenuTest.scripted("! set the level of one logger\n"
			+ "Configure Level of Other Logger\n"
			+ "testdriver.scripted\n"
			+ "\n"
			+ "WARN\n"
			+ "Exit\n");
		new Log4jConfigurationMenu(io).control();

		// Logger.getLevel gives null for a logger with no level of its own, so a script that never
		// reached the level prompt fails here too.
		assertEquals(Level.WARN, Logger.getLogger("testdriver.scripted").getLevel());
	}
}
