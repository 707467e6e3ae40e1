/*
 * Server-side skeleton for the authentication service: the ORB hands each request to _invoke with
 * an operation name, which is looked up in a class-wide HashMap from names to static skeleton
 * methods. The matching skeleton unmarshals the arguments, calls the target operation, and
 * marshals either the reply or a declared exception. The map is filled once in the static
 * initializer, from this interface's own registration method and from those of the inherited
 * interfaces, so one servant also answers the operations of its base interfaces. The class is
 * abstract, so a subclass such as the tie class must supply the operations.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.prilenor.one.services.idl.IBusinessServiceExPOA;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

public abstract class IAuthenticationServicePOA extends org.omg.PortableServer.Servant
   implements org.omg.CORBA.portable.InvokeHandler, IAuthenticationServiceOperations, IBusinessServiceExOperations
{

   /**
    * Narrows the generic reference from _this_object() to IAuthenticationService, so the caller
    * gets a typed reference instead of a bare org.omg.CORBA.Object.
    */
   public com.prilenor.one.services.authentication.idl.IAuthenticationService _this()
   {
         return com.prilenor.one.services.authentication.idl.IAuthenticationServiceHelper.narrow(_this_object());
   }

   /**
    * Variant that passes an ORB to _this_object for a servant not yet associated with one; the
    * result is narrowed the same way.
    */
   public com.prilenor.one.services.authentication.idl.IAuthenticationService _this(org.omg.CORBA.ORB orb)
   {
         return com.prilenor.one.services.authentication.idl.IAuthenticationServiceHelper.narrow(_this_object(orb));
   }


   //  IDL operations dispatch HashTable
   private static java.util.HashMap _IAuthenticationService_hashtable = null;
   /**
    * Class objects used to build the parameter array and to find the skeletons by reflection. Each
    * is loaded by classForName on first need and reused afterwards. They are package-visible
    * statics shared by every call to the registration method.
    */
   static Class inputStreamClass;
   static Class responseHandlerClass;
   static Class authenticationServiceOperationsClass;
   static Class authenticationServicePOAClass;


   static {
     // The hashtable's null initializer appears earlier in the class, so it runs before this
     // block; placed after it, it would wipe the filled table. Order matters only for a name
     // registered twice, because HashMap.put keeps the last value stored for a key. Any Exception
     // here is only printed, which leaves the table partly filled, so later requests for the
     // missing names fail with BAD_OPERATION. A NoClassDefFoundError from classForName is not an
     // Exception and escapes this block.
     try {
        _IAuthenticationService_hashtable = new java.util.HashMap();
     
        IEventClientAdminPOA._IEventClientAdmin_init_hash(_IAuthenticationService_hashtable);
        IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_IAuthenticationService_hashtable);
        // Adds this interface's eight operations; the other calls add the operations of the
        // inherited interfaces from their own POA classes.
        _IAuthenticationService_init_hash(_IAuthenticationService_hashtable);
        IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_IAuthenticationService_hashtable);
        IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_IAuthenticationService_hashtable);
        IResourcePOA._IResource_init_hash(_IAuthenticationService_hashtable);
        IBusinessServicePOA._IBusinessService_init_hash(_IAuthenticationService_hashtable);
        IIdentityPOA._IIdentity_init_hash(_IAuthenticationService_hashtable);
     } catch (Exception e) {
        e.printStackTrace();
     }
   }



   /**
    * The argument array follows the fixed skeleton signature (input stream, response handler,
    * operations target). It passes this servant as the target, so the skeleton calls this object's
    * implementation. Because the skeletons are static, Method.invoke ignores its receiver
    * argument.
    */
   public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                      org.omg.CORBA.portable.InputStream inputStream,
                                                      org.omg.CORBA.portable.ResponseHandler handler)
   {
     Object[] internalArgs = {inputStream, handler, this};

     // Find and extract the operation
     java.lang.reflect.Method m = (java.lang.reflect.Method)_IAuthenticationService_hashtable.get(opName);

     // Operation not found in skeleton
     if (m == null)
       throw new org.omg.CORBA.BAD_OPERATION();

     // Call the static skeleton with input, response carrier, and operation implementation
     Object result = null;
     // An exception thrown in the skeleton or the target arrives wrapped in
     // InvocationTargetException; it is unwrapped and rethrown, so runtime and CORBA system
     // exceptions reach the ORB unchanged. IBaseException from this interface's operations is
     // already turned into an exception reply inside the skeletons.
     try {
       result = m.invoke(this, internalArgs);
     } catch (java.lang.reflect.InvocationTargetException e) {
         throw (java.lang.RuntimeException)e.getTargetException();
     } catch (java.lang.IllegalAccessException e) {
         // Reached when reflection refuses access to the skeleton method; the client then sees a
         // BAD_OPERATION system exception.
         throw new org.omg.CORBA.BAD_OPERATION();
     }

     // The static skeleton has already written the reply, so we just return it
     return (org.omg.CORBA.portable.OutputStream) result;
   }

  // Operation skeletons
   public static org.omg.CORBA.portable.OutputStream
   _getSubjectLocator_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     // Skeleton for getSubjectLocator: unmarshals the request context, calls the target, and
     // marshals the returned locator reference. The reply stream is created only after the target
     // returns, so a declared IBaseException yields an exception reply carrying that exception
     // instead. Any other exception propagates to _invoke without a reply being created here.
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.ISubjectLocator __result = null;
       __result = target.getSubjectLocator(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.ISubjectLocatorHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Same pattern as the getSubjectLocator skeleton; the result goes out through
    * ISubjectManagerHelper, so the client receives an object reference.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getSubjectManager_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.ISubjectManager __result = null;
       __result = target.getSubjectManager(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.ISubjectManagerHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Same read-context, call, write-result sequence, with ISubjectGroupLocatorHelper marshalling
    * the returned reference.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getSubjectGroupLocator_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.ISubjectGroupLocator __result = null;
       __result = target.getSubjectGroupLocator(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Same sequence for getSubjectGroupManager; an IBaseException is marshalled with
    * IBaseExceptionHelper into an exception reply.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getSubjectGroupManager_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.ISubjectGroupManager __result = null;
       __result = target.getSubjectGroupManager(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.ISubjectGroupManagerHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Same sequence for getAuthenticationManager; the request context is the only argument read
    * from the stream.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getAuthenticationManager_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.IAuthenticationManager __result = null;
       __result = target.getAuthenticationManager(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.IAuthenticationManagerHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Same sequence for getAuthenticationSystemManager, writing the reference with its own helper.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getAuthenticationSystemManager_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.IAuthenticationSystemManager __result = null;
       __result = target.getAuthenticationSystemManager(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.IAuthenticationSystemManagerHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Same sequence for getPropertyLocator.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getPropertyLocator_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(in);
       com.prilenor.one.services.authentication.idl.IPropertyLocator __result = null;
       __result = target.getPropertyLocator(context);
   
       _output = handler.createReply();
       com.prilenor.one.services.authentication.idl.IPropertyLocatorHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   
   /**
    * Unlike the other skeletons of this interface, getManagedAuthenticationSystemId takes no
    * arguments, so nothing is read from the input stream. The string result is marshalled through
    * IUuidHelper.
    */
   public static org.omg.CORBA.portable.OutputStream
   _getManagedAuthenticationSystemId_static(org.omg.CORBA.portable.InputStream in,
                                   org.omg.CORBA.portable.ResponseHandler handler,
                                   com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations target)
   {
     org.omg.CORBA.portable.OutputStream _output = null;
     
     try {
       String __result = null;
       __result = target.getManagedAuthenticationSystemId();
   
       _output = handler.createReply();
       IUuidHelper.write(_output, __result);
     } catch (com.prilenor.one.common.idl.IBaseException ex) {
       _output = handler.createExceptionReply();
       com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
     }
  
     return _output;
}   

/**
 * Repository IDs of every interface this servant supports, most-derived first. The POA and object
 * id arguments are ignored, so the list is the same for every object this servant incarnates. The
 * default Servant._is_a checks a requested type id against this list.
 */
public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
{
   return new String[] {
  "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationService:1.0",
  "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0",
  "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0",
  "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
  "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
  "IDL:com/prilenor/one/services/idl/IResource:1.0",
  "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
  "IDL:com/prilenor/one/common/idl/IIdentity:1.0"};
}

  // Registers the static skeleton of each operation under its IDL operation name
  public static void _IAuthenticationService_init_hash( java.util.HashMap t) {
    // Parameter types that each skeleton must declare, in exactly this order. getDeclaredMethod
    // matches them exactly, so a skeleton declared with different parameter types would not be
    // found.
    Class[] parameters = {
      inputStreamClass == null? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass,
      responseHandlerClass == null? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass,
      authenticationServiceOperationsClass == null? (authenticationServiceOperationsClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations")) : authenticationServiceOperationsClass};

    // Each IDL operation name, which is the key the ORB passes to _invoke, is mapped to the method
    // named _<name>_static on this POA class. A missing skeleton raises NoSuchMethodException,
    // which becomes BAD_OPERATION and skips the remaining names. When this runs from the static
    // initializer, that exception is caught and printed there.
    try {
      t.put("getSubjectLocator", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getSubjectLocator_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getSubjectManager", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getSubjectManager_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getSubjectGroupLocator", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getSubjectGroupLocator_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getSubjectGroupManager", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getSubjectGroupManager_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getAuthenticationManager", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getAuthenticationManager_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getAuthenticationSystemManager", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getAuthenticationSystemManager_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getPropertyLocator", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getPropertyLocator_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      t.put("getManagedAuthenticationSystemId", (authenticationServicePOAClass == null? (authenticationServicePOAClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServicePOA")) : authenticationServicePOAClass).getDeclaredMethod("_getManagedAuthenticationSystemId_static", parameters));
      
    } catch (NoSuchMethodException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
    }
  }
  /**
   * Wraps Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError,
   * which lets the caching expressions above call it without a try block.
   */
  static Class classForName(String name) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
}
}
