package com.garsaza.transformer;

import java.io.File;

public class GetFileExtensionCommand extends RepositoryCommand
{
    private static boolean m_print_query = false;

    private String m_extension;

    static
    {
	// Read once when the class loads. Only "true", in any letter case, enables it. A missing
	// property counts as false.
	m_print_query = Boolean.valueOf (System.getProperty ("print_query", "false")).booleanValue();
    }

    /***** constructor *****/
    GetFileExtensionCommand() {}

    /***** constructor *****/
    /**
     * @param extension The file extension to find.
     */ 
    public GetFileExtensionCommand (String extension) throws TransformerException
    {
        refresh (extension);
    }

    /***** refresh *****/
    /**
     * Set the file extension to find.
     *
     * @param extension The file extension to find.
     */ 
    public void refresh (String extension) throws TransformerException
    {
        if (extension == null)
            throw new BadParameterException ("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String[] {"extension"});

        // we can't have quotes in the extension, no matter how much the user wants them...
        if (extension.indexOf ('\'') != -1) {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_QUOTES_IN_EXTENSION);
        } else {
	    // Stored in lower case, so "TXT" and "txt" look up the same extension.
	    m_extension = extension.toLowerCase();
	}
    }

    
    
    /***** execute *****/
    public Transferable execute () throws TransformerException
    {
	return null;
    }

    /***** execute *****/
    public Transferable execute (CommonServices gs)
           throws TransformerException
    {
	DBConnection dbc = null;
        
        try
        {
	    dbc = Persistent.getDBConnection (gs);
            
	    return FileExtension.get (gs, dbc, m_extension);
        }

        finally
        {
            // Runs on every exit. If getDBConnection itself threw, dbc is still null here.
            Persistent.returnConnection (dbc);
        }
    }

    /***** marshal *****/
    public void marshal (TRCP trcp) throws Exception
    {
        super.marshal (trcp);
        // Sent exactly as refresh stored it, already lower-cased and free of single quotes.
        trcp.sendString (m_extension);
    }

    /***** unmarshal *****/
    public void unmarshal (TRCP trcp, File unpack_location) throws Exception
    {
        super.unmarshal (trcp, unpack_location);
        m_extension = trcp.receiveString();
    }

    /***** print *****/
    public void print(int indent)
    {
        super.print (indent);
        Transferable.printLine (indent, "Extension:", m_extension);
    }
}
