/*
 * Reads every database record through its own logical connection and returns the records as
 * Database objects. The connection details come either from the name server configuration or from
 * an explicit URL, user name and password.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

class DatabaseList
{   
    private DBLogicalConnection m_dblogcon;
    
    
    DatabaseList(CommonServices services)
    {
         NameServerConfig config = (NameServerConfig)services.getConfig();
         String dburl = config.getDBURL();
        
         String dbusername = config.getDBUserName();
         String dbpassword = config.getDBPassword();
         m_dblogcon = new DBLogicalConnection(dburl,
										     dbusername,
										     dbpassword);
    }

	DatabaseList(String dburl, String dbusername, String dbpassword)
	{
        m_dblogcon = new DBLogicalConnection(dburl,
										     dbusername,
										     dbpassword);	    
	}
	
    
	/**
	 * 	get a list of all database objects in the system
	 */
	public ResultVector list( )
		throws TransformerException
	{
		DBConnection						 dbcon		  = null;
		DatabaseTypeQuery					 query		  = null;
		Database							 database	  = null;
		DatabaseTypeQueryResult	 			 result_set	  = null;
		ResultVector						 database_list = null;

		try
		{
			query = new DatabaseTypeQuery();
			
			// The connection comes from DBConnectionPool and goes back in the finally block
			// whether or not the query succeeds.
			dbcon = DBConnectionPool.get(m_dblogcon);
			result_set = (DatabaseTypeQueryResult)query.execute(dbcon.createStatement());

			// The vector is created only when the result reports rows; a result with zero rows
			// leaves it null, and null is what the method returns.
			if ( result_set.rowCount() > 0 )
				database_list = new ResultVector();

			while ( result_set.next() ) 
			{
				database = new Database(result_set.getObjectID(),
										result_set.getName(),
										result_set.getDescription());
										
                database_list.addElement(database);
			}
		}
		catch (SQLException e)
        {
            // SQL failures become a DatabaseException whose text joins the whole chain of next
            // exceptions, one message per line.
            String msg = "";
            SQLException cur = e;
            while (cur != null)
            {
                msg += cur.getMessage() + "\n";
                cur = cur.getNextException();
            }
            throw new DatabaseException(msg);
        }
        finally
        {   
             DBConnectionPool.put(dbcon);
        }
        
		return(database_list);
	}
}
