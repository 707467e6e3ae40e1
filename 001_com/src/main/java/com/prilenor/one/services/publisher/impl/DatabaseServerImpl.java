package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.garsaza.transformer.ChangeDatabaseServerPropertiesCommand;
import com.garsaza.transformer.CreateDatabaseServerCommand;
import com.garsaza.transformer.DeleteDatabaseServerCommand;
import com.garsaza.transformer.ListDatabaseServersCommand;
import com.garsaza.transformer.ResultVector;

public class DatabaseServerImpl extends PortalEntityImpl
	implements DatabaseServer,
	Createable
{
    /**
     * List of all distinct Databaseservers.
     */
	private static com.garsaza.transformer.DatabaseServer[] s_databaseservers = new com.garsaza.transformer.DatabaseServer[0];

    /**
     * Sets the list of all distinct Databaseservers.
     * @param   dbs the new list of Databaseservers.
     */
	private static void setDatabaseServers(com.garsaza.transformer.DatabaseServer[] dbs) throws BaseException
	{
		// The cached array is replaced by each list passed in.
		s_databaseservers=dbs;
	}

    /**
     * Return the list of all distinct Databaseservers defined on the Portal.
     * This method will permit the enumeration of existing DatabaseServers.
     * @param dispatcher - Command Dispatcher
     * @exception BaseException if an error occurs
     */
	public static DatabaseServer[] getDatabaseServers(CommandDispatcher dispatcher) throws BaseException
	{
        ResultVector dlist = listDatabaseServers(dispatcher);

		DatabaseServerImpl[] ret=new DatabaseServerImpl[dlist.size()];
        com.garsaza.transformer.DatabaseServer[] dtemp = new com.garsaza.transformer.DatabaseServer[dlist.size()];

		for (int i = 0; i < ret.length; i++)
        	dtemp[i]=((com.garsaza.transformer.DatabaseServer)dlist.elementAt(i));
		// The cache is filled before any server object is built, so it stays cached even if a
		// constructor below throws.
		setDatabaseServers(dtemp);

		for (int i = 0; i < ret.length; i++)
	        ret[i] = new DatabaseServerImpl(dispatcher, dtemp[i]);
		return(ret);
    }

    /**
     * List all the Database servers defined on the Portal
     * @param dispatcher - Command Dispatcher
     * @return ResultVector - vector of com.garsaza.transformer.DatabaseServer
     * @exception BaseException if an error occurs
     */
	public static ResultVector listDatabaseServers(CommandDispatcher dispatcher) throws BaseException
	{
        return((ResultVector)dispatcher.submit(new ListDatabaseServersCommand()));
    }

    /**
     * The full prefetch builds new host and database wrappers, and the DatabaseImpl wrapper runs
     * its own full prefetch.
     */
    public DatabaseServerImpl(CommandDispatcher commandDispatcher, com.garsaza.transformer.DatabaseServer source) throws BaseException
    {
        super(commandDispatcher, source, new DatabaseServerInfo(new Uuid(source.getIdentifier().toString()), source.getName()));
        updateInfo(PrefetchAdvice.FULL);
    }

    void updateInfo(PrefetchAdvice advice) throws BaseException
    {
        super.updateInfo(advice);
		DatabaseServerInfo info=(DatabaseServerInfo)getInfo();
		DatabaseServer dbserver=(DatabaseServer)this;
		// The federated name is keyed only by the server's Uuid and name. The two other ids are
		// NULL_UUID and the path is empty.
		info.setFederatedName(new FederatedNameImpl(getTAPIDatabaseServer().getUuid(),
											PublisherConst.NULL_UUID,
			 								PublisherConst.NULL_UUID,
			 								"",
			 								getName()));
		info.setDBPassword(dbserver.getDBPassword());
		info.setDBUserName(dbserver.getDBUserName());
		// The casts require getHost and getDatabase to return HostImpl and DatabaseImpl, which is
		// what this class builds.
		info.setHost((HostInfo) ((HostImpl) dbserver.getHost()).getInfo());
		info.setPort(dbserver.getPort());
		info.setDatabase((DatabaseInfo) ((DatabaseImpl)dbserver.getDatabase()).getInfo());
	}

    /**
     * Store the values of the server info on the server
     * @exception BaseException
     */
	public void update() throws BaseException
    {
        // The base update runs first. Then the host and database named in the info are looked up
        // again, and the info values are copied onto the transferable before it is sent.
        super.update();
        DatabaseServerInfo info = (DatabaseServerInfo) getInfo();
		setDBPassword(info.getDBPassword());
		setDBUserName(info.getDBUserName());
		setHost(HostImpl.getHost(m_dispatcher, info.getHost().getName()));
		setPort(info.getPort());
		// The lookup goes through DatabaseImpl's cached list by name, so a database added since
		// that list was filled may not be found.
		setDatabase(DatabaseImpl.getDatabase(m_dispatcher,info.getDatabase().getName()));
        // The server's reply replaces the transferable, so later getters read the stored copy.
        setTransferable(m_dispatcher.submit(new ChangeDatabaseServerPropertiesCommand(getTAPIDatabaseServer())));
    }

    /**
     * Delete the server from the PublishedObject database
     * @exception BaseException
     */
	public void delete() throws BaseException
    {
        // Only the server-side object is removed; this object keeps its transferable.
        m_dispatcher.submit(new DeleteDatabaseServerCommand(getTAPIDatabaseServer()));
    }

    /**
     * Create the server in the PublishedObject database using the server info
     * @exception BaseException
     */
	public Uuid create(PrefetchAdvice advice) throws BaseException
    {
		DatabaseServerInfo info=(DatabaseServerInfo)getInfo();

		// The host and database are resolved by name from the info. fetchDatabase returns null
		// when no cached database has that name.
		CreateDatabaseServerCommand cmd = new CreateDatabaseServerCommand(
								getName(),
			 					HostImpl.fetchHost(m_dispatcher, info.getHost().getName()),
			 					DatabaseImpl.fetchDatabase(m_dispatcher, info.getDatabase().getName()),
			 					info.getPort(),
			 					info.getDBUserName(),
			 					info.getDBPassword()
			 					);
		// The transferable must hold the created server before updateInfo, because every getter
		// reads it.
		setTransferable(m_dispatcher.submit(cmd));
		updateInfo(advice);
        return getIdentifier();
    }

	public DatabaseServerImpl(CommandDispatcher commandDispatcher, DatabaseServerInfo info) throws BaseException
    {
        super(commandDispatcher, info);
    }

	public static DatabaseServer getDatabaseServer(CommandDispatcher dispatcher, String name) throws BaseException
	{
		return(new DatabaseServerImpl(dispatcher, fetchDatabaseServer(dispatcher, name)));
	}

	/**
	 * This is a cached lookup by exact name. An empty cache triggers one fetch, and null is
	 * returned when nothing matches.
	 */
	static com.garsaza.transformer.DatabaseServer fetchDatabaseServer(CommandDispatcher dispatcher, String name) throws BaseException
    {
        if (s_databaseservers.length == 0 ) {
			// Let's try to get the list
			getDatabaseServers(dispatcher);
			}

		for (int i = 0; i < s_databaseservers.length; i++)
        {
            if (s_databaseservers[i].getName().equals(name))
             {
            	return s_databaseservers[i];
             }
        }
        return null;
    }

	/**
	 * Return the Transformer API representation of the Database server
	 * This is to remove dependency on the Transformer API from the Java API
	 */
	public com.garsaza.transformer.DatabaseServer getTAPIDatabaseServer()
	{
		return (com.garsaza.transformer.DatabaseServer)getTransferable();
	}

    /**
     * Return the host of this Database server.
     * @return -- the Host.
     */
	public Host getHost() throws BaseException
	{
		// Each call builds a new HostImpl.
		return(new HostImpl(m_dispatcher, getTAPIDatabaseServer().getHost()));
	}

    /**
     * Set the host of this Database server.
     */
	public void setHost(Host host)
	{
		getTAPIDatabaseServer().setHost(((HostImpl)host).getTAPIHost());
	}

    /**
     * Return the port this Database server is accessible on.
     * @return -- the port.
     */
    public int getPort()
    {
		return(getTAPIDatabaseServer().getPort());
    }

    /**
     * Set the port this Database server is accessible on.
     * @param port -- the port to set.
     */
	public void setPort(int port)
	{
		getTAPIDatabaseServer().setPort(port);
	}

    /**
     * Return the database this Database server is based on.
     * @return -- the database.
     */
    public Database getDatabase() throws BaseException
    {
    	// Each call builds a new DatabaseImpl, which runs a full prefetch.
    	return (new DatabaseImpl(m_dispatcher, getTAPIDatabaseServer().getDBType()));
    }

    /**
     * Set the database this Database server is based on.
     * @param database -- Database.
     */
    public void setDatabase(Database database)
    {
    	// The cast requires a DatabaseImpl; other Database implementations cause a
    	// ClassCastException.
    	getTAPIDatabaseServer().setDBType(((DatabaseImpl)database).getTAPIDatabase());
    }

    /**
     * Return the username used when connecting to this repository.
     * @return -- the username.
     */
    public String getDBUserName()
    {
    	return(getTAPIDatabaseServer().getAppUsername());
    }

    /**
     * Set the username used when connecting to this repository.
     * @param username -- the username.
     */
    public void setDBUserName(String username)
    {
    	getTAPIDatabaseServer().setAppUsername(username);
    }

    /**
     * Return the password used when connecting to this repository.
     * @return -- the password.
     */
    public String getDBPassword()
    {
    	return(getTAPIDatabaseServer().getAppPassword());
    }

    /**
     * Set the password used when connecting to this repository.
     * @param password -- the password.
     */
    public void setDBPassword(String password)
    {
    	getTAPIDatabaseServer().setAppPassword(password);
    }

}
