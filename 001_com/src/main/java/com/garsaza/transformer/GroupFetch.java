/*
 * Loads the groups the authentication service returns for an empty search criteria, turns each
 * SubjectGroup into a Group, then lets the user pick one from a text menu. The constructor needs a
 * session from the connection menu and throws when there is none. getObject rebuilds the menu on
 * each call and maps the chosen entry back to the loaded list.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.util.Vector;

/**
 Reads all groups from the authentication service and builds menu objects.
 */
class GroupFetch extends Fetch implements NoShip {

    private ResultVector         m_groups;
    private InputOutput         m_io;
    private Vector              m_menu;
    private String              m_menu_heading;

    GroupFetch( InputOutput in_out )
            throws TransformerException {

		Session session = com.garsaza.transformer.NewConnectionMenu.getSession();
		if( session == null )
			throw new TransformerException("Need a session to communicate with auth server. Go to Connection Menu");

		try{
			AuthenticationService auth_service = (AuthenticationService)session.getClient().acquireService(
				AuthenticationService.type );
			// FULL prefetch is requested so that each returned group is ready when it is
			// converted.
			SubjectGroup[] objs = auth_service.getSubjectGroupLocator().getGroups( new SearchCriteria(), PrefetchAdvice.FULL );
			m_groups = new ResultVector();
			for( int i=0; i < objs.length; i++ )
				m_groups.addElement(ConversionRoutines.getGroup( objs[i] ));
			m_io = in_out;
		}
		catch (Exception e)
		{
			// Any failure while acquiring the service or converting groups goes to
			// CommonServices.logAndThrow.
			CommonServices.logAndThrow( e );
		}
    }

    /**
     Build an in memory array of the name of each group. The array has
     a "None" element first, followed by names of the form
     <i>group_name</i>
     */
    void buildMenu() {
        m_menu_heading = "Group Objects";
        m_menu = new Vector();
        // "None" sits at index 0, which moves each group name up by one position.
        m_menu.addElement( "None" );
        int size = m_groups.size();
        for( int i = 0; i< size; i++) {
            Group temp = (Group)m_groups.elementAt( i );
            m_menu.addElement( temp.getName() );
        }

    }

    ResultVector getAll() {
        return m_groups;
    }

    Object getObject() {
        Group obj = null;
        int ii = 0;
        buildMenu();
        ii = m_io.getMenuChoice( m_menu_heading, m_menu );
        // A choice of 0 means "None" and returns null. Otherwise choice n maps to group n-1, so
        // choice 2 gives element 1.
        if( ii > 0 )
            obj = (Group)m_groups.elementAt( ii - 1 );
        return obj;
    }

}
