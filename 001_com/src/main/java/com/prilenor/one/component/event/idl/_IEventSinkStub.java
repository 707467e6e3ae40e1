/*
 * Client-side proxy for the event-sink interface, following the same pattern as the queue stub.
 * Each operation either marshals a CORBA request, invokes it remotely and unmarshals the reply, or
 * calls the servant through the IEventSinkOperations interface in _opsClass when _is_local()
 * reports a colocated object. Every method loops until it returns or throws, retrying after a
 * RemarshalException or when _servant_preinvoke yields no servant. An IBaseException reply is
 * mapped back to that type, and other user exceptions become UNKNOWN.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IUuidHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for IEventSink. Each call is retried after a remarshal or
 * when the local servant is not available.
 */
public class _IEventSinkStub
extends ObjectImpl
implements IEventSink,IEventPlayer
{
    /** Operations interface used for local servant calls */
    public static final Class _opsClass = (_IEventSinkStub.opsClassCache == null ? _IEventSinkStub.opsClassCache = classForName("com.prilenor.one.component.event.idl.IEventSinkOperations") : _IEventSinkStub.opsClassCache);
    /** Class cache */
    static Class opsClassCache;
    
    /** IDL Repository ID */
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0",
        "IDL:com/prilenor/one/component/event/idl/IEventPlayer:1.0",
        "IDL:com/prilenor/one/component/event/idl/IEventSink:1.0"
    };

	/** Repository IDs of the supported interfaces */
	public String[] _ids()
		{ return _interfaces; }

	public String getId() throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                String result;
                _output = _request("getId", true);
                _input = _invoke(_output);
                // No arguments are sent; the reply holds only the identifier, decoded with
                // IUuidHelper.
                result =  IUuidHelper.read(_input);
                return result;
            }
            catch(RemarshalException ex){ continue; }
            catch(ApplicationException ex)
            {
                String exMsg = ex.getId();
                if ( exMsg.equals(IBaseExceptionHelper.id()) )
                    throw IBaseExceptionHelper.read( ex.getInputStream() );
                throw new UNKNOWN("Unexpected User Exception;" + exMsg);
            }
	        finally
	        {
	            _releaseReply(_input);
	        }
	    } else {
	      ServantObject _so = _servant_preinvoke("getId", _opsClass);
	      if(_so == null) continue;
	      IEventSinkOperations _self = (IEventSinkOperations)_so.servant;
	      try {
	          return _self.getId();
	      } finally {
	          _servant_postinvoke(_so);
	      }
	  }
        }
	}

	public void disconnect(IEventQueue forEventQueue)
		throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                _output = _request("disconnect", true);
                // The only argument is the queue reference, written with IEventQueueHelper.
                IEventQueueHelper.write(_output, forEventQueue);
                _input = _invoke(_output);
                // Nothing to read from reply
                return;
            }
            catch(RemarshalException ex){ continue; }
            catch(ApplicationException ex)
            {
                String exMsg = ex.getId();
                if ( exMsg.equals(IBaseExceptionHelper.id()) )
                    throw IBaseExceptionHelper.read( ex.getInputStream() );
                throw new UNKNOWN("Unexpected User Exception;" + exMsg);
            }
	        finally
	        {
	            _releaseReply(_input);
	        }
	    } else {
	      ServantObject _so = _servant_preinvoke("disconnect", _opsClass);
	      if(_so == null) continue;
	      IEventSinkOperations _self = (IEventSinkOperations)_so.servant;
	      try {
	          _self.disconnect(forEventQueue);
	      } finally {
	          _servant_postinvoke(_so);
	      }
	      // Returning here ends the loop; without it the servant's disconnect would run again.
	      return;
      }
        }
	}

	public void pushEvent(IEventQueue forEventQueue, ICommonEvent a_event)
		throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                _output = _request("pushEvent", true);
                // The queue is written before the event, so the receiving side must read them in
                // that order.
                IEventQueueHelper.write(_output, forEventQueue);
                ICommonEventHelper.write(_output, a_event);
                _input = _invoke(_output);
                // Nothing to read from reply
                return;
            }
            catch(RemarshalException ex){ continue; }
            catch(ApplicationException ex)
            {
                String exMsg = ex.getId();
                if ( exMsg.equals(IBaseExceptionHelper.id()) )
                    throw IBaseExceptionHelper.read( ex.getInputStream() );
                throw new UNKNOWN("Unexpected User Exception;" + exMsg);
            }
	        finally
	        {
	            _releaseReply(_input);
	        }
	    } else {
	      ServantObject _so = _servant_preinvoke("pushEvent", _opsClass);
	      if(_so == null) continue;
	      IEventSinkOperations _self = (IEventSinkOperations)_so.servant;
	      try {
	          _self.pushEvent(forEventQueue, a_event);
	      } finally {
	          _servant_postinvoke(_so);
	      }
	      return;
      }
        }
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing IEventSinkOperations
	 * class makes initialization of this stub fail from the _opsClass initializer.
	 */
	static Class classForName(String className) {
	   try {
	   	return Class.forName(className);
	   } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	   }
	}
}
