package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Updateable;

/**
 * Data sources provide a means for directing queries to certain database locations 
 */
public interface DataSource extends PortalEntity,
                                    Named,
                                    Described,
                                    Updateable
{
    /**
     * The data source reaches a database only through this server, which holds the host, port and
     * credentials.
     */
    public DatabaseServer getDatabaseServer() throws BaseException;
    public void setDatabaseServer( DatabaseServer databaseServer) throws BaseException;  
}
