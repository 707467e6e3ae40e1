package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.garsaza.transformer.ListDatabaseTypesCommand;
import com.garsaza.transformer.ResultVector;

public class DatabaseImpl extends PortalEntityImpl
	implements	Database
{
    /**
     * List of all distinct Databases.
     */
	private static com.garsaza.transformer.Database[] s_databases = new com.garsaza.transformer.Database[0];

    /**
     * Sets the list of all distinct Databases.
     * @param   dbs the new list of Databases.
     */
	private static void setDatabases(com.garsaza.transformer.Database[] dbs) throws BaseException
	{
		// The cached array is replaced only when the new list has a different length. A list of
		// the same length keeps the earlier array and its objects.
		if((dbs.length != s_databases.length))
			s_databases=dbs;
	}

    /**
     * Return the list of all distinct Databases defined on the Portal.
     * This method will permit the enumeration of existing Databases.
     * @param dispatcher - Command Dispatcher
     * @exception BaseException if an error occurs
     */
    public static Database[] getDatabases(CommandDispatcher dispatcher) throws BaseException
    {
    	// Every call submits ListDatabaseTypesCommand to the server and refreshes the cache from
    	// the result.
    	ResultVector dlist=listDatabases(dispatcher);
        DatabaseImpl[] ret = new DatabaseImpl[dlist.size()];
        com.garsaza.transformer.Database[] dtemp = new com.garsaza.transformer.Database[dlist.size()];

		for (int i = 0; i < ret.length; i++) {
        	dtemp[i]=(com.garsaza.transformer.Database)dlist.elementAt(i);
			}
		// The cache is filled before any DatabaseImpl is built, so the list stays cached even if a
		// constructor below throws.
		setDatabases(dtemp);

		for (int i = 0; i < ret.length; i++) {
	        ret[i] = new DatabaseImpl(dispatcher, dtemp[i]);
			}
		return(ret);
    }

    /**
     * List all the Databases defined on the Portal
     * @param dispatcher - Command Dispatcher
     * @return ResultVector - vector of com.garsaza.transformer.Database
     * @exception BaseException if an error occurs
     */
	public static ResultVector listDatabases(CommandDispatcher dispatcher) throws BaseException
	{
        return((ResultVector)dispatcher.submit(new ListDatabaseTypesCommand()));
    }


    /**
     * Builds the info from the source's identifier and name, then runs a full prefetch.
     */
    public DatabaseImpl(CommandDispatcher commandDispatcher,  com.garsaza.transformer.Database source) throws BaseException
    {
        super(commandDispatcher, source, new DatabaseInfo(new Uuid(source.getIdentifier().toString()), source.getName()));
        updateInfo(PrefetchAdvice.FULL);
    }

    /**
     * Builds the object from the info alone; unlike the other constructor, it runs no prefetch.
     */
    public DatabaseImpl(CommandDispatcher commandDispatcher, DatabaseInfo info) throws BaseException
    {
        super(commandDispatcher, info);
    }
	void updateInfo(PrefetchAdvice advice) throws BaseException
    {
        super.updateInfo(advice);

        Database dbtype=this;
        ((DatabaseInfo)getInfo()).setDescription(dbtype.getDescription());
	}

	/**
	 * Return the Transformer API representation of the Database
	 * This is to remove dependency on the Transformer API from the Java API
	 */
	public com.garsaza.transformer.Database getTAPIDatabase()
	{
		return (com.garsaza.transformer.Database)getTransferable();
	}

    /**
     * Return the details of the Database with the specified name
     * @param dispatcher - Command Dispatcher
     * @param name - name of database
     * @return Database
     * @exception BaseException if an error occurs
     */
	public static Database getDatabase(CommandDispatcher dispatcher, String name) throws BaseException
	{
        return new DatabaseImpl(dispatcher, fetchDatabase(dispatcher, name));
    }
	/** 
	 * Return the Transformer API representation of the Database of the specified name
	 * @param dispatcher - Command Dispatcher
     * @param name - name of database
     * @return Database
     * @exception BaseException if an error occurs
	 */
	static com.garsaza.transformer.Database fetchDatabase(CommandDispatcher dispatcher, String name) throws BaseException
    {
        // An empty cache triggers a full fetch. If the server has no databases, every lookup
        // fetches again.
        if (s_databases.length == 0 ) {
			// Let's try to get the list
			getDatabases(dispatcher);
			}

		// The name must match exactly, and the first match wins. Returns null when no cached
		// database has the name.
		for (int i = 0; i < s_databases.length; i++)
        {
            if (s_databases[i].getName().equals(name))
             {
            	return s_databases[i];
             }
        }
        return null;
    }

}
