/*
 * Server-side skeleton. _invoke looks up the operation name of an incoming request in a shared
 * static map of reflective Method objects, and the chosen static handler unmarshals the arguments
 * from the request stream and calls the servant's implementation. The map is filled once when the
 * class loads, from this class and from the POA classes of the inherited interfaces, so inherited
 * operations dispatch the same way. Subclasses supply the operations, and _this returns a typed
 * reference to the servant.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;


/* A log4jservice provides the ability to log log4j messages and transmit them as needed */
public abstract class ILog4jServicePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations,
 com.prilenor.one.services.idl.IBusinessServiceOperations
{

  /**
   * Maps each operation name to a static Method taking (InputStream, ResponseHandler, operations
   * object); a later registration under the same name replaces the earlier one.
   */
  private static java.util.HashMap _ILog4jService_hashtable = new java.util.HashMap();
  static
  {
    // Each _init_hash call adds one interface's operations; any exception is printed and the class
    // still loads, with whatever entries were added before the failure.
    try{
      com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_ILog4jService_hashtable);
      com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServicePOA._ILog4jService_init_hash(_ILog4jService_hashtable);
      com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_ILog4jService_hashtable);
      com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_ILog4jService_hashtable);
    } catch (Exception e ) {
      e.printStackTrace();
    }
  }

  public ILog4jService _this() 
  {
    // Gets the object reference for this servant from the base class, then narrows it to the
    // ILog4jService type.
    return ILog4jServiceHelper.narrow(super._this_object());
  }

  public ILog4jService _this(org.omg.CORBA.ORB orb) 
  {
    return ILog4jServiceHelper.narrow(super._this_object(orb));
  }


  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in,
                                                     org.omg.CORBA.portable.ResponseHandler handler)
  {
    // The array matches the handler signature: request stream, response handler, then this servant
    // as the operations object.
    Object args[] = new Object[3];
    args[0] = _in;
    args[1] = handler;
    args[2] = this;

    java.lang.reflect.Method m = (java.lang.reflect.Method)_ILog4jService_hashtable.get(method);
    // Names missing from the map are rejected with BAD_OPERATION before any argument is read.
    if ( m == null ) {
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
        Object retobj = m.invoke(this,args);
        return (org.omg.CORBA.portable.OutputStream)retobj;
    } catch(java.lang.reflect.InvocationTargetException e) {
       // Rethrows the exception raised inside the handler instead of the reflection wrapper that
       // carries it.
       throw (RuntimeException)e.getTargetException();
    } catch(java.lang.IllegalAccessException e) {
       throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  public static org.omg.CORBA.portable.OutputStream
  	_log_static( org.omg.CORBA.portable.InputStream _in,
                    org.omg.CORBA.portable.ResponseHandler handler,
                    com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations _impl )
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // The argument is read from the request before the call; log has no result, so the handler
    // returns null and writes no reply body.
    com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent event = ILoggingEventHelper.read(_in);
    _impl.log(event);
    return out;
  }
  public static org.omg.CORBA.portable.OutputStream
  	_logList_static( org.omg.CORBA.portable.InputStream _in,
                    org.omg.CORBA.portable.ResponseHandler handler,
                    com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations _impl )
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Reads the whole string sequence through IStringListHelper, then hands the array to logList
    // in a single call.
    String events[] = IStringListHelper.read(_in);
    _impl.logList(events);
    return out;
  }


  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Lists the most derived repository id first, followed by each inherited interface.
    return new String[] {
      "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0",
      "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
      "IDL:com/prilenor/one/services/idl/IResource:1.0",
      "IDL:com/prilenor/one/common/idl/IIdentity:1.0"
    };
  }

  public static void _ILog4jService_init_hash( java.util.HashMap hash )
  {
    // Every handler shares this parameter list, so getDeclaredMethod finds each one by name with
    // the same array.
    Class params[] = new Class[] { org.omg.CORBA.portable.InputStream.class, org.omg.CORBA.portable.ResponseHandler.class,
                                   com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations.class };
    try {
	  // The key must equal the operation name that clients send, here "log".
	  hash.put("log", com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServicePOA.class.getDeclaredMethod("_log_static",params));
	} catch ( java.lang.NoSuchMethodException e ) {
       throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
	  hash.put("logList", com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServicePOA.class.getDeclaredMethod("_logList_static",params));
	} catch ( java.lang.NoSuchMethodException e ) {
       throw new org.omg.CORBA.BAD_OPERATION();
    }
  }
} // class ILog4jServicePOA
