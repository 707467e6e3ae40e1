/*
 * Builds SQL text that reads containers (table A) joined with their version rows (table B), and
 * binds the search parameters for the folder searches. Each builder appends the fixed select list,
 * the A–B join, an optional third table C with its join and condition, and then an ORDER BY chosen
 * from the query's order code. The folder searches take every filter from the shared Query and are
 * paired with setParameters, which must fill the "?" placeholders in exactly the order buildSQL
 * writes them. The other builders take a count of uuids, and their caller binds those uuids
 * itself. When keywords are ANDed, building the SQL reorders the Query's keyword vector in place
 * using count queries on the connection, so the SQL must be built before setParameters runs.
 */
package com.garsaza.transformer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//
// Builds the SQL for container queries and binds their parameters.
//
class MiniContainerQuery {

	
// Specific SQL-building constants.
  private static final String SELECT_LIST_0 =
     "SELECT A.CONTAINER_UUID, " +
     "A.CREATION_DATE, " +
     "A.DESCRIPTION, " +
     "A.EXPIRATION_DATE, " +
     "A.GROUP_NAME, " +
     "A.META_TYPE_UUID, " +
     "A.NAME, " +
     "A.PARENT_FOLDER_UUID, " +
     "A.USER_NAME, " +
     "A.CLASSNAME, " +
     "A.BROWSABLE, " +
     "A.AUTO_DELETE, " +
     "A.CASCADE_DELETE, " +
     "A.DELETED, " +
     "A.SUPERCLASS, " +
     "A.USER_ATTR_FLAG, " +
     "A.PUB_RATING, " +
     "A.IS_INLINED, " +
     "A.LAST_MODIFIED_DATE, " +
     "A.SECURE_MODE, " +
     "A.CAN_HAVE_EXCEPT, " +
     "A.ACCESS_UUID, " +
     "B.VERSION_NUMBER, " +
     "B.VERSION_NAME, " +
     "B.CREATION_DATE, " +
     "B.LAST_MODIFIED_DATE, " +
     "B.EXPIRATION_DATE, " +
     "B.PUB_RATING, " +
     "B.FILE_SIZE, " +
     "B.CLIENT_FILE_NAME, " +
     "B.HAS_EXCEPTION, " +
     "B.MODIFIED_BY";


  /**
   * A is the container and B one of its version rows. Every builder starts from this pair, so a
   * container with several versions yields one row per version unless a later join narrows it.
   */
  private static final String FROM_LIST_0 =
    " FROM V8_CONTAINER A, V8_CONT_VERSION B";
  /**
   * Opens the WHERE clause, which is why every condition appended after it starts with AND.
   */
  private static final String JOIN_COND_0 =
    " WHERE A.CONTAINER_UUID = B.CONTAINER_UUID ";
  private static final String FIRST_IN_CONT = " AND A.CONTAINER_UUID IN (";  // the 2 parts may be separated
  /**
   * Closes an IN list. Builders append "? , " for all but the last uuid and then this, so three
   * uuids give "IN (? , ? , ?)".
   */
  private static final String LAST_IN_CONT = "?)";  //  with one or more "? , " elements.

  /**
   * Bound first by setParameters, from its parentUUID argument.
   */
  private static final String COND_PARENT_UUID =  // primary method
    " AND A.PARENT_FOLDER_UUID = ?";
  /**
   * Used by buildAllSQL. It adds no placeholder, so setParameters must then get a null parentUUID
   * to keep the later indexes aligned.
   */
  private static final String COND_ANY_PARENT_UUID =
    " AND A.PARENT_FOLDER_UUID IS NOT NULL";
  private static final String COND_UUID =
    " AND A.CONTAINER_UUID = ?";
  /**
   * The browsable and deleted filters are literal and have no placeholder, so setParameters binds
   * nothing for them.
   */
  private static final String COND_BROWSABLE = 
    " AND A.BROWSABLE = 1";
  private static final String COND_MARKED_DELETED = 
    " AND A.DELETED = 1";
  private static final String COND_NOT_MARKED_DELETED = 
    " AND A.DELETED = 0";
  private static final String COND_NAME =
    " AND A.NAME = ?";
  private static final String COND_META_TYPE = 
    " AND A.META_TYPE_UUID = ?";
  /**
   * Holds only the first "?". buildSQL adds ",?" for each further meta type and then the closing
   * parenthesis; the class-name lists below work the same way.
   */
  private static final String COND_META_TYPES =
    " AND A.META_TYPE_UUID IN (?";
  private static final String COND_OWNER =
    " AND A.USER_NAME = ?";
  private static final String COND_GROUP =
    " AND A.GROUP_NAME = ?";
  /**
   * Both bounds are strict, so a container created exactly at the start date is excluded. The
   * creation bounds test the version row B, while the modification bounds below test the container
   * row A.
   */
  private static final String COND_START_CREATION =
    " AND B.CREATION_DATE > ?";
  private static final String COND_END_CREATION =
    " AND B.CREATION_DATE < ?";
  private static final String COND_START_MODIFICATION =
    " AND A.LAST_MODIFIED_DATE > ?";
  private static final String COND_END_MODIFICATION =
    " AND A.LAST_MODIFIED_DATE < ?";

  private static final String COND_CONT_TYPE =
    " AND A.CLASSNAME = ?";
  private static final String COND_CONT_TYPES =
    " AND A.CLASSNAME IN (?";
  /**
   * With subtypes, the SUPERCLASS column is matched against the same class names that
   * setParameters binds for the CLASSNAME form.
   */
  private static final String COND_CONT_TYPE_RECURSIVE =
    " AND A.SUPERCLASS = ?";
  private static final String COND_CONT_TYPES_RECURSIVE =
    " AND A.SUPERCLASS IN (?";

