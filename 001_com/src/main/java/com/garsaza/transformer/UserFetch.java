/*
 * Loads every subject the authentication service of the current session returns, once at
 * construction, and wraps each one as a User. The loaded list backs three uses: a selection menu,
 * getAll, and lookup of a name by uuid. The constructor throws when there is no session, so a
 * UserFetch only exists with a connection menu session. Menu index q stands for user q-1 because
 * "None" comes first.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;

import java.util.Vector;

class UserFetch extends Fetch implements NoShip
{
	private ResultVector	m_users;
	private InputOutput		m_io;
	private Vector			m_menu;
	private String			m_menu_heading;
		
	UserFetch(InputOutput	io) throws TransformerException
	{
            Session session = NewConnectionMenu.getSession();
            if ( session == null ) {
                throw new TransformerException( "Need a session to communicate with auth server. Go to Connection Menu");
            }
            try{
                AuthenticationService auth_service = (AuthenticationService) session.getClient().acquireService( AuthenticationService.type );
                // An empty SearchCriteria with full prefetch asks for the service's subjects in
                // one call; the list is never refreshed later.
                Subject[] users = auth_service.getSubjectLocator().getSubjects( new SearchCriteria(), PrefetchAdvice.FULL  );                
                m_users = new ResultVector();
                for( int i = 0; i < users.length; i++ ){
                    m_users.addElement( new User( users[i]) );
                }
		// m_io is set only after the users loaded, inside the same try.
		m_io	= io;
            }
            catch (Exception e) {                
                CommonServices.logAndThrow( e );
            }
	}
	
	void buildMenu()
	{
		m_menu			= new Vector();
		m_menu_heading	= "User Objects";
		m_menu.addElement("None");
		
		int size = m_users.size();
		for (int x = 0; x < size; x++)
		{
			User user = (User) m_users.elementAt( x );
			m_menu.addElement( user.getName() );
		}
	}
	
	ResultVector getAll()
	{
		return m_users;
	}
	
	Object getObject()
	{
		User user = null;
		
		buildMenu();
		int q  = m_io.getMenuChoice(m_menu_heading, m_menu );
		// Index 0 is "None", so the result stays null.
		if ( q > 0 )
		{
			user = (User) m_users.elementAt( q-1);
		}
		
		return user;
	}
        String getName(String uuid) {
            User user = null;
            for ( int i = 0; i < m_users.size(); i++ ) {
                user = (User) m_users.elementAt( i);
                // Linear scan that returns the first user whose identifier string equals uuid, or
                // null; uuid must be non-null.
                if ( uuid.equals(user.getIdentifier().toString())) {
                    return user.getName();
                }
            }
            return null;
        }
}
