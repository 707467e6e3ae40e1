/*
 * Server-side base for IEventBase servants. The ORB hands each incoming request to _invoke, which
 * looks up the operation name in a static map from names to reflective Method objects and calls
 * the matching static dispatcher. _IEventBase_init_hash fills the map once, in the class's static
 * initializer, resolving the needed classes through loadClass and caching them in static fields.
 * _getId_static then calls getId on the servant and writes either a normal reply or an exception
 * reply.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IUuidHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IEventBasePOA extends Servant implements InvokeHandler, IEventBaseOperations
{
  private static HashMap _IEventBase_hashtable;
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class operationsClass;
  static Class poaClass;

  /**
   * If filling the map throws, the exception is only printed. The map can then stay without getId,
   * and every request ends in BAD_OPERATION.
   */
  static
  {
    try
    {
      _IEventBase_hashtable = new HashMap ();
      _IEventBase_init_hash (_IEventBase_hashtable);
    } catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  public IEventBase _this()
  {
    return IEventBaseHelper.narrow(_this_object());
  }

  public IEventBase _this(ORB orb)
  {
    return IEventBaseHelper.narrow(_this_object(orb));
  }

  public OutputStream _invoke (String method, InputStream _input, ResponseHandler handler)
  {
    // The servant itself is passed as the delegate argument, because the dispatchers are static
    // and take the operations object explicitly.
    Object[] _inputs = { _input, handler, this };
    Method  m = (Method)_IEventBase_hashtable.get (method);
    if (m == (Method)null)
      throw new BAD_OPERATION ();

    Object outputs = (java.lang.Object)null;

    try
    {
      outputs = (java.lang.Object)m.invoke (this, _inputs);
    }
    catch (InvocationTargetException ex)
    {
      // Reflection wraps any exception the dispatcher throws; unwrapping it here lets CORBA system
      // exceptions reach the ORB unchanged.
      throw (RuntimeException)ex.getTargetException();
    }
    catch (IllegalAccessException ex)
    {
      throw new BAD_OPERATION ();
    }

    return (OutputStream)outputs;
  }


   public static OutputStream _getId_static(InputStream _input, ResponseHandler handler, IEventBaseOperations delegate)
   {
     // On IBaseException the result is dropped, and the exception is marshaled into an exception
     // reply instead of a normal one.
     String id_retval = null;
     try
     {
       id_retval = delegate.getId();
       OutputStream _output = handler.createReply();
       IUuidHelper.write (_output, id_retval);
       return _output;
     }
     catch (IBaseException e)
     {
       OutputStream _output = handler.createExceptionReply();
       IBaseExceptionHelper.write(_output, e);
       return _output;
     }
   }


  public String[] _all_interfaces (POA poa, byte[] oid)
  {
    return new String[] {"IDL:com/prilenor/one/component/event/idl/IEventBase:1.0"};
  }


  public static void _IEventBase_init_hash (HashMap hashtable)
  {
    Class[] _inputClasses = {
        inputStreamClass == null ? (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) : inputStreamClass,
        responseHandlerClass == null ? (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass,
        operationsClass == null ? (operationsClass = loadClass("com.prilenor.one.component.event.idl.IEventBaseOperations")) : operationsClass};
    try
    {
      hashtable.put ("getId", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.component.event.idl.IEventBasePOA")) : poaClass).getDeclaredMethod("_getId_static", _inputClasses));
    } catch ( NoSuchMethodException ex ) {
      throw new BAD_OPERATION();
    }
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class IEventBasePOA
