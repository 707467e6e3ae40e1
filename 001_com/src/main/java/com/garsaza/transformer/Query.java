package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
* The <code>Query</code> is used to perform customized searches in 
* <br>
* the Processing Database for container objects.
* <br>
* 
*/
public class Query extends Transferable
{
  /** Return all versions of a container
  */	
  public static final int RETURN_ALL_VERSIONS = -1;
  static final int m_allVersions = -1;

  /** Return all job output.
  */
  public static final int RETURN_ALL_JOB_OUTPUT = -1;

  /** Return no members
  */
  public static final int MEMBERS_NONE = 0;
  /** When a collection is found, return its primary member,
  * but not its SPF members.
  */
  public static final int MEMBERS_PRIMARY_ONLY = 1;
  /** When a collection is found, return its primary member AND all the ones
  * in the SPF. 
  */
  public static final int MEMBERS_ALL = 2;
  /** When a collection is found, return its primary member, never its SPF members.
  */
  public static final int MEMBERS_PRIMARY_ONLY_NO_SPF = 3;

  /** The search results are returned in no particular order.
  */
  public static final int UNDEFINED_ORDER = 0;

  /** The search results are ordered by name.
  */
  public static final int ORDER_BY_NAME = 1;

  /** The search results are ordered by name in the current locale.
  */
  public static final int ORDER_BY_NLS_NAME = 6;

  /** The search results are ordered by the publisher rating.
  */
  public static final int ORDER_BY_PUBLISHER_RATING = 2;

  /** The search results are ordered by the modification date.
  */
  public static final int ORDER_BY_MODIFICATION_DATE = 3;

  /** The search results are ordered by the creation date.
  */
  public static final int ORDER_BY_CREATION_DATE = 4;

  /** The search results are ordered by the modification date in ascending order.
  */
  static final int ORDER_BY_MODIFICATION_DATE_ASCENDING = 5;

  /** The search results are ordered by the job run date.
  */
  static final int ORDER_BY_JOB_RUN_DATE = 7;

  /** Return all search results.
  */
  public static final int RETURN_ALL_RESULTS = -1;

  /** Return no secure output.
  */
  public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE = 0;
  /** Return job number and total number of generated files for jobs with secure output.
  */
  public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED = 1;
  /** Return job number of all generated files for every job with secure output.
  */
  public static final int PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL = 2;

  // The order in which the search results will be ordered.
  private int m_order;
  private String m_name;
  private Vector m_metatypes;
  private Date m_start_date;
  private Date m_end_date;
  private Date m_start_mod_date;
  private Date m_end_mod_date;
  private Keywords m_keywords;
  private User m_owner;
  private Group m_group;

  /**
   * Tri-state: null means expiry is not filtered, and true or false selects one side.
   */
  private Boolean m_expired;
  /** The recursive flag.
  */
  private boolean m_recursive;

  private boolean m_ANDingKeywords;

  /**
   * -1 (RETURN_ALL_VERSIONS) means no limit. m_maxJobRuns and m_maxResultSize use the same -1
   * convention.
   */
  private int m_maxVersions;
  private int m_maxJobRuns;
  private boolean m_browsable;
  private boolean m_clientFilename;
  private boolean m_generatedBy;
  /**
   * Tri-state like m_expired: null puts no condition on deletion.
   */
  private Boolean m_markedDeleted;
  private boolean m_resolveLinks;
  /**
   * Holds one of the MEMBERS_ constants.
   */
  private int m_resolveCollections;
  private boolean m_requiredFiles;
  private PublisherRating m_pub_rating;

  private Vector m_containerTypes;
  private boolean m_lookForSubtypes;
  private boolean m_caseSensitive;
  private boolean m_groupJobAndOutput;
  private boolean m_userAttributes;
  private boolean m_SPFOutputOptions;
  private boolean m_SPFOutputHTMLContainers;
  // The maximum size allowed for search results.
  private int m_maxResultSize;
  // How non-visible secure output is returned.
  private int m_pruneNonVisibleSecureOutput;

  private boolean m_alwaysReturnRequiredFiles = false;

  private boolean m_returnChannel = true;

  // internal objects only (V8_CONTAINER.INTERNAL); set in the agent, not sent
  private boolean m_internal = false;
  /** The default constructor for the Query class. Results are ordered by name,
  * deleted containers are excluded and all other values are unset.
  */
  public Query()
  {
    // m_returnChannel and m_alwaysReturnRequiredFiles are set by their field initializers, which
    // run before this body.
    super();
    m_order = ORDER_BY_NAME;

    m_name = null;

    m_metatypes = null;

    m_start_date = null;
    m_end_date = null;
    m_start_mod_date = null;
    m_end_mod_date = null;

    m_keywords = null;

    m_owner = null;

    m_group = null;

    m_expired = null;

    m_recursive = false;

    m_ANDingKeywords = false;

    m_maxVersions = RETURN_ALL_VERSIONS;

    m_maxJobRuns = RETURN_ALL_JOB_OUTPUT;

    m_browsable = false;

    m_clientFilename = false;

    m_generatedBy = false;

    // Deleted containers are excluded by default. Setting this to null drops the DELETED condition
    // altogether.
    m_markedDeleted = new Boolean(false);

    m_resolveLinks = false;

    m_resolveCollections = MEMBERS_NONE;

    m_requiredFiles = false;

    m_pub_rating = null;

    m_containerTypes = null;
    m_lookForSubtypes = false;

    m_caseSensitive = false;

    m_groupJobAndOutput = false;

    m_userAttributes = false;

    m_SPFOutputOptions = false;

    m_SPFOutputHTMLContainers = false;

    m_maxResultSize = RETURN_ALL_RESULTS;

    m_pruneNonVisibleSecureOutput = PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE;
  }

