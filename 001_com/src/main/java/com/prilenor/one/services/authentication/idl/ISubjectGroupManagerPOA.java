/*
 * Server-side skeleton for the subject group manager. The ORB hands each incoming request to
 * _invoke, which looks the operation name up in a static map of reflective Method objects. It then
 * calls the matching static handler with the request stream, the response handler and this
 * servant. Each handler unmarshals the arguments in wire order, calls the operation on the
 * servant, and writes either a normal reply or, for IBaseException, an exception reply. The map is
 * filled once at class initialization, first with this interface's nine operations and then with
 * the locator operations, so a subclass only implements the operation methods.
 */
package com.prilenor.one.services.authentication.idl;

import java.util.HashMap;

/**
* @ingroup ImpInterface
* @ingroup IIdlAuthentication
*/

public abstract class ISubjectGroupManagerPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations, com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorOperations
{
  /**
   * Turns the generic reference from _this_object into a typed ISubjectGroupManager through the
   * helper's narrow; the ORB-argument form below does the same using the given ORB.
   */
  public com.prilenor.one.services.authentication.idl.ISubjectGroupManager _this()
  {
    return com.prilenor.one.services.authentication.idl.ISubjectGroupManagerHelper.narrow(_this_object());
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupManager _this(org.omg.CORBA.ORB orb)
  {
    return com.prilenor.one.services.authentication.idl.ISubjectGroupManagerHelper.narrow(_this_object(orb));
  }
  /**
   * Dispatches one request. An unknown name yields BAD_OPERATION. The servant itself is passed as
   * the third argument, so the static handler calls back into this object's implementation of the
   * operation.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _s, org.omg.CORBA.portable.ResponseHandler _rh)
  {
    Object[] _args = new Object[] { _s, _rh, this };
    java.lang.reflect.Method _m = (java.lang.reflect.Method)_ISubjectGroupManager_hashtable.get (opName);
    if (_m == null) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    Object _r = null;
    try {
      // The handlers are static, so the target given to invoke is ignored and only the three
      // entries of _args reach the handler.
      _r = _m.invoke (this, _args);
    }
    catch (java.lang.reflect.InvocationTargetException ex) {
      // Unwraps the reflective wrapper so the handler's own exception reaches the ORB; each
      // handler shown here has already turned IBaseException into an exception reply.
      throw (RuntimeException)ex.getTargetException ();
    }
    catch (IllegalAccessException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    // The handler's OutputStream, whether a normal or an exception reply, is what the ORB sends
    // back.
    return (org.omg.CORBA.portable.OutputStream)_r;
  }

  public static org.omg.CORBA.portable.OutputStream _createGroup_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        // Arguments must be read in the order the client wrote them, group first and context last;
        // reading them out of order would misparse the stream.
        com.prilenor.one.services.authentication.idl.ISubjectGroup group = com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.read(in);
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
        com.prilenor.one.services.authentication.idl.ISubjectGroup _result  = _delegate.createGroup(group, context);
        // The reply is created only after the delegate returns, so when IBaseException is thrown
        // an exception reply is built instead and nothing is written for the result.
        out = rh.createReply ();
        com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.write(out, _result );
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        // Only IBaseException and its subclasses are caught here; any other exception leaves the
        // handler and is rethrown by _invoke.
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _updateGroup_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        com.prilenor.one.services.authentication.idl.ISubjectGroup group = com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.read(in);
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.updateGroup(group, context);
        // updateGroup returns nothing, so no values are written into the normal reply.
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _changeActivation_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        // The uuid comes through the IUuid helper as a plain String, followed by the activation
        // flag as a CORBA boolean and then the context.
        java.lang.String uuid = IUuidHelper.read(in);
        boolean active = in.read_boolean();
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.changeActivation(uuid, active, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _joinGroup_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        java.lang.String groupUuid = IUuidHelper.read(in);
        java.lang.String memberUuid = IUuidHelper.read(in);
        // The flag is read into checkAddMemberies and reaches joinGroup's checkAddMembers
        // parameter by position.
        boolean checkAddMemberies = in.read_boolean();
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.joinGroup(groupUuid, memberUuid, checkAddMemberies, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _joinGroups_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        // A sequence of group uuids arrives as a String array; an empty sequence is passed on as
        // an empty array for the delegate to handle.
        java.lang.String[] groupUuids = IUuidListHelper.read(in);
        java.lang.String memberUuid = IUuidHelper.read(in);
        boolean checkAddMemberies = in.read_boolean();
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.joinGroups(groupUuids, memberUuid, checkAddMemberies, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _unjoinGroup_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        java.lang.String groupUuid = IUuidHelper.read(in);
        java.lang.String memberUuid = IUuidHelper.read(in);
        boolean checkAddMembers = in.read_boolean();
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.unjoinGroup(groupUuid, memberUuid, checkAddMembers, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _unjoinGroups_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        // Same wire layout as joinGroups: the group uuid sequence, the member uuid, the flag, then
        // the context.
        java.lang.String[] groupUuids = IUuidListHelper.read(in);
        java.lang.String memberUuid = IUuidHelper.read(in);
        boolean checkAddMembers = in.read_boolean();
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.unjoinGroups(groupUuids, memberUuid, checkAddMembers, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _addMembers_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        java.lang.String groupUuid = IUuidHelper.read(in);
        java.lang.String[] memberUuids = IUuidListHelper.read(in);
        // The member types sequence is read with the same list helper as the uuids, so both arrive
        // as String arrays; their lengths are not compared in this handler.
        java.lang.String[] memberTypes = IUuidListHelper.read(in);
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.addMembers(groupUuid, memberUuids, memberTypes, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  public static org.omg.CORBA.portable.OutputStream _removeMembers_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _delegate) 
  {
    Object _res = null;
      org.omg.CORBA.portable.OutputStream out = null;
      try {
        java.lang.String groupUuid = IUuidHelper.read(in);
        java.lang.String[] memberUuids = IUuidListHelper.read(in);
        // Same layout as addMembers: the group uuid, the member uuid array, the member type array,
        // then the context.
        java.lang.String[] memberTypes = IUuidListHelper.read(in);
        com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
         _delegate.removeMembers(groupUuid, memberUuids, memberTypes, context);
        out = rh.createReply ();
      }
      catch (com.prilenor.one.common.idl.IBaseException e){
        out = rh.createExceptionReply ();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,e);
      }
    return out;
  }

  // Operation name -> static dispatch method, including the inherited locator operations
  private final static HashMap _ISubjectGroupManager_hashtable = new HashMap();

  static
  {
	try
    {	
		_ISubjectGroupManager_init_hash(_ISubjectGroupManager_hashtable);
		// Putting the locator entries in the same map lets one lookup in _invoke serve both
		// interfaces; a name present in both would keep the entry written last.
		com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA._ISubjectGroupLocator_init_hash(_ISubjectGroupManager_hashtable);	
	}
	catch(Exception exception)
    {  			
		// A failure during registration, including the BAD_OPERATION raised for a missing handler,
		// is only printed here. The map keeps the entries added before the failure, and requests
		// for the rest get BAD_OPERATION in _invoke.
		exception.printStackTrace();
	}

 }

  /**
   * Class objects cached by the init method on first use. They have no initializer, so values
   * assigned while the earlier static block runs are not reset when these declarations are
   * reached.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class managerOperationsClass;
  static Class managerPoaClass;

  /**
   * Reports the manager's repository id first and the locator's second, the two interfaces this
   * servant answers to.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[] { "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupManager:1.0", "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupLocator:1.0" };
  }

  public static void _ISubjectGroupManager_init_hash(java.util.HashMap _hash)
  {

	  // Every handler is looked up with this same three-class signature, so a new handler must
	  // take exactly an InputStream, a ResponseHandler and the manager operations interface.
	  Class [] paramClasses =
	  {
	    (inputStreamClass == null ? inputStreamClass =loadClass("org.omg.CORBA.portable.InputStream") : inputStreamClass),
	    (responseHandlerClass == null ?  responseHandlerClass =loadClass("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass),
	    (managerOperationsClass == null ? managerOperationsClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations") : managerOperationsClass)
	  };

    try {
      // A handler that is renamed or has another signature throws NoSuchMethodException, converted
      // to BAD_OPERATION, which stops registration of every entry after it.
      _hash.put("createGroup", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_createGroup_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("updateGroup", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_updateGroup_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("changeActivation", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_changeActivation_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("joinGroup", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_joinGroup_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("joinGroups", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_joinGroups_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("unjoinGroup", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_unjoinGroup_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("unjoinGroups", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_unjoinGroups_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      _hash.put("addMembers", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_addMembers_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
    try {
      // The map key must equal the operation name the client sends, since _invoke looks it up by
      // that exact string.
      _hash.put("removeMembers", (managerPoaClass == null ? managerPoaClass =loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupManagerPOA") : managerPoaClass).getDeclaredMethod("_removeMembers_static",paramClasses));
    } catch (java.lang.NoSuchMethodException ex) { 
       throw new  org.omg.CORBA.BAD_OPERATION();
    }
  }//init_hash method

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an Error that the static block's catch
   * of Exception does not intercept, so a missing class makes class initialization fail outright.
   */
  static Class loadClass(String className) 
  {
	  try 
	  {
		  return Class.forName(className);
	  } 
	  catch (ClassNotFoundException e) 
	  {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }

}//class
