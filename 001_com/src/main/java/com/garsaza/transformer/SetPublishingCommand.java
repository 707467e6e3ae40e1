/*
 * A repository command that turns publishing on or off and optionally sets its effective date,
 * through a VirtualPublishLog built from the executing services.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class SetPublishingCommand extends RepositoryCommand
{
    /**
     * Any mode other than ENABLE or DISABLE, including UNCHANGED, leaves the publish state as it
     * is.
     */
    public static final int DISABLE       = 1;
    public static final int ENABLE        = 2;
	public static final int UNCHANGED     = 0;

    private int m_mode;
    private Date m_effectiveDate;


	SetPublishingCommand()
	{
	}

    public SetPublishingCommand( int  mode, Date effectiveDate )
    {
		refresh( mode, effectiveDate );
	}

    public void refresh( int  mode, Date effectiveDate )
    {
        m_mode = mode;
        m_effectiveDate = effectiveDate;
    }

    public Transferable execute( CommonServices    services )
            								throws TransformerException
    {
        VirtualPublishLog     vpl;

        vpl = new VirtualPublishLog( services );
        if ( m_mode == ENABLE )
            vpl.enable();
        else if ( m_mode == DISABLE )
            vpl.disable();

        // A null date leaves the effective date alone, so UNCHANGED with a null date does nothing
        // beyond building the log object.
        if (  m_effectiveDate != null )
            vpl.setEffectiveDate(m_effectiveDate);

        return null;
    }

   /*
    * execute with no arg is a null operator
    */
    public Transferable execute() throws TransformerException
    {
        return( null );
    }

	// marshalling methods
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
        // Mode and then date follow the superclass data, and unmarshal reads them back in exactly
        // this order.
        trcp.sendinteger( m_mode );
        trcp.sendDate( m_effectiveDate );
        
    }

    public void unmarshal( TRCP trcp, File file ) throws Exception
    {
        super.unmarshal( trcp, file );
        m_mode = trcp.receiveinteger();
        m_effectiveDate = trcp.receiveDate();
        
    }

    // print method
	public void print( int level )
	{
		super.print( level );
		printObject( level + 1, "m_mode", new Integer( m_mode ) );
        printObject( level + 1, "m_effectiveDate", m_effectiveDate );
	}
}
