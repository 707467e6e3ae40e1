/*
 * Fetches an event queue, source or sink object reference for the caller, each through the same
 * two-way path. When _is_local() is false, a method writes a request naming the operation and
 * sends it with _invoke. It then decodes the returned reference with the matching helper. A
 * declared IBaseException is rebuilt from the reply, and any other user exception becomes CORBA
 * UNKNOWN. When _is_local() is true, the call goes through _servant_preinvoke, a cast to
 * IEventAdminOperations, and _servant_postinvoke. _opsClass, the class used for that local check,
 * is resolved once at class initialization through loadClass.
 */
package com.prilenor.one.component.event.admin.idl;

/**
* _IEventAdminStub is the client stub for IEventAdmin.
* 
* It sends invocations to the remote object, or calls the servant
* directly when the object is local.  It extends
* org.omg.CORBA.portable.ObjectImpl and implements the IEventAdmin,
* IEventQueueAdmin and IEventClientAdmin interfaces.
* 
*/

public class _IEventAdminStub extends     org.omg.CORBA.portable.ObjectImpl
  implements com.prilenor.one.component.event.admin.idl.IEventAdmin, com.prilenor.one.component.event.admin.idl.IEventQueueAdmin, com.prilenor.one.component.event.admin.idl.IEventClientAdmin
  
    {

  /**
   * Returns the event queue reference; getEventSource and getEventSink below take exactly the same
   * steps, each with its own operation name and helper.
   */
  public  com.prilenor.one.component.event.idl.IEventQueue getEventQueue() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        // Declared outside the try so the finally block can release it; it stays null when
        // _request or _invoke fails before a reply arrives.
        org.omg.CORBA.portable.InputStream in = null;
        try {
            // The true flag marks the request as expecting a reply, so _invoke returns the reply
            // stream that the helper reads next.
            org.omg.CORBA.portable.OutputStream out = _request("getEventQueue",true);
            in = _invoke(out);

            com.prilenor.one.component.event.idl.IEventQueue __result = null;
            __result = com.prilenor.one.component.event.idl.IEventQueueHelper.read(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            String _id = ex.getId();
            // The user exception's repository id is matched against IBaseException's, the only
            // user exception this method declares; that one is read back from the exception's
            // stream and thrown, and any other id ends up in the UNKNOWN message.
            if(_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(ex.getInputStream());

            else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            // A RemarshalException asks for the request to be marshalled and sent again, so the
            // method calls itself and starts over with the _is_local() check.
            return getEventQueue();
        } finally {
            // Runs on success and on every exception path, handing the reply stream back to the
            // ORB.
            _releaseReply(in);
        }

    } 
    else 
    {
        // Passing _opsClass lets the ORB check that the local servant implements the expected
        // operations interface before handing it out.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventQueue",_opsClass);

        // A null ServantObject means the local shortcut cannot be used for this call, so the
        // method re-enters and decides again between the remote and local paths.
        if(_so == null)
            return getEventQueue();

        IEventAdminOperations servant = (IEventAdminOperations) _so.servant;
        
        try {
            return servant.getEventQueue();
        } finally {
            // Must follow every non-null _servant_preinvoke, including when the servant throws,
            // which is why it sits in finally.
            _servant_postinvoke(_so);
        }

    }
    }
  
  public  com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("getEventSource",true);
            in = _invoke(out);

            com.prilenor.one.component.event.idl.IEventSource __result = null;
            __result = com.prilenor.one.component.event.idl.IEventSourceHelper.read(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            String _id = ex.getId();
            if(_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(ex.getInputStream());

            else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getEventSource();
        } finally {
            _releaseReply(in);
        }

    } 
    else 
    {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSource",_opsClass);

        if(_so == null)
            return getEventSource();

        IEventAdminOperations servant = (IEventAdminOperations) _so.servant;
        
        try {
            return servant.getEventSource();
        } finally {
            _servant_postinvoke(_so);
        }

    }
    }
  
  public  com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("getEventSink",true);
            in = _invoke(out);

            com.prilenor.one.component.event.idl.IEventSink __result = null;
            __result = com.prilenor.one.component.event.idl.IEventSinkHelper.read(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            String _id = ex.getId();
            if(_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(ex.getInputStream());

            else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getEventSink();
        } finally {
            _releaseReply(in);
        }

    } 
    else 
    {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSink",_opsClass);

        if(_so == null)
            return getEventSink();

        IEventAdminOperations servant = (IEventAdminOperations) _so.servant;
        
        try {
            return servant.getEventSink();
        } finally {
            _servant_postinvoke(_so);
        }

    }
    }
  
  //////////////////////////////////////////////////////////
  //  CORBA Operation Methods                             //
  ////////////////////////////////////////////////////////// 
  
  public String[] _ids() { return _interfaces; }
  
  //////////////////////////////////////////////////////////
  //  Static Initializer Section                          //
  //////////////////////////////////////////////////////////  

  public static final String[] _interfaces =  {
     "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0",
     "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
     "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
     "IDL:com/prilenor/one/component/event/admin/idl/IEventAdmin:1.0",
     "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0"};                     

  
    /**
     * Turns a missing class into NoClassDefFoundError; because that is an Error, it leaves the
     * static initializer unwrapped and the stub class fails to initialize.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage()); 
      }
    }
  
  /**
   * Static fields initialize in textual order and _opsClassCache has no initializer, so it is
   * still null here; the first branch therefore always runs, loading IEventAdminOperations and
   * storing it in the cache too.
   */
  public static final Class _opsClass = ((_IEventAdminStub._opsClassCache == null)
         ? (_opsClassCache = loadClass("com.prilenor.one.component.event.admin.idl.IEventAdminOperations"))
         : (_IEventAdminStub._opsClassCache));

  static Class _opsClassCache;
}
