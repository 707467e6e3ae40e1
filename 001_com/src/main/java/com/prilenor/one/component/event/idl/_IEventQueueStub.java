/*
 * Client-side proxy for the event-queue interface. Every operation either marshals its arguments
 * into a CORBA request, invokes it on the remote object and unmarshals the reply, or calls the
 * servant directly through the IEventQueueOperations interface held in _opsClass when _is_local()
 * reports a colocated object. Each method runs the same loop. It retries after a
 * RemarshalException or when no local servant is handed out. It maps a user exception whose
 * repository id matches IBaseException back to that type, and turns any other user exception into
 * UNKNOWN. The methods share no state apart from the ObjectImpl delegate and the static _opsClass.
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
 * Client stub for IEventQueue. Each call is retried after a remarshal or
 * when the local servant is not available.
 */
public class _IEventQueueStub
extends ObjectImpl
implements IEventQueue,IEventBase
{
    /** Operations interface used for local servant calls */
    public static final Class _opsClass = (_IEventQueueStub.opsClassCache == null ? _IEventQueueStub.opsClassCache = classForName("com.prilenor.one.component.event.idl.IEventQueueOperations") : _IEventQueueStub.opsClassCache);
    /** Class cache */
    static Class opsClassCache;
    
	/** IDL Repository ID */
	public static final String[] _interfaces = {
	    "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0",
		"IDL:com/prilenor/one/component/event/idl/IEventQueue:1.0"
	};

	/** Repository IDs of the supported interfaces */
	public String[] _ids()
		{ return _interfaces; }

	/**
	 * The remote path sends a getId request with no arguments and decodes the reply with
	 * IUuidHelper. The local path asks the ORB for the servant and calls it directly. Both paths
	 * run inside one endless loop that is left only by return or throw, so each retry case below
	 * simply starts another pass.
	 */
	public String getId() throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        // Each pass checks _is_local() again, so a retry started from either branch may take the
        // other branch if the object's locality changed in between.
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                String result;
                // The second argument true marks the request as expecting a reply. This makes
                // _invoke wait for the server's answer instead of sending a one-way message.
                _output = _request("getId", true);
                // _invoke raises RemarshalException when the ORB wants the request rebuilt, for
                // example after a location forward. It raises ApplicationException when the server
                // replied with a user exception. Both cases are handled below.
                _input = _invoke(_output);
                result =  IUuidHelper.read(_input);
                return result;
            }
            catch(RemarshalException ex){ continue; }
            catch(ApplicationException ex)
            {
                // The repository id of the raised user exception selects the mapping. If it equals
                // IBaseExceptionHelper.id(), the exception body is unmarshalled from the
                // exception's own stream and rethrown as the declared IBaseException.
                String exMsg = ex.getId();
                if ( exMsg.equals(IBaseExceptionHelper.id()) )
                    throw IBaseExceptionHelper.read( ex.getInputStream() );
                // This method declares only IBaseException, so any other id becomes a system
                // exception. For example, an id X yields the message "Unexpected User
                // Exception;X".
                throw new UNKNOWN("Unexpected User Exception;" + exMsg);
            }
	        finally
	        {
	            // Runs on every exit from the try, including the continue after a remarshal, and
	            // hands the reply stream back to the ORB once reading is done. When _invoke itself
	            // threw, _input is still null at this point.
	            _releaseReply(_input);
	        }
	    } else {
	      // Asks the ORB for the colocated servant, expecting it to implement the operations
	      // interface loaded into _opsClass.
	      ServantObject _so = _servant_preinvoke("getId", _opsClass);
	      // A null ServantObject means a local call is not possible now. The loop restarts and
	      // checks locality again, possibly falling back to the remote path.
	      if(_so == null) continue;
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          // The servant receives the caller's own Java objects and no marshalling happens. An
	          // IBaseException or runtime exception from the servant propagates unchanged, without
	          // the id mapping used on the remote path.
	          return _self.getId();
	      } finally {
	          // Must be paired with every successful _servant_preinvoke, so it sits in finally and
	          // runs even when the servant throws.
	          _servant_postinvoke(_so);
	      }
	  }
        }
}

public int getDispatchInterval() throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            int result;
            _output = _request("getDispatchInterval", true);
            _input = _invoke(_output);
            // An IDL long is 32 bits, which is why the reply is read with read_long into a Java
            // int. The 64-bit timestamp further down uses read_longlong instead.
            result =  _input.read_long();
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
      ServantObject _so = _servant_preinvoke("getDispatchInterval", _opsClass);
      if(_so == null) continue;
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          return _self.getDispatchInterval();
      } finally {
          _servant_postinvoke(_so);
      }
  }
    }
}

