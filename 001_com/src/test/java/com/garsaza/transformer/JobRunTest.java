package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.sqr.RunSQRSPF;
import com.garsaza.transformer.scheduling.CalendarObjectFactory;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.storage.SQLResourcesTest;
import com.prilenor.one.client.Client;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.bqservice.idl.IBQService;
import com.prilenor.one.services.bqservice.idl.IBQServiceHelper;
import com.prilenor.one.services.bqservice.proxy.BQServiceProxy;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.publisher.BQYJobModel;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.proxy.BQYJobProxy;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.ORB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

import standin.reportserver.ReportServerServant;

/**
 * Jobs run through the job factory of the started server, behind the licence check, as the
 * administrator signed in at the service broker and the job factory (the console's Job Factory
 * menu): an SQR program published and run with the SQR engine stand-in of stubs/; a BQY job
 * published through the publisher and run at the job factory, which reaches the report server's
 * stand-in through the GSM. Needs the MariaDB database of .ci/run, the ports 1800, 1801 and
 * 1493-1498, and the stubs' classes.
 */
public class JobRunTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    private static ServiceBroker sb;
    private static SQRJobFactory jf;
    private static ReportServerServant reportServer;

    @BeforeClass
    public static void startServer() throws Exception
    {
        startWithTheSQREngine();
        InetAddress local = InetAddress.getByName("127.0.0.1");
        sb = new ServiceBroker("administrator", "administrator", local, 1497, "AdminTool", null);
        jf = new SQRJobFactory("administrator", "administrator", local, 1496, "AdminTool", null);
        reportServer = reportServer();
    }

    /**
     * The seed rows again (deleting an SQR engine, as the name server's tests do, deletes the
     * subservices of its engine type), the SQR engine stand-in of sqrEngine, then the server
     * started behind the licence check.
     */
    public static void startWithTheSQREngine() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        c.close();
        sqrEngine();
        System.setProperty("delay", "1");
        ServerStartTest.startBehindTheCheck(ServerStartTest.home());
    }

    /**
     * The report server's stand-in, served by an ORB of its own and registered with the GSM as
     * the report server registers itself: a service of type BRIO_QUERY_SERVICE whose clients use
     * BQServiceProxy, reached through a second ORB (so every call crosses GIOP).
     */
    static ReportServerServant reportServer() throws Exception
    {
        Properties orbs = new Properties();
        orbs.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        orbs.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
        ORB orb = ORB.init(new String[0], orbs);
        ReportServerServant servant = new ReportServerServant();
        String ior = orb.object_to_string(ReportServerServant.activate(orb, servant));
        IBQService service = IBQServiceHelper.narrow(ORB.init(new String[0], orbs).string_to_object(ior));
        BusinessServiceInfo info = new BusinessServiceInfo(new FederatedNameImpl(new Uuid(true),
            ResourceTypeUuidListDef.BRIO_QUERY_SERVICE, Uuid.NULL_UUID, "", "/ReportServer"));
        info.setProxyClassName(BQServiceProxy.class.getName());
        Client system = LSMFinder.getLSM().getClient();
        ServiceRegInfo registration = new ServiceRegInfo(info, null, new BQServiceProxy(system, service), ServerConfig.getGSMContextID());
        LSMStartupServices.getLSMImpl().getDeployInterface().add(new ServiceRegInfo[] {registration}, null);
        return servant;
    }

    /**
     * The SQR engine stand-in of stubs/ as this host's SQR instance (its SQRDIR and executable
     * path, which the job factory reads at its start): its launchers in a folder of their own,
     * beside the stubs' classes that they run.
     */
    public static void sqrEngine() throws Exception
    {
        File dir = Files.createTempDirectory("sqr").toFile();
        String[] launchers = {"sqr", "sqrp"};
        for (int i = 0; i < launchers.length; i++)
            Files.copy(new File("../stubs/src/main/sqr", launchers[i]).toPath(), new File(dir, launchers[i]).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        Files.createSymbolicLink(new File(dir, "one-stubs.jar").toPath(), new File("../stubs/target/classes").getCanonicalFile().toPath());
        removeSQREngine();
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PreparedStatement ps = c.prepareStatement("INSERT INTO V8_SQR_INSTANCE (SQR_INSTANCE_UUID, HOST_UUID, SQRDIR, SQRPATH, OS_USERNAME, OS_GROUPNAME) VALUES ('SQRI1', 'HOST1', ?, ?, 'sqr', 'sqr')");
        ps.setString(1, dir.getPath());
        ps.setString(2, dir.getPath());
        ps.executeUpdate();
        c.createStatement().executeUpdate("INSERT INTO V8_SQRINST_PROD (SQR_INSTANCE_UUID, PRODUCT_UUID) VALUES ('SQRI1', 'PLAT1ENG1')");
        c.close();
    }

    /** The SQR instance of sqrEngine taken away again (the name server's tests keep one per host and type). */
    @AfterClass
    public static void removeSQREngine() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        c.createStatement().executeUpdate("DELETE FROM V8_SQR_INSTANCE WHERE SQR_INSTANCE_UUID = 'SQRI1'");
        c.createStatement().executeUpdate("DELETE FROM V8_SQRINST_PROD WHERE SQR_INSTANCE_UUID = 'SQRI1'");
        c.close();
    }

    @Test
    public void anSQRProgramIsPublishedAndRunAndItsOutputIsStored() throws Exception
    {
        SQRProgram program = sqrProgram(sb, "Sales report", "begin-report\nprint 'Sales' (1,1)\nend-report\n", "sales.sqr");
        // its first version run at the job factory
        SQRProgramVersion version = (SQRProgramVersion) program.getContainerVersion(program.getVersions()[0]);
        MiniSQRProgramOutput output = (MiniSQRProgramOutput) jf.submit(new RunSQRProgramCommand(version));

        assertEquals("Output from Sales report", output.getName());
        // the engine's log and the SPF collection of its kept output
        assertEquals(1, output.getDataContainers().size());
        assertEquals(1, output.getVersionedSPFFileCollections().size());
        // the output collection is stored for the program's version
        assertEquals(program.getIdentifier().toString() + " 1",
            stored("SELECT PRO_CONTAINER_UUID, PRO_VERSION_NUMBER FROM V8_SQRPROGOUT WHERE CONTAINER_UUID = ?", output.getIdentifier().toString()));
        // listed in the current folder, and fetched by its uuid
        ResultVector listed = (ResultVector) sb.submit(new ListFolderCommand());
        List names = new ArrayList();
        for (int i = 0; i < listed.size(); i++)
            names.add(((ControlledContainer) listed.elementAt(i)).getName());
        assertTrue(names.toString(), names.contains("Output from Sales report"));
        SQRProgramOutput stored = (SQRProgramOutput) sb.submit(new GetContainerCommand(output.getIdentifier().toString()));
        assertEquals(program.getIdentifier(), stored.getParentVersion().getIdentifier());
        assertEquals("sqr.log text/logfile", stored("SELECT C.NAME, M.NAME FROM V8_CONTAINER C, V8_METATYPE M WHERE C.META_TYPE_UUID = M.META_TYPE_UUID AND C.CONTAINER_UUID = ?",
            ((MiniContainer) ((MiniDataContainerVersion) output.getDataContainers().elementAt(0)).getVersionable()).getIdentifier().toString()));
    }

    @Test
    public void anSQRProgramVersionWithMoreOutputsThanTheLimitKeepsItsNewestOutput() throws Exception
    {
        MiniSQRProgramVersion version = new MiniSQRProgramVersion();
        String[] names = {"OUT-MONDAY", "OUT-TUESDAY"};
        for (int i = 0; i < names.length; i++)
        {
            MiniSQRProgramOutput output = new MiniSQRProgramOutput();
            output.setIdentifier(new Identifier(names[i]));
            output.setLastModifiedDate(new Date(1000L * (i + 1)));
            version.addJobOutput(output);
        }
        // one job run kept: the newer output, though the older one was stored first
        version.pruneJobRuns(1);
        assertEquals(1, version.getJobOutputs().size());
        assertEquals("OUT-TUESDAY", version.getJobOutputs().elementAt(0).getIdentifier().toString());
    }

    @Test
    public void aBQYJobIsPublishedAndRunThroughTheReportServer() throws Exception
    {
        defaultCalendar();
        PublisherService publisher = RepositoryJobsTest.publisher();
        BQYJobModel model = (BQYJobModel) publisher.getModelByUuid(PublisherConst.BQYJOB_MODEL, PublisherConst.CURRENT_VERSION);
        model.setName("Sales query");
        model.setDescription("Sales query");
        model.setData("Sales query document".getBytes());
        model.setClientFileName("sales.bqy");
        model.setObjectType(new Uuid(MetaTypeDef.BRIO_QUERY_JOB.toString()));
        Uuid id = publisher.publish(model);

        // run as the console's Run BQY Job does: the job factory opens the job's document at the
        // report server, runs its script there and stores the output collection
        BQYJobProxy job = (BQYJobProxy) publisher.getPortalBrowser().getObjectByUuid(id, PrefetchAdvice.FULL);
        Uuid output = job.executePregeneration().getIdentifier();
        assertEquals("Output from Sales query BrioQueryOutputCollection", stored("SELECT C.NAME, M.NAME FROM V8_CONTAINER C, V8_METATYPE M WHERE C.META_TYPE_UUID = M.META_TYPE_UUID AND C.CONTAINER_UUID = ?", output.toString()));
        // the document the job opened at the report server is closed again
        assertEquals(0, reportServer.openCount());
    }

    @Test
    public void anSQRProgramFromAFileThatIsNotThereIsRefused() throws Exception
    {
        try
        {
            new CreateSQRProgramCommand("Missing report", new SQRSubService(new Identifier("SS1"), null, null, null), new File("no-such-program.sqr"));
            fail("a program was made from a file that is not there");
        }
        catch (BadParameterException expected)
        {
        }
    }

    @Test
    public void aVariableOfTheSQRRunKeepsTheQuotesInItsValue() throws Exception
    {
        File dir = Files.createTempDirectory("script").toFile();
        Map env = new HashMap();
        env.put("BRIO_HOME", dir.getPath());
        env.put("SQRDIR", dir.getPath());
        env.put("TITLE", "Sales \"East\" & West");
        // the script that the job factory writes for an SQR run, run as it runs it
        File script = SQRJobFactoryConfig.createScript(dir.getPath(), env, "printf %s \"$TITLE\"", null, null);
        Process run = new ProcessBuilder("sh", script.getPath()).redirectErrorStream(true).start();
        assertEquals("Sales \"East\" & West", new String(run.getInputStream().readAllBytes()));
    }

    @Test(timeout = 30000)
    public void anSPFPrintWhoseEngineWritesMuchToItsOutputEnds() throws Exception
    {
        File dir = Files.createTempDirectory("spf").toFile();
        Map env = new HashMap();
        env.put("BRIO_HOME", dir.getPath());
        env.put("SQRDIR", dir.getPath());
        // the print script as the job factory writes it, its engine writing a long listing
        File script = SQRJobFactoryConfig.createScript(dir.getPath(), env, "seq 1 100000", null, null);
        // run as RunSQRSPFCommand runs it: it returns once the script ends and leaves no error file
        RunSQRSPF.execCommand(script.getPath(), new File(dir, "sqr.err"));
    }

    @Test
    public void aSecureRunWhoseSecurityFileIsNotThereFails() throws Exception
    {
        // a secure run reads who may see each SPFLet from this file before it unpacks them
        try {
            new SPFSecurityFileParser(new File(System.getProperty("java.io.tmpdir"), "no-such-spflets.xml").getPath());
            fail("a missing security file was taken as empty");
        } catch (Exception e) {
        }
    }

    /**
     * An SQR program published from its source under the seeded SQR subservice (engine ENG1, data
     * source DS1), fetched back with its subservice.
     */
    public static SQRProgram sqrProgram(ServiceBroker sb, String name, String source, String clientFile) throws Exception
    {
        SQRSubService subservice = new SQRSubService(new Identifier("SS1"), null, null, null);
        SQRProgram program = (SQRProgram) sb.submit(new CreateSQRProgramCommand(name, subservice, source.getBytes(), clientFile));
        return (SQRProgram) sb.submit(new GetContainerCommand(program.getIdentifier().toString()));
    }

    /**
     * Waits for the default calendar, which a BQY job or document takes and the event server
     * caches when its scheduler starts (30 s after the event server).
     */
    static void defaultCalendar() throws Exception
    {
        for (int i = 0; i < 120 && CalendarObjectFactory.getCustomCalendarByID(CustomCalendar.DEFAULT_CALENDAR_UUID) == null; i++)
            Thread.sleep(500);
    }

    /** The two columns of the one row that the query with this one value finds. */
    static String stored(String sql, String value) throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, value);
        ResultSet rs = ps.executeQuery();
        String found = rs.next() ? rs.getString(1) + " " + rs.getString(2) : null;
        c.close();
        return found;
    }
}
