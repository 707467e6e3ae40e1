package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.des.DES;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.GetDistributionTypeCommand;
import com.garsaza.transformer.distribution.NotificationFile;
import com.garsaza.transformer.distribution.NotificationFileVector;
import com.garsaza.transformer.distribution.SendDistributionMessageCommand;
import com.garsaza.transformer.storage.SQLProperty;
import com.garsaza.transformer.storage.SQLResources;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ResourceBundle;

import javax.mail.internet.MimeMessage;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Distribution to an output directory, as a job's output reaches it: the server of the shipped
 * server.xml starts the agents (-Dname=transformer), the repository agent serves the output
 * directory (a physical resource), and the event server's distribution server copies the job's
 * file there, or sends it to an FTP site through the FTP bean's stand-in (commons-net); the job
 * factory sends it as an agent, behind the users' licence check.
 */
public class DistributionTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    private static final ResourceBundle SQL = ResourceBundle.getBundle("com.garsaza.transformer.storage.SQLResources");

    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerRepositoryTest.startServer();
    }

    @Test
    public void aJobsFileIsCopiedToTheOutputDirectory() throws Exception
    {
        File out = Files.createTempDirectory("outdir").toFile();
        File copied = distribute("0ad70000-0000-0000-00000000000000d1", new String[] {"OutputDirectory", out.getPath(),
            "OutputDirOnFTPSite", "false"}, out);
        assertEquals("Sales by region\n", new String(Files.readAllBytes(copied.toPath()), "UTF-8"));
    }

    @Test
    public void aJobsFileIsSentToAnFtpSite() throws Exception
    {
        File site = Files.createTempDirectory("ftpsite").toFile();
        new File(site, "incoming").mkdir();
        String id = "0ad70000-0000-0000-00000000000000d2";
        File sent = distribute(id, new String[] {"OutputDirectory", "/incoming", "OutputDirOnFTPSite", "true",
            "FTPHost", "127.0.0.1", "FTPPortNumber", String.valueOf(ftpSite(site)), "FTPUsername", "reports",
            "FTPPassword", DES.encrypt("pw", TThread.getEncryptionPW(id))}, new File(site, "incoming"));
        assertEquals("Sales by region\n", new String(Files.readAllBytes(sent.toPath()), "UTF-8"));
    }

    @Test
    public void aMessageSentWithAnAttachmentIsMailedWithIt() throws Exception
    {
        // the domain's mail server, set as a user sets it; JavaMail sends to the test's SMTP server
        InetAddress local = InetAddress.getByName("127.0.0.1");
        CommonServices ns = new CommonServices(null, CommonServices.getNameServerInstance(), SuperServerImpl.lookupAgent(local, 1498));
        ns.initUserContext(new UserContext(null));
        DomainProperties dp = DomainProperties.getDomainProperties(ns);
        dp.setMailServer("127.0.0.1");
        new ChangeDomainPropertiesCommand(dp).execute(ns);
        System.setProperty("mail.smtp.port", "3027");
        GreenMail mail = new GreenMail(new ServerSetup(3027, "127.0.0.1", "smtp"));
        mail.start();
        try
        {
            File report = File.createTempFile("report", ".txt");
            Files.write(report.toPath(), "Sales by region\n".getBytes("UTF-8"));
            MultiTypeServerAgent es = new STSMultiTypeServerAgent("JobFactory1", "pwJF1", local, 1493, null);
            DistributionType type = (DistributionType) es.submit(new GetDistributionTypeCommand("smtp"));
            DistributionMessage msg = new DistributionMessage(new DistributionHeader("Sales",
                new DistributionDestination[] {new DistributionDestination(type, "ann@localhost")}));
            msg.setUserDefinedData("The figures are in.");

            es.submit(new SendDistributionMessageCommand(msg, new ResultInputStream(report), "sales.txt"));

            MimeMessage[] got = mail.getReceivedMessages();
            assertEquals(1, got.length);
            String whole = GreenMailUtil.getWholeMessage(got[0]);
            assertTrue(whole, whole.contains("The figures are in.") && whole.contains("filename=sales.txt") && whole.contains("Sales by region"));
        }
        finally
        {
            mail.stop();
        }
    }

    /**
     * Stores the physical resource with the SQL of the repository's own storage (its create
     * command is privileged and registers the resource with the authorization service, both of
     * which a user's licensed session passes), sends a job's file to it and returns the file
     * that arrived in the given folder.
     */
    private static File distribute(String id, String[] values, File folder) throws Exception
    {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        File report = File.createTempFile("report", ".txt");
        Files.write(report.toPath(), "Sales by region\n".getBytes("UTF-8"));
        update(SQLResources.m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE, new Object[] {id, "Daily output", "test", Integer.valueOf(1)});
        try
        {
            for (int i = 0; i < values.length; i += 2)
                update(SQLResources.m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE_VALS, new Object[] {id, values[i], values[i + 1], Integer.valueOf(1)});
            // the job factory's agent reaches the repository's output directory and the event server
            STSRepositoryAgent rm = new STSRepositoryAgent("JobFactory1", "pwJF1", local, 1495, null);
            OutputDirectoryPhysicalResource dir = (OutputDirectoryPhysicalResource) rm.submit(new GetPhysicalResourceCommand(new Identifier(id)));
            assertEquals(values[1], dir.getOutputDir());
            MultiTypeServerAgent es = new STSMultiTypeServerAgent("JobFactory1", "pwJF1", local, 1493, null);
            DistributionType type = (DistributionType) es.submit(new GetDistributionTypeCommand("outDirDistType"));
            DistributionDestination dest = new DistributionDestination(type, id);
            dest.setParameterValue("ftpSchedName", "Daily sales");
            dest.setParameterValue("ftpNotifType", Integer.valueOf(0));
            DistributionMessage msg = new DistributionMessage(new DistributionHeader(new DistributionDestination[] {dest}));
            NotificationFileVector files = new NotificationFileVector();
            files.addElement(new NotificationFile(new ResultInputStream(report), "sales.txt", "ftp"));
            SendDistributionMessageCommand send = new SendDistributionMessageCommand(msg);
            send.setNotifFileVect(files);

            es.submit(send);

            File arrived = new File(folder, "sales.txt");
            assertTrue(arrived.getPath(), arrived.isFile());
            return arrived;
        }
        finally
        {
            update(SQLResources.m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE_VALS, new Object[] {id});
            update(SQLResources.m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE, new Object[] {id});
        }
    }

    /**
     * A one-session FTP site on a free port (a host program's stand-in): takes the login of
     * "reports" with "pw", and stores each file it is sent (passive mode) below the given folder.
     */
    private static int ftpSite(final File root) throws Exception
    {
        final ServerSocket control = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread site = new Thread("ftp site")
        {
            public void run()
            {
                try
                {
                    Socket s = control.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
                    Writer out = new OutputStreamWriter(s.getOutputStream(), "US-ASCII");
                    ServerSocket data = null;
                    String reply = "220 ready";
                    for (String line = ""; line != null && !reply.startsWith("221"); line = in.readLine())
                    {
                        String verb = line.split(" ")[0].toUpperCase();
                        String arg = line.substring(Math.min(line.length(), verb.length() + 1));
                        if (verb.equals("USER"))
                            reply = arg.equals("reports") ? "331 password" : "530 unknown";
                        else if (verb.equals("PASS"))
                            reply = arg.equals("pw") ? "230 logged in" : "530 refused";
                        else if (verb.equals("PASV"))
                        {
                            data = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
                            reply = "227 Entering Passive Mode (127,0,0,1," + data.getLocalPort() / 256 + "," + data.getLocalPort() % 256 + ")";
                        }
                        else if (verb.equals("STOR"))
                        {
                            out.write("150 sending\r\n");
                            out.flush();
                            Socket d = data.accept();
                            Files.copy(d.getInputStream(), new File(root, arg).toPath());
                            d.close();
                            data.close();
                            reply = "226 stored";
                        }
                        else if (verb.equals("QUIT"))
                            reply = "221 bye";
                        else if (line.length() > 0)
                            reply = "250 ok";
                        out.write(reply + "\r\n");
                        out.flush();
                    }
                    s.close();
                    control.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        site.setDaemon(true);
        site.start();
        return control.getLocalPort();
    }

    private static void update(String key, Object[] values) throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try
        {
            PreparedStatement ps = c.prepareStatement(((SQLProperty) SQL.getObject(key)).getStatement());
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
            ps.close();
        }
        finally
        {
            c.close();
        }
    }
}