public void setDispatchInterval(int dispatchInterval) throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            _output = _request("setDispatchInterval", true);
            // Writes the new interval as a 32-bit IDL long, the counterpart of read_long in
            // getDispatchInterval.
            _output.write_long(dispatchInterval);
            // The reply carries no value, but _invoke still waits for it so that an IBaseException
            // raised by the server reaches this caller.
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
      ServantObject _so = _servant_preinvoke("setDispatchInterval", _opsClass);
      if(_so == null) continue;
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          _self.setDispatchInterval(dispatchInterval);
      } finally {
          _servant_postinvoke(_so);
      }
      // Without this return the loop would run again and the setter would be applied to the
      // servant a second time.
      return;
}
    }
}

public long getLastDispatchTime() throws IBaseException
{
   OutputStream _output = null;
   InputStream _input = null;
   for(;;)
   {
   if(!_is_local()) {
       try
       {
           long result;
           _output = _request("getLastDispatchTime", true);
           _input = _invoke(_output);
           // read_longlong decodes a 64-bit IDL long long, matching the Java long return type.
           result =  _input.read_longlong();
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
     ServantObject _so = _servant_preinvoke("getLastDispatchTime", _opsClass);
     if(_so == null) continue;
     IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
     try {
         return _self.getLastDispatchTime();
     } finally {
         _servant_postinvoke(_so);
     }
}
   }
}

	public void connect(IEventPlayer a_eventSink, IEventMask a_eventMask)
		throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                _output = _request("connect", true);
                // Arguments are written in declaration order, sink then mask. The receiving side
                // must read them in the same order or the request decodes wrongly.
                IEventPlayerHelper.write(_output, a_eventSink);
                IEventMaskHelper.write(_output, a_eventMask);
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
	      ServantObject _so = _servant_preinvoke("connect", _opsClass);
	      if(_so == null) continue;
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          _self.connect(a_eventSink, a_eventMask);
	      } finally {
	          _servant_postinvoke(_so);
	      }
	      // As in every void method here, this return is what ends the loop after a successful
	      // local call.
	      return;
      }
        }
	}

public void disconnect(IEventPlayer a_eventSink)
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
            // Only the sink is marshalled here; no mask travels with this request.
            IEventPlayerHelper.write(_output, a_eventSink);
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
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          _self.disconnect(a_eventSink);
      } finally {
          _servant_postinvoke(_so);
      }
      return;
  }
    }
}

public void addEventInterests(IEventPlayer a_eventSink, IEventMask a_eventMask)
    throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            // addEventInterests, deleteEventInterests and resetEventInterests marshal identical
            // argument lists. Only the operation name in the request tells the server which one to
            // run.
            _output = _request("addEventInterests", true);
            IEventPlayerHelper.write(_output, a_eventSink);
            IEventMaskHelper.write(_output, a_eventMask);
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
      ServantObject _so = _servant_preinvoke("addEventInterests", _opsClass);
      if(_so == null) continue;
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          _self.addEventInterests(a_eventSink, a_eventMask);
      } finally {
          _servant_postinvoke(_so);
      }
      return;
  }
    }
}

public void deleteEventInterests(IEventPlayer a_eventSink, IEventMask a_eventMask)
    throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            // Marshalled exactly like addEventInterests; the operation name alone distinguishes
            // it.
            _output = _request("deleteEventInterests", true);
            IEventPlayerHelper.write(_output, a_eventSink);
            IEventMaskHelper.write(_output, a_eventMask);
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
      ServantObject _so = _servant_preinvoke("deleteEventInterests", _opsClass);
      if(_so == null) continue;
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          _self.deleteEventInterests(a_eventSink, a_eventMask);
      } finally {
          _servant_postinvoke(_so);
      }
      return;
  }
    }
}

public void resetEventInterests(IEventPlayer a_eventSink, IEventMask a_eventMask)
    throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            // Same sink-then-mask layout as the other interest operations, sent under its own
            // operation name.
            _output = _request("resetEventInterests", true);
            IEventPlayerHelper.write(_output, a_eventSink);
            IEventMaskHelper.write(_output, a_eventMask);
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
      ServantObject _so = _servant_preinvoke("resetEventInterests", _opsClass);
      if(_so == null) continue;
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          _self.resetEventInterests(a_eventSink, a_eventMask);
      } finally {
          _servant_postinvoke(_so);
      }
      return;
  }
    }
}

