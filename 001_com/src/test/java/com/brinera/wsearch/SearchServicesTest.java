package com.brinera.wsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinera.wsearch.connector.DocumentDescriptor;
import com.brinera.wsearch.connector.RepositoryAuthorizationAgent;
import com.brinera.wsearch.indexing.SearchIndexingEngine;
import com.brinera.wsearch.indexing.service.idl.impl.SearchIndexingServiceInstance;
import com.brinera.wsearch.indexing.service.info.SearchIndexingServiceInfo;
import com.brinera.wsearch.indexing.service.proxy.SearchIndexingCachingProxy;
import com.brinera.wsearch.keywords.SearchKeywordProviderEngine;
import com.brinera.wsearch.keywords.document.DocumentParser;
import com.brinera.wsearch.keywords.document.DocumentParserFactory;
import com.brinera.wsearch.keywords.document.RepositoryDocumentParser;
import com.brinera.wsearch.keywords.plugin.MimeTypeView;
import com.brinera.wsearch.keywords.plugin.SourceTypeView;
import com.brinera.wsearch.keywords.service.idl.impl.SearchKeywordProviderServiceInstance;
import com.brinera.wsearch.keywords.service.info.SearchKeywordProviderServiceInfo;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.lucene.WSearchPerFieldAnalyzer;
import com.brinera.wsearch.monitor.ActionInfo;
import com.brinera.wsearch.monitor.action.HarvesterAction;
import com.brinera.wsearch.monitor.service.impl.SearchMonitoringServiceImpl;
import com.brinera.wsearch.monitor.service.proxy.SearchMonitoringCachingProxy;
import com.brinera.wsearch.monitor.source.RepositoryMonitor;
import com.brinera.wsearch.query.SearchQuery;
import com.brinera.wsearch.util.ClassScanner;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBLogicalConnection;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The search services from the server's start (the shipped server.xml in a copy, with the server's
 * home as HYPERION_HOME: its parsers jar and search-config.xml). The monitor comes up; the indexing
 * and keyword provider entries are on hold, because their postinit looks the monitor up through
 * the GSM, which answers no lookup on the refused licence. So they are built here as the server
 * builds them, their postinit is refused, and their jobs run behind it with what postinit wires
 * after the lookup. Needs the MariaDB database of .ci/run, the ports 1800 and 1801, and Xvfb for
 * ResetIndex's password dialog.
 */
public class SearchServicesTest {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";
    static final String STAMP = Long.toString(System.currentTimeMillis(), 36);
    static final String SOURCE = "WorkspaceRepository";

    @ClassRule
    public static Timeout limit = Timeout.seconds(300);

    static File home;
    static BusinessServiceInstance monitorInstance;
    static SearchMonitoringServiceImpl monitor;
    static ServerClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        File etc = ServerStartTest.home();
        home = etc.getParentFile();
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
        ServerStartTest.start(etc, "file:etc/", etc.toURI().toString(),
            ">search-config.xml<", ">" + searchConfig.getAbsolutePath() + "<",
            "/tmp/one-server/wsearch/searchIndex", new File(home, "searchIndex").getAbsolutePath());
        assertTrue(Server.hasSystemStarted());

