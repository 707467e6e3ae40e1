package com.garsaza.transformer;

import java.io.File;

/**
 * The <code>GetMiniContainersCommand</code> class is the server
 * stub which performs a multi-container query using the 
 * 	<code>UUIDVector</code> data.  The <code>execute</code> method 
 * returns a <code>QueryResultVector</code> and the <code>cleanup</code>
 * method throws out the member data.  Lower level data operations are handled by the
 * <code>MiniContainerList</code> instance encapsulated in the class.
 * <p>
 *
 */
public class GetMiniContainersCommand extends RepositoryCommand {
  
  /**
   * no particular order
   */
  public static final int         UNDEFINED_ORDER             = 0;

  /**
   * order by name
   */
  public static final int         ORDER_BY_NAME               = 1;

  /**
   * order by NLS name
   */
  public static final int         ORDER_BY_NLS_NAME           = 6;

  /**
   * order by publisher rating
   */
  public static final int         ORDER_BY_PUBLISHER_RATING   = 2;

  /**
   * order by creation date
   */
  public static final int         ORDER_BY_CREATION_DATE      = 4;

  /**
   * order by last time modified
   */
  public static final int         ORDER_BY_MODIFICATION_DATE  = 3;

  /**
   * return all versions of the object
   */
  public static final int         RETURN_ALL_VERSIONS         = -1;

  /**
   * return    all job output.
   */
  public static final int         RETURN_ALL_JOB_OUTPUT       = -1;

  /**
   * pruning modes for nonvisible secure output.
   */
  public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE = 0;

  /**
   * Same values as the prune constants in GetMiniContainerByVersionNumberCommand. The int is
   * passed to Query and marshalled unchanged.
   */
  public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED = 1;
  public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL = 2;

  /**
   * keeps the UUIDs for the containers
   */
  private UUIDVector          m_uuidVect                  = null;

  /**
   * keeps the sort order
   */
  private int                 m_order                     = UNDEFINED_ORDER;

  /**
   * keeps the version constrant value
   */
  private int                 m_maxVersions               = RETURN_ALL_VERSIONS;

  /**
   * keeps the JobRuns constraint value
   */
  private int                 m_maxJobRuns                = 0;

  /**
   * boolean flag indicating whether or not clientFilename should be returned.
   */
  private boolean             m_clientFilename            = false;

  /**
   * resolveLinks property
   */
  private boolean             m_resolveLinks              = false;

  /**
   * resolveCollections property
   */
  private int             m_resolveCollections        = Query.MEMBERS_NONE;

  /**
   * SPFOutputHTMLContainers property
   */
  private boolean             m_SPFOutputHTMLContainers        = false;

  /**
   * SPFOutputOptions property
   */
  private boolean             m_SPFOutputOptions        = false;

  /**
   * UserAttributes property
   */
  private boolean             m_userAttributes        = false;

  /**
   * generatedBy property
   */
  private boolean m_generatedBy = false;

  /**
   * PruneNonVisibleSecureOutput
   */
  private int                 m_pruneNonVisibleSecureOutput = PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE;

  /**
   * the list used to query the containers
   */
  private MiniContainerList   m_list;

  /**
   * the query result
   */
  private QueryResultVector 	m_result;


  /**
   * Repeats the field defaults. Order stays UNDEFINED_ORDER and max versions stays
   * RETURN_ALL_VERSIONS unless set.
   */
  public GetMiniContainersCommand()
  {
  	super();
  	m_pruneNonVisibleSecureOutput = PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE;
	m_userAttributes = false;
	m_SPFOutputOptions = false;
	m_SPFOutputHTMLContainers = false;
	m_resolveCollections = Query.MEMBERS_NONE;
	m_resolveLinks = false;

  }
  
  /**
   * Getter method for the UUIDVector to be requested. This does not result in any
   * communication with the database
   *
   * @return UUIDVector
   */

  public UUIDVector getUUIDVect()
  {
    return  (m_uuidVect);
  }

  /**
   * Setter method for the UUIDVector to be requested. This does not result in any
   * communication with the database
   *
   * @param UUIDVector the UUID vector of the MiniContainers that need to be requested
   */
  public void setUUIDVect(UUIDVector aUUIDVect)
  {
    m_uuidVect = aUUIDVect;
    
  }

  public String getUUID()
  {
  	// Only the first UUID is returned. The result is null both when no vector is set and when the
  	// vector is empty, because the BadParameterException below is swallowed.
  	if (m_uuidVect == null)
  		return null;
  	String retValue = null;
  	try 
  	{
  		retValue = m_uuidVect.elementAt(0);
	} 
	catch (BadParameterException e) 
	{
		// no first element: return null
	}
  	return retValue;
  }

  public void setUUID(String uuid)
  {
	  // This replaces the whole vector with a one-element vector, dropping any UUIDs set through
	  // setUUIDVect.
	  m_uuidVect = new UUIDVector();
	  m_uuidVect.addElement(uuid);
  }