  /**
   * Only buildSQL uses the name order and the ascending modification order.
   * appendOrderByForVersions chooses among the other three.
   */
  private static final String ORDERBY_NAME = 
    " ORDER BY A.NAME ASC, B.CREATION_DATE DESC";
  private static final String ORDERBY_PUBLISHER_RATING = 
    " ORDER BY B.PUB_RATING DESC, B.CREATION_DATE DESC";
  private static final String ORDERBY_MODIFICATION_DATE = 
    " ORDER BY B.LAST_MODIFIED_DATE DESC";
  private static final String ORDERBY_CREATION_DATE = 
    " ORDER BY B.CREATION_DATE DESC";
  private static final String ORDERBY_MODIFICATION_DATE_ASCENDING = 
    " ORDER BY B.LAST_MODIFIED_DATE ASC";

// Keeps DataContainers that have an access UUID out of the results.
  private static final String JOIN_FOR_PRIMARY =
      " AND (A.ACCESS_UUID IS NULL OR (A.CLASSNAME!='com.garsaza.transformer.DataContainer')) ";

// Recursive search through the folder tree.
  private static final String FROM_FOR_RECURSIVE = ", V8_FOLDER_TREE C";
  private static final String JOIN_FOR_RECURSIVE = " AND A.PARENT_FOLDER_UUID = C.FOLDER_UUID";
  /**
   * The ancestor uuid bound here takes the place of the parent uuid, and setParameters binds it
   * from the same parentUUID argument.
   */
  private static final String COND_FOR_RECURSIVE = " AND C.ANCESTOR_UUID = ?";

// Containers reached through links, either by the link's own container uuid
// or by the link's parent folder.
  private static final String FROM_FOR_LINKS = ", V8_LINK C";
  private static final String JOIN_FOR_LINKS = " AND A.CONTAINER_UUID = C.CON_CONTAINER_UUID";
  /**
   * buildSQLForContainerByLink picks one of these two conditions. Either one adds a single
   * placeholder, which the caller binds.
   */
  private static final String COND_FOR_SINGLE_LINK = " AND C.CONTAINER_UUID = ?";
  private static final String COND_FOR_MULTIPLE_LINKS = " AND C.PARENT_FOLDER_UUID = ?";
// The link's container uuid is selected as well, to map results back to their links.
  private static final String SELECT_LIST_FOR_LINKS = 
                                   ", C.CONTAINER_UUID";  // just 1 unique field


// Collection members at version 1, either all of them or just the primary file
  private static final String FROM_FOR_COLL_MEMBERS = ", V8_COLLECTION_MBRS C";
  /**
   * Ties each member to the exact version recorded in the collection row, so a member yields one
   * row per membership rather than one per version.
   */
  private static final String JOIN_FOR_COLL_MEMBERS = " AND A.CONTAINER_UUID = C.CON_CONTAINER_UUID AND B.VERSION_NUMBER = C.CON_VERSION_NUMBER";
  /**
   * Limits the search to version 1 of the collection; the primary form below adds PRIMARY_FILE =
   * 1.
   */
  private static final String COND_FOR_COLL_MEMBERS = " AND C.VERSION_NUMBER=1 AND C.CONTAINER_UUID = ?";
  private static final String COND_FOR_COLL_MEMBERS_PRIMARY = "  AND C.PRIMARY_FILE = 1 AND C.VERSION_NUMBER=1 AND C.CONTAINER_UUID = ?";

// Batch forms with an "IN" clause; the clause is completed with "?" placeholders.
  private static final String COND_FOR_BATCH_COLL_MEMBERS = " AND C.VERSION_NUMBER=1 AND C.CONTAINER_UUID IN (";
  /**
   * Left open: the builder adds the "?" list and LAST_IN_CONT to close it.
   */
  private static final String COND_FOR_BATCH_COLL_PRIMARY = "  AND C.PRIMARY_FILE = 1 AND C.VERSION_NUMBER=1 AND C.CONTAINER_UUID IN (";

// Extra columns selected for collection members.
  private static final String SELECT_LIST_FOR_MEMBERS = 
                                  ", C.CONTAINER_UUID, C.VERSION_NUMBER, C.PRIMARY_FILE, C.JF_GENERATED, C.CON_CONTAINER_UUID, C.CON_VERSION_NUMBER"; 

// SQR program output
  private static final String FROM_FOR_SQRPROG_OUTPUT = ", V8_SQRPROGOUT C";
  /**
   * Matches both container and version, so only the output version recorded for the program is
   * returned. The program, file-output and SPF joins below follow the same pattern.
   */
  private static final String JOIN_FOR_SQRPROG_OUTPUT =
    " AND A.CONTAINER_UUID = C.CONTAINER_UUID AND B.VERSION_NUMBER = C.VERSION_NUMBER";
  private static final String COND_FOR_SQRPROG_OUTPUT = " AND C.PRO_CONTAINER_UUID = ?";
  private static final String SELECT_LIST_FOR_SQRPROG_OUTPUT = ", C.PRO_CONTAINER_UUID, C.PRO_VERSION_NUMBER, C.CONTAINER_UUID, C.VERSION_NUMBER";

// Program output collection
  private static final String FROM_FOR_PROG_OUTPUT = ", V8_OUTPUT_COLL C";
  private static final String JOIN_FOR_PROG_OUTPUT =
    " AND A.CONTAINER_UUID = C.CONTAINER_UUID AND B.VERSION_NUMBER = C.VERSION_NUMBER";
  private static final String COND_FOR_PROG_OUTPUT = " AND C.PGM_CONTAINER_UUID = ?";
  private static final String SELECT_LIST_FOR_PROG_OUTPUT = ", C.PGM_CONTAINER_UUID, C.PGM_VERSION_NUMBER, C.CONTAINER_UUID, C.VERSION_NUMBER";

// SPF file output collection
  private static final String FROM_FOR_SPF_OUTPUT = ", V8_SPFFILEOUTCOLL C";
  private static final String JOIN_FOR_SPF_OUTPUT =
    " AND A.CONTAINER_UUID = C.CONTAINER_UUID AND B.VERSION_NUMBER = C.VERSION_NUMBER";
  private static final String COND_FOR_SPF_OUTPUT = " AND C.SPF_CONTAINER_UUID = ?";
  private static final String COND_FOR_SPF_OUTPUT_BATCH = " AND C.SPF_CONTAINER_UUID IN (";
  private static final String SELECT_LIST_FOR_SPF_OUTPUT = ", C.SPF_CONTAINER_UUID, C.SPF_VERSION_NUMBER, C.CONTAINER_UUID, C.VERSION_NUMBER";

// SPF files of an SQR program
  private static final String FROM_FOR_SQROUT_SPF = ", V8_SPF_FILE_COLL C";
  private static final String JOIN_FOR_SQROUT_SPF =
    " AND A.CONTAINER_UUID = C.CONTAINER_UUID AND B.VERSION_NUMBER = C.VERSION_NUMBER";
  private static final String COND_FOR_SQROUT_SPF = " AND C.SQR_CONTAINER_UUID = ?";
  private static final String SELECT_LIST_FOR_SQROUT_SPF = ", C.SQR_CONTAINER_UUID, C.SQR_VERSION_NUMBER, C.CONTAINER_UUID, C.VERSION_NUMBER";


// SPF container of a data container
  private static final String FROM_FOR_SPF_DATA_CONTAINER = ", V8_SPF_FILE_COLL C";
  /**
   * Reversed join: here A is the SPF container named in C, and the uuid bound at the placeholder
   * is the data container's.
   */
  private static final String JOIN_FOR_SPF_DATA_CONTAINER =
    " AND A.CONTAINER_UUID = C.SPF_CONTAINER_UUID AND B.VERSION_NUMBER = C.SPF_VERSION_NUMBER";
  private static final String COND_FOR_SPF_DATA_CONTAINER = " AND C.CONTAINER_UUID = ?";
  private static final String COND_FOR_SPF_DATA_CONTAINER_BATCH = " AND C.CONTAINER_UUID IN (";
  private static final String SELECT_LIST_FOR_SPF_DATA_CONTAINER = ", C.CONTAINER_UUID, C.VERSION_NUMBER, C.SPF_CONTAINER_UUID, C.SPF_VERSION_NUMBER";

// Files required by a program
  private static final String FROM_FOR_REQUIRED_FILES = ", V8_REQUIRED_FILES C";
  /**
   * Joins on the container only, with no version match, so every version of each required file
   * comes back. The HTML layout join below does the same.
   */
  private static final String JOIN_FOR_REQUIRED_FILES =
    " AND A.CONTAINER_UUID = C.CONTAINER_UUID";
  private static final String COND_FOR_REQUIRED_FILES = " AND C.PRO_CONTAINER_UUID = ?";
  private static final String COND_FOR_REQUIRED_FILES_BATCH = " AND C.PRO_CONTAINER_UUID IN (";
  private static final String SELECT_LIST_FOR_REQUIRED_FILES = ", C.PRO_CONTAINER_UUID, C.PRO_VERSION_NUMBER, C.CONTAINER_UUID";

// HTML layout files of a program
  private static final String FROM_FOR_HTML_LAYOUT_FILE = ", V8_HTML_LAYOUT C";
  private static final String JOIN_FOR_HTML_LAYOUT_FILE =
    " AND A.CONTAINER_UUID = C.CONTAINER_UUID";
  private static final String COND_FOR_HTML_LAYOUT_FILE = " AND C.PRO_CONTAINER_UUID = ?";
  private static final String COND_FOR_HTML_LAYOUT_FILE_BATCH = " AND C.PRO_CONTAINER_UUID IN (";
  private static final String SELECT_LIST_FOR_HTML_LAYOUT_FILE = ", C.PRO_CONTAINER_UUID, C.PRO_VERSION_NUMBER, C.CONTAINER_UUID";

// Search by keywords uses a subselect on the keywords table.
  private static final String COND_KEYWORDS_0 = " AND A.CONTAINER_UUID IN (SELECT CONTAINER_UUID FROM V8_CNTNR_KEYWORDS WHERE ";
  private static final String COND_KEYWORDS_CASE_SENSITIVE = " KEYWORD";
  /**
   * Case-insensitive searches compare against this column, and both setParameters and the counting
   * step upper-case the keyword to match it.
   */
  private static final String COND_KEYWORDS_CASE_INSENSITIVE = " UPPERCASE_KEYWORD";
  private static final String COND_KEYWORDS_SINGLE = " = ?";
  private static final String COND_KEYWORDS_MULTIPLE = " IN (";

// Constants for reordering search by keywords according to the effectiveness of
// each keyword.
  private static final String COUNT_KEYWORDS_CASE_SENSITIVE =
	  "SELECT COUNT(*) FROM V8_CNTNR_KEYWORDS WHERE KEYWORD = ?";
  /**
   * Each counting statement has one placeholder, rebound for each keyword by getKeywordCount.
   */
  private static final String COUNT_KEYWORDS_CASE_INSENSITIVE =
	  "SELECT COUNT(*) FROM V8_CNTNR_KEYWORDS WHERE UPPERCASE_KEYWORD = ?";

