/*
 * Holds the fixed set of usage event types, each with an identifier, a class name and a derived
 * info class name. Each constant built with the two-argument constructor registers itself in
 * typeMap by identifier as the class initializes. The static block at the end then copies the
 * registered types into typeList, which getTypes returns. Static initializers run in text order,
 * so the block must stay after the constants.
 */
package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.Uuid;

import java.util.HashMap;

/**
 * An instance of an Event Type represents a specific type of usage event.
 * Each type has a unique identifier, a name and an associated info class.
 */
public class UsageEventType {
	/**
	 * Map for holding all of the Usage Event Types.
	 */
	public static final HashMap typeMap = new HashMap(80);

	/**
	 * Filled once by the static block; getTypes hands out this same array, so callers share it.
	 */
	private static UsageEventType[] typeList = null;

	/**
	 * Each identifier below keys its matching type in typeMap; two equal identifiers would leave
	 * only the later type in the map.
	 */
	public static final Uuid CLOSE_BQY_DOCUMENT_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0000-0975-0ad7224a");

	public static final Uuid DATABASE_LOGIN_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0001-0975-0ad7224a");

	public static final Uuid OPEN_BQY_DOCUMENT_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0002-0975-0ad7224a");

	public static final Uuid OPEN_STANDARD_DOCUMENT_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0003-0975-0ad7224a");

	public static final Uuid PROCESS_BQY_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0004-0975-0ad7224a");

	public static final Uuid PROCESS_QUERY_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0005-0975-0ad7224a");

	public static final Uuid RUN_BQY_JOB_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0006-0975-0ad7224a");

	public static final Uuid RUN_GENERIC_JOB_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0007-0975-0ad7224a");

	public static final Uuid RUN_SQR_JOB_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0008-0975-0ad7224a");

	public static final Uuid TIME_QUERY_EVENT_ID = Uuid.createUuid(
			"000000f63df73515-0000-0545-0ad722b5");

	public static final Uuid VIEW_BQY_OUTPUT_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0009-0975-0ad7224a");

	public static final Uuid VIEW_GENERIC_OUTPUT_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-000a-0975-0ad7224a");

	public static final Uuid VIEW_SQR_OUTPUT_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-000b-0975-0ad7224a");

	public static final Uuid FOUNDATION_LOGIN_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-000f-0975-0ad7224a");

	public static final Uuid FOUNDATION_LOGOFF_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-000c-0975-0ad7224a");

	public static final Uuid FOUNDATION_COPY_COMMAND_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-000d-0975-0ad7224a");

	public static final Uuid FOUNDATION_CHANGE_OWNER_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-000e-0975-0ad7224a");

	public static final Uuid LOG_FOLDER_FILE_DELETION_EVENT_ID = Uuid.createUuid(
			"000000f555eed59f-0010-0975-0ad7224a");

	// Define the events here.
	public static final UsageEventType CLOSE_BQY_DOCUMENT_EVENT = new UsageEventType(
			CloseBQYDocumentEvent.FQN,
			CLOSE_BQY_DOCUMENT_EVENT_ID);

	/**
	 * Each constant registers itself in typeMap during class initialization through the
	 * two-argument constructor.
	 */
	public static final UsageEventType DATABASE_LOGIN_EVENT = new UsageEventType(
			DatabaseLoginEvent.FQN,
			DATABASE_LOGIN_EVENT_ID);

	public static final UsageEventType OPEN_BQY_DOCUMENT_EVENT = new UsageEventType(
			OpenBQYDocumentEvent.FQN,
			OPEN_BQY_DOCUMENT_EVENT_ID);

	public static final UsageEventType OPEN_STANDARD_DOCUMENT_EVENT = new UsageEventType(
			OpenStandardDocumentEvent.FQN,
			OPEN_STANDARD_DOCUMENT_EVENT_ID);

	public static final UsageEventType PROCESS_BQY_EVENT = new UsageEventType(
			ProcessBQYDocumentEvent.FQN,
			PROCESS_BQY_EVENT_ID);

	public static final UsageEventType PROCESS_QUERY_EVENT = new UsageEventType(
			ProcessQueryEvent.FQN,
			PROCESS_QUERY_EVENT_ID);

	public static final UsageEventType RUN_BQY_JOB_EVENT = new UsageEventType(
			RunBQYJobEvent.FQN,
			RUN_BQY_JOB_EVENT_ID);

	public static final UsageEventType RUN_GENERIC_JOB_EVENT = new UsageEventType(
			RunGenericJobEvent.FQN,
			RUN_GENERIC_JOB_EVENT_ID);

	public static final UsageEventType RUN_SQR_JOB_EVENT = new UsageEventType(
			RunSQRJobEvent.FQN,
			RUN_SQR_JOB_EVENT_ID);

