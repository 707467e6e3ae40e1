/*
 * Server-side skeleton for IBusinessServiceEx. _invoke looks up the request's operation name in a
 * static table of reflected static methods and calls the one it finds with the input stream, reply
 * handler and this servant, returning its reply stream. The table is filled once at class
 * initialisation by seven registration methods. These cover the business service, resource,
 * identity, and event sink, client and source administration, matching the seven IDs in
 * _all_interfaces.
 */
package com.prilenor.one.services.idl;

public abstract class IBusinessServiceExPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.idl.IBusinessServiceExOperations, com.prilenor.one.services.idl.IBusinessServiceOperations, com.prilenor.one.component.event.admin.idl.IEventClientAdminOperations
{
  /**
   * Operation name to Method, written only during class initialisation and read by every request.
   */
  private static java.util.HashMap _IBusinessServiceEx_hashtable;
  static
  {
    try
    {
      _IBusinessServiceEx_hashtable = new java.util.HashMap( );
      // HashMap.put replaces an existing key, so where two interfaces register the same operation
      // name, the later registration in this order wins. A failing step only prints its stack
      // trace, and the table keeps the entries added so far.
      com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash( _IBusinessServiceEx_hashtable );
      com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash( _IBusinessServiceEx_hashtable );
      com.prilenor.one.services.idl.IBusinessServiceExPOA._IBusinessServiceEx_init_hash( _IBusinessServiceEx_hashtable );
      com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash( _IBusinessServiceEx_hashtable );
      com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA._IEventSinkAdmin_init_hash( _IBusinessServiceEx_hashtable );
      com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA._IEventClientAdmin_init_hash( _IBusinessServiceEx_hashtable );
      com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA._IEventSourceAdmin_init_hash( _IBusinessServiceEx_hashtable );
    } // try
    catch ( java.lang.Exception ex )
    {
      ex.printStackTrace();
    } // catch
  }

  public IBusinessServiceEx _this()
  {
    return IBusinessServiceExHelper.narrow( _this_object() );
  } // _this()

  public IBusinessServiceEx _this( org.omg.CORBA.ORB orb )
  {
    return IBusinessServiceExHelper.narrow( _this_object( orb ) );
  } // _this()

  public org.omg.CORBA.portable.OutputStream _invoke( String operationName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler )
  {
    Object args[] = new Object[3];
    args[0] = _input;
    args[1] = handler;
    args[2] = this;
    // An operation name absent from the table raises BAD_OPERATION.
    java.lang.reflect.Method method = (java.lang.reflect.Method)_IBusinessServiceEx_hashtable.get( operationName );
    if ( method == null )
      throw new org.omg.CORBA.BAD_OPERATION();
    org.omg.CORBA.portable.OutputStream _output = null;
    try
    {
      // Each registered method is static, so the receiver is ignored and the servant arrives as
      // the third argument.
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
   * Class caches filled on first use by _IBusinessServiceEx_init_hash.
   */
  static java.lang.Class inputStreamClass;
  static java.lang.Class responseHandlerClass;
  static java.lang.Class serviceExOperationsClass;

  
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
	  // Seven IDs, the most derived first. A servant's default _is_a checks requested IDs against
	  // this list, so every interface a client may narrow to must appear here.
	  String interfaces[] = new String[7];
	  interfaces[0]="IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0";
	  interfaces[1]="IDL:com/prilenor/one/services/idl/IBusinessService:1.0";
	  interfaces[2]="IDL:com/prilenor/one/services/idl/IResource:1.0";
	  interfaces[3]="IDL:com/prilenor/one/common/idl/IIdentity:1.0";
	  interfaces[4]="IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0";
	  interfaces[5]="IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0";
	  interfaces[6]="IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0";
	  return interfaces;
  }

  public static void _IBusinessServiceEx_init_hash(java.util.HashMap HashMap)
  {
    // Only prepares and caches the parameter classes. Since IBusinessServiceExOperations declares
    // no operations of its own, nothing is added to the table.
    java.lang.Class[] parameterTypes = new java.lang.Class[3];
    parameterTypes[0] = inputStreamClass == null ? inputStreamClass = loadClass( "org.omg.CORBA.portable.InputStream") : inputStreamClass;
    parameterTypes[1] = responseHandlerClass == null ? responseHandlerClass = loadClass( "org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass;
    parameterTypes[2] = serviceExOperationsClass == null ? serviceExOperationsClass = loadClass( "com.prilenor.one.services.idl.IBusinessServiceExOperations") : serviceExOperationsClass;

  } // _IBusinessServiceEx_init_hash

  static java.lang.Class loadClass( String name )
  {
    try
    {
      return java.lang.Class.forName( name );
	} // try
    catch ( java.lang.ClassNotFoundException ex )
    {
      // Turns a missing class into NoClassDefFoundError, an Error that the static initializer's
      // catch of Exception lets through.
      throw new java.lang.NoClassDefFoundError( ex.getMessage() );
	} // catch
  } // loadClass

} // abstract class IBusinessServiceExPOA