  /**
   * This is only the starting capacity; StringBuffer grows past it for longer statements.
   */
  private static final int INITIAL_BUFFER_SIZE = 2048;

  /**
   * Placed between placeholders in the uuid IN lists; the meta-type and class-name lists in
   * buildSQL use a bare "," instead.
   */
  private static final String separator = " , ";

  /**
   * Used only to prepare the keyword count statement in moveMostSelectiveKeywordFirst.
   */
  private DBConnection m_dbConnection;
  /**
   * Used only to log a failure of the keyword reordering.
   */
  private CommonServices m_cs;
  /**
   * Supplies every filter, flag and order code read by the builders and by setParameters. Its
   * keyword vector is also reordered in place when keywords are ANDed.
   */
  private Query m_query;

/**
 * Only stores references. No SQL runs until a folder search needs keyword counts.
 */
public MiniContainerQuery(Query pQuery, DBConnection pDbConnection, CommonServices pCs)
        {
            m_query = pQuery;
            m_dbConnection = pDbConnection;
            m_cs = pCs;
  }

  // Containers directly within a parent folder.
  public String buildMainSQL()
       {
           // Writes the parent-folder placeholder, so setParameters must be given the parent uuid.
           return buildSQL(true, false);  // byParent=true, recursive=false
        }
  /**
   * The containers of a UUIDQuery search (UUIDQueryUtil) directly within a parent folder: the
   * conditions of buildMainSQL, without its order, over the columns that UUIDQueryUtil reads (uuid,
   * name, meta type, class name, description, folder flag), one row per container. setParameters
   * binds it as buildMainSQL.
   */
  public String buildUUIDSearchQuery()
  {
    // Reuses the full filter text, so the conditions and the placeholder order stay the same as in
    // buildMainSQL.
    String sql = buildMainSQL();
    // When there is no ORDER BY, indexOf gives -1 and the whole tail is kept.
    int order = sql.indexOf(" ORDER BY ");
    // The substring starts right after SELECT_LIST_0, which buildSQL always writes first, so the
    // inner query begins at " FROM V8_CONTAINER A, V8_CONT_VERSION B". Prefixing "SELECT
    // A.CONTAINER_UUID" turns it into a uuid list, and the outer IN matches each container once
    // however many of its version rows matched.
    return "SELECT A.CONTAINER_UUID, A.NAME, A.META_TYPE_UUID, A.CLASSNAME, A.DESCRIPTION, A.IS_FOLDER FROM V8_CONTAINER A"
      + " WHERE A.CONTAINER_UUID IN (SELECT A.CONTAINER_UUID"
      + sql.substring(SELECT_LIST_0.length(), order < 0 ? sql.length() : order) + ")";
  }

