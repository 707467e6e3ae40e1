package com.garsaza.transformer;

import com.prilenor.one.client.Session;
import com.prilenor.one.services.sessionmanager.RequestContext;

import java.io.File;

/* The SessionCommand allows a command to be executed on the service agent that controls the
 *   session in which the a client is logged in.  Such a command may be intended to return
 *   information to the client that other service agents are not aware of.
 *
 *   SessionCommand carries the client's RequestContext along with the wrapped command.
 *   It uses the RequestContext to redefine the UserContext and then authorize the access the
 *   given m_command using the original user's credentials.
 */

public class SessionCommand extends ServiceAgentCommand implements Request
{

	private  Command             m_command;
	private  RequestContextProxy m_request_context_proxy;

	/**
	 * Read once when the class loads; only the text "true", in any case, turns it on.
	 */
	public static boolean m_noauth =
								System.getProperty( "noauth", "false" ).equalsIgnoreCase("true");


	SessionCommand( Command command, Session sess )
	{
		// Takes the request context from the session's client.
		init( command, sess.getClient().getRequestContext() );
	}

	public SessionCommand( Command command, RequestContext rc )
	{
		init( command, rc );
	}

	private void init( Command command, RequestContext rc )
	{
		this.m_command = command;
		
		// With a null context the proxy stays null, is marshalled as null, and execute passes null
		// to UserContext.
		if ( rc != null )
			this.m_request_context_proxy = new RequestContextProxy( rc );
	}


	public Command getCommandObj() 
	{
		return m_command;
	}

	public SessionCommand()
	{
	}
	
	//------------------------------------------------------------------------------
	// getCmdClass override returning the class of the internal command
	//------------------------------------------------------------------------------
	public Class getCmdClass()
	{
		Class retval;  
		
		// m_command is null after the no-argument constructor until unmarshal fills it.
		retval = m_command.getClass();
		
		return( retval );
	}
	
	// Standard access control is not applied to this command.
	boolean stdAccessControl()
	{
		return( false );
	}
	
	public Transferable execute()
	{
		return null;
	}
	 
	public Transferable execute( CommonServices services ) throws TransformerException
	{
		try
		{
			// The user context is rebuilt from the client's request context before authorizing, so
			// the check uses the original user's credentials.
			UserContext  uc = new UserContext( m_request_context_proxy );

			services.initUserContext( uc );
			
			TThread.authorizeCommand( this, services );
		}
		catch( TransformerException tre )
		{
			// Rethrown unchanged to keep its type; any other exception goes through logAndThrow.
			throw tre;
		}
		catch( Exception e )
		{
			CommonServices.logAndThrow( e );
		}

		// Reached only when authorization returned without throwing.
		return( m_command.execute( services ) );
	}


	// marshalling methods
    public void marshal( TRCP trcp ) throws Exception
    {
		super.marshal( trcp );
		// Command, then proxy; unmarshal must read them back in this order.
		trcp.sendTransferable( m_command );
		trcp.sendTransferable( m_request_context_proxy );
    }

    public void unmarshal(TRCP trcp, File file) throws Exception
    {
        super.unmarshal( trcp, file );
		m_command = ( Command )trcp.receiveTransferable( file );
		m_request_context_proxy = 
			       ( RequestContextProxy )trcp.receiveTransferable( file );
    }


	// print methods
	public void print( int level )
	{
		super.print( level );
		Transferable.printTransferable( level + 1, m_command, "m_command" );
		Transferable.printTransferable( level + 1, m_request_context_proxy, 
												"m_request_context_proxy" );

	}

}
