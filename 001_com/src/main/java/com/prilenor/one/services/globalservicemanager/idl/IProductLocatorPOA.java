/*
 * Server-side skeleton for the product locator: a concrete servant subclass supplies
 * IProductLocatorOperations, and the ORB reaches it through _invoke. At class load the static
 * block fills a shared table that maps each operation name to a static dispatch method found by
 * reflection. _invoke looks the name up and calls that method with the request stream, the
 * response handler and the servant. Each dispatch method unmarshals its arguments, calls the
 * servant, and writes a normal reply or, for IBaseException, an exception reply.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

import org.omg.CORBA.portable.ResponseHandler;

public abstract class IProductLocatorPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler,
        IProductLocatorOperations
{
  /**
   * Maps each operation name to its java.lang.reflect.Method; filled once in the static block
   * below and shared by all servants.
   */
  private static java.util.HashMap _IProductLocator_hashtable;
  static {
    try {
      _IProductLocator_hashtable = new java.util.HashMap();
      _IProductLocator_init_hash(_IProductLocator_hashtable);
    } catch (Exception ex) {
      // A failure is only printed; the table then keeps just the entries added before it, and
      // _invoke answers the rest with BAD_OPERATION.
      ex.printStackTrace();
    }
  }

  public IProductLocator _this() {
    // _this_object() gives the reference for this servant, and narrow types it as IProductLocator.
    return IProductLocatorHelper.narrow(_this_object());
  }

  public IProductLocator _this(org.omg.CORBA.ORB orb) {
    return IProductLocatorHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                                     org.omg.CORBA.portable.InputStream in,
                                                     ResponseHandler rh) {
    // Order matches the parameter types registered in _IProductLocator_init_hash: stream, handler,
    // then the servant as IProductLocatorOperations.
    Object[] args = { in, rh, this };
    org.omg.CORBA.portable.OutputStream out = null;

    java.lang.reflect.Method method_to_invoke
        = (java.lang.reflect.Method)_IProductLocator_hashtable.get(method);

    if (method_to_invoke == null) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try {
      // The target methods are static, so the receiver passed to invoke is ignored and the servant
      // arrives as the third argument.
      out = (org.omg.CORBA.portable.OutputStream)
          ((java.lang.reflect.Method)method_to_invoke).invoke(this,args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // Unwraps the reflection wrapper so the ORB sees the exception the dispatch method threw.
      throw (RuntimeException)e.getTargetException();
    } catch (IllegalAccessException e) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    return out;
  }

  /**
   * Reads the id before the try, so a malformed request fails before any reply exists. The reply
   * stream is created only after getProduct returns, so a thrown IBaseException never leaves a
   * half-written normal reply.
   */
  public static org.omg.CORBA.portable.OutputStream _getProduct_static(
      org.omg.CORBA.portable.InputStream in,
      ResponseHandler rh,
      IProductLocatorOperations obj) {
    IProductInfo result;
    String id = IProductIdHelper.read(in);
    org.omg.CORBA.portable.OutputStream out = null;

    try {
      result = obj.getProduct(id);
      out = rh.createReply();
      IProductInfoHelper.write(out,result);
    } catch (IBaseException ex) {
      out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out,ex);
    }

    return out;
  }

  /**
   * Same as _getProduct_static, but the key is read with IProductNameHelper and passed to
   * getProductByName.
   */
  public static org.omg.CORBA.portable.OutputStream _getProductByName_static(
      org.omg.CORBA.portable.InputStream in,
      ResponseHandler rh,
      IProductLocatorOperations obj) {
    IProductInfo result;
    String name = IProductNameHelper.read(in);
    org.omg.CORBA.portable.OutputStream out = null;

    try {
      result = obj.getProductByName(name);
      out = rh.createReply();
      IProductInfoHelper.write(out,result);
    } catch (IBaseException ex) {
      out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out,ex);
    }

    return out;
  }

  /**
   * Reads one ILaunchTemplateInfo and sends the result of listProducts as an id list.
   */
  public static org.omg.CORBA.portable.OutputStream _listProducts_static(
      org.omg.CORBA.portable.InputStream in,
      ResponseHandler rh,
      IProductLocatorOperations obj) {
    String[] result;
    ILaunchTemplateInfo arg = ILaunchTemplateInfoHelper.read(in);
    org.omg.CORBA.portable.OutputStream out = null;

    try {
      result = obj.listProducts(arg);
      out = rh.createReply();
      IProductIdListHelper.write(out,result);
    } catch (IBaseException ex) {
      out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out,ex);
    }

    return out;
  }

  /**
   * Like _listProducts_static, but the reply goes out through IProductNameListHelper as a name
   * list.
   */
  public static org.omg.CORBA.portable.OutputStream _listProductsByName_static(
      org.omg.CORBA.portable.InputStream in,
      ResponseHandler rh,
      IProductLocatorOperations obj) {
    String[] result;
    ILaunchTemplateInfo arg = ILaunchTemplateInfoHelper.read(in);
    org.omg.CORBA.portable.OutputStream out = null;

    try {
      result = obj.listProductsByName(arg);
      out = rh.createReply();
      IProductNameListHelper.write(out,result);
    } catch (IBaseException ex) {
      out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out,ex);
    }

    return out;
  }

  /**
   * Nothing is read from the stream, since the operation takes no arguments; the result goes out
   * as an id list.
   */
  public static org.omg.CORBA.portable.OutputStream _listAllProducts_static(
      org.omg.CORBA.portable.InputStream in,
      ResponseHandler rh,
      IProductLocatorOperations obj) {
    String[] result;
    org.omg.CORBA.portable.OutputStream out = null;

    try {
      result = obj.listAllProducts();
      out = rh.createReply();
      IProductIdListHelper.write(out,result);
    } catch (IBaseException ex) {
      out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out,ex);
    }

    return out;
  }

  /**
   * Like _listAllProducts_static, with the result sent as a name list.
   */
  public static org.omg.CORBA.portable.OutputStream _listAllProductsByName_static(
      org.omg.CORBA.portable.InputStream in,
      ResponseHandler rh,
      IProductLocatorOperations obj) {
    String[] result;
    org.omg.CORBA.portable.OutputStream out = null;

    try {
      result = obj.listAllProductsByName();
      out = rh.createReply();
      IProductNameListHelper.write(out,result);
    } catch (IBaseException ex) {
      out = rh.createExceptionReply();
      IBaseExceptionHelper.write(out,ex);
    }

    return out;
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                  byte[] objID) {
    // Reports one repository id, the locator interface, whatever POA and object id are given.
    return new String[] { IProductLocatorHelper.id() };
  }

  /**
   * Class objects resolved by the first lookup and reused for each later one.
   */
  static Class cachedInputStreamClass;
  static Class cachedResponseHandlerClass;
  static Class cachedOperationsClass;
  static Class cachedPOAClass;

  // Maps each operation name to its static dispatch method
  public static void _IProductLocator_init_hash(java.util.HashMap hash) {
    // These three types must match every dispatch method's signature exactly, or getDeclaredMethod
    // throws NoSuchMethodException, which becomes BAD_OPERATION.
    Class[] parms = { cachedInputStreamClass == null ? (cachedInputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) : cachedInputStreamClass,
                      cachedResponseHandlerClass == null ? (cachedResponseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) : cachedResponseHandlerClass,
                      cachedOperationsClass == null ? (cachedOperationsClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations")) : cachedOperationsClass };

    try {
      // Keys are the operation names the ORB passes to _invoke; each maps to the static method
      // named after it.
      hash.put("getProduct",(cachedPOAClass == null ? (cachedPOAClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA")) : cachedPOAClass).getDeclaredMethod("_getProduct_static",parms));
    } catch (NoSuchMethodException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try {
      hash.put("getProductByName",(cachedPOAClass == null ? (cachedPOAClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA")) : cachedPOAClass).getDeclaredMethod("_getProductByName_static",parms));
    } catch (NoSuchMethodException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try {
      hash.put("listProducts",(cachedPOAClass == null ? (cachedPOAClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA")) : cachedPOAClass).getDeclaredMethod("_listProducts_static",parms));
    } catch (NoSuchMethodException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try {
      hash.put("listProductsByName",(cachedPOAClass == null ? (cachedPOAClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA")) : cachedPOAClass).getDeclaredMethod("_listProductsByName_static",parms));
    } catch (NoSuchMethodException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try {
      hash.put("listAllProducts",(cachedPOAClass == null ? (cachedPOAClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA")) : cachedPOAClass).getDeclaredMethod("_listAllProducts_static",parms));
    } catch (NoSuchMethodException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try {
      hash.put("listAllProductsByName",(cachedPOAClass == null ? (cachedPOAClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA")) : cachedPOAClass).getDeclaredMethod("_listAllProductsByName_static",parms));
    } catch (NoSuchMethodException ex) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  static Class loadClass(String name) {
    try {
    // A missing class becomes NoClassDefFoundError, an Error that the static block's catch of
    // Exception does not stop, so class initialization fails.
    return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
