/*
 * Client-side proxy for the role-locator interface. It offers five read operations: lookup by ids
 * or names, search, contained-role ids and role users. Each one either sends a CORBA request and
 * reads back its reply, or, when the ORB reports the servant is in the same process, calls it
 * through IRoleLocatorOperations. One loop per method retries after a remarshal request or a
 * refused local dispatch. Only IBaseException is passed back as a checked exception, and every
 * other user exception becomes UNKNOWN.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.portable.InputStream;

/**
 * Unlike the factory proxy, this type claims only the locator interface, so it offers no
 * createRole.
 */
public class _IRoleLocatorStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.authorization.idl.IRoleLocator {


  
  /**
   * The arguments and reply follow the same stream order as the server's getRoleById: context,
   * ids, advice in, and an array of holders out.
   */
  public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleById(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String[] ids, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          // The operation name must match the server's name exactly, since it is the only routing
          // key the request carries.
          $out = _request("getRoleById", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out,ids);
          com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out,advice);
          $in = _invoke($out);
          // The helper builds the result array from the reply. An empty sequence yields a
          // zero-length array.
          com.prilenor.one.services.authorization.idl.IRoleHolder $result[] = com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.read($in);
          return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
          // The remote attempt is repeated from a new request stream. The finally block has
          // already released any reply.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          String $_id = $ex.getId();
          // For example, a server failure with the IBaseException id is rethrown as that type,
          // while an id of IDL:Foo:1.0 becomes UNKNOWN with message "Unexpected User
          // Exception;IDL:Foo:1.0".
          if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
     throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
        } finally {
          // Hands the reply stream back to the ORB whether the call returned, retried or threw.
          _releaseReply($in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getRoleById", _opsClass );
        // When the ORB will not dispatch locally, the loop starts again and may take the remote
        // path.
        if ($so == null)
          continue;
        // Here the ORB must supply a locator Operations instance, because _opsClass names that
        // interface.
        com.prilenor.one.services.authorization.idl.IRoleLocatorOperations $self = (com.prilenor.one.services.authorization.idl.IRoleLocatorOperations) $so.servant;
        try {
          // No marshalling happens on this path, so the servant works on the caller's own argument
          // objects.
          return $self.getRoleById(requestContext,ids,advice);
        } finally {
          // Closes the local dispatch opened by _servant_preinvoke, including when the servant
          // throws.
          _servant_postinvoke($so);
        }
      }
    }
  }


    
  /**
   * Selects roles by federated name. The wire format differs from getRoleById only in the middle
   * argument.
   */
  public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleByName(com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.common.idl.IFederatedName[] fnameList, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          $out = _request("getRoleByName", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          // The name list is written as one sequence between the context and the advice.
          com.prilenor.one.services.authorization.idl.IFederatedNameListHelper.write($out,fnameList);
          com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out,advice);
          $in = _invoke($out);
          com.prilenor.one.services.authorization.idl.IRoleHolder $result[] = com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.read($in);
          return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          String $_id = $ex.getId();
          if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
     throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
        } finally {
          _releaseReply($in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getRoleByName", _opsClass );
        if ($so == null)
          continue;
        com.prilenor.one.services.authorization.idl.IRoleLocatorOperations $self = (com.prilenor.one.services.authorization.idl.IRoleLocatorOperations) $so.servant;
        try {
          return $self.getRoleByName(requestContext,fnameList,advice);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }


    
  /**
   * The search criteria object and the advice travel after the context. One results object comes
   * back.
   */
  public com.prilenor.one.services.authorization.idl.IRoleSearchResults searchRoles(com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.services.authorization.idl.IRoleSearchCriteria searchCriteria, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          $out = _request("searchRoles", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          com.prilenor.one.services.authorization.idl.IRoleSearchCriteriaHelper.write($out,searchCriteria);
          com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out,advice);
          $in = _invoke($out);
          // Read only after _invoke has returned normally.
          com.prilenor.one.services.authorization.idl.IRoleSearchResults $result = com.prilenor.one.services.authorization.idl.IRoleSearchResultsHelper.read($in);
          return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          String $_id = $ex.getId();
          if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
     throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
        } finally {
          _releaseReply($in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("searchRoles", _opsClass );
        if ($so == null)
          continue;
        com.prilenor.one.services.authorization.idl.IRoleLocatorOperations $self = (com.prilenor.one.services.authorization.idl.IRoleLocatorOperations) $so.servant;
        try {
          return $self.searchRoles(requestContext,searchCriteria,advice);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }


    
  /**
   * The reply is a plain list of id strings read with the same helper that wrote roleIds.
   */
  public java.lang.String[] getContainedRoleIds(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String[] roleIds, boolean directOnly, boolean enabledOnly) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          $out = _request("getContainedRoleIds", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out,roleIds);
          // The order directOnly then enabledOnly must match the server's reads. CDR booleans are
          // positional, so swapping them would pass silently.
          $out.write_boolean(directOnly);
          $out.write_boolean(enabledOnly);
          $in = _invoke($out);
          java.lang.String $result[] = com.prilenor.one.services.authorization.idl.IUuidListHelper.read($in);
          return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          String $_id = $ex.getId();
          if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
     throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
        } finally {
          _releaseReply($in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getContainedRoleIds", _opsClass );
        if ($so == null)
          continue;
        com.prilenor.one.services.authorization.idl.IRoleLocatorOperations $self = (com.prilenor.one.services.authorization.idl.IRoleLocatorOperations) $so.servant;
        try {
          return $self.getContainedRoleIds(requestContext,roleIds,directOnly,enabledOnly);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }




  
  /**
   * Looks up the users of a single role. The id is written with the single-value helper.
   */
  public com.prilenor.one.services.authorization.idl.IRoleUsers getRoleUsers(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String id) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          $out = _request("getRoleUsers", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          com.prilenor.one.services.authorization.idl.IUuidHelper.write($out,id);
          $in = _invoke($out);
          // The reply is decoded into one IRoleUsers value.
          com.prilenor.one.services.authorization.idl.IRoleUsers $result = com.prilenor.one.services.authorization.idl.IRoleUsersHelper.read($in);
          return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          String $_id = $ex.getId();
          if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
     throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
        } finally {
          _releaseReply($in);
        }
      } else {
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getRoleUsers", _opsClass );
        if ($so == null)
          continue;
        com.prilenor.one.services.authorization.idl.IRoleLocatorOperations $self = (com.prilenor.one.services.authorization.idl.IRoleLocatorOperations) $so.servant;
        try {
          return $self.getRoleUsers(requestContext,id);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }


  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0"};

  /**
   * Reports only the locator repository id, so the ORB will not accept this proxy as a factory.
   */
  public String[] _ids() { return _interfaces; }




	/**
	 * opsClassCache is still null when this initialiser runs, so the locator Operations class is
	 * loaded by name once and cached in both fields.
	 */
	final public static java.lang.Class _opsClass = com.prilenor.one.services.authorization.idl._IRoleLocatorStub.opsClassCache == null
			? (com.prilenor.one.services.authorization.idl._IRoleLocatorStub.opsClassCache = classForName("com.prilenor.one.services.authorization.idl.IRoleLocatorOperations"))//NOI18N
			: com.prilenor.one.services.authorization.idl._IRoleLocatorStub.opsClassCache;
	static 	java.lang.Class opsClassCache;
	static	java.lang.Class classForName(java.lang.String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			// Rethrowing as an Error makes a missing Operations class abort initialisation of this
			// stub class.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

  
} // class _IRoleLocatorStub