  /**
   * Getter method for the maxVersions to be returned.*
   * This does not result in any communication with the database or application server..
   *
   * @return int the MaxVersions.
   */
  public int getMaxVersions()
  {
    return m_maxVersions;
  }

  /**
   * Setter method for the maxVersions to be returned.
   *
   * @param int the maxVersions.
   * @exception BadParameterException declared but not thrown by this implementation
   */
  public void setMaxVersions(int anItem) throws BadParameterException
  {
    m_maxVersions =  anItem;
  }

  /**
   * Getter method for the maxJobRuns to be returned.*
   * This does not result in any communication with the database or application server..
   *
   * @return int the MaxJobRuns.
   */
  public int getMaxJobRuns()
  {
    return m_maxJobRuns;
  }

  /**
   * Setter method for the maxJobRuns to be returned.
   *
   * @param int the maxJobRuns.
   * @exception BadParameterException declared but not thrown by this implementation
   */
  public void setMaxJobRuns(int anItem) throws BadParameterException
  {
    m_maxJobRuns =  anItem;
  }
  
  /**
   * Getter method for the order of the MiniContainerList to be returned.
   *
   * @return int the sort order of the MiniContainers.
   */

  public int getSortOrder()
  {
    return ( m_order);
  }

  /**
   * Setter method for the order of the MiniContainerList to be returned.
   *
   * @param int the sort order of the MiniContainers.
   * @exception BadParameterException declared but not thrown by this implementation
   */
  public void setSortOrder(int  anItem) throws BadParameterException
  {
      m_order =  anItem;
  }
  
  /**
   * Get the flag for returning the clientFilename.<br>
   * @return Value of clientFilename.
   */
  public boolean getClientFilename() {
  	return m_clientFilename;
  }

  public boolean getGeneratedBy() {
      return m_generatedBy;
    }

  /**
   * Set the flag for returning the clientFilename.
   * @param v  Value to assign to clientFilename.
   */
  public void setClientFilename(boolean  v) {
  	this.m_clientFilename = v;
  }