  public Query getQuery()
  {
    return m_query;
  }

  // Containers anywhere below an ancestor folder.
 public String buildRecursiveSQL() {
             // Writes the ancestor placeholder where buildMainSQL writes the parent one;
             // setParameters binds either one from parentUUID.
             return buildSQL(false, true);  // byParent==false, recursive==true
 }
  // All containers that have a parent folder.
public String buildAllSQL()
    {
            // Writes no uuid placeholder, so setParameters must be called with a null parentUUID.
            return buildSQL(false, false);  // byParent==false, recursive==false
 }
  /**
   * Appends conditions in the order setParameters binds them: parent or ancestor, name, meta
   * types, owner, group, the four dates, container types, then keywords. Moving any conditional
   * block here without moving its binding would shift every later index.
   */
  private String buildSQL(boolean byParent, boolean recursive)
    {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

    // for recursive search, join the container with the Folder Tree
    sql.append(SELECT_LIST_0);
    sql.append(FROM_LIST_0);
    // The tree table has to be added to FROM before JOIN_COND_0 opens the WHERE clause.
    if (recursive)
       sql.append(FROM_FOR_RECURSIVE);

    sql.append(JOIN_COND_0);
    // Codes 0 and 1 add the primary-only filter. Any other code lets DataContainers that have an
    // access uuid through.
    if (m_query.getResolveCollections() == 1 ||
    	m_query.getResolveCollections() == 0) // not specified - make sure is primary
    	{
          sql.append(JOIN_FOR_PRIMARY);
    	}
    if (recursive)
      sql.append(JOIN_FOR_RECURSIVE);

    // Exactly one of the three conditions is added, and byParent wins if both flags are true.
    if (byParent)
       sql.append(COND_PARENT_UUID);
    else if (recursive)
    	sql.append(COND_FOR_RECURSIVE);
    else  // no parent folder specified
       sql.append(COND_ANY_PARENT_UUID);

    if (m_query.getBrowsable())
      sql.append(COND_BROWSABLE);

    // A null value keeps deleted and undeleted containers alike; true or false selects one of the
    // two.
    if (m_query.getMarkedDeleted() != null)
      {
        if (m_query.getMarkedDeleted().booleanValue())
            sql.append(COND_MARKED_DELETED);
        else
          sql.append(COND_NOT_MARKED_DELETED);
      }
    if (m_query.getName() != null)
      sql.append(COND_NAME);

    Vector metaTypes = m_query.getMetaTypes();

    // An empty vector adds nothing here, and the loop in setParameters then binds nothing, so the
    // two sides agree.
    if (metaTypes != null && metaTypes.size() > 0)
      {
        if (metaTypes.size() == 1)
          sql.append(COND_META_TYPE);
        else
          {
            sql.append(COND_META_TYPES);
            // Starts at 1 because COND_META_TYPES already holds the first "?": three types give "
            // AND A.META_TYPE_UUID IN (?,?,?)".
            for (int i = 1; i < metaTypes.size(); i++)
                sql.append(",?");
            sql.append(')');
          }
      }
    if (m_query.getOwner() != null)
      sql.append(COND_OWNER);

    if (m_query.getGroup() != null)
      sql.append(COND_GROUP);

    if (m_query.getStartCreationDate() != null)
      sql.append(COND_START_CREATION);

    if (m_query.getEndCreationDate() != null)
      sql.append(COND_END_CREATION);

    if (m_query.getStartModificationDate() != null)
      sql.append(COND_START_MODIFICATION);

    if (m_query.getEndModificationDate() != null)
      sql.append(COND_END_MODIFICATION);

    Vector containerTypes = m_query.getContainerTypes();

    if (containerTypes != null && containerTypes.size() > 0)
      {
        if (containerTypes.size() == 1)
          {
            // A subtype search compares the SUPERCLASS column instead of CLASSNAME.
            if (m_query.getLookForSubtypes())
              sql.append(COND_CONT_TYPE_RECURSIVE);
            else
                sql.append(COND_CONT_TYPE);
            }
          else
          {
            if (m_query.getLookForSubtypes())
              sql.append(COND_CONT_TYPES_RECURSIVE);
            else
                sql.append(COND_CONT_TYPES);

                for (int i = 1; i < containerTypes.size(); i++)
                  sql.append(",?");
                sql.append(')');
          }
      }

    Keywords keywords = m_query.getKeywords();

    if (keywords != null)
      {
	      int noKeywords = keywords.size();

        // The reordering happens before the text is built, so the single "?" written below is
        // later bound with the keyword that matches the fewest rows.
        if (noKeywords > 1 && m_query.getKeywordsANDing())
         moveMostSelectiveKeywordFirst();

         sql.append(COND_KEYWORDS_0);

        if (m_query.getCaseSensitive())
              sql.append(COND_KEYWORDS_CASE_SENSITIVE);
        else
              sql.append(COND_KEYWORDS_CASE_INSENSITIVE);

        // Only multiple OR-ed keywords get an IN list, with one "?" each. ANDed keywords and a
        // lone keyword get "= ?", and setParameters binds just the first keyword. Two OR-ed,
        // case-insensitive keywords give " UPPERCASE_KEYWORD IN (?,?))".
        if (noKeywords > 1 && !m_query.getKeywordsANDing())
        {
          sql.append(COND_KEYWORDS_MULTIPLE);
            for (int i = 0; i < noKeywords; i++)
                {
                    if (i != 0)
                      sql.append(',');
                    sql.append('?');
                }
                sql.append(')');
            }
            else
                sql.append(COND_KEYWORDS_SINGLE);

            // Closes the subselect opened by COND_KEYWORDS_0.
            sql.append(')');
          }
    // Code 4 or 7 sorts by version creation date and 1 or 6 by name. Code 3 sorts by modification
    // date descending, 5 ascending, and 2 by rating. Any other code adds no ORDER BY.
    switch (m_query.getOrderBy())
        {
        case 4:
        case 7:
            sql.append(ORDERBY_CREATION_DATE);
            break;
        case 1:
        case 6:
            sql.append(ORDERBY_NAME);
            break;
        case 3:
            sql.append(ORDERBY_MODIFICATION_DATE);
            break;
        case 5:
            sql.append(ORDERBY_MODIFICATION_DATE_ASCENDING);
            break;
        case 2:
            sql.append(ORDERBY_PUBLISHER_RATING);
        }
        return sql.toString();
    }


// A single container by its uuid, with its versions.
  public String buildSQLForContainerByUUID()
   {
	  // Has one "?" for the container uuid, which the caller binds. It returns one row per version
	  // of the container, ordered by appendOrderByForVersions.
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

   // The order-by clause in here refers to fields in the "versions table".
    sql.append(SELECT_LIST_0);
    sql.append(FROM_LIST_0);
    sql.append(JOIN_COND_0);
    sql.append(COND_UUID);    // this is the "=" operator version, not "like"
    appendOrderByForVersions(sql);  // refers to cols in the "versions" table
    return sql.toString();
   }


