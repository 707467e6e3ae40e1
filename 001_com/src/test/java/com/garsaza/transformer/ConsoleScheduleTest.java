package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.system.ServerStartTest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * A schedule made through the console's Scheduling menu (scripted, as ConsoleMenusTest runs it)
 * against the server started behind the licence check, signed in as the administrator: an absolute
 * time event made before the event server's scheduler has started (it starts 30 seconds after the
 * server) is stored and listed; a date that does not parse is refused. Needs the MariaDB database
 * of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class ConsoleScheduleTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	@Test
	public void aScheduleMadeInTheSchedulingMenu() throws Exception
	{
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);

		String now = new SimpleDateFormat("MM-dd-yyyy HH:mm").format(new Date());
		String printed = ConsoleMenusTest.run("Scheduling Menu\n"
			+ "Create Absolute Time Event\nNightly sales\n0\n" + now + "\n"
			+ "! a date that does not parse: no event\n"
			+ "Create Absolute Time Event\nWeekly sales\n0\nnext Monday\n"
			+ "List Absolute Time Events\nExit\n");
		// printed once made, once listed
		assertEquals(printed, 3, printed.split("Event Description:                     Nightly sales").length);
		assertTrue(printed, printed.contains("Unparseable date: \"next Monday\""));
		assertTrue(printed, printed.contains("TransformerException: " + ErrorMessages.m_MISSING_RUN_DATE));
		assertEquals("[Nightly sales]", ServerRepositoryTest.stored("SELECT DESCRIPTION FROM V8_ABSTIMEEVENT WHERE DESCRIPTION LIKE ?", "%sales"));
	}
}
