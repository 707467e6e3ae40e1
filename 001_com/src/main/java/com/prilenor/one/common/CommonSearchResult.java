package com.prilenor.one.common;

/**
 * Represents common result type for general search
 *
 */
public class CommonSearchResult 
{

/*	m_totalCount stores the total count of qualified instances from datastore. */
  private int m_totalCount; 

/*	m_startIndex stores the start index from the whole qualified list of instances. */
  private int m_startIndex; 

/*	
 *		m_resultList stores the subset of qualified instances according to the 
 * number requested. 
 */
  private Identity m_resultList[]; 

/**
 * The criteria are ignored and the result list stays null, so getSearchResultIdentity returns null
 * here, unlike the other constructor.
 */
public CommonSearchResult
	(
		final SearchCriteria criteria
		)
{
    // Do nothing.
}

/*	
 *		Constructor of CommonSearchResult. 
 *	@param startIndex - start index of instances
 *	@param totalCount - total number of qualified instances from data store
 *	@param instances - subset of qualified instances according to page number and page 
 * size. 
 */
public CommonSearchResult
	(
		final int startIndex,
		final int totalCount,
		final Identity instances[]
		)
{
        super();
  
        m_totalCount = totalCount;
        m_startIndex = startIndex;
        m_resultList = instances;
        
        // A null array becomes the shared empty list, so callers can iterate without a null check.
        if (m_resultList == null)
        {
            m_resultList = Identity.EMPTYLIST;
        }
}
  
/*	
 *		Get the total count of qualified instances from datastore. 
 *	@return int - search result count
 */
public int getTotalCount()
{
        return m_totalCount;
}
  
/*	
 *		Get the start index from the whole qualified list of instances. 
 *	@return int - search result start index
 */
public int getStartIndex()
{
        return m_startIndex;
}
  
/*	
 *		Get the subset of qualified instances. 
 *	@return Identity[] - array of identities
 */
public Identity[] getSearchResultIdentity()
{
        return m_resultList;
}

public void setTotalCount
	(
		final byte bType,
		final int nTotalCount,
		final int nSystemCount
		)
{
        // determine totalCount; type 0 takes the raw count, others subtract the system count
        if (bType == 0)
        {
            m_totalCount = nTotalCount;
        }
        else
        {
            // Clamped at zero: 10 total with 3 system gives 7; 2 total with 5 system gives 0.
            m_totalCount = Math.max(nTotalCount - nSystemCount, 0);
        }
}

public void setTotalCount
	(
		final int nTotalCount
		)
{
        m_totalCount = nTotalCount;
}
    
public void setStartIndex
	(
		final int nStartIndex
		)
{
        m_startIndex = nStartIndex;
}

/**
 * Trim Uuid list up to nMaxResults count starting at nStart
 * 
 * @param nStart int
 * @param nMaxResults int, -1 for all
 * @param rawResult Uuid[]
 * @return Uuid[]
 */
public static Uuid[] trim
	(
		final int nStart,
		final int nMaxResults,
		final Uuid rawResult[]
		)
{
	Uuid adjustedResult[] = Uuid.EMPTYLIST;
	int nMax = nMaxResults;

    if( (rawResult == null) || (rawResult.length <= 0) )
	{
    	return adjustedResult;
    }

	// Trim the array accordingly
  	if( nMax == -1 )
	{
  		// Default for 'all' functionality but don't waste time
		if( nStart == 0 )
		{
			// Returns the caller's array itself, not a copy.
			return rawResult;
		}
		else
		{
 			nMax = rawResult.length;
  		}
 	}

	// A start outside the array yields the empty list, e.g. start 10 on 10 entries.
	if( (nStart >= 0) && (nStart < rawResult.length) )
	{
		int nTrimmedSize = rawResult.length - nStart;

		// With 10 entries, start 8 and max 3 gives entries 8 and 9, while start 2 and max 3 gives
		// entries 2 to 4.
		if( nTrimmedSize > nMax )
		{
			nTrimmedSize = nMax;
		}

		adjustedResult = new Uuid[nTrimmedSize];

		for( int n=0; n<nTrimmedSize; n++ )
		{
			adjustedResult[n] = rawResult[nStart+n];	
		}
	}

 	return adjustedResult;
}

}