  /**
   * The same query as the given one (UUIDQueryUtil searches with the Query of a UUIDQuery); the
   * vectors and objects are shared, not copied.
   */
  public Query(Query query)
  {
    super();
    m_order = query.m_order;
    m_name = query.m_name;
    m_metatypes = query.m_metatypes;
    m_start_date = query.m_start_date;
    m_end_date = query.m_end_date;
    m_start_mod_date = query.m_start_mod_date;
    m_end_mod_date = query.m_end_mod_date;
    m_keywords = query.m_keywords;
    m_owner = query.m_owner;
    m_group = query.m_group;
    m_expired = query.m_expired;
    m_recursive = query.m_recursive;
    m_ANDingKeywords = query.m_ANDingKeywords;
    m_maxVersions = query.m_maxVersions;
    m_maxJobRuns = query.m_maxJobRuns;
    m_browsable = query.m_browsable;
    m_clientFilename = query.m_clientFilename;
    m_generatedBy = query.m_generatedBy;
    m_markedDeleted = query.m_markedDeleted;
    m_resolveLinks = query.m_resolveLinks;
    m_resolveCollections = query.m_resolveCollections;
    m_requiredFiles = query.m_requiredFiles;
    m_pub_rating = query.m_pub_rating;
    m_containerTypes = query.m_containerTypes;
    m_lookForSubtypes = query.m_lookForSubtypes;
    m_caseSensitive = query.m_caseSensitive;
    m_groupJobAndOutput = query.m_groupJobAndOutput;
    m_userAttributes = query.m_userAttributes;
    m_SPFOutputOptions = query.m_SPFOutputOptions;
    m_SPFOutputHTMLContainers = query.m_SPFOutputHTMLContainers;
    m_maxResultSize = query.m_maxResultSize;
    m_pruneNonVisibleSecureOutput = query.m_pruneNonVisibleSecureOutput;
    m_alwaysReturnRequiredFiles = query.m_alwaysReturnRequiredFiles;
    m_returnChannel = query.m_returnChannel;
    m_internal = query.m_internal;
  }

  public boolean isInternal()
  {
    return m_internal;
  }

  public void setInternal(boolean internal)
  {
    m_internal = internal;
  }

  /** This class constructor allows the searching of containers of a certain type, 
  * within a date range, with keywords, of a user or group, and by expiry.
  *
  */
  public Query(MetaType type, Date start_date,
    Date end_date,
    Keywords keywords, User owner, Group group, Boolean expired, 
      boolean recursive, boolean ANDingKeywords)
  {
    // Fields not set here keep Java defaults. m_order is 0 (UNDEFINED_ORDER), and m_markedDeleted
    // is null, so deleted containers are not filtered. m_maxVersions, m_maxJobRuns and
    // m_maxResultSize are 0 rather than the -1 "all" value set by the no-argument constructor.
    // m_returnChannel stays true from its initializer.
    super();

    // A null type leaves m_metatypes null, which means no meta type filter.
    if (type != null)
    {
      m_metatypes = new Vector();
      m_metatypes.addElement(type);
    }

    m_start_date = start_date;

    m_end_date = end_date;

    m_keywords = keywords;
    m_owner = owner;
    m_group = group;

    m_expired = expired;

    m_recursive = recursive;

    m_ANDingKeywords = ANDingKeywords;
  
    m_pruneNonVisibleSecureOutput = PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE;
  }

  /** Add a keyword to the list of keywords.
  */
  public synchronized void addKeyword(String keyword)
  {
    // Null is ignored, and the keyword list is created on first use.
    if (keyword == null)
      return;

    if (m_keywords == null)
      m_keywords = new Keywords();

    m_keywords.addElement(keyword);
  }

  /** Delete a keyword from the list of keywords.
  */
  public synchronized boolean deleteKeyword(String keyword)
  {
    // Returns false when no keyword list exists.
    if (m_keywords == null)
      return false;

    return m_keywords.deleteKeyword(keyword);
  }


  /** Gets the order by which the search results should be ordered.
  */
  public int getOrderBy()
  {
    return m_order;
  }


  /** Gets the name.
  */
  public String getName()
  {
    return m_name;
  }


  /** Get first meta type in the vector of meta types.
  */
  public MetaType getMetaType()
  {
    // A null or empty list both give null, which the SQL builders treat as no meta type filter.
    if (m_metatypes == null || m_metatypes.size() == 0)
      return null;
  
    return (MetaType)m_metatypes.elementAt(0);
  }


