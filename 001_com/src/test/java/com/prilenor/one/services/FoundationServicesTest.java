package com.prilenor.one.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.DBConnection;
import com.prilenor.one.client.Client;
import com.prilenor.one.client.proxy.ServiceHandler;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.common.SystemInitializationException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventFilter;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventServiceFilter;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.component.event.impl.Callback;
import com.prilenor.one.component.event.impl.CallbackHandler;
import com.prilenor.one.component.event.impl.EventCallback;
import com.prilenor.one.component.event.impl.EventClientTestRoutines;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventBase;
import com.prilenor.one.component.event.impl.SEventPlayer;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.component.transport.info.FileRequestInfo;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.mgmt.usage.info.FoundationLogoffEventInfo;
import com.prilenor.one.mgmt.usage.info.OpenStandardDocumentEventInfo;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeServiceEnums;
import com.prilenor.one.services.analyticbridge.ByteArray;
import com.prilenor.one.services.analyticbridge.IResultBroker;
import com.prilenor.one.services.analyticbridge.impl.AnalyticBridgeServiceImpl;
import com.prilenor.one.services.analyticbridge.impl.ResultImpl;
import com.prilenor.one.services.analyticbridge.impl.ResultManager;
import com.prilenor.one.services.analyticbridge.impl.VRDupByteArray;
import com.prilenor.one.services.analyticbridge.impl.sample.ABSLocalXMLReader;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.idl.IRoleHolder;
import com.prilenor.one.services.authorization.idl.IRoleHolderHelper;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.mgmt.logging.LoggingService;
import com.prilenor.one.services.mgmt.logging.ODLService;
import com.prilenor.one.services.mgmt.logging.impl.LoggingServiceImpl;
import com.prilenor.one.services.mgmt.logging.impl.ODLServiceImpl;
import com.prilenor.one.services.mgmt.usage.impl.UsageServiceImpl;
import com.prilenor.one.services.resourcetype.AuthorizationServiceConst;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.services.sessionmanager.impl.SessionManagerImpl;
import com.prilenor.one.services.utils.LicenseChecker;
import com.prilenor.one.services.widget.impl.WidgetServiceImpl;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeService;
import com.prilenor.one.services.analyticbridge.proxy.AnalyticBridgeServiceProxy;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.impl.database.SubjectGroupDBManager;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager;
import com.prilenor.one.services.authentication.proxy.SubjectModelProxy;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.impl.database.RoleDBFactory;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.authorization.impl.PermissionCheckerImpl;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;
import com.prilenor.one.services.globalservicemanager.impl.LocalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.NameSpace;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.proxy.SessionManagerProxy;
import com.prilenor.one.services.widget.WidgetMethods;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.services.widget.proxy.WidgetReferenceProxy;
import com.prilenor.one.services.widget.proxy.WidgetServiceProxy;
import com.prilenor.one.utils.CorbaClient;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The foundation services as the server starts them from the shipped etc/server.xml (in a copy).
 * The GSM refuses the licence, so its directory answers no lookup, and every service request is
 * refused too: a service checks the caller's context by looking up the caller's session manager
 * there. The jobs run behind that check: sign-in at the local session manager (checked against
 * the database, as the server signs itself in), users, groups, roles and grants in the stores of
 * the services, read back by the running authorization service; and the service implementations
 * that the server built (events on the LSM's queue, its file transport, usage tracking, the central
 * log sinks, the analytic bridge's brokers, resource types, ownership, sessions). Needs the MariaDB
 * database of .ci/run, and the ports 1800 and 1801.
 */
public class FoundationServicesTest {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";
    static final String DRIVER = "com.mysql.cj.jdbc.Driver";

    /** The server's system client: the session the local session manager made for the services. */
    static Client client;

    static final String STAMP = Long.toString(System.currentTimeMillis(), 36);

    @BeforeClass
    public static void startServer() throws Exception {
        loadSchema();
        File etc = ServerStartTest.home();
        // the log4j configuration is named relative to the server's working directory
        ServerStartTest.start(etc, "file:etc/", etc.toURI().toString());
        assertTrue(Server.hasSystemStarted());

        client = LSMFinder.getLSM().getClient();
        assertNotNull(client);
    }

    /** Loads the services schema and its seed rows (the file can run again). */
    static void loadSchema() throws Exception {
        StringBuffer sql = new StringBuffer();
        BufferedReader in = new BufferedReader(new InputStreamReader(
            FoundationServicesTest.class.getResourceAsStream("/schema/services.sql"), "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.startsWith("--")) sql.append(line).append('\n');
        }
        in.close();
        Connection con = DriverManager.getConnection(URL, "root", "");
        Statement st = con.createStatement();
        String[] statements = sql.toString().split(";\n");
        for (int i = 0; i < statements.length; i++) {
            if (statements[i].trim().length() > 0) st.execute(statements[i]);
        }
        con.close();
    }

    static SessionLoginInfo login(String name, String password) {
        SessionLoginInfo login = new SessionLoginInfo();
        login.clientInfo = new ClientLoginInfo(new Uuid(true), null);
        login.principal = new NamePrincipal(name);
        login.credential = new StringCredential(password, StringCredential.PASSWORD);
        login.domainId = Domain.ROOT_DOMAIN;
        login.authenticationSystem = AuthenticationSystem.SYSTEM_UUID;
        // checked by the session manager against the database, as it signs in the server itself:
        // through the authentication service it would look that service up in the closed directory
        login.authenticateDirectly = true;
        return login;
    }

    /**
     * The LSM's local session manager (its public entry), wrapped for the system client as
     * ClientProxy.acquireService does.
     */
    static SessionManagerProxy sessionManager() throws Exception {
        BusinessService service = LSMStartupServices.getLSMImpl().acquireSessionManager();
        assertNotNull(service);
        return (SessionManagerProxy) new ServiceHandler().convert(client, service);
    }

    /**
     * The proxy of another service of this server, for the system client. The client's own lookup
     * goes through the GSM's directory, which the refused licence closes, and the LSM has a public
     * entry for its session manager only; so this takes the service from the LSM's local services
     * as acquireSessionManager does, and wraps it for the client as ClientProxy.acquireService does.
     */
    static BusinessService local(Uuid type) throws Exception {
        LocalServiceManagerImpl lsm = LSMStartupServices.getLSMImpl();
        java.lang.reflect.Field names = GlobalServiceManagerImpl.class.getDeclaredField("mNameSpace");
        names.setAccessible(true);
        Hashtable services = ((NameSpace) names.get(lsm)).getIterator().getLocalServiceHash();
        java.lang.reflect.Method find = GlobalServiceManagerImpl.class.getDeclaredMethod("serviceFind",
            new Class[] {ServiceCriteria.class, Hashtable.class});
        find.setAccessible(true);
        ServiceCriteria criteria = new ServiceCriteria();
        criteria.setTypeId(type);
        BusinessService service = (BusinessService) find.invoke(lsm, new Object[] {criteria, services});
        assertNotNull("no local service of type " + type, service);
        return new ServiceHandler().convert(client, service);
    }

    @Test
    public void logInByNameAndPasswordAndRefuseAWrongOne() throws Exception {
        SessionManagerProxy sessions = sessionManager();
        ClientSessionInfoHolder session = sessions.createSession(login("administrator", "administrator"));
        assertNotNull(session);
        try {
            sessions.createSession(login("administrator", "wrong password"));
            fail("a wrong password was taken");
        } catch (SystemInitializationException expected) {
            // the session manager's own check of a direct sign-in (SessionManagerImpl.validateDBUser)
            assertEquals("BadPassword", expected.getMessage());
        }
    }

    @Test
    public void twoUsersAndAGroupWithMembership() throws Exception {
        // With the install-time manager (the authentication service refuses every request on the
        // refused licence), in the system directory whose users the server's session manager signs in
        AuthenticationConfigurationManager manager =
            new AuthenticationConfigurationManager("root", "", URL, DRIVER, null);
        Subject first = installUser(manager, "first" + STAMP, "secret1");
        Subject second = installUser(manager, "second" + STAMP, "secret2");
        assertNotNull(sessionManager().createSession(login("first" + STAMP, "secret1")));
        assertNotNull(sessionManager().createSession(login("second" + STAMP, "secret2")));
        try {
            sessionManager().createSession(login("second" + STAMP, "secret1"));
            fail("a wrong password was taken");
        } catch (SystemInitializationException expected) {
        }

        // a group of the two, in the store of the authentication service
        AuthenticationDBManager store = new AuthenticationDBManager(holder());
        SubjectGroupDBManager groups = store.getSubjectGroupDBManager();
        DBConnection con = groups.getDBConnection();
        try {
            SubjectGroupInfo group = new SubjectGroupInfo(new FederatedNameImpl(new Uuid(true),
                SubjectGroup.type, SubjectGroup.version, "group" + STAMP, ""));
            group.setAuthenticationSystemId(AuthenticationSystem.SYSTEM_UUID);
            groups.createGroup(group, con);
            groups.joinGroup(group.getIdentifier(), first.getIdentifier(), false, con);
            groups.joinGroup(group.getIdentifier(), second.getIdentifier(), false, con);
            assertTrue(groups.isMember(group.getIdentifier(), first.getIdentifier(), false, con));
            assertTrue(groups.isMember(group.getIdentifier(), second.getIdentifier(), false, con));
            assertFalse(groups.isMember(group.getIdentifier(), AuthenticationConst.ADMINISTRATOR_UUID, false, con));
        } finally {
            groups.putDBConnection(con);
        }
    }

    @Test
    public void aRoleAndAPermission() throws Exception {
        // the role and the grant are written to the authorization store...
        Subject user = installUser(new AuthenticationConfigurationManager("root", "", URL, DRIVER, null),
            "third" + STAMP, "secret3");
        RoleDBFactory factory = new RoleDBFactory(holder());
        RoleDBUtility utility = new RoleDBUtility(holder());
        Uuid roleId = new Uuid(true);
        DBConnection con = utility.getDBConnection();
        try {
            NamedRoleInfo role = new NamedRoleInfo(new FederatedNameImpl(roleId, Role.type, Role.version,
                "role" + STAMP, ""));
            role.setTypeClassification(RoleClassification.BUSINESS_ROLE);
            role.addRole(new Uuid[] {RoleDef.VIEW});
            assertTrue(factory.insertRole(con, role));
            ArrayList roles = new ArrayList();
            roles.add(roleId);
            utility.setAccessControl(con, user.getIdentifier(), new Accessor[] {
                new AccessorInfo(AuthenticationConst.WORLD_GROUP_UUID, AccessorType.GROUP, false, roles, null)});
        } finally {
            utility.putDBConnection(con);
        }

        // ...and read by the server's authorization service, as the services check permissions
        // (its type permission table comes from the seeded resource types)
        ObjectPermission permission = PermissionFactory.getChecker().getPermissions(client,
            new Uuid[] {user.getIdentifier()})[0];
        assertNotNull(permission);
        Accessor[] accessors = permission.getAccessorList();
        assertEquals(1, accessors.length);
        assertEquals(AuthenticationConst.WORLD_GROUP_UUID, accessors[0].getAccessorId());
        assertEquals(AccessorType.GROUP, accessors[0].getAccessorType());
        assertEquals(roleId, accessors[0].getRoleList()[0]);
    }

    @Test
    public void aPermissionCheckWithALimitDeniesTheIdsPastTheLimit() throws Exception {
        // a caller who is no global administrator, and three objects that each grant the permission
        Client user = (Client) java.lang.reflect.Proxy.newProxyInstance(Client.class.getClassLoader(),
            new Class[] {Client.class}, answer(Boolean.FALSE));
        final ObjectPermission granted = (ObjectPermission) java.lang.reflect.Proxy.newProxyInstance(
            ObjectPermission.class.getClassLoader(), new Class[] {ObjectPermission.class}, answer(Boolean.TRUE));
        PermissionCheckerImpl checker = new PermissionCheckerImpl(new java.util.HashMap()) {
            public ObjectPermission[] getPermissions(Client c, Uuid[] ids) {
                return new ObjectPermission[] {granted, granted, granted};
            }
        };
        Uuid[] ids = {new Uuid(true), new Uuid(true), new Uuid(true)};
        Uuid first = ids[0];
        Uuid[] checked = checker.checkPermission(user, ids, new Uuid[] {AuthorizationServiceConst.M_CHANGE_RESOURCE_OWNER}, 1, false);
        assertEquals(first, checked[0]);
        assertNull("an id past the limit came back unchecked", checked[1]);
        assertNull("an id past the limit came back unchecked", checked[2]);
    }

    static java.lang.reflect.InvocationHandler answer(final Object value) {
        return new java.lang.reflect.InvocationHandler() {
            public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
                return value;
            }
        };
    }

    @Test
    public void aTypePermissionHandedOutKeepsItsOwnerRole() throws Exception {
        ObjectPermissionInfo type = new ObjectPermissionInfo(new InstanceIdentifier(new Uuid(true),
            AuthorizationService.type, null), null, AuthenticationConst.ADMINISTRATOR_UUID, RoleDef.VIEW, null, null);
        ObjectPermissionInfo permission = new ObjectPermissionInfo();
        permission.setTypePermission(type);
        assertEquals(RoleDef.VIEW, ((ObjectPermissionInfo) permission.getTypePermission()).getOwnerRoleId());
    }

    @Test
    public void signInIsTrackedAsAUsageEvent() throws Exception {
        // a sign-in is tracked as a foundation login event on the usage log of its type
        final ArrayList events = new ArrayList();
        Logger usage = Logger.getLogger(UsageEventType.FOUNDATION_LOGIN_EVENT.getName());
        AppenderSkeleton recorder = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                if (event.getMessage() instanceof FoundationLoginEvent) events.add(event.getMessage());
            }
            public void close() {
            }
            public boolean requiresLayout() {
                return false;
            }
        };
        usage.addAppender(recorder);
        try {
            sessionManager().createSession(login("administrator", "administrator"));
        } finally {
            usage.removeAppender(recorder);
        }
        assertEquals(1, events.size());
        assertEquals(AuthenticationConst.ADMINISTRATOR_UUID, ((FoundationLoginEvent) events.get(0)).getSubjectId());
    }

    @Test
    public void analyticBridgeRefusesRequestsWithoutLicence() throws Exception {
        File doc = File.createTempFile("result", ".xml");
        FileWriter out = new FileWriter(doc);
        out.write("<result><hrow><cell idx=\"0\" coltype=\"string\">Name</cell>"
            + "<cell idx=\"1\" coltype=\"integer\">Count</cell></hrow>"
            + "<row><cell idx=\"0\">alpha</cell><cell idx=\"1\">3</cell></row></result>");
        out.close();

        // the text/xml result broker of server.xml would read the document; the service first
        // checks the caller's context, which the refused licence closes. The service turns what
        // its request throws into a plain BaseException whose key is the caught exception's
        // message (the licence refusal has none) with the document as its parameter.
        AnalyticBridgeServiceProxy bridge = (AnalyticBridgeServiceProxy) local(AnalyticBridgeService.type);
        try {
            bridge.processRequest("result", doc.getAbsolutePath(), false, "text/xml", "UTF-8");
            fail("the analytic bridge served a request without a licence");
        } catch (BaseException expected) {
            assertEquals(BaseException.class, expected.getClass());
            assertEquals(":" + doc.getAbsolutePath(), expected.getMessage());
        } finally {
            doc.delete();
        }
    }

    @Test
    public void widgetServiceRefusesRequestsWithoutLicence() throws Exception {
        WidgetServiceProxy widgets = (WidgetServiceProxy) local(WidgetService.type);
        try {
            widgets.getWidgetByValue(new Uuid(true));
            fail("the widget service served a request without a licence");
        } catch (ExpiredLicenseKeyException expected) {
        }
    }

    @Test
    public void aRemoteWidgetAsksForThePermissionOfTheMethodCalled() throws Exception {
        // a permission that grants reading the height and nothing else
        ObjectPermission heightOnly = (ObjectPermission) java.lang.reflect.Proxy.newProxyInstance(
            ObjectPermission.class.getClassLoader(), new Class[] {ObjectPermission.class},
            new java.lang.reflect.InvocationHandler() {
                public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
                    return Boolean.valueOf(WidgetMethods.GET_HEIGHT_METHOD.equals(args[1]));
                }
            });
        // the proxy checks its permission before it calls the remote widget
        WidgetReferenceProxy widget = new WidgetReferenceProxy(null, null, null, heightOnly);
        try {
            widget.getWidgetInfo();
            fail("the widget info was read with the permission to read the height");
        } catch (UnauthorizedException expected) {
        }
    }

    @Test(timeout = 60000)
    public void anEventSentByAServiceReachesASink() throws Exception {
        // a sink on the LSM's event queue, for the event type of the widget service's test routines
        EventQueue queue = LSMFinder.getLSM().getEventQueue();
        final ArrayList received = new ArrayList();
        EventSinkImpl sink = new EventSinkImpl(queue);
        sink.register(new CallbackHandler() {
            public void handle(Callback[] callbacks) {
                synchronized (received) {
                    received.add(((EventCallback) callbacks[0]).getEvent());
                    received.notifyAll();
                }
            }
        });
        sink.connect(queue, new EventMask(new EventType[] {EventClientTestRoutines.ECTR_EVENT_TYPE_ONE}));
        try {
            // the widget service's source on the same queue, as the event test menu connects it;
            // its test routine sends one event, which the source's push thread hands to the queue
            WidgetServiceImpl widgets = (WidgetServiceImpl) impl(WidgetServiceImpl.class);
            widgets.setupEventClients();
            assertTrue(widgets.isSetup());
            widgets.getEventSource().connect(queue, EventConstants.UNIVERSAL_EVENT_MASK);
            widgets.runTestRoutines();
            synchronized (received) {
                while (received.isEmpty()) received.wait();
            }
            CommonEvent event = (CommonEvent) received.get(0);
            assertEquals(EventClientTestRoutines.ECTR_EVENT_TYPE_ONE.getId(), event.getType().getId());
        } finally {
            sink.disconnect();
        }
    }

    @Test
    public void aMaskMergedIntoAnotherIsLeftAsItWas() throws Exception {
        // the same event type here with two service filters, there with a third one
        Uuid type = new Uuid(true);
        EventMask mask = new EventMask(new EventType[] {new EventType(type, new EventFilter[] {
            new EventFilter(new EventServiceFilter(new Uuid(true))), new EventFilter(new EventServiceFilter(new Uuid(true)))})});
        EventMask other = new EventMask(new EventType[] {new EventType(type, new EventFilter[] {
            new EventFilter(new EventServiceFilter(new Uuid(true)))})});
        String before = other.toString();
        assertTrue(mask.merge(other));
        assertEquals(before, other.toString());
        assertEquals(3, mask.getEventTypeList()[0].getFilters().length);
    }

    @Test
    public void aSinkAndASourcePublishedByTheServerAreFoundBehindTheirReferences() throws Exception {
        // a sink and a source on the LSM's event queue, published on the server's ORB as IDL
        // references, and taken back from their references
        EventQueue queue = LSMFinder.getLSM().getEventQueue();
        EventSinkImpl sink = new EventSinkImpl(queue);
        EventSourceImpl source = new EventSourceImpl(queue);
        assertSame(sink, EventIdlUtility.convertToImpl(EventIdlUtility.convertFromImpl((SEventBase) sink)));
        assertSame(source, EventIdlUtility.convertToImpl(EventIdlUtility.convertFromImpl((SEventBase) source)));
        assertSame(source, EventIdlUtility.convertToImpl(EventIdlUtility.convertFromImpl((SEventPlayer) source)));
    }

    @Test
    public void aFileSentAndAFileRequestedThroughTheServersTransport() throws Exception {
        // the server's file transport (made at its start), through its receiver's CORBA interface
        FileTransportFactory factory = FileTransportFactory.getInstance();
        byte[] sent = ("sent " + STAMP).getBytes("UTF-8");
        Uuid id = factory.getTransport().sendFile(sent, "sent.txt", null);
        File received = factory.retrieveFileLocation(id).receivedFile;
        assertEquals("sent " + STAMP, new String(java.nio.file.Files.readAllBytes(received.toPath()), "UTF-8"));
        factory.unregisterRequest(id, true);

        // a file registered for transmission is fetched by its id
        File offered = File.createTempFile("offered", ".txt");
        FileWriter out = new FileWriter(offered);
        out.write("offered " + STAMP);
        out.close();
        Uuid offer = factory.registerforTransmit(new Uuid(true), offered, true);
        File fetched = factory.getTransport().requestFile(offer, offered.getPath() + ".fetched");
        assertFalse(offered.exists());
        assertEquals("offered " + STAMP, new String(java.nio.file.Files.readAllBytes(fetched.toPath()), "UTF-8"));
        fetched.delete();
    }

    @Test
    public void aRestartedTransferNumbersItsFirstSectionAsANewOne() throws Exception {
        // a file of two sections, fetched remotely by two requests: the first one new, the second
        // one restarted, as requestFile starts it
        FileTransportFactory factory = FileTransportFactory.getInstance();
        File big = File.createTempFile("big", ".bin");
        java.nio.file.Files.write(big.toPath(), new byte[100001]);
        FileRequestInfo first = new FileRequestInfo();
        first.m_requestId = factory.registerforTransmit(new Uuid(true), big, false);
        FileRequestInfo restarted = new FileRequestInfo();
        restarted.m_requestId = factory.registerforTransmit(new Uuid(true), big, false);
        restarted.m_transferMode = FileRequestInfo.RESTART_TRANSFER;
        assertEquals(factory.getFileInfo(first).m_currentSection, factory.getFileInfo(restarted).m_currentSection);
        factory.unregisterforTransmit(first.m_requestId);
        factory.unregisterforTransmit(restarted.m_requestId);
        big.delete();
    }

    @Test
    public void aLocalFileSentWithoutOwnershipStaysWithItsSender() throws Exception {
        // a file handed over by its path, the sender keeping it: the transport works on a copy
        FileTransportFactory factory = FileTransportFactory.getInstance();
        File mine = File.createTempFile("mine", ".txt");
        FileWriter out = new FileWriter(mine);
        out.write("mine " + STAMP);
        out.close();
        Uuid id = factory.getTransport().sendFile(mine, null, false);
        File received = factory.retrieveFileLocation(id).receivedFile;
        factory.unregisterRequest(id, true);
        assertTrue("the sender's file was deleted", mine.exists());
        assertFalse("the transport's copy was left", received.exists());
        mine.delete();
    }

    @Test
    public void usageEventsStoredFilteredAndCleanedUp() throws Exception {
        // events given to the running usage service as its clients send them (XML); a logoff is
        // tracked, an open standard document is filtered out (no metatype is enabled for it)
        UsageServiceImpl usage = (UsageServiceImpl) impl(UsageServiceImpl.class);
        Uuid session = new Uuid(true);
        FoundationLogoffEventInfo recent = new FoundationLogoffEventInfo();
        recent.setSessionId(session);
        recent.setSubjectId(AuthenticationConst.ADMINISTRATOR_UUID);
        recent.setStartTime();
        recent.setEndTime();
        FoundationLogoffEventInfo old = new FoundationLogoffEventInfo();
        old.setSessionId(session);
        old.setSubjectId(AuthenticationConst.ADMINISTRATOR_UUID);
        old.setStartTime(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        old.setEndTime(old.getStartTime());
        OpenStandardDocumentEventInfo document = new OpenStandardDocumentEventInfo();
        document.setSessionId(session);
        try {
            usage.track(new String[] {recent.toXML(), old.toXML(), document.toXML()});
            assertEquals(2, usageEvents(session, null));
            assertEquals(0, usageEvents(session, document.getType().getIdentifier()));

            // the service's garbage collection keeps what is younger than its expiration (30 days)
            java.lang.reflect.Field gc = UsageServiceImpl.class.getDeclaredField("m_gcThread");
            gc.setAccessible(true);
            java.lang.reflect.Method execute = gc.getType().getDeclaredMethod("execute", new Class[0]);
            execute.setAccessible(true);
            execute.invoke(gc.get(usage), new Object[0]);
            assertEquals(1, usageEvents(session, null));
        } finally {
            delete("DELETE FROM V8_USAGE_EVENT WHERE SESSION_UUID = ?", session);
        }
    }

    /** Removes the rows this test added, by their id. */
    static void delete(String sql, Uuid id) throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, id.toString());
            ps.executeUpdate();
        } finally {
            con.close();
        }
    }

    /** The usage events of a session in the usage tables, of the given type or of any. */
    static int usageEvents(Uuid session, Uuid type) throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        try {
            PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM V8_USAGE_EVENT WHERE SESSION_UUID = ?"
                + (type == null ? "" : " AND TYPE_UUID = ?"));
            ps.setString(1, session.toString());
            if (type != null) ps.setString(2, type.toString());
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        } finally {
            con.close();
        }
    }

    @Test
    public void eventsReachTheCentralLog4jAndOdlSinks() throws Exception {
        // a log4j event sent to the running logging service is appended by its logger there
        final ArrayList appended = new ArrayList();
        Logger central = Logger.getLogger("one.test.central" + STAMP);
        AppenderSkeleton recorder = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                appended.add(event);
            }
            public void close() {
            }
            public boolean requiresLayout() {
                return false;
            }
        };
        central.addAppender(recorder);
        // (the logging services share a type: each is taken by its implementation, with its proxy)
        LoggingService logging = (LoggingService) proxy(LoggingServiceImpl.class);
        logging.log(new LoggingEvent(Logger.class.getName(), central, Level.WARN, "to the central log", null));
        central.removeAppender(recorder);
        assertEquals(1, appended.size());
        assertEquals("to the central log", ((LoggingEvent) appended.get(0)).getRenderedMessage());
        assertEquals(Level.WARN, ((LoggingEvent) appended.get(0)).getLevel());

        // an ODL record sent to the running ODL service is published to its logger's handlers
        final ArrayList published = new ArrayList();
        java.util.logging.Logger odlLogger = java.util.logging.Logger.getLogger("one.test.odl" + STAMP);
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                published.add(record);
            }
            public void flush() {
            }
            public void close() {
            }
        };
        odlLogger.addHandler(handler);
        ODLLogRecord record = new ODLLogRecord(java.util.logging.Level.WARNING, "to the ODL log");
        record.setLoggerName(odlLogger.getName());
        ((ODLService) proxy(ODLServiceImpl.class)).log(record);
        odlLogger.removeHandler(handler);
        assertEquals(1, published.size());
        assertEquals("to the ODL log", ((LogRecord) published.get(0)).getMessage());
    }

    @Test
    public void analyticBridgeDispatchesByMimeTypeAndPagesTheResult() throws Exception {
        AnalyticBridgeServiceImpl bridge = (AnalyticBridgeServiceImpl) impl(AnalyticBridgeServiceImpl.class);
        // a mime type without a broker in the service's properties is refused before anything else
        try {
            bridge.processRequest(null, "result", "/nowhere", false, "text/unknown", "UTF-8");
            fail("a request without a result broker was taken");
        } catch (BaseException expected) {
        }

        // what processRequest does behind the caller check: the broker that server.xml names for
        // text/xml writes the document, its result is parsed and registered, and the service pages it
        java.lang.reflect.Field brokers = AnalyticBridgeServiceImpl.class.getDeclaredField("myImpls");
        brokers.setAccessible(true);
        IResultBroker broker = (IResultBroker) ((Map) brokers.get(bridge)).get("text/xml");
        assertEquals(ABSLocalXMLReader.class, broker.getClass());
        File doc = File.createTempFile("result", ".xml");
        FileWriter out = new FileWriter(doc);
        out.write("<result><hrow><cell idx=\"0\" coltype=\"string\">Name</cell></hrow>"
            + "<row><cell idx=\"0\">alpha</cell></row></result>");
        out.close();
        File written = File.createTempFile("written", ".xml");
        broker.processRequest("result", doc.getAbsolutePath(), false, client, new FileOutputStream(written));
        String key = new Uuid(true).toString();
        ResultImpl result = new ResultImpl(null, key, "UTF-8");
        assertTrue(result.parse(written));
        ResultManager.getInstance().addResult(key, result);
        doc.delete();
        written.delete();

        ByteArray page = new ByteArray();
        assertEquals(AnalyticBridgeServiceEnums.ResultStatusEnum.COMPLETED, bridge.getNextResult(null, key, page));
        assertTrue(page.getByteArray().length > 0);
        // a completed result is no longer kept
        assertEquals(null, ResultManager.getInstance().getResult(key));
    }

    @Test
    public void aCellAfterANullInItsColumnIsNotMarkedNull() throws Exception {
        // the row image the bridge's SAX handler builds: one string column, rows "alpha", null, "beta"
        List names = new ArrayList();
        names.add("Name");
        VRDupByteArray rows = new VRDupByteArray(names, "ISO-8859-1", false);
        rows.write("alpha");
        rows.writeNull();
        rows.write("beta");
        byte[] image = rows.toByteArray();
        // the variable data "alpha\0beta\0" ends the image; the last row's null flag comes just before
        assertEquals(0, image[image.length - "alpha\0beta\0".length() - 1]);
    }

    @Test
    public void aNullInALaterRowTakesItsColumnsWidth() throws Exception {
        // an integer column: a null in the second row fills the 4 bytes that a value takes
        List names = new ArrayList();
        names.add("N");
        VRDupByteArray withNull = new VRDupByteArray(names, "ISO-8859-1", false);
        VRDupByteArray withValue = new VRDupByteArray(names, "ISO-8859-1", false);
        withNull.write(1);
        withNull.writeNull();
        withValue.write(1);
        withValue.write(3);
        assertEquals(withValue.toByteArray().length, withNull.toByteArray().length);
    }

    @Test
    public void resourceTypesWithTheirMethodsOwnershipAndNoProductLicence() throws Exception {
        // the running authorization service's resource types, read from V8_RESOURCETYPE, with
        // their methods (V8_RESMETHODASSC)
        AuthorizationServiceImpl authorization = (AuthorizationServiceImpl) impl(AuthorizationServiceImpl.class);
        ResourceType[] services = authorization.getResourceTypeManager(null).getResourceTypeList(null, 2);
        ResourceType self = null;
        for (int i = 0; i < services.length; i++) {
            assertFalse(ResourceTypeUuidListDef.DYNAMIC_EXECUTION_LICENSE.equals(services[i].getIdentifier()));
            if (AuthorizationService.type.equals(services[i].getIdentifier())) self = services[i];
        }
        assertNotNull(self);
        ArrayList methods = new ArrayList();
        for (int i = 0; i < self.getMethods().length; i++) methods.add(self.getMethods()[i].getIdentifier());
        assertTrue(methods.contains(AuthorizationServiceConst.M_CHANGE_RESOURCE_OWNER));

        // a resource owned by one user is given to another, as changeOwner writes it, and the
        // service's permission of the resource names the new owner
        Uuid resource = new Uuid(true);
        Uuid newOwner = new Uuid(true);
        RoleDBUtility utility = new RoleDBUtility(holder());
        DBConnection con = utility.getDBConnection();
        try {
            utility.insertResourceInfo(con, new InstanceIdentifier(resource, AuthorizationService.type, null),
                AuthenticationConst.ADMINISTRATOR_UUID);
            utility.updateResourceOwnerId(con, new Uuid[] {resource}, newOwner);
        } finally {
            utility.putDBConnection(con);
        }
        try {
            assertEquals(newOwner, PermissionFactory.getChecker().getPermissions(client, new Uuid[] {resource})[0].getOwnerId());
        } finally {
            delete("DELETE FROM V8_RESOURCE_OWNER WHERE RESOURCE_ID = ?", resource);
        }

        // no product licence is active, and the licence check reaches the GSM's refusal
        try {
            LicenseChecker.checkDynamicExecution(client);
            fail("a product licence was checked without a licence");
        } catch (ExpiredLicenseKeyException refused) {
        }
    }

    @Test
    public void aRoleHolderOfAnotherKindIsReadWithItsKind() throws Exception {
        // a role holder union whose discriminator names none of its three branches
        org.omg.CORBA.portable.OutputStream out = CorbaClient.getOrb().create_output_stream();
        out.write_short((short) 5);
        assertEquals(5, IRoleHolderHelper.read(out.create_input_stream()).discriminator());
    }

    @Test
    public void aRoleHolderPutInAnAnyIsTakenOutAgain() throws Exception {
        IRoleHolder holder = new IRoleHolder();
        holder.empty(true);
        org.omg.CORBA.Any any = CorbaClient.getOrb().create_any();
        IRoleHolderHelper.insert(any, holder);
        assertTrue(IRoleHolderHelper.extract(any).empty());
    }

    @Test(timeout = 60000)
    public void sessionsJoinedByTokenAndIdleSessionsClosed() throws Exception {
        SessionLoginInfo login = login("administrator", "administrator");
        login.maxIdleTime = 1000;
        ClientSessionInfoHolder session = sessionManager().createSession(login);
        Uuid sessionId = session.sessionInfo.getIdentifier();

        // the session's token names it at the running session manager; a client joining by the
        // token reaches the licence refusal (the joined client takes its user's properties from
        // the authentication service, which it looks up in the GSM's directory)
        SessionManagerImpl manager = (SessionManagerImpl) impl(SessionManagerImpl.class);
        assertEquals(sessionId, session.sessionInfo.getSessionToken().getIdentifier());
        assertNotNull(manager.getSessionContextInfo(session.sessionInfo.getSessionToken().getIdentifier()));
        try {
            manager.joinSession(session.sessionInfo.getSessionToken(), new ClientLoginInfo(new Uuid(true), null));
            fail("a client joined without a licence");
        } catch (ExpiredLicenseKeyException expected) {
        }

        // left idle past its maximum, the session is closed by the session manager's killer thread
        try {
            while (true) {
                manager.getSessionContextInfo(sessionId);
                Thread.sleep(200);
            }
        } catch (SessionException closed) {
            // removed from the server's sessions
        }
    }

    @Test
    public void aProxyIdSentWithoutAContextIsNotSentWithTheNextOne() throws Exception {
        // a proxy's context without a client context carries the proxy's id, the next one none
        Uuid proxyId = new Uuid(true);
        assertEquals(proxyId.toString(), CommonIdlUtility.convert((RequestContext) null, proxyId).businessServiceProxyId);
        assertEquals("", CommonIdlUtility.convert((RequestContext) null).businessServiceProxyId);
    }

    static Subject installUser(AuthenticationConfigurationManager manager, String name, String password)
            throws Exception {
        SubjectModel model = manager.getSubjectModel();
        ((SubjectModelProxy) model).getSubject().setName(name);
        model.setFullName("Full name of " + name);
        model.setCredential(new StringCredential(password, StringCredential.PASSWORD));
        return manager.createSubject(model, RoleDef.USER);
    }

    /** The instance of a service that the server built from its entry in server.xml, by its implementation. */
    static BusinessServiceInstance instance(Class type) throws Exception {
        java.lang.reflect.Field built = Server.class.getDeclaredField("serviceRegList");
        built.setAccessible(true);
        List instances = (List) built.get(null);
        for (int i = 0; i < instances.size(); i++) {
            if (type.isInstance(((BusinessServiceInstance) instances.get(i)).getServiceImpl())) {
                return (BusinessServiceInstance) instances.get(i);
            }
        }
        fail("the server built no " + type.getName());
        return null;
    }

    static Object impl(Class type) throws Exception {
        return instance(type).getServiceImpl();
    }

    /** The proxy of that service, for the system client (as local(type)). */
    static BusinessService proxy(Class type) throws Exception {
        return new ServiceHandler().convert(client, instance(type).getServiceProxy());
    }

    static DBConfigHolderImpl holder() throws Exception {
        DatabaseConfigurationImpl config = new DatabaseConfigurationImpl("root", "", URL, DRIVER);
        config.loadDriver();
        return new DBConfigHolderImpl(config, null);
    }
}
