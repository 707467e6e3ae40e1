package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.mail.internet.MimeMessage;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * A folder subscription's mail, behind the licence check: the administrator, in the console
 * (scripted, as ConsoleMenusTest runs it), makes a web servlet and sets it and the domain's mail
 * server in the Domain Properties menu before the event server's match engine starts (30 seconds
 * after the server), makes a folder and subscribes to it with a mail address; a document published
 * into the folder is matched by the match engine and mailed to the subscriber, built from the
 * shipped folder template, through the SMTP server of greenmail (mail.smtp.port 2526). Needs the
 * MariaDB database of .ci/run and the ports 1800, 1801, 1493-1498 and 2526.
 */
public class SubscriptionMailTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	@Rule
	public GreenMailRule mail = new GreenMailRule(new ServerSetup(2526, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@Test
	public void aDocumentPublishedIntoASubscribedFolderReachesTheSubscriberByMail() throws Exception
	{
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		SQLResourcesTest.loadSchema(c);
		c.close();
		System.setProperty("delay", "1");
		System.setProperty("mail.smtp.port", "2526");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);

		String printed = ConsoleMenusTest.run(ConsoleMenusTest.mailSettings("") + "Repository Menu\nFolder Menu\nCreateFolderCommand\nSubscribed Sales\nExit\nExit\n"
			// name, description, system type, recursive, the folder, address, no attachment, body
			+ "Subscription Menu\nCreateFolderSubscriptionCommand\nSales news\nNew regional sales\n0\n1\nSubscribed Sales\n"
			+ "me@localhost\n0\nA new report\nListSubscriptionsCommand\nExit\n");
		assertTrue(printed, printed.contains("1 subscription(s) returned"));

		// the repository's publish log takes its start, on a first start, at the match engine's first
		// poll (30 seconds after the event server): what is published before then is not matched
		while (!new File("/tmp/transformer/Repository1/effdate.dat").exists())
			Thread.sleep(500);
		PublisherService publisher = RepositoryJobsTest.publisher();
		publisher.setActiveCategory(publisher.getPortalBrowser().getCategory("/Subscribed Sales", PrefetchAdvice.FULL).getIdentifier());
		RepositoryJobsTest.document(publisher, "North and south", "text/plain", "regions.txt", "North 10\nSouth 20\n".getBytes());

		// the match engine polls every minute
		assertTrue(mail.waitForIncomingEmail(90000, 1));
		MimeMessage sent = mail.getReceivedMessages()[0];
		assertEquals("me@localhost", sent.getAllRecipients()[0].toString());
		String body = GreenMailUtil.getBody(sent);
		assertTrue(body, body.contains("/Subscribed Sales/North and south"));

		// deleted: the schema load of a later class keeps the rows, and its server would match the
		// publish again and mail it to that class's SMTP server
		ConsoleMenusTest.run("Subscription Menu\nDeleteSubscriptionCommand\n\nListSubscriptionsCommand()\nSales news\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_SUBSCRIPTION WHERE NAME = ?", "Sales news"));
	}
}
