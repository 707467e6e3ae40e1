/*
 * Dispatches incoming requests for the widget interface on the server side. A static block fills
 * one operation-name table, and _invoke looks up the requested name there and calls the matching
 * static handler through reflection. Each handler reads the request context from the input stream,
 * plus a widget info for setWidgetInfo. It then calls the matching method on the servant's own
 * operations and writes either a normal reply or an IBaseException reply. The table is shared by
 * all instances and filled once when the class loads. It merges the identity, widget, resource and
 * business-object operations, and subclasses supply the actual operation implementations.
 */
package com.prilenor.one.services.widget.idl;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.PortableServer.Servant;

public abstract class IWidgetPOA extends Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.widget.idl.IWidgetOperations, com.prilenor.one.services.idl.IBusinessObjectOperations
{
  /**
   * Narrows the reference obtained for this servant to the widget interface, so callers get an
   * IWidget instead of a plain CORBA object.
   */
  public com.prilenor.one.services.widget.idl.IWidget _this()
  {
    return com.prilenor.one.services.widget.idl.IWidgetHelper.narrow(_this_object());
  }

  /**
   * Same as the no-argument form, but obtains the reference through the given ORB.
   */
  public com.prilenor.one.services.widget.idl.IWidget _this(org.omg.CORBA.ORB orb)
  {
    return com.prilenor.one.services.widget.idl.IWidgetHelper.narrow(_this_object(orb));
  }