        monitorInstance = running(SearchMonitoringServiceImpl.class);
        monitor = (SearchMonitoringServiceImpl) monitorInstance.getServiceImpl();
        client = (ServerClient) monitor.getClient();
        update("INSERT INTO V8_METATYPE (META_TYPE_UUID, NAME, DESCRIPTION) VALUES (?, 'text/plain', 'Plain text " + STAMP + "')", "sst-plain-" + STAMP);
        update("INSERT INTO V8_METATYPE (META_TYPE_UUID, NAME, DESCRIPTION) VALUES (?, 'text/html', 'Web page " + STAMP + "')", "sst-html-" + STAMP);
    }

    @AfterClass
    public static void tidy() throws Exception {
        update("DELETE FROM V8_METATYPE WHERE META_TYPE_UUID LIKE ?", "sst-%-" + STAMP);
    }

    /** The instance of a service that the running server built (the server keeps them in a private list). */
    static BusinessServiceInstance running(Class impl) throws Exception {
        java.lang.reflect.Field list = Server.class.getDeclaredField("serviceRegList");
        list.setAccessible(true);
        for (Iterator i = ((List) list.get(null)).iterator(); i.hasNext();) {
            BusinessServiceInstance service = (BusinessServiceInstance) i.next();
            if (impl.isInstance(service.getServiceImpl())) return service;
        }
        throw new AssertionError("the server built no " + impl.getName());
    }

    /**
     * Builds the service of the server.xml entry that names this class, as the server's
     * initializeBusinessService does, and gives it the server's client as the server gives it to
     * the services it built.
     */
    static BusinessServiceInstance build(Class instanceClass, Class infoClass) throws Exception {
        ServiceInfo[] entries = monitorInstance.getServerConfig().getServices();
        for (int i = 0; i < entries.length; i++) {
            if (instanceClass.getName().equals(entries[i].getServiceClass())) {
                BusinessServiceInfo info = (BusinessServiceInfo) infoClass.getConstructor(ServiceInfo.class).newInstance(entries[i]);
                BusinessServiceInstance service = (BusinessServiceInstance) instanceClass.getConstructor(infoClass).newInstance(info);
                service.setServerConfig(monitorInstance.getServerConfig());
                service.setServiceInfo(entries[i]);
                service.setBusinessServiceInfo(info);
                service.setClient(client);
                return service;
            }
        }
        throw new AssertionError("no entry for " + instanceClass.getName());
    }

    static void update(String sql, String value) throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        try {
            PreparedStatement st = con.prepareStatement(sql);
            st.setString(1, value);
            st.executeUpdate();
            st.close();
        } finally {
            con.close();
        }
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

    /** The repository parser with the repository's file in hand (its fetch goes through the publisher). */
    static class FetchedParser extends RepositoryDocumentParser {
        private final File file;

        FetchedParser(File file, String uuid, String mimeType, String[] keywords) {
            this.file = file;
            setUuid(uuid);
            setMimeType(mimeType);
            setLocation(SOURCE);
            setFileName(file.getName());
            setPath("/Reports/" + file.getName());
            Date now = new Date();
            setCreationDate(now);
            setLastModifiedDate(now);
            setLastIndexedDate(now);
            setKeywords(keywords);
        }

        public File retrieveInputFile() {
            return file;
        }

        /** What buildDocument does once the publisher has handed over the object. */
        Document parse() throws Exception {
            parseInputFile();
            return createLuceneDocument();
        }
    }

    @Test
    public void monitorServesItsConfigurationAndResetsTheIndex() throws Exception {
        SearchConfiguration config = monitor.getSearchConfiguration(null);
        assertEquals(1, config.getSources().size());
        Source source = (Source) config.getSources().iterator().next();
        assertEquals(SOURCE, source.getSourceId());
        assertEquals(RepositoryMonitor.class.getName(), source.getMonitorClassName());
        assertEquals(RepositoryAuthorizationAgent.class.getName(), source.getAuthorizationClassName());
        assertEquals(2, source.getPlugins().size());

        // the reset clears the monitor's tables, then has the keyword provider reset its index:
        // that service is reached through the GSM, which refuses the lookup
        String uuid = "sst-doc-" + STAMP;
        update("INSERT INTO V8_SRCH_CONT_EVENT (EVENT_TYPE_ID, META_TYPE_UUID, CONTAINER_UUID) VALUES (3, 'sst-plain-" + STAMP + "', ?)", uuid);
        try {
            monitor.resetIndex(null);
            fail("the keyword provider was reached without a licence");
        } catch (RemoteException expected) {
        }
        assertEquals(0, count("SELECT COUNT(*) FROM V8_SRCH_CONT_EVENT WHERE CONTAINER_UUID=?", uuid));
    }

    @Test
    public void harvesterNotificationStopsAtTheRefusedLookup() throws Exception {
        final List errors = new ArrayList();
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                errors.add(event);
            }
            public void close() {
            }
            public boolean requiresLayout() {
                return false;
            }
        };
        Logger logger = Logger.getLogger(HarvesterAction.class);
        logger.addAppender(appender);
        try {
            // as MonitoringEngine.startMonitor wires it, with the server's client
            HarvesterAction action = new HarvesterAction();
            action.setClient(client);
            action.executeAction(Collections.singletonList(new ActionInfo(1L, 100, SOURCE, "text/plain", "sst-doc-" + STAMP)));
        } finally {
            logger.removeAppender(appender);
        }
        LoggingEvent refused = null;
        for (Iterator i = errors.iterator(); i.hasNext();) {
            LoggingEvent event = (LoggingEvent) i.next();
            if (event.getThrowableInformation() != null) refused = event;
        }
        assertNotNull(refused);
        assertTrue(refused.getThrowableInformation().getThrowable() instanceof ExpiredLicenseKeyException);
    }

    @Test
    public void keywordProviderParsesAndTheIndexFindsAndRemoves() throws Exception {
        SearchConfiguration config = monitor.getSearchConfiguration(null);

        // the two services as the server builds them from their (held) entries: their postinit
        // asks the monitor for the search configuration through the GSM, which refuses
        BusinessServiceInstance indexing = build(SearchIndexingServiceInstance.class, SearchIndexingServiceInfo.class);
        assertFalse(indexing.getServiceImpl().postinit());
        BusinessServiceInstance keywords = build(SearchKeywordProviderServiceInstance.class, SearchKeywordProviderServiceInfo.class);
        assertFalse(keywords.getServiceImpl().postinit());

        // behind it, the indexing engine as the indexing postinit wires it: the agents that the
        // configuration names, the index under the entry's dataFileLocation
        Map agents = new HashMap();
        for (Iterator i = config.getSources().iterator(); i.hasNext();) {
            Source source = (Source) i.next();
            agents.put(source.getSourceId(), ClassScanner.getSearchParsersScanner().classForName(source.getAuthorizationClassName()).newInstance());
        }
        assertTrue(agents.get(SOURCE) instanceof RepositoryAuthorizationAgent);
        File indexDir = new File(((SearchIndexingServiceInfo) indexing.getBusinessServiceInfo()).getDataFileLocation());
        assertEquals(new File(home, "searchIndex"), indexDir);
        SearchIndexingEngine engine = new SearchIndexingEngine(indexDir, 60000L, 600000L, 20, 20, agents, 0.5f, new HashMap(), null);

        // and the keyword provider's engine as its postinit wires it
        DBLogicalConnection logical = new DBLogicalConnection(URL, "root", "");
        PersistenceManagerPool pool = new PersistenceManagerPool(0, logical);
        SearchIndexingCachingProxy indexingProxy = new SearchIndexingCachingProxy(client, 3000000);
        SearchKeywordProviderEngine provider = new SearchKeywordProviderEngine("sst-" + STAMP, 1, 60000, logical, pool,
            client, new SearchMonitoringCachingProxy(client, 3000000), indexingProxy, (SearchQuery) indexingProxy, config);
        try {
            // its sources: the configured parser's source and mime types
            assertEquals(1, provider.getSources().getSources().size());
            SourceTypeView view = (SourceTypeView) provider.getSources().getSources().iterator().next();
            assertEquals(SOURCE, view.getSourceType());
            List mimeTypes = new ArrayList();
            for (Iterator i = view.getMimeTypeViews().iterator(); i.hasNext();) {
                mimeTypes.add(((MimeTypeView) i.next()).getMimeType());
            }
            Collections.sort(mimeTypes);
            assertEquals(java.util.Arrays.asList(new String[] {"text/html", "text/plain"}), mimeTypes);
            // its mime-type mapping: the names of V8_METATYPE
            assertEquals("Web page " + STAMP, provider.getMimeTypeMapping().get("text/html"));
            assertEquals("Plain text " + STAMP, provider.getMimeTypeMapping().get("text/plain"));

            // its start builds the query analyzer, then hands it to the indexing service through the GSM: refused
            provider.startService();
            assertTrue(provider.getQueryParserAnalyzer() instanceof WSearchPerFieldAnalyzer);
            engine.initQueryParserAnalyzer(provider.getQueryParserAnalyzer());

            // the configured parser of a repository document fetches it through the publisher: refused
            DocumentParserFactory factory = DocumentParserFactory.getInstance(config.getSources(), pool);
            DocumentParser configured = factory.newDocumentParser(SOURCE, "text/html");
            assertEquals(RepositoryDocumentParser.class, configured.getClass());
            configured.setUuid("sst-doc-" + STAMP);
            ((RepositoryDocumentParser) configured).setClient(client);
            try {
                configured.buildDocument();
                fail("the publisher was reached without a licence");
            } catch (ExpiredLicenseKeyException expected) {
            }

            // behind the publisher: the parser reads the document into its fields and keywords
            File html = new File(home, "budget.html");
            Files.write(html.toPath(), "<html><body><h1>Quarterly budget</h1><p>of the northern region</p></body></html>".getBytes("UTF-8"));
            File text = new File(home, "forecast.txt");
            Files.write(text.toPath(), "Quarterly forecast of the sales".getBytes("UTF-8"));
            FetchedParser budget = new FetchedParser(html, "sst-budget-" + STAMP, "text/html", new String[] {"finance", "planning"});
            FetchedParser forecast = new FetchedParser(text, "sst-forecast-" + STAMP, "text/plain", new String[] {"sales"});
            Document budgetDoc = budget.parse();
            String content = budget.getField("High").getContent();
            assertTrue(content, content.contains("Quarterly budget") && content.contains("northern region") && content.indexOf('<') < 0);
            assertEquals("finance, planning", budgetDoc.get("Keywords"));
            assertEquals(SOURCE, budgetDoc.get("Location"));

            // the index takes both as the keyword provider's worker hands them over, ...
            engine.replaceDocument(budgetDoc, "Uuid", budget.getDocumentAnalyzer());
            engine.replaceDocument(forecast.parse(), "Uuid", forecast.getDocumentAnalyzer());
            assertEquals(2, engine.getDocumentDescriptors("sst-", null).size());

            // ... searches with the repository's agent, which asks the authorization service for
            // the caller's client through the GSM: refused, so no hit is authorized
            assertEquals(0, engine.search(client.getRequestContext(), new String[] {"Uuid"}, 0, 10, "quarterly", null, 0).getHitsLength());

            // ... and removes one
            engine.deleteDocuments(new Term("Uuid", "sst-budget-" + STAMP));
            engine.flushIndexChanges();
            Collection left = engine.getDocumentDescriptors("sst-", null);
            assertEquals(1, left.size());
            assertEquals("sst-forecast-" + STAMP, ((DocumentDescriptor) left.iterator().next()).getUuid());
        } finally {
            provider.stopService();
            engine.close();
        }
    }

    @Test
    public void resetIndexAsksThePasswordThenSignsInAndIsRefused() throws Exception {
        Assume.assumeTrue("Xvfb is not installed", new File("/usr/bin/Xvfb").canExecute());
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
            // it connects to the server's GSM and signs in: the GSM refuses the session
            assertNotEquals(0, rc);
            assertTrue(out.indexOf("ExpiredLicenseKeyException") >= 0 && out.indexOf("ResetIndex.getClient") >= 0);
            assertTrue(out.indexOf("About to reset index") < 0);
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
