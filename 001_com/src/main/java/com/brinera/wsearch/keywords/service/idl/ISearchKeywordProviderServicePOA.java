/*
 * Server-side skeleton that turns incoming CORBA requests into Java calls. A static map from
 * operation name to a reflected static handler is filled once, at class load. _invoke looks up the
 * name and calls the handler with the input stream, the response handler and the servant. For
 * methodHandler, the handler reads the context, id and byte parameters, calls the servant, and
 * writes either the byte result or an exception reply.
 */
package com.brinera.wsearch.keywords.service.idl;

public abstract class ISearchKeywordProviderServicePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceOperations, com.prilenor.one.services.idl.IBusinessServiceExOperations
{

  private static java.util.HashMap _ISearchKeywordProviderService_hashtable = new java.util.HashMap ();
  static
  {
    try{
      // Each init_hash call adds entries keyed by operation name, and a later call replaces any
      // earlier entry with the same name. Exceptions are printed and dropped, so a missing handler
      // only shows up later, as BAD_OPERATION from _invoke.
      com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA._IEventClientAdmin_init_hash (_ISearchKeywordProviderService_hashtable);
      com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServicePOA._ISearchKeywordProviderService_init_hash (_ISearchKeywordProviderService_hashtable);
      com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA._IEventSinkAdmin_init_hash (_ISearchKeywordProviderService_hashtable);
      com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash (_ISearchKeywordProviderService_hashtable);
      com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA._IEventSourceAdmin_init_hash (_ISearchKeywordProviderService_hashtable);
      com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash (_ISearchKeywordProviderService_hashtable);
      com.prilenor.one.services.idl.IBusinessServiceExPOA._IBusinessServiceEx_init_hash (_ISearchKeywordProviderService_hashtable);
      com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash (_ISearchKeywordProviderService_hashtable);
    }catch(Exception e) {e.printStackTrace();}
  }


  /**
   * Repository ids that _all_interfaces reports, with this interface's own id first.
   */
  private static String[] __ids = {
    "IDL:com/brinera/wsearch/keywords/service/idl/ISearchKeywordProviderService:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"};

  public com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderService _this ()
  {
    return com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceHelper.narrow(super._this_object());
  }

  public com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderService _this (org.omg.CORBA.ORB orb)
  {
    return com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    Object[] args = {_input, handler, this};
    Object method_object = _ISearchKeywordProviderService_hashtable.get(method);
    // An unknown operation name finds no entry, and the client receives BAD_OPERATION.
    if (method_object == null)
      throw new org.omg.CORBA.BAD_OPERATION ();
    java.lang.reflect.Method mthd = (java.lang.reflect.Method)method_object;
    Object result = null;
    try{
      // Handlers are static, so the target passed to invoke is ignored; the servant reaches the
      // handler as the third element of args.
      result = mthd.invoke(this, args);
    }catch (java.lang.reflect.InvocationTargetException e){
      // Runtime exceptions pass through unchanged; checked ones become a RuntimeException whose
      // message is the printed stack trace.
      if (e.getTargetException() instanceof RuntimeException)
        throw (RuntimeException)e.getTargetException();
      else { java.io.StringWriter s = new java.io.StringWriter(); java.io.PrintWriter w = new java.io.PrintWriter(s); e.getTargetException().printStackTrace(w); throw new RuntimeException(s.toString());}
    }catch (java.lang.IllegalAccessException e){
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    return (org.omg.CORBA.portable.OutputStream) result;
  }

  public static org.omg.CORBA.portable.OutputStream _methodHandler_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceOperations _instance)
  {
    byte $result[] = null;
    try
    {
      // Arguments are read in the order they were written: the context, then a 32-bit CORBA long
      // id, then the byte array.
      com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read (_input);
      int id = _input.read_long ();
      byte[] parameters = IByteArrayHelper.read (_input);
      $result = _instance.methodHandler (context, id, parameters);
      // The reply stream is created only after methodHandler returns, so a thrown
      // ISearchCorbaException yields an exception reply rather than a half-filled normal one.
      org.omg.CORBA.portable.OutputStream _output = handler.createReply();
      IByteArrayHelper.write (_output, $result);
      return _output;
    }
    catch (com.brinera.wsearch.common.idl.ISearchCorbaException $ex)
    {
      // Only this exception type becomes a user exception reply; other failures propagate to
      // _invoke.
      org.omg.CORBA.portable.OutputStream _output = handler.createExceptionReply ();
      com.brinera.wsearch.common.idl.ISearchCorbaExceptionHelper.write (_output, $ex);
      return _output;
    }
  }

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objid)
  {
    // Returns a copy so that callers cannot alter the shared id array.
    return (String[])__ids.clone ();
  }

   public static void _ISearchKeywordProviderService_init_hash (java.util.HashMap map)
    {
      // These parameter types must match _methodHandler_static exactly. Otherwise the lookup fails
      // and BAD_OPERATION is thrown, which the static block swallows, leaving methodHandler
      // unregistered.
      java.lang.Class args[] = new java.lang.Class[3];
      args[0] = org.omg.CORBA.portable.InputStream.class;
      args[1] = org.omg.CORBA.portable.ResponseHandler.class;
      args[2] = com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceOperations.class;
      try {
        java.lang.reflect.Method m = com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServicePOA.class.getDeclaredMethod("_methodHandler_static", args);
        map.put("methodHandler", m);
      }catch (java.lang.NoSuchMethodException e) {
        throw new org.omg.CORBA.BAD_OPERATION ();
      }
    }

} // class ISearchKeywordProviderServicePOA
