/*
 * Hands out the event source and sink references of an IEventClientAdmin object. Each of the two
 * methods chooses its path by _is_local(). On the remote path it sends a two-way request named
 * after the method and decodes the reply with IEventSourceHelper or IEventSinkHelper. A returned
 * IBaseException is mapped back to that type, while other user exceptions become UNKNOWN. On the
 * local path it casts the servant to IEventClientAdminOperations between _servant_preinvoke and
 * _servant_postinvoke. _opsClass, loaded once during class initialization, tells the ORB which
 * operations interface a local servant must implement.
 */
package com.prilenor.one.component.event.admin.idl;

/**
* _IEventClientAdminStub is the client stub for IEventClientAdmin.
* 
* It sends invocations to the remote object, or calls the servant
* directly when the object is local.  It extends
* org.omg.CORBA.portable.ObjectImpl and implements the IEventClientAdmin,
* IEventSourceAdmin and IEventSinkAdmin interfaces.
* 
*/

public class _IEventClientAdminStub extends     org.omg.CORBA.portable.ObjectImpl
  implements com.prilenor.one.component.event.admin.idl.IEventClientAdmin, com.prilenor.one.component.event.admin.idl.IEventSourceAdmin, com.prilenor.one.component.event.admin.idl.IEventSinkAdmin
  
    {

  /**
   * getEventSink below differs only in its operation name and in the helper that decodes the
   * reply.
   */
  public  com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        // Stays null until _invoke returns, so the finally block passes _releaseReply whatever
        // reply exists.
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("getEventSource",true);
            in = _invoke(out);

            com.prilenor.one.component.event.idl.IEventSource __result = null;
            __result = com.prilenor.one.component.event.idl.IEventSourceHelper.read(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            String _id = ex.getId();
            // IBaseException is the one user exception this method declares, so its id alone is
            // rebuilt from the reply; any other id is reported inside the UNKNOWN message.
            if(_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(ex.getInputStream());

            else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            // On RemarshalException the whole call is repeated from the top, including the
            // _is_local() test.
            return getEventSource();
        } finally {
            _releaseReply(in);
        }

    } 
    else 
    {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSource",_opsClass);

        // With no usable local servant for this call, re-entering lets the remote or local choice
        // be made again.
        if(_so == null)
            return getEventSource();

        IEventClientAdminOperations servant = (IEventClientAdminOperations) _so.servant;
        
        try {
            return servant.getEventSource();
        } finally {
            // Paired with _servant_preinvoke in finally so it also runs when the servant throws
            // IBaseException.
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

        IEventClientAdminOperations servant = (IEventClientAdminOperations) _so.servant;
        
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
     "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};                     

  
    /**
     * Reports a missing class as NoClassDefFoundError, which escapes static initialization as it
     * is.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage()); 
      }
    }
  
  /**
   * _opsClassCache is declared later and starts null, so this always loads
   * IEventClientAdminOperations and fills the cache as well.
   */
  public static final Class _opsClass = ((_IEventClientAdminStub._opsClassCache == null)
         ? (_opsClassCache = loadClass("com.prilenor.one.component.event.admin.idl.IEventClientAdminOperations"))
         : (_IEventClientAdminStub._opsClassCache));

  static Class _opsClassCache;
}