  /**
   * Maps each operation name to its handler Method and is shared by every instance; it is written
   * during class initialisation and then only read by _invoke.
   */
  private static java.util.HashMap _IWidget_hashtable;
  /**
   * Fills the table in a fixed order. Because HashMap.put replaces an existing key, a name
   * registered by two of these init methods ends up mapped to the handler registered last.
   */
  static
  {
    try
    {
      _IWidget_hashtable = new java.util.HashMap();
      com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IWidget_hashtable);
      _IWidget_init_hash(_IWidget_hashtable);
      com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_IWidget_hashtable);
      com.prilenor.one.services.idl.IBusinessObjectPOA._IBusinessObject_init_hash(_IWidget_hashtable);
    }
    catch (Exception e)
    {
      // An exception here is only printed, so the class still loads with whatever entries were
      // added before it. Requests for names that were never added then reach the BAD_OPERATION
      // branch in _invoke.
      e.printStackTrace();
    }
  }

  /**
   * The args array matches the three-parameter signature every handler has (input stream, response
   * handler, operations object). Passing this as the third argument makes the handler call back
   * into this servant's implementation.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh)
  {
    org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream) null;
    Object args[] = new Object[] { _is, rh, this };
    // Lookup is by exact operation name, so a name absent from the table, including one differing
    // only in case, yields BAD_OPERATION.
    Method m = (Method) _IWidget_hashtable.get(method);
    if (m == (Method) null)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      // The handlers are static, so Method.invoke ignores the receiver given here; the result is
      // the reply stream the handler built.
      _out = (org.omg.CORBA.portable.OutputStream) m.invoke(this, args);
    }
    catch (java.lang.reflect.InvocationTargetException ite)
    {
      // Unwraps the reflection wrapper so that the handler's own runtime exception, such as a
      // CORBA system exception, propagates instead of InvocationTargetException.
      throw (RuntimeException) ite.getTargetException();
    }
    catch (java.lang.IllegalAccessException iae)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _out;
  }

  /**
   * Handler for getHeight: reads the request context, calls the operation and writes the int
   * result as an IDL long. createReply is called only after the operation returns, so a thrown
   * IBaseException can still be answered with createExceptionReply. Other exceptions escape to
   * _invoke.
   */
  public static org.omg.CORBA.portable.OutputStream _getHeight_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.widget.idl.IWidgetOperations obj)
  {
    org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream) null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext rc = IRequestContextHelper.read(_is);
      int $result = (int) 0;
      $result = obj.getHeight(rc);
      _out = rh.createReply();
      _out.write_long($result);
    }
    catch (com.prilenor.one.common.idl.IBaseException b)
    {
      _out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, b);
    }
    return _out;
  }

  /**
   * Same shape as _getHeight_static, for getWidth.
   */
  public static org.omg.CORBA.portable.OutputStream _getWidth_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.widget.idl.IWidgetOperations obj)
  {
    org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream) null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext rc = IRequestContextHelper.read(_is);
      int $result = (int) 0;
      $result = obj.getWidth(rc);
      _out = rh.createReply();
      _out.write_long($result);
    }
    catch (com.prilenor.one.common.idl.IBaseException b)
    {
      _out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, b);
    }
    return _out;
  }

  /**
   * Same shape as _getHeight_static, for getLength.
   */
  public static org.omg.CORBA.portable.OutputStream _getLength_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.widget.idl.IWidgetOperations obj)
  {
    org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream) null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext rc = IRequestContextHelper.read(_is);
      int $result = (int) 0;
      $result = obj.getLength(rc);
      _out = rh.createReply();
      _out.write_long($result);
    }
    catch (com.prilenor.one.common.idl.IBaseException b)
    {
      _out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, b);
    }
    return _out;
  }

  /**
   * Like the int getters, except that the result is a widget info marshalled by IWidgetInfoHelper.
   */
  public static org.omg.CORBA.portable.OutputStream _getWidgetInfo_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.widget.idl.IWidgetOperations obj)
  {
    org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream) null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext rc = IRequestContextHelper.read(_is);
      com.prilenor.one.services.widget.idl.IWidgetInfo $result = null;
      $result = obj.getWidgetInfo(rc);
      _out = rh.createReply();
      com.prilenor.one.services.widget.idl.IWidgetInfoHelper.write(_out, $result);
    }
    catch (com.prilenor.one.common.idl.IBaseException b)
    {
      _out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, b);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _setWidgetInfo_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.widget.idl.IWidgetOperations obj)
  {
    org.omg.CORBA.portable.OutputStream _out = (org.omg.CORBA.portable.OutputStream) null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext rc = IRequestContextHelper.read(_is);
      // Arguments are read in the order the caller wrote them, request context first and then the
      // widget info; swapping these reads would misparse the stream.
      com.prilenor.one.services.widget.idl.IWidgetInfo wi = com.prilenor.one.services.widget.idl.IWidgetInfoHelper.read(_is);
      com.prilenor.one.services.widget.idl.IWidgetInfo $result = null;
      // The reply carries the info the operation returns, not the wi that was passed in.
      $result = obj.setWidgetInfo(rc, wi);
      _out = rh.createReply();
      com.prilenor.one.services.widget.idl.IWidgetInfoHelper.write(_out, $result);
    }
    catch (com.prilenor.one.common.idl.IBaseException b)
    {
      _out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, b);
    }
    return _out;
  }

  /**
   * Lists the repository IDs this servant supports, most-derived first, which the ORB uses for
   * type checks such as _is_a. The list names the same four interfaces whose operations the
   * dispatch table merges.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[]
    {
      "IDL:com/prilenor/one/services/widget/idl/IWidget:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessObject:1.0"
    };
  }

  // class lookups, cached on first use
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class widgetOperationsClass;
  static Class widgetPoaClass;

  /**
   * Registers the five widget operations in the given table. It is called from the static block
   * and is public and static, so another class can merge these entries into its own table.
   */
  public static void _IWidget_init_hash(HashMap hash)
  {
    // One parameter-type array serves every lookup because all handlers share the signature
    // (InputStream, ResponseHandler, IWidgetOperations). getDeclaredMethod needs the exact
    // declared types, so changing a handler's parameters makes its lookup fail.
    Class[] arrays =
      { inputStreamClass == null ? (inputStreamClass = class$("org.omg.CORBA.portable.InputStream")) : inputStreamClass,
        responseHandlerClass == null ? (responseHandlerClass = class$("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass,
        widgetOperationsClass == null ? (widgetOperationsClass = class$("com.prilenor.one.services.widget.idl.IWidgetOperations")) : widgetOperationsClass };
    if (widgetPoaClass == null)
    {
      widgetPoaClass = class$("com.prilenor.one.services.widget.idl.IWidgetPOA");
    }
    try
    {
      hash.put("getHeight", widgetPoaClass.getDeclaredMethod("_getHeight_static", arrays));
    } catch (NoSuchMethodException ex)
    {
      // A missing handler stops the rest of the registration. The exception reaches the static
      // block's catch, leaving the later operations unregistered.
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      hash.put("getWidth", widgetPoaClass.getDeclaredMethod("_getWidth_static", arrays));
    } catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      hash.put("getLength", widgetPoaClass.getDeclaredMethod("_getLength_static", arrays));
    } catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      hash.put("getWidgetInfo", widgetPoaClass.getDeclaredMethod("_getWidgetInfo_static", arrays));
    } catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      hash.put("setWidgetInfo", widgetPoaClass.getDeclaredMethod("_setWidgetInfo_static", arrays));
    } catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError,
   * so the lookups above need no try block.
   */
  static Class class$(String s)
  {
    try
    {
      return Class.forName(s);
    } catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
