/*
 * Carries the properties of a new BrioQuery output collection from client to server, where execute
 * builds and stores it. The constructor and refresh demand a non-null name, metatype and database
 * connectivity list, and refresh also resets the members and exceptions. The setters and addMember
 * fill in the other fields, and execute refuses to run with no members. marshal and unmarshal move
 * the fields across the wire in one fixed order that both must keep.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class CreateBrioQueryOutputCollectionCommand extends RepositoryCommand  {

	/**
	 * Passed as message context when a publisher rating is rejected.
	 */
	private static String className =
		"CreateBrioQueryOutputCollectionCommand";

	/** Name for the container. */
	private String m_name;
	/** Metatype for the container version. */
	private MetaType m_metatype;
	/** Description for the container version. */
	private String m_description;
	/** Publisher rating for the container version. */
	private int m_pubRating;
	/** Run status for the container version. */
	private int m_runStatus;
	/** ID of the run of the generating program that created this version. */
	private Identifier m_runId;
	/** Date of the generating program that created this version. */
	private Date m_runDate;
	/** Browsability flag for the container version. */
	private boolean m_browsable;
	/** Collection of the containers members. */
	private Vector m_members;
	/** Collection version that generated this container. */
	private CVersion m_generatedBy;
	/** The list of exceptions. */
	private String[] m_exceptions = null;

	/**
	 * Required to be non-null by refresh, and attached to the collection in execute.
	 */
	private QueryDBConnectivityList m_dbConnectivityList = null;
    private boolean m_thinClientView = false;

	/**
	 *  default constructor
	 */
	CreateBrioQueryOutputCollectionCommand() {
	}

	/**
	 * Constructor with all parameters. @param Name for the collection.
	 * @param Metatype for the collection version.
	 * @param Database connectivity list for the collection.
	 * @exception BadParameterException name, metatype, and dbConnectivityList
	 * cannot be NULL.
	 */
	public CreateBrioQueryOutputCollectionCommand( String name,
		MetaType metatype,
		QueryDBConnectivityList dbConnectivityList )
		throws BadParameterException {
		// All validation happens in refresh, so a rejected argument throws before any field is
		// set.
		refresh( name, metatype, dbConnectivityList );
	}

	/**
	 * Refresh method for the command.
	 * exception BadParameterException name, metatype, and dbConnectivityList
	 * cannot be NULL.
	 */
	public void refresh( String name, MetaType metatype,
		QueryDBConnectivityList dbConnectivityList )
		throws BadParameterException {
		// The checks run in the order name, metatype, connectivity, so only the first null found
		// is reported.
		if ( name == null ) {
			throw new BadParameterException( "ErrorMessages",
				ErrorMessages.m_NAME_CANNOT_BE_NULL );
		}
		if ( metatype == null ) {
			throw new BadParameterException( "ErrorMessages",
				ErrorMessages.m_METATYPE_CANNOT_BE_NULL );
		}
		if ( dbConnectivityList == null ) {
			throw new BadParameterException( "ErrorMessages",
				ErrorMessages.m_DB_CONNECTIVITY_CANNOT_BE_NULL );
		}
		m_name = name;
		m_metatype = metatype;
		// Each refresh starts an empty member list and drops earlier exceptions. addMember calls
		// made before a refresh are lost.
		m_members = new Vector();
		m_exceptions = null;
		m_dbConnectivityList = dbConnectivityList;
	}

	public void setDescription( String description ) {
		m_description = description;
	}

	public String getDescription() {
		return m_description;
	}
	public void setPublisherRating( int pub ) throws BadParameterException {
		// An invalid rating throws and leaves the previous rating in place.
		if ( PublisherRating.isValid( pub ) ) {
			m_pubRating = pub;
		} else {
			throw new BadParameterException( "ErrorMessages",
				ErrorMessages.m_INVALID_PUB_RATING,
				new Object[] { className, "setPublisherRating" } );
		}
	}

	public int getPublisherRating() {
		return m_pubRating;
	}

	public void setBrowsable( boolean browsable ) {
		m_browsable = browsable;
	}
	public boolean getBrowsable() {
		return m_browsable;
	}
	public void setRunStatus( int runStatus ) {
		m_runStatus = runStatus;
	}

	public int getRunStatus() {
		return m_runStatus;
	}

	public void setRunId( Identifier i ) throws TransformerException {
		m_runId = i;
	}

	public Identifier getRunId() {
		return m_runId;
	}

	public void setRunDate( Date dt ) throws TransformerException {
		m_runDate = dt;
	}

	public Date getRunDate() {
		return m_runDate;
	}

	public void setExceptions( String[] exceptions ) {
		m_exceptions = exceptions;
	}

	public String[] getExceptions() {
		return m_exceptions;
	}

	public void setGeneratedBy( VersionedProgramCollectionInf obj ) {
		if ( obj == null ) {
			m_generatedBy = null;
		} else {
			// The CVersion of the version at index 0 of getVersions is recorded. An
			// InvalidVersionException is ignored, which leaves m_generatedBy at its previous
			// value.
			try {
				m_generatedBy = obj.getContainerVersion(
					obj.getVersions()[0] ).getCVersion();
			} catch ( InvalidVersionException e ) {
			}
		}
	}

	public CVersion getGeneratedBy() {
		return m_generatedBy;
	}

	public void addMember( OutputCollectionMember member ) {
		// Null members are ignored. The member Vector exists only after refresh or unmarshal has
		// run.
		if (member == null) {return;}

		m_members.addElement( member );
	}

	public void clearMembers() {
		m_members.removeAllElements();
	}

	public void setThinClientView(boolean thinClientView) {
	    m_thinClientView = thinClientView;
    }

	public boolean getThinClientView() {
	    return m_thinClientView;
    }

	/**
	 * execute the command.
	 * exception InvalidCollectionException, content members cannot be zero.
	 */
	public Transferable execute( CommonServices services )
		throws TransformerException {

		// A collection with no members is rejected before anything is built.
		if ( m_members.size() == 0 ) {
			throw new InvalidCollectionException( "ErrorMessages",
				ErrorMessages.m_COLLECTION_MUST_HAVE_MEMBERS );
		}

		// The owning group, the user identifier and the folder identifier come from the server
		// services rather than from the command. The current time is passed for both date
		// arguments.
		BrioQueryOutputCollection newBrioQueryOutputCollection = new BrioQueryOutputCollection(m_name,
                                                         m_description,
                                                         services.getGroup(),
                                                         new Date(),
                                                         new Date(),
                                                         null,
                                                         services.getUser().getIdentifier().toString(),
                                                         m_metatype,
                                                         services.getFolder().getIdentifier(),
                                                         m_browsable,
                                                         false,
                                                         false,
                                                         null,
                                                         m_pubRating,
                                                         m_generatedBy,
                                                         m_runStatus);

    	    newBrioQueryOutputCollection.setQueryDBConnectivity(m_dbConnectivityList);

    	    // The exception flag is true only for a non-null, non-empty array. Each message
    	    // becomes an ExceptionInfo with a null first argument.
    	    if ( m_exceptions != null && m_exceptions.length > 0 ) {
    	        newBrioQueryOutputCollection.setHasException(true);
    	        ExceptionInfoVector exceptions = new ExceptionInfoVector();
    	        for ( int i = 0; i < m_exceptions.length; i++ ) {
    	    	    exceptions.addElement( new ExceptionInfo( null,
    							      m_exceptions[i] ) );
    	        }
    			newBrioQueryOutputCollection.setExceptions(exceptions);
		    } else {
    			newBrioQueryOutputCollection.setHasException(false);
    	    }

    		newBrioQueryOutputCollection.setRunDate(m_runDate);
    		newBrioQueryOutputCollection.setRunId(m_runId);

    		newBrioQueryOutputCollection.setThinClientView(m_thinClientView);

    		// The storage layer receives the collection and the member Vector, and its result is
    		// what execute returns.
    		return new BrioQueryOutputCollectionStorage( services ).create( newBrioQueryOutputCollection, m_members );
	}


	/**
	 * @param TRCP
	 * @exception Exception
	 */
	public void marshal( TRCP trcp ) throws Exception {
		// The write order must match unmarshal exactly. runId, metatype and generatedBy go without
		// a header, while the connectivity list goes with one.
		super.marshal( trcp );
		trcp.sendString( m_name );
		trcp.sendString( m_description );
		trcp.sendboolean( m_browsable );
		trcp.sendinteger( m_pubRating );
		trcp.sendinteger( m_runStatus );
		trcp.sendTransferableWithoutHeader( m_runId );
		trcp.sendDate( m_runDate );
		trcp.sendTransferableWithoutHeader( m_metatype );
		trcp.sendTransferableWithoutHeader( m_generatedBy );
		trcp.sendVector( m_members );
		trcp.sendStringArray( m_exceptions );
		trcp.sendTransferable( m_dbConnectivityList );
		trcp.sendboolean( m_thinClientView );
	}

	/**
	 * Unmarshal method for the command. @param TRCP
	 * @param File
	 * @exception Exception
	 */
	public void unmarshal( TRCP trcp, File temp ) throws Exception {
		// The read order mirrors marshal field by field. Changing one side alone misaligns every
		// field after it.
		super.unmarshal( trcp, temp );
		m_name = trcp.receiveString();
		m_description = trcp.receiveString();
		m_browsable = trcp.receiveboolean();
		m_pubRating = trcp.receiveinteger();
		m_runStatus = trcp.receiveinteger();
		m_runId = ( Identifier )trcp.receiveTransferableWithoutHeader( temp );
		m_runDate = trcp.receiveDate();
		m_metatype = ( MetaType )trcp.receiveTransferableWithoutHeader( temp );
		m_generatedBy = ( CVersion )trcp.receiveTransferableWithoutHeader( temp );
		// The temp file is passed to the receives that can carry nested transferables.
		m_members = trcp.receiveVector( temp );
		m_exceptions = trcp.receiveStringArray();
		m_dbConnectivityList = ( QueryDBConnectivityList )trcp.receiveTransferable(
			temp );
		m_thinClientView = trcp.receiveboolean();
	}

	/**
	 * Print method for the command.
	 * @param indent the indentation level.
	 */
	public void print( int indent ) {

		super.print( indent );
		printObject( indent, "m_name", m_name );
		printObject( indent, "m_description", m_description );
		Transferable.printLine( indent, ( new Boolean( m_browsable ).toString() ),
			"m_browsable" );
		Transferable.printLine( indent, ( new Integer(
			m_pubRating ).toString() ), "m_pubRating" );
		Transferable.printLine( indent, ( new Integer(
			m_runStatus ).toString() ), "m_runStatus" );
		Transferable.printTransferable( indent, m_runId, "m_runId" );
		printDate( indent, "Run Date:", m_runDate );
		Transferable.printTransferable( indent + 1, m_metatype, "m_metatype" );
		Transferable.printTransferable( indent + 1, m_generatedBy, "m_generatedBy" );
		printVector( indent + 1, m_members, "m_members" );
		// A null exception array is printed as a count of 0.
		int count = ( m_exceptions == null ) ? 0 : m_exceptions.length;
		printObject( indent, "Exception count: ", new Integer( count ) );
		for ( int i = 0; i < count; i++ ) {
			Transferable.printLine( indent + 1, m_exceptions[i] );
		}
		Transferable.printTransferable( indent, m_dbConnectivityList,
			"m_dbConnectivityList" );
	}
	/**
	 * @exception TransformerException
	 */
	public Transferable execute() throws TransformerException {
		// This overload builds nothing and returns null; the work is done only by
		// execute(CommonServices).
		return null;
	}
}
