package com.garsaza.transformer;

import java.io.File;

/**
 * This command looks up a MetaType either by its name or by its Identifier.
 */
public class GetMetaTypeCommand extends RepositoryCommand {

    private String m_name;
    
    private Identifier m_id;
    
    private MetaType m_mt;

    GetMetaTypeCommand() {}
    
    /**
        * Constructor.
        * 
        * @param name the MetaType name.
        */
    public GetMetaTypeCommand(String name) {
        refresh(name);
    }

    /**
        * This method allows this command object to be recycled, without having to create a new
        * instance.
        * 
        * @param mtname the MetaType name.
        */
    public void refresh(String mtname)
    {
        // Setting a name clears the id, so only one lookup key is ever set by refresh.
        m_name = mtname;
        m_id = null;
    }

    /**
        * Constructor.
        * 
        * @param id the Identifier of the MetaType.
        */
    
    public GetMetaTypeCommand(Identifier id) {
        refresh(id);
    }

    /**
        * This method allows this command object to be recycled, without having to create a new
        * instance.
        * 
        * @param id the Identifier of the MetaType.
        */
    public void refresh(Identifier id)
    {
    	// A null id is only logged here; execute then throws BAD_ARGUMENT because neither key is
    	// set.
    	if ( id == null) {
    		System.out.println("Null Identifier was passed to GetMetaTypeCommand");
    	}
    	
    	m_id = id;
        m_name = null;
    }

    public Transferable execute(CommonServices cs) throws DBConnectionException, TransformerException
    {
        // When both keys are set through unmarshal, the name takes precedence.
        if (m_name != null) {
            m_mt = MetaType.get( cs, m_name );        	
        } else if (m_id != null) {
        	m_mt = MetaType.get( cs, m_id);
        } else {
        	cs.logDebug("Something was passed to GetMetaTypeCommand that was neither a name or an Identifier");
        	throw new TransformerException("ErrorMessages", 
        			ErrorMessages.m_BAD_ARGUMENT);
        }
       

        return m_mt;
    }

    /**
     * Drops the keys and result so a recycled command starts empty.
     */
    public void cleanup()
    {
        m_name = null;
        m_mt = null;
        m_id = null;
    }

    /**
     * The field order must match unmarshal: name first, then id.
     */
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
        trcp.sendString( m_name );
        trcp.sendTransferable( m_id );
        
    } 

    public void unmarshal( TRCP trcp, File tmpDir ) throws Exception
    {
        super.unmarshal( trcp, tmpDir );
        m_name = trcp.receiveString();        
        m_id = (Identifier) trcp.receiveTransferable( tmpDir );
             
    }

    public void print( int level )
    {
        super.print( level );
        Transferable.printLine( level, "MetaType name:", m_name );
    }
    public Transferable execute() throws TransformerException
    {
        return null;
    }       
}
