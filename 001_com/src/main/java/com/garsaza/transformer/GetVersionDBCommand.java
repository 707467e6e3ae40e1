/*
 * Returns a ResultVector of two TransStrings, the database product name and then its version, read
 * from a pooled connection's DBConnectionInfo. The values are also kept in m_type and m_version.
 * Only base-class fields are marshalled, so those values do not travel with the command.
 */
package com.garsaza.transformer;

import java.io.File;

/** 
 * Execute this command to obtain the product name and version of the DB the server is running against.
 */
public class GetVersionDBCommand extends RepositoryCommand
{

    protected String  m_type = null;
    protected String  m_version = null;

    
    

    public GetVersionDBCommand() {
    }


    public Transferable execute (CommonServices services)
	throws TransformerException 
    {
	DBConnection conn = null;
	
    try
    {
        // is the database available?
        conn = Persistent.getDBConnection(services);
        DBConnectionInfo dbci = DBConnectionInfo.getInfo(conn);
        m_type = dbci.getDatabaseProductName();
        m_version = dbci.getDatabaseProductVersion();
    }
    finally
    {
        // The connection goes back before the vector is built, even if reading the info throws.
        Persistent.returnConnection(conn);
    }
    
    ResultVector rv = new ResultVector ();
    TransString ts = new TransString(m_type);

    // The name is added first and the version second, so they sit at index 0 and 1.
    rv.addElement(ts);
    ts = new TransString(m_version);
    rv.addElement(ts);
    return rv;
    }

    /**
     * Executes this command.
     */
    public Transferable execute() 
    {
       return null;
    }


	public void marshal(TRCP os) throws Exception {
		super.marshal(os);	
	}
	
	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
			super.unmarshal(trcp, tempDir);  
	} 

	
}
