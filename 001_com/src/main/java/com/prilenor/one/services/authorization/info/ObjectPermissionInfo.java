package com.prilenor.one.services.authorization.info;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.proxy.SubjectProxy;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.Right;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.config.SystemRoles;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.utils.CachedEntryHashSet;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.ThreadCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the per-object method rights and accessor list for one instance. Rights or roles missing
 * here fall back to the type-level permission in m_typePermission.
 */
public class ObjectPermissionInfo
  implements ObjectPermission
{
  public static final ObjectPermissionInfo[] EMPTY_LIST = new ObjectPermissionInfo[0];

  protected PrefetchAdvice               m_advice = PrefetchAdvice.FULL;
  protected InstanceIdentifier           m_instance;
  protected Right[]                      m_methodRights;
  protected HashMap                      m_methodMap;
  protected Uuid                         m_ownerId;
  protected Uuid                         m_ownerRoleId = SystemRoles.FULL_CONTROL;
  /**
   * Granted in getUserSystemRoles when the subject is this object's own resource instance.
   */
  protected static final Uuid            m_selfRoleId  = SystemRoles.MODIFY;
  protected Accessor[]                   m_accessorList = AccessorInfo.EMPTY_LIST;
  protected ObjectPermission             m_typePermission;
  protected transient Uuid[]             m_methodList = null;

  protected static final boolean NO_ACCESS_DENIES = true;
  protected static final boolean GROUP_ROLE_SAME_LEVEL = true;
  
  /**
   * Creates a copy of this permission.
   * @exception CloneNotSupportedException thrown when cloning fails.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // The copy shares the method rights, method map and method list by reference. Only the
    // instance identifier and the accessor list are cloned.
    ObjectPermissionInfo clone = new ObjectPermissionInfo();
    clone.m_advice         = m_advice;
    clone.m_typePermission = m_typePermission;
    clone.m_ownerId        = m_ownerId;
    clone.m_ownerRoleId    = m_ownerRoleId;
    clone.m_methodRights   = m_methodRights;
    clone.m_methodMap      = this.m_methodMap;
    clone.m_methodList     = m_methodList;
    clone.m_instance       = (InstanceIdentifier) m_instance.clone();
    clone.m_accessorList   = AccessorInfo.clone(m_accessorList);
    return(clone);
  }


  /**
   * This constructor should be used by Client when creating
   * client specific ObjectPermissions from a server specific ObjectPermission.
   */
  public ObjectPermissionInfo()
  {
    // Overrides the field initializers, so m_accessorList is null here rather than EMPTY_LIST.
    m_instance = null;
    m_methodRights = null;
    m_ownerId = null;
    m_accessorList = null;
    m_typePermission = null;
  }

  public ObjectPermissionInfo(InstanceIdentifier instance, 
                          Right[]            methodRights,
                          Uuid               ownerId,
                          Uuid               ownerRoleId,
                          PrefetchAdvice     advice,
                          Accessor[]         accessorList)
  {
    m_instance     = instance;
    setMethodRights(methodRights);
    m_ownerId      = ownerId;
    m_ownerRoleId  = ownerRoleId;
    m_accessorList = accessorList;
    m_advice       = advice;
    m_typePermission = null;
  }

  /**
   * Keeps the field defaults: FULL advice, FULL_CONTROL owner role, an empty accessor list and no
   * owner.
   */
  public ObjectPermissionInfo(InstanceIdentifier instance, 
                              Right[]            methodRights)
  {
    m_instance = instance;
    setMethodRights(methodRights);
  }

  public ObjectPermissionInfo(InstanceIdentifier instance, 
                              Right[]            methodRights,
                              Accessor[]         accessorList)
  {
    m_instance     = instance;
    m_accessorList = accessorList;
    setMethodRights(methodRights);
  }

  /**
   * Method that checks if the Client context's Subject has the SystemRole
   * on this object.
   * @param client The Client context.
   * @param role The Role to check.
   * @return boolean Value of the access.
   */
  public boolean checkSystemRole(Client client, Role role)
    throws BaseException, UnauthorizedException
  {
    boolean result = false;

    if (role != null)
    {
      result = checkSystemRole(client, role.getIdentifier());
    }

    return(result);
  }

  /**
   * Method that checks if a given Subject has the SystemRole on this object.
   * @param client The Client context.
   * @param subject A specific Subject to check the Role against.
   * @param roleHandle The Role identifier to check.
   * @return boolean Value of the access.
   */
  public boolean checkSystemRole(Client client, Subject subject, Uuid roleHandle)
    throws BaseException, UnauthorizedException
  {
    boolean result = false;

    // Only a SubjectProxy carries access info; any other Subject yields false.
    if (roleHandle != null && subject instanceof SubjectProxy)
    {
      result = checkSystemRole(client, ((SubjectProxy)subject).getAccessInfo(), roleHandle);
    }

    return(result);
  }

  /**
   * Method that checks if the client context's Subject has the SystemRole
   * on this object.
   * @param client The Client context.
   * @param roleHandle The Role identifier to check.
   * @return boolean Value of the access.
   */
  public boolean checkSystemRole(Client client, Uuid roleHandle)
    throws BaseException, UnauthorizedException
  {
    boolean result = false;

    if (roleHandle != null)
    {
      result = checkSystemRole(client, client.getUserOpInfo(), roleHandle);
    }

    return(result);
  }

  /**
   * Method that checks if a given Subject has the SystemRole on this object.
   * @param client The Client context.
   * @param info The access information of the Subject to check the Role against.
   * @param roleHandle The Role identifier to check.
   * @return boolean Value of the access.
   */
  public boolean checkSystemRole(Client client, UserOpInfo info, Uuid roleHandle)
    throws BaseException, UnauthorizedException
  {
    boolean          result      = false;

    if (roleHandle != null)
    {
      CachedEntryHashSet userSystemRoles = getUserSystemRoles(info);

      result = userSystemRoles.contains(roleHandle);

      if (DebugLog.HAS_ROLE.isDebugEnabled())
      {
        DebugLog.HAS_ROLE.debug("Checking Base Role " + ReflectiveUuidCache.getSafeVariableName(roleHandle) + " on " + getIdentifier() + " = " + result + " for Subject = " + info.getSubjectName());
      }

      if (result == false)
      {
        Uuid[] parents = (Uuid[])PermissionFactory.getChecker().getSystemRolesParentMap(client).get(roleHandle);

        if (parents != null && parents.length > 0)
        {
          for (int i=0; i<parents.length; i++)
          {
            result = userSystemRoles.contains(parents[i]);

            if (DebugLog.HAS_ROLE.isDebugEnabled())
            {
              DebugLog.HAS_ROLE.debug("Checking Parent Role " + ReflectiveUuidCache.getSafeVariableName(parents[i]) + " on " + getIdentifier() + " = " + result + " for Subject = " + info.getSubjectName());
            }

            if (result == true)
            {
              break;
            }
          }
        }
      }

      // The pooled set is released before the admin check, which only needs info.
      ThreadCache.freeCachedEntryHashSet(userSystemRoles);

      if ((result == false) && isUserAdmin(info))
      {
        result = true;
      }

      if (DebugLog.HAS_ROLE.isDebugEnabled())
      {
        DebugLog.HAS_ROLE.debug("Result for Check Role " + ReflectiveUuidCache.getSafeVariableName(roleHandle) + " on " + getIdentifier() + " = " + result + " for Subject = " + info.getSubjectName());
      }
    }

    return(result);
  }
  
  /**
   * Returns the base roles that have access to the object.
   * @param client The Client context.  The client parameter is used to acquire
   *               the proper UserOpInfo in a cluster environment where the
   *               client's session must be used to determine the access.
   */
  public Role[] getSystemRoles(Client client)
    throws BaseException, UnauthorizedException
  {
    Role[]      roles = null;

    if (client != null)
    {
      /* Get the UserOpInfo. */
      UserOpInfo   info = client.getUserOpInfo();
  
      // Global admins get every role referenced by any method right on this object or its type
      // permission, not just the roles they hold. A null client returns null.
      if (isUserAdmin(info))
      {
        return getAllObjectRoles(client);
      }

      CachedEntryHashSet userSystemRoles = getUserSystemRoles(info);

      roles = AuthorizationHelper.getService(client).getRoleLocator()
                .getRoles(CommonHelper.getUuidList(userSystemRoles), PrefetchAdvice.MINIMAL);

      ThreadCache.freeCachedEntryHashSet(userSystemRoles);
    }

    return(roles);
  }

  /**
   * Looks at the subject's global roles, not the per-object set. A null info is not an admin.
   */
  private boolean isUserAdmin(UserOpInfo info)
  {
    boolean result = false;

    if ((info != null) &&
        info.m_roleSet.contains(SystemRoles.GLOBAL_ADMIN)
    ) {
      result = true;
    }

    return result;
  }

  /**
   * Returns the base roles that have access to the object.
   *
   * @param client The Client context.  The client parameter is used to acquire
   *               the proper UserOpInfo in a cluster environment where the
   *               client's session must be used to determine the access.
   */
  public Role[] getAllObjectRoles(Client client)
    throws BaseException
  {
      // Takes the union of allow roles across all methods, including rights inherited from the
      // type permission. Returns null, not an empty array, when there are no methods.
      Right[]              rights = computeMethodRights();
      Role[]               objectRoles = null;

      if ((rights != null) && (rights.length > 0))
      {
        /* Create a Set of avaliable Roles */
        CachedEntryHashSet roleSet = ThreadCache.getCachedEntryHashSet(32);

        for (int i=0; i<rights.length; i++)
        {
          if (rights[i] != null)
          {
            Uuid[]      methodRoles = rights[i].getAllowRoles();

            SimpleUtility.appendList(roleSet, methodRoles);
          }
        }

        objectRoles = AuthorizationHelper.getService(client).getRoleLocator()
                        .getRoles(CommonHelper.getUuidList(roleSet), PrefetchAdvice.MINIMAL);

        ThreadCache.freeCachedEntryHashSet(roleSet);
        return(objectRoles);
      }

      return(objectRoles);
  }

  /**
   * The result runs parallel to getMethodList. An entry is null where neither this object nor its
   * type permission has a Right for that method. The result is null when the list is empty.
   */
  protected Right[] computeMethodRights()
  {
    Uuid[]             methodList   = getMethodList();
    Right[]            methodRights = null;

    if ((methodList != null) && (methodList.length > 0))
    {
      methodRights = new Right[methodList.length];

      for (int i=0; i<methodList.length; i++)
      {
        methodRights[i] = getMethodRight(methodList[i]);
      }

      return(methodRights);
    }

    return(methodRights);
  }

  /**
   * Returns the ObjectPermission associated with the TypeInformation of which
   * this object is an instance.
   * @return ObjectPermission Permissions associated with the ResourceType.
   * (may be null).
   * @exception CloneNotSupportedException thrown when cloning fails.
   */
  public ObjectPermission getTypePermission()
    throws CloneNotSupportedException
  {
    ObjectPermission result = null;

    // A clone is returned, so callers get their own instance identifier and accessor list. The
    // Right objects are still shared with the type permission.
    if (m_typePermission != null)
    {
      ObjectPermissionInfo clone = (ObjectPermissionInfo)
                  ((ObjectPermissionInfo) m_typePermission).clone();

      result = clone;
    }

    return(result);
  }

  public void setTypePermission(ObjectPermission typePermission)
  {
    m_typePermission   = typePermission;
  }

  /**
   * Returns the list of methods that are protected by this ObjectPermission
   * @return Uuid[] All the methods that have explit permissions on
   * this object.
   */
  public Uuid[] getMethodList()
  {
    // This is an unsynchronized fast path; the synchronized helper repeats the null check before
    // building the list.
    if (m_methodList == null)
    {
      getInternalMethodList();
    }
    return(m_methodList);
  }

  /**
   * Returns the list of methods that are protected by this ObjectPermission
   * @return Uuid[] Internal copy of all the methods that have explit
   * permissions on this object.
   */
  protected synchronized Uuid[] getInternalMethodList()
  {
    // Own rights take priority. Without them, the type permission's list is used, and failing that
    // an empty list. The result is cached in a transient field, so it is rebuilt after
    // deserialization. setMethodRights and setTypePermission do not clear it.
    if (m_methodList == null)
    {
      Uuid[]            methodList;

      if ((m_methodRights == null) || (m_methodRights.length == 0))
      {
        if (m_typePermission != null)
        {
          methodList = ((ObjectPermissionInfo)m_typePermission).getMethodList();
        }
        else
        {
          methodList = Uuid.EMPTYLIST;
        }
      }
      else
      {
        // Keeps the array order and any duplicate method ids, unlike m_methodMap.
        methodList   = new Uuid[m_methodRights.length];

        for (int i=0; i<methodList.length; i++)
        {
          methodList[i] = m_methodRights[i].getMethodId();
        }
      }

      m_methodList = methodList;
    }

    return(m_methodList);
  }

  /**
   * Returns the Subject that is the current owner of this object.
   * @return Uuid The identifier of the owner of this object.
   */
  public Uuid getOwnerId()
  {
    return(m_ownerId);
  }

  /**
   * Sets the identifier of the base role granted to the owner
   * on this object.
   * @param ownerRoleId Base role identifier of the owner of this object.
   */
  public void setOwnerRoleId(Uuid ownerRoleId)
  {
    m_ownerRoleId = ownerRoleId;
  }

  /**
   * Returns the base role identifier granted to the current owner
   * on this object.
   * @return Uuid The identifier of the owner role of this object.
   */
  public Uuid getOwnerRoleId()
  {
    return(m_ownerRoleId);
  }

  /**
   * Sets the owner Subject identifier if none is set yet.
   *
   */
  public void setInitOwnerId(Uuid ownerId)
  {
    // The first non-null owner sticks; later calls are ignored.
    if (m_ownerId == null)
    {
      m_ownerId = ownerId;
    }
  }

  /**
   * Returns the prefetch advice of this permission.
   * @return PrefetchAdvice Advice that tells the middleware how much data
   * of this object should be retained.
   */
  public PrefetchAdvice getAdvice()
  {
    return(m_advice);
  }

  /**
   * Checks the advice status to see if a full permission object needs to
   * be used by the calling methods.
   * @return boolean true if the method should only check
   * true/false access and then call associated method on the object.
   */
  public boolean hasAccessCheckOnly()
  {
    // Any advice other than MINIMAL, including null, returns false.
    boolean result = PrefetchAdvice.MINIMAL.equals(m_advice);

    return result;
  }  

  /**
   * Sets the advice status to see if a full permission object needs to
   * be used by the calling methods.
   */
  protected void setAdvice()
  {
    // MINIMAL only when there is exactly one Right and it is for M_ACCESS. Anything else,
    // including no rights at all, means FULL.
    if ((m_methodRights != null) &&
        (m_methodRights.length == 1) && 
        IdentityConst.M_ACCESS.equals(m_methodRights[0].getMethodId()))
    {
      m_advice = PrefetchAdvice.MINIMAL;
    }
    else
    {
      m_advice = PrefetchAdvice.FULL;
    }
  }

  /**
   * Returns the internal instance identifier for this object
   * @return InstanceIdentifier Unique identifier of an object instance.
   */
  public InstanceIdentifier getInstanceIdentifier()
  {
    return (m_instance);
  }

  public Uuid getIdentifier()
  {
    return(m_instance.getResourceInstance());
  }

  public Uuid getResourceType()
  {
    return(m_instance.getResourceTypeId());
  }

  public Right[] getMethodRights()
  {
    return(m_methodRights);
  }

  /**
   * With duplicate method ids, the last Right wins in the map. A null or empty array leaves the
   * map null, so every lookup falls through to the type permission.
   */
  protected void setMethodRights(Right[] methodRights)
  {
    m_methodRights = methodRights;
    if (m_methodRights != null && m_methodRights.length > 0)
    {
      m_methodMap = new HashMap();

      for (int i=0; i<m_methodRights.length; i++)
      {
        m_methodMap.put(m_methodRights[i].getMethodId(), m_methodRights[i]);
      }
    }
    else
    {
      m_methodMap = null;
    }
  }

  /**
   * Looks up this object's own Right first, then the type permission's, which may chain further. A
   * null methodId yields null.
   */
  protected Right getMethodRight(Uuid methodId)
  {
    Right  right = null;

    if (methodId != null)
    {
      if (m_methodMap != null)
      {
        right = (Right)m_methodMap.get(methodId);
      }

      if (right == null && m_typePermission != null)
      {
        right = ((ObjectPermissionInfo)m_typePermission).getMethodRight(methodId);
      }
    }

    return (right);
  }

  /**
   * Returns a boolean indicating whether or not permission exists on this
   * object for the method identifier passed in.
   * @param methodId Identifier of the method to check permission on.
   * @return boolean True if the Subject has permission, false otherwise.
   */
  public boolean checkPermission(Client client, Uuid methodId)
    throws BaseException
  {
    // A null method is denied before the client is touched.
    if (methodId == null)
    {
      return(false);
    }

    return(checkPermission(client.getUserOpInfo(), methodId));
  }

  /**
   * Returns a boolean indicating whether or not permission exists on this
   * object for the method identifier passed in.
   */
  private boolean checkPermission(UserOpInfo info,
                                  Uuid       methodId)
  {
    // Admins bypass the per-object role set entirely, NO_ACCESS included.
    if (isUserAdmin(info))
    {
      return(true);
    }

    CachedEntryHashSet userSystemRoles = getUserSystemRoles(info);
    boolean access = checkPermission(info, methodId, userSystemRoles);

    ThreadCache.freeCachedEntryHashSet(userSystemRoles);

    return(access);
  }

  /**
   * Access is granted when any role allowed on the method's Right is in roleSet. It is denied when
   * the method has no Right, the Right allows no roles, or roleSet is empty.
   */
  private boolean checkPermission(UserOpInfo         info,
                                  Uuid               methodId,
                                  CachedEntryHashSet roleSet)
  {
    boolean    granted  = false;
    Right      mMethodRights  = null;

    if (roleSet != null && roleSet.size() > 0)
    {
      /* Get all the built in Rights for the object */
      mMethodRights = getMethodRight(methodId);

      if (mMethodRights != null)
      {
        Uuid[]  allowedRoles = mMethodRights.getAllowRoles();

        if (DebugLog.OBJECT_PERMISSION.isDebugEnabled())
        {
          DebugLog.OBJECT_PERMISSION.debug("Object Id           : " + ReflectiveUuidCache.getSafeVariableName(m_instance.getResourceInstance()));
          DebugLog.OBJECT_PERMISSION.debug("Method Allow Roles  : " + ReflectiveUuidCache.printUuidNameList(allowedRoles));
          DebugLog.OBJECT_PERMISSION.debug("User's Access Roles : " + ReflectiveUuidCache.printUuidNameList(roleSet));
        }

        if ((allowedRoles != null) && (allowedRoles.length > 0))
        {
          for (int i=0; i<allowedRoles.length; i++)
          {
            if (roleSet.contains(allowedRoles[i]))
            {
              /* We found a match, so access granted */
              granted = true;
              break;
            }
          } // End for each allowed roles
        } // End if allowed roles are valid
      } // End if mRights is valid
    } // End if roleArray is valid

    return(granted);
  }

  /**
   * Builds the role ids the subject holds on this object. It never returns null. The set comes
   * from the ThreadCache pool, so the caller owns it and must hand it back with
   * ThreadCache.freeCachedEntryHashSet.
   */
  protected CachedEntryHashSet getUserSystemRoles(UserOpInfo info)
  {
    ArrayList         accessorMatches = null;
    CachedEntryHashSet userSystemRoles = null;
    AccessorType      foundType = null;

    /* Check the User and Group permissions */
    if ((m_accessorList != null) && (m_accessorList.length > 0))
    {
      // Scans from the last accessor back to the first, so the array order decides the outcome. A
      // subject match is only taken while no group or role match has been taken. Once a subject
      // match is taken, the scan stops at the next group or role entry.
      for (int i = m_accessorList.length-1; i>=0; i--)
      {
        AccessorInfo accessor = (AccessorInfo) m_accessorList[i];
        AccessorType type     = accessor.getAccessorType();

        if (AccessorType.SUBJECT.equals(type))
        {
          if ((foundType != null) && !AccessorType.SUBJECT.equals(foundType))
          {
            continue;
          }

          if (!accessor.accessorId.equals(info.subjectId))
          {
            continue;
          }

          foundType = AccessorType.SUBJECT;
          
          if (accessorMatches == null)
          {
            accessorMatches = ThreadCache.getArrayList(32);
          }
          accessorMatches.add(accessor);
        }
        else if ((foundType != null) && AccessorType.SUBJECT.equals(foundType))
        {
          break;
        }
        else if (AccessorType.GROUP.equals(type))
        {
          // Fast Lookup on GroupId
          if (!info.m_groupSet.contains(accessor.accessorId))
          {
            continue;
          }

          // Group and role matches accumulate together; foundType only records the latest of them.
          foundType = AccessorType.GROUP;

          if (accessorMatches == null)
          {
            accessorMatches = ThreadCache.getArrayList(32);
          }
          accessorMatches.add(accessor);
        }
        else if (AccessorType.ROLE.equals(type))
        {
          // Fast Lookup on RoleId
          if (!info.m_roleSet.contains(accessor.accessorId))
          {
            continue;
          }

          foundType = AccessorType.ROLE;

          if (accessorMatches == null)
          {
            accessorMatches = ThreadCache.getArrayList(32);
          }
          accessorMatches.add(accessor);
        }
      }

      if (foundType != null)
      {
        /* For each List find allowable roles */
        int count = (accessorMatches == null) ? 0 : accessorMatches.size();

        if (count > 0)
        {
          /* Get the CachedEntryHashSet */
          userSystemRoles = ThreadCache.getCachedEntryHashSet(count * 3);

          /* Iterate through the matched accessors and collect the roles */
          for (int i=0; i < count; i++)
          {
            AccessorInfo next = (AccessorInfo)accessorMatches.get(i);
            ArrayList    roleList =  next.roleList;

            if ((roleList != null) && (roleList.size() > 0))
            {
              int roleCount = roleList.size();
              for (int j=0; j < roleCount; j++)
              {
                userSystemRoles.add((Uuid) roleList.get(j));
              } // End roles for a given accessor
            } // End of valid roleList for a given accessor
          } // End for all accessors

          // NO_ACCESS on any matched accessor wipes every role gathered here. Because foundType
          // stays set, neither the type permission nor the subject's global roles are used as a
          // fallback. The owner and self roles below are still added afterwards.
          if (userSystemRoles.contains(RoleDef.NO_ACCESS))
          {
            userSystemRoles.clear();
            if (DebugLog.OBJECT_PERMISSION.isDebugEnabled())
            {
              DebugLog.OBJECT_PERMISSION.debug("NO ACCESS Role Association on " + ReflectiveUuidCache.getSafeVariableName(getIdentifier()) + " - Clear all access");
            }
          }
          else if (!AccessorType.SUBJECT.equals(foundType))
          {
            userSystemRoles.addAll(info.m_roleSet);
          }

          ThreadCache.freeArrayList(accessorMatches);
        } // End if any accesors were found
      } // End if any were found
    } // End if there are accessor permissions at all

    // When no accessor matched, the type permission's result is inherited. If that is empty too,
    // all of the subject's global roles are granted. The pooled set returned by the recursive call
    // becomes this call's set to return.
    if (foundType == null)
    {
      if (m_typePermission != null)
      {
        userSystemRoles = ((ObjectPermissionInfo)m_typePermission).getUserSystemRoles(info);
      }

      if ((userSystemRoles == null) || (userSystemRoles.size() == 0))
      {
        if (userSystemRoles == null)
        {
          userSystemRoles = ThreadCache.getCachedEntryHashSet(32);
        }

        /* No rights at all on object, so use all roles.  Or use typePermission if found */
        userSystemRoles.addAll(info.m_roleSet);
      }
    }

    // The owner gets m_ownerRoleId on top of whatever was found, even when NO_ACCESS cleared the
    // set.
    if (info.isOwner(m_ownerId))
    {
      if (userSystemRoles == null)
      {
        userSystemRoles = ThreadCache.getCachedEntryHashSet(32);
      }

      userSystemRoles.add(m_ownerRoleId);
    }

    // When the subject is the object itself, it gets m_selfRoleId.
    if (info.isOwner(m_instance.getResourceInstance()))
    {
      if (userSystemRoles == null)
      {
        userSystemRoles = ThreadCache.getCachedEntryHashSet(32);
      }

      userSystemRoles.add(m_selfRoleId);
    }

    if (userSystemRoles == null)
    {
      userSystemRoles = ThreadCache.getCachedEntryHashSet(32);
    }

    return (userSystemRoles);
  }

  /**
   * Check all the methods with the permission on the object and returns true
   * if the client context's Subject has permission to perform all the methods.
   * @param methods List of method identifiers that need to be checked.
   * @return boolean If the Subject has permission to all methods on the object
   * return TRUE, otherwise return FALSE.
   * @exception SessionException Invalid Client session context.
   */
  public boolean checkPermission(Client            client,
                                 Uuid[] methods)
    throws BaseException, SessionException
  {
    // Null or empty methods pass. Otherwise every entry must be granted. Comparing lengths works
    // because getAccessibleMethods keeps one entry per granted input, duplicates included.
    boolean granted = true; // by default, no method means pass

    if (methods != null && methods.length != 0)
    {
      Uuid[] grantedMethods = getAccessibleMethods(client, methods);

      if (methods.length != grantedMethods.length)
      {
        granted = false;
      }
    }

    return(granted);
  }

  /**
   * Returns the set of method identifiers that an identity
   * can execute on this object
   *
   * @return Uuid[]
   */
  public Uuid[] getAccessibleMethods(Client client)
    throws BaseException, SessionException
  {
    return(getAccessibleMethods(client, getMethodList()));
  }

  /**
   * For an admin, or when every method is granted, this returns the caller's own array. When
   * nothing is granted it returns the shared Uuid.EMPTYLIST. Callers should therefore not modify
   * the result. A partial grant gives a new array in input order.
   */
  public Uuid[] getAccessibleMethods(Client client, Uuid[] methods)
    throws BaseException, SessionException
  {
    Uuid[] grantedMethods = Uuid.EMPTYLIST;

    if (methods != null && methods.length > 0)
    {
      UserOpInfo  info       = client.getUserOpInfo();

      if (isUserAdmin(info))
      {
        return(methods);
      }

      // One role set serves every method, so the accessor scan runs once per call.
      CachedEntryHashSet userSystemRoles = getUserSystemRoles(info);

      ArrayList buffer = null;

      for (int i=0; i< methods.length; i++)
      {
        if (checkPermission(info, methods[i], userSystemRoles))
        {
          if (buffer == null)
          {
            buffer = ThreadCache.getArrayList(methods.length);
          }
          buffer.add(methods[i]);
        }
      }

      ThreadCache.freeCachedEntryHashSet(userSystemRoles);
      if (buffer != null)
      {
        if (buffer.size() != methods.length)
        {
          grantedMethods = CommonHelper.getUuidList(buffer);
        }
        else
        {
          grantedMethods = methods;
        }

        ThreadCache.freeArrayList(buffer);
      }
    }

    return(grantedMethods);
  }

  /**
   * Returns the list of Accessors that have permissions to the object
   * @return Accessor[] List of Accessors permissions to access the object's
   * methods
   */
  public Accessor[] getAccessorList()
  {
    // Returns a copy. If cloning fails, the empty list is returned instead of an exception.
    try
    {
      return (AccessorInfo.clone(m_accessorList));
    }
    catch (Exception e)
    {
    }

    return(AccessorInfo.EMPTY_LIST);
  }

  /**
   * Sets the list of Accessors that have permissions on the object.
   * @param accessorList List of Users and Groups who have permissions
   * on the object's methods.
   */
  public void setAccessorList(Client client, Accessor[] accessorList)
    throws BaseException, UnauthorizedException
  {
    try
    {
      // The stored list is a clone, so later changes to the caller's array do not reach this
      // permission.
      m_accessorList = AccessorInfo.clone(accessorList);
      AccessorInfo.sortSubjectFirst(m_accessorList);
    }
    catch (CloneNotSupportedException e)
    {
      // A clone failure surfaces as a BaseException.
      throw (new BaseException ("UnsupportedInterface", e));
    }
  }

  /**
   * @see setAccessorList(Client, Accessor[])
   */
  public void setAccessorList(Client client, List accessorList)
    throws BaseException, UnauthorizedException
  {
    Accessor[] array = null;

    // A null or empty list is passed on as a null array.
    if ((accessorList != null) && (accessorList.size() > 0))
    {
      array = new Accessor[accessorList.size()];
      accessorList.toArray(array);
    }

    setAccessorList(client, array);
  }

  /**
   * Update the Permissions specified in the ObjectPermision to the service.
   * @exception BaseException thrown when the client context is invalid or the
   * object reference is invalid.
   */
  public void update(Client client)
    throws BaseException, UnauthorizedException
  {
    // Sends this whole permission, not just the changes, to the AuthorizationService.
    AuthorizationService securityService = (AuthorizationService) client.acquireService(AuthorizationService.type);

    securityService.changePermissions(this);
  }

  /**
   * Deletes an object's permissions.
   * @exception BaseException If the specified client context is invalid
   *            or the object does not exist.
   */
  public void delete(Client client)
    throws BaseException, UnauthorizedException
  {
    // Deletion clears the accessors and pushes the change. The owner, rights and type permission
    // stay as they are.
    setAccessorList(client, (Accessor[])null);
    update(client);
  }

  /**
   * Factory method
   * @param accessor the value of the subject context
   */
  public Accessor createAccessor (BusinessObject accessor)
    throws UnauthorizedException, BaseException
  {
    AccessorInfo accessorInfo = new AccessorInfo(accessor);
    return(accessorInfo);
  }

  /**
   * Factory method
   * @param accessorType the value of the subject context
   */
  public Accessor createAccessor (Uuid accessorId, AccessorType accessorType)
  {
    AccessorInfo accessorInfo = new AccessorInfo(accessorId, accessorType);
    return(accessorInfo);
  }

  /**
   * Sets the list of Accessors that have permissions on the object.
   * A null or empty list leaves the current list unchanged.
   * @param accessorList List of Users and Groups who have permissions
   * on the object's methods.
   */
  public void setInitAccessorList(ArrayList accessorList)
  {
    // Stores the array without copying it. Every element must be an AccessorInfo, or toArray
    // throws ArrayStoreException.
    if ((accessorList != null) && (accessorList.size() > 0))
    {
      AccessorInfo[] accessorArray =
        (AccessorInfo[]) accessorList.toArray(AccessorInfo.EMPTY_LIST);

      m_accessorList = accessorArray;
    }
  }
}