  //Used for returning a vector of containers with specified container uuids
  public String buildSQLForContainerByUUIDVector( int containerUUIDCount )
       {
	      StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);
	      sql.append(SELECT_LIST_0);
	      sql.append(FROM_LIST_0);
	      sql.append(JOIN_COND_0);

	      sql.append(" AND A.CONTAINER_UUID IN (");
        // For a count of 3 the list reads "IN (? , ? , ?)". A count of 1 or less skips this loop
        // and still yields a single "?"; the caller binds the uuids from index 1.
        for (int i = 0;  i < containerUUIDCount-1;  i++)
         {
            sql.append("?");
            sql.append(separator);
	        }
     sql.append(LAST_IN_CONT);  // finish with ?)

        // The order-by clause refers to fields in the "versions table".
        appendOrderByForVersions(sql);
        return sql.toString();
       }



// Containers reached through links, either by the link's container uuid
// or by the uuid of the link's parent folder.
  public String buildSQLForContainerByLink(boolean byContainer)
    {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

        // The order-by clause in here refers to fields in the "versions table".
        sql.append(SELECT_LIST_0);
        // The link's uuid lands in column 33, right after the 32 columns of SELECT_LIST_0, so each
        // row can be matched to its link.
        sql.append(SELECT_LIST_FOR_LINKS);
        sql.append(FROM_LIST_0);
        sql.append(FROM_FOR_LINKS);
        sql.append(JOIN_COND_0);
        sql.append(JOIN_FOR_LINKS);
        if (byContainer)
          sql.append(COND_FOR_SINGLE_LINK);   // exact uuid
        else
          sql.append(COND_FOR_MULTIPLE_LINKS);   // uuid of parent folder

        appendOrderByForVersions(sql);
        return sql.toString();
       }