  /** Get vector of meta types.
  */
  public Vector getMetaTypes()
  {
    return m_metatypes;
  }


  /** Gets the start creation date.
  */
  public java.util.Date getStartCreationDate()
  {
    return m_start_date;
  }


  /** Gets the end creation date.
  */
  public java.util.Date getEndCreationDate()
  {
    return m_end_date;
  }


  /** Gets the start modification date.
  */
  public java.util.Date getStartModificationDate()
  {
    return m_start_mod_date;
  }


  /** Gets the end modification date.
  */
  public java.util.Date getEndModificationDate()
  {
    return m_end_mod_date;
  }


  /** Gets the keywords.
  */
  public Keywords getKeywords()
  {
    return m_keywords;
  }


  /** Gets the owner of the container.
  */
  public User getOwner()
  {
    return m_owner;
  }


  /** Gets the group which has access to the container.
  */
  public Group getGroup()
  {
    return m_group;
  }


  /** Gets the value of <b>Expired</b>.
  */
  public Boolean getExpired()
  {
    return m_expired;
  }


  /** Gets the value of <b>Recursive</b>.
  */
  public boolean getRecursive()
  {
    return m_recursive;
  }


  /** Gets the number of versions wanted.
  */
  public int getMaxVersions()
  {
    return m_maxVersions;
  }


  /** Returns the maximum number of job run results. If set to RETURN_ALL_JOB_OUTPUT, the 
  * interpretation is to return all job in the speficied range.
  */
  public int getMaxJobRuns()
  {
    return m_maxJobRuns;
  }


  /** Returns true if only browsable containers are searched for; otherwise false.
  */
  public boolean getBrowsable()
  {
    return m_browsable;
  }


  /** Returns true if we are searching for containers with a client filename; otherwise false.
  */
  public boolean getClientFilename()
  {
    return m_clientFilename;
  }


  /** Returns true if we are searching for containers that were generated by other containers; otherwise false.
  */
  public boolean getGeneratedBy()
  {
    return m_generatedBy;
  }


  /** Return the value of <b>markedDeleted</b>. If set to true it will
  * search for all deleted containers. If set to false, it will exclude
  * all deleted ones from the search. If set to null, it will search for
  * all of them.
  */
  public Boolean getMarkedDeleted()
  {
    return m_markedDeleted;
  }


  /** Should links be resolved when returned? 
  */
  public boolean getResolveLinks()
  {
    return m_resolveLinks;
  }


  /** Should files needed by a browser to display output be returned? 
  */
  public boolean getRequiredFiles()
  {
    return m_requiredFiles;
  }


  /** How should Collections be resolved if found by a search? 
  */
  public int getResolveCollections()
  {
    return m_resolveCollections;
  }


  /** Gets the value of <b>PublisherRating</b>.
  */
  public PublisherRating getPublisherRating()
  {
    return m_pub_rating;
  }


  /** Gets first container type in the vector of container types.
  */
  public ContainerType getContainerType()
  {
    if (m_containerTypes == null || m_containerTypes.size() == 0)
      return null;
  
    return (ContainerType)m_containerTypes.elementAt(0);
  }


  /** Get vector of container types.
  */
  public Vector getContainerTypes()
  {
    return m_containerTypes;
  }


  /** Returns true if we are searching for subtypes as well; otherwise false.
  */
  public boolean getLookForSubtypes()
  {
    return m_lookForSubtypes;
  }


  /** If true, the search is done in a case sensitive manner.
  */
  public boolean getCaseSensitive()
  {
    return m_caseSensitive;
  }




  /** If true, jobs are grouped with their output; otherwise they are returned individually.
  */
  public boolean getGroupJobAndOutput()
  {
    return m_groupJobAndOutput;
  }


  /** If true, a preference is added to the results.
  */
  public boolean getUserAttributes()
  {
    return m_userAttributes;
  }


  /** If true, SPF output for a container is returned.
  */
  public boolean getSPFOutputOptions()
  {
    return m_SPFOutputOptions;
  }


  /** If true, SPF output options for a container are returned in HTML format.
  */
  public boolean getSPFOutputHTMLContainers()
  {
    return m_SPFOutputHTMLContainers;
  }


  /** Returns true if keywords are being ANDed instead of ORed
  */
  public boolean getKeywordsANDing()
  {
    return m_ANDingKeywords;
  }


  /** Returns the maximum allowable search result size.
  */
  public int getMaxResultSize()
  {
    return m_maxResultSize;
  }


  /** Returns how non-visible secure outputs should be returned.
  */
  public int getPruneNonVisibleSecureOutput()
  {
    return m_pruneNonVisibleSecureOutput;
  }


  /** Returns whether channel identifiers should be sent back in the
  * representation of a Query object.
  */
  public boolean getReturnChannel()
  {
    return m_returnChannel;
  }


  /** Sets the order in which the results shold be ordered.
  */
  public void setOrderBy(int order)
  {
    m_order = order;
  }


  /** Set the name.
  */
  public void setName(String name)
  {
    m_name = name;
  }


