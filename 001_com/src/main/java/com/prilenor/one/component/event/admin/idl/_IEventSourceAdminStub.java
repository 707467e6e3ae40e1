/*
 * Retrieves the event source reference of an IEventSourceAdmin object through getEventSource.
 * Remotely, it sends a "getEventSource" request that waits for a reply, decodes the source with
 * IEventSourceHelper, and maps a returned IBaseException back to that exception. Any other user
 * exception becomes CORBA UNKNOWN. Locally, it invokes the servant as IEventSourceAdminOperations
 * inside a _servant_preinvoke and _servant_postinvoke pair. That pair is checked against
 * _opsClass, which is set during class initialization.
 */
package com.prilenor.one.component.event.admin.idl;

/**
* _IEventSourceAdminStub is the client stub for IEventSourceAdmin.
* 
* It sends invocations to the remote object, or calls the servant
* directly when the object is local.  It extends
* org.omg.CORBA.portable.ObjectImpl and implements the IEventSourceAdmin interface.
* 
*/

public class _IEventSourceAdminStub extends     org.omg.CORBA.portable.ObjectImpl
  implements com.prilenor.one.component.event.admin.idl.IEventSourceAdmin
  
    {

  public  com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException
    {
    
    if(!_is_local())
    {
        // Null until a reply arrives; declared here so the finally block can reach it on every
        // path.
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("getEventSource",true);
            in = _invoke(out);

            com.prilenor.one.component.event.idl.IEventSource __result = null;
            __result = com.prilenor.one.component.event.idl.IEventSourceHelper.read(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            String _id = ex.getId();
            // Only a matching IBaseException id is read back and rethrown as the declared type;
            // other ids are folded into the UNKNOWN message.
            if(_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(ex.getInputStream());

            else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            // RemarshalException means the request must go out again, so the method calls itself
            // from the start.
            return getEventSource();
        } finally {
            _releaseReply(in);
        }

    } 
    else 
    {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSource",_opsClass);

        // Without a servant object the local call cannot proceed, so the method re-enters and
        // tests _is_local() again.
        if(_so == null)
            return getEventSource();

        IEventSourceAdminOperations servant = (IEventSourceAdminOperations) _so.servant;
        
        try {
            return servant.getEventSource();
        } finally {
            // Releases the local invocation even if the servant's getEventSource throws.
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

  public static final String[] _interfaces =  {"IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};                     

  
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage()); 
      }
    }
  
  /**
   * At this point _opsClassCache holds its default null, so IEventSourceAdminOperations is loaded
   * once here and cached alongside _opsClass.
   */
  public static final Class _opsClass = ((_IEventSourceAdminStub._opsClassCache == null)
         ? (_opsClassCache = loadClass("com.prilenor.one.component.event.admin.idl.IEventSourceAdminOperations"))
         : (_IEventSourceAdminStub._opsClassCache));

  static Class _opsClassCache;
}
