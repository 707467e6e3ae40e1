/*
 * Dispatches incoming CORBA requests for the logging service by operation name through one static
 * map from names to reflected helper methods. The static initializer fills that map once, at class
 * load, from four init_hash methods. _invoke looks up the requested name and calls the matching
 * static helper with the request stream, the response handler and this servant. Each helper reads
 * its arguments with a Helper class, calls the operation on the servant, and returns a null reply
 * stream.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/** Skeleton for the IODLService CORBA interface. Operations are
 *  dispatched through a name to static helper method table.
 */

public abstract class IODLServicePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IODLServiceOperations, IBusinessServiceOperations
{

    /**
     * Keyed by operation name and shared by every instance of the servant class.
     */
    private static HashMap _IODLService_hashtable;

    static {
	try {
	    _IODLService_hashtable = new HashMap();
	    IIdentityPOA._IIdentity_init_hash( _IODLService_hashtable );
	    // The order of these calls matters, because HashMap.put replaces an entry under an
	    // existing name, so a later init_hash wins on a clash.
	    _IODLService_init_hash( _IODLService_hashtable );
	    IResourcePOA._IResource_init_hash( _IODLService_hashtable );
	    IBusinessServicePOA._IBusinessService_init_hash( _IODLService_hashtable );
	} catch (Exception e ) {
	    // If one init call throws, the calls after it are skipped and the map stays only partly
	    // filled.
	    e.printStackTrace();
	}
    }
  

    public IODLService _this() {
  return IODLServiceHelper.narrow(_this_object());
    }

    public IODLService _this(org.omg.CORBA.ORB orb) {
  return IODLServiceHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream _is, ResponseHandler rh)
    {
  Method _method = (Method) _IODLService_hashtable.get(method);
  // An operation name that was never registered becomes a CORBA BAD_OPERATION.
  if (_method == null)
      throw new org.omg.CORBA.BAD_OPERATION();
    OutputStream _os = null;
  // The argument order must match the parameter list built in _IODLService_init_hash. The helpers
  // are static, so the receiver given to invoke has no effect.
  Object[] _args = new Object[] { _is, rh, this };
  try {
                _os = (OutputStream) _method.invoke( this, _args );
   } catch (InvocationTargetException _ex) {
       // Runtime exceptions, which include CORBA system exceptions, pass through unchanged.
       if (_ex.getTargetException() instanceof RuntimeException)
         throw (RuntimeException)_ex.getTargetException();

       // Any other failure becomes a RuntimeException whose message is the full stack trace text.
       StringWriter sw = new StringWriter();
       PrintWriter s = new PrintWriter(sw);
       _ex.getTargetException().printStackTrace(s);
       throw new RuntimeException(sw.toString());
    } catch (IllegalAccessException _ex ) {
  throw new org.omg.CORBA.BAD_OPERATION();
    }
  return _os;
    }

    // helper methods
    public static OutputStream _log_static(InputStream _is, ResponseHandler rh, IODLServiceOperations _target) {
  // The response handler is unused, and a null stream is returned as the reply.
  OutputStream _os = null;
  IODLLogRecord logRecord;
  logRecord = IODLLogRecordHelper.read (_is);
  _target.log(logRecord);
  return _os;
    }

    public static OutputStream _logList_static(InputStream _is, ResponseHandler rh, IODLServiceOperations _target) {
  OutputStream _os = null;
  IODLLogRecord logRecords[];
  // The whole array is read before the target sees any record.
  logRecords = IODLLogRecordListHelper.read (_is);
  _target.logList(logRecords);
  return _os;
    }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
    // Lists the most-derived interface first, followed by the three inherited ones.
    return new String[] { "IDL:com/prilenor/one/services/mgmt/logging/idl/IODLService:1.0", 
        "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
        "IDL:com/prilenor/one/services/idl/IResource:1.0", 
        "IDL:com/prilenor/one/services/idl/IBusinessService:1.0" };
    }

    public static void _IODLService_init_hash( java.util.HashMap _hash ) {
  // Every registered helper has this signature, so _invoke can call any of them the same way.
  Class[] _paramList = { InputStream.class, ResponseHandler.class, IODLServiceOperations.class };
  try { 
      // IODLService operations
      _hash.put("log", IODLServicePOA.class.getDeclaredMethod( "_log_static",_paramList ) );
  } catch( NoSuchMethodException e ) {
      // The BAD_OPERATION thrown here is caught by the static initializer.
      throw new org.omg.CORBA.BAD_OPERATION();
  }
  try { 
      // IODLService operations
      _hash.put("logList", IODLServicePOA.class.getDeclaredMethod( "_logList_static",_paramList ) );
  } catch( NoSuchMethodException e ) {
      throw new org.omg.CORBA.BAD_OPERATION();
  }
    }
}
