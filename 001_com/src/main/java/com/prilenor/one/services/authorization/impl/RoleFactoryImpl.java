/*
 * Creates named roles on top of the read and cache logic inherited from RoleLocatorImpl. The
 * public createRole checks the caller's create-role permission and validates the name. It then
 * inserts the role and links it as a resource of the caller's session, both on one updateable
 * connection, and commits. Only after the commit does it fire the role-added event and put the
 * role into ASImplCache. The protected createRole(conn, role) does the insert on a connection the
 * caller supplies and leaves commit and release to that caller.
 */
package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authorization.RoleType;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.resourcetype.AuthorizationServiceConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.DBConnection;

public class RoleFactoryImpl extends RoleLocatorImpl
{
  /**
   * Permission set the caller must hold for the public createRole to proceed.
   */
  protected final Uuid[] CHECK_CREATE_ROLE =
  {
    AuthorizationServiceConst.M_CREATE_ROLES
  };

  /**
   * Upper bound on role name length checked by validateRoleName; a name of exactly 250 characters
   * passes and 251 fails.
   */
  protected int MAX_ROLE_NAME_LENGTH = 250;

  public RoleFactoryImpl( AuthorizationServiceImpl parent, 
                          RoleDBUtility roleDBUtility )
  {
    super( parent, roleDBUtility );
  }

  /**
   * Only fills in a missing resource instance on the federated name; an existing one is kept, and
   * nothing about the name itself is checked here.
   */
  protected void verifyNewRoleName( FederatedName fname )
  {
    //Set the resource instance to a new Uuid if one is not already present
    if( fname.getResourceInstance() == null )
    {
       fname.setResourceInstance( new Uuid( true ) );
    }
  }

  /**
   * Rejects a null role or null name as NULL_NAME, an empty name as MINIMUM_LENGTH_VIOLATION, and
   * a name longer than MAX_ROLE_NAME_LENGTH as MAXIMUM_LENGTH_VIOLATION; all of these are raised
   * before any database work.
   */
  protected void validateRoleName( RoleInfo roleInfo ) 
    throws InvalidNameException
  {
    if( roleInfo != null )
    {
      String name = roleInfo.getName();

      if( name == null )
      {
        throw new InvalidNameException( 
                    "authorization", "NullName", "", 
                    InvalidNameException.NULL_NAME );
      }
      else if( name.length() == 0 )
      {
        throw new InvalidNameException( 
                    "authorization", "NullName", "", 
                    InvalidNameException.MINIMUM_LENGTH_VIOLATION );
      }
      else if( name.length() > MAX_ROLE_NAME_LENGTH )
      {
        throw new InvalidNameException( 
                    "authorization", "NameTooLong", name, 
                    InvalidNameException.MAXIMUM_LENGTH_VIOLATION );
      }
    }
    else
    {
      throw new InvalidNameException( 
                  "authorization", "NullName", "", 
                  InvalidNameException.NULL_NAME );
    }
  }

  /**
   * Returns the same role object it was given, after it has been typed, given a root domain and
   * possibly a new resource instance, so the caller sees those changes on its own reference.
   */
  public NamedRoleInfo createRole( RequestContext context, 
                                   NamedRoleInfo role ) 
    throws UnauthorizedException, DatabaseException, BaseException,
           InvalidNameException
  {
    {
      // Resolves the calling client from the context; the client's subject supplies the session
      // identifier used below as the owner of the new resource.
      Client client = ResourceImpl.validateRequestContextEx( context );
      if( parent.getPermission().
            checkPermission( client, CHECK_CREATE_ROLE ) )
      {
        //
        //Verify that role name is valid
        //
        validateRoleName( role );

        // One updateable connection carries both the role insert and the resource link, so the
        // single commit below makes the two visible together.
        DBConnection conn = mRoleDBUtility.getUpdateableConnection();
        try
        {
          // A null role never reaches here, because validateRoleName has already thrown for it.
          role = createRole( conn, role );

          InstanceIdentifier session =
            client.getSubject().getInstanceIdentifier();

          parent.addResource( session, role.getInstanceIdentifier(),
                              session.getResourceInstance(), conn );

          // The event and the cache update follow the commit, so listeners and readers only see
          // roles that were actually stored.
          mRoleDBUtility.commit( conn );
          eventManager.notifyRoleAdded( role );

          //Update Role Cache
          ASImplCache cache = ASImplCache.getInstance();
          cache.addRole( role );
        }
        finally
        {
          // The finally block runs on every exit. If the insert, the resource link or the commit
          // threw, rollback undoes the uncommitted work, and the connection is then handed back
          // through putDBConnection.
          mRoleDBUtility.rollback( conn );
          mRoleDBUtility.putDBConnection( conn );
        }
      }
      else
      {
        throw new UnauthorizedException( "AccessDenied" );
      }
    }

    return( role );
  }

  /**
   * Forces the type to NAMED_ROLE and the domain to the root domain, overriding whatever the
   * caller set. It returns null when given null.
   */
  protected NamedRoleInfo createRole( DBConnection conn, 
                                      NamedRoleInfo role ) 
    throws DatabaseException, InvalidNameException
  {
    if( role != null )
    {
      verifyNewRoleName( role.getFederatedName() );

      role.setType( RoleType.NAMED_ROLE );
      role.setDomainId( Domain.ROOT_DOMAIN );

      mRoleDBUtility.insertRole( conn, role );
    }

    return( role );
  }

}
// end of file
