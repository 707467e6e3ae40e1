/*
 * Loads every service type row from the database and turns each row into a live ServiceType
 * object. The constructor reads connection settings from the DBConfig held by the services and
 * keeps one logical connection. list borrows a pooled connection for it, runs a ServiceTypeQuery,
 * and builds each row's SA_TYPE_JAVA_CLASS through its no-argument constructor.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

class ServiceTypeList
{
	private DBLogicalConnection  m_dblogcon;

	ServiceTypeList( CommonServices    services )
	{
		DBConfig    dbc = ( DBConfig )services.getConfig();
		String      dburl, un, pw;

		dburl = dbc.getDBURL();
		un    = dbc.getDBUserName();
		pw    = dbc.getDBPassword();
		m_dblogcon = new DBLogicalConnection( dburl, un, pw );
		
	}

	public ResultVector list( CommonServices services )
										throws TransformerException
	{
		ResultVector          retval = null;
		DBConnection         conn = null;
		ServiceTypeQuery      stq;
		ServiceTypeQueryResult   result;
		
		try 
		{
			ServiceType st;
			
			stq = new ServiceTypeQuery();
			
			conn = DBConnectionPool.get( m_dblogcon );
			
			result = ( ServiceTypeQueryResult )stq.execute( conn.createStatement() );

			// The vector is created only when rows exist, so an empty result makes list return
			// null rather than an empty vector.
			if ( result.rowCount() > 0 )
				retval = new ResultVector();
				
			while ( result.next() )
			{
				st = ( ServiceType )Class.forName( 
					                 result.getSATypeJavaClass() ).newInstance();

				retval.addElement( st );
			}
		}
		catch( SQLException e )
		{
			SQLException   se = e;
			String        err = "";
			
			while ( se != null )
			{
				err += se.getMessage() + "\n";
				se = se.getNextException();
			}

			throw new DatabaseException( err );
		}
		catch( ClassNotFoundException ee )
		{
			throw new TransformerException( ee.getMessage() );
		}
		catch( IllegalAccessException eee )
		{
			throw new TransformerException( eee.getMessage() );
		}
		catch( InstantiationException eeee )
		{
			throw new TransformerException( eeee.getMessage() );
		}
		finally
		{
			DBConnectionPool.put( conn );
		}
		
		return( retval );
	}
}
