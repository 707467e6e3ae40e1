/*
 * Represents a named group that can be sent over a TRCP stream and compared by name, optionally
 * wrapping a SubjectGroup taken from the authentication service. marshal and unmarshal write and
 * read the name, default privilege and two flag characters in the same order, after the superclass
 * fields. The static helpers ask the current auth driver for group names and, when listing without
 * a filter, append two built-in group names.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;

import java.io.File;

public class Group extends Transferable implements GroupMember {

    private String          m_name;
    private int             m_defpriv;
    private char            m_admindoc;
    private char            m_group_passthrough;
    private SubjectGroup    m_subject_group;
    /**
     * The names of these built-in groups are what addInternalGroups appends to an unfiltered
     * listing.
     */
    static final Group      m_REPORTMART    = new Group( "BRIOPORTAL" );
    static final Group      m_ADMINISTRATOR = new Group( "ADMINISTRATOR" );
    static final Group      m_WORLD         = new Group( "world" );
    private static Group    m_group_object  = new Group();

    public Group() {
    }

    /**
     * New groups start with privilege 1 and both flags set to 'N'.
     */
    public Group( String newval ) {
        m_name = newval;
        m_defpriv = 1;
        m_admindoc = 'N';
        m_group_passthrough = 'N';
    }

    /**
     * Keeps the SubjectGroup so getSubjectGroup can return it, and takes the name from it.
     */
    public Group( SubjectGroup newval ) throws BaseException {
        m_subject_group = newval;
        m_name = newval.getName();
        m_defpriv = 1;
        m_admindoc = 'N';
        m_group_passthrough = 'N';
    }

	/**
	 * Only the SubjectGroup constructor sets this field, so groups built any other way throw here.
	 */
	public SubjectGroup getSubjectGroup() throws BaseException {
		if( m_subject_group == null ) throw new TransformerException( "ErrorMessages", ErrorMessages.m_GENERIC_NULL_VALUE, new String[] { "subject group" } );
		return m_subject_group;
	}

    /**
     * Equality looks at the name only, so groups that differ just in privilege or flags are equal.
     */
    public boolean equals( Object obj ) {
        if( !( obj instanceof Group ) ) return false;
        Group check = (Group) obj;
        return m_name.equals( check.m_name );
    }

    /**
     * Only the name is carried over, so the copy has the default privilege and flags and no
     * SubjectGroup.
     */
    public Object clone() {
        return ( new Group( this.getName() ) );
    }

    void setName( String newval ) {
        m_name = newval;
    }

    public String getName() {
        return ( m_name );
    }


    /**
     * The field order here must match unmarshal exactly.
     */
    public void marshal( TRCP stream ) throws Exception {
        super.marshal( stream );
        stream.sendString( m_name );
        stream.sendinteger( m_defpriv );
        stream.sendcharacter( m_admindoc );
        stream.sendcharacter( m_group_passthrough );
    }

    public void unmarshal( TRCP stream, File temp_dir ) throws Exception {
        super.unmarshal( stream, temp_dir );
        m_name = stream.receiveString();
        m_defpriv = stream.receiveinteger();
        m_admindoc = stream.receivecharacter();
        m_group_passthrough = stream.receivecharacter();
    }

    public void print( int level ) {
        super.print( level );
        printLine( level, "Group name:", m_name );
    }

	/**
	 * A null search string lists every driver group plus the built-in ones, while a non-null
	 * string returns only the driver's matches. Driver exceptions are turned into transformer
	 * exceptions.
	 */
	static String[] getExternalGroups( CommonServices common, String search_string ) throws TransformerException {
		String[] groups;
		try {
			AuthDriver driver = AuthDriverManager.getDriver();
			if (search_string == null) {
				groups = driver.listGroups();
				groups = addInternalGroups(groups);
			}
			else {
				groups = driver.listGroups( search_string );
			}
		}
		catch( AuthUnsupportedException e ) {
			throw new UnsupportedException( "ErrorMessages", ErrorMessages.m_AUTH_NOT_SUPPORTED );
		}
		catch( AuthInternalException e ) {
		    common.log( e );
			throw new TransformerException( "ErrorMessages", ErrorMessages.m_AUTH_INTERNAL );
		}
		return groups;
	}

	/**
	 * Grows the array by two, putting BRIOPORTAL second to last and ADMINISTRATOR last. For
	 * example, ["a","b"] becomes ["a","b","BRIOPORTAL","ADMINISTRATOR"], and null becomes a
	 * two-element array holding just those two names.
	 */
	static String[] addInternalGroups( String[] groups ) {
		if( groups == null ) groups = new String[2];
		else {
			String[] result = new String[groups.length+2];
			System.arraycopy( groups, 0, result, 0, groups.length );
			groups = result;
		}
		groups[groups.length-1] = m_ADMINISTRATOR.getName();
		groups[groups.length-2] = m_REPORTMART.getName();
		return groups;
	}

}
