/*
 * Server-side skeleton for IBusinessService. The ORB calls _invoke with an operation name, which
 * is looked up in a static table of reflected Method objects and dispatched to one of the static
 * _xxx_static methods. Each of those unmarshals its arguments from the request stream and calls
 * the matching operation on the servant, which subclasses or the Tie implement. It then marshals
 * the result or an IBaseException into a reply. The table is filled once in the static
 * initializer, using Class objects loaded lazily through loadClass.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;

import java.lang.reflect.Method;

public abstract class IBusinessServicePOA
   extends org.omg.PortableServer.Servant
   implements org.omg.CORBA.portable.InvokeHandler, IBusinessServiceOperations, com.prilenor.one.services.idl.IResourceOperations
{
   /**
    * Maps an operation name to the Method to invoke; shared by every instance and filled only
    * during class initialization.
    */
   private static java.util.HashMap _IBusinessService_hashtable = new java.util.HashMap();

   /**
    * This block must follow the table declaration above. The Class fields at the bottom have no
    * initializers, so the values cached into them here are not reset when their declarations are
    * reached in textual order.
    */
   static
   {
      try
      {
         _IBusinessService_init_hash(_IBusinessService_hashtable);
         // The same table is handed to the IResourcePOA and IIdentityPOA init methods; a HashMap
         // put with an existing name replaces the earlier entry.
         com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_IBusinessService_hashtable);
         com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IBusinessService_hashtable);
      }
      catch (Exception e)
      {
         // A failure is only printed. Registrations after the failing call are skipped, so their
         // operations later end in BAD_OPERATION from _invoke.
         e.printStackTrace();
      }
   }

   /**
    * Returns this servant's object reference as an IBusinessService via the helper's narrow.
    */
   public IBusinessService _this()
   {
      return IBusinessServiceHelper.narrow(_this_object());
   }

   public IBusinessService _this(org.omg.CORBA.ORB orb)
   {
      return IBusinessServiceHelper.narrow(_this_object(orb));
   }

   public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in,
                                                      org.omg.CORBA.portable.ResponseHandler reply)
   {
      // Order matches the static methods' (InputStream, ResponseHandler,
      // IBusinessServiceOperations) signature, with this servant passed as the target.
      Object[] parameters = {in, reply, this};
      org.omg.CORBA.portable.OutputStream result = null;

      //  Get the appropriate method from the hash
      Method operationToInvoke = (Method) _IBusinessService_hashtable.get(opName);
      if (operationToInvoke == null)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }
      try
      {
         // The methods are static, so the receiver passed to invoke is ignored; the returned
         // stream is the reply built by the skeleton method.
         result = (org.omg.CORBA.portable.OutputStream) operationToInvoke.invoke(this, parameters);
      }
      //  Convert reflection exceptions to runtime exceptions
      catch (java.lang.reflect.InvocationTargetException e)
      {
         // The skeleton methods catch IBaseException themselves, so what the operation throws is
         // rethrown unwrapped for the ORB to report.
         throw (RuntimeException) e.getTargetException();
      }
      catch (IllegalAccessException e)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }
      return result;
   }

   public static org.omg.CORBA.portable.OutputStream _getFileReceiver_static(org.omg.CORBA.portable.InputStream in,
                                                                      org.omg.CORBA.portable.ResponseHandler reply,
                                                                      IBusinessServiceOperations _target)
   {

      org.omg.CORBA.portable.OutputStream out = null;
      // getFileReceiver takes no arguments, so nothing is read from in.
      IFileReceiver _result = _target.getFileReceiver();
      out = reply.createReply();
      IFileReceiverHelper.write(out, _result);
      return out;

   }

   public static org.omg.CORBA.portable.OutputStream _getInfo_static(org.omg.CORBA.portable.InputStream in,
                                                              org.omg.CORBA.portable.ResponseHandler reply,
                                                              IBusinessServiceOperations _target)
   {

      org.omg.CORBA.portable.OutputStream out = null;
      IBusinessServiceInfo _result = _target.getInfo();
      out = reply.createReply();
      IBusinessServiceInfoHelper.write(out, _result);
      return out;

   }

   public static org.omg.CORBA.portable.OutputStream _generateEncryptionKey_static(org.omg.CORBA.portable.InputStream in,
                                                                            org.omg.CORBA.portable.ResponseHandler reply,
                                                                            IBusinessServiceOperations _target)
   {
      org.omg.CORBA.portable.OutputStream out = null;

      try
      {
         // Arguments are read in IDL order: first a string passed as username, then a uuid-typed
         // string passed as domainUuid. The caller's stub must write them in the same order.
         String _key = IStringHelper.read(in);
         String _in0 = IUuidHelper.read(in);
         String _result = _target.generateEncryptionKey(_key, _in0);
         out = reply.createReply();
         IStringHelper.write(out, _result);
      }
      catch (IBaseException ex)
      {
         // On IBaseException an exception reply replaces the normal one and carries the exception
         // marshalled by IBaseExceptionHelper.
         out = reply.createExceptionReply();
         IBaseExceptionHelper.write(out, ex);
      }

      return out;
   }

   public static org.omg.CORBA.portable.OutputStream _getServiceStatus_static(org.omg.CORBA.portable.InputStream in,
                                                                       org.omg.CORBA.portable.ResponseHandler reply,
                                                                       IBusinessServiceOperations _target)
   {
      org.omg.CORBA.portable.OutputStream out = null;

      try
      {

         // Same pattern as generateEncryptionKey, but with no arguments to read.
         IServiceStatus result = _target.getServiceStatus();
         out = reply.createReply();
         IServiceStatusHelper.write(out, result);
      }
      catch (IBaseException ex)
      {
         out = reply.createExceptionReply();
         IBaseExceptionHelper.write(out, ex);
      }

      return out;
   }

   public static org.omg.CORBA.portable.OutputStream _releaseService_static(org.omg.CORBA.portable.InputStream in,
                                                                     org.omg.CORBA.portable.ResponseHandler reply,
                                                                     IBusinessServiceOperations _target)
   {

      org.omg.CORBA.portable.OutputStream out = null;
      IRequestContext rc = IRequestContextHelper.read(in);
      _target.releaseService(rc);
      // No reply stream is created here; null is returned after releaseService.
      return out;
   }

   public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objId)
   {
      // Repository ids of this interface and its bases IResource and IIdentity, most derived
      // first. These are the same three interfaces whose init methods fill the table.
      return new String[]{"IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
                          "IDL:com/prilenor/one/services/idl/IResource:1.0",
                          "IDL:com/prilenor/one/common/idl/IIdentity:1.0"};
   }

   public static void _IBusinessService_init_hash(java.util.HashMap table)
   {

      // The three parameter types are resolved once and cached in the static Class fields, so each
      // getDeclaredMethod below uses the same signature.
      Class[] parameterTypes = {inputStreamClass == null
                                ? inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")
                                : inputStreamClass,
                                responseHandlerClass == null
                                ? responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")
                                : responseHandlerClass,
                                operationsClass == null
                                ? operationsClass = loadClass("com.prilenor.one.services.idl.IBusinessServiceOperations")
                                : operationsClass};
      try
      {
         // Each key is the IDL operation name as received in _invoke, mapped to the static method
         // whose name and parameter list must match exactly. Renaming one of those methods without
         // updating its string here raises BAD_OPERATION during class initialization.
         table.put("getFileReceiver", ((businessServicePoaClass == null
                                        ? businessServicePoaClass = loadClass("com.prilenor.one.services.idl.IBusinessServicePOA")
                                        : businessServicePoaClass)).getDeclaredMethod("_getFileReceiver_static",
                                                                                      parameterTypes));
      }
      catch (NoSuchMethodException e)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }

      try
      {
         table.put("getInfo", ((businessServicePoaClass == null
                                ? businessServicePoaClass = loadClass("com.prilenor.one.services.idl.IBusinessServicePOA")
                                : businessServicePoaClass)).getDeclaredMethod("_getInfo_static", parameterTypes));
      }
      catch (NoSuchMethodException e)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }

      try
      {
         table.put("generateEncryptionKey", ((businessServicePoaClass == null
                                              ? businessServicePoaClass = loadClass("com.prilenor.one.services.idl.IBusinessServicePOA")
                                              : businessServicePoaClass)).getDeclaredMethod(
            "_generateEncryptionKey_static", parameterTypes));
      }
      catch (NoSuchMethodException e)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }

      try
      {
         table.put("getServiceStatus", ((businessServicePoaClass == null
                                         ? businessServicePoaClass = loadClass(
            "com.prilenor.one.services.idl.IBusinessServicePOA")
                                         : businessServicePoaClass)).getDeclaredMethod("_getServiceStatus_static",
                                                                                       parameterTypes));
      }
      catch (NoSuchMethodException e)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }

      try
      {
         table.put("releaseService", ((businessServicePoaClass == null
                                       ? businessServicePoaClass = loadClass(
            "com.prilenor.one.services.idl.IBusinessServicePOA")
                                       : businessServicePoaClass)).getDeclaredMethod("_releaseService_static",
                                                                                     parameterTypes));
      }
      catch (NoSuchMethodException e)
      {
         throw new org.omg.CORBA.BAD_OPERATION();
      }
   }

   static Class loadClass(String className)
   {
      try
      {
         // Class.forName uses the calling class's loader; a missing class becomes a
         // NoClassDefFoundError carrying the original message.
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Caches for loadClass results; null until first needed in _IBusinessService_init_hash.
    */
   static Class inputStreamClass;
   static Class responseHandlerClass;
   static Class operationsClass;
   static Class businessServicePoaClass;

}
