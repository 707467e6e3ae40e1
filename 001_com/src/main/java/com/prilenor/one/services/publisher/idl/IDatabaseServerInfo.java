package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class is used to transport Database Server information from the server to the client.
 *
 */
public final class IDatabaseServerInfo implements IDLEntity {
    //instance variables
    public IBaseObjectMiniInfo miniInfo;
    /**
     * A single database, as the constructor documents.
     */
    public IDatabaseInfo database;
    public IHostInfo host;
    /**
     * Left at 0 by the no-argument constructor.
     */
    public int port;
    public String dbUserName;
    /**
     * Held as IEncryptedText; this class stores it without decrypting it.
     */
    public IEncryptedText dbPassword;

    /**
     * Leaves object fields null and port 0 until they are assigned.
     */
    public IDatabaseServerInfo() { }

    /**
     * Used to initialize a newly constructed object with all of its IDL attributes
     * @param miniInfo_param  the basic information for a database server
     * @param database_param  a singular database that shall be reported to the client
     * @param host_param      information about the host on which this database resides
     * @param port_param      the port through which communication with the database occurs
     * @param dbUserName_param the name of the database user
     * @param dbPassword_param encrypted password
     */
    public IDatabaseServerInfo(IBaseObjectMiniInfo miniInfo_param,
                               IDatabaseInfo database_param,
                               IHostInfo host_param,
                               int port_param,
                               String dbUserName_param,
                               IEncryptedText dbPassword_param)
    {
        // Stores each argument as given; none are copied or checked.
        this.miniInfo = miniInfo_param;
        this.database = database_param;
        this.host = host_param;
        this.port = port_param;
        this.dbUserName = dbUserName_param;
        this.dbPassword = dbPassword_param;
    }

}
