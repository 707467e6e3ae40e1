/*
 * Builds and stores a database connectivity setup on the server side. The constructor resolves the
 * host name to an address and keeps the connection settings, and marshal and unmarshal move those
 * settings over the TRCP channel in one fixed order. execute(CommonServices) turns them into a
 * Host, a DatabaseServer, a DataSource, a DatabaseConnectivity and an optional SQRSubService, and
 * bundles them into a PRConnectivity. The Host is reused when a listed host already has the same
 * address, and the sub-service exists only when a listed SQRExecutable's engine uses the same
 * database type. After storing, the service agents are notified and the DatabaseConnectivity is
 * returned.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This command creates the database connection
 * and all related objects
 */
public class CreatePRConnectivityCommand extends NameServerCommand
    implements PrivilegedCommand
{
    //------------------------------------------------------
    //          Member Variables
    //------------------------------------------------------
    private InetAddress         hostAddress;
    /**
     * Together with hostAddress, domain and platform describe the database server machine; they
     * only matter when createHost finds no listed Host with that address and must build a new one.
     */
    private String              domain;
    private Platform            platform;
    /**
     * Host the connection is made from, handed to DatabaseConnectivity; it is separate from the
     * server machine derived from hostAddress.
     */
    private Host                connHost;
    private String              connString;
    /**
     * Sets the DatabaseServer type and also decides, through findSQRExecutable, whether a
     * sub-service is created.
     */
    private Database            dbType;
    private int                 port;
    /**
     * The application credentials go only into the DatabaseServer built in execute.
     */
    private String              appUsername;
    private String              appPassword;
    /**
     * Passed unchanged to the DatabaseConnectivity.
     */
    private EnvironmentVariableList environmentVariables;

      /** The uuid of this typed method call. */
    private final Uuid methodUuid
        = Uuid.createUuid(CreatePRConnectivityCommand.class.getName());

    //------------------------------------------------------
    //          Constructor Methods
    //------------------------------------------------------
    CreatePRConnectivityCommand() {}
    //------------------------------------------------------
    //      PUBLIC CONSTRUCTOR METHODS
    //------------------------------------------------------
    public CreatePRConnectivityCommand(String host,
                                       String domain,
                                       Platform platform,
                                       Host connHost,
                                       String connStr,
                                       Database dbType,
                                       int port,
                                       String appUname,
                                       String appPsswd,
                                       EnvironmentVariableList enVars)
        throws UnknownHostException
    {
        // InetAddress.getByName resolves the name, or parses a literal address, at construction
        // time, so an unknown name fails here with UnknownHostException before anything is sent;
        // only the resolved address is marshalled.
        hostAddress = InetAddress.getByName(host);
        this.domain = domain;
        this.platform = platform;
        this.connHost = connHost;
        this.connString = connStr;
        this.dbType = dbType;
        this.port = port;
        this.appUsername = appUname;
        this.appPassword = appPsswd;
        this.environmentVariables = enVars;
    }

    //------------------------------------------------------
    //          Execute method
    //------------------------------------------------------
    /**
     * Execute the call.
     */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // Check for existing host by ip address
        Host sMachine = createHost(hostAddress,
                                   domain,
                                   platform,
                                   cs);

        // One generated identifier names both the DatabaseServer and the DataSource, and through
        // the DataSource it also prefixes the sub-service name.
        String name   = cs.generateIdentifier().toString();

        // The server is tied to sMachine, which is either an existing listed Host or one newly
        // built by createHost.
        DatabaseServer server = new DatabaseServer(null,
                                                   name,
                                                   port,
                                                   sMachine,
                                                   dbType,
                                                   appUsername,
                                                   appPassword);

        DataSource dSource = new DataSource(null, name, server, "");

        DatabaseConnectivity connectIn = new DatabaseConnectivity(null,
                                                                  connHost,
                                                                  server,
                                                                  connString,
                                                                  environmentVariables);

        // createSubService returns null when no executable's engine matches dbType, so the
        // PRConnectivity can carry a null sub-service.
        PRConnectivity prConn = new PRConnectivity(connectIn,
                                                   dSource,
                                                   createSubService(dSource,cs));
        // Storing comes before notifying, so the change the agents are told about is already
        // persisted.
        prConn.storePersistent(cs);
        prConn.notifyServiceAgentsOnChange(cs);

        // Only the DatabaseConnectivity goes back to the caller; the DataSource and sub-service
        // are not returned.
        return prConn.getDbConn();
    }

    //------------------------------------------------------
    //          Helper methods
    //------------------------------------------------------
    private Host createHost(InetAddress address,
                            String domain,
                            Platform platform,
                            CommonServices cs)
        throws TransformerException
    {
        // A listed Host with the same address is reused; otherwise a new Host is built whose name
        // comes from address.getHostName().
        Host machine = findHostByAddress(address, cs);
        if(machine == null)
            machine = new Host(null,
                                address.getHostName(),
                                domain,
                                address,
                                platform);
        return machine;
    }
    private SQRSubService createSubService(DataSource dSource,
                                           CommonServices cs)
        throws TransformerException
    {
        // first lookup the SQRExecutable
        SQRExecutable exe = findSQRExecutable(dSource.getDBServer().getDBType(),
                                              cs);
        // The sub-service name is the data source name, a slash and the engine UUID; for example,
        // data source abc with engine UUID e1 gives abc/e1.
        if(exe != null)
            return new SQRSubService(null, dSource.getName()+
                                     "/"+
                                     exe.getSQRProduct().getSQREngine().getUuid(),
                                     dSource,
                                     exe.getSQRProduct().getSQREngine());

        return null;
    }
    /**
     * This method will search from the list of hosts
     * and match based on the address.
     */

    private Host findHostByAddress(InetAddress address,
                                   CommonServices cs)
        throws TransformerException
    {
        // Linear scan in list order; the first Host whose address equals the given one is
        // returned, so duplicates resolve to the earliest entry.
        ResultVector hosts = Host.list(cs);
        // check for a machine with the same address
        for(int i=0; i<hosts.size(); ++i) {
            Host machine = (Host)hosts.elementAt(i);
            if(machine.getHostAddress().equals(address))
                return machine;
        }
        return null;
    }

    private SQRExecutable findSQRExecutable(Database dbType,
                                            CommonServices cs)
        throws TransformerException
    {
        SQRExecutable exe = null;
        ResultVector exes = SQRExecutable.list(cs);
        // check for an executable whose engine uses the same database type
        for(int i=0; i<exes.size(); ++i) {
            // exe is reassigned on every pass and only a match is returned, so when no element
            // matches the result is null, not the last element.
            exe = (SQRExecutable) exes.elementAt(i);
            SQREngine engine = exe.getSQRProduct().getSQREngine();
            // The first executable in list order whose engine's database type equals dbType wins.
            if(engine.getDBType().equals(dbType))
                return exe;

        }

        return null;
    }

    //------------------------------------------------------
    // Client-side execute; does nothing
    //------------------------------------------------------
    public Transferable execute()
        throws TransformerException
    {
        return null;
    }
    //------------------------------------------------------
    //          Method id and marshalling
    //------------------------------------------------------
    public Uuid getMethodID()
    {
        return methodUuid;
    }
    public void marshal(TRCP m) throws Exception
    {
        // Superclass state goes first, and unmarshal reads in the same positions, so the sends
        // below must stay in exactly the order of the receives there.
        super.marshal(m);
        //Marhsall the params on to the TRCP
        m.sendInetAddress(hostAddress);
        m.sendString(domain);
        m.sendTransferable(platform);
        m.sendTransferable(connHost);
        m.sendString(connString);
        m.sendTransferable(dbType);
        m.sendinteger(port);
        m.sendString(appUsername);
        m.sendString(appPassword);
        m.sendTransferable(environmentVariables);
    }
    public void unmarshal(TRCP m, File tempDirHandle)
        throws Exception
    {
        super.unmarshal(m, tempDirHandle);

        // Each read mirrors one send in marshal; a new field must be added at the same position in
        // both methods.
        hostAddress        = m.receiveInetAddress();
        domain             = m.receiveString();
        platform           = (Platform)m.receiveTransferable(tempDirHandle);
        connHost           = (Host)m.receiveTransferable(tempDirHandle);
        connString         = m.receiveString();
        dbType             = (Database)m.receiveTransferable(tempDirHandle);
        port               = m.receiveinteger();
        appUsername        = m.receiveString();
        appPassword        = m.receiveString();
        environmentVariables = (EnvironmentVariableList) m.receiveTransferable(tempDirHandle);

    }
}
