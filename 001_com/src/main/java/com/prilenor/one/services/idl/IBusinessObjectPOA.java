/*
 * Server-side skeleton for IBusinessObject. _invoke looks up a request's operation name in a
 * static table of reflected static methods. The method it finds receives the input stream, reply
 * handler and servant, and returns the reply stream. The table is filled once at class
 * initialisation by the IResource, IBusinessObject and IIdentity registration methods, and
 * _all_interfaces lists the same three IDs.
 */
package com.prilenor.one.services.idl;

public abstract class IBusinessObjectPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.idl.IBusinessObjectOperations, com.prilenor.one.services.idl.IResourceOperations
{
  /**
   * Maps operation name to Method; written only in the static initializer and then read by every
   * request on any instance.
   */
  private static java.util.HashMap _IBusinessObject_hashtable;
  static
  {
    try
    {
      _IBusinessObject_hashtable = new java.util.HashMap( );
      // Order matters: HashMap.put replaces an existing key, so if two interfaces register the
      // same operation name, the later call wins. If a step throws, only its stack trace is
      // printed, and the table keeps the entries added before it.
      com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash( _IBusinessObject_hashtable );
      com.prilenor.one.services.idl.IBusinessObjectPOA._IBusinessObject_init_hash( _IBusinessObject_hashtable );
      com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash( _IBusinessObject_hashtable );
    } // try
    catch ( java.lang.Exception ex )
    {
      ex.printStackTrace();
    } // catch
  }

  public IBusinessObject _this()
  {
    return IBusinessObjectHelper.narrow( _this_object() );
  } // _this()

  public IBusinessObject _this( org.omg.CORBA.ORB orb )
  {
    return IBusinessObjectHelper.narrow( _this_object( orb ) );
  } // _this()

  public org.omg.CORBA.portable.OutputStream _invoke( String operationName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler )
  {
    // These three arguments match the parameter list every registered static method is looked up
    // with.
    Object args[] = new Object[3];
    args[0] = _input;
    args[1] = handler;
    args[2] = this;
    java.lang.reflect.Method method = (java.lang.reflect.Method)_IBusinessObject_hashtable.get( operationName );
    if ( method == null )
      throw new org.omg.CORBA.BAD_OPERATION();
    org.omg.CORBA.portable.OutputStream _output = null;
    try
    {
      // The Method is static, so the receiver given to invoke is ignored and the servant arrives
      // as args[2].
      _output = (org.omg.CORBA.portable.OutputStream)method.invoke( this, args );
    } // try
    catch ( java.lang.reflect.InvocationTargetException ex )
    {
      // Rethrows the operation's own exception in place of the reflection wrapper.
      throw (java.lang.RuntimeException)ex.getTargetException();
    } // catch
    catch ( IllegalAccessException ex )
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    } // catch
    return _output;
  }

  /**
   * Class objects filled on first use by _IBusinessObject_init_hash and reused after that.
   */
  static java.lang.Class inputStreamClass;
  static java.lang.Class responseHandlerClass;
  static java.lang.Class operationsClass;
  static java.lang.Class businessObjectPoaClass;

  public static org.omg.CORBA.portable.OutputStream _getInfo_static( org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, IBusinessObjectOperations _target )
  {
    IBusinessObjectInfo _result = null;

    // getInfo takes no arguments, so nothing is read from _input.
    _result = _target.getInfo();

    org.omg.CORBA.portable.OutputStream _output = _handler.createReply();

    // Requires a non-null result, since the helper reads its field.
    IBusinessObjectInfoHelper.write( _output, _result );
    return _output;
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
	  String interfaces[] = new String[3];
	  interfaces[0] = "IDL:com/prilenor/one/services/idl/IBusinessObject:1.0";
	  interfaces[1] = "IDL:com/prilenor/one/services/idl/IResource:1.0";
	  interfaces[2] = "IDL:com/prilenor/one/common/idl/IIdentity:1.0";
	  return interfaces;
  }

  public static void _IBusinessObject_init_hash(java.util.HashMap HashMap)
  {
    java.lang.Class[] parameterTypes = new java.lang.Class[3];
    parameterTypes[0] = inputStreamClass == null ? inputStreamClass = loadClass( "org.omg.CORBA.portable.InputStream") : inputStreamClass;
    parameterTypes[1] = responseHandlerClass == null ? responseHandlerClass = loadClass( "org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass;
    parameterTypes[2] = operationsClass == null ? operationsClass = loadClass( "com.prilenor.one.services.idl.IBusinessObjectOperations") : operationsClass;

    java.lang.reflect.Method method;
    try
    {
      // getDeclaredMethod needs the exact parameter types, so a change to _getInfo_static's
      // signature becomes BAD_OPERATION here, during class initialisation.
      method = (businessObjectPoaClass == null ? businessObjectPoaClass = loadClass( "com.prilenor.one.services.idl.IBusinessObjectPOA") : businessObjectPoaClass)
    		  .getDeclaredMethod("_getInfo_static", parameterTypes);
    }
    catch ( java.lang.NoSuchMethodException ex )
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    HashMap.put("getInfo", method);
  } // _IBusinessObject_init_hash

  static java.lang.Class loadClass( String name )
  {
    try
    {
      return java.lang.Class.forName( name );
	} // try
    catch ( java.lang.ClassNotFoundException ex )
    {
      // A missing class surfaces as NoClassDefFoundError, an Error that the static initializer's
      // catch of Exception does not catch.
      throw new java.lang.NoClassDefFoundError( ex.getMessage() );
	} // catch
  } // loadClass

} // abstract class IBusinessObjectPOA