//          Used for returning a vector of containers with specified container uuids
//          For finding collection members for several different collections
//
public String buildMultSQLForCollMbrs( int containerUUIDCount, boolean primary )
     {
    // A count of 1 delegates to the "= ?" form, which selects the same member columns, so the
    // result shape is the same either way.
    if( containerUUIDCount == 1 )
       {
       return buildSQLForCollectionMembers( primary );
       }
    StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);
    sql.append(SELECT_LIST_0);
    // The six member columns follow SELECT_LIST_0 as columns 33 to 38.
    sql.append(SELECT_LIST_FOR_MEMBERS);
    sql.append(FROM_LIST_0);
    sql.append(FROM_FOR_COLL_MEMBERS);
    sql.append(JOIN_COND_0);
    sql.append(JOIN_FOR_COLL_MEMBERS);

    // The primary form keeps only rows flagged as the primary file of each collection.
    if (primary)
	       sql.append(COND_FOR_BATCH_COLL_PRIMARY);
	      else
	       sql.append(COND_FOR_BATCH_COLL_MEMBERS);

    // Writes count-1 "? , " entries before the closing "?)": a count of 2 gives "IN (? , ?)".
    for (int i = 0;  i < containerUUIDCount-1;  i++)
        {
            sql.append("?");
            sql.append(separator);
	        }
   sql.append(LAST_IN_CONT);  // finish with ?)

   // The order-by clause refers to fields in the "versions table".
    
    appendOrderByForVersions(sql);
    return sql.toString();
   }


// For finding the collection members for the specified collection container uuid.
// The flag restricts the search to the primary file.
  public String buildSQLForCollectionMembers(boolean primary)
    {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

    // The order-by clause in here refers to fields in the "versions table".
        sql.append(SELECT_LIST_0);
        sql.append(SELECT_LIST_FOR_MEMBERS);
        sql.append(FROM_LIST_0);
        sql.append(FROM_FOR_COLL_MEMBERS);
        sql.append(JOIN_COND_0);
        sql.append(JOIN_FOR_COLL_MEMBERS);

        if (primary)
              sql.append(COND_FOR_COLL_MEMBERS_PRIMARY);
            else
              sql.append(COND_FOR_COLL_MEMBERS);

        appendOrderByForVersions(sql);
        return sql.toString();
       }

// Similar to above for finding "other" files associated with a "program".
  public String buildSQLForRequiredFiles( )
    {
	  // A count of 1 selects the "= ?" form.
	  return buildSQLForRequiredFiles( 1 ) ;
    }
//   Used for returning a vector of containers with specified program uuids
  public String buildSQLForRequiredFiles( int containerUUIDCount )
      {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);
        sql.append(SELECT_LIST_0);
       sql.append(SELECT_LIST_FOR_REQUIRED_FILES);
       sql.append(FROM_LIST_0);
       sql.append(FROM_FOR_REQUIRED_FILES);
       sql.append(JOIN_COND_0);
        sql.append(JOIN_FOR_REQUIRED_FILES);
        // Any count other than 1 builds an IN list. A count of 0 still gives "IN (?)", because the
        // loop adds count-1 entries before the closing "?)".
        if(containerUUIDCount != 1)
		    	{
		         sql.append(COND_FOR_REQUIRED_FILES_BATCH);
 		         for(int i = 0; i < containerUUIDCount-1; i++)
	              	  {
		                 sql.append("?");
		                 sql.append(separator);
		                 }
		         sql.append("?)");
		  		}
		    else
                 {
		          sql.append(COND_FOR_REQUIRED_FILES);
		          }

        appendOrderByForVersions(sql);
        return sql.toString();
       }



// Similar to above for finding the HTML layout files associated with a "program".
  public String buildSQLForHTMLLayoutFile( )
    {
	  return buildSQLForHTMLLayoutFile( 1 ) ;
    }
  public String buildSQLForHTMLLayoutFile(int containerUUIDCount)
      {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);
       sql.append(SELECT_LIST_0);
       sql.append(SELECT_LIST_FOR_HTML_LAYOUT_FILE);
       sql.append(FROM_LIST_0);
       sql.append(FROM_FOR_HTML_LAYOUT_FILE);
       sql.append(JOIN_COND_0);
       sql.append(JOIN_FOR_HTML_LAYOUT_FILE);
       // As in buildSQLForRequiredFiles, a count of 1 uses "= ?" and any other count an IN list of
       // at least one "?".
       if(containerUUIDCount != 1)
            {
	             sql.append(COND_FOR_HTML_LAYOUT_FILE_BATCH);
	             for(int i = 0; i < containerUUIDCount-1; i++)
            	  	  {
	                     sql.append("?");
	                     sql.append(separator);
	                     }
	             sql.append("?)");
            	}
            else
                {
	             sql.append(COND_FOR_HTML_LAYOUT_FILE);
              }

        appendOrderByForVersions(sql);
        return sql.toString();
       }


