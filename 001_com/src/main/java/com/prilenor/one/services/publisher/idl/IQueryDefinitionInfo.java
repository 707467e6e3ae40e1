package com.prilenor.one.services.publisher.idl;

/**
* Defines a IQueryDefinitionInfo structure which is used by the getObjectsInfo Query method.
*/
public final class IQueryDefinitionInfo implements org.omg.CORBA.portable.IDLEntity {
  // Constructors
  public IQueryDefinitionInfo() {
  }

  /**
   * Parameters are in the same order as the fields are marshaled by IQueryDefinitionInfoHelper.
   * The arrays are stored by reference, so later changes to the caller's arrays show through. The
   * no-argument constructor leaves arrays, strings, ageFilter and getQueryType null and the
   * numbers zero, so fill them before marshaling.
   */
  public IQueryDefinitionInfo(boolean andingURLPatterns, boolean matchURLPatterns, String[] informationSources, String[] mimeTypes, String[] urlPatterns, String categoryRoot, boolean jobs, boolean joboutputs, boolean externalLinks, String queryText, short ageLimit, IAgeFilter ageFilter, short maxVersions, short maxDocuments, short maxJobRuns, IQueryMode getQueryType, short relevanceThreshold, boolean exceptionSearch, short ratingThreshold, boolean requiredFiles, boolean resolveCollections, boolean resolveLinks, boolean returnHTMLObjects, boolean returnSPFOutputs, boolean sortByDate, boolean returnSummary) {
    this.andingURLPatterns = andingURLPatterns;
    this.matchURLPatterns = matchURLPatterns;
    this.informationSources = informationSources;
    this.mimeTypes = mimeTypes;
    this.urlPatterns = urlPatterns;
    this.categoryRoot = categoryRoot;
    this.jobs = jobs;
    this.joboutputs = joboutputs;
    this.externalLinks = externalLinks;
    this.queryText = queryText;
    // ageLimit is a short, so at most 32767 days can be expressed. Zero means no age restriction,
    // as the field comment states.
    this.ageLimit = ageLimit;
    this.ageFilter = ageFilter;
    // maxVersions is signed, so -1 ("all versions") survives marshaling unchanged.
    this.maxVersions = maxVersions;
    // maxDocuments and maxJobRuns are shorts, so they are capped at 32767. A larger int cast to
    // short wraps to a negative value.
    this.maxDocuments = maxDocuments;
    this.maxJobRuns = maxJobRuns;
    this.getQueryType = getQueryType;
    // Per the field comments, relevanceThreshold is 0-50 and ratingThreshold 0-10. Nothing in this
    // class enforces either range.
    this.relevanceThreshold = relevanceThreshold;
    this.exceptionSearch = exceptionSearch;
    this.ratingThreshold = ratingThreshold;
    this.requiredFiles = requiredFiles;
    this.resolveCollections = resolveCollections;
    this.resolveLinks = resolveLinks;
    this.returnHTMLObjects = returnHTMLObjects;
    this.returnSPFOutputs = returnSPFOutputs;
    this.sortByDate = sortByDate;
    this.returnSummary = returnSummary;
  }

  // Fields
  /**
  * true to anding the urlPatterns elements with the mimeTypes
  * elements.
  */
  public boolean andingURLPatterns;

  /**
  * true to match the URL patterns speciifed by the urlPatterns
  * elements.
  */
  public boolean matchURLPatterns;

  /**
  * The names or UUIDs of the information sources to query. If
  * left empty, all information sources are queried.
  */
  public String[] informationSources;

  /**
  * The mime types to query. If left empty, all mime types are
  * queried.
  */
  public String[] mimeTypes;

  /**
  * The file names to query. If left empty, all file names are
  * queried.
  */
  public String[] urlPatterns;

  /**
  * The uuid of the category that is the root level of recursion
  * (all categories below it are included). If this is UUID_NIL
  * then the entire category hierarchy is included.
  */
  public String categoryRoot;

  /**
  * true to include jobs in a GetObjectsInfo RPC. The advantage
  * to doing this is that the library automatically merges
  * portal objects with their corresponding job templates into
  * single PortalEntries and returns only one PortalEntry.
  */
  public boolean jobs;

  /**
  * true to include job outputs in a GetObjectsInfo RPC. The
  * advantage to doing this is that the library automatically
  * maps all outputs from a job into the data structures for a
  * corresponding job template.
  */
  public boolean joboutputs;

  /**
  * true to include external links in a GetObjectsInfo RPC.
  */
  public boolean externalLinks;

  /**
  * The (fuzzy/text) search query text to restrict results by.
  * If left empty, all content is returned.
  */
  public String queryText;

  /**
  * The number of days since the modification date to include in
  * the query. The historical period is determined by both the
  * ageFilter and ageLimit elements. If left 0, all content is
  * queried.
  */
  public short ageLimit;

  /**
  * The agefilter identifying which date (creation, modification,
  * job run) to use in the query. The historical period is
  * determined by both the ageFilter and ageLimit elements. If
  * left 0, all content is queried.
  */
  public IAgeFilter ageFilter;

  /**
  * The maximum number of versions of each document to return, or
  * -1 to return all versions.
  */
  public short maxVersions;

  /**
  * The maximum number of results to return across each
  * information source.
  */
  public short maxDocuments;

  /**
  * The maximum number of job runs to return for each job.
  */
  public short maxJobRuns;

  /**
  * The query mode to filter by.
  */
  public IQueryMode getQueryType;

  /**
  * The numeric value (0-50) from which to base the relevance
  * count. Entries with a relevance factor less then this value
  * will not be returned. This is just a hint to the server, the
  * client takes care of actually tossing the 'less relevant'
  * entries.
  */
  public short relevanceThreshold;

  /**
  * If true, then all rating & relevance filtering is eliminated
  * from the query.
  */
  public boolean exceptionSearch;

  /**
  * The numeric value (0-10) from which to base the rating count.
  * Entries with a rating factor less then this value will not be
  * returned. This is just a hint to the server, the client
  * takes care of actually tossing the 'less rated' entries.
  */
  public short ratingThreshold;

  /**
  * If set, then this flag indicates that portal document
  * entries with no file content should be excluded from the
  * dataset returned. This effects on the displayed files in the
  * Portal's Active Content List.
  */
  public boolean requiredFiles;

  /**
  * If true, Collections are resolved into their children and
  * the collection portal entry is excluded from the result set.
  */
  public boolean resolveCollections;

  /**
  * If true, Polymorphic and Internal types are optional and
  * only specified when absloutely necessary. If false, the
  * Polymorphic type is always returned.
  */
  public boolean resolveLinks;

  /**
  * If true, HTMLObjects are automatically included in the
  * resultset, if false, They are not.
  */
  public boolean returnHTMLObjects;

  /**
  * If true, a result set will include SPF outputs.
  */
  public boolean returnSPFOutputs;

  /**
  * If true, the result set will be sorted by date descending.
  * If false, the result set will be sorted by title.
  */
  public boolean sortByDate;

  /**
  * If true, the result set will include PortalEntrySummary
  * objects. If false, PortalEntry object will be returned.
  */
  public boolean returnSummary;
}
