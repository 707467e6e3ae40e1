/*
 * Returns the event queue reference of an IEventQueueAdmin object through its single operation,
 * getEventQueue. A remote object gets a two-way "getEventQueue" request, and IEventQueueHelper
 * decodes its reply. A local object gets a direct call on the servant cast to
 * IEventQueueAdminOperations, bracketed by _servant_preinvoke and _servant_postinvoke. _opsClass,
 * fixed at class initialization, names that operations interface for the ORB's local servant
 * check.
 */
package com.prilenor.one.component.event.admin.idl;

/**
* _IEventQueueAdminStub is the client stub for IEventQueueAdmin.
* 
* It sends invocations to the remote object, or calls the servant
* directly when the object is local.  It extends
* org.omg.CORBA.portable.ObjectImpl and implements the IEventQueueAdmin interface.
* 
*/

public class _IEventQueueAdminStub extends     org.omg.CORBA.portable.ObjectImpl
  implements com.prilenor.one.component.event.admin.idl.IEventQueueAdmin
  
    {

  public  com.prilenor.one.component.event.idl.IEventQueue getEventQueue() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("getEventQueue",true);
            in = _invoke(out);

            com.prilenor.one.component.event.idl.IEventQueue __result = null;
            __result = com.prilenor.one.component.event.idl.IEventQueueHelper.read(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            String _id = ex.getId();
            // An IBaseException reported by the server is rebuilt from the exception's stream and
            // rethrown as that type; every other user exception id becomes CORBA UNKNOWN with the
            // id in its message.
            if(_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(ex.getInputStream());

            else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            // The ORB asked for the request to be sent again, so the method restarts and checks
            // _is_local() again.
            return getEventQueue();
        } finally {
            _releaseReply(in);
        }

    } 
    else 
    {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventQueue",_opsClass);

        // Without a usable servant the method runs again from the start instead of calling through
        // a null reference.
        if(_so == null)
            return getEventQueue();

        IEventQueueAdminOperations servant = (IEventQueueAdminOperations) _so.servant;
        
        try {
            return servant.getEventQueue();
        } finally {
            // Always paired with the preceding _servant_preinvoke, even when the servant call
            // throws.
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

  public static final String[] _interfaces =  {"IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0"};                     

  
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage()); 
      }
    }
  
  /**
   * Because _opsClassCache is declared below and has no initializer, it reads null here, so the
   * loader runs once and fills the cache.
   */
  public static final Class _opsClass = ((_IEventQueueAdminStub._opsClassCache == null)
         ? (_opsClassCache = loadClass("com.prilenor.one.component.event.admin.idl.IEventQueueAdminOperations"))
         : (_IEventQueueAdminStub._opsClassCache));

  static Class _opsClassCache;
}