// Output containers of a program
  public String buildSQLForJobOutput()
    {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

        sql.append(SELECT_LIST_0);
        sql.append(SELECT_LIST_FOR_PROG_OUTPUT);
        sql.append(FROM_LIST_0);
        sql.append(FROM_FOR_PROG_OUTPUT);
        sql.append(JOIN_COND_0);
        // The single "?" is the program's container uuid, and the version match returns only the
        // recorded output version.
        sql.append(JOIN_FOR_PROG_OUTPUT);
        sql.append(COND_FOR_PROG_OUTPUT);

        appendOrderByForVersions(sql);
        return sql.toString();
       }
// Similar to above, for the output of an SQR Program.
  public String buildSQLForSQRJobOutput()
    {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

        sql.append(SELECT_LIST_0);
        sql.append(SELECT_LIST_FOR_SQRPROG_OUTPUT);
        sql.append(FROM_LIST_0);
        sql.append(FROM_FOR_SQRPROG_OUTPUT);
        sql.append(JOIN_COND_0);
        // Same shape as buildSQLForJobOutput, against the SQR output table and its PRO_ uuid
        // column.
        sql.append(JOIN_FOR_SQRPROG_OUTPUT);
        sql.append(COND_FOR_SQRPROG_OUTPUT);

        appendOrderByForVersions(sql);
        return sql.toString();
       }

// Containers in the SPF file output collection of an SPF container
  public String buildSQLForSPFOutput( )
    {
	  return buildSQLForSPFOutput( 1 ) ;
    }
    public String buildSQLForSPFOutput( int containerUUIDCount )
      {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);
		  sql.append(SELECT_LIST_0);
	      sql.append(SELECT_LIST_FOR_SPF_OUTPUT);
	      sql.append(FROM_LIST_0);
	      sql.append(FROM_FOR_SPF_OUTPUT);
	      sql.append(JOIN_COND_0);
	      sql.append(JOIN_FOR_SPF_OUTPUT);
	      // Any count other than 1 builds an IN list over the SPF container uuids, with at least
	      // one "?".
	      if(containerUUIDCount != 1)
		    	{
		         sql.append(COND_FOR_SPF_OUTPUT_BATCH);
		         for(int i = 0; i < containerUUIDCount-1; i++)
	              	  {
		                 sql.append("?");
		                 sql.append(separator);
		                 }
		         sql.append("?)");
		  		}
		    else
                 {
		          sql.append(COND_FOR_SPF_OUTPUT);
		          }

        appendOrderByForVersions(sql);
        return sql.toString();
       }
  // SPF files of an SQR program
  public String buildSQLForSQROutputSPF()
    {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

        sql.append(SELECT_LIST_0);
        sql.append(SELECT_LIST_FOR_SQROUT_SPF);
        sql.append(FROM_LIST_0);
        sql.append(FROM_FOR_SQROUT_SPF);
        sql.append(JOIN_COND_0);
        sql.append(JOIN_FOR_SQROUT_SPF);
        // The single "?" is the SQR program's container uuid.
        sql.append(COND_FOR_SQROUT_SPF);

        appendOrderByForVersions(sql);
        return sql.toString();
       }

// The SPF container associated with a data container
  public String buildSQLForSPFDataContainer()
    {
	  return buildSQLForSPFDataContainer( 1 ) ;
    }
  public String buildSQLForSPFDataContainer(int containerUUIDCount)
      {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

       sql.append(SELECT_LIST_0);
       sql.append(SELECT_LIST_FOR_SPF_DATA_CONTAINER);
       sql.append(FROM_LIST_0);
       sql.append(FROM_FOR_SPF_DATA_CONTAINER);
       sql.append(JOIN_COND_0);
       // Here A is the SPF container and the bound uuids are data container uuids, the reverse of
       // the output queries above.
       sql.append(JOIN_FOR_SPF_DATA_CONTAINER);
       if(containerUUIDCount != 1)
            {
	             sql.append(COND_FOR_SPF_DATA_CONTAINER_BATCH);
	             for(int i = 0; i < containerUUIDCount-1; i++)
            	  	  {
	                     sql.append("?");
	                     sql.append(separator);
	                     }
	             sql.append("?)");
            	}
            else
                {
	             sql.append(COND_FOR_SPF_DATA_CONTAINER);
             }

        appendOrderByForVersions(sql);
        return sql.toString();
       }


