package com.prilenor.one.services.authorization;

import com.prilenor.one.common.CommonSearchResult;
import com.prilenor.one.common.Identity;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;

/**
 * RoleSearchResult encapsulates the result of a Role search.
 */
public class RoleSearchResult
    extends CommonSearchResult
{
    /**
     * Creates a search result object for roles.
     * 
     * @param requestedIndex the starting index value.
     * @param requestedNumberReturned the number of search results.
     */
    public RoleSearchResult( int requestedIndex, int requestedNumberReturned )
    {
        // Passes null as results; getSearchResults turns a null or empty identity list into
        // NamedRole.EMPTYLIST.
        this( requestedIndex, requestedNumberReturned, null );
    }

    /**
     * Creates a search result object for roles.
     * 
     * @param requestedIndex the starting index value.
     * @param requestedNumberReturned the number of search results.
     * @param results the list of roles found in the search.
     */
    public RoleSearchResult( int requestedIndex, int requestedNumberReturned, NamedRole[] results )
    {
        super( requestedIndex, requestedNumberReturned, results );
    }
    
    /**
     * Returns the roles found in the search.
     * <p>
     * This call will always return a non-null list. If no roles were found the zero length array is
     * returned.
     * </p>
     * <p>
     * The returned array includes the roles that matched the search criteria. If both systemRoles and normal roles exist,
     * they are _not_ separated so the client should determine how to handle these differences, if necessary.
     * </p>
     * 
     * @return the list of roles found in the search.
     */
    public NamedRole[] getSearchResults()
    {
        Identity[] resultIdentity = getSearchResultIdentity();
        if ( resultIdentity == null || resultIdentity.length == 0 )
        {
            return NamedRole.EMPTYLIST;
        }
        // An array cast checks the runtime array type, so this works only when the stored array
        // was created as NamedRole[]; an Identity[] holding only NamedRole elements still throws
        // ClassCastException.
        return (NamedRole[]) resultIdentity;
    }
    /**
     * Sets the roles returned in the search.
     * 
     * @param roleInfoList the role information list to set in the search result.
     */
    public void setSearchResults( NamedRoleInfo[] roleInfoList )
    {
        // Kept apart from the identity results given to the constructor; stored as given without a
        // copy, and setting it does not change getSearchResults.
        m_roleInfoList = roleInfoList;
    }

    /**
     * Returns the set of role information from the retrieving api.
     * 
     * @return returns the role info list from the role search result.
     */
    public NamedRoleInfo[] getSearchResultsInfo()
    {
        // Returns null if setSearchResults was never called.
        return m_roleInfoList;
    }
    
    private NamedRoleInfo[] m_roleInfoList;
}
