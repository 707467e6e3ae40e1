/*
 * Server-side CORBA skeleton for the harvester service. A static table maps each operation name to
 * a reflective static dispatcher. _invoke looks up the incoming name and calls the dispatcher with
 * the request stream, the reply handler and this servant, then returns the dispatcher's reply
 * stream. Each dispatcher reads its arguments in wire order, calls the subclass implementation,
 * and writes either a normal reply or an IBaseException reply. The table is filled once at class
 * load, merging this interface's three operations with those of the inherited interfaces.
 */
package com.brinera.changemgmt.harvester.service.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.prilenor.one.services.idl.IBusinessServiceExPOA;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

public abstract class IHarvesterServicePOA
extends Servant
implements InvokeHandler, IHarvesterServiceOperations, IBusinessServiceExOperations {

  /**
   * One table shared by every servant of this class, keyed by operation name; _invoke casts each
   * value to java.lang.reflect.Method.
   */
  private static java.util.HashMap _IHarvesterService_hashtable;
  
  static
  {
    // A later put replaces an earlier one under the same name, so this order decides which
    // dispatcher wins a clash. A failure is only printed and leaves the table partly filled;
    // operations missing from it then raise BAD_OPERATION in _invoke.
    try {
      _IHarvesterService_hashtable = new java.util.HashMap();
      IEventClientAdminPOA._IEventClientAdmin_init_hash(_IHarvesterService_hashtable);
      _IHarvesterService_init_hash(_IHarvesterService_hashtable);
      IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_IHarvesterService_hashtable);
      IIdentityPOA._IIdentity_init_hash(_IHarvesterService_hashtable);
      IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_IHarvesterService_hashtable);
      IResourcePOA._IResource_init_hash(_IHarvesterService_hashtable);
      IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_IHarvesterService_hashtable);
      IBusinessServicePOA._IBusinessService_init_hash(_IHarvesterService_hashtable);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public IHarvesterService _this() {
    return IHarvesterServiceHelper.narrow(_this_object());
  }
  
  public IHarvesterService _this(final org.omg.CORBA.ORB orb) {
    return IHarvesterServiceHelper.narrow(_this_object(orb));
  }
  
  public org.omg.CORBA.portable.OutputStream _invoke(final String method, final org.omg.CORBA.portable.InputStream in, final org.omg.CORBA.portable.ResponseHandler rh) {
    // The element order must match the parameter types registered in _IHarvesterService_init_hash.
    // The dispatchers are static, so the receiver passed to Method.invoke is ignored.
    final Object[] params = new Object[3];
    params[0] = in;
    params[1] = rh;
    params[2] = this;
    Object result = null;
    final Object methodObj = _IHarvesterService_hashtable.get(method);
    if (methodObj == null) {
      throw new org.omg.CORBA.BAD_OPERATION();
    } else {
      try {
        result = ((java.lang.reflect.Method)methodObj).invoke(this, params);
      } catch (java.lang.reflect.InvocationTargetException e) {
        // Unchecked exceptions from the dispatcher pass through unchanged. Checked ones are turned
        // into a RuntimeException whose message is the printed stack trace.
        if (e.getTargetException() instanceof RuntimeException) {
          throw (RuntimeException)e.getTargetException();
        } else {
          final java.io.StringWriter s = new java.io.StringWriter();
          final java.io.PrintWriter p = new java.io.PrintWriter(s);
          e.getTargetException().printStackTrace(p);
          throw new RuntimeException(s.toString());
        }
      } catch (final IllegalAccessException e) {
        throw new org.omg.CORBA.BAD_OPERATION();
      }
      return (org.omg.CORBA.portable.OutputStream)result;
    }
  }
  
  public static OutputStream _submitRequest_static( final InputStream in, final ResponseHandler rh, final IHarvesterServiceOperations target) {
    Object result = null;
    try {
      // Arguments are read in the order the client wrote them: context, requestor as a 64-bit
      // longlong, full name, command as a 32-bit long, then the action list. Swapping any read
      // would misalign every later one.
      final long res = target.submitRequest(
    	  IRequestContextHelper.read(in),in.read_longlong(),
    	  IStringHelper.read(in),in.read_long(),IRequestActionListHelper.read(in));
      result = rh.createReply();
      ((org.omg.CORBA.portable.OutputStream)result).write_longlong(res);
    } catch (IBaseException e) {
      // An IBaseException becomes an exception reply carrying the marshalled exception. Any other
      // exception propagates to _invoke.
      result = rh.createExceptionReply();
      IBaseExceptionHelper.write(((org.omg.CORBA.portable.OutputStream)result), e);
    }
    return (OutputStream)result;
  }

  public static OutputStream _isEnabled_static( final InputStream in, final ResponseHandler rh, final IHarvesterServiceOperations target) {
    Object result = null;
    try {
      // isEnabled takes no arguments, so nothing is read from the input stream.
      final boolean res = ((IHarvesterServiceOperations)target).isEnabled();
      result = rh.createReply();
      ((org.omg.CORBA.portable.OutputStream)result).write_boolean(res);
    } catch (IBaseException e) {
      result = rh.createExceptionReply();
      IBaseExceptionHelper.write(((org.omg.CORBA.portable.OutputStream)result), e);
    }
    return (OutputStream)result;
  }

  public static OutputStream _setEnabled_static( final InputStream in, final ResponseHandler rh, final IHarvesterServiceOperations target) {
    Object result = null;
    try {
      ((IHarvesterServiceOperations)target).setEnabled(
          IRequestContextHelper.read(in),in.read_boolean());
      // setEnabled is void, so the normal reply carries no body.
      result = rh.createReply();
    } catch (IBaseException e) {
      result = rh.createExceptionReply();
      IBaseExceptionHelper.write(((org.omg.CORBA.portable.OutputStream)result), e);
    }
    return (OutputStream)result;
  }

  // Register the interface repository ids.
  public String[] _all_interfaces ( final org.omg.PortableServer.POA poa, final byte[] objectId ) {
    // The first entry names the most derived interface and serves as the servant's primary
    // repository id. The rest list the inherited interfaces.
    final String[] ret = new String[8];
    ret[0] = "IDL:com/brinera/changemgmt/harvester/service/idl/IHarvesterService:1.0";
    ret[1] = "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0";
    ret[2] = "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0";
    ret[3] = "IDL:com/prilenor/one/common/idl/IIdentity:1.0";
    ret[4] = "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0";
    ret[5] = "IDL:com/prilenor/one/services/idl/IResource:1.0";
    ret[6] = "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0";
    ret[7] = "IDL:com/prilenor/one/services/idl/IBusinessService:1.0";
    return ret;
  }
  
  // Register the invoke reflection methods.
  public static void _IHarvesterService_init_hash( final java.util.HashMap hash ) {
    // getDeclaredMethod matches exactly these three parameter types. Changing a dispatcher's
    // signature therefore makes registration throw BAD_OPERATION, which the static initializer
    // catches and only prints.
    final Class[] paramList = new Class[3];
    paramList[0] = org.omg.CORBA.portable.InputStream.class;
    paramList[1] = org.omg.CORBA.portable.ResponseHandler.class;
    paramList[2] = IHarvesterServiceOperations.class;
    try { hash.put("submitRequest", IHarvesterServicePOA.class.getDeclaredMethod("_submitRequest_static", paramList)); }
    catch (NoSuchMethodException e) { throw new org.omg.CORBA.BAD_OPERATION(); }
    try { hash.put("isEnabled", IHarvesterServicePOA.class.getDeclaredMethod("_isEnabled_static", paramList)); }
    catch (NoSuchMethodException e) { throw new org.omg.CORBA.BAD_OPERATION(); }
    try { hash.put("setEnabled", IHarvesterServicePOA.class.getDeclaredMethod("_setEnabled_static", paramList)); }
    catch (NoSuchMethodException e) { throw new org.omg.CORBA.BAD_OPERATION(); }
  }
  
}
