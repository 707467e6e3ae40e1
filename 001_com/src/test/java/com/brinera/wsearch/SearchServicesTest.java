package com.brinera.wsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.connector.RepositoryAuthorizationAgent;
import com.brinera.wsearch.indexing.service.SearchIndexingService;
import com.brinera.wsearch.indexing.service.SearchIndexingServiceConst;
import com.brinera.wsearch.indexing.service.proxy.SearchIndexingServiceProxy;
import com.brinera.wsearch.keywords.document.DocumentParser;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.monitor.service.impl.SearchMonitoringServiceImpl;
import com.brinera.wsearch.monitor.source.RepositoryMonitor;
import com.brinera.wsearch.query.SearchQuery;
import com.brinera.wsearch.query.SearchResult;
import com.brinera.wsearch.util.ObjectUtil;
import com.garsaza.transformer.RepositoryJobsTest;
import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.junit.runners.MethodSorters;

/**
 * The search services from the server's start behind the licence check (the shipped server.xml in
 * a copy, with the server's home as HYPERION_HOME: its parsers jar and search-config.xml). The
 * monitor comes up with the server; the indexing and keyword provider entries are on hold, so they
 * are started in the running server as the server starts an entry whose runtype is start. The
 * tests run in name order, so that ResetIndex resets the index that holds the documents found
 * before. Needs the MariaDB database of .ci/run, the ports 1800 and 1801, and Xvfb for
 * ResetIndex's password dialog.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchServicesTest {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";
    static final String STAMP = Long.toString(System.currentTimeMillis(), 36);
    static final String SOURCE = DocumentParser.SOURCE_TYPE_REPOSITORY;

    @ClassRule
    public static Timeout limit = Timeout.seconds(400);

    static SearchMonitoringServiceImpl monitor;
    static Client user;

    @BeforeClass
    public static void startServer() throws Exception {
        File etc = ServerStartTest.home();
        File home = etc.getParentFile();
        // the monitor's home: the parsers jar and the search configuration of config/
        Path config = new File("src/main/resources/config").toPath();
        try (Stream<Path> files = Files.walk(config.resolve("common"))) {
            for (Iterator i = files.iterator(); i.hasNext();) {
                Path from = (Path) i.next();
                Path to = home.toPath().resolve(config.relativize(from));
                if (Files.isDirectory(from)) Files.createDirectories(to);
                else Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        File searchConfig = new File(home, "search-config.xml");
        Files.copy(config.resolve("search-config.xml"), searchConfig.toPath());
        System.setProperty("HYPERION_HOME", home.getAbsolutePath());
        ServerStartTest.startBehindTheCheck(etc, "file:etc/", etc.toURI().toString(),
            ">search-config.xml<", ">" + searchConfig.getAbsolutePath() + "<",
            "/tmp/one-server/wsearch/searchIndex", new File(home, "searchIndex").getAbsolutePath());
        assertTrue(Server.hasSystemStarted());

        java.lang.reflect.Field list = Server.class.getDeclaredField("serviceRegList");
        list.setAccessible(true);
        List services = (List) list.get(null);
        for (Iterator i = services.iterator(); i.hasNext();) {
            BusinessServiceInstance service = (BusinessServiceInstance) i.next();
            if (service.getServiceImpl() instanceof SearchMonitoringServiceImpl) {
                monitor = (SearchMonitoringServiceImpl) service.getServiceImpl();
            }
        }

        // the held entries, as the server starts an entry whose runtype is start: built and
        // registered (its initializeService), given the services' client, deployed at the LSM, postinit
        ServerConfig serverConfig = ((BusinessServiceInstance) services.get(0)).getServerConfig();
        ServiceInfo[] entries = serverConfig.getServices();
        Method initialize = Server.class.getDeclaredMethod("initializeService", ServiceInfo.class, ServerConfig.class);
        initialize.setAccessible(true);
        for (int i = 0; i < entries.length; i++) {
            if ("hold".equals(entries[i].getRuntype())) {
                entries[i].setRuntype("start");
                initialize.invoke(null, entries[i], serverConfig);
                BusinessServiceInstance held = (BusinessServiceInstance) services.get(services.size() - 1);
                held.setClient((ServerClient) monitor.getClient());
                LSMStartupServices.getLSMImpl().getDeployInterface().add(new ServiceRegInfo[] {held.getServiceRegInfo()}, null);
                assertTrue(entries[i].getServiceClass(), held.getServiceImpl().postinit());
            }
        }

        // a user signed in through the GSM, as ResetIndex signs in
        user = ResetIndex.getClient("administrator", "administrator", "127.0.0.1", 1800);
    }

    static int count(String sql, String value) throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        try {
            PreparedStatement st = con.prepareStatement(sql);
            st.setString(1, value);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getInt(1);
        } finally {
            con.close();
        }
    }

    /** The uuids (the Uuid field) of this run's documents (their text holds STAMP) that the words find for the user, sorted. */
    static List found(SearchQuery query, String words) throws Exception {
        SearchResult result = query.search(new String[] {"Uuid"}, 0, 10, words + " AND " + STAMP, null, 0);
        List uuids = new ArrayList();
        for (Iterator i = result.searchDocumentViews().iterator(); i.hasNext();) {
            uuids.add(((String[]) i.next())[0]);
        }
        java.util.Collections.sort(uuids);
        return uuids;
    }

    @Test
    public void indexingRefusesAnArgumentOfAClassOutsideItsMessages() throws Exception {
        // a spell check whose arguments carry a File beside the word, sent as the proxy sends them
        SearchIndexingServiceProxy proxy = (SearchIndexingServiceProxy) user.acquireService(SearchIndexingService.type);
        try {
            proxy.getSearchIndexingService().methodHandler(proxy.getIRequestContext(), SearchIndexingServiceConst.METHOD_spellCheck,
                ObjectUtil.objectToBytes(new Object[] {"quarterly", new File("quarterly.txt")}));
            fail("an argument of class java.io.File was read");
        } catch (ISearchCorbaException expected) {
            assertTrue(((Throwable) ObjectUtil.bytesToObject(expected.rootException)).getCause() instanceof InvalidClassException);
        }
    }

    @Test
    public void monitorServesItsConfiguration() throws Exception {
        SearchConfiguration config = monitor.getSearchConfiguration(null);
        assertEquals(1, config.getSources().size());
        Source source = (Source) config.getSources().iterator().next();
        assertEquals(SOURCE, source.getSourceId());
        assertEquals(RepositoryMonitor.class.getName(), source.getMonitorClassName());
        assertEquals(RepositoryAuthorizationAgent.class.getName(), source.getAuthorizationClassName());
        assertEquals(2, source.getPlugins().size());
    }

    @Test
    public void publishedDocumentsAreIndexedAndFound() throws Exception {
        PublisherService publisher = (PublisherService) user.acquireService(PublisherService.type);
        String forecast = RepositoryJobsTest.document(publisher, "forecast-" + STAMP + ".txt", "text/plain", "forecast.txt",
            ("Quarterly forecast of the northern sales " + STAMP).getBytes("UTF-8")).toString();
        String budget = RepositoryJobsTest.document(publisher, "budget-" + STAMP + ".html", "text/html", "budget.html",
            ("<html><body><h1>Quarterly budget</h1><p>of the southern region " + STAMP + "</p></body></html>").getBytes("UTF-8")).toString();

        // the monitor's next poll queues both, a keyword provider worker parses each through the
        // publisher and hands it to the indexing service; the user searches through that service
        SearchQuery query = (SearchQuery) user.acquireService(SearchIndexingService.type);
        List both = new ArrayList(java.util.Arrays.asList(new String[] {forecast, budget}));
        java.util.Collections.sort(both);
        while (!found(query, "quarterly").equals(both)) {
            Thread.sleep(2000);
        }
        assertEquals(java.util.Collections.singletonList(forecast), found(query, "northern"));
        assertEquals(java.util.Collections.singletonList(budget), found(query, "southern"));
        // the text of a web page is indexed without its tags
        assertEquals(0, found(query, "body").size());
        assertEquals(0, count("SELECT COUNT(*) FROM V8_KPS_ACTION_QUEUE WHERE doc_uuid=?", forecast));

        // a query of broken syntax is refused
        try {
            query.search(new String[] {"Uuid"}, 0, 10, "quarterly AND (", null, 0);
            fail("a broken query was run");
        } catch (SearchServiceException expected) {
            assertEquals("WSearch_InvalidSearchSyntax", expected.getMessage());
        }
    }

    @Test
    public void resetIndexAsksThePasswordThenSignsInAndResetsTheIndex() throws Exception {
        Assume.assumeTrue("Xvfb is not installed", new File("/usr/bin/Xvfb").canExecute());
        // a repository event that the monitor has not polled yet
        String event = "sst-event-" + STAMP;
        Connection con = DriverManager.getConnection(URL, "root", "");
        PreparedStatement st = con.prepareStatement("INSERT INTO V8_SRCH_CONT_EVENT (EVENT_TYPE_ID, META_TYPE_UUID, CONTAINER_UUID) VALUES (3, 'ID29', ?)");
        st.setString(1, event);
        st.executeUpdate();
        con.close();
        Process xvfb = new ProcessBuilder("/usr/bin/Xvfb", "-displayfd", "1", "-nolisten", "tcp").start();
        try {
            String display = new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine();
            ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "-Dorg.omg.CORBA.ORBClass=com.sun.corba.ee.impl.orb.ORBImpl",
                "-Dorg.omg.CORBA.ORBSingletonClass=com.sun.corba.ee.impl.orb.ORBSingleton",
                "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
                Answer.class.getName(), "127.0.0.1", "1800", "administrator", "administrator");
            builder.environment().put("DISPLAY", ":" + display);
            builder.redirectErrorStream(true);
            Process reset = builder.start();
            StringBuffer out = new StringBuffer();
            BufferedReader in = new BufferedReader(new InputStreamReader(reset.getInputStream()));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                out.append(line).append('\n');
            }
            int rc = reset.waitFor();
            System.out.println(out);
            assertTrue(out.indexOf("dialog: Enter password for administrator") >= 0);
            // it signs in through the server's GSM and has the monitor reset the index: the
            // monitor's tables are emptied and the index recreated, without the documents found above
            assertEquals(out.toString(), 0, rc);
            assertTrue(out.indexOf("About to reset index...") >= 0 && out.indexOf("Reset index successful.") >= 0);
            assertEquals(0, count("SELECT COUNT(*) FROM V8_SRCH_CONT_EVENT WHERE CONTAINER_UUID=?", event));
            SearchQuery query = (SearchQuery) user.acquireService(SearchIndexingService.type);
            assertEquals(0, found(query, "quarterly").size());
        } finally {
            xvfb.destroy();
        }
    }

    /** Runs ResetIndex and answers its password dialog (the fourth argument) as a user would. */
    public static class Answer {
        public static void main(final String[] args) throws Exception {
            Thread answer = new Thread() {
                public void run() {
                    try {
                        JDialog dialog = null;
                        while (dialog == null) {
                            Thread.sleep(100);
                            Window[] windows = Window.getWindows();
                            for (int i = 0; i < windows.length; i++) {
                                if (windows[i] instanceof JDialog && windows[i].isShowing()) dialog = (JDialog) windows[i];
                            }
                        }
                        final JDialog shown = dialog;
                        System.out.println("dialog: " + shown.getTitle());
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                ((JPasswordField) find(shown.getContentPane(), JPasswordField.class, null)).setText(args[3]);
                                ((JButton) find(shown.getContentPane(), JButton.class, "OK")).doClick();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            answer.setDaemon(true);
            answer.start();
            try {
                ResetIndex.main(new String[] {args[0], args[1], args[2]});
            } catch (Throwable t) {
                t.printStackTrace();
                System.exit(1);
            }
            System.exit(0);
        }

        static Component find(Container container, Class type, String text) {
            Component[] children = container.getComponents();
            for (int i = 0; i < children.length; i++) {
                if (type.isInstance(children[i]) && (text == null || text.equals(((JButton) children[i]).getText()))) return children[i];
                if (children[i] instanceof Container) {
                    Component found = find((Container) children[i], type, text);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
