package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;

/**
 * Defines the set of methods used to locate existing Role instances.
 * <p>
 * There are many basic types of Role : <br>
 * <tt>NamedRoleModel</tt> - A Role that defines a set of permissions that can be granted <br>
 * <tt>ScopedRole</tt> - A NamedRole that applies to a set of things <br>
 * <tt>ReferenceRole</tt> - A NamedRole that applies to a particular thing <br>
 * <tt>UnnamedRole</tt> - A Role that is anonymous and only applies to a particular thing
 * </p>
 * <p>
 * Implementors are free to extend these Role types to add additional qualifiers. For historical
 * documentation on each Role type, look to the individal types.
 * </p>
 * 
 * <pre>
 * RoleLocator locator = ...
 * String name = &quot;myRole&quot;;
 * FederatedName fedName = new FederatedName( MemberName.create( name ) );

 * try
 * {
 *     Role role = locator.getRoleByName( fedName );
 *     // examine contents
 *     if ( role == null )
 *     {
 *         System.out.println( &quot;Unable to find locate role &quot; + fedName );
 *     }
 *     else
 *     {
 *         // ...
 *     }
 * }
 * catch ( BaseException e )
 * {
 *     // log exception...
 * }
 * </pre>
 */
public interface RoleLocator 
{
    
    /**
     * Returns the role object with the specified id.
     * 
     * @return the role object with the specified id. Null if not found.
     * @param id the id of the role object to retrieve.
     * @exception RoleNotFoundException thrown if the role object cannot be located
     * @exception TopicNotFoundException thrown if the role object cannot be located
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public Role getRoleById(Uuid id, PrefetchAdvice prefetchAdvice)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Returns the role objects with the provided ids . The returned array is always created,
     * however if not found the array elements will be null.
     * 
     * @return the role objects that matched the ids.
     * @param ids the array of ids that correspond to the role object to retrieve.
     * @exception RoleNotFoundException thrown if the role object cannot be located
     * @exception TopicNotFoundException thrown if the role object cannot be located
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public Role[] getRoles(Uuid[] ids, PrefetchAdvice prefetchAdvice)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Returns the role object with the specified federated name.
     * 
     * @return the role object with the specified address. Null if not found.
     * @param federatedName identifies the role.
     * @param prefetchAdvice prefetch advice to follow when fetching related objects.
     * @exception RoleNotFoundException thrown if the role object cannot be located.
     * @exception TopicNotFoundException thrown if the role object cannot be located.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public Role getRoleByName(FederatedName federatedName, PrefetchAdvice prefetchAdvice)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Returns the role objects with the provided federated names. The returned array is always
     * created, however if not found the array elements will be null.
     * 
     * @return the role array that matched the federated names.
     * @param federatedNames the array of federated names that identify the role objects.
     * @param prefetchAdvice prefetch advice to follow when fetching related objects.
     * @exception RoleNotFoundException thrown if the role object cannot be located.
     * @exception TopicNotFoundException thrown if the role object cannot be located.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public Role[] getRoles(FederatedName[] federatedNames, PrefetchAdvice prefetchAdvice)
        throws UnauthorizedException, EntityNotFoundException, BaseException;

    /**
     * Returns a list of Role objects that meet the specified criteria. If no search criteria is
     * provided, all Role objects that belong to the signed on user's home domain are returned.
     * 
     * @return the list of Role objects that match the provided criteria.
     *         <P>
     *         A Role search that uses a RoleSearchCriteria <b>does apply</b> the
     *         <tt>startIndex</tt> and <tt>numberRequested</tt> parameters.
     *         </P>
     * @param searchCriteria the object that contains the search parameters. If null the search
     *            will return all owned Role objects.
     * @param prefetchAdvice prefetch advice to follow when fetching related objects.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public Role[] getAllRoles(RoleSearchCriteria searchCriteria, PrefetchAdvice prefetchAdvice)
        throws UnauthorizedException, BaseException;

    /**
     * Returns a list of Role objects that meet the specified criteria. If no search criteria is
     * provided, all Role objects that belong to the signed on user's home domain are returned.
     * 
     * @return a search result containing a list of Role objects that match the provided criteria.
     * 
     * @param searchCriteria the object that contains the search parameters. If null the search will
     *            return all owned Role objects.
     * @param prefetchAdvice prefetch advice to follow when fetching related objects.
     * @exception AuthorizationAdminPermissionException thrown if the operation requires
     *                AuthorizationAdminPermission and the caller was not authorized.
     */
    public RoleSearchResult searchRoles(RoleSearchCriteria searchCriteria,
        PrefetchAdvice prefetchAdvice) throws UnauthorizedException, BaseException;

    /**
     * Returns a list of roles contained by the specified role.
     * 
     * @param role
     * @return list of roles contained by the specified role. If there are no containees, then an
     *         empty array is returned.
     * @throws BaseException
     */
    public Role[] getContainedRoles(Role role)
        throws BaseException;

    /**
     * Returns a list of roles that contain the specified role.
     * 
     * @param role
     * @return list of roles that contain the specified role. If there are no containers, then an
     *         empty array is returned.
     * @throws BaseException
     */
    public Role[] getContainerRoles(Role role)
        throws BaseException;

    /**
     * Returns the list of role ids that are subsets of the provided roleIds.
     * 
     * @param roleIds
     * @return the list of role ids that are subsets of the provided roleIds. Level of depth is
     *         dependant upon type: direct subset level for NamedRole, no subsets for UnnamedRole.
     *         Never null.
     */
    public Uuid[] getContainedRoleIds( Uuid[] roleIds, boolean recursive )
        throws BaseException, UnauthorizedException;
}
