/*
 * Starts a global service manager and publishes it. initialize optionally creates the CORBA
 * server, then builds the manager's info from server configuration and creates the implementation.
 * It ties the manager to a POA servant, serves the servant's stringified IOR on the configured
 * port through an ORBSocketServer and registers that server with ServerShutdown. The server client
 * may be set before or after initialize.
 */
package com.prilenor.one.system;

public class GSMServer {
    private static com.prilenor.one.client.impl.ServerClient serverClient =
            null;
    private static com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl gsm =
            null;
    static org.omg.CORBA.Object ref;
    static com.prilenor.one.utils.CorbaServer server;

    public static void initialize(String[] args, boolean startCorbaServer)
            throws Exception {
        if (startCorbaServer) {
            // When startCorbaServer is false, the code below still calls CorbaServer.getOrb and
            // POAFactory, so the ORB must already have been set up elsewhere.
            server = new com.prilenor.one.utils.CorbaServer(args);
        }

        com.prilenor.one.config.GSMInfo gsmInfo =
                com.prilenor.one.config.impl.ServerConfig.getGSMInfo();
        // Stamps the configured name with the foundation release version before it is copied into
        // the manager's info.
        gsmInfo.getFederatedName().setResourceVersionId(com.prilenor.one.BuildVersion.getFoundationReleaseVersion());

        // instantiate GSM
        com.prilenor.one.services.globalservicemanager.info.GlobalServiceManagerInfo gsmInfoToInstantiate =
                new com.prilenor.one.services.globalservicemanager.info.GlobalServiceManagerInfo(com.prilenor.one.common.Uuid.NULL_UUID);
        gsmInfoToInstantiate.setServiceCredential(com.prilenor.one.config.impl.ServerConfig.getLSMInfo()
                .getGSMContextID());
        gsmInfoToInstantiate.setFederatedName(gsmInfo.getFederatedName());
        gsmInfoToInstantiate.setDescription("Global Service Manager");

        gsm = new com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl(gsmInfoToInstantiate,
                true);
        // Applies a client stored earlier by setServerClient; a client set later is applied by
        // setServerClient itself.
        if (serverClient != null) {
            gsm.setClient(serverClient);
        }
        // publish GSM
        com.prilenor.one.services.globalservicemanager.idl.IGSMPOATie gsmTie =
                com.prilenor.one.services.globalservicemanager.idl.impl.IGSMImpl._create(com.prilenor.one.utils.POAFactory.getInstance(),
                gsm);

        String ior = com.prilenor.one.utils.CorbaServer.getOrb().object_to_string(gsmTie._this());

        com.prilenor.one.utils.ORBSocketServer orbSocketServer =
                new com.prilenor.one.utils.ORBSocketServer(ior, gsmInfo.getPort());
        orbSocketServer.start();
        ServerShutdown.setORBSocketServer(orbSocketServer);

        if (startCorbaServer) {
            //
            // Startup CORBA server.
            //
            com.prilenor.one.utils.CorbaServer.startup();

        }
    }

    public static void main(String[] args) {
        try {
            // Reads the same XML configuration as Server; initialize takes the GSM and LSM info
            // from it.
            new com.prilenor.one.config.impl.ServerConfig(new com.prilenor.one.config.impl.XMLConfigReader(args[0]));
            // args[0] is the configuration path. With no arguments, the
            // ArrayIndexOutOfBoundsException is caught below and only printed.
            initialize(args, true);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exeception occurred");
        }
    }

    public static void setServerClient(com.prilenor.one.client.impl.ServerClient client)
            throws com.prilenor.one.common.BaseException {
        serverClient = client;
        if (gsm != null) {
            gsm.setClient(serverClient);
        }
    }

}