public IEventMask getEventInterests(IEventPlayer a_eventSink)
    throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            IEventMask result;
            _output = _request("getEventInterests", true);
            IEventPlayerHelper.write(_output, a_eventSink);
            _input = _invoke(_output);
            // The returned mask is decoded from the reply with IEventMaskHelper.read. On the local
            // path it is whatever object the servant returns, with no decoding.
            result =  IEventMaskHelper.read(_input);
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
      ServantObject _so = _servant_preinvoke("getEventInterests", _opsClass);
      if(_so == null) continue;
      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
      try {
          return _self.getEventInterests(a_eventSink);
      } finally {
          _servant_postinvoke(_so);
      }
  }
    }
}

public boolean hasEvents(IEventPlayer a_eventSink, IEventMask a_eventMask)
    throws IBaseException
{
    OutputStream _output = null;
    InputStream _input = null;
    for(;;)
    {
    if(!_is_local()) {
        try
        {
            boolean result;
            _output = _request("hasEvents", true);
            IEventPlayerHelper.write(_output, a_eventSink);
            IEventMaskHelper.write(_output, a_eventMask);
            _input = _invoke(_output);
            // The answer arrives as a single IDL boolean read straight from the reply.
            result =  _input.read_boolean();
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
	      ServantObject _so = _servant_preinvoke("hasEvents", _opsClass);
	      if(_so == null) continue;
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          return _self.hasEvents(a_eventSink, a_eventMask);
	      } finally {
	          _servant_postinvoke(_so);
	      }
	  }
    }
	}

	public boolean isEmpty(IEventPlayer a_eventSink)
		throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                boolean result;
                // Unlike hasEvents, no mask is sent, so this stub cannot narrow the question by
                // event type.
                _output = _request("isEmpty", true);
                IEventPlayerHelper.write(_output, a_eventSink);
                _input = _invoke(_output);
                result =  _input.read_boolean();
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
	      ServantObject _so = _servant_preinvoke("isEmpty", _opsClass);
	      if(_so == null) continue;
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          return _self.isEmpty(a_eventSink);
	      } finally {
	          _servant_postinvoke(_so);
	      }
      }
        }
	}

	public void pushEvent(IEventPlayer a_eventSink, ICommonEvent a_event)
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
                IEventPlayerHelper.write(_output, a_eventSink);
                // The event is marshalled after the sink with ICommonEventHelper, the same helper
                // that decodes events in tryPullEvent and pullEvent.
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
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          _self.pushEvent(a_eventSink, a_event);
	      } finally {
	          _servant_postinvoke(_so);
	      }
	      return;
      }
        }
	}

	public ICommonEvent tryPullEvent(IEventPlayer a_eventSink, IEventMask a_eventMask)
		throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                ICommonEvent result;
                // tryPullEvent and pullEvent send the same arguments and decode the same
                // ICommonEvent reply. The stub treats them alike, so any difference in whether a
                // call waits for an event is decided by the servant.
                _output = _request("tryPullEvent", true);
                IEventPlayerHelper.write(_output, a_eventSink);
                IEventMaskHelper.write(_output, a_eventMask);
                _input = _invoke(_output);
                result =  ICommonEventHelper.read(_input);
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
	      ServantObject _so = _servant_preinvoke("tryPullEvent", _opsClass);
	      if(_so == null) continue;
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          return _self.tryPullEvent(a_eventSink, a_eventMask);
	      } finally {
	          _servant_postinvoke(_so);
	      }
      }
        }
	}

	public ICommonEvent pullEvent(IEventPlayer a_eventSink, IEventMask a_eventMask)
		throws IBaseException
	{
		OutputStream _output = null;
		InputStream _input = null;
        for(;;)
        {
        if(!_is_local()) {
            try
            {
                ICommonEvent result;
                _output = _request("pullEvent", true);
                IEventPlayerHelper.write(_output, a_eventSink);
                IEventMaskHelper.write(_output, a_eventMask);
                // _invoke blocks until the server replies, so this call lasts as long as the
                // server takes to answer.
                _input = _invoke(_output);
                result =  ICommonEventHelper.read(_input);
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
	      ServantObject _so = _servant_preinvoke("pullEvent", _opsClass);
	      if(_so == null) continue;
	      IEventQueueOperations _self = (IEventQueueOperations)_so.servant;
	      try {
	          return _self.pullEvent(a_eventSink, a_eventMask);
	      } finally {
	          _servant_postinvoke(_so);
	      }
      }
        }
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so it can be thrown from the
	 * _opsClass field initializer. If the operations class is missing, initialization of this stub
	 * class fails with that error. opsClassCache is declared after _opsClass but has no
	 * initializer of its own, so the value stored while initializing _opsClass is kept.
	 */
	static Class classForName(String className) {
	   try {
	   	return Class.forName(className);
	   } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	   }
	}
}