// A container by its uuid, without any ordering of its versions.
  public String buildSQLForContainerByID()
      {
	  StringBuffer sql = new StringBuffer(INITIAL_BUFFER_SIZE);

        sql.append(SELECT_LIST_0);
        sql.append(FROM_LIST_0);
        sql.append(JOIN_COND_0);
        // Same as buildSQLForContainerByUUID but without ORDER BY, so version rows come back in
        // whatever order the database returns.
        sql.append(" AND A.CONTAINER_UUID = ?");
        return sql.toString();
       }



  /**
   * Binds from index 1 in buildSQL's placeholder order. parentUUID must be non-null exactly when
   * the statement was built with a parent or ancestor placeholder: a parent uuid, a name and two
   * meta types fill indexes 1 to 4.
   */
  public void setParameters(DBPreparedStatement statement, String parentUUID) throws SQLException
    {
    int index = 1;

    if (parentUUID != null)
      statement.setStringParameter(index++, parentUUID);

    if (m_query.getName() != null)
      statement.setStringParameter(index++, m_query.getName());

    Vector metaTypes = m_query.getMetaTypes();

    // Binds the identifier text of each meta type, one per "?" that buildSQL wrote for a non-empty
    // vector.
    if (metaTypes != null)
      {
        for (int i = 0; i < metaTypes.size(); i++)
                {
                    MetaType metaType = (MetaType) metaTypes.elementAt(i);
                    statement.setStringParameter(index++, metaType.getIdentifier().toString());
                }
        }

    // Owner and group are bound by name, matching the USER_NAME and GROUP_NAME columns.
    if (m_query.getOwner() != null)
      statement.setStringParameter(index++, m_query.getOwner().getName());

    if (m_query.getGroup() != null)
      statement.setStringParameter(index++, m_query.getGroup().getName());

    if (m_query.getStartCreationDate() != null)
      statement.setDateParameter(index++, m_query.getStartCreationDate());

    if (m_query.getEndCreationDate() != null)
      statement.setDateParameter(index++, m_query.getEndCreationDate());

    if (m_query.getStartModificationDate() != null)
      statement.setDateParameter(index++, m_query.getStartModificationDate());

    if (m_query.getEndModificationDate() != null)
      statement.setDateParameter(index++, m_query.getEndModificationDate());

    Vector containerTypes = m_query.getContainerTypes();

    if (containerTypes != null)
    {
        // Class names are bound the same way whether the SQL compares CLASSNAME or SUPERCLASS.
        for (int i = 0; i < containerTypes.size(); i++)
              {
            ContainerType containerType = (ContainerType) containerTypes.elementAt(i);
            statement.setStringParameter(index++, containerType.getClassname());
          }
    }
    Keywords keywords = m_query.getKeywords();

    if (keywords != null)
      {
        boolean caseSensitive = m_query.getCaseSensitive();

        // In case-insensitive mode the keyword is upper-cased to match UPPERCASE_KEYWORD. This
        // block is last, so returning early cannot skip any other parameter.
        for (int i = 0; i < keywords.size(); i++)
                {
            if (caseSensitive)
                statement.setStringParameter(index++,
                keywords.elementAt(i));
                else
                statement.setStringParameter(index++,
                keywords.elementAt(i).toUpperCase());
                // with ANDing only the first (most selective) keyword is bound
                if (m_query.getKeywordsANDing())
                return;
            }
        }
    }

private void appendOrderByForVersions(StringBuffer sql)
    {

    // Sorts on version columns only: 1, 4 and 6 by creation date, 3 by modification date, 2 by
    // rating. Codes 5 and 7, and all others, add no ORDER BY here.
    switch (m_query.getOrderBy())
        {
        case 1:
        case 4:
        case 6:
            sql.append(ORDERBY_CREATION_DATE);
            break;
        case 3:
            sql.append(ORDERBY_MODIFICATION_DATE);
            break;
        case 2:
            sql.append(ORDERBY_PUBLISHER_RATING);
            break;
        default:
                }
        }

/**
 * Runs one COUNT per keyword and moves the keyword with the fewest rows to index 0, keeping the
 * others in their order. Counts 40, 7 and 12 give index 1, so the order becomes k1, k0, k2. Ties
 * keep the earlier keyword because only a strictly smaller count wins.
 */
private void moveMostSelectiveKeywordFirst()
    {
        DBPreparedStatement statement = null;
        try
        {

            Keywords keywords = m_query.getKeywords();
	        boolean caseSensitive = m_query.getCaseSensitive();
            String sql;

	        if (caseSensitive)
                sql = COUNT_KEYWORDS_CASE_SENSITIVE;
            else
	             sql = COUNT_KEYWORDS_CASE_INSENSITIVE;

            // One prepared statement serves every keyword; only its parameter changes between
            // counts.
            statement = m_dbConnection.createPreparedStatement(sql);
	        int bestIndex = -1;
	        int bestCount = 0;

            for (int i = 0; i < keywords.size(); i++)
            {
                String keyword;

                if (caseSensitive)
                    keyword = keywords.elementAt(i);
		        else
                    keyword = keywords.elementAt(i).toUpperCase();
		        int keywordCount = getKeywordCount(statement, keyword);
			    
			         // A bestIndex of -1 makes the first keyword the starting best, whatever its
			         // count.
			         if (bestIndex == -1 || keywordCount < bestCount)
			             {
                    bestIndex = i;
                    bestCount = keywordCount;
                }
		
		         // A count of 0 cannot be beaten, so the remaining keywords are not counted.
		         if (bestCount == 0)
                     break;
		        }

	        // When the best keyword is already at index 0, the vector is left untouched.
	        if (bestIndex != 0)
            {
                Vector tempKeywords = new Vector();
	             String bestKeyword = keywords.elementAt(bestIndex);

                for (int i = 0; i < keywords.size(); i++)
		        {
	             if (i != bestIndex)
                        tempKeywords.addElement(keywords.elementAt(i));
                }

                // Rebuilds the shared vector in place, so setParameters later sees the new order
                // through the same Query.
                keywords.removeAllElements();
                keywords.addElement(bestKeyword);

                for (int i = 0; i < tempKeywords.size(); i++)
                    keywords.addElement((String) tempKeywords.elementAt(i));
            }
        }
        catch (Exception e)
        {
            // On a failure the error is logged and buildSQL carries on, so the search still runs
            // with the keyword order the vector holds.
            m_cs.log(e);
        }
        finally
        {
            // A failure to close is ignored, so it never reaches buildSQL.
            try
            {
                if (statement != null)
                  statement.close();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Binds the keyword at index 1 and reads the COUNT from the first row, returning 0 if no row
     * comes back.
     */
    private int getKeywordCount(DBPreparedStatement statement, String keyword)
       throws SQLException
    {
        int count = 0;

        statement.setStringParameter(1, keyword);

        ResultSet resultSet = statement.execute();

	    if(resultSet.next())
          count = resultSet.getInt(1);
        // Closes the result set before the same statement is rebound for the next keyword.
        resultSet.close();
        return count;
}

}
