/*
 * Carries the request context of one caller as a RequestContextProxy and forwards the user,
 * subject, folder and subject-name lookups to it. Most lookups give null, setFolder does nothing,
 * and isValidUser is false when no proxy is set. The group is one fixed instance shared by all
 * contexts. marshal and unmarshal send and read the proxy after the base Transferable data, in the
 * same order. clone makes a new context around the same proxy object.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;

public class	UserContext extends Transferable
						   implements Cloneable
{
	private RequestContextProxy		m_request_context_proxy;
	/**
	 * One static Group for every context; getGroup returns it whatever the request.
	 */
	private static final Group		m_group	= new Group("foobar");                    

	/**
	 * Leaves the proxy null, so lookups give null until unmarshal reads a proxy in.
	 */
	UserContext()
	{
	}

	public UserContext( RequestContextProxy	request_context_proxy )
	{
		m_request_context_proxy	= request_context_proxy;
	}
        /*
        **
        **  Returns   :   Request Context pointed to by the UserContext proxy.
        */
        public RequestContext   getRequestContext()
        {
            if ( m_request_context_proxy == null) {
                return null;
            }
            else {
                return m_request_context_proxy.getRequestContext();
            }
        }// getRequestContext       
	
	public Subject	getSubject() throws TransformerException
	{
                if ( m_request_context_proxy == null ) {
                    return null;
                }
                else {
                    return m_request_context_proxy.getSubject();
                }
	}
	
	/*
	**
	**  Returns the user of the current request context.
	*/
	public User	getUser() throws TransformerException
	{
		return	(m_request_context_proxy == null) 
				? null : m_request_context_proxy.getUser();

	} // getUser
	
	/*
	**
	**  @Returns    User for the request's subject, or null without a request context.
	*/
	public User	getUserBySubject() throws TransformerException
	{
		// The user is built by ConversionRoutines from the proxy's subject, not asked of the proxy
		// directly as getUser does.
		return	(m_request_context_proxy == null)
				? null :
				ConversionRoutines.getUser( m_request_context_proxy.getSubject(), m_request_context_proxy );

	} // getUserBySubject

	public boolean	isValidUser()
	{
		// A context counts as valid only because a proxy is present; the user itself is not
		// checked.
		return	(m_request_context_proxy == null)
				? false
				: true;
	} // isValidUser

	String getUserName()
	{
		// Unlike the other lookups, this needs a proxy to be set.
		return	m_request_context_proxy.getSubjectName();
	} // getUserName

	Uuid getFolder() throws TransformerException
	{
            return	(m_request_context_proxy == null) 
                            ? null
                            :  m_request_context_proxy.getFolder();
	} // getFolder
	
	Group getGroup() throws TransformerException 
	{
                return m_group;
	} // getGroup

	void setFolder( Folder	folder ) throws TransformerException
	{
		if ( m_request_context_proxy == null) {
                    return;
                }
                else {
                    // The proxy receives the folder's identifier as a string; folder must be
                    // non-null when a proxy is set.
                    m_request_context_proxy.setFolder(folder.getIdentifier().toString());
                }
	} // setFolder

	protected Object clone() 
	{
		// The copy shares this context's proxy, so folder changes through either one reach the
		// same proxy.
		return	new UserContext( m_request_context_proxy );

	}

	public void marshal( TRCP trcp )
	throws	Exception 
	{			
		super.marshal( trcp );
		trcp.sendTransferable( m_request_context_proxy);
	}

	public void unmarshal( TRCP trcp, File tmpdir)
	throws	Exception 
	{
		super.unmarshal( trcp, tmpdir );
		// Reads the proxy after the base data, matching the order marshal sends them in.
		m_request_context_proxy	= (RequestContextProxy)	trcp.receiveTransferable( tmpdir );
	}// unmarshal

	public void print( int level )
	{
		super.print( level );
		printTransferable( level + 1, m_request_context_proxy, "m_request_context_proxy");
	}

}