	public static final UsageEventType TIME_QUERY_EVENT = new UsageEventType(
			TimedQueryEvent.FQN,
			TIME_QUERY_EVENT_ID);

	public static final UsageEventType VIEW_BQY_OUTPUT_EVENT = new UsageEventType(
			ViewBQYOutputEvent.FQN,
			VIEW_BQY_OUTPUT_EVENT_ID);

	public static final UsageEventType VIEW_GENERIC_OUTPUT_EVENT = new UsageEventType(
			ViewGenericOutputEvent.FQN,
			VIEW_GENERIC_OUTPUT_EVENT_ID);

	public static final UsageEventType VIEW_SQR_OUTPUT_EVENT = new UsageEventType(
			ViewSQROutputEvent.FQN,
			VIEW_SQR_OUTPUT_EVENT_ID);

	public static final UsageEventType FOUNDATION_LOGIN_EVENT = new UsageEventType(
			FoundationLoginEvent.FQN,
			FOUNDATION_LOGIN_EVENT_ID);

	public static final UsageEventType FOUNDATION_LOGOFF_EVENT = new UsageEventType(
			FoundationLogoffEvent.FQN,
			FOUNDATION_LOGOFF_EVENT_ID);

	public static final UsageEventType FOUNDATION_COPY_COMMAND_EVENT = new UsageEventType(
			FoundationCopyCommandEvent.FQN,
			FOUNDATION_COPY_COMMAND_EVENT_ID);

	public static final UsageEventType FOUNDATION_CHANGE_OWNER_EVENT = new UsageEventType(
			FoundationChangeOwnerEvent.FQN,
			FOUNDATION_CHANGE_OWNER_EVENT_ID);

	public static final UsageEventType LOG_FOLDER_FILE_DELETION_EVENT = new UsageEventType(
			LogFolderFileDeletionEvent.FQN,
			LOG_FOLDER_FILE_DELETION_EVENT_ID);


    //ID of this type (must be unique)
    private Uuid m_id = null;

    //Name of this type
    private String m_name = null;
    
	//Name of the Info Class to be associated with this type.
	private String m_infoclass = null;

    /**
     * Builds a bare type that is not registered and has no name, identifier or info class until
     * the setters are called.
     */
    public UsageEventType() {
    }
    
    /**
     * Adds the type to the type dictionary and derives the info class name
     * from the type name.
     */
    public UsageEventType(String name, Uuid id) {
    	// The map entry is the object itself, so fields set on the following lines are seen
    	// through the map too.
    	typeMap.put(id, this);
    
    	m_name = name;
        
        // The name must contain a dot; with none, nInd is -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        int nInd = m_name.lastIndexOf(".");
        
        StringBuffer infoName = new StringBuffer();
        // The info class is the name with ".info" placed before the last segment and "Info"
        // appended. For example, a.b.Foo with nInd 3 gives a.b, then a.b.info, then a.b.info.Foo,
        // then a.b.info.FooInfo.
        infoName.append(m_name.substring(0, nInd));
        infoName.append(".info");
        infoName.append(m_name.substring(nInd, m_name.length()));
        infoName.append("Info");
        
        m_infoclass = infoName.toString();
        
        m_id = id;
        
    }

    public Uuid getIdentifier() {
        return (m_id);
    }

	/**
	 * @return the name of the object
	 */
	public String getName() {
		return m_name;
	}
    
	public void setIdentifier(Uuid id) {
		// Changes only this field; the typeMap entry stays under the identifier given at
		// construction.
		m_id = id;
	}
    
	public void setName(String name) {
		// The info class name stays as derived from the constructor's name.
		m_name = name;
	}

    public boolean equals(UsageEventType other) {
        if (other != null) {
            // Types match when their identifiers are equal, whatever their names. A type with no
            // identifier, such as one from the no-argument constructor, throws
            // NullPointerException here.
            return (getIdentifier().equals(other.getIdentifier()));
        }
        return (false);
    }
    
    /**
     * @return the String form of this object.
     */
    public String toString() {
        return (getName());
    }
    
    public static UsageEventType[] getTypes() {
        return (typeList);
    }
    
    /**
     * Get the info class name for the type.
     */
    String getInfoClassName() {
    	// Package-private; EventLog passes it to Class.forName to create the event object.
    	return (m_infoclass);
    }


    public static UsageEventType getType(Uuid id) {
        // Returns null for an identifier that no type registered.
        return ((UsageEventType)typeMap.get(id));
    }

    static {
        // Sized from the map's key count, so it holds one entry per distinct identifier, in
        // HashMap iteration order.
        typeList = new UsageEventType[typeMap.keySet().size()];
        typeMap.values().toArray(typeList);
    }

}
