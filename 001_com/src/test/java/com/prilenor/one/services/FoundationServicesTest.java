package com.prilenor.one.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.DBConnection;
import com.prilenor.one.client.Client;
import com.prilenor.one.client.proxy.ServiceHandler;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.common.SystemInitializationException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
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
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;
import com.prilenor.one.services.globalservicemanager.impl.LocalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.NameSpace;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.proxy.ResourceProxy;
import com.prilenor.one.services.sessionmanager.info.ClientLoginInfo;
import com.prilenor.one.services.sessionmanager.info.ClientSessionInfoHolder;
import com.prilenor.one.services.sessionmanager.info.SessionLoginInfo;
import com.prilenor.one.services.sessionmanager.proxy.SessionManagerProxy;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.services.widget.proxy.WidgetServiceProxy;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.AppenderSkeleton;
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
 * the services, read back by the running authorization service. Needs the MariaDB database of
 * .ci/run, and the ports 1800 and 1801.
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

        client = ((ResourceProxy) LSMFinder.getLSM()).getClient();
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

    static Subject installUser(AuthenticationConfigurationManager manager, String name, String password)
            throws Exception {
        SubjectModel model = manager.getSubjectModel();
        ((SubjectModelProxy) model).getSubject().setName(name);
        model.setFullName("Full name of " + name);
        model.setCredential(new StringCredential(password, StringCredential.PASSWORD));
        return manager.createSubject(model, RoleDef.USER);
    }

    static DBConfigHolderImpl holder() throws Exception {
        DatabaseConfigurationImpl config = new DatabaseConfigurationImpl("root", "", URL, DRIVER);
        config.loadDriver();
        return new DBConfigHolderImpl(config, null);
    }
}
