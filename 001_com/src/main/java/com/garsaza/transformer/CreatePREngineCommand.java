/*
 * Registers a PR engine for an SQR executable on the server. execute(CommonServices) refuses an
 * engine already defined on the same host, then picks the SQRProduct whose identifier is the host
 * platform UUID followed by the engine UUID. It wraps the executable in a PRServer and fills the
 * server's sub-service list with one SQRSubService for each data source of the engine's database
 * type that lacks one. The PRServer is then stored, agents are notified and the executable is
 * returned; the executable and the engine UUID travel through marshal and unmarshal in that order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * This command creates a PR engine
 * and its sub-services
 */
public
    class
            CreatePREngineCommand

            extends      NameServerCommand

            implements   PrivilegedCommand {
    /** The uuid of this typed method call. */
    private final Uuid   methodUuid    = Uuid.createUuid(CreatePREngineCommand.class.getName());
    /**
     * execute needs this non-null and with a host, because it reads the host identifier and then
     * sets the product on it.
     */
    SQRExecutable        sqrExecutable;
    /**
     * Engine UUID as text, used for the duplicate check, for building the product identifier and
     * for loading the SQREngine.
     */
    private String       engineUuid;

    //------------------------------------------------------
    //          Constructor Methods
    //------------------------------------------------------

    public CreatePREngineCommand() {
    }

    //------------------------------------------------------
    //      PUBLIC CONSTRUCTOR METHODS
    //------------------------------------------------------
    public CreatePREngineCommand(SQRExecutable sqrExecutable,
                                 String        engineUuid) {

        this.sqrExecutable    = sqrExecutable;
        this.engineUuid       = engineUuid;
    }

    //------------------------------------------------------
    //          Execute method
    //------------------------------------------------------
    /*
     * Execute the call.
     */
    public Transferable execute(CommonServices cs)
        throws TransformerException {
        Host nameServer = null;

        // The duplicate test is per host: the same engine UUID on a different host passes.
        if (isExecutableOfEngineExists(engineUuid,
                                       sqrExecutable.getHost().getIdentifier().toString(),
                                       cs)) {
            throw new AlreadyDefinedException("PR Engine is already defined.");
        }

        // The host is reloaded from storage by identifier, and its platform supplies the product
        // lookup key.
        nameServer = Host.get(cs, sqrExecutable.getHost().getIdentifier());

            // The product key is the platform UUID text directly followed by the engine UUID with
            // no separator; for example, platform p1 and engine e9 look up p1e9.
            SQRProduct sqrProduct =
                getSQRProductByUuid(nameServer.getPlatform().getUuid().toString() +
                                    engineUuid,
                                    cs);

            // No product for that platform and engine pair means the engine type is rejected with
            // BadParameterException.
            if (sqrProduct == null) {
                throw new BadParameterException("PR Engine cannot be created with the given engine type");
            }

            // The product is set before PRServer wraps the executable, so it is part of what gets
            // stored.
            sqrExecutable.setSQRProduct(sqrProduct);
            PRServer prs = new PRServer(sqrExecutable, new ArrayList());

            SQREngine sqrEngine = new SQREngine();
            DBConnection dbCon = null;
            // The connection is borrowed from Persistent and handed back in the finally block,
            // whether populating and storing succeed or throw.
            dbCon = Persistent.getDBConnection(cs);

            try {
                // The engine is loaded by UUID so populateSubService can compare its database type
                // and its version name.
                sqrEngine.populate(cs,
                                   dbCon,
                                   new Identifier(engineUuid));
            // New sub-services are added directly into the PRServer's own list, so the store call
            // below saves them with it.
            populateSubService(prs.getSqrSubServices(), sqrEngine, cs);
            prs.storePersistent(cs);
            prs.notifyServiceAgentsOnChange(cs);
            } finally {
                Persistent.returnConnection(dbCon);
            }
            return prs.getSqrExecutable();
    }



    /**
     * Host-independent variant: true as soon as any listed executable's engine has this UUID.
     */
    private boolean isExecutableOfEngineExists(String engineUuid,
                                               CommonServices cs)
        throws TransformerException {

        ResultVector exe = SQRExecutable.list(cs);
        for (int i = 0; i < exe.size(); i++) {
            if (((SQRExecutable)exe.elementAt(i))
                        .getSQRProduct()
                            .getSQREngine()
                                .getUuid().equals(engineUuid)) {
                return true;
            }
        }
        return false;
    }



    private boolean isExecutableOfEngineExists(String engineUuid,
                                               String hostUuid,
                                               CommonServices cs)
        throws TransformerException {

        ResultVector exe = SQRExecutable.list(cs);
        SQRExecutable sqr = null;
        for (int i = 0; i < exe.size(); i++) {
            sqr = (SQRExecutable)exe.elementAt(i);
            // Both the engine UUID and the host identifier text must match on the same executable.
            if (sqr.getSQRProduct().getSQREngine().getUuid().equals(engineUuid)
                    && sqr.getHost()
                          .getIdentifier()
                          .toString().equals(hostUuid)) {
                return true;
            }
        }
        return false;
    }


    private void populateSubService(ArrayList sql, SQREngine engine, CommonServices cs)
        throws TransformerException {

        String sname = "";
        // Existing sub-services are listed once before the loop, so ones added to sql during this
        // call are not part of the duplicate check.
        ResultVector subServices = SQRSubService.list(cs);
        ResultVector dSources = DataSource.list(cs);

        for (int i = 0; i < dSources.size(); ++i) {
            DataSource mcd = (DataSource)dSources.elementAt(i);
            // Only data sources whose server database type equals the engine's get a sub-service.
            if (mcd.getDBServer()
                   .getDBType()
                   .equals(engine.getDBType())) {
                if (lookupSQRSubService(engine, mcd,
                                        subServices.getVector())
                        == -1) {
                    // The name is the data source name, a slash and the engine UUID; for example,
                    // data source mydb with engine e9 gives mydb/e9.
                    sname = mcd.getName() + "/" + engine.getUuid();
                    sql.add(new SQRSubService(null, sname, mcd, engine));
                }
            }
        }

    }

    /**
     * Matches on data source name and SQR version name, not on engine UUID, so an entry for
     * another engine of the same version already counts as a match; returns the first matching
     * index, or -1 if none match.
     */
    public int lookupSQRSubService (SQREngine engine, DataSource mcd,
                                    Vector sql) {
        for (int i = 0; i < sql.size(); ++i) {
            SQRSubService mws = (SQRSubService)sql.elementAt(i);
            if (mws.getDataSource()
                   .getName()
                   .equals(mcd.getName())
                   && mws.getSQREngine()
                   .getSQRVersion()
                   .getName()
                   .equals(engine.getSQRVersion()
                   .getName()))
            {
                return i;
            }
        }
        return -1;
    }



    private SQRProduct getSQRProductByUuid(String uuid,
                                           CommonServices cs)
        throws TransformerException {

        // Linear search; the first product whose identifier equals the given string is returned,
        // otherwise null.
        ResultVector sps = SQRProduct.list(cs);
        for (int i = 0; i < sps.size(); i++) {
            if (((SQRProduct)sps.elementAt(i)).getIdentifier().equals(uuid)) {
                return (SQRProduct)sps.elementAt(i);
            }
        }
        return null;
    }




    //------------------------------------------------------
    // Client-side execute; does nothing
    //------------------------------------------------------
    public Transferable execute()
        throws TransformerException {
        return null;
    }

    //------------------------------------------------------
    //          Method id and marshalling
    //------------------------------------------------------
    public Uuid getMethodID() {
        return methodUuid;
    }

    public void marshal(final TRCP m)
        throws Exception {
        // engineUuid is sent after sqrExecutable; unmarshal must read them in the same order.
        super.marshal(m);
        //Marhsall the params on to the TRCP
        m.sendTransferable(sqrExecutable);
        m.sendString(engineUuid);
    }

    public void unmarshal(final TRCP m,
                          final File tempDirHandle)
        throws Exception {
        super.unmarshal(m,
                        tempDirHandle);
        sqrExecutable                  = (SQRExecutable)m.receiveTransferable(tempDirHandle);
        engineUuid                     = m.receiveString();
    }
}