  /** Set the meta type for the vector of meta types.
  */
  public void setMetaType(MetaType type)
  {
    if (type == null)
      m_metatypes = null;
    else
    {
      // This replaces any earlier list, so only this one type remains.
      m_metatypes = new Vector();
      m_metatypes.addElement(type);
    }
  }


  /** Set the vector of meta types.
  */
  public void setMetaTypes(Vector vector)
  {
    // The vector is stored as given, not copied, so later changes by the caller affect the query.
    // Only its first element is used when building SQL clauses.
    m_metatypes = vector;
  }


  /** Set the <b>start creation date</b> for the query instance; the
  *<b>start creation date</b> is the start date for a date
  * range in search operations.
  */
  public void setStartCreationDate(Date date)
  {
    m_start_date = date;
  }


  /** Set the <b>end creation date</b> for the query instance; the
  *<b>end creation date</b> is the end date for a date
  * range in search operations.
  */
  public void setEndCreationDate(Date date)
  {
    m_end_date = date;
  }


  /** Set the <b>start modification date</b> for the query instance; the
  *<b>start modification date</b> is the start date for a modification date
  * range in search operations; only returned containers modified on or 
  * after this date.
  */
  public void setStartModificationDate(Date date)
  {
    m_start_mod_date = date;
  }


  /** Set the <b>end modification date</b> for the query instance; the
  *<b>end modification date</b> is the end date for a modification date
  * range in search operations; only returned containers modified on or 
  * before this date.
  */
  public void setEndModificationDate(Date date)
  {
    m_end_mod_date = date;
  }


  /** Set the keywords. This is used to set keywords which will be matched 
  * to the keywords on a container
  * when you are searching;  search returns only containers with keywords that match 
  * the specified
  * keywords.  If <code>ANDingKeywords</code> is set to true in the query instance, then
  * only containers with <b>all</b> the keywords are returned.
  */
  public void setKeywords(Keywords key)
  {
    m_keywords = key;
  }


  /** This method sets the owner for the container. To be used
  *for owner/folder operations.
  */
  public void setOwner(User owner)
  {
    m_owner = owner; 
  }


  /** Set the group for the container.
  */
  public void setGroup(Group group)
  {
    m_group = group;
  }


  /** Sets the value of <b>Expired</b>. If set to true, expired containers
  * are searched for. If set to false, it will exclude expired 
  * containers
  * from the search. If set to null, it will search all of them.
  */
  public void setExpired(Boolean expired)
  {
    m_expired = expired;
  }


  /** Set the <b>recursive</b> flag.  If true is passed, then sub-folders of any folders
  * or groups passed as parameters to certain methods are also searched, iterating the
  * search down through subfolders of subfolders.
  */
  public void setRecursive(boolean recursive)
  {
    m_recursive = recursive;
  }


  /** Set the number of versions wanted
  */
  public void setMaxVersions(int max)
  {
    m_maxVersions = max;
  }


  /** Sets the maximum number of job run results. If set to RETURN_ALL_JOB_OUTPUT, the 
  * interpretation is to return all job in the speficied range.
  */
  public void setMaxJobRuns(int max) throws BadParameterException
  {
    m_maxJobRuns = max;
  }


  /** If set to true, only browsable containers are searched for.
  */
  public void setBrowsable(boolean browsable)
  {
    m_browsable = browsable;
  }


  /** Sets the client filename flag.
  */
  public void setClientFilename(boolean clientFilename)
  {
    m_clientFilename = clientFilename;
  }


  /** If true, generatedBy is set in the search results.
  */
  public void setGeneratedBy(boolean generatedBy)
  {
    m_generatedBy = generatedBy;
  }


  /**  Sets the value of markedDeleted. If set to true it will
  * search for all deleted containers. If set to false, it will exclude
  * all deleted ones from the search. If set to null, it will search for
  * all of them.
  */	
  public void setMarkedDeleted(Boolean markedDeleted)
  {
    m_markedDeleted = markedDeleted;
  }


  /** Set to true if you want to resolve links on return
  */
  public void setResolveLinks(boolean flag)
  {
    m_resolveLinks = flag;
  }


  /** Set to true if you want to resolve collections on return
  */
  public void setResolveCollections(boolean flag)
  {
    // true maps to MEMBERS_PRIMARY_ONLY. MEMBERS_ALL and MEMBERS_PRIMARY_ONLY_NO_SPF can only be
    // set through the int overload.
    m_resolveCollections = (flag) ? MEMBERS_PRIMARY_ONLY : MEMBERS_NONE;
  }


  /** Set how collections are resolved on return
  */
  public void setResolveCollections(int flag)
  {
    m_resolveCollections = flag;
  }


  /** Set to true if you want to returned files needed by a browser
  * to display output.
  */
  public void setRequiredFiles(boolean flag)
  {
    m_requiredFiles = flag;
  }


  /** This method sets the minimum publisher rating (inclusive) of the 
  * containers searched for.
  */
  public void setPublisherRating(PublisherRating category)
  {
    m_pub_rating = category;
  }


