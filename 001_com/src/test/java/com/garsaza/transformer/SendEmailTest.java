/*
 * Drives the console's Distribution menu to mail one stored document to two recipients, then
 * checks what the SMTP side received. startServer reloads the schema, starts the server, publishes
 * a small text document whose identifier every send reuses, types the mail settings, and starts
 * greenmail only after all that. Each test first points mail.smtp.port at the SMTP server it
 * wants, so that property must be set before send runs. The second test swaps in a subethasmtp
 * server on 3026 that turns away one recipient, and stops it whatever the outcome.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.prilenor.one.system.ServerStartTest;

import java.io.InputStream;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.helper.SimpleMessageListenerAdapter;
import org.subethamail.smtp.server.SMTPServer;

/**
 * The console's Distribution menu mails a link to a published document (SendEmailCommand), with
 * the user template of config/lib/notification, through the server started behind the licence
 * check: the domain's mail server (127.0.0.1) and its web servlet are set in the NameServer menu as
 * a user sets them, and mail.smtp.port points JavaMail at the test's SMTP server (greenmail; for a
 * refused address subethasmtp, whose listener refuses one recipient). Needs the MariaDB database of
 * .ci/run and the ports 1800, 1801, 1493-1498, 3025 and 3026.
 */
public class SendEmailTest
{
	/**
	 * Applies to the whole class run, server start included, so a hung start fails after four
	 * minutes.
	 */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/**
	 * Shared by both tests; its received messages pile up from the moment it starts, which the
	 * count in the first test relies on.
	 */
	private static GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp"));
	/**
	 * The document's identifier as text, set once in startServer; it is typed into the console as
	 * the attachment and expected again as the dest parameter of the link.
	 */
	private static String document;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Reloading the schema gives every run the same starting rows.
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		SQLResourcesTest.loadSchema(c);
		c.close();
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		document = RepositoryJobsTest.document(RepositoryJobsTest.publisher(), "Figures for Q3", "text/plain", "sales.txt",
			"North 12\nSouth 7\n".getBytes("UTF-8")).toString();
		// The 17-byte sales.txt stays well under the Maximum Attachment Size of 100000 typed here,
		// and the first test expects the file itself in the mail.
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN + ConsoleMenusTest.mailSettings("Maximum Attachment Size\n100000\n"));
		// Started last, so the SMTP server listens only once the server and its mail settings are
		// ready.
		mail.start();
	}

	/** SendEmailCommand of the Distribution menu: subject, body, the recipients, normal priority, the document. */
	private static String send(String to1, String to2) throws Exception
	{
		// Each line answers one prompt: the count 2 must match the two addresses that follow, or
		// every later answer shifts into the wrong prompt.
		return ConsoleMenusTest.run("Distribution Menu\nSendEmailCommand\nQuarterly figures\nThe figures are in.\n2\n"
			+ to1 + "\n" + to2 + "\n1\n" + document + "\n1\nExit\n");
	}

	@Test
	public void theDistributionMenuMailsTheDocumentsLinkAndFileToEachRecipient() throws Exception
	{
		// Set before send because JavaMail takes the port from this property when it sends.
		System.setProperty("mail.smtp.port", "3025");
		send("ann@localhost", "bob@localhost");
		MimeMessage[] got = mail.getReceivedMessages();
		// Greenmail stores one copy per recipient, so one mail to two addresses counts as two
		// messages.
		assertEquals(2, got.length);
		// Each copy keeps the full recipient list, so checking the second copy shows both
		// addresses.
		assertEquals("ann@localhost, bob@localhost", InternetAddress.toString(got[1].getAllRecipients()));
		assertEquals("Quarterly figures", got[1].getSubject());
		String whole = GreenMailUtil.getWholeMessage(got[1]);
		// The link uses the web servlet set in the NameServer menu, with the title URL-encoded
		// ("Figures for Q3" becomes Figures%20for%20Q3) and the document id as dest.
		assertTrue(whole, whole.contains("The figures are in.") && whole.contains("Sent by Administrator")
			&& whole.contains("http://127.0.0.1:8080/workspace/get/Figures%20for%20Q3?dest=" + document));
		// The file travels as an attachment named sales.txt, with its text in the message.
		assertTrue(whole, whole.contains("filename=sales.txt") && whole.contains("North 12"));
	}

	/** The server refuses one address, so JavaMail sends to none; the event server prints why, the console nothing. */
	@Test
	public void anAddressThatTheMailServerRefusesIsReported() throws Exception
	{
		// The listener accepts every recipient except nobody@localhost, and deliver ignores the
		// data, because only the refusal matters here.
		SMTPServer refusing = SMTPServer.port(3026).bindAddress(InetAddress.getByName("127.0.0.1"))
			.messageHandlerFactory(new SimpleMessageListenerAdapter(new SimpleMessageListener()
			{
				public boolean accept(String from, String to)
				{
					// Returning false makes the server answer that RCPT with the 553 refusal
					// checked below.
					return !to.equals("nobody@localhost");
				}

				public void deliver(String from, String to, InputStream data)
				{
				}
			})).build();
		refusing.start();
		// The finally frees port 3026 even when an assertion fails.
		try
		{
			// Sends to the refusing server instead of greenmail; the property stays set after this
			// test.
			System.setProperty("mail.smtp.port", "3026");
			String printed = send("ann@localhost", "nobody@localhost");
			// The printed output must hold JavaMail's SendFailedException with the server's 553
			// reply for the refused address.
			assertTrue(printed, printed.contains("SendFailedException: Invalid Addresses") && printed.contains("553 <nobody@localhost>"));
			// The failure is also reported wrapped as a TransformerException carrying the
			// messaging-problem message.
			assertTrue(printed, printed.contains("TransformerException: " + ErrorMessages.m_MESSAGING_PROBLEM));
		}
		finally
		{
			refusing.stop();
		}
	}

	@AfterClass
	public static void stopMail()
	{
		mail.stop();
	}
}
