/*
 * Carries one boolean to a service agent, and execute with services passes it to TThread.setDebug
 * there. The execute without arguments does nothing and returns null.
 */
package com.garsaza.transformer;

import java.io.File;

/* SetDebugModeCommand turns debug mode on or off
   through TThread.  User supplied
   boolean value determines flag ON=true / OFF=false
   */

public class SetDebugModeCommand extends ServiceAgentCommand
{

    private  boolean    m_debug_mode;

    public SetDebugModeCommand( boolean flag )
    {
        m_debug_mode = flag;
    }

    /**
     * Leaves m_debug_mode false until unmarshal sets it.
     */
    SetDebugModeCommand()
    {
    }

    public Transferable execute()
                                    throws TransformerException
    {
        return( null );
    }

    public Transferable execute( CommonServices services )
                                    throws TransformerException
    {
        TThread.setDebug(m_debug_mode);

		return( null );
    }

    // marshalling methods

    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );

        // The flag is written after the superclass data and must be read back at the same position
        // in unmarshal.
        trcp.sendboolean( m_debug_mode );
    }

    public void unmarshal(TRCP trcp, File file) throws Exception
    {
        super.unmarshal( trcp, file );

        m_debug_mode = trcp.receiveboolean();
    }


    // print methods
    public void print( int level )
    {
        super.print( level );
        Transferable.printLine(level, new Boolean(m_debug_mode).toString(),"m_debug_mode");
    }
}