  /** Sets the type of container that you're looking for. To be used
  * for owner/folder operations.
  */
  public void setContainerType(ContainerType containerType)
  {
    if (containerType == null)
      m_containerTypes = null;
    else
    {
      // This replaces any earlier list, so only this one type remains. Only the first container
      // type is used in buildWhereClause.
      m_containerTypes = new Vector();
      m_containerTypes.addElement(containerType);
    }
  }


  /** For owner/folder operations only. Set list of container types.
  */
  public void setContainerTypes(Vector containerTypes)
  {
    // The vector is stored as given, not copied.
    m_containerTypes = containerTypes;
  }


  /** Setting the value of <b>LookForSubtypes</b> to true means
  * the query will look at subtypes of the container type set for 
  * the property, <b>ContainerType</b>, in addition to that container 
  * type itself. If set to false, only the container type set 
  * for <b>ContainerType</b> is searched (subtypes of that type are not
  * examined).
  */
  public void setLookForSubtypes(boolean lookForSubtypes)
  {
    m_lookForSubtypes = lookForSubtypes;
  }


  /** If set to true, the search is done in a case sensitive manner, otherwise 
  * it is done in a case insensitive manner.
  */
  public void setCaseSensitive(boolean caseSensitive)
  {
    m_caseSensitive = caseSensitive;
  }


  /** If set to true, jobs are grouped with their output; otherwise they are returned individually.
  */
  public void setGroupJobAndOutput(boolean groupJobAndOutput)
  {
    m_groupJobAndOutput = groupJobAndOutput;
  }


  /** If set to true, the preference list for the current user is added
  * to the search results.
  */
  public void setUserAttributes(boolean flag)
  {
    m_userAttributes = flag;
  }


  /** If set to true, SPF output for a container is returned.
  */
  public void setSPFOutputOptions(boolean flag)
  {
    m_SPFOutputOptions = flag;
  }


  /** If set to true, SPF output options for a container are returned in HTML format.
  */
  public void setSPFOutputHTMLContainers(boolean flag)
  {
    m_SPFOutputHTMLContainers = flag;
  }


  /** Set to true if you want to return required files that are not in the same
  * folder as the CollectionSPFs that are returned by the search.
  */
  public void setAlwaysReturnRequiredFiles(boolean flag)
  {
    m_alwaysReturnRequiredFiles = flag;
  }


  /** Returns true if required files that are not in the same
  * folder as the CollectionSPFs that are returned by the search are returned.
  */
  public boolean getAlwaysReturnRequiredFiles()
  {
    return m_alwaysReturnRequiredFiles;
  }


  /** If set to true, keywords are ANDed; otherwise they are ORed.
  */
  public void setKeywordsANDing(boolean flag)
  {
    m_ANDingKeywords = flag;
  }


  /** Set the maximum allowable search result size.
  */
  public void setMaxResultSize(int size)
  {
    m_maxResultSize = size;
  }


  /** Set the flag indicating how non-visible secure output information should be assembled.
  */
  public void setPruneNonVisibleSecureOutput(int flag)
  {
    m_pruneNonVisibleSecureOutput = flag;
  }


  /** Set whether channel identifiers should be sent back in the
  * representation of a Query object.
  */
  public void setReturnChannel(boolean flag)
  {
    m_returnChannel = flag;
  }


  /** Match a container to a query instance. Returns true if the container
  * matches.
  */
  boolean match(CommonServices services,
    ControlledContainer container)
    throws TransformerException
  {
    // Both bounds are inclusive, so a last-modified date equal to the bound passes. A null bound
    // is not checked.
    if (m_start_date != null)
    {
      if (!m_start_date.before(container.getLastModifiedDate()) &&
        !m_start_date.equals(container.getLastModifiedDate()))
        return false;
    }

    if (m_end_date != null)
    {
      if (!m_end_date.after(container.getLastModifiedDate()) &&
        !m_end_date.equals(container.getLastModifiedDate()))
        return false;
    }

    // The SQL only selects on the first keyword when ANDing, so check all of them here.
    if (m_keywords != null && m_keywords.size() > 1 && m_ANDingKeywords)
    {
      // This loads the container's stored keywords, one lookup per container tested. With a single
      // keyword the SQL select alone decides, so this step is skipped.
      Keywords stored = new Keywords();
      stored.populate(services, null, container.getIdentifier());
      if (getKeywordsANDing())
      {
        if (!m_keywords.matchAND(stored, m_caseSensitive))
          return false;
      }
    }

    return true;
  }


