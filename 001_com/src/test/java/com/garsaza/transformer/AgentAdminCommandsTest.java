package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.scheduling.CountJobParametersCommand;
import com.garsaza.transformer.scheduling.CountScheduledJobsCommand;
import com.garsaza.transformer.scheduling.CreateScheduleInternalCommand;
import com.garsaza.transformer.scheduling.DeleteRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.GetRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.ListJobParametersCommand;
import com.garsaza.transformer.scheduling.ListScheduledJobsCommand;
import com.garsaza.transformer.scheduling.RecurringTimeEvent;
import com.garsaza.transformer.scheduling.ScheduledJob;
import com.garsaza.transformer.scheduling.ScheduledTaskCache;
import com.garsaza.transformer.storage.SQLProperty;
import com.garsaza.transformer.storage.SQLResourcesTest;
import com.garsaza.transformer.utils.ResultList;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.system.ServerStartTest;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The cache, privileged-get and scheduling commands sent to the agents of the started server as
 * an agent (config.dat's passwords), behind the licence check, on rows of this test's own
 * (removed afterwards): documents and a folder at the repository agent, a job scheduled on an
 * absolute time event at the event server. The commands that need a user (an internal schedule,
 * an owner changed everywhere) go in the administrator's session at the service broker. Needs the
 * MariaDB database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class AgentAdminCommandsTest
{
    private static STSRepositoryAgent rm;
    private static STSNameServer ns;
    private static MultiTypeServerAgent es;
    /** The administrator's session at the service broker, for the commands that need a user. */
    private static ServiceBroker sb;

    private static final ResourceBundle SQL = ResourceBundle.getBundle("com.garsaza.transformer.storage.SQLResources");
    private static final String TASK = "RCA-TASK";
    private static final String ATE = "RCA-ATE";

    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    @BeforeClass
    public static void startServer() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        tidy(c);
        insert(c, "RCA-DOC", "Cached", "com.garsaza.transformer.DataContainer", "REPORTMART");
        insert(c, "RCA-CUT", "RCA Smart cut", "com.garsaza.transformer.DataContainer", "REPORTMART");
        insert(c, "RCA-F", "RCA Folder", "com.garsaza.transformer.Folder", "REPORTMART");
        c.createStatement().executeUpdate("INSERT INTO V8_FOLDER (CONTAINER_UUID, VERSION_NUMBER, FOLDER_FULL_PATH) VALUES ('RCA-F', 1, '/RCA Folder')");
        insert(c, "RCA-F1", "Plan", "com.garsaza.transformer.DataContainer", "RCA-F");
        insert(c, "RCA-F2", "Plan", "com.garsaza.transformer.DataContainer", "RCA-F");
        insert(c, "RCA-F3", "Budget", "com.garsaza.transformer.DataContainer", "RCA-F");
        insert(c, "RCA-JOB", "Sales job", "com.garsaza.transformer.SQRProgram", "REPORTMART");
        insert(c, "RCA-OWN1", "Owned", "com.garsaza.transformer.DataContainer", "REPORTMART");
        insert(c, "RCA-OWN2", "Owned", "com.garsaza.transformer.DataContainer", "REPORTMART");
        c.createStatement().executeUpdate("UPDATE V8_CONTAINER SET USER_NAME = 'RCA-OLD' WHERE CONTAINER_UUID LIKE 'RCA-OWN%'");
        c.createStatement().executeUpdate("INSERT INTO V8_SERVLET (SERVLET_UUID, NAME, HOSTNAME, PORT, DESCRIPTION, ROOT) VALUES ('RCA-SERVLET', 'Cached servlet', 'localhost', 8080, 'test', '/')");
        // a job scheduled on an absolute time event of tomorrow, so the scheduler leaves it
        Timestamp now = new Timestamp(System.currentTimeMillis());
        Timestamp tomorrow = new Timestamp(now.getTime() + 86400000L);
        Integer zero = Integer.valueOf(0);
        update(c, "scheduler.CreateAbsTimeEvent", new Object[] {ATE, "RCA-OWNER", zero, "Tomorrow", tomorrow, "foobar", zero, now});
        update(c, "scheduler.CreateTask", new Object[] {TASK, "RCA-OWNER", "Sales", zero, zero, "test", "foobar", Integer.valueOf(1)});
        update(c, "scheduler.CreateJobDefinition", new Object[] {TASK, "RCA-JOBDEF", "Sales", "test", "RCA-JOB"});
        c.createStatement().executeUpdate("INSERT INTO V8_JOBINPUTVALUES (TASKUUID, JOBDEF_UUID, SEQUENCE_NUMBER, VALUE, VALUE_TYPE) VALUES ('RCA-TASK', 'RCA-JOBDEF', 0, 'North', 'STRING')");
        update(c, "distrib.CreateDistMsg", new Object[] {"RCA-MSG", "Sales", zero});
        update(c, "scheduler.CreateScheduledTask", new Object[] {"RCA-SCHED", TASK, "RCA-MSG", null, ATE, null, "RCA-OWNER",
            "Sales tomorrow", zero, zero, zero, "Not yet run", "test", zero, null, null, "RCA-OWNER", "foobar", null, null,
            "REPORTMART", zero, zero, zero, now, "administrator"});
        c.close();

        System.setProperty("delay", "1");
        ServerStartTest.startBehindTheCheck(ServerStartTest.home());
        InetAddress local = InetAddress.getByName("127.0.0.1");
        rm = new STSRepositoryAgent("Repository1", "pwRM1", local, 1495, null);
        es = new STSMultiTypeServerAgent("EventServer1", "pwES1", local, 1493, null);
        ns = new STSNameServer("Repository1", "pwRM1", local, 1498, null);
        sb = new ServiceBroker("administrator", "administrator", local, 1497, "AdminTool", null);
    }

    @AfterClass
    public static void removeRows() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        tidy(c);
        c.close();
    }

    /** A container in the rows that ContainerCache reads: its version, and its data or folder row. */
    private static void insert(Connection c, String id, String name, String classname, String parent) throws Exception
    {
        c.createStatement().executeUpdate("INSERT INTO V8_CONTAINER (CONTAINER_UUID, NAME, SUPERCLASS, CLASSNAME, GROUP_NAME, USER_NAME, META_TYPE_UUID, PARENT_FOLDER_UUID, CREATION_DATE, LAST_MODIFIED_DATE, BROWSABLE, AUTO_DELETE, CASCADE_DELETE, DELETED, USER_ATTR_FLAG, PUB_RATING, IS_INLINED, CAN_HAVE_EXCEPT)"
            + " VALUES ('" + id + "', '" + name + "', '" + classname + "', '" + classname + "', 'BRIOPORTAL', 'administrator', 'ID03', '" + parent + "', NOW(3), NOW(3), 1, 0, 0, 0, 0, 0, 0, 0)");
        c.createStatement().executeUpdate("INSERT INTO V8_CONT_VERSION (CONTAINER_UUID, VERSION_NUMBER, CREATION_DATE, LAST_MODIFIED_DATE, USER_NAME, FILE_SIZE, PUB_RATING, HAS_EXCEPTION)"
            + " VALUES ('" + id + "', 1, NOW(3), NOW(3), 'administrator', 0, 0, 0)");
        if (classname.endsWith("DataContainer"))
        {
            c.createStatement().executeUpdate("INSERT INTO V8_DATA_CONTAINER (CONTAINER_UUID, VERSION_NUMBER, EXTENDED_URL, FILE_SYSTEM_URL, IS_ZIPPED) VALUES ('" + id + "', 1, 0, '" + id + ".1', 0)");
        }
    }

    private static void update(Connection c, String key, Object[] values) throws Exception
    {
        PreparedStatement ps = c.prepareStatement(((SQLProperty) SQL.getObject(key)).getStatement());
        for (int i = 0; i < values.length; i++)
            ps.setObject(i + 1, values[i]);
        ps.executeUpdate();
        ps.close();
    }

    private static void tidy(Connection c) throws Exception
    {
        String[] tables = {"V8_CONTAINER", "V8_CONT_VERSION", "V8_DATA_CONTAINER", "V8_FOLDER"};
        for (int i = 0; i < tables.length; i++)
        {
            c.createStatement().executeUpdate("DELETE FROM " + tables[i] + " WHERE CONTAINER_UUID LIKE 'RCA-%'");
        }
        c.createStatement().executeUpdate("DELETE FROM V8_SERVLET WHERE SERVLET_UUID LIKE 'RCA-%'");
        // the internal schedule's distribution message has an identifier of its own
        c.createStatement().executeUpdate("DELETE FROM V8_DISTMESSAGE WHERE DISTMSGUUID IN (SELECT DISTMSGUUID FROM V8_SCHEDULEDTASK WHERE TASKUUID LIKE 'RCA-%')");
        c.createStatement().executeUpdate("DELETE FROM V8_SCHEDULEDTASK WHERE TASKUUID LIKE 'RCA-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_DISTMESSAGE WHERE DISTMSGUUID LIKE 'RCA-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_JOBDEFINITION WHERE TASKUUID LIKE 'RCA-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_JOBINPUTVALUES WHERE TASKUUID LIKE 'RCA-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_TASK WHERE TASKUUID LIKE 'RCA-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_ABSTIMEEVENT WHERE EVENT_UUID LIKE 'RCA-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_RECURTIMEEVENT WHERE EVENT_UUID LIKE 'RCA-%'");
    }

    private static void rename(String id, String name) throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        c.createStatement().executeUpdate("UPDATE V8_CONTAINER SET NAME = '" + name + "' WHERE CONTAINER_UUID = '" + id + "'");
        c.createStatement().executeUpdate("UPDATE V8_SERVLET SET NAME = '" + name + "' WHERE SERVLET_UUID = '" + id + "'");
        c.close();
    }

    /** The name of the test's servlet in the name server's list of servlets. */
    private static String servlet() throws Exception
    {
        ResultVector servlets = (ResultVector) ns.submit(new ListWebsqribeServletsCommand());
        for (int i = 0; i < servlets.size(); i++)
        {
            WebsqribeServlet servlet = (WebsqribeServlet) servlets.elementAt(i);
            if (servlet.getIdentifier().toString().equals("RCA-SERVLET"))
                return servlet.getName();
        }
        return null;
    }

    private static String name(String id) throws Exception
    {
        return ((ControlledContainer) rm.submit(new GetContainerCommand(id))).getName();
    }

    @Test
    public void theContainerCacheKeepsAnOldNameUntilItsItemOrTheWholeCacheIsInvalidated() throws Exception
    {
        assertEquals("Cached", name("RCA-DOC"));
        rename("RCA-DOC", "Renamed");
        assertEquals("Cached", name("RCA-DOC"));
        // another item of the cache leaves it as it is
        rm.submit(new InvalidateCacheItemsCommand(InvalidationHelper.CONTAINER_CACHE, "RCA-CUT"));
        assertEquals("Cached", name("RCA-DOC"));
        rm.submit(new InvalidateCacheItemsCommand(InvalidationHelper.CONTAINER_CACHE, "RCA-DOC"));
        assertEquals("Renamed", name("RCA-DOC"));

        rename("RCA-DOC", "Renamed again");
        // a code of another cache leaves the container cache as it is
        rm.submit(new InvalidateCacheCommand(InvalidationHelper.FOLDER_CACHE));
        assertEquals("Renamed", name("RCA-DOC"));
        // through the service broker, as ChangeOwnerEverywhereCommand sends it
        InvalidateAllCachesCommand all = new InvalidateAllCachesCommand();
        all.setBroadcast(true);
        new STSServiceBroker("ServiceBroker1", "pwSB1", InetAddress.getByName("127.0.0.1"), 1497, null).submit(all);
        assertEquals("Renamed again", name("RCA-DOC"));
    }

    @Test
    public void theServletCacheOfTheNameServerIsInvalidatedByItsCodeOnly() throws Exception
    {
        assertEquals("Cached servlet", servlet());
        rename("RCA-SERVLET", "Renamed servlet");
        // the other caches of the name server leave it as it is
        InvalidateSBCachesCommand others = new InvalidateSBCachesCommand();
        others.addCacheType(InvalidationHelper.HOST_CACHE);
        others.addCacheType(InvalidationHelper.PRODUCT_CACHE);
        ns.submit(others);
        assertEquals("Cached servlet", servlet());
        ns.submit(new InvalidateSBCachesCommand().addCacheClass(WebsqribeServlet.class));
        assertEquals("Renamed servlet", servlet());
    }

    @Test
    public void aContainerIsGotByItsUuidAndByItsSmartCutAndAnUnknownUuidIsRefused() throws Exception
    {
        assertEquals("RCA Smart cut", ((ControlledContainer) rm.submit(new PrivGetContainerCommand("RCA-CUT"))).getName());
        ResultVector found = (ResultVector) rm.submit(new PrivGetContainerBySmartCutCommand("/RCA Smart cut", null));
        assertEquals(1, found.size());
        assertEquals("RCA-CUT", ((ControlledContainer) found.elementAt(0)).getIdentifier().toString());
        try
        {
            rm.submit(new PrivGetContainerCommand("RCA-NONE"));
            fail("a container that is not there was got");
        }
        catch (ContainerNotFoundException expected)
        {
        }
    }

    @Test
    public void theIdentifiersOfAFolderComeOncePerNameWithTheirDuplicateFlagAndTheFolderIsDeletedWithThem() throws Exception
    {
        FolderInf folder = (FolderInf) rm.submit(new GetContainerCommand("RCA-F"));
        ResultVector ids = (ResultVector) rm.submit(new QueryIdentifiersCommand(new UUIDQuery(), folder));
        assertEquals(2, ids.size());
        for (int i = 0; i < ids.size(); i++)
        {
            ResultList row = (ResultList) ids.elementAt(i);
            String id = row.firstElement().toString();
            boolean duplicate = ((BooleanTransferable) row.elementAt(1)).booleanValue();
            assertEquals(id, !id.equals("RCA-F3"), duplicate);
        }

        UUIDVector folders = new UUIDVector();
        folders.addElement("RCA-F");
        rm.submit(new DeleteContainersByUuidsCommand(folders));
        try
        {
            rm.submit(new GetContainerCommand("RCA-F3"));
            fail("a document of the deleted folder was found");
        }
        catch (ContainerNotFoundException expected)
        {
        }
    }

    @Test
    public void aRecurringEventIsDeletedWithItsScheduleWhichLeavesTheSchedulersCache() throws Exception
    {
        // a job scheduled on a recurring event on hold, read into the scheduler's cache once it runs
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        Timestamp now = new Timestamp(System.currentTimeMillis());
        Integer zero = Integer.valueOf(0);
        update(c, "sched.CreateRecurringTimeEvent", new Object[] {"RCA-RTE", "RCA-OWNER", Integer.valueOf(1), "test", "Daily", now, now,
            now, "foobar", null, null, null, null, zero, zero, Integer.valueOf(1)});
        update(c, "distrib.CreateDistMsg", new Object[] {"RCA-RMSG", "Sales", zero});
        update(c, "scheduler.CreateScheduledTask", new Object[] {"RCA-RSCHED", TASK, "RCA-RMSG", "RCA-RTE", null, null, "RCA-OWNER",
            "Sales daily", zero, zero, zero, "Not yet run", "test", zero, null, null, "RCA-OWNER", "foobar", null, null,
            "REPORTMART", zero, zero, zero, now, "administrator"});
        c.close();
        JobRunTest.defaultCalendar();
        Identifier schedule = new Identifier("RCA-RSCHED");
        assertNotNull(ScheduledTaskCache.get(schedule));

        sb.submit(new DeleteRecurringTimeEventCommand((RecurringTimeEvent) sb.submit(new GetRecurringTimeEventCommand("RCA-RTE"))));
        assertNull(ScheduledTaskCache.get(schedule));
    }

    @Test
    public void aScheduledJobIsListedAndCountedAndAnInternalScheduleIsStoredWithItsJobTypeOnly() throws Exception
    {
        ListScheduledJobsCommand list = new ListScheduledJobsCommand();
        list.setPageFilter(new PageFilterDTO());
        ResultVector jobs = (ResultVector) es.submit(list);
        assertEquals(1, jobs.size());
        ScheduledJob job = (ScheduledJob) jobs.elementAt(0);
        assertEquals("Sales job", job.getJobName());
        assertEquals("Sales tomorrow", job.getScheduleName());
        CountScheduledJobsCommand count = new CountScheduledJobsCommand();
        count.setPageFilter(new PageFilterDTO());
        assertEquals("1", es.submit(count).toString());

        // the job's parameters are listed only for a user who may read the task and the job: an
        // agent has no user, so none of them is listed or counted
        ListJobParametersCommand parameters = new ListJobParametersCommand();
        parameters.setPageFilter(new PageFilterDTO());
        assertEquals(0, ((ResultVector) es.submit(parameters)).size());
        CountJobParametersCommand parameterCount = new CountJobParametersCommand();
        parameterCount.setPageFilter(new PageFilterDTO());
        assertEquals("0", es.submit(parameterCount).toString());

        // a background job of the task, run at once (no event), in the administrator's name
        Identifier made = (Identifier) sb.submit(new CreateScheduleInternalCommand(new Identifier(TASK), CreateScheduleInternalCommand.BACKGROUND));
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PreparedStatement ps = c.prepareStatement("SELECT JOB_TYPE, TASKUUID, EVENT_UUID, OWNER_LOGIN FROM V8_SCHEDULEDTASK WHERE SCHEDTASK_UUID = ?");
        ps.setString(1, made.toString());
        ResultSet rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
        assertEquals(TASK, rs.getString(2));
        assertEquals(null, rs.getString(3));
        assertEquals("Administrator", rs.getString(4));
        // on the event, run by the scheduler: a background job too
        made = (Identifier) sb.submit(new CreateScheduleInternalCommand(new Identifier(TASK), new Identifier(ATE)));
        ps.setString(1, made.toString());
        rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
        assertEquals(ATE, rs.getString(3));
        c.close();
    }

    @Test
    public void theOwnerOfTheTestsContainersIsChangedEverywhereAndTheCachesAreCleared() throws Exception
    {
        assertEquals("RCA-OLD", ((ControlledContainer) rm.submit(new GetContainerCommand("RCA-OWN1"))).getOwner());
        Uuid admin = AuthenticationConst.ADMINISTRATOR_UUID;
        sb.submit(new ChangeOwnerEverywhereCommand(new Uuid("RCA-OLD"), admin));
        // the cached container comes back with its new owner
        assertEquals(admin.toString(), ((ControlledContainer) rm.submit(new GetContainerCommand("RCA-OWN1"))).getOwner());
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        ResultSet rs = c.createStatement().executeQuery("SELECT USER_NAME, OWNER_LOGIN FROM V8_CONTAINER WHERE CONTAINER_UUID LIKE 'RCA-OWN%'");
        for (int i = 0; i < 2; i++)
        {
            assertTrue(rs.next());
            assertEquals(admin.toString(), rs.getString(1));
            assertEquals("Administrator", rs.getString(2));
        }
        c.close();
    }
}
