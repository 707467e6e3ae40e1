/*
 * Removes a database connectivity setup on the server. execute(CommonServices) finds the
 * DataSource whose DatabaseServer UUID matches the given connectivity's server, then the
 * SQRSubService that uses that data source. It bundles the three into a PRConnectivity, deletes it
 * from storage and notifies the service agents. Only the DatabaseConnectivity crosses the TRCP
 * channel; the other two objects are looked up again on the server.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

/**
 * This command deletes a database connection and
 * all related objects
 */
public class DeletePRConnectivityCommand extends NameServerCommand
    implements PrivilegedCommand
{
    //------------------------------------------------------
    //          Member Variables
    //------------------------------------------------------
    private DatabaseConnectivity dbConn;

      /** The uuid of this typed method call. */
    private final Uuid methodUuid
        = Uuid.createUuid(DeletePRConnectivityCommand.class.getName());

    //------------------------------------------------------
    //          Constructor Methods
    //------------------------------------------------------
    DeletePRConnectivityCommand() {}
    //------------------------------------------------------
    //      PUBLIC CONSTRUCTOR METHODS
    //------------------------------------------------------
    public DeletePRConnectivityCommand(DatabaseConnectivity dbConn)
    {
        this.dbConn = dbConn;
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
        // Either lookup returns null when nothing matches, and the PRConnectivity is then built
        // with a null data source or sub-service.
        DataSource dSource = getDataSourceByDBServer(dbConn.getDBServer(), cs);

        PRConnectivity prConn = new PRConnectivity(dbConn,
                                                   dSource,
                                                   findSubService(dSource,cs));

        // Deletion comes before notification, the same order CreatePRConnectivityCommand uses for
        // store and notify.
        prConn.deletePersistent(cs);
        prConn.notifyServiceAgentsOnChange(cs);
        return null;
    }

    //------------------------------------------------------
    //          Helper methods
    //------------------------------------------------------
    /**
     * This method will search from the list of sub-services
     * for the one that uses the given data source.
     */

    private SQRSubService findSubService(DataSource dSource,
                                         CommonServices cs)
        throws TransformerException
    {
        // The first sub-service whose data source equals dSource wins; with a null dSource, equals
        // is false for every entry, so the result is null.
        ResultVector subServices = SQRSubService.list(cs);
        for(int i=0; i<subServices.size(); ++i)
            {
                SQRSubService serv = (SQRSubService)subServices.elementAt(i);
                if(serv.getDataSource().equals(dSource))
                    return serv;
            }
        return null;
    }

    private DataSource getDataSourceByDBServer(DatabaseServer server,
                                               CommonServices cs)
        throws TransformerException
    {
        ResultVector dSources = DataSource.list(cs);
        for(int i = 0; i < dSources.size(); i++) {
            DataSource dSource = (DataSource) dSources.elementAt(i);
            // Matching compares server UUIDs, not server objects, so the unmarshalled dbConn's
            // server only needs the same UUID as a listed data source's server.
            if(dSource.getDBServer().getUuid().equals(server.getUuid()))
                return dSource;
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
        // dbConn is the only field sent after the superclass state, and unmarshal reads it in the
        // same position.
        super.marshal(m);
        //Marhsall the params on to the TRCP
        m.sendTransferable(dbConn);
    }
    public void unmarshal(TRCP m, File tempDirHandle)
        throws Exception
    {
        super.unmarshal(m, tempDirHandle);
        dbConn = (DatabaseConnectivity) m.receiveTransferable(tempDirHandle);
    }
}