  /** Builds the left part of the WHERE clause of the simple select for registries.
  * This part of the where clause selects containers based on metatype, container type,
  * name, owner, group and keywords.
  */
  String buildWhereClause(ControlledContainer container)
  {
    // Every clause starts by limiting rows to direct children of the given container.
    String parentColumns = "(A.PARENT_FOLDER_UUID = " + "'" + 
      container.getIdentifier().toString() + "')";
    StringBuffer select = new StringBuffer(parentColumns);

    String operator = "";

    // The container itself must have a meta type. Its identifier is used only by the extra
    // alternative added when a keyword list exists.
    String m = container.getMetaType().getIdentifier().toString();

    // The restriction applies only when the flag is true. false does not exclude browsable rows.
    if (m_browsable)
      select.append(" AND (A.BROWSABLE = 1)");
				   
    // This sets a minimum rating, and the bound is inclusive.
    if (m_pub_rating != null)
      select.append(" AND A.PUB_RATING >= " + Integer.toString(m_pub_rating.getValue()));

    // Null adds no DELETED condition, so both deleted and live rows qualify.
    if (m_markedDeleted != null)
    {
      if (m_markedDeleted.booleanValue())
        select.append(" AND (A.DELETED = 1)");
      else
        select.append(" AND (A.DELETED = 0)");
    }

    // Folders are exempt from the name, type, owner and group filters. A row passes if it is a
    // Folder, or if it meets every filter that is set, because the inner conditions are joined
    // with AND.
    if (getMetaType() != null || getContainerType() != null || m_owner != null || m_group != null || m_name != null)
    {
      select.append(" AND (");
      select.append("A.CLASSNAME = 'com.garsaza.transformer.Folder'");

      select.append(" OR (");

      if (m_name != null)
      {
        select.append(" A.NAME = " + SQLStatement.formatValue(m_name, "char"));
        // operator starts empty, so the first condition written gets no leading AND. Every later
        // condition is prefixed with it.
        if (operator.length() == 0)
          operator = "AND";
      }

      if (getMetaType() != null && getMetaType().getIdentifier() != null)
      {
        select.append(operator + " A.META_TYPE_UUID = " + "'" + getMetaType().getIdentifier().toString() + "'");
        if (operator.length() == 0)
          operator = "AND";
      }
				
      if (getContainerType() != null)
      {
        select.append(operator + " " + getContainerType().getWhereClause(m_lookForSubtypes));
        if (operator.length() == 0)
          operator = "AND";
      }

      if (m_owner != null)
      {
        select.append(operator  + " A.USER_NAME = " + "'" + escapeQuotes(m_owner.getName()) + "'");

        if (operator.length() == 0)
          operator = "AND";
      }

      if (m_group != null)
      {
        select.append(operator  + " A.GROUP_NAME = " + "'" + escapeQuotes(m_group.getName()) + "'");
								     
        if (operator.length() == 0)
          operator = "AND";
      }

      select.append(")");
      select.append(")");
    }
			
    // An empty keyword list adds no join to B.
    if (m_keywords != null && m_keywords.size() != 0)
    {
      select.append(addKeywordsToSelect());
    }

    if (m_keywords != null)
    {
      // Because AND binds tighter than OR, this alternative is not limited by any of the
      // conditions above. Any row under the same parent whose meta type equals the parent
      // container's own meta type passes. It is added whenever a keyword list exists, even an
      // empty one.
      select.append (" OR " + "(" + parentColumns + " AND A.META_TYPE_UUID = " + "'" + m + "')");
    }

    return select.toString();
  }


  /** This method adds additional where clauses in cases where keywords are to be searched for.
  * When keywords are ANDed only the first one is selected on.
  */
  String addKeywordsToSelect()
  {
    // This joins container table A to keyword table B, so the caller's FROM must include B
    // whenever the keyword list is non-empty. The list must hold at least one element, since
    // elementAt(0) is read. For keywords "a" and "b", ORed and case-insensitive, the result is "
    // AND (A.CONTAINER_UUID = B.CONTAINER_UUID AND (B.UPPERCASE_KEYWORD = 'A' OR
    // B.UPPERCASE_KEYWORD = 'B'))".
    StringBuffer addToSelect = new StringBuffer(" AND (A.CONTAINER_UUID = B.CONTAINER_UUID AND (");

    if (m_ANDingKeywords == false)
    {
      StringBuffer delim = new StringBuffer(" OR ");

      int size_num = m_keywords.size();

      if (m_caseSensitive)
      {
        for (int i = 0; i < size_num; i++)
        {
          if (i != 0) 
          {
            addToSelect.append(delim);
          }

          addToSelect.append("B.KEYWORD = " + "'" + escapeQuotes(m_keywords.elementAt(i)) + "'");
        }
      }
      else
      {
        for (int i = 0; i < size_num; i++)
        {
          if (i != 0)
          {
            addToSelect.append(delim);
          }

          // Case-insensitive matching compares against the UPPERCASE_KEYWORD column, so the value
          // is upper-cased here using the default locale.
          addToSelect.append("B.UPPERCASE_KEYWORD = " + "'" + escapeQuotes(m_keywords.elementAt(i).toUpperCase()) + "'");
        }
      }
    }
    else
    {
      StringBuffer delim = new StringBuffer(" AND ");

      // When ANDing, only the first keyword is placed in the SQL. match() then checks the
      // remaining keywords against each container's stored keywords.
      if (m_caseSensitive)
      {
        addToSelect.append("B.KEYWORD = " + "'" + escapeQuotes(m_keywords.elementAt(0)) + "'");
      }
      else
      {
        addToSelect.append("B.UPPERCASE_KEYWORD = " + "'" + escapeQuotes(m_keywords.elementAt(0).toUpperCase()) + "'");
      }
    }

    addToSelect.append("))");

    return addToSelect.toString();
  }


