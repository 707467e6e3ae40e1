package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class is used to transport DataSource information from the server to the client.
 */
public final class IDataSourceInfo implements IDLEntity {
    //instance variables
    public IBaseObjectMiniInfo miniInfo;
    /**
     * Marshalled after miniInfo by IDataSourceInfoHelper.
     */
    public IDatabaseServerInfo databaseServer;

    /**
     * Leaves both fields null until they are assigned.
     */
    public IDataSourceInfo() { }

    /**
     * Used to initialize a newly constructed object with all of its IDL attributes
     * @param _miniInfo  the basic information for a data source
     * @param _databaseServer the database server that this data source connects to
     */
    public IDataSourceInfo(IBaseObjectMiniInfo _miniInfo, IDatabaseServerInfo _databaseServer) {
        // Stores the given references without copying them.
        miniInfo = _miniInfo;
        databaseServer = _databaseServer;
    }
}
