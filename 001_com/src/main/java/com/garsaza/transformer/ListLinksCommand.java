/*
 * Lists the links owned by one controlled container. Rows from V8_LINK joined to V8_CONTAINER give
 * each linked container's identifier and class name, and each row becomes a Link created by
 * reflection and populated from the service. The owning container's identifier is the only state;
 * a constructor or refresh sets it, and it travels as a string over TRCP.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ListLinksCommand extends RepositoryCommand {

	private String		m_cc_id;			// Controlled Container ID
	private static String className = "ListLinksCommand";
	
	/**
	 * The single parameter is the owning container's identifier. Column 1 is the linked
	 * container's identifier and column 2 is the fully qualified Link subclass to instantiate.
	 */
	private static final String LINKS_SELECT = "SELECT a.CONTAINER_UUID, b.CLASSNAME"
							+ " FROM V8_LINK a, V8_CONTAINER b"
							+ " WHERE a.CON_CONTAINER_UUID = ?"
							+ " AND a.CONTAINER_UUID = b.CONTAINER_UUID";

	/**
	 * This package-private constructor leaves m_cc_id null until refresh or unmarshal sets it.
	 */
	ListLinksCommand(){
	}
	public ListLinksCommand(ControlledContainer cc)
	{
		refresh(cc);
	}
	
	public void refresh(ControlledContainer cc)
	{
		m_cc_id		= cc.getIdentifier().toString();
	}
	public ListLinksCommand(String cc_id)
	{
		refresh(cc_id);
	}
	
	public void refresh(String cc_id)
	{
		m_cc_id		= cc_id;
	}
	
	public Transferable execute() throws TransformerException
	{
		return null;
	}
	
	public Transferable execute(CommonServices service) throws TransformerException
	{
		ResultVector rv = new ResultVector();
		DBConnection conn = null;
		DBPreparedStatement ps = null;
		ResultSet rs;
		
		try{
			conn = DBConnectionPool.get(((DBConfig)service.getConfig()).getLogicalConnection());
			ps = conn.createPreparedStatement(LINKS_SELECT);
			ps.setStringParameter(1, m_cc_id);
			rs = ps.execute();
			
			while(rs.next()) {
				// The class named in the row must exist, have an accessible no-argument
				// constructor and be a Link. The first two failures become a TransformerException,
				// and a class of the wrong type throws ClassCastException.
				Link l = (Link)Class.forName(rs.getString(2)).newInstance();
				l.populate(service, null, new Identifier(rs.getString(1)));
				rv.addElement(l);
			}
		}catch (SQLException ex)
			{
			service.log(ex);
			// The message arguments are the class name, the method name, the driver message and an
			// empty fourth slot.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, 
							new Object[]{className, "execute", ex.getMessage(), ""});
			}
			catch (ClassNotFoundException ex)
			{
			throw new TransformerException(ex.getMessage());
			}
			catch (InstantiationException ex)
			{
			throw new TransformerException(ex.getMessage());
			}
			catch (IllegalAccessException ex)
			{
			throw new TransformerException(ex.getMessage());
			}
			finally
			{
				if (conn != null)
				{
					DBConnectionPool.put(conn);
				}
				try{
					if(ps != null)
						ps.close();
				}catch (SQLException ex)
				{
					service.log(ex);
					// An exception thrown here replaces any exception already leaving the try
					// block.
					throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, 
				 						new Object[]{className, "execute", ex.getMessage(), ""});
				}
			}
		return rv;
	}
	
	public void marshal(TRCP trcp) throws Exception 
	{
		super.marshal(trcp);
        trcp.sendString(m_cc_id);		
	}

	public void unmarshal(TRCP trcp,File tmpdir) throws Exception
	{
        super.unmarshal(trcp,tmpdir);
        m_cc_id		= trcp.receiveString();		
	}

	public void print(int level)
	{
        super.print(level);		
		// m_cc_id is wrapped in an Identifier only so it can be printed.
		printTransferable(level+1, new Identifier(m_cc_id), "m_cc_id");		
	}

}
