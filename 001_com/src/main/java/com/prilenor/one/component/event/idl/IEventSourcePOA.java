/*
 * Provides the server-side skeleton for IEventSource servants. The static initializer fills a
 * class-wide map from operation names to reflective Method objects, in this order: the IEventBase
 * entries, then tryPullEvent, then the IEventPlayer entries. _invoke finds the entry for the
 * requested name and calls it with the request stream, the response handler and this servant. The
 * static tryPullEvent method decodes the queue, calls the servant and writes the returned event
 * into the reply. Concrete servants or IEventSourcePOATie provide the behaviour.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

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

public abstract class IEventSourcePOA extends Servant
  implements InvokeHandler, IEventSourceOperations, IEventPlayerOperations
{
  /**
   * Maps each operation name to its dispatch Method; it is shared by all instances and built when
   * the class loads.
   */
  private static HashMap _IEventSource_hashtable;
  /**
   * These lazily loaded Class objects give the parameter types and the declaring class used by the
   * reflective lookup in _IEventSource_init_hash.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class sourceOperationsClass;
  static Class sourcePOAClass;

  public IEventSource _this()
  {
    // narrow converts this servant's object reference into a typed IEventSource.
    return IEventSourceHelper.narrow(_this_object());
  }

  public IEventSource _this(ORB orb) {
    return IEventSourceHelper.narrow(_this_object(orb));
  }

  public OutputStream _invoke(String method, InputStream input, ResponseHandler handler)
  {
    // The argument order matches the (InputStream, ResponseHandler, IEventSourceOperations)
    // signature of every registered method.
    Object[] args = { input, handler, this };

    Method m = (Method)_IEventSource_hashtable.get(method);
    // An operation name missing from the map raises BAD_OPERATION before the stream is touched.
    if (m == null)
      throw new BAD_OPERATION();
    OutputStream output = null;
    try {
      // The registered methods are static, so the receiver is ignored; the servant is passed as
      // the third argument instead.
      output = (OutputStream)m.invoke(this, args);
    } catch (InvocationTargetException e) {
      // Rethrows what the dispatch method raised, not the InvocationTargetException wrapper around
      // it.
      throw (RuntimeException)e.getTargetException();
    }
    catch (IllegalAccessException e) {
      throw new BAD_OPERATION();
    }
    return output;
  }

  public static OutputStream _tryPullEvent_static(InputStream in, ResponseHandler reply, IEventSourceOperations obj)
  {
    OutputStream out = null;
    try {
      // The only argument, the queue, is read before the servant is called.
      ICommonEvent result = obj.tryPullEvent(IEventQueueHelper.read(in));
      out = reply.createReply();
      // The result is written after createReply, so it follows the reply header.
      ICommonEventHelper.write(out, result);
      return out;
    }
    catch (IBaseException ex)
    {
      // A declared IBaseException becomes a user-exception reply with the marshalled exception;
      // any other exception goes back to _invoke.
      out = reply.createExceptionReply();
      IBaseExceptionHelper.write(out, ex);
    }
    return out;
  }

  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    // Gives the repository ids this servant supports, which are the interface itself and its two
    // bases; the default _is_a checks against this list.
    return new String[] { "IDL:com/prilenor/one/component/event/idl/IEventSource:1.0", "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0", "IDL:com/prilenor/one/component/event/idl/IEventPlayer:1.0" };
  }

  public static void _IEventSource_init_hash(HashMap ht)
  {
    // getDeclaredMethod must receive these exact parameter types to find the static dispatch
    // method.
    Class[] pc = new Class[] { 
      inputStreamClass == null ? (IEventSourcePOA.inputStreamClass = 
      classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass, 
      responseHandlerClass == null ? (IEventSourcePOA.responseHandlerClass = 
      classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, 
      sourceOperationsClass == null ? (IEventSourcePOA.sourceOperationsClass = 
      classForName("com.prilenor.one.component.event.idl.IEventSourceOperations")) : sourceOperationsClass };

    try
    {
      // Finds _tryPullEvent_static by reflection and registers it under the IDL name tryPullEvent.
      Method meth = (sourcePOAClass == null ? (IEventSourcePOA.sourcePOAClass = 
        classForName("com.prilenor.one.component.event.idl.IEventSourcePOA")) : sourcePOAClass).getDeclaredMethod("_tryPullEvent_static", pc);
      ht.put("tryPullEvent", meth);
    } catch (NoSuchMethodException ex) {
      throw new BAD_OPERATION();
    }
  }

  static Class classForName(String className)
  {
    try
    {
      // Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the inline
      // lookups need no try block.
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // Registers the dispatch methods of this interface and its base interfaces.
  static
  {
    try {
      // Registration order matters only for duplicate names: put replaces, so an entry registered
      // by IEventPlayerPOA would override a same-named earlier one.
      _IEventSource_hashtable = new HashMap();

      IEventBasePOA._IEventBase_init_hash(_IEventSource_hashtable);

      _IEventSource_init_hash(_IEventSource_hashtable);

      IEventPlayerPOA._IEventPlayer_init_hash(_IEventSource_hashtable);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
