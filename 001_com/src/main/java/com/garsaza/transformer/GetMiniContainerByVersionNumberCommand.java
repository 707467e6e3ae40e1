package com.garsaza.transformer;

import java.io.File;

/**
 * The <code>GetMiniContainerByVersionNumberCommand</code> class is the
 * <code>ServerCommand</code> object for the <code>Repository</code>.
 * Contains the <code>execute</code> method for getting a container. 
 * <p>
 */
public class GetMiniContainerByVersionNumberCommand extends RepositoryCommand
{
	private static final String className = GetMiniContainerByVersionNumberCommand.class.getName();

	/**
	 * Private members holding the request parameters
	 */
	private String m_uuid = null;
	private int m_version = 0;
	private int m_maxJobRuns = 0;
	private boolean m_clientFilename = false;
	private boolean m_generatedBy = false;
	private boolean m_resolveLinks = false;
        private int m_resolveCollections = 0;
	private boolean m_SPFOutputHTMLContainers = false;
	private boolean m_SPFOutputOptions = false;
	private int m_pruneNonVisibleSecureOutput = 0;

	/**
	 * Pruning modes for nonvisible secure output
	 */
	public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE = 0;
	/**
	 * The values 0, 1 and 2 match the prune constants in GetMiniContainersCommand. The int is
	 * passed to Query and over the stream as is.
	 */
	public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED = 1;
	public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL = 2;
    
	/**
	 * Private member to hold list of miniContainers
	 */
	private MiniContainerList   m_list;

	/**
	 * Private member to hold returned miniContainer
	 */
	private MiniContainer       m_mc; 

