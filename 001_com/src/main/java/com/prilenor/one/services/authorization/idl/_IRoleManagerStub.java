/*
 * Client proxy for role manager operations. Each public method either sends its arguments to the
 * remote object and returns the decoded reply, or, when the object is in the same process, calls
 * the servant directly through IRoleManagerOperations. Every method runs the same retry loop,
 * where a remarshal request or a local servant that cannot be obtained restarts the call from the
 * top. A user exception carrying the IBaseException repository id is decoded and rethrown as
 * IBaseException, and any other id becomes CORBA UNKNOWN. The static _interfaces and _opsClass
 * fields are shared by all methods: they hold the repository ids returned by _ids and the type the
 * local servant must have.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _IRoleManagerStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.authorization.idl.IRoleManager, com.prilenor.one.services.authorization.idl.IRoleFactory {




  /**
   * Fetches role holders for a list of role UUIDs. The remote and local branches pass the same
   * three arguments, so both paths must change together when the signature changes.
   */
  public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleById(com.prilenor.one.common.idl.IRequestContext context, String[] roleIds, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException {
    // The loop ends only by return or throw. Each continue below starts a fresh attempt that
    // checks locality again and builds a new request.
    while (true) {
    // _is_local is asked on every pass, so an object that stops being colocated between attempts
    // moves to the remote branch on the next pass.
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        // The true flag asks for a reply. The operation name must match the one the server
        // dispatches on, and it must be the same string passed to _servant_preinvoke below.
        OutputStream $out = this._request("getRoleById", true);
        // Arguments are written in the order the server reads them: context, UUID list, then
        // prefetch advice. Reordering these lines corrupts the request without any local error.
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out, roleIds);
        com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out, advice);
        // $in is assigned only if _invoke returns normally, so when it throws, the finally block
        // sees null.
        $in = _invoke($out);
        // The reply body is decoded with the holder-list helper. Reading must finish here, before
        // the finally block releases the reply.
        com.prilenor.one.services.authorization.idl.IRoleHolder $result[] = com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.read($in);
        return $result;
      }
      catch (org.omg.CORBA.portable.RemarshalException $ex) {
        // A RemarshalException means the request has to be sent again. The loop rebuilds it from
        // scratch instead of reusing $out.
        continue;
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex) {
        // The repository id selects the mapping. When it equals IBaseExceptionHelper.id(), the
        // exception is decoded from the reply stream and thrown to the caller. Otherwise the call
        // fails with UNKNOWN and the message "Unexpected User Exception;" followed by the id.
        String $id = $ex.getId();
        if ($id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
          throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
        else
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+ $id);
      }
      finally {
        // This runs after return, continue and throw alike, so the reply stream is handed back on
        // every exit from the remote branch.
        this._releaseReply($in);
      }
    }
    else {
      // Asks for the local servant and checks it against _opsClass. A null result means the
      // servant cannot be used in-process for this call.
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRoleById", _opsClass);
      // Restarting on null sends control back through _is_local, which may now choose the remote
      // branch.
      if (_so == null)
        continue;
      // The cast relies on preinvoke having checked the servant against _opsClass.
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        // Exceptions from the servant, including IBaseException, reach the caller directly, with
        // no marshaling or id check.
        return _self.getRoleById(context, roleIds, advice);
      }
      finally {
        // Paired with the preinvoke above on every exit, including when the servant throws.
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Same flow as getRoleById, but the roles are looked up by federated names instead of UUIDs.
   */
  public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleByName(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IFederatedName[] roleNames, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("getRoleByName", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        // The name array goes out with the federated-name list helper in the middle position,
        // matching the order used for UUIDs in getRoleById.
        com.prilenor.one.services.authorization.idl.IFederatedNameListHelper.write($out, roleNames);
        com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out, advice);
        $in = _invoke($out);
        com.prilenor.one.services.authorization.idl.IRoleHolder $result[] = com.prilenor.one.services.authorization.idl.IRoleHolderListHelper.read($in);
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRoleByName", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        return _self.getRoleByName(context, roleNames, advice);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Sends search criteria and returns a single results object rather than an array.
   */
  public com.prilenor.one.services.authorization.idl.IRoleSearchResults searchRoles(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.authorization.idl.IRoleSearchCriteria criteria, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("searchRoles", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IRoleSearchCriteriaHelper.write($out, criteria);
        com.prilenor.one.services.authorization.idl.IPrefetchAdviceHelper.write($out, advice);
        $in = _invoke($out);
        // The result is decoded with the search-results helper. A mismatch with the server's reply
        // type would surface here as a stream error.
        com.prilenor.one.services.authorization.idl.IRoleSearchResults $result = com.prilenor.one.services.authorization.idl.IRoleSearchResultsHelper.read($in);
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("searchRoles", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        return _self.searchRoles(context, criteria, advice);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Asks for the role UUIDs contained in the given roles and returns them as a UUID list.
   */
  public String[] getContainedRoleIds(com.prilenor.one.common.idl.IRequestContext context, String[] roleIds, boolean recurse, boolean userOnly) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("getContainedRoleIds", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out, roleIds);
        // The two flags follow the UUID list, recurse first and then userOnly. Swapping the lines
        // gives each value to the other parameter with no error at either end.
        $out.write_boolean(recurse);
        $out.write_boolean(userOnly);
        $in = _invoke($out);
        // The reply is decoded with the same UUID-list helper used for the roleIds argument.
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getContainedRoleIds", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        return _self.getContainedRoleIds(context, roleIds, recurse, userOnly);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }


  /**
   * Takes a single role UUID, written with the single-UUID helper rather than the list helper used
   * elsewhere.
   */
  public com.prilenor.one.services.authorization.idl.IRoleUsers getRoleUsers(com.prilenor.one.common.idl.IRequestContext context, String roleId) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("getRoleUsers", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IUuidHelper.write($out, roleId);
        $in = _invoke($out);
        // Returns one IRoleUsers value for the role, decoded with its own helper.
        com.prilenor.one.services.authorization.idl.IRoleUsers $result = com.prilenor.one.services.authorization.idl.IRoleUsersHelper.read($in);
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRoleUsers", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        return _self.getRoleUsers(context, roleId);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Sends the role holder and returns the UUID string the server sends back.
   */
  public String createRole(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.authorization.idl.IRoleHolder role) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("createRole", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IRoleHolderHelper.write($out, role);
        $in = _invoke($out);
        // The result is decoded as a single UUID, so a caller gets the new role's id as a String.
        String $result = com.prilenor.one.services.authorization.idl.IUuidHelper.read($in);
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createRole", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        return _self.createRole(context, role);
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * A void operation: a successful reply carries no body, but _invoke still runs to completion, so
   * server failures arrive as ApplicationException.
   */
  public void deleteRole(com.prilenor.one.common.idl.IRequestContext context, String roleId) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("deleteRole", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IUuidHelper.write($out, roleId);
        $in = _invoke($out);
        // Returning here still runs the finally block, which releases the empty reply.
        return;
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteRole", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        // Locally, the servant's own exceptions pass through unchanged, and the finally block
        // still runs postinvoke before the return takes effect.
        _self.deleteRole(context, roleId);
        return;
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Bulk form of deleteRole that takes a UUID list in place of one UUID.
   */
  public void deleteRoles(com.prilenor.one.common.idl.IRequestContext context, String[] uuids) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("deleteRoles", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out, uuids);
        $in = _invoke($out);
        return;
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteRoles", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        _self.deleteRoles(context, uuids);
        return;
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Same argument shape as createRole, but there is no result to decode.
   */
  public void updateRole(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.authorization.idl.IRoleHolder role) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("updateRole", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        com.prilenor.one.services.authorization.idl.IRoleHolderHelper.write($out, role);
        $in = _invoke($out);
        return;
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateRole", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        _self.updateRole(context, role);
        return;
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }

  /**
   * Activates or deactivates the listed roles according to the flag.
   */
  public void changeActivation(com.prilenor.one.common.idl.IRequestContext context, boolean activate, String[] uuids) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
    if (!this._is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = this._request("changeActivation", true);
        com.prilenor.one.services.authorization.idl.IRequestContextHelper.write($out, context);
        // The activate flag is written before the UUID list. This is the reverse of
        // getContainedRoleIds, where the flags follow the list, so each operation's order must be
        // kept separately.
        $out.write_boolean(activate);
        com.prilenor.one.services.authorization.idl.IUuidListHelper.write($out, uuids);
        $in = _invoke($out);
        return;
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
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("changeActivation", _opsClass);
      if (_so == null)
        continue;
      com.prilenor.one.services.authorization.idl.IRoleManagerOperations _self = (com.prilenor.one.services.authorization.idl.IRoleManagerOperations) _so.servant;
      try {
        _self.changeActivation(context, activate, uuids);
        return;
      }
      finally {
        _servant_postinvoke(_so);
      }
    }
    }
  }


  /**
   * Repository ids returned by _ids, in the order listed here.
   */
  public static final String[] _interfaces =
  {
    "IDL:com/prilenor/one/services/authorization/idl/IRoleManager:1.0",
    "IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0",
    "IDL:com/prilenor/one/services/authorization/idl/IRoleFactory:1.0"
  };

  /**
   * Returns the static array itself, so every stub instance and caller sees the same array object.
   */
  public String[] _ids() { return _interfaces; }

  /**
   * Resolved by name during class initialization. The iRoleManagerOperationsClass field is filled
   * on first use and reused after that.
   */
  public final static java.lang.Class _opsClass = (_IRoleManagerStub.iRoleManagerOperationsClass == null ? _IRoleManagerStub.iRoleManagerOperationsClass = com.prilenor.one.services.authorization.idl._IRoleManagerStub.class$("com.prilenor.one.services.authorization.idl.IRoleManagerOperations") : _IRoleManagerStub.iRoleManagerOperationsClass);
/**
 * Cache consulted by the _opsClass initializer. It starts null, so the lookup by name runs once.
 */
static java.lang.Class iRoleManagerOperationsClass;

  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing operations class makes
   * the stub's class initialization fail instead of leaving _opsClass null.
   */
  static java.lang.Class class$(java.lang.String className) {
    try {
      return Class.forName(className);
    }
    catch( java.lang.ClassNotFoundException e ) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