  /** Doubles single quotes so a value can be placed inside an SQL string literal.
  */
  private static String escapeQuotes(Object value)
  {
    // Null in gives null out. For example, it's becomes it''s.
    if (value == null)
      return null;

    return value.toString().replace("'", "''");
  }


  /** This method adds a CLASSNAME limiter to the WHERE clause if FolderOperations are to be carried out.
  */
  String buildPartialWhereClause()
  {
    // This returns an empty string when no meta type, owner or group is set, so callers must
    // handle an empty clause. Unlike buildWhereClause, the filters here are ORed with the Folder
    // test and carry no table alias.
    if (getMetaType() == null && m_owner == null && m_group == null)
      return "";

    StringBuffer select = new StringBuffer("(");
	
    select.append("CLASSNAME = 'com.garsaza.transformer.Folder'");

    if (getMetaType() != null)
      select.append(" OR META_TYPE_UUID = '" + getMetaType().getIdentifier().toString() + "'");

    if (m_owner != null)
      select.append(" OR USER_NAME = '" + escapeQuotes(m_owner.getName()) + "'");

    if (m_group != null)
      select.append(" OR GROUP_NAME = '" + escapeQuotes(m_group.getName()) + "'");

    select.append(")");

    return select.toString();
  }


  /** Marshal this object.
  */
  public void marshal(TRCP t)
    throws Exception
  {
    // The field order here must match unmarshal exactly, item for item, because the stream carries
    // no names. A new field goes at the same position on both sides, and the superclass part
    // always comes first.
    super.marshal(t);

    t.sendString(m_name);
    t.sendVector(m_metatypes);
    t.sendDate(m_start_date);
    t.sendDate(m_end_date);
    t.sendDate(m_start_mod_date);
    t.sendDate(m_end_mod_date);
    t.sendTransferable(m_keywords);
    t.sendTransferable(m_owner);
    t.sendTransferable(m_group);
    t.sendBoolean(m_expired);
    t.sendboolean(m_recursive);

    t.sendboolean(m_ANDingKeywords);
    t.sendboolean(m_browsable);
    t.sendinteger(m_maxVersions);
    t.sendinteger(m_maxJobRuns);
    t.sendboolean(m_clientFilename);
    t.sendboolean(m_generatedBy);

    t.sendVector(m_containerTypes);
    t.sendboolean(m_lookForSubtypes);
    t.sendBoolean(m_markedDeleted);
    t.sendboolean(m_resolveLinks);
    t.sendinteger(m_resolveCollections);
    t.sendboolean(m_requiredFiles);
    t.sendTransferable(m_pub_rating);
    t.sendinteger(m_order);
    t.sendboolean(m_caseSensitive);

    t.sendboolean(m_groupJobAndOutput);
    t.sendboolean(m_userAttributes);
    t.sendboolean(m_SPFOutputOptions);
    t.sendboolean(m_SPFOutputHTMLContainers);
    t.sendinteger(m_maxResultSize);
    t.sendinteger(m_pruneNonVisibleSecureOutput);
    t.sendboolean(m_returnChannel);
    t.sendboolean(m_alwaysReturnRequiredFiles);
  }


  /** Unmarshal this object given a TRCP connection.
  */
  public void unmarshal(TRCP t, java.io.File catalogDir) 
    throws Exception
  {
    // Fields are read in the same order marshal writes them. The Boolean objects m_expired and
    // m_markedDeleted use receiveBoolean, while primitive flags use receiveboolean.
    super.unmarshal(t, catalogDir);

    m_name = t.receiveString();
    m_metatypes = t.receiveVector(catalogDir);
    m_start_date = t.receiveDate();
    m_end_date = t.receiveDate();
    m_start_mod_date = t.receiveDate();
    m_end_mod_date = t.receiveDate();
    m_keywords = (Keywords)t.receiveTransferable(catalogDir);
    m_owner = (User)t.receiveTransferable(catalogDir);
    m_group = (Group)t.receiveTransferable(catalogDir);
    m_expired = t.receiveBoolean();
    m_recursive = t.receiveboolean();

    m_ANDingKeywords = t.receiveboolean();
    m_browsable = t.receiveboolean();
    m_maxVersions = t.receiveinteger();
    m_maxJobRuns = t.receiveinteger();
    m_clientFilename = t.receiveboolean();
    m_generatedBy = t.receiveboolean();

    m_containerTypes = t.receiveVector(catalogDir);
    m_lookForSubtypes = t.receiveboolean();
    m_markedDeleted = t.receiveBoolean();
    m_resolveLinks = t.receiveboolean();
    m_resolveCollections = t.receiveinteger();
    m_requiredFiles = t.receiveboolean();
    m_pub_rating = (PublisherRating)t.receiveTransferable(catalogDir);
    m_order = t.receiveinteger();
    m_caseSensitive = t.receiveboolean();

    m_groupJobAndOutput = t.receiveboolean();
    m_userAttributes = t.receiveboolean();
    m_SPFOutputOptions = t.receiveboolean();
    m_SPFOutputHTMLContainers = t.receiveboolean();
    m_maxResultSize = t.receiveinteger();
    m_pruneNonVisibleSecureOutput = t.receiveinteger();
    m_returnChannel = t.receiveboolean();
    m_alwaysReturnRequiredFiles = t.receiveboolean();
  }