	/**
	 * Public no-argument constructor.
	 */
	public GetMiniContainerByVersionNumberCommand() 
	{
	}

/**
 * Setter method for the versionNumber to be requested.
 *
 * @param int the version whose MiniContainer is required.
 */
public void setVersionNumber(int version)
{

	m_version = version;
}

/**
 * Getter method for the versionNumber
 *
 * @return int the version.
 */
public int getVersionNumber()
{
	return( m_version );
}

/**
 * Setter method for the UUID. This does not result in any communication with the
 * database
 *
 * @param String the UUID of the MiniContainer that needs to be requested
 */
public void setUUID(String UUID)
{
	m_uuid = UUID;
}

/**
 * Getter method for the UUID.
 *
 * @return String the UUID of the container requested
 */

public String getUUID()
{
	return(m_uuid);
}

/**
 * Setter method for the maxJobRuns to be returned.
 *
 * @param int the maxJobRuns which are needed
 */
public void setMaxJobRuns(int pMaxJobRuns)
{
	m_maxJobRuns = pMaxJobRuns;
}

/**
 * Getter method for the maxJobRuns
 *
 * @return - int the maxJobRuns 
 */
public int getMaxJobRuns()
{
	return(m_maxJobRuns);
}

/**
 * Get the value of clientFilename.<br>
 * @return Value of clientFilename.
 */
public boolean getClientFilename()
{
	return( m_clientFilename );
}

/**
 * Set the flag for returning the clientFilename.
 * @param v  Value to assign to clientFilename.
 */
public void setClientFilename(boolean v)
{
	this.m_clientFilename = v;
}

/**
 * Get the value of generatedBy<br>
 * @return value of generatedBy.
 */
public boolean getGeneratedBy()
{
	return m_generatedBy; 
}

/**
 * Set the flag for returning the generatedBy.
 * @param v  Value to assign to generatedBy.
 */
public void setGeneratedBy(boolean v)
{
	this.m_generatedBy = v;
}

/**
 * Getter method on resolveLinks property
 * @return    the value of resolveLinks property
 */
public boolean getResolveLinks()
{
	return m_resolveLinks;
}
/**
 * Setter method on resolveLinks property
 * @param value   - value to be set to resolveLinks property
 */
public void setResolveLinks(boolean value)
{
	m_resolveLinks = value;
}

/**
 * Getter method on resolveCollections property
 * @return    the value of resolveCollections property
 */
public int getResolveCollections()
{
	return m_resolveCollections;
}

/**
 * Setter method on resolveCollections property (deprecated---included here for backwards compat)
 * @param value   - value to be set to resolveCollections property
 */
public void setResolveCollections(boolean value)
{
	// Kept so boolean callers still work: true maps to MEMBERS_PRIMARY_ONLY and false to
	// MEMBERS_NONE.
	m_resolveCollections = (value ? Query.MEMBERS_PRIMARY_ONLY : Query.MEMBERS_NONE);
}

/**
 * Setter method on resolveCollections property
 * @param value   - value to be set to resolveCollections property
 */
public void setResolveCollections(int value)
{
	m_resolveCollections = value;
}

/*
 * Getter method on SPFOutputHTMLContainer property
 * @return value of the property
 */
public boolean getSPFOutputHTMLContainers() 
{
        return m_SPFOutputHTMLContainers;
}

/**
 * Setter method on SPFOutputHTMLContainers property
 * 
 * @param SPFOutputHTMLContainers
 *            flag: if true then spf generated html will be outputted only;
 *            otherwise the original content will be outputted
 */
public void setSPFOutputHTMLContainers(boolean SPFOutputHTMLContainers) 
{
        this.m_SPFOutputHTMLContainers = SPFOutputHTMLContainers;
}

/*
 * Getter method on SPFOutputOptions property
 * @return value of the property
 */
public boolean getSPFOutputOptions() 
{
        return m_SPFOutputOptions;
}

/**
 * Setter method on SPFOutputOptions property
 * 
 * @param SPFOutputOptions
 *            flag: if true then individual spf options are 
 *            written as attributes on SPF elements
 *            otherwise the spf options specified by the container
 *            owner are written
 */
public void setSPFOutputOptions(boolean SPFOutputOptions) 
{
        this.m_SPFOutputOptions = SPFOutputOptions;
}

/**
 * Getter method on pruneNonVisibleSecureOutput
 * @return pruneNonVisibleSecureOutput
 */
public int getPruneNonVisibleSecureOutput()
{
	return m_pruneNonVisibleSecureOutput;
}

/**
 * Setter method on pruneNonVisibleSecureOutput
 * @param pruneNonVisibleSecureOutput
 */
public void setPruneNonVisibleSecureOutput(int pruneNonVisibleSecureOutput)
{
	m_pruneNonVisibleSecureOutput = pruneNonVisibleSecureOutput;
}

/**
 * Override base implementation.
 *
 * @param cs an instance of <code>CommonServices</code> with which to connect. 
 * @return MiniContainer The MiniContainer that was request, null if not found
 *
 * If MaxJobRuns is a non-zero value, the query is ordered by modification date.
 */
public Transferable execute(CommonServices cs)
	throws TransformerException
{

	Query q = new Query();

	// Ordering is requested only when job runs are limited or set to a special value. With the
	// default of 0 the query keeps its own order. The order constant is shared with
	// GetMiniContainersCommand.
	if(m_maxJobRuns != 0) q.setOrderBy(GetMiniContainersCommand.ORDER_BY_MODIFICATION_DATE);

	// Every request flag is copied onto the Query unchanged, so the values set here (or
	// unmarshalled) decide what MiniContainerList returns.
	q.setMaxJobRuns(m_maxJobRuns);
	q.setClientFilename(m_clientFilename);
	q.setGeneratedBy(m_generatedBy);
	q.setResolveLinks(m_resolveLinks);
	q.setResolveCollections(m_resolveCollections);
	q.setSPFOutputHTMLContainers(m_SPFOutputHTMLContainers);
	q.setSPFOutputOptions(m_SPFOutputOptions);
	q.setPruneNonVisibleSecureOutput(m_pruneNonVisibleSecureOutput);

	try
	{
		m_list = new MiniContainerList(cs, q);
		m_mc = m_list.getMiniContainerByUUID(m_uuid);
		if (m_mc != null)
		{
			// Only a versioned container can pick a version. Any other container type is returned
			// as found, and m_version is ignored.
			if(m_mc instanceof MiniVersionedContainer)
			{
				((MiniVersionedContainer)m_mc).pickVersion(m_version);
			}
			// resolveLinks must be set for this to occur
			else if( m_resolveLinks && m_mc instanceof MiniLink){
				// A link is followed only when m_resolveLinks is true. The link itself is still
				// what gets returned; only its referenced container has the version picked.
				MiniContainer r
					= ((MiniLink)m_mc).getReferencedContainer();
				if (r instanceof MiniVersionedContainer)
					((MiniVersionedContainer)r).pickVersion(m_version);
			}
		}
	} 
	catch(TransformerException te)
	{
		throw te;
	}
	finally
	{
		// The list is closed whether the lookup succeeds or throws.
		if (m_list != null) m_list.close();    			
	}
	// Null when no container matches m_uuid.
	return m_mc;
}

/**
 * Release internal state, freeing memory allocations.
 * Caller should call this method if they do not expect to use this
 * object again.
 */
public void cleanup( )
{
	// Only the lookup state and UUID are dropped. Version and flags keep their values if the
	// object is reused.
	m_list = null;
	m_mc = null;
	m_uuid = null;
}

//------------------------------- TRANSFERABLE REALIZATION -----------------------------

/**
 * Marshal this object to a <code>TRCP</code> stream.
 * @param stream The stream to receive the data.
 */
public void marshal(TRCP stream) throws Exception
{
	super.marshal(stream);
	// The field order here must match unmarshal exactly, after the base class fields. Adding,
	// removing or reordering a field changes the wire format on both ends.
	stream.sendString(m_uuid);
	stream.sendinteger(m_version);
	stream.sendinteger(m_maxJobRuns);
	stream.sendboolean(m_clientFilename);
	stream.sendboolean(m_generatedBy);
	stream.sendboolean(m_resolveLinks);
	stream.sendinteger(m_resolveCollections);
	stream.sendboolean(m_SPFOutputHTMLContainers);
	stream.sendboolean(m_SPFOutputOptions);
	stream.sendinteger(m_pruneNonVisibleSecureOutput);
}

/**
 * Unmarshal this object from a <code>TRCP</code> stream with a
 * temporary file path.
 * @param stream The stream supplying the data.
 * @param tempDir the temporary file path.
 */
public void unmarshal(TRCP stream, File tempDir) throws Exception
{
	super.unmarshal(stream, tempDir);
	// Reads fields in the same order marshal sends them.
	m_uuid = stream.receiveString();
	m_version = stream.receiveinteger();
	m_maxJobRuns = stream.receiveinteger();
	m_clientFilename = stream.receiveboolean();
	m_generatedBy = stream.receiveboolean();
	m_resolveLinks = stream.receiveboolean();
	m_resolveCollections = stream.receiveinteger();
	m_SPFOutputHTMLContainers = stream.receiveboolean();
	m_SPFOutputOptions = stream.receiveboolean();
	m_pruneNonVisibleSecureOutput = stream.receiveinteger();
}

/**
 * Display a human-readable form of the object.
 *
 * @param nesting the indentation level.
 */
public void print(int nesting)
{
	printObject(nesting, "UUID: ", m_uuid);
	printObject(nesting, "Version: ", new Integer(m_version));
	// RETURN_ALL_JOB_OUTPUT is printed by name, and any other value as a number.
	if( m_maxJobRuns == Query.RETURN_ALL_JOB_OUTPUT)
		printObject(nesting, "MaxJobRuns: ", "Query.RETURN_ALL_JOB_OUTPUT");
	else
		printObject(nesting, "MaxJobRuns: ", new Integer(m_maxJobRuns));
	printObject(nesting, "m_clientFilename:", new Boolean(m_clientFilename));
	printObject(nesting, "m_generatedBy:", new Boolean(m_generatedBy));
	printObject(nesting, "m_resolveLinks:", new Boolean(m_resolveLinks));
	// Any value other than the three named ones is printed as MEMBERS_PRIMARY_ONLY_NO_SPF.
	if (m_resolveCollections == Query.MEMBERS_NONE)
		printObject(nesting, "m_resolveCollections", "Query.MEMBERS_NONE");
	else if (m_resolveCollections == Query.MEMBERS_PRIMARY_ONLY)
		printObject(nesting, "m_resolveCollections", "Query.MEMBERS_PRIMARY_ONLY");
	else if (m_resolveCollections == Query.MEMBERS_ALL)
		printObject(nesting, "m_resolveCollections", "Query.MEMBERS_ALL");
	else
		printObject(nesting, "m_resolveCollections", "Query.MEMBERS_PRIMARY_ONLY_NO_SPF");

	printObject(nesting, "m_SPFOutputHTMLContainers", new Boolean(m_SPFOutputHTMLContainers));
	printObject(nesting, "m_SPFOutputOptions", new Boolean(m_SPFOutputOptions));
	// A prune value outside 0 to 2 prints no line at all.
	if(m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE)
		printObject(nesting, "m_pruneNonVisibleSecureOutput", "Query.PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE");
	else if(m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED)
		printObject(nesting, "m_pruneNonVisibleSecureOutput", "Query.PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED");
	else if(m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL)
		printObject(nesting, "m_pruneNonVisibleSecureOutput", "Query.PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL");

}

/**
 * No-argument execution is not supported; always returns null.
 */
public Transferable execute() throws TransformerException
{
	// A connection is needed to query, so this form returns null without doing anything.
	return null;
}

}
