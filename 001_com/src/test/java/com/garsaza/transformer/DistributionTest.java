package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ResourceBundle;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Distribution to an output directory, as a job's output reaches it: the server of the shipped
 * server.xml starts the agents (-Dname=transformer), the repository agent serves the output
 * directory (a physical resource), and the event server's distribution server copies the job's
 * file there; the job factory sends it as an agent, behind the users' licence check.
 */
public class DistributionTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    @Test
    public void aJobsFileIsCopiedToTheOutputDirectory() throws Exception
    {
        ServerRepositoryTest.startServer();

        InetAddress local = InetAddress.getByName("127.0.0.1");
        File out = Files.createTempDirectory("outdir").toFile();
        File report = File.createTempFile("report", ".txt");
        Files.write(report.toPath(), "Sales by region\n".getBytes("UTF-8"));

        // the output directory, stored with the SQL of the repository's own storage (its create
        // command is privileged and registers the resource with the authorization service, both
        // of which a user's licensed session passes)
        String id = "0ad70000-0000-0000-00000000000000d1";
        ResourceBundle sql = ResourceBundle.getBundle("com.garsaza.transformer.storage.SQLResources");
        update(sql, SQLResources.m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE, new Object[] {id, "Daily output", "test", Integer.valueOf(1)});
        update(sql, SQLResources.m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE_VALS, new Object[] {id, "OutputDirectory", out.getPath(), Integer.valueOf(1)});
        update(sql, SQLResources.m_TRANSFORMER_CREATE_PHYSICAL_RESOURCE_VALS, new Object[] {id, "OutputDirOnFTPSite", "false", Integer.valueOf(1)});
        try
        {
            // the job factory's agent reaches the repository's output directory and the event server
            STSRepositoryAgent rm = new STSRepositoryAgent("JobFactory1", "pwJF1", local, 1495, null);
            OutputDirectoryPhysicalResource dir = (OutputDirectoryPhysicalResource) rm.submit(new GetPhysicalResourceCommand(new Identifier(id)));
            assertEquals(out.getPath(), dir.getOutputDir());
            MultiTypeServerAgent es = new STSMultiTypeServerAgent("JobFactory1", "pwJF1", local, 1493, null);
            DistributionType type = (DistributionType) es.submit(new GetDistributionTypeCommand("outDirDistType"));
            DistributionDestination dest = new DistributionDestination(type, dir.getIdentifier().toString());
            dest.setParameterValue("ftpSchedName", "Daily sales");
            dest.setParameterValue("ftpNotifType", Integer.valueOf(0));
            DistributionMessage msg = new DistributionMessage(new DistributionHeader(new DistributionDestination[] {dest}));
            NotificationFileVector files = new NotificationFileVector();
            files.addElement(new NotificationFile(new ResultInputStream(report), "sales.txt", "ftp"));
            SendDistributionMessageCommand send = new SendDistributionMessageCommand(msg);
            send.setNotifFileVect(files);

            es.submit(send);

            File copied = new File(out, "sales.txt");
            assertTrue(copied.getPath(), copied.isFile());
            assertEquals("Sales by region\n", new String(Files.readAllBytes(copied.toPath()), "UTF-8"));
        }
        finally
        {
            update(sql, SQLResources.m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE_VALS, new Object[] {id});
            update(sql, SQLResources.m_TRANSFORMER_DELETE_PHYSICAL_RESOURCE, new Object[] {id});
        }
    }

    private static void update(ResourceBundle sql, String key, Object[] values) throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try
        {
            PreparedStatement ps = c.prepareStatement(((SQLProperty) sql.getObject(key)).getStatement());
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
