/*
 * Describes a named, updateable database server as a Host, an int port, a Database and login
 * credentials.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Updateable;

/**
 * A database server: its host, port, database and login credentials
 */
public interface DatabaseServer extends PortalEntity,
                                        Named,
                                        Updateable
{
    public Host getHost() throws BaseException;
    public void setHost( Host host) throws BaseException;
    public int getPort();
    public void setPort( int port);
    public Database getDatabase() throws BaseException;
    public void setDatabase( Database database) throws BaseException;
    /**
     * The user name accessors declare no checked exception, while the password pair may throw
     * BaseException.
     */
    public String getDBUserName();
    public void setDBUserName( String dbUserName);
    public String getDBPassword() throws BaseException;
    public void setDBPassword( String dbPassword) throws BaseException;
}
