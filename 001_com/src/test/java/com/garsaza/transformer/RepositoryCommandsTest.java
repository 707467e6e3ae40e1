package com.garsaza.transformer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.scheduling.ListMiniJobsCommand;
import com.garsaza.transformer.storage.SQLResourcesTest;
import com.garsaza.transformer.utils.PageInfo;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The repository commands sent to the repository agent of the server started behind the licence
 * check: a copy, a new data container, the links to a document, a thumbnail, an output member; and a secure SQR output asked of the job factory
 * for an output collection that is not there. Reads go as an agent (config.dat's password), as
 * AgentCommandsTest does; the copy and the thumbnail's store write containers for a user, so they
 * go in the administrator's session. The rows (prefix RCC-, and the copy by its name) and the
 * files below the agent's root are the test's own, removed afterwards. Needs the MariaDB
 * database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class RepositoryCommandsTest
{
    /** The repository agent's root, below its home of schema/transformer.sql. */
    private static final File ROOT = new File("/tmp/transformer/Repository1/root");

    private static STSRepositoryAgent rm;
    /** A user's session (the administrator's), which the commands that write containers need. */
    private static RepositoryAgent user;

    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    @BeforeClass
    public static void startServer() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        tidy(c);
        // a document under "/" (AgentCommandsTest's) with its data file below the root
        AgentCommandsTest.insertDocument(c, "RCC-DOC", "Budget 2026");
        c.createStatement().executeUpdate("UPDATE V8_DATA_CONTAINER SET FILE_SYSTEM_URL = '/RCC-DOC.1' WHERE CONTAINER_UUID = 'RCC-DOC'");
        c.createStatement().executeUpdate("UPDATE V8_CONT_VERSION SET CLIENT_FILE_NAME = 'budget.txt', FILE_SIZE = 6 WHERE CONTAINER_UUID = 'RCC-DOC'");
        // a link to the document: a container of the class Link and its V8_LINK row
        AgentCommandsTest.insertDocument(c, "RCC-LNK", "Budget link");
        c.createStatement().executeUpdate("UPDATE V8_CONTAINER SET CLASSNAME = 'com.garsaza.transformer.Link', SUPERCLASS = 'com.garsaza.transformer.Link' WHERE CONTAINER_UUID = 'RCC-LNK'");
        c.createStatement().executeUpdate("INSERT INTO V8_LINK (CONTAINER_UUID, CON_CONTAINER_UUID, PARENT_FOLDER_UUID) VALUES ('RCC-LNK', 'RCC-DOC', 'REPORTMART')");
        c.createStatement().executeUpdate("INSERT INTO V8_METATYPE (META_TYPE_UUID, NAME, DESCRIPTION, ACTIVE, IS_BUILTIN, IS_INDEXABLE, IS_INLINABLE)"
            + " VALUES ('RCC-MT-PNG', 'RCC PNG image', 'test', 1, 0, 0, 0)");
        c.createStatement().executeUpdate("INSERT INTO V8_METATYPE_EXT (FILE_EXT, META_TYPE_UUID, SEQUENCE_NUMBER) VALUES ('rccpng', 'RCC-MT-PNG', 1)");
        // two members of the document as an output collection: one with its file, one without
        c.createStatement().executeUpdate("INSERT INTO V8_OUTPUT_MEMBER (CONTAINER_UUID, COLLECTION_UUID, FILE_NAME, META_TYPE_UUID, IS_PRIMARY,"
            + " FILE_SYSTEM_URL, FILE_SIZE, HAS_ATTRIBUTES, IS_ZIPPED, MARK_DELETED, SECURE_MODE, NAME)"
            + " VALUES ('RCC-OM1', 'RCC-DOC', 'totals.csv', 'RCC-MT-PNG', 1, '/RCC-OM1.csv', 9, 0, 0, 0, 0, 'RCC totals'),"
            + " ('RCC-OM2', 'RCC-DOC', 'gone.csv', 'RCC-MT-PNG', 0, '/RCC-OM2.csv', 9, 0, 0, 0, 0, 'RCC gone')");
        c.close();
        ROOT.mkdirs();
        Files.write(new File(ROOT, "RCC-OM1.csv").toPath(), "a,b\n1,2\n".getBytes("UTF-8"));
        Files.write(new File(ROOT, "RCC-DOC.1").toPath(), "budget".getBytes("UTF-8"));

        System.setProperty("delay", "1");
        ServerStartTest.startBehindTheCheck(ServerStartTest.home());
        rm = new STSRepositoryAgent("Repository1", "pwRM1", InetAddress.getByName("127.0.0.1"), 1495, null);
        user = new RepositoryAgent("administrator", "administrator", InetAddress.getByName("127.0.0.1"), 1495, "AdminTool", null);
    }

    @AfterClass
    public static void removeRows() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        tidy(c);
        c.close();
        new File(ROOT, "RCC-DOC.1").delete();
        new File(ROOT, "RCC-OM1.csv").delete();
    }

    private static void tidy(Connection c) throws Exception
    {
        // the copy and the new container have identifiers of their own, so they go by their names;
        // their data files go too
        String made = "SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME IN ('Budget 2026', 'RCC plan', 'RCC notes')";
        ResultSet files = c.createStatement().executeQuery("SELECT FILE_SYSTEM_URL FROM V8_DATA_CONTAINER WHERE CONTAINER_UUID IN (" + made + ")");
        while (files.next())
        {
            new File(ROOT, files.getString(1)).delete();
        }
        String[] madeIn = {"V8_CONT_VERSION", "V8_DATA_CONTAINER", "V8_VERSION_ATTRIBUTES", "V8_CNTNR_KEYWORDS"};
        for (int i = 0; i < madeIn.length; i++)
        {
            c.createStatement().executeUpdate("DELETE FROM " + madeIn[i] + " WHERE CONTAINER_UUID IN (" + made + ")");
        }
        c.createStatement().executeUpdate("DELETE FROM V8_CONTAINER WHERE NAME IN ('Budget 2026', 'RCC plan', 'RCC notes')");
        String[] tables = {"V8_CONTAINER", "V8_CONT_VERSION", "V8_DATA_CONTAINER", "V8_USER_ATTRIBUTES", "V8_THUMBNAIL", "V8_OUTPUT_MEMBER", "V8_LINK"};
        for (int i = 0; i < tables.length; i++)
        {
            c.createStatement().executeUpdate("DELETE FROM " + tables[i] + " WHERE CONTAINER_UUID LIKE 'RCC-%'");
        }
        c.createStatement().executeUpdate("DELETE FROM V8_METATYPE WHERE META_TYPE_UUID LIKE 'RCC-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_METATYPE_EXT WHERE META_TYPE_UUID LIKE 'RCC-%'");
    }

    /** Sends a transferable over a TRCP connection of its own and gives back what the other end reads. */
    private static Transferable sentAndReceived(Transferable sent) throws Exception
    {
        File dir = Files.createTempDirectory("trcp").toFile();
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        TRCP sender = new TRCP(InetAddress.getByName("127.0.0.1"), listener.getLocalPort(), dir, "test");
        TRCP receiver = new TRCP(listener.accept(), dir, "test");
        listener.close();
        sender.sendTransferable(sent);
        sender.flush();
        Transferable received = receiver.receiveTransferable(dir);
        sender.disconnect();
        receiver.disconnect();
        return received;
    }

    @Test
    public void anOutputMemberInSecureModeIsReceivedInSecureMode() throws Exception
    {
        OutputCollectionMemberInfo member = new OutputCollectionMemberInfo(new Identifier("RCC-OM3"), new Identifier("RCC-DOC"), "totals.csv", new Identifier("RCC-MT-PNG"));
        member.setSecureMode(true);
        assertTrue(((OutputCollectionMemberInfo) sentAndReceived(member)).getSecureMode());
    }

    @Test
    public void aListOfScheduledJobsIsReceivedWithThePageItWasSentFor() throws Exception
    {
        PageInfo page = new PageInfo();
        page.setPageNumber(3);
        page.setPageSize(20);
        page.setSortCriteria(2);
        ListMiniJobsCommand command = new ListMiniJobsCommand();
        command.setPageInfo(page);
        PageInfo received = ((ListMiniJobsCommand) sentAndReceived(command)).getPageInfo();
        assertEquals("3 20 2", received.getPageNumber() + " " + received.getPageSize() + " " + received.getSortCriteria());
    }

    @Test
    public void aBrioQueryOutputCollectionToBeViewedInTheThinClientIsReceivedSo() throws Exception
    {
        MetaType type = ((ControlledContainer) user.submit(new GetContainerCommand("RCC-DOC"))).getMetaType();
        CreateBrioQueryOutputCollectionCommand command = new CreateBrioQueryOutputCollectionCommand("RCC output", type, new QueryDBConnectivityList());
        command.setThinClientView(true);
        assertTrue(((CreateBrioQueryOutputCollectionCommand) sentAndReceived(command)).getThinClientView());
    }

    @Test
    public void aProgramCommandIsReceivedWithTheOutputLifeSpanAndAutoDeleteItWasSentWith() throws Exception
    {
        MetaType type = ((ControlledContainer) user.submit(new GetContainerCommand("RCC-DOC"))).getMetaType();
        File source = Files.createTempFile("rcc", ".bqy").toFile();
        Files.write(source.toPath(), "Sales query".getBytes("UTF-8"));
        Transferable received = sentAndReceived(new CreateProgramCommand("RCC program", new Product(ProductDef.BRIO_QUERY_PRODUCT, "BrioQuery", null, "BQY jobs"),
            type, source, 0, 7, true));
        // the command has no getters for them; execute hands them to the program's first version
        Field lifeSpan = CreateProgramCommand.class.getDeclaredField("m_outputLifeSpan");
        Field autoDelete = CreateProgramCommand.class.getDeclaredField("m_outputAutoDelete");
        lifeSpan.setAccessible(true);
        autoDelete.setAccessible(true);
        assertEquals(7, lifeSpan.getInt(received));
        assertTrue(autoDelete.getBoolean(received));
        source.delete();
    }

    @Test
    public void aDocumentCopiedIntoAFolderIsListedThereUnderItsNameAndAMissingOneIsReported() throws Exception
    {
        Folder root = (Folder) user.submit(new GetContainerCommand("REPORTMART"));
        ResultVector copies = (ResultVector) user.submit(new CopyContainerCommand(new String[] {"RCC-DOC", "RCC-NONE"}, root));
        assertEquals(2, copies.size());
        CopyMiniContainer copy = (CopyMiniContainer) copies.elementAt(0);
        assertEquals(copy.getExceptionMessage(), CopyMiniContainer.STATUS_SUCCESS, copy.getStatus());
        assertEquals(CopyMiniContainer.STATUS_EXCEPTION_THROWN, ((CopyMiniContainer) copies.elementAt(1)).getStatus());

        int named = 0;
        ResultVector listed = (ResultVector) user.submit(new ListFolderCommand());
        for (int i = 0; i < listed.size(); i++)
        {
            ControlledContainer item = (ControlledContainer) listed.elementAt(i);
            // a container of the folder that does not populate is listed as null
            if (item == null)
            {
                continue;
            }
            if (item.getIdentifier().toString().equals(copy.getDestUuid()))
            {
                assertEquals("Budget 2026", item.getName());
            }
            named += item.getName().equals("Budget 2026") ? 1 : 0;
        }
        assertEquals(2, named);
        ResultInputStream data = (ResultInputStream) user.submit(new GetDataCommand(copy.getDestUuid(), 1));
        assertEquals("budget", new String(data.getBytes(), "UTF-8"));
    }

    @Test
    public void theLinksToADocumentAreGotByItsUuid() throws Exception
    {
        ResultVector links = (ResultVector) rm.submit(new GetLinksCommand("RCC-DOC"));
        assertEquals(1, links.size());
        assertEquals("Budget link", ((Link) links.elementAt(0)).getName());
        assertEquals(0, ((ResultVector) rm.submit(new GetLinksCommand("RCC-OM1"))).size());
    }

    @Test
    public void theAdministratorIsReceivedAsAGlobalAdministrator() throws Exception
    {
        User administrator = (User) user.submit(new GetUserCommand());
        assertTrue(administrator.getTransformerUserFlag());
        assertTrue(((User) sentAndReceived(administrator)).getTransformerUserFlag());
    }

    @Test
    public void aLinkIsResolvedToTheDocumentItPointsTo() throws Exception
    {
        ControlledContainer target = (ControlledContainer) rm.submit(new ResolveLinkCommand(new Identifier("RCC-LNK")));
        assertEquals("RCC-DOC", target.getIdentifier().toString());
    }

    @Test
    public void aDataContainerIsCreatedInAFolderWithTheVersionAttributesOfItsFirstVersion() throws Exception
    {
        Folder root = (Folder) user.submit(new GetContainerCommand("REPORTMART"));
        MetaType type = ((ControlledContainer) user.submit(new GetContainerCommand("RCC-DOC"))).getMetaType();
        VersionAttribute attributes = new VersionAttribute();
        attributes.addElement(new Attribute("region", "North"));
        DataContainer made = (DataContainer) user.submit(new CreateDataContainerCommand("RCC plan", "first draft", type,
            true, null, false, false, false, 0, root, null, attributes));
        // without keywords given, the words of its name and description are its keywords
        assertEquals(4, made.getKeywords().size());

        DataContainer back = (DataContainer) rm.submit(new GetContainerCommand(made.getIdentifier().toString()));
        assertEquals("REPORTMART", back.getParentFolder().toString());
        ArrayList wanted = new ArrayList();
        wanted.add("region");
        VersionAttribute stored = (VersionAttribute) rm.submit(new GetVersionAttributesCommand(back.getContainerVersion(back.getVersions()[0]), wanted));
        assertEquals("North", stored.findAttribute("region").getValue());
    }

    @Test
    public void aDataContainerCreatedToHaveExceptionsIsStoredWithThatFlag() throws Exception
    {
        Folder root = (Folder) user.submit(new GetContainerCommand("REPORTMART"));
        MetaType type = ((ControlledContainer) user.submit(new GetContainerCommand("RCC-DOC"))).getMetaType();
        DataContainer made = (DataContainer) user.submit(new CreateDataContainerCommand("RCC notes", "with exceptions", type,
            true, null, false, false, true, 0, root, null, new VersionAttribute()));
        DataContainer back = (DataContainer) rm.submit(new GetContainerCommand(made.getIdentifier().toString()));
        assertTrue(back.getCanHaveException());
    }

    @Test
    public void aThumbnailStoredOnADocumentIsReadBackWithTheMetatypeOfItsExtension() throws Exception
    {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        user.submit(new ModifyThumbnailCommand(new Identifier("RCC-DOC"), new Thumbnail("RCC PNG image", "rccpng", image)));
        Thumbnail back = (Thumbnail) rm.submit(new GetThumbnailCommand("RCC-DOC"));
        assertArrayEquals(image, back.getData());
        assertEquals("rccpng", back.getExtension());
        assertEquals("RCC PNG image", back.getMetaTypeName());
        ResultVector types = (ResultVector) rm.submit(new GetMetatypesWithThumbs());
        assertEquals(1, types.size());
        assertEquals("ID03", types.elementAt(0).toString());
    }

    @Test
    public void anOutputMemberIsFoundByNameAndItsDataIsReadAndAMemberWithoutItsFileIsReported() throws Exception
    {
        DataContainer member = (DataContainer) rm.submit(new GetOutputCollectionMemberCommand("RCC totals", null));
        assertEquals("RCC-OM1", member.getIdentifier().toString());
        ResultInputStream data = (ResultInputStream) rm.submit(new GetOutputMemberDataCommand("RCC-OM1"));
        InputStream in = data.getStream();
        assertEquals("a,b\n1,2\n", new String(in.readAllBytes(), "UTF-8"));
        in.close();
        try
        {
            rm.submit(new GetOutputMemberDataCommand("RCC-OM2"));
            fail("a member without its file was read");
        }
        catch (RepositoryFileNotFoundException expected)
        {
        }
    }

    @Test
    public void rawDataAskedForWithoutATransformerFileIsRefusedToTheCaller() throws Exception
    {
        System.clearProperty("transformer_file");
        try
        {
            rm.submit(new GetRawDataByIDCommand(new Identifier("RCC-DOC")));
            fail("raw data was read without a transformer_file");
        }
        catch (TransformerException expected)
        {
            assertEquals("Error: transformer_file property must be set", expected.getMessage());
        }
    }

    @Test
    public void aSecureSQROutputOfAMissingOutputCollectionIsRefusedByTheJobFactory() throws Exception
    {
        STSJobFactory jf = new STSJobFactory("JobFactory1", "pwJF1", InetAddress.getByName("127.0.0.1"), 1496, null);
        try
        {
            jf.submit(new GenerateSecureSQROutputCommand(new Identifier("RCC-NONE"), 0));
            fail("a secure output was made of no output collection");
        }
        catch (TransformerException expected)
        {
            assertEquals("exception running secure SQR", expected.getMessage());
        }
    }
}