  public void setGeneratedBy(boolean  v) {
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


/*
 * Getter method on UserAttributes property
 * @return value of the property
 */
public boolean getUserAttributes()
{
	return m_userAttributes;
}

/**
 * Setter method on UserAttributes property
 * 
 * @param UserAttributes flag: if true then user attributes are output. 
 */
public void setUserAttributes(boolean userAttributes)
{
	this.m_userAttributes = userAttributes;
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
   * @return QueryResultVector The vector of minicontainers requested. 
   *
   */
  public Transferable execute(CommonServices cs)
    throws TransformerException
  {
  	Query q = new Query();
  	q.setOrderBy(m_order);
  	q.setMaxVersions(m_maxVersions);
  	q.setMaxJobRuns(m_maxJobRuns);
  	q.setClientFilename(m_clientFilename);
    q.setGeneratedBy(m_generatedBy);
  	q.setResolveLinks(m_resolveLinks);
  	q.setResolveCollections(m_resolveCollections);
  	q.setSPFOutputHTMLContainers(m_SPFOutputHTMLContainers);
  	q.setSPFOutputOptions(m_SPFOutputOptions);
  	q.setUserAttributes(m_userAttributes);
  	q.setPruneNonVisibleSecureOutput(m_pruneNonVisibleSecureOutput);

  	// Grouping is turned on only for a positive limit. For example, 3 groups job and output, while
  	// 0 and RETURN_ALL_JOB_OUTPUT (-1) leave grouping off.
  	if(m_maxJobRuns > 0) q.setGroupJobAndOutput(true);
  	
  	try {
	  	m_list = new MiniContainerList(cs, q);
	  	// A new result vector is made on every execute, so results from a previous call are not
	  	// reused.
	  	m_result = new QueryResultVector();
	  	// A null or empty UUID vector returns an empty, non-null result. The list is still opened
	  	// and closed.
	  	if( (m_uuidVect!=null) && (m_uuidVect.size() > 0))
	  	{
			  	// Several UUIDs use the vector lookup. A single UUID uses the single lookup, where
			  	// a missing container just leaves the result empty.
			  	if (m_uuidVect.size() > 1)
			  	{
			  		m_result = m_list.getMiniContainerByUUIDVector(m_uuidVect);
			  	}
			  	else // size is == 1
			  	{
			  		
		    			String uuid;
						uuid = m_uuidVect.elementAt(0);
				    	try
				    	{
							MiniContainer mc = m_list.getMiniContainerByUUID(uuid);
							if (mc != null)
								m_result.addElement(mc);						
				    	}
						catch(TransformerException te)
						{
							if (m_uuidVect.size() == 1){
								throw te;
							}
							m_result.setPartial(true);		
						}
			  		}
	    	// Sorting happens only when there is more than one result and an order is set. With
	    	// UNDEFINED_ORDER (0) the lookup order is kept.
	    	if ( (m_result.size() >1) && (m_order != 0) )
	    	{
	    			m_result.sort(m_order, false);
	    	}
    	} 
  	}
  	catch(TransformerException te)
	{
		throw te;
	}
  	finally{
		// The list is closed on success and on every exception path.
		if (m_list != null) {
			m_list.close();
		}
	}
  	return m_result;
  }
  
  /**
   * Release internal state, freeing memory allocations.
   * Caller should call this method if they do not expect to use this
   * object again.
   *
   */
  public void cleanup( )
  {

    // The result is emptied in place, and execute returned this same object. A caller that kept
    // the returned vector sees it empty after cleanup, so copy it first if needed.
    if ( m_result != null)
    {
      	m_result.removeAllElements();
    	m_result = null;
    }
    m_list = null;
    // The vector set through setUUIDVect is the caller's object, and it is emptied in place too.
    if ( m_uuidVect != null)
    {
    		m_uuidVect.removeAllElements();
    		m_uuidVect = null;
    }
  }

  //------------------------------- TRANSFERABLE REALIZATION -----------------------------
  
  /**
   * Marshal this object to a <code>TRCP</code> stream.
   * @param stream The stream to receive the data.
   */
  public void marshal(TRCP stream) throws Exception
  {
  	super.marshal(stream);
  	// The field order here must match unmarshal exactly, after the base class fields. Any change
  	// alters the wire format on both ends.
  	stream.sendTransferable(m_uuidVect);
  	stream.sendinteger(m_order);
  	stream.sendinteger(m_maxVersions);
  	stream.sendinteger(m_maxJobRuns);
  	stream.sendboolean(m_clientFilename);
    stream.sendboolean(m_generatedBy);
  	stream.sendboolean(m_resolveLinks);
  	stream.sendinteger(m_resolveCollections);
  	stream.sendboolean(m_SPFOutputHTMLContainers);
  	stream.sendboolean(m_SPFOutputOptions);
  	stream.sendboolean(m_userAttributes);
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
  	// Reads fields in the same order marshal sends them. The UUID vector comes first as a
  	// Transferable.
  	m_uuidVect = (UUIDVector) stream.receiveTransferable(tempDir);
  	m_order = stream.receiveinteger();
  	m_maxVersions = stream.receiveinteger();
  	m_maxJobRuns = stream.receiveinteger();
  	m_clientFilename = stream.receiveboolean();
    m_generatedBy = stream.receiveboolean();
  	m_resolveLinks = stream.receiveboolean();
  	m_resolveCollections = stream.receiveinteger();
  	m_SPFOutputHTMLContainers = stream.receiveboolean();
  	m_SPFOutputOptions = stream.receiveboolean();
  	m_userAttributes = stream.receiveboolean();
  	m_pruneNonVisibleSecureOutput = stream.receiveinteger();

  }

  /**
   * Display a human-readable form of the object.
   *
   * @param nesting the indentation level.
   */
  public void print(int nesting)
  {
  	super.print(nesting);
  	Transferable.printTransferable(nesting+1,m_uuidVect, "m_identifier");
    	// There is no branch for ORDER_BY_NLS_NAME, so it and any unlisted value print as
    	// UNDEFINED_ORDER.
    	if (m_order == ORDER_BY_NAME) printObject(nesting, "Order by: ", "ORDER_BY_NAME");
    		else if(m_order == ORDER_BY_PUBLISHER_RATING) printObject(nesting,"Order by: ", "ORDER_BY_PUBLISHER_RATING");
    		else if(m_order == ORDER_BY_CREATION_DATE) printObject(nesting,"Order by: ", "ORDER_BY_CREATION_DATE");
    		else if(m_order == ORDER_BY_MODIFICATION_DATE) printObject(nesting,"Order by: ", "ORDER_BY_MODIFICATION_DATE");
    		else printObject(nesting, "Order by: ","UNDEFINED_ORDER");
  	if(m_maxVersions == RETURN_ALL_VERSIONS) printObject(nesting, "MaxVersions: ", "RETURN_ALL_VERSIONS");
  		else printObject(nesting, "MaxVersions: ", new Integer(m_maxVersions));
    if( m_maxJobRuns == RETURN_ALL_JOB_OUTPUT)
		printObject(nesting, "MaxJobRuns: ", "RETURN_ALL_JOB_OUTPUT");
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
  	printObject(nesting, "m_userAttributes", new Boolean(m_userAttributes));
	// A prune value outside 0 to 2 prints no line.
	if(m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE)
						printObject(nesting, "m_pruneNonVisibleSecureOutput", "Query.PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE");				
	else if(m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED)
						printObject(nesting, "m_pruneNonVisibleSecureOutput", "Query.PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED");				
	else if(m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL)
						printObject(nesting, "m_pruneNonVisibleSecureOutput", "Query.PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL");				
  	
  }

@Override
public Transferable execute() throws TransformerException {
	// A connection is needed to query, so this form returns null without doing anything.
	return null;
}

}
