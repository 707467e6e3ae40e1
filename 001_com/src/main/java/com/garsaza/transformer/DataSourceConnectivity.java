/*
 * Pairs a data source with a database connectivity record so that the two are loaded and
 * transferred together. populate builds both from one row that the caller has already positioned,
 * and marshal and unmarshal carry each one with its type header, in the same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DataSourceConnectivity extends Transferable
{
	private DataSource 					m_data_source;
	private DatabaseConnectivity 	m_db_connect;

	
	
	DataSourceConnectivity()
	{
	}


	DataSourceConnectivity(DataSource data_source, DatabaseConnectivity db_connect)
	{
		m_data_source = data_source;
		m_db_connect = db_connect;
	}
	
	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_data_source);
		trcp.sendTransferable(m_db_connect);
	}
	
	
	public void unmarshal(TRCP trcp, File blob_dir) throws Exception
	{
		super.unmarshal(trcp, blob_dir);
		m_data_source = (DataSource)trcp.receiveTransferable(blob_dir);
		m_db_connect = (DatabaseConnectivity)trcp.receiveTransferable(blob_dir);
	}
	
	
	public DataSource getDataSource()
	{
		return m_data_source;
	}
	
	public DatabaseConnectivity getDatabaseConnectivity()
	{
		return m_db_connect;
	}
	
	/**
	 * Columns 1 and 2 of the current row give the connectivity identifiers and column 3 the data
	 * source identifier; each nested populate runs its own query on the same connection.
	 */
	public void populate(CommonServices 			service,
                 DBConnection   			db_conn, 
							   ResultSet            rs) throws TransformerException
  {
    try
    {
			m_db_connect = new DatabaseConnectivity();
      m_db_connect.populate(service, db_conn, 
									 Identifier.createIdentifier(rs.getString(1)),
									 Identifier.createIdentifier(rs.getString(2)));
      m_data_source = new DataSource();
      m_data_source.populate(service, db_conn, 
														 Identifier.createIdentifier(rs.getString(3)));
    }     
    catch(SQLException sqle)
    {
	    Persistent.handleSQLError(service, db_conn, sqle, "populate");
    }
  }
	
	
	public void print(int indent)
	{
		// The post-increment prints the header at the given indent and both parts one level
		// deeper.
		printLine(indent++, "----- DataSourceConnectivity  -----");
		m_data_source.print(indent);
		m_db_connect.print(indent);
	}
}
