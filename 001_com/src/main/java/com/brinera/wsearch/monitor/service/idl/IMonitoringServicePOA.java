/*
 * Server-side skeleton for the monitoring service. At class load, a static table maps each
 * operation name to a static dispatch method; the base interface skeletons fill it, and this class
 * adds its own methodHandler entry. _invoke looks up the incoming name and calls the entry
 * reflectively with the request stream, the reply handler and the servant. For methodHandler, the
 * dispatch method unmarshals the arguments, calls the servant's methodHandler, and marshals either
 * its byte array or an ISearchCorbaException into the reply.
 */
package com.brinera.wsearch.monitor.service.idl;

/**
 * Class : IMonitoringServicePOA <BR>
 * extends com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA,  
 * com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA,  
 * com.prilenor.one.common.idl.IIdentityPOA,  
 * com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA,  
 * com.prilenor.one.services.idl.IResourcePOA,  
 * com.prilenor.one.services.idl.IBusinessServiceExPOA,  
 * com.prilenor.one.services.idl.IBusinessServicePOA 
 */
public abstract class IMonitoringServicePOA extends org.omg.PortableServer.Servant
                                                               implements
                                                                  org.omg.CORBA.portable.InvokeHandler,
                                                                  com.brinera.wsearch.monitor.service.idl.IMonitoringServiceOperations, com.prilenor.one.services.idl.IBusinessServiceExOperations
{

   /**
    * Narrows the reference the POA gives for this servant, so callers get a typed
    * IMonitoringService.
    */
   public com.brinera.wsearch.monitor.service.idl.IMonitoringService _this() {
      return IMonitoringServiceHelper.narrow(_this_object());
   }

   public com.brinera.wsearch.monitor.service.idl.IMonitoringService _this(org.omg.CORBA.ORB orb) {
      return IMonitoringServiceHelper.narrow(_this_object(orb));
   }

   /**
    * Shared by all instances and filled only in the static block below; lookups in _invoke never
    * change it.
    */
   private static java.util.HashMap _IMonitoringService_hashtable = null;
   static {
      try {
         _IMonitoringService_hashtable = new java.util.HashMap();

         // Each init call adds name-to-method entries into the one table. Because HashMap.put
         // replaces existing entries, a name added by more than one call keeps the method from the
         // later call.
         com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA._IEventClientAdmin_init_hash(_IMonitoringService_hashtable);

         com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_IMonitoringService_hashtable);

         com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IMonitoringService_hashtable);

         _IMonitoringService_init_hash(_IMonitoringService_hashtable);

         com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_IMonitoringService_hashtable);

         com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_IMonitoringService_hashtable);

         com.prilenor.one.services.idl.IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_IMonitoringService_hashtable);

         com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_IMonitoringService_hashtable);

      } catch (Exception e) {
         // Any exception stops the remaining init calls and is only printed, leaving the table
         // partly filled. Names that were never added are later rejected by _invoke with
         // BAD_OPERATION.
         e.printStackTrace();
      }
   }

   public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {
      // The order must match the dispatch methods' parameters: input stream, reply handler, then
      // the servant as the operations object.
      Object[] args = new Object[] { in, handler, this };
      Object result;
      java.lang.reflect.Method method = (java.lang.reflect.Method) _IMonitoringService_hashtable.get(opName);
      if (method == null) {
         throw new org.omg.CORBA.BAD_OPERATION();
      }
      result = null;
      try {
         // For a static dispatch method, reflection ignores the target instance, so the servant
         // reaches it only through the third argument.
         result = method.invoke(this, args);
      } catch (java.lang.reflect.InvocationTargetException e) {
         // Runtime exceptions, including CORBA system exceptions, propagate unchanged; checked
         // ones are wrapped in a RuntimeException carrying their stack trace text.
         if (e.getTargetException() instanceof RuntimeException) {
            throw (RuntimeException) e.getTargetException();
         } else {
            java.io.StringWriter sw = new java.io.StringWriter();
            java.io.PrintWriter pw = new java.io.PrintWriter(sw);
            e.getTargetException().printStackTrace(pw);
            throw new RuntimeException(sw.toString());
         }
      } catch (java.lang.IllegalAccessException e) {
         throw new org.omg.CORBA.BAD_OPERATION();
      }
      return (org.omg.CORBA.portable.OutputStream) result;
   }

   /**
    * Method : methodHandler 
    *
    * @param  istream 
    * @param  handler 
    * @param  that 
    * @return <TT>org.omg.CORBA.portable.OutputStream</TT>
    */
   public static org.omg.CORBA.portable.OutputStream _methodHandler_static(org.omg.CORBA.portable.InputStream istream, org.omg.CORBA.portable.ResponseHandler handler, com.brinera.wsearch.monitor.service.idl.IMonitoringServiceOperations that)  {
      org.omg.CORBA.portable.OutputStream _postPollReply;
      try {
         // Arguments are read in the order the caller wrote them: request context, a 32-bit CORBA
         // long, then the byte array. Changing this order would misread the stream.
         com.prilenor.one.common.idl.IRequestContext requestContext = IRequestContextHelper.read(istream);
         int methodNbr = istream.read_long();
         byte[] data = IByteArrayHelper.read(istream);
         byte[] _methodHandlerReturn = that.methodHandler(requestContext, methodNbr, data);
         // The normal reply is created only after methodHandler returns, so a thrown
         // ISearchCorbaException leads to an exception reply instead; other exceptions escape to
         // _invoke.
         _postPollReply = handler.createReply();
         IByteArrayHelper.write(_postPollReply, _methodHandlerReturn);
      } catch (com.brinera.wsearch.common.idl.ISearchCorbaException x) {
         _postPollReply = handler.createExceptionReply();
         com.brinera.wsearch.common.idl.ISearchCorbaExceptionHelper.write(_postPollReply, x);
      }
      return _postPollReply;
   }

   /**
    * Lists the repository ids the servant supports, this interface first, followed by the base
    * interfaces whose tables fill the dispatch map.
    */
   public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objId){
      return new String[] {
             "IDL:com/brinera/wsearch/monitor/service/idl/IMonitoringService:1.0", 
             "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", 
             "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", 
             "IDL:com/prilenor/one/common/idl/IIdentity:1.0", 
             "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0", 
             "IDL:com/prilenor/one/services/idl/IResource:1.0", 
             "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", 
             "IDL:com/prilenor/one/services/idl/IBusinessService:1.0" };
   }

   public static void _IMonitoringService_init_hash(java.util.HashMap _IMonitoringService_hashtable) {
      // These types must equal the dispatch method's parameter types exactly. Otherwise
      // getDeclaredMethod fails and BAD_OPERATION is thrown, which the static block catches and
      // prints.
      Class[] argTypes = new Class[] {
         org.omg.CORBA.portable.InputStream.class,
          org.omg.CORBA.portable.ResponseHandler.class,
          com.brinera.wsearch.monitor.service.idl.IMonitoringServiceOperations.class
      };
      try {
         _IMonitoringService_hashtable.put("methodHandler",((IMonitoringServicePOA.class).getDeclaredMethod("_methodHandler_static",argTypes)));
      } catch (java.lang.NoSuchMethodException e1) {
         throw new org.omg.CORBA.BAD_OPERATION();
      }
   }


} // class IMonitoringServicePOA
