/*
 * Client-side proxy for a role factory that also serves the role-locator queries: five lookups
 * plus role creation. Each method runs the same loop. Remotely it writes the request context and
 * then its own arguments into a request stream, invokes it and reads the reply through the
 * matching helper. Locally it hands the call straight to the servant, which the ORB supplies as
 * the IRoleFactoryOperations type held in _opsClass. Remarshal requests and refused local dispatch
 * both restart the loop. Only IBaseException is passed on as a checked failure.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.portable.InputStream;

/**
 * Implementing IRoleLocator as well lets this proxy stand wherever a locator is expected.
 * _interfaces lists both repository ids to match.
 */
public class _IRoleFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.authorization.idl.IRoleFactory, com.prilenor.one.services.authorization.idl.IRoleLocator {


  
  /**
   * ids and advice are passed by position. On the remote path the reply array is built from the
   * stream, while on the local path it is whatever the servant returns.
   */
  public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleById(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String[] ids, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          // Writes to $out must stay in the order context, id list, advice. The stream carries no
          // parameter names, so a reordering would be read as the wrong types by the server.
          $out = _request("getRoleById", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out,ids);
          com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out,advice);
          $in = _invoke($out);
          // The helper rebuilds the whole array from the reply, so its length is whatever length
          // the server encoded, including zero.
          com.prilenor.one.services.authorization.idl.IRoleHolder $result[] = com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.read($in);
          return $result;
        } catch (org.omg.CORBA.portable.RemarshalException $ex) {
          // The request is rebuilt from scratch on the next pass, which is why every write sits
          // inside the try.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          String $_id = $ex.getId();
          // The id comparison decides between decoding the declared exception and wrapping the id
          // in the unchecked UNKNOWN. UNKNOWN does not appear in the throws clause, so callers are
          // not forced to handle it.
          if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
     throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
        } finally {
          // The reply stream is handed back on every exit from the remote attempt. When _invoke
          // threw, $in is still null.
          _releaseReply($in);
        }
      } else {
        // The operation name given here is checked by the ORB against _opsClass before a local
        // servant is offered.
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("getRoleById", _opsClass );
        // A null ServantObject sends control back to the top, where _is_local is asked again.
        if ($so == null)
          continue;
        // The cast relies on the ORB supplying an instance of _opsClass, which is the factory
        // Operations interface, not the locator one.
        com.prilenor.one.services.authorization.idl.IRoleFactoryOperations $self = (com.prilenor.one.services.authorization.idl.IRoleFactoryOperations) $so.servant;
        try {
          return $self.getRoleById(requestContext,ids,advice);
        } finally {
          // Ends the local dispatch begun by _servant_preinvoke. It runs even if the servant
          // throws.
          _servant_postinvoke($so);
        }
      }
    }
  }


    
  /**
   * Same flow as getRoleById, but the roles are selected by a list of federated names rather than
   * ids.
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
          // The names go through the list helper as one sequence, between the context and the
          // advice, matching the server's read order.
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
        com.prilenor.one.services.authorization.idl.IRoleFactoryOperations $self = (com.prilenor.one.services.authorization.idl.IRoleFactoryOperations) $so.servant;
        try {
          return $self.getRoleByName(requestContext,fnameList,advice);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }


    
  /**
   * Returns a single results object rather than an array. The criteria and advice are written
   * after the context in declaration order.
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
          // Only a reply stream that _invoke returned normally reaches this read. Exceptions
          // coming back from the server take the catch branches instead.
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
        com.prilenor.one.services.authorization.idl.IRoleFactoryOperations $self = (com.prilenor.one.services.authorization.idl.IRoleFactoryOperations) $so.servant;
        try {
          return $self.searchRoles(requestContext,searchCriteria,advice);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }


    
  /**
   * The two boolean flags travel as positional CDR booleans after the id list.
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
          // directOnly must be written before enabledOnly. Swapping these two lines would swap
          // their meanings on the server without any error.
          $out.write_boolean(directOnly);
          $out.write_boolean(enabledOnly);
          $in = _invoke($out);
          // The reply is read with the same id-list helper used to write roleIds, so both
          // directions carry plain id strings.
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
        com.prilenor.one.services.authorization.idl.IRoleFactoryOperations $self = (com.prilenor.one.services.authorization.idl.IRoleFactoryOperations) $so.servant;
        try {
          return $self.getContainedRoleIds(requestContext,roleIds,directOnly,enabledOnly);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }




  
  /**
   * Takes a single id, written with the single-value helper rather than the list helper used by
   * the lookups above.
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
          // The servant's answer comes back as one IRoleUsers value read by its own helper.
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
        com.prilenor.one.services.authorization.idl.IRoleFactoryOperations $self = (com.prilenor.one.services.authorization.idl.IRoleFactoryOperations) $so.servant;
        try {
          return $self.getRoleUsers(requestContext,id);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }
  
  
  /**
   * The only creating operation here, and the only one this proxy has beyond the locator set. The
   * servant's reply is read back as a single id string.
   */
  public java.lang.String createRole(com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.services.authorization.idl.IRoleHolder roleHolder) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
        InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out = null;
        try {
          $out = _request("createRole", true);
          com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out,requestContext);
          // The full role holder is written after the context. The server reads it in that order.
          com.prilenor.one.services.authorization.idl.IRoleHolderHelper.write($out,roleHolder);
          $in = _invoke($out);
          // The new role's id arrives through the id helper, so the caller receives it as a plain
          // String.
          java.lang.String $result = com.prilenor.one.services.authorization.idl.IUuidHelper.read($in);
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
        org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("createRole", _opsClass );
        if ($so == null)
          continue;
        com.prilenor.one.services.authorization.idl.IRoleFactoryOperations $self = (com.prilenor.one.services.authorization.idl.IRoleFactoryOperations) $so.servant;
        try {
          // Locally the caller's roleHolder object itself is handed to the servant, so changes the
          // servant makes to it stay visible to the caller.
          return $self.createRole(requestContext,roleHolder);
        } finally {
          _servant_postinvoke($so);
        }
      }
    }
  }  
  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0", 
    "IDL:com/prilenor/one/services/authorization/idl/IRoleFactory:1.0"};

  /**
   * Returns both repository ids, locator first, so the ORB's type checks accept this proxy for
   * either interface.
   */
  public String[] _ids() { return _interfaces; }



	/**
	 * opsClassCache is declared below and still holds null while this runs, so the name lookup
	 * always happens once here and its result fills both fields.
	 */
	final public static java.lang.Class _opsClass = com.prilenor.one.services.authorization.idl._IRoleFactoryStub.opsClassCache == null
			? (com.prilenor.one.services.authorization.idl._IRoleFactoryStub.opsClassCache = classForName("com.prilenor.one.services.authorization.idl.IRoleFactoryOperations"))//NOI18N
			: com.prilenor.one.services.authorization.idl._IRoleFactoryStub.opsClassCache;
	static 	java.lang.Class opsClassCache;
	static	java.lang.Class classForName(java.lang.String name) {
		try {
			// Class.forName uses this class's own loader to find the Operations interface.
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			// Turning the checked exception into an Error lets it escape the static initialiser,
			// which stops the stub class from initialising.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

  
} // class _IRoleFactoryStub
