/*
 * Client-side proxy for a remote ITRCPService object, built on the CORBA portable stub API, that
 * also serves the IBusinessService interface. Each public method picks one of two paths. When the
 * reference is not local, it marshals a request, invokes it, unmarshals the reply and releases the
 * reply stream. When the reference is local, it borrows the servant through _servant_preinvoke,
 * calls the matching ITRCPServiceOperations method directly and hands the servant back through
 * _servant_postinvoke. _opsClass, which is filled once through opsClassCache and loadClass, tells
 * the ORB which operations interface the local servant must implement; _ids reports the repository
 * IDs the reference supports.
 */
package com.prilenor.one.services.portal.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IUuidHelper;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IBusinessServiceInfoHelper;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IRequestContextHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.idl.IServiceStatusHelper;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * ObjectImpl holds the ORB delegate that carries out _request, _invoke, _is_local and the servant
 * calls used below, so the stub itself keeps no connection state.
 */
public class _ITRCPServiceStub
    extends ObjectImpl
    implements ITRCPService, IBusinessService
{
  /**
   * Evaluated once during class initialization: if opsClassCache is still null, the operations
   * interface is loaded by name and stored there, otherwise the cached Class is reused; a missing
   * class surfaces as the NoClassDefFoundError thrown by loadClass.
   */
  public static final Class _opsClass = (com.prilenor.one.services.portal.idl._ITRCPServiceStub.opsClassCache == null) ? (com.prilenor.one.services.portal.idl._ITRCPServiceStub.opsClassCache = loadClass("com.prilenor.one.services.portal.idl.ITRCPServiceOperations")) : com.prilenor.one.services.portal.idl._ITRCPServiceStub.opsClassCache;

  /**
   * Returns the 64-bit value produced by the target's ping, taking no arguments; the remote branch
   * maps any user exception to UNKNOWN because ping declares none.
   */
  public long ping()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    // The loop repeats only when a RemarshalException is caught; a successful reply returns from
    // inside it and other exceptions propagate, so a local reference skips it entirely.
    while (!_is_local()) {
      try {
        // The second argument true asks the ORB to wait for a reply so a result can be read back.
        org.omg.CORBA.portable.OutputStream output = _request(
          "ping", 
          true);
        // If the ORB throws RemarshalException here, the empty handler lets the loop build and
        // send a fresh request, for example after the ORB has moved to another target address.
        input = _invoke(output);
        // read_longlong consumes a CORBA long long, which maps to a Java long.
        long result = input.read_longlong();
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        // ApplicationException carries the repository ID of a user exception raised by the server;
        // its ID is appended to the UNKNOWN message so the caller can still see which exception
        // arrived.
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        // Runs on every exit from the try, including returns and thrown exceptions; input is still
        // null when _invoke failed before producing a reply.
        _releaseReply(input);
      }
    }

    // The operation name and _opsClass let the ORB check that the local servant implements
    // ITRCPServiceOperations before handing it out.
    so = _servant_preinvoke("ping", _opsClass);
    // A null ServantObject means no local servant was handed out, so the method calls itself
    // again; that call re-checks _is_local and may take the remote branch instead.
    if (so == null) {
      return ping();
    }
    // The cast is valid because _servant_preinvoke was given _opsClass as the expected type.
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      // The servant is called in the same process, so no marshalling happens and its exceptions
      // reach the caller unchanged.
      return opsobj.ping();
    } finally {
      // Paired with _servant_preinvoke in a finally block so the servant is returned to the ORB
      // even if the call throws.
      _servant_postinvoke(so);
    }
  }

  public String getUuid()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getUuid", 
          true);
        input = _invoke(output);
        // The UUID travels as an IDL-defined type whose helper reads it back as a Java String.
        String result = IUuidHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getUuid", _opsClass);
    if (so == null) {
      // Same retry as in ping: a null ServantObject leads to a fresh call through the
      // local-or-remote check.
      return getUuid();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getUuid();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public void setUuid(String newUuid)
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "setUuid", 
          true);
        // Arguments must be written after _request and before _invoke, in the order the server
        // reads them.
        IUuidHelper.write(output, newUuid);
        // The reply stream is kept only so the finally block can release it; setUuid returns
        // nothing to read.
        input = _invoke(output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("setUuid", _opsClass);
    if (so == null) {
      // The recursive call is followed by an explicit return so the void method does not fall
      // through to the servant cast with a null ServantObject.
      setUuid(newUuid);
      return;
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      opsobj.setUuid(newUuid);
      return;
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IFederatedName getFederatedName()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getFederatedName", 
          true);
        input = _invoke(output);
        // The helper unmarshals the whole IFederatedName value from the reply stream.
        IFederatedName result = IFederatedNameHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getFederatedName", _opsClass);
    if (so == null) {
      return getFederatedName();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getFederatedName();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public void setFederatedName(IFederatedName newFederatedName)
    throws IBaseException
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "setFederatedName", 
          true);
        // The new name is marshalled into the request body before the call is sent.
        IFederatedNameHelper.write(output, newFederatedName);
        input = _invoke(output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        // setFederatedName declares IBaseException, so a user exception whose ID matches that type
        // is rebuilt from the exception's stream and rethrown; any other ID still becomes UNKNOWN.
        if (id.equals(IBaseExceptionHelper.id())) {
          // IBaseExceptionHelper.read returns the unmarshalled exception, which the throw
          // statement raises to the caller as a checked IBaseException.
          throw IBaseExceptionHelper.read(applicationException.getInputStream());
        }
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("setFederatedName", _opsClass);
    if (so == null) {
      setFederatedName(newFederatedName);
      return;
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      opsobj.setFederatedName(newFederatedName);
      return;
    } finally {
      _servant_postinvoke(so);
    }
  }

  public String getDescription()
    throws IBaseException
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getDescription", 
          true);
        input = _invoke(output);
        // The description is read with the string helper from the common IDL package; the server
        // must write it with a matching encoding.
        String result = com.prilenor.one.common.idl.IStringHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        if (id.equals(IBaseExceptionHelper.id())) {
          throw IBaseExceptionHelper.read(applicationException.getInputStream());
        }
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getDescription", _opsClass);
    if (so == null) {
      return getDescription();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getDescription();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public void setDescription(String newDescription)
    throws IBaseException
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "setDescription", 
          true);
        // The new description is the only argument, marshalled with the same common string helper
        // that getDescription reads with.
        com.prilenor.one.common.idl.IStringHelper.write(output, newDescription);
        input = _invoke(output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        if (id.equals(IBaseExceptionHelper.id())) {
          throw IBaseExceptionHelper.read(applicationException.getInputStream());
        }
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("setDescription", _opsClass);
    if (so == null) {
      setDescription(newDescription);
      return;
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      opsobj.setDescription(newDescription);
      return;
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IMethod[] getMethods()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getMethods", 
          true);
        input = _invoke(output);
        // The list helper returns a Java array of IMethod, sized from the count carried in the
        // reply.
        IMethod[] result = IMethodListHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getMethods", _opsClass);
    if (so == null) {
      return getMethods();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getMethods();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IObjectPermission getObjectPermissions()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getObjectPermissions", 
          true);
        input = _invoke(output);
        // A single IObjectPermission value is unmarshalled from the reply; this operation declares
        // no user exceptions.
        IObjectPermission result = IObjectPermissionHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getObjectPermissions", _opsClass);
    if (so == null) {
      return getObjectPermissions();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getObjectPermissions();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IResourceType getResourceType()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getResourceType", 
          true);
        input = _invoke(output);
        // The resource type is decoded by its own helper, and any user exception is reported as
        // UNKNOWN.
        IResourceType result = IResourceTypeHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getResourceType", _opsClass);
    if (so == null) {
      return getResourceType();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getResourceType();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IFileReceiver getFileReceiver()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getFileReceiver", 
          true);
        input = _invoke(output);
        // The reply carries an object reference, which the helper turns into an IFileReceiver the
        // caller can invoke directly.
        IFileReceiver result = IFileReceiverHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getFileReceiver", _opsClass);
    if (so == null) {
      return getFileReceiver();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getFileReceiver();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IBusinessServiceInfo getInfo()
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getInfo", 
          true);
        input = _invoke(output);
        // Returns the business service description unmarshalled as an IBusinessServiceInfo value.
        IBusinessServiceInfo result = IBusinessServiceInfoHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getInfo", _opsClass);
    if (so == null) {
      return getInfo();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getInfo();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public String generateEncryptionKey(String encryptionPurpose, String sourceUuid)
    throws IBaseException
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "generateEncryptionKey", 
          true);
        // The purpose string is written first and the source UUID second; the server reads them in
        // that order, so swapping these lines would mismatch the arguments.
        com.prilenor.one.services.idl.IStringHelper.write(output, encryptionPurpose);
        com.prilenor.one.services.idl.IUuidHelper.write(output, sourceUuid);
        input = _invoke(output);
        // The generated key comes back as a string read with the services IDL string helper, the
        // same helper used for the purpose argument.
        String result = com.prilenor.one.services.idl.IStringHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        if (id.equals(IBaseExceptionHelper.id())) {
          throw IBaseExceptionHelper.read(applicationException.getInputStream());
        }
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("generateEncryptionKey", _opsClass);
    if (so == null) {
      return generateEncryptionKey(encryptionPurpose, sourceUuid);
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      // In the local case both arguments reach the servant unmarshalled, so no helper encoding
      // applies.
      return opsobj.generateEncryptionKey(encryptionPurpose, sourceUuid);
    } finally {
      _servant_postinvoke(so);
    }
  }

  public IServiceStatus getServiceStatus()
    throws IBaseException
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getServiceStatus", 
          true);
        input = _invoke(output);
        // The status is decoded by IServiceStatusHelper; IBaseException raised by the server is
        // mapped back just as in the setters above.
        IServiceStatus result = IServiceStatusHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        if (id.equals(IBaseExceptionHelper.id())) {
          // Only the IBaseException ID is recognised here; other user exception IDs fall through
          // to UNKNOWN.
          throw IBaseExceptionHelper.read(applicationException.getInputStream());
        }
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getServiceStatus", _opsClass);
    if (so == null) {
      return getServiceStatus();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getServiceStatus();
    } finally {
      _servant_postinvoke(so);
    }
  }

  public void releaseService(IRequestContext requestContext)
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        // false requests no reply, so the caller does not wait for the server to finish releasing
        // the service.
        org.omg.CORBA.portable.OutputStream output = _request(
          "releaseService", 
          false);
        IRequestContextHelper.write(output, requestContext);
        // With no reply expected, nothing is read from input; it is only passed to _releaseReply
        // in the finally block.
        input = _invoke(output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("releaseService", _opsClass);
    if (so == null) {
      releaseService(requestContext);
      return;
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      // Unlike the remote branch, the local call runs on the caller's thread and returns only
      // after the servant's releaseService completes.
      opsobj.releaseService(requestContext);
      return;
    } finally {
      _servant_postinvoke(so);
    }
  }

  public ITRCPInfo getTRCPInfo()
    throws IBaseException
  {
    org.omg.CORBA.portable.InputStream input = null;

    org.omg.CORBA.portable.ServantObject so = null;
    while (!_is_local()) {
      try {
        org.omg.CORBA.portable.OutputStream output = _request(
          "getTRCPInfo", 
          true);
        input = _invoke(output);
        // The portal-specific info structure is read with ITRCPInfoHelper from this package rather
        // than a shared services helper.
        ITRCPInfo result = ITRCPInfoHelper.read(input);
        return result;
      }
      catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
      }
      catch (org.omg.CORBA.portable.ApplicationException applicationException) {
        String id = applicationException.getId();
        if (id.equals(IBaseExceptionHelper.id())) {
          throw IBaseExceptionHelper.read(applicationException.getInputStream());
        }
        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + id);
      } finally {
        _releaseReply(input);
      }
    }

    so = _servant_preinvoke("getTRCPInfo", _opsClass);
    if (so == null) {
      return getTRCPInfo();
    }
    ITRCPServiceOperations opsobj = (ITRCPServiceOperations)so.servant;

    try
    {
      return opsobj.getTRCPInfo();
    } finally {
      _servant_postinvoke(so);
    }
  }

  /**
   * Four repository IDs: the TRCP service itself and the three interfaces it builds on, checked by
   * the ORB in _is_a type queries.
   */
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/portal/idl/ITRCPService:1.0" };

  /**
   * Returns the static array itself, so each caller gets the same shared instance.
   */
  public String[] _ids()
  {
    return _interfaces;
  }

  /**
   * Used only by the _opsClass initializer to resolve the operations interface through
   * Class.forName.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // A missing class is rethrown as an Error carrying only the original message, because a
      // static initializer cannot throw the checked ClassNotFoundException.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Package-visible cache that the _opsClass initializer reads and fills; it holds the loaded
   * operations interface after class initialization.
   */
  static Class opsClassCache;
}