  /** Print this object for debug.
  */
  public void print(int level)
  {
    super.print(level);
	
    printLine(level, "m_name:", m_name);
    printVector(level, m_metatypes, "MetaType:");
    printDate(level, "Start date:", m_start_date);
    printDate(level, "End date:", m_end_date);
    printDate(level, "Start Mod date:", m_start_mod_date);
    printDate(level, "End Mod date:", m_end_mod_date);
    printDate(level, "Expired flag:", m_expired);
    printObject(level, "Recursive flag:", new Boolean(m_recursive));
    printObject(level, "m_clientFilename:", new Boolean(m_clientFilename));
    printObject(level, "m_generatedBy:", new Boolean(m_generatedBy));
    printObject(level, "ANDing keywords flag:", new Boolean(m_ANDingKeywords));
    printTransferable(level, m_owner, "m_owner");
    printTransferable(level, m_group, "m_group"); 
    printTransferable(level, m_keywords, "m_keywords");
    printVector(level, m_containerTypes, "m_containerType");
    printTransferable(level, m_pub_rating, "m_pub_rating");
    printObject(level, "Look for subtypes:", new Boolean(m_lookForSubtypes));
    printObject(level, "Marked Deleted:", m_markedDeleted);
    printObject(level, "m_browsable:", new Boolean(m_browsable));
    printObject(level, "m_resolveLinks", new Boolean(m_resolveLinks));
    if (m_resolveCollections == MEMBERS_NONE)
      printObject(level, "m_resolveCollections", "MEMBERS_NONE");
    else if (m_resolveCollections == MEMBERS_PRIMARY_ONLY)
      printObject(level, "m_resolveCollections", "MEMBERS_PRIMARY_ONLY");
    else if (m_resolveCollections == MEMBERS_ALL)
      printObject(level, "m_resolveCollections", "MEMBERS_ALL");
    else
      printObject(level, "m_resolveCollections", "MEMBERS_PRIMARY_ONLY_NO_SPF");
    printObject(level, "m_requiredFiles", new Boolean(m_requiredFiles));
    printObject(level, "m_caseSensitive", new Boolean(m_caseSensitive));

    if (m_maxVersions == RETURN_ALL_VERSIONS)
      printObject(level, "MaxVersions: ", "RETURN_ALL_VERSIONS");
    else
      printObject(level, "MaxVersions: ", new Integer(m_maxVersions));

    if (m_maxJobRuns == RETURN_ALL_JOB_OUTPUT)
      printObject(level, "MaxJobRuns: ", "RETURN_ALL_JOB_OUTPUT");
    else
      printObject(level, "MaxJobRuns: ", new Integer(m_maxJobRuns));

    if (m_order == ORDER_BY_NAME)
      printObject(level, "Order by: ", "ORDER_BY_NAME");
    else if (m_order == ORDER_BY_PUBLISHER_RATING)
      printObject(level, "Order by: ", "ORDER_BY_PUBLISHER_RATING");
    else if (m_order == ORDER_BY_MODIFICATION_DATE)
      printObject(level, "Order by: ", "ORDER_BY_MODIFICATION_DATE");
    else if (m_order == ORDER_BY_CREATION_DATE)
      printObject(level, "Order by: ", "ORDER_BY_CREATION_DATE");
    else if (m_order == ORDER_BY_MODIFICATION_DATE_ASCENDING)
      printObject(level, "Order by: ", "ORDER_BY_MODIFICATION_DATE_ASCENDING");
    else if (m_order == ORDER_BY_JOB_RUN_DATE)
      printObject(level, "Order by: ", "ORDER_BY_JOB_RUN_DATE");
    else
      printObject(level, "Order by: ", "UNDEFINED_ORDER");

    printObject(level, "m_groupJobAndOutput", new Boolean(m_groupJobAndOutput));
    printObject(level, "m_userAttributes", new Boolean(m_userAttributes));
    printObject(level, "m_SPFOutputOptions", new Boolean(m_SPFOutputOptions));
    printObject(level, "m_SPFOutputHTMLContainers", new Boolean(m_SPFOutputHTMLContainers));
    printObject(level, "m_maxResultSize", new Integer(m_maxResultSize));
    printObject(level, "m_alwaysReturnRequiredFiles", new Boolean(m_alwaysReturnRequiredFiles));
    if (m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE)
      printObject(level, "m_pruneNonVisibleSecureOutput", "PRUNE_NONVISIBLE_SECURE_OUTPUT_NONE");
    else if (m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED)
      printObject(level, "m_pruneNonVisibleSecureOutput", "PRUNE_NONVISIBLE_SECURE_OUTPUT_GROUPED");
    else if (m_pruneNonVisibleSecureOutput == PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL)
      printObject(level, "m_pruneNonVisibleSecureOutput", "PRUNE_NONVISIBLE_SECURE_OUTPUT_ALL");
    printObject(level, "m_returnChannel", new Boolean(m_returnChannel));
  }
}
