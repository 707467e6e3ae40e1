/*
 * Lists every file extension held in the metatype-extension view, sorted ascending, as a
 * ResultVector of TransString values. Only execute(CommonServices) does the work: it borrows a
 * pooled connection named by the service's DBConfig, runs one fixed query, and commits and returns
 * the connection in finally. The no-argument execute returns null.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ListFileExtensionsCommand extends RepositoryCommand
{
	public ListFileExtensionsCommand()
	{		
	}
		
	public Transferable execute() throws TransformerException
	{
		return null;
	}
	
	/**
	 * Read once at class load from the print_query system property. When it is true, the SQL text
	 * is echoed to standard output before it runs.
	 */
	private static boolean m_print_query = false;

	static
	{
		m_print_query = Boolean.valueOf(System.getProperty("print_query","false")).booleanValue();
	}
	
	public Transferable execute(CommonServices cs) throws TransformerException
	{
		DBConnection conn = null;
		ResultSet rs = null;
		ResultVector result = new ResultVector();

		try{
			conn = DBConnectionPool.get(((DBConfig)cs.getConfig()).getLogicalConnection());
			DBStatement stmt = conn.createStatement();
			
			String query = "SELECT FILE_EXT FROM V8_METATYPE_EXT ORDER BY FILE_EXT";
			if(m_print_query)System.out.println(query);
			
			rs = stmt.executeQuery(query);
			
			while(rs.next())
			{
				// Column 1 is FILE_EXT, and each row becomes one TransString, so an empty table
				// gives an empty vector rather than null.
				TransString ts = new TransString(rs.getString(1));
				result.addElement(ts);	
			}
			return result;
		}
		catch(SQLException ex)
		{
			ex.printStackTrace();
			throw new TransformerException(ex.getMessage());
		}
		finally
		{
			if (conn != null)
			{
				// Commit and return to the pool run even after a failure, and exceptions from
				// either are swallowed so they cannot replace the original error.
				try{conn.commit();}
				catch(Exception ex){}
				try{DBConnectionPool.put(conn);}
				catch(Exception ex){}
			}
			
		}		
	}
	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
	}
	public void print(int level)
	{
		super.print(level);
	}
	public void unmarshal(TRCP trcp, File file) throws Exception
	{
		super.unmarshal(trcp,file);
	}
}
