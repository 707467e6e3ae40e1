package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Client stub for the role player manager interface, used to manage the role
 * memberships of users.
 */
public class _IRolePlayerManagerStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.authorization.idl.IRolePlayerManager {








  /**
   * Gets the roles of the specified user.
   *
   * @param requestContext the request context of the current session.
   * @param userId UUID of the user.
   *
   * @return info on the user's named roles
   *
   * @exception IBaseException Thrown when the operation fails.
   */
  public com.prilenor.one.services.authorization.idl.INamedRoleInfo[] getUserRoles(com.prilenor.one.common.idl.IRequestContext requestContext, String userId) throws com.prilenor.one.common.idl.IBaseException
  {
    // Same retry loop as the role manager stub. A remarshal request or an unavailable local
    // servant sends control back to the locality check.
    while (true) {
    if (!this._is_local()) {
      // Null until a reply arrives, so the finally block can release it even if marshalling or the
      // invocation fails.
      InputStream $in = null;
      try {
        OutputStream $out = this._request("getUserRoles", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, requestContext);
        com.prilenor.one.services.authorization.idl.IUuidHelper.write($out, userId);
        $in = _invoke($out);
        com.prilenor.one.services.authorization.idl.INamedRoleInfo $result[] = com.prilenor.one.services.authorization.idl.INamedRoleInfoListHelper.read($in);
        return $result;
      }
      catch (org.omg.CORBA.portable.RemarshalException $ex) {
        continue;
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex) {
        String $id = $ex.getId();
        // Only IBaseException is mapped to a typed exception. Other user exception ids become
        // CORBA UNKNOWN carrying the id.
        if ($id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
          throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
        else
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+ $id);
      }
      finally {
        // Runs on every exit from the try, including the retry continue, so no reply stream is
        // left held between attempts.
        this._releaseReply($in);
      }
    }
    else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUserRoles", _opsClass);
      // No in-process servant is available for now. The next pass re-checks _is_local and may go
      // remote.
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations) _so.servant;
      try {
        return _self.getUserRoles(requestContext, userId);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }


  /**
   * Sets the role association of a user.
   *
   * @param requestContext the request context of the current session.
   *
   * @param userId UUID of the user to be updated.
   *
   * @param roleIds array of role UUIDs.
   *
   * @param resolution operation resolution.
   *
   * @return the boolean result of the operation
   *
   * @exception IBaseException Thrown when the operation fails.
   */
  public boolean setUserRoles(com.prilenor.one.common.idl.IRequestContext requestContext, String userId, String[] roleIds, short resolution) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("setUserRoles", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, requestContext);
        com.prilenor.one.services.authorization.idl.IUuidHelper.write($out, userId);
        com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out, roleIds);
        // The resolution code goes last as a CORBA short. Its meaning is decided by the server,
        // not by this stub.
        $out.write_short(resolution);
        $in = _invoke($out);
        // The reply body is a single CORBA boolean, read directly without a helper.
        boolean $result = $in.read_boolean();
        return $result;
      }
      catch (org.omg.CORBA.portable.RemarshalException $ex) {
        continue;
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex) {
        String $id = $ex.getId();
        if ($id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
          throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
        else
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+ $id);
      }
      finally {
        this._releaseReply($in);
      }
    }
    else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUserRoles", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations) _so.servant;
      try {
        return _self.setUserRoles(requestContext, userId, roleIds, resolution);
      }
      finally {
        // Pairs with the preinvoke above and runs even if the servant throws.
        _servant_postinvoke(_so);
      }
    }
    }
  }


  /**
   * Returns the role UUIDs of the specified users
   *
   * @param requestContext the request context of the current session.
   * @param userIds array of user UUIDs
   * @param enabledOnly flag indicating if only enabled roles should be returned.
   *
   * @return list of the UUIDs of the users' roles
   *
   * @exception IBaseException Thrown when the operation fails.
   */
  public String[] getUserRoleIds(IRequestContext requestContext, String[] userIds, boolean enabledOnly) throws IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("getUserRoleIds", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, requestContext);
        com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out, userIds);
        // enabledOnly follows the id list on the wire, matching the server's read order.
        $out.write_boolean(enabledOnly);
        $in = _invoke($out);
        String $result[] = com.prilenor.one.services.authorization.idl.IUuidListHelper.read($in);
        return $result;
      }
      catch (org.omg.CORBA.portable.RemarshalException $ex) {
        continue;
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex) {
        String $id = $ex.getId();
        if ($id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
          throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
        else
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+ $id);
      }
      finally {
        this._releaseReply($in);
      }
    }
    else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUserRoleIds", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations) _so.servant;
      try {
        return _self.getUserRoleIds(requestContext, userIds, enabledOnly);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Returns the static array declared at the end of the class. It is set during class
   * initialization, before any instance can call this.
   */
  public String[] _ids() { return _interfaces; }

  /**
   * Class lookup goes through class$, so a missing operations interface fails class initialization
   * with NoClassDefFoundError rather than a checked exception.
   */
  public final static java.lang.Class _opsClass = (_IRolePlayerManagerStub.iRolePlayerManagerOperationsClass == null ? _IRolePlayerManagerStub.iRolePlayerManagerOperationsClass = com.prilenor.one.services.authorization.idl._IRolePlayerManagerStub.class$("com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations") : _IRolePlayerManagerStub.iRolePlayerManagerOperationsClass);
static java.lang.Class iRolePlayerManagerOperationsClass;

  static java.lang.Class class$(java.lang.String className) {
    try {
      return Class.forName(className);
    }
    catch( java.lang.ClassNotFoundException e ) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
/**
 * Only IRolePlayerManager is listed, so is_a checks on this stub succeed for that id alone.
 */
public static final String[] _interfaces = { "IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0" };

}
