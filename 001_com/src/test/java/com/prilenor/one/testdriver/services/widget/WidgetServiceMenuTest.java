/*
 * Starts the server, signs the administrator in, and takes the widget service's CORBA reference
 * from that session's proxy. It publishes the reference as an IOR string in widget.ior, which must
 * be set before the menu runs. AAMenuTest.run then drives the console with the admin session and
 * returns what it printed, and that output must contain both widget readouts.
 */
package com.prilenor.one.testdriver.services.widget;

import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.services.widget.proxy.WidgetServiceProxy;
import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.test.SignInTest;
import com.prilenor.one.testdriver.AAMenuTest;
import com.prilenor.one.utils.CorbaClient;

import org.junit.Test;

/**
 * The A&A console's Widget Service Menu behind the licence check (ServerStartTest.startBehindTheCheck),
 * pointed by -Dwidget.ior at the running server's own widget service (the WIDGET_SERVICE entry of
 * server.xml), its IOR taken from the administrator's session as the README says: the widget's
 * length, width and height that the service gives it (6, 7 and 5), by value and through the remote
 * widget. Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class WidgetServiceMenuTest
{
	@Test(timeout = 120000)
	public void theMenuReadsTheServersWidgetByValueAndByReference() throws Exception
	{
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		Client admin = SignInTest.signIn("administrator", "administrator", null);
		WidgetServiceProxy widgets = (WidgetServiceProxy) admin.acquireService(WidgetService.type);
		System.setProperty("widget.ior", CorbaClient.convert(widgets.getIBusinessService()));

		String printed = AAMenuTest.run(admin.getSession(), "Widget Service Menu\ngetWidgetByValue\ngetWidgetByReference\nExit\nExit\n");
		// The whole output serves as the assertion message, so a failure shows what the menu
		// printed. Each readout must appear as consecutive lines directly after its heading.
		assertTrue(printed, printed.contains("got proxy\n6\n7\n5\n"));
		assertTrue(printed, printed.contains("Getting widget by reference...\n6\n7\n5\n"));
	}
}
