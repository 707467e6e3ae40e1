/*
 * Lists the identifiers of the containers directly under one parent folder. In browse mode the SQL
 * is built from fixed clause fragments; in search mode MiniContainerQuery supplies the SQL.
 * buildListOfUuids picks the mode. buildList binds the parent identifier and any expiry timestamp,
 * reads the rows, and may sort them in memory with a locale-aware comparator. It then narrows the
 * list through search filters, access filtering and optional path ordering. For each row it
 * records a name plus metatype plus class-name key, which processDuplicates uses to flag
 * identifiers that share a key and, unless duplicates are shown, to drop all but the first of
 * them.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.ResultList;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UUIDQueryUtil 
{
	/**
	 * Query whose browse or search mode, filters, sort order and duplicate setting drive every
	 * step; buildBrowseQuery may overwrite its sort order when the stored value cannot be
	 * converted.
	 */
	UUIDQuery m_query;
	/**
	 * Folder whose identifier string is bound as the first statement parameter, restricting rows
	 * to its direct children.
	 */
	FolderInf m_parent;
    CommonServices m_cs;
    /**
     * Source of the prepared statement; buildList closes the statement it creates but leaves this
     * connection open.
     */
    DBConnection m_dbcon;
    
    /**
     * Marker text buildList looks for in the SQL; finding it means an expiry clause was appended,
     * so parameter 2 must be bound to the current time.
     */
    private static String expirationDate = "EXPIRATION_DATE";
	public static String SELECT_LIST_0 =  "SELECT A.CONTAINER_UUID ";
	/**
	 * Column order matters: buildList reads 1 container uuid, 2 name, 3 metatype uuid, 4 class
	 * name, 5 description and 6 folder flag by position.
	 */
	public static String SELECT_ADD_LIST =  " , A.NAME, A.META_TYPE_UUID, A.CLASSNAME, A.DESCRIPTION, A.IS_FOLDER ";
	public static String FROM_LIST_0 =  "FROM V8_CONTAINER A";
	public static String FROM_META_TYPE =  " ,V8_METATYPE MT";
	/**
	 * The only placeholder here is parameter 1, the parent folder. WHERE_LIST_0 also joins on MT,
	 * so it only works together with FROM_META_TYPE.
	 */
	public static String WHERE_LIST =  " WHERE (A.ACCESS_UUID IS NULL) AND (A.PARENT_FOLDER_UUID =?)";
	public static String WHERE_LIST_0 =  " WHERE (A.META_TYPE_UUID = MT.META_TYPE_UUID) AND (A.ACCESS_UUID IS NULL) AND (A.PARENT_FOLDER_UUID =?)";
	public static String BROWSABLE_0 = " AND (A.BROWSABLE = 1)";
	/**
	 * Each of these two clauses adds parameter 2, bound to the current time. The not-expired
	 * clause keeps rows with auto delete off or a future expiration; the expired clause keeps
	 * auto-delete rows whose date has passed.
	 */
	public static String NOT_EXPIRED_0 = " AND ((A.AUTO_DELETE = 0) OR ((A.AUTO_DELETE = 1) AND (A.EXPIRATION_DATE > ?)))";
	public static String EXPIRED_0 = " AND ((A.AUTO_DELETE = 1) AND (A.EXPIRATION_DATE < ?))";
	public static String NOT_INTERNAL_0 = " AND (A.INTERNAL IS NULL OR A.INTERNAL =0)";
	public static String INTERNAL_0 = " AND (A.INTERNAL =1)";
	/**
	 * The metatype id is written into the SQL as a literal rather than a placeholder, so this
	 * clause does not shift parameter positions.
	 */
	public static String EXCLUDE_FOLDERS = " AND (A.META_TYPE_UUID != '" + MetaTypeDef.CATEGORY.toString() + "')";
	
	/**
	 * Common SELECT and FROM prefix that every browse statement starts with before its WHERE
	 * fragment.
	 */
	public static final String QUERY_BASIS =
		                     SELECT_LIST_0 +
		                     SELECT_ADD_LIST +
		                     FROM_LIST_0;
	
	/**
	 * Shared prototypes where true means descending. getComparator clones them before attaching a
	 * collator, so a per-user locale never sticks to these static instances.
	 */
	private static final SortObjectComparator COMPARE_NAME_DESC = new NameComparator(true);
	private static final SortObjectComparator COMPARE_NAME_ASC = new NameComparator(false);
	private static final SortObjectComparator COMPARE_DESC_DESC = new DescriptionComparator(true);
	private static final SortObjectComparator COMPARE_DESC_ASC = new DescriptionComparator(false);
    
    public UUIDQueryUtil(UUIDQuery query, FolderInf parent, CommonServices cs, DBConnection dbcon)
    {
    	m_query = query;
    	m_parent = parent;
    	m_cs = cs;
    	m_dbcon = dbcon;
    }
    
    /**
     * Build the server-side query.
     */
    public ResultVector buildListOfUuids() throws TransformerException
    {     	
    	m_cs.logDebug("UUIDQueryUtil.buildListOfUuids() called");
    	ResultVector result = null;
        try
        {
            if( m_query.isBrowseQuery() )
            {
            	// Sorting by metatype name needs the metatype table joined, so only these two
            	// criteria get the join; every other sort order uses the cheaper single-table
            	// query.
            	if(UUIDQuerySortCriterion.ORDER_BY_METATYPE_NAME_ASC.equals(m_query.getSortOrderBy()) || 
            	   UUIDQuerySortCriterion.ORDER_BY_METATYPE_NAME_DESC.equals(m_query.getSortOrderBy()))
            	{
            		// running joined query with metatype table
            		result = buildBrowseQuery(false);
            	}
            	else
            	{
		            result = buildBrowseQuery(true);
            	}
            }
            else
            {
            	result = buildSearchQuery();
            }
        }
        catch(TransformerException e)
        {
            // Any TransformerException from either path is rewrapped as a database error that
            // keeps only the original message text.
            throw new TransformerException( "ErrorMessages", 
            		ErrorMessages.m_DATABASE_MSG, 
                    new Object[] { e.getMessage() });
        }
        
        return result;
    }
    
    private ResultVector buildBrowseQuery(boolean simpleMode) throws TransformerException
    {    	
    	UUIDQuerySortCriterion sortOrder = null;
    	try
    	{
    		// If the stored number cannot be converted, the catch falls back to the simple query
    		// and stores name ascending on the query, so buildList later reads the default sort
    		// code.
    		sortOrder = UUIDQuerySortCriterion.from_int(m_query.getSortOrderBy());
    	}
    	catch(TransformerException e)
    	{
    		m_cs.log(e);
    		m_cs.logDebug("UUIDQueryUtil.buildBrowseQuery() could not retrieve the sort order. Using defalut-order by name");
    		// in case of exception make simpleMode
    		simpleMode = true;
    		//set default sorting order by name
    		m_query.setSortOrderBy(UUIDQuerySortCriterion.ORDER_BY_NAME_ASC.getSortCriterion());
    	}
        // Clauses are appended in a fixed order: base, where, browsable, internal, expiry, folder
        // exclusion, order by. Because the expiry clause is the only one after the parent filter
        // with a placeholder, its value is always parameter 2.
        StringBuffer sqlBuf = new StringBuffer(256);
        sqlBuf.append(QUERY_BASIS);
        if(simpleMode)
        {
        	// build simple select query
        	m_cs.logDebug("UUIDQueryUtil.buildBrowseQuery() building a simple browse query");
        	sqlBuf.append(WHERE_LIST);
    
        }
        else
        {
        	// build more expensive query with join
        	m_cs.logDebug("UUIDQueryUtil.buildBrowseQuery() building browse query");
        	sqlBuf.append(FROM_META_TYPE);
        	sqlBuf.append(WHERE_LIST_0);
        }
    
        if(m_query.getBrowsable())
        {
        	sqlBuf.append(BROWSABLE_0);
        }
        if(m_query.isInternal())
        {
        	sqlBuf.append(INTERNAL_0);
        }
        else
        {
        	sqlBuf.append(NOT_INTERNAL_0);
        }
        // A null value adds no expiry clause and no second parameter, so buildList finds no marker
        // and binds only the parent.
        Boolean expired = m_query.getExpired();
        if(expired != null)
        {
	        if(expired.booleanValue())
	        {
	        	sqlBuf.append(EXPIRED_0);
	        }
	        else
	        {
	            sqlBuf.append(NOT_EXPIRED_0);
	        }
        }
        if(m_query.isExcludeFolders())
        {
        	sqlBuf.append(EXCLUDE_FOLDERS);
        }
        //append order by condition
       sqlBuf.append(UUIDQuerySortCriterion.generateOrderBy(sortOrder));

  
        // Passing true tells buildList to bind parameter 1 itself, skip search filtering and need
        // no MiniContainerQuery.
        return buildList(sqlBuf.toString(), true, null);
    }
    
    private ResultVector buildSearchQuery() throws TransformerException
    {
    	m_cs.logDebug("UUIDQueryUtil.buildSearchQuery() called");
    	// The same MiniContainerQuery builds the SQL, later binds its parameters in buildList, and
    	// supplies the Query used by filterSearchResults, so one instance must be passed through.
    	Query query = new Query(m_query);
        MiniContainerQuery mcq = new MiniContainerQuery(query, m_dbcon, m_cs);
        return buildList(mcq.buildUUIDSearchQuery(), false, mcq);
    }
    
    /**
     * Maps sort codes 0 to 3 to name or description, ascending or descending. Any other code
     * returns null, which makes buildList keep the database row order.
     */
    private static Comparator getComparator(int order, CommonServices cs)
    {
            Comparator comparator = null;
            switch (order)
            {
                case 0:
                    comparator = COMPARE_NAME_ASC;
                    break;
                case 1:
                    comparator = COMPARE_NAME_DESC;
                    break;
                case 2:
                    comparator = COMPARE_DESC_ASC;
                    break;
                case 3:
                    comparator = COMPARE_DESC_DESC;
                    break;
                default:
                    return null;
            }
            // set collator for correct sorting orer//
            SortObjectComparator clonedComparator = (SortObjectComparator) ((SortObjectComparator)comparator).clone();
            Collator collator = null;
            // Any failure while resolving the user's locale or creating its collator falls back to
            // the default locale, so the returned comparator always has a collator.
            try {
            	// try using user's locale for collation
				collator = Collator.getInstance(ConversionRoutines.getUserLocale(cs));
				clonedComparator.setCollator(collator);
			} catch (Exception e) {
				// use default locale
				collator = Collator.getInstance(CommonServices.getDefaultLocale());
				clonedComparator.setCollator(collator);
			}
            return clonedComparator;
    }

	/**
	 * Runs the SQL, collects identifiers and their keys, then applies filters and path order.
	 * isBrowseQuery chooses how parameters are bound and whether search filters run; mcq is only
	 * read when it is false.
	 */
	private ResultVector buildList(String sql, boolean isBrowseQuery, MiniContainerQuery mcq) throws TransformerException
    {
        m_cs.logDebug("UUIDQueryUtil.buildList() called for query -" + sql);
        DBPreparedStatement dbStmt = null;
        ResultSet rs = null;
        Map nameToIDMap = new HashMap();
        Map idToNameMap = new HashMap();
        // The sort code is read once and used both to choose an in-memory comparator and to decide
        // on path ordering.
        int sortOrder = m_query.getSortOrderBy();
        ResultVector rv;
        try
        {            
            dbStmt = m_dbcon.createPreparedStatement(sql);
            String containerID = m_parent.getIdentifier().toString();
            // Search statements bind their own parameters through mcq; browse statements have the
            // parent folder as their only leading parameter.
            if(!isBrowseQuery)
            {
                mcq.setParameters(dbStmt, containerID);
            }
            else
            {
            	dbStmt.setStringParameter(1, containerID);
            }
            // This runs for both modes whenever the marker text occurs in the SQL, binding the
            // current time as parameter 2.
            if(sql != null && sql.indexOf(this.expirationDate) > 0)
            {
            	dbStmt.setTimestampParameter(2, new Timestamp(new java.util.Date().getTime()));
            }
            rs = dbStmt.execute();
            rv = new ResultVector();
            // With no result set this returns an empty vector directly. The finally block still
            // closes the statement, but processDuplicates is not applied.
            if(rs == null)
	        {
	            return rv;
	        }
            String nameAndClass;						
            Object sortComparator = null;
            // When database-independent sorting is on, rows are sorted in Java with a collator
            // instead of relying on the SQL ORDER BY.
            if(Performance.DB_INDEPENDENT_SORT)
            {
                // we're sorting
                sortComparator = getComparator(sortOrder, m_cs);
                if(sortComparator != null)
                {
                    // All rows are loaded into SortObjects first, because sorting needs the full
                    // list; the constructor argument order maps columns 2, 5, 1, 3, 4, 6.
                    ArrayList rows = new ArrayList(24);
                    while (rs.next())
                    {
                        rows.add(new SortObject(rs.getString(2), rs.getString(5), rs.getString(1), rs.getString(3),	rs.getString(4),rs.getBoolean(6)));
                    }
                    Collections.sort(rows, (Comparator)sortComparator);
                    int count = rows.size();
                    for(int i=0; i < count; i++)
                    {
                        SortObject row = (SortObject)rows.get(i);
                        String id = row.uuid;
                        rv.addElement(new Identifier(id));
                        
                        // The key is built the same way in both branches, name then metatype then
                        // class name concatenated, so processDuplicates sees matching keys
                        // whichever branch ran.
                        StringBuffer key = new StringBuffer(32);
                        key.append(row.name);
                        key.append(row.meta);
                        key.append(row.cname);
                        nameAndClass = key.toString();
                        addNameIdInfo(nameToIDMap, nameAndClass, id, null);
                        addIdNameInfo(idToNameMap, nameAndClass, id);
                    }
                }
            }
            // This loop is reached when in-memory sorting is off or the sort code has no
            // comparator; in either case the result set has not been read yet.
            if(sortComparator == null)
            {
                // we got the list in order
                while (rs.next())
                {                       
                    String id= rs.getString(1);
                    rv.addElement(new Identifier(id));
                    
                    StringBuffer key = new StringBuffer(32);
                    key.append(rs.getString(2));
                    key.append(rs.getString(3));
                    key.append(rs.getString(4));
                    nameAndClass = key.toString();
                    addNameIdInfo(nameToIDMap, nameAndClass, id, null);
                    addIdNameInfo(idToNameMap, nameAndClass, id);
                }
            }
            m_cs.logDebug("UUIDQueryUtil.buildList() Query returned objects of size -" + rv.size());
            // Order of narrowing: search filters, then access filtering, then optional path
            // ordering, which replaces any earlier order.
            if(!isBrowseQuery)
            {
            	rv = filterSearchResults(mcq.getQuery(),rv);
            	m_cs.logDebug("UUIDQueryUtil.buildList() After filter search results- returned objects of size -" + rv.size());
            }
            ResultVector rv2 = filterUnaccessibleObjects(rv);
            m_cs.logDebug("UUIDQueryUtil.buildList() After filter UnaccessableObjects- returned objects of size -" + rv2.size());
            rv = rv2;
            if(sortOrder == UUIDQuerySortCriterion.ORDER_BY_PATH_ASC.getSortCriterion() || 
               sortOrder == UUIDQuerySortCriterion.ORDER_BY_PATH_DESC.getSortCriterion())
            {
	            rv = orderByPath(rv);
	            m_cs.logDebug("UUIDQueryUtil.buildList() After orderByPath- returned objects of size -" + rv.size());
            }
        }
        catch(SQLException e)
        {
            // Only SQLException is wrapped here; TransformerExceptions from the filters propagate
            // as thrown.
            m_cs.log(e);
            throw new TransformerException( "ErrorMessages", 
							ErrorMessages.m_DATABASE_MSG, 
                            new Object[] { e.getMessage() });
        }
        finally
        {
            // Close failures are ignored so they cannot hide the result or an exception already in
            // flight.
            if(dbStmt != null)
            {
	            try
	            {
	                dbStmt.close();
	            }
	            catch(SQLException sqle)
	            {
	            }
            }
        }
        ResultVector rv3 = rv;
        try
        {
        	// On success each identifier becomes a pair of identifier and duplicate flag; if
        	// processing throws, the plain identifier vector from above is returned instead.
        	rv3 = processDuplicates(rv, nameToIDMap,idToNameMap,m_query.isShowDuplicates());
        }
        catch(Exception e)
        {
        }
        return rv3;
    }//end buildList
	

    /**
     * Wraps each identifier with a flag telling whether another identifier with the same key is
     * still in ids. Example: A and C share a key and B does not. With showDuplicates off the
     * output is (A, true), (B, false); with it on, (C, true) is also added.
     */
    protected ResultVector processDuplicates(ResultVector ids, Map nameToIdMap,Map idToNameMap, boolean showDuplicates)
    {
    	ResultVector rv = new ResultVector();
    	if(!showDuplicates)
    	{
    		int size = ids.size();
    		// Tracks keys already emitted, so only the first identifier per key, in the current
    		// order, is kept.
    		Set processedNames = new HashSet();
    		for(int i = 0; i < size; i++)
    		{
    			Identifier id = (Identifier)ids.elementAt(i);
    			String name = (String)idToNameMap.get(id.toString());
    			if(!processedNames.contains(name))
    			{
    				processedNames.add(name);
    				Set duplicateIds = (Set)nameToIdMap.get(name);
    				ResultList rl = new ResultList();
    				rl.addElement(id);
    				int duplicateCount = 0;
    				// One Identifier is reused for the membership checks. Counting stops at 2
    				// because only more than one matters, and only ids still in the filtered list
    				// count, so a twin removed by access filtering leaves the flag false.
    				id = new Identifier();
    				for(Iterator it = duplicateIds.iterator(); it.hasNext() ;)
    				{
    					id.setValue((String)it.next());
    					if(ids.contains(id))
    					{
    						duplicateCount++;
    						if(duplicateCount == 2)
    						{
    							break;
    						}
    					}
    				}
    				rl.addElement(new BooleanTransferable(duplicateCount > 1));
    				rv.addElement(rl);
    			}
    		}
    	}
    	else
    	{
    		int size = ids.size();
    		for(int i = 0; i < size; i++)
    		{
    			Identifier id = (Identifier)ids.elementAt(i);
    			String name = (String)idToNameMap.get(id.toString());
    			Set duplicateIds = (Set)nameToIdMap.get(name);
    			ResultList rl = new ResultList();
    			rl.addElement(id);
    			int duplicateCount = 0;
    			id = new Identifier(); // reusing Identifier obj - no need to create every time
    			for(Iterator it = duplicateIds.iterator(); it.hasNext() ;)
    			{
    				id.setValue((String)it.next());
    				if(ids.contains(id))
    				{
    					duplicateCount++;
    					if(duplicateCount == 2)
    					{
    						break;
    					}
    				}
    			}

    			rl.addElement(new BooleanTransferable(duplicateCount > 1));
    			rv.addElement(rl);
    		}    		
    	}
    	return rv;
    }

	/**
	 * Groups identifiers by key in a set, so adding the same id twice under one key still counts
	 * once. Any exception while updating the map is ignored.
	 */
	protected void addNameIdInfo(Map nameToIDMap, String nameAndClass,String id, Date modifyDate)
	{
		try
		{
			Set ids = (Set)nameToIDMap.get(nameAndClass);
			if(ids == null)
			{
				ids = new HashSet();
			}
			ids.add(id);
			nameToIDMap.put(nameAndClass, ids);
		}
		catch(Exception exception)
		{
		}
	}
	
	/**
	 * Each id maps to one key; a later call for the same id overwrites the earlier key.
	 */
	protected void addIdNameInfo(Map idToNameMap, String nameAndClass,String id)
	{
		idToNameMap.put(id, nameAndClass);
	}
    
    /**
     * Replaces the order of rv with one based on each container's folder path, ascending or
     * descending according to the query's sort code.
     */
    private ResultVector orderByPath(ResultVector rv) throws TransformerException
    {
		// retrieve folder path information
		GetContainerPathNameCommand cmd = new GetContainerPathNameCommand(rv);
        // remove file name from the path
		cmd.setRemoveFileName(true);
        // A null result from the path command is reported as a retrieval error instead of being
        // sorted.
        ResultVector pathNames = (ResultVector)cmd.execute(m_cs);
        if(pathNames == null)
        {
            throw new TransformerException("ErrorMessages", 
            								ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
                            				new Object[] { "UUIDQueryUtil.orderByPath()-" +
                            				"GetContainerPathNameCommand " });
        }
        m_cs.logDebug("UUIDQueryUtil.orderByPath() GetContainerPathNameCommand returned objects of size " + pathNames.size());
        // sort by path
        ResultVectorSorting rvsort = new ResultVectorSorting(pathNames);
        try
        {
			// The output is rebuilt only from pathNames, so its size follows what the path command
			// returned rather than the input vector.
			rvsort.sortByPath();
			int size = pathNames.size(); 
	        rv = new ResultVector(size);
	        int order = m_query.getSortOrderBy();
	        int ordAsc = UUIDQuerySortCriterion.ORDER_BY_PATH_ASC.getSortCriterion();
	        int ordDsc = UUIDQuerySortCriterion.ORDER_BY_PATH_DESC.getSortCriterion();
	        ContainerPathName cpn = null;
	        if(order == ordAsc)
	        {
	        	for(int i = 0; i < size; i++)
	        	{
	        		// add to the result list ascending order
	        		cpn = (ContainerPathName)pathNames.elementAt(i);
	        		rv.addElement(cpn.getIdentifier());
	        	}
	        }
	        else if(order == ordDsc)
	        {
	        	// Walks the sorted paths backwards: with size 3 the indices are 2, 1, 0.
	        	for(int i = size; i-- > 0;)
	        	{
	        		// add to the result list descending order
	        		cpn = (ContainerPathName)pathNames.elementAt(i);
	        		rv.addElement(cpn.getIdentifier());
	        	}	        	
	        }
	        m_cs.logDebug("UUIDQueryUtil.orderByPath() after sorting returned objects of size " + rv.size());
		} catch (Throwable t) 
		{
			// Any Throwable from sorting or the casts is logged and reported as a path-sorting
			// failure.
			m_cs.log(t);
            throw new TransformerException("ErrorMessages", 
						ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
        				new Object[] { "UUIDQueryUtil.orderByPath()-" +
        				"sorting by path failed "});
		}
		
		return rv;    	
    }
    
    
    /**
     * Filter results from the search.
     * @param query
     * @param containers
     */
    private ResultVector filterSearchResults(Query query, ResultVector containers) throws TransformerException
    {
        
        // Only one filter applies, checked in order: phrase search, then none of the keywords,
        // then all of the keywords.
        int n = containers.size();
        ResultVector newList = new ResultVector();
        MiniContainerList mcl = new MiniContainerList(m_cs, query, m_dbcon);		
        if(m_query.getPhraseSearch())
        {
            String row;
            for(int i = 0; i < n; i++)
            {
                row = containers.elementAt(i).toString();
                if(mcl.checkPhrase(row))
                {
                    // A new Identifier is built from the row's string form for each container that
                    // passes the check.
                    newList.addElement(new Identifier(row));
                }
            }
        }
        else if(m_query.getKeywords() != null && 
                        m_query.getKeywords().size() > 0 && m_query.getKeywordsNone())
        {
            String row;
            for(int i = 0; i < n; i++)
            {
                row = containers.elementAt(i).toString();
                // The none-of-keywords mode applies when at least one keyword is set; a row is
                // kept when checkNoneKeywords accepts it.
                if(mcl.checkNoneKeywords(row))
                {
                    newList.addElement(new Identifier(row));
                }
            }
        }
        else if(m_query.getKeywords() != null && 
                        m_query.getKeywords().size() > 1 && m_query.getKeywordsANDing())
        {
            String row;
            for(int i = 0; i < n; i++)
            {
                row = containers.elementAt(i).toString();
                // The all-keywords mode needs more than one keyword; with exactly one keyword and
                // no other mode set, the list is returned unchanged.
                if(mcl.checkAllKeywords(row))
                {
                    newList.addElement(new Identifier(row));
                }
            }
        }
        else
        {
        	// With no filter mode set, the same vector instance is returned without copying.
        	return containers;
       }
       return newList;
    }

	private ResultVector filterUnaccessibleObjects(ResultVector rv) throws TransformerException 
    {
		// Without a user the input is returned unfiltered. A user whose client is null gets this
		// empty result, because nothing ever fills it.
		ResultVector result = new ResultVector();
        Client client = null;
        User user = m_cs.getUser();
        if( user == null )
        {
            return rv;
        }
        client = user.getClient();
        if( client != null )
        {
        	try{
                // Reads rv and adds the entries that remain visible to this client into result.
                ConversionRoutines.filterUnaccessibleObjects(rv, result, client); 
        	}
        	catch(BaseException be)
        	{
        		m_cs.log(be);        	
        		// The BaseException is logged, and callers only get a generic
        		// TransformerException.
        		throw new TransformerException("UUIDQUERYUtil.filterUnaccessibleObjects exception");
        	}	
        }
        return result;
    }
	
	/**
	 * Appends comma-separated '?' placeholders. With startsWithPlaceholder true, length 3 gives
	 * "?,?,?". With false it gives ",?,?", which is length-1 placeholders to follow an existing
	 * one. Length 0 with true still appends one "?".
	 */
	public static void appendSeparatedUndefinedValues(StringBuffer sb, int length, boolean startsWithPlaceholder)
	{
		if( startsWithPlaceholder )
		{
			sb.append('?');
		}
		// The first placeholder, whether just appended or already in the buffer, is counted off
		// here. A length of 0 or less then adds no commas.
		length--;
		while( length-- > 0 )
		{
			sb.append(',').append('?');
		}		
	}
	//JAVA-BASED 
	private static abstract class SortObjectComparator implements Comparator, Cloneable {
	    /**
	     * Multiplier applied to every comparison: 1 for ascending, -1 for descending.
	     */
	    private int reverse = 1;
		private java.text.Collator collator;
	
	    public SortObjectComparator(boolean reverse)
	    {
	        this.reverse = reverse ? -1 : 1;
	    }
	
		public int compare(Object o1, Object o2)
	    {
	        SortObject so1 = (SortObject)o1;
	        SortObject so2 = (SortObject)o2;
	        // Rows with the same folder flag are compared by text. Otherwise with reverse 1 a
	        // folder sorts after a non-folder, and with reverse -1 a folder sorts first.
	        if(so1.folder == so2.folder)
	        {
	            return compare(so1, so2) * reverse;
	        }
	        else
	        {
	            return so1.folder ? reverse : -reverse;
	        }
	    }
	
	
		public abstract int compare(SortObject sortobject, SortObject sortobject1);
	
	    /**
	     * The collator must be set first; getComparator sets it on every copy it returns.
	     */
	    public int compare(String s1, String s2)
	    {
	        return collator.compare(s1, s2);
	    }
	    
	    /**
	     * The shallow copy shares the reverse value and the current collator reference until
	     * setCollator replaces it on the copy.
	     */
	    public Object clone()
	    {
	    	Object object = null;
	    	try {
				object =  super.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
	    	return object;
	    }
	
	    public java.text.Collator getCollator()
	    {
		    return collator;
	    }
	
	    public void setCollator(java.text.Collator collator)
	    {
		    this.collator = collator;
	    }
	
	}  //end class SortObjectComparator
	
	private static class DescriptionComparator extends SortObjectComparator
	{
	    public DescriptionComparator(boolean reverse)
	    {
	        super(reverse);
	    }
	
	    public int compare(SortObject so1, SortObject so2)
	    {
		    // When the collator is rule based, spaces are compared in quoted form; otherwise the
		    // raw description is compared.
		    if(getCollator() instanceof RuleBasedCollator)
		    {
	            return compare(so1.getDescriptionWithQuotedWhitespaces(), so2.getDescriptionWithQuotedWhitespaces());
		    }
		    else
		    {
		        return compare(so1.desc, so2.desc);
	        }
	    }
	}
	
	private static class NameComparator extends SortObjectComparator
	{
	
	    public NameComparator(boolean reverse)
	    {
	        super(reverse);
        }

        public int compare(SortObject so1, SortObject so2)
	    {
            // Same rule as the description comparator, applied to names.
            if(getCollator() instanceof RuleBasedCollator)
            {
	            return compare(so1.getNameWithQuotedWhitespaces(), so2.getNameWithQuotedWhitespaces());
	        }
	        else
	        {
	            return compare(so1.name, so2.name);
	        }
	    }
	}
	
	private static class SortObject
	{
	    public final String name;
	    public final String desc;
	    public final String uuid;
		public final String meta;
		public final String cname;
		public final boolean folder;
	    private String comparableName;
	    private String comparableDesc;
	    
	    public SortObject(String name, String desc, String uuid, String meta, String cname, boolean bool)
	    {
	        // Replacing null with an empty string means the collator never receives null and the
	        // quoted getters always produce a value.
	        if(name == null)
	        {
	            name = "";
            }
	        if(desc == null)
	        {
	            desc = "";
            }
	        this.name = name;
	        this.desc = desc;
	        this.uuid = uuid;
	        this.meta = meta;
	        this.cname = cname;
	        this.folder = bool;
        }
	    /**
	     * Replaces any occurrences of a whitespace with a quoted whitespace. Used by <code>RuleBasedCollator<code> 
	     * with the appropriate collation rules, to sort names ignoring whitespaces.
	     *   
	     * @return the name string with any whitespace characters replaced with quoted whitespace characters.
	     * 
	     * */
	    public String getNameWithQuotedWhitespaces()
	    {
	        // Computed on first use and cached. Example: "Q1 Sales" becomes "Q1' 'Sales", since
	        // each space is replaced with a quoted space.
	        if(comparableName == null && name != null)
	        {
	        	comparableName = name.replaceAll(" ", "' '");
	        }
	        return comparableName;
	    }
	    /**
	     * Replaces any occurrences of a whitespace with a quoted whitespace. Used by <code>RuleBasedCollator<code> 
	     * with the appropriate collation rules, to sort descriptions ignoring whitespaces.
	     *   
	     * @return the descrition string with any whitespace characters replaced with quoted whitespace characters.
	     * 
	     * */
	    public String getDescriptionWithQuotedWhitespaces()
	    {
	        if(comparableDesc == null && desc != null)
	        {
	        	// Cached the same way as the name; " " as a regex matches only the space
	        	// character, not tabs or other whitespace.
	        	comparableDesc = desc.replaceAll(" ", "' '");
	        }
	        return comparableDesc;
	    }
	} // end class sortobject
}//end class UUIDQueryUtil
