/*
 * Obtains the event sink reference of an IEventSinkAdmin object via getEventSink. For a remote
 * object it sends a "getEventSink" request that expects a reply and reads the sink with
 * IEventSinkHelper. A returned IBaseException is turned back into that exception, while other user
 * exceptions become CORBA UNKNOWN. For a local object it calls the servant as
 * IEventSinkAdminOperations between _servant_preinvoke and _servant_postinvoke, with _opsClass as
 * the type to check.
 */
package com.prilenor.one.component.event.admin.idl;

/**
* _IEventSinkAdminStub is the client stub for IEventSinkAdmin.
* 
* It sends invocations to the remote object, or calls the servant
* directly when the object is local.  It extends
* org.omg.CORBA.portable.ObjectImpl and implements the IEventSinkAdmin interface.
* 
*/

public class _IEventSinkAdminStub extends     org.omg.CORBA.portable.ObjectImpl
  implements com.prilenor.one.component.event.admin.idl.IEventSinkAdmin
  
    {

  public  com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        // Kept outside the try so finally can pass the reply to _releaseReply, or null if none
        // arrived.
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
            // Recursion resends the whole request when the ORB raises RemarshalException.
            return getEventSink();
        } finally {
            _releaseReply(in);
        }

    } 
    else 
    {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSink",_opsClass);

        // A null result leaves no servant to call, so the method starts over and chooses its path
        // again.
        if(_so == null)
            return getEventSink();

        IEventSinkAdminOperations servant = (IEventSinkAdminOperations) _so.servant;
        
        try {
            return servant.getEventSink();
        } finally {
            // Sits in finally so the ORB is told the local call ended even when getEventSink on
            // the servant throws.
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

  public static final String[] _interfaces =  {"IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0"};                     

  
    /**
     * Wraps ClassNotFoundException as NoClassDefFoundError, an Error that propagates out of the
     * static initializer unchanged.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage()); 
      }
    }
  
  /**
   * _opsClassCache is still null at this point of static initialization, so
   * IEventSinkAdminOperations is loaded here and stored in both fields.
   */
  public static final Class _opsClass = ((_IEventSinkAdminStub._opsClassCache == null)
         ? (_opsClassCache = loadClass("com.prilenor.one.component.event.admin.idl.IEventSinkAdminOperations"))
         : (_IEventSinkAdminStub._opsClassCache));

  static Class _opsClassCache;
}
