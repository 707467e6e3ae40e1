/*
 * Locates roles by id, by federated name or by search criteria, reading through ASImplCache before
 * the database. getRoles serves ids from the cache and sends misses, and entries cached at a lower
 * prefetch level, to getUncachedRoles. That method builds the role in layers: the base row, then
 * contained roles for PARTIAL, then container roles and users for FULL. The fetched roles are
 * written back to the cache. Public lookups first validate the request context and pass the ids
 * through the permission checker. getContainedRoleIds walks the role graph breadth-first, either
 * downward or upward, and getSystemRolesParentMap stores the upward walk of every system role in
 * m_sysRoleTree. Each database helper borrows a connection and returns it in a finally block.
 */
package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.RoleSearchResult;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.UserRoleInfo;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.resourcetype.AuthorizationServiceConst;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.resourcetype.RoleConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class RoleLocatorImpl
{
  /**
   * Source of every connection and every role query in this class and its subclasses.
   */
  protected RoleDBUtility        mRoleDBUtility = null;
  protected AuthorizationServiceImpl parent;
  /**
   * Taken from parent at construction, so the parent must already have its event manager when this
   * object is built.
   */
  protected AuthorizationEventManagerImpl eventManager;

  /**
   * Lazily built map from each system role id to a Uuid[] of all its ancestor roles. Once set, no
   * code in this class clears or rebuilds it.
   */
  protected HashMap m_sysRoleTree = null;

  protected final Uuid[] CHECK_READ_ROLE =
  {
    IdentityConst.M_ACCESS
  };

  /**
   * Refers to the very same array instance as CHECK_READ_ROLE.
   */
  protected final Uuid[] RESOURCE_ACCESS_CHECK = CHECK_READ_ROLE;

  /**
   * Required instead of CHECK_READ_ROLE whenever the requested advice is PARTIAL or richer.
   */
  protected final Uuid[] CHECK_READ_ROLE_DETAILS =
  {
    IdentityConst.M_ACCESS,
    RoleConst.M_VIEW_ROLE_DETAILS
  };

  /**
   * searchRoles picks one of these four search sets, depending on whether the criteria ask for
   * system roles and whether getActiveType is non-zero.
   */
  public static final Uuid[] CHECK_SEARCH_ROLES =
  {
    AuthorizationServiceConst.M_SEARCH_ROLES
  };

  public static final Uuid[] CHECK_SEARCH_SYSTEM_ROLES =
  {
    AuthorizationServiceConst.M_SEARCH_ROLES,
    AuthorizationServiceConst.M_SEARCH_SYSTEM_ROLES
  };

  public static final Uuid[] CHECK_SEARCH_INACTIVE_ROLES =
  {
    AuthorizationServiceConst.M_SEARCH_ROLES,
    BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS
  };

  public static final Uuid[] CHECK_SEARCH_SYSTEM_INACTIVE_ROLES =
  {
    AuthorizationServiceConst.M_SEARCH_ROLES,
    AuthorizationServiceConst.M_SEARCH_SYSTEM_ROLES,
    BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS
  };

  protected RoleLocatorImpl( AuthorizationServiceImpl parent,
                             RoleDBUtility roleDBUtility )
  {
    mRoleDBUtility = roleDBUtility;
    this.parent = parent;
    this.eventManager = parent.getEventManager();
  }
  
  public HashMap getSystemRolesParentMap() 
    throws BaseException
  {
    // The map is built only on the first call; every later call returns the same map.
    if( m_sysRoleTree == null )
    {
      Uuid[] sysRoles = null;
      DBConnection conn = mRoleDBUtility.getDBConnection();
      try
      {
        // The connection is handed back before getRoles runs, because getRoles borrows its own
        // connections.
        sysRoles =
          mRoleDBUtility.getAllRoles(
            conn, AuthorizationHelper.SYSTEM_ROLE_CRITERIA );
      }
      finally
      {
        mRoleDBUtility.putDBConnection( conn );
      }
      
      //Load the system roles into the cache
      getRoles( sysRoles, PrefetchAdvice.FULL );

      Uuid[] parUuids = null;
      // With 10 system roles the requested capacity is 20, which HashMap rounds up to 32 with a
      // threshold of 16, so all 10 entries fit without rehashing.
      HashMap tMap = new HashMap( sysRoles.length * 2, (float)0.5 );
      if( DebugLog.HAS_ROLE.isDebugEnabled() )
      {
        DebugLog.HAS_ROLE.debug( "Caching parents of System Roles" );
      }
      boolean includeParents = true;
      for( int i = 0; i < sysRoles.length; i++ )
      {
        // Passes nested=true and getParentRoles=includeParents, so each entry holds every
        // transitive container of the role, not only its direct parents.
        parUuids = getContainedRoleIds( 
                     new Uuid[] { sysRoles[i] }, true, includeParents );
        tMap.put( sysRoles[i], parUuids );
        if( DebugLog.HAS_ROLE.isDebugEnabled() )
        {
          StringBuffer buff = new StringBuffer( 1024 );
          buff.append( "Parents of System Role [" );
          buff.append( ReflectiveUuidCache.getSafeVariableName( 
                         sysRoles[i] ) );
          buff.append( "] " );
          if( parUuids != null )
          {
            for( int j=0; j < parUuids.length; j++ )
            {
              if( j != 0 )
              {
                buff.append( "," );
              }
              buff.append(
                ReflectiveUuidCache.getSafeVariableName( parUuids[j] ) );
            }
          }
          DebugLog.HAS_ROLE.debug( buff.toString() );
        }
      }
      // The field is assigned only after the loop finishes, so a caller never receives a
      // half-filled map.
      m_sysRoleTree = tMap;
    }

    return( m_sysRoleTree );
  }

  /**
   * Returns an array parallel to roleIds, in the same order, and returns null for a null or empty
   * input. An entry is null when its id was found neither in the cache nor by the database query.
   * Duplicate ids resolve to the same object through roleMap.
   */
  protected NamedRoleInfo[] getRoles( Uuid[] roleIds,
                                      PrefetchAdvice advice )
    throws UnauthorizedException,
           EntityNotFoundException,
           DatabaseException, BaseException
  {
    NamedRoleInfo roleList[] = null;
    ASImplCache cache = ASImplCache.getInstance();

    if( ( roleIds != null ) && ( roleIds.length > 0 ) )
    {
      HashMap roleMap = new HashMap( roleIds.length * 4 );
      ArrayList cacheMiss = null;

      NamedRoleInfo role;

      for( int i=0; i < roleIds.length; i++ )
      {
        role = cache.getNamedRole( roleIds[i] );
        // A cached role counts as a hit only if it was loaded at least as richly as requested. For
        // example, a cached PARTIAL role asked for at FULL is fetched again, while a cached FULL
        // role asked for at MINIMAL is served from the cache.
        if( ( role == null ) ||
            ( advice.isGreater( role.getAdvice() ) ) )
        {
          if( cacheMiss == null )
          {
            cacheMiss = new ArrayList( roleIds.length );
          }
          cacheMiss.add( roleIds[i] );
        }
        else
        {
          CommonHelper.addToMap( roleMap, role );
        }
      }

      if( cacheMiss != null )
      {
        Uuid[] missList =
          CommonHelper.getUuidList( cacheMiss );
        NamedRoleInfo[] roleInfo = getUncachedRoles( missList, advice );
        CommonHelper.addToMap( roleMap, roleInfo );
        // Writes the freshly loaded roles back so later calls at the same or a lower advice level
        // hit the cache.
        cache.updateRole( roleInfo );
      }

      roleList = new NamedRoleInfo[roleIds.length];
      for( int i=0; i < roleIds.length; i++ )
      {
        // Reading through the map restores the caller's order, whatever order the cache hits and
        // the database results came in.
        roleList[i] = (NamedRoleInfo)roleMap.get( roleIds[i] );
      }

    }

    return( roleList );
  }

  /**
   * MINIMAL, or any advice other than PARTIAL and FULL, loads only the base rows. PARTIAL adds
   * contained roles, and FULL adds those plus container roles and users.
   */
  protected NamedRoleInfo[] getUncachedRoles( Uuid[] roleIds,
                                              PrefetchAdvice advice )
    throws UnauthorizedException,
           EntityNotFoundException,
           DatabaseException, BaseException
  {
    NamedRoleInfo roleList[] = null;

    if( ( roleIds != null ) && ( roleIds.length > 0 ) )
    {
      //Get Role Details
      roleList = getMinimalAdvice( roleIds );

      if( roleList != null && roleList.length > 0 )
      {
        if( PrefetchAdvice.PARTIAL.equals( advice ) )
        {
          getPartialAdvice( roleList );
        }
        else if( PrefetchAdvice.FULL.equals( advice ) )
        {
          //Get Role Details
          getPartialAdvice( roleList );

          //Fetch Advanced Info (Parent Roles and user information)
          getFullAdvice( roleList );
        }

        for( int i=0; i < roleList.length; i++ )
        {
          // Stamps the level actually loaded, which getRoles compares on later cache hits.
          roleList[i].setAdvice( advice );
        }
      }
    }

    return( roleList );
  }


  /**
   * Fetches all requested rows in one query on a single borrowed connection.
   */
  protected NamedRoleInfo[] getMinimalAdvice( Uuid[] roleIds )
    throws BaseException, UnauthorizedException, DatabaseException
  {
    NamedRoleInfo[] roleList = null;

    //Get Minimal role information from the DB
    //Get Role Information based on roleIds
    DBConnection conn = mRoleDBUtility.getDBConnection();

    try
    {
      roleList = mRoleDBUtility.getRole( conn, roleIds );
    }
    finally
    {
      mRoleDBUtility.putDBConnection( conn );
    }

    return( roleList );
  }

  protected void getPartialAdvice( NamedRoleInfo[] roleList )
    throws UnauthorizedException, DatabaseException
  {
    if( (roleList != null) && (roleList.length != 0) )
    {
      Uuid[] roleIds = 
        CommonHelper.getUuidList( roleList );

      //Get containedRole id's
      HashMap cRole = getContainedRoleInfo( roleIds );

      if( cRole != null )
      {    
        List contRole;

        // A role with no entry in the map gets null as its contained-role list.
        for( int i=0; i < roleList.length; i++ )
        {
          contRole = (List)cRole.get( roleList[i].getIdentifier() );
          roleList[i].setRole( contRole );
        }
      }
    }
  }

  private HashMap getContainedRoleInfo( Uuid[] roleIds ) 
    throws UnauthorizedException, DatabaseException
  {
    DBConnection conn = mRoleDBUtility.getDBConnection();
    try
    {
      // The finally block still returns the connection after this return value is computed.
      return( mRoleDBUtility.getContainedRoles( conn, roleIds ) );
    }
    finally
    {
      mRoleDBUtility.putDBConnection( conn );
    }
  }

  /**
   * Uses two separately borrowed connections, one for container roles and one for users. A role
   * with no entry in either map gets null for that part.
   */
  protected void getFullAdvice( NamedRoleInfo[] roleList ) 
    throws UnauthorizedException, DatabaseException, BaseException
  {
    if( (roleList != null) && 
        (roleList.length != 0) )
    {
      Uuid[] roleIds = 
        CommonHelper.getUuidList( roleList );

      //Get containerRole id's
      HashMap cRole = getContainerRoleInfo( roleIds );

      if( cRole != null )
      {    
        List contRole;

        for( int i=0; i < roleList.length; i++ )
        {
          contRole = (List)cRole.get( roleList[i].getIdentifier() );
          roleList[i].setContainerRole( contRole );
        }
      }

      //Get the users of each role
      HashMap uRole = getRolesUsers( roleIds );

      if( uRole != null )
      {    
        UserRoleInfo userRole;

        for( int i=0; i < roleList.length; i++ )
        {
          userRole = (UserRoleInfo)uRole.get( roleList[i].getIdentifier() );
          roleList[i].setUserInfo( userRole );
        }
      }
    }
  }

  private HashMap getContainerRoleInfo( Uuid[] roleIds ) 
    throws UnauthorizedException, DatabaseException, BaseException
  {
    DBConnection conn = mRoleDBUtility.getDBConnection();

    try
    {
      return( mRoleDBUtility.getContainerRoles( conn, roleIds ) );
    }
    finally
    {
      mRoleDBUtility.putDBConnection( conn );
    }
  }

  private HashMap getRolesUsers( Uuid[] roleIds ) 
    throws BaseException, DatabaseException
  {
    DBConnection conn = mRoleDBUtility.getDBConnection();

    try
    {
      return( mRoleDBUtility.getRolesUsers( conn, roleIds ) );
    }
    finally
    {
      mRoleDBUtility.putDBConnection( conn );
    }
  }


  public UserRoleInfo getRoleUsers( RequestContext reqCtx, Uuid roleId ) 
    throws UnauthorizedException, EntityNotFoundException, DatabaseException, BaseException 
  {
    UserRoleInfo role = null;
    // The client comes from the validated request context and is what the permission check below
    // is evaluated against.
    Client client = ResourceImpl.validateRequestContextEx( reqCtx );

    Uuid[] obj = { roleId };

    Uuid[] requiredPerms = CHECK_READ_ROLE;
    // The id array is replaced by what the checker returns. If no id comes back, getRoles returns
    // null and this method throws EntityNotFoundException.
    obj = PermissionFactory.getChecker().checkPermission( client, obj, requiredPerms );

    //Permission check ok
    NamedRoleInfo rList[] = getRoles( obj, PrefetchAdvice.FULL );
 
    if( rList != null && rList.length > 0 && rList[0] != null )
    {
      role = rList[0].getUserInfo();
    }
    else
    {
      throw new EntityNotFoundException( "RoleNotFound" );
    }

    return( role );
  }

  public NamedRoleInfo[] getRoleById( RequestContext reqCtx, Uuid[] roleIds,
                                      PrefetchAdvice advice )
    throws UnauthorizedException,
           EntityNotFoundException, 
           DatabaseException, BaseException 
  {
    NamedRoleInfo roles[] = null;
    Client client = ResourceImpl.validateRequestContextEx( reqCtx );
    Uuid[] requiredPerms = CHECK_READ_ROLE;

    // PARTIAL.isGreater(advice) is true only for advice below PARTIAL. For example, MINIMAL keeps
    // CHECK_READ_ROLE, while PARTIAL or FULL needs CHECK_READ_ROLE_DETAILS.
    if( ! PrefetchAdvice.PARTIAL.isGreater( advice ) )
    {
      requiredPerms = CHECK_READ_ROLE_DETAILS;
    }

    // Only the ids the checker returns are loaded, so the result can be shorter than roleIds.
    roles = getRoles( PermissionFactory.getChecker().checkPermission( client, roleIds, requiredPerms ),
                      advice );

    // Callers without access to inactive objects get the result with inactive roles filtered out.
    if (!parent.checkPermission(reqCtx, BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS))  {
      roles = AuthorizationHelper.filterInactiveRoles(roles);
    }

    return( roles );
  }

  protected NamedRoleInfo getRole( Uuid roleId, PrefetchAdvice advice )
    throws UnauthorizedException,
           EntityNotFoundException,
           DatabaseException, BaseException 
  {
    NamedRoleInfo role = null;
    // For a single id getRoles returns a one-element array, and its element is null when the role
    // is unknown.
    NamedRoleInfo roles[] = getRoles( new Uuid[] {roleId}, advice );

    if( roles != null && roles.length != 0 ) 
    {
      role = roles[0];
    }
    else
    {
      throw new EntityNotFoundException( roleId.toString() );
    }

    return( role );
  }

  public NamedRoleInfo[] getRoleByName( RequestContext reqCtx, FederatedName[] roleNames,
                                        PrefetchAdvice advice )
    throws UnauthorizedException,
           EntityNotFoundException,
           DatabaseException, BaseException 
  {
    // The names are turned into ids and then go through the same permission, loading and
    // inactive-role filtering as getRoleById.
    Uuid roleIds[] = CommonHelper.getUuidList( roleNames );
    return getRoleById( reqCtx, roleIds, advice );
  }

  public RoleSearchResult searchRoles( RequestContext reqCtx,
                                       RoleSearchCriteria criteria,
                                       PrefetchAdvice advice )
    throws BaseException, DatabaseException
  {
    //
    //Check the search permissions
    //
    Client client = ResourceImpl.validateRequestContextEx( reqCtx );

    // Inactive searches are triggered by any non-zero getActiveType. For example, a system search
    // with active type 1 requires all three permissions in CHECK_SEARCH_SYSTEM_INACTIVE_ROLES.
    Uuid[] checkList = CHECK_SEARCH_ROLES;
    if( criteria.getRoleClassification().isSystem() )
    {
      checkList = CHECK_SEARCH_SYSTEM_ROLES;
      if( criteria.getActiveType() != 0 )
      {
        checkList = CHECK_SEARCH_SYSTEM_INACTIVE_ROLES;
      }
    }
    else
    {
      if( criteria.getActiveType() != 0 )
      {
        checkList = CHECK_SEARCH_INACTIVE_ROLES;
      }
    }

    if( parent.getPermission().
           checkPermission( client, checkList ) )
    {
      //
      //Get Roles that match the search document
      //
      DBConnection conn = mRoleDBUtility.getDBConnection();
      Uuid sRoles[] = null;

      try
      {
        sRoles = mRoleDBUtility.getAllRoles( conn, criteria );
      }
      finally
      {
        mRoleDBUtility.putDBConnection( conn );
      }

      Uuid[] requiredPerms = CHECK_READ_ROLE;

      if( ! PrefetchAdvice.PARTIAL.isGreater( advice ) )
      {
        requiredPerms = CHECK_READ_ROLE_DETAILS;
      }

      //
      //Check permissions
      //
      Uuid roles[] = null;

      if( sRoles != null )
      {
        // The checker is limited to the count the criteria allow it to examine out of the matching
        // ids.
        int maxCount = criteria.getCountToCheck( sRoles.length );
        int maxAllowed = criteria.getResultType();
        roles = PermissionFactory.getChecker().checkPermission( client, sRoles, requiredPerms, 
                                                                maxCount );
      }

      //
      //Set the output parameters
      //
      RoleSearchResult rSearchResult =
        new RoleSearchResult( criteria.getStartIndex(), 0, null );

      if( (roles != null) && ( roles.length > 0 ) )
      {    
        // The total count is taken from the permitted ids before trimming, so it reflects every
        // visible match and not just the current page.
        rSearchResult.setTotalCount( 
          criteria.getResultType(), roles.length, criteria.getStartIndex() );

        //Trim to fit requested range size
        roles =
          RoleSearchResult.trim( criteria.getStartIndex(),
            criteria.getMaxNumberOfObjects(), roles );

        //
        //Get Role Information
        //
        NamedRoleInfo rList[] = getRoles( roles, advice );

        rSearchResult.setSearchResults( rList );
      }

      return( rSearchResult );
    }
    else
    {
      throw new UnauthorizedException( "AccessDenied" );
    }
  }

  public Uuid[] getContainedRoleIds( RequestContext reqCtx, Uuid[] roleIds,
                                     boolean includeNestedRoles,
                                     boolean getParentRoles )
    throws BaseException, UnauthorizedException
  {
    //Validate request context
    ResourceImpl.validateRequestContextEx( reqCtx );

    // Only the context is checked here before the unchecked walk below is delegated to.
    return getContainedRoleIds( roleIds, includeNestedRoles, getParentRoles );
  }

  /**
   * Breadth-first walk over role links. roleMap collects every id reached, and each round expands
   * only the ids newly added in the previous round, so cycles end. For example, with A containing
   * B, B containing C and C containing A, starting from A with nesting gives the rounds {B}, {C},
   * {A}, then an empty round, and the result is {A, B, C}. Without nesting, only direct links are
   * returned. The starting ids appear in the result only if the walk reaches them again. The order
   * comes from a HashSet and is unspecified.
   */
  protected Uuid[] getContainedRoleIds( Uuid[] roleIds, 
                                        boolean includeNestedRoles,
                                        boolean getParentRoles )
    throws BaseException, UnauthorizedException
  {
    Uuid roles[] = Uuid.EMPTYLIST;

    if( (roleIds != null) && (roleIds.length > 0) )
    {
      //
      //Get Contained Roles
      //
      HashSet roleMap = new HashSet();
      Uuid rList[] =
        addRoleChildren( roleIds, roleMap, getParentRoles );

      while( includeNestedRoles && ( rList != null ) && 
             ( rList.length > 0 ) )
      {
        rList = addRoleChildren( rList, roleMap, getParentRoles );
      }

      roles = CommonHelper.getUuidList( roleMap );
    }

    return( roles );
  }

  protected Uuid[] addRoleChildren( Uuid[] roleIds, 
                                    HashSet roleMap, final boolean getParentRoles )
    throws BaseException, UnauthorizedException
  {
    Uuid roles[] = Uuid.EMPTYLIST;

    if( (roleIds != null) && (roleIds.length > 0) )
    {
      //
      //Get the Role corresponding to the Role Identifiers
      //
      NamedRoleInfo rList[] = null;

      // PARTIAL is enough for contained roles, but container roles are loaded only at FULL.
      if( ! getParentRoles )
      {
        rList = getRoles( roleIds, PrefetchAdvice.PARTIAL );
      }
      else
      {
        rList = getRoles( roleIds, PrefetchAdvice.FULL );
      }

      if( (rList != null) && ( rList.length > 0 ) )
      {
        ArrayList cRoleIds = new ArrayList( rList.length );
        Uuid[] rIds;

        for( int i=0; i < rList.length; i++ )
        {
          if( ! getParentRoles )
          {
            rIds = rList[i].getContainedRoles();
          }
          else
          {
            rIds = rList[i].getContainerRoles();          
          }

          if( ( rIds != null ) && ( rIds.length > 0 ) )
          {
            //
            //Add the Child Role Identifiers to the list
            //
            for( int j=0; j < rIds.length; j++ )
            {
              // HashSet.add returns false for an id already seen, so each id is queued for
              // expansion at most once.
              if( roleMap.add( rIds[j] ) )
              {
                cRoleIds.add( rIds[j] );
              }
            }
          }
        }

        roles = CommonHelper.getUuidList( cRoleIds );
      }
    }

    return( roles );
  }

  protected NamedRoleInfo[] checkUpdateable( Uuid[] roleIds ) 
    throws BaseException, UnauthorizedException
  {
    if( ( roleIds != null ) && ( roleIds.length > 0 ) )
    {
      // MINIMAL is enough, because only the updateable flag is read.
      NamedRoleInfo indexedRoles[] = getRoles( roleIds, PrefetchAdvice.MINIMAL );

      if( ( indexedRoles != null ) && 
          ( indexedRoles.length == roleIds.length ) )
      {
        for( int i=0; i < indexedRoles.length; i++ )
        {
          // A role that is missing and a role that is not updateable both raise
          // UnauthorizedException, stopping at the first such role.
          if( (indexedRoles[i] == null) || 
              ( indexedRoles[i].isUpdateable() == false ) )
          {
            throw new UnauthorizedException( "AccessDenied" );
          }
        }

        return( indexedRoles );
      }
      else
      {
        throw new EntityNotFoundException( "RoleNotFound" );
      }
    }

    // A null or empty input yields NamedRoleInfo.EMPTY_LIST instead of an error.
    return( NamedRoleInfo.EMPTY_LIST );
  }
  
  protected void resetRoleAssociations( final Uuid roleId ) {
    if(roleId != null) {
      try {
        ASImplCache cache  = ASImplCache.getInstance();
        // The entry is cleared first so the following getRole misses the cache and reloads the
        // role from the database at FULL.
        cache.clearRole(roleId);
        NamedRoleInfo role =  getRole( roleId, PrefetchAdvice.FULL );
        cache.addRole(role);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
// end of file
