/*
 * Client-side CORBA proxy for the product configuration service. Each of its ten operations works
 * one of two ways: it marshals its argument with the matching helper, sends the request through
 * the ORB and unmarshals the reply, or, when the target object is in the same process, it calls
 * the servant directly as an IProductConfigOperations. Every operation runs inside a retry loop,
 * so a remarshal request or an unavailable local servant sends control back to the local-or-remote
 * decision. A user exception from the server is rebuilt as IBaseException when its repository id
 * matches; any other id becomes CORBA UNKNOWN. The static _opsClass and _interfaces are shared by
 * all instances and feed the local-call check and the type identity queries.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Implements IProductLocator as well as IProductConfig, so a reference to this proxy can be used
 * wherever either type is expected.
 */
public class _IProductConfigStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.globalservicemanager.idl.IProductConfig, com.prilenor.one.services.globalservicemanager.idl.IProductLocator
{
  /**
   * Cache for the operations class. Nothing assigns it before _opsClass is initialized, so it is
   * still null then, and the first class initialization loads the class by name.
   */
  static Class productConfigOperationsClass;

  /**
   * Loads a class by fully qualified name and turns a missing class into NoClassDefFoundError.
   * That is an unchecked Error, so the method can be called from a static field initializer, where
   * a checked exception cannot be thrown.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message of the ClassNotFoundException is carried over; the original exception is
      // not attached as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

   public com.prilenor.one.services.globalservicemanager.idl.IProductInfo getProduct (java.lang.String prodId) throws com.prilenor.one.common.idl.IBaseException
  {
    // Loops until a result is returned or an exception escapes. Both the empty RemarshalException
    // handler and the null-servant continue come back here to try again, and there is no retry
    // limit.
    while (true) {
      // _is_local asks the ORB whether the target servant is collocated in this process; false
      // sends the call over the wire.
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
// Creates the outgoing request for the operation named "getProduct"; true marks it as a two-way
// call whose reply must be awaited.
org.omg.CORBA.portable.OutputStream $out = _request ("getProduct", true);
// prodId is marshalled as an IProductId; the server reads the arguments in this order and with
// this type, so both sides must agree.
com.prilenor.one.services.globalservicemanager.idl.IProductIdHelper.write ($out, prodId);
// Sends the request and waits. On success it returns the reply stream positioned at the result;
// otherwise it throws the RemarshalException or ApplicationException handled below.
$in = _invoke ($out);
com.prilenor.one.services.globalservicemanager.idl.IProductInfo $result = com.prilenor.one.services.globalservicemanager.idl.IProductInfoHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
// A user exception from the server arrives with its repository id. Only the IBaseException id is
// recognised; its body is read from the exception's own input stream and thrown to the caller.
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
// Any other user-exception id is not in this operation's throws clause, so it is reported as a
// CORBA system exception that carries the id in its message.
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
// Runs on every exit from the remote branch, including the silent remarshal retry, so the reply
// stream goes back to the ORB before the next attempt; $in is still null if _invoke never
// returned.
_releaseReply ($in);
}
      } else {
        // Asks the ORB for the collocated servant and passes the expected operations class, which
        // the servant is checked against.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getProduct", _opsClass);
        // A null ServantObject means the direct call cannot be made now. The loop starts over and
        // re-checks _is_local, which may then take the remote path.
        if (_so == null) continue;
        // The cast relies on the servant implementing IProductConfigOperations, the same type
        // handed to _servant_preinvoke as _opsClass.
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          return     _self.getProduct (prodId);
        }
        finally {
          // Every successful _servant_preinvoke is paired with this call, even when the servant
          // throws, so the ORB can release what it set up for the local call.
          _servant_postinvoke (_so);
        }
      }
    }
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductLocator:1.0", 
    "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductConfig:1.0"};

  /**
   * Resolved once, at class initialization. If IProductConfigOperations cannot be found,
   * initializing this class fails with NoClassDefFoundError instead of failing later inside a
   * call.
   */
  public static final Class _opsClass = (productConfigOperationsClass == null)
    ? (productConfigOperationsClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations"))
    : productConfigOperationsClass;
  
   public com.prilenor.one.services.globalservicemanager.idl.IProductInfo getProductByName (java.lang.String prodName) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("getProductByName", true);
// Looks up by name instead of id: the key is marshalled with IProductNameHelper, but the reply is
// decoded as the same IProductInfo that getProduct returns.
com.prilenor.one.services.globalservicemanager.idl.IProductNameHelper.write ($out, prodName);
$in = _invoke ($out);
com.prilenor.one.services.globalservicemanager.idl.IProductInfo $result = com.prilenor.one.services.globalservicemanager.idl.IProductInfoHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getProductByName", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          return     _self.getProductByName (prodName);
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   /**
    * Sends an ILaunchTemplateInfo and gets back product ids decoded by IProductIdListHelper;
    * listProductsByName below sends the same argument but decodes a name list.
    */
   public String[] listProducts (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo model) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("listProducts", true);
com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.write ($out, model);
$in = _invoke ($out);
String $result[] = com.prilenor.one.services.globalservicemanager.idl.IProductIdListHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("listProducts", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          return     _self.listProducts (model);
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public String[] listProductsByName (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo model) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("listProductsByName", true);
com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.write ($out, model);
$in = _invoke ($out);
// Same request shape as listProducts; only the operation name and the reply helper,
// IProductNameListHelper, differ.
String $result[] = com.prilenor.one.services.globalservicemanager.idl.IProductNameListHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("listProductsByName", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          return     _self.listProductsByName (model);
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public String[] listAllProducts () throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
// No arguments are written, so the request carries only the operation name; the reply is an id
// list.
org.omg.CORBA.portable.OutputStream $out = _request ("listAllProducts", true);
$in = _invoke ($out);
String $result[] = com.prilenor.one.services.globalservicemanager.idl.IProductIdListHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("listAllProducts", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          return     _self.listAllProducts ();
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public String[] listAllProductsByName () throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("listAllProductsByName", true);
$in = _invoke ($out);
// The counterpart of listAllProducts: the same empty request, but the reply is read as product
// names.
String $result[] = com.prilenor.one.services.globalservicemanager.idl.IProductNameListHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("listAllProductsByName", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          return     _self.listAllProductsByName ();
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public void registerProduct (com.prilenor.one.services.globalservicemanager.idl.IProductInfo prodInfo) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("registerProduct", true);
com.prilenor.one.services.globalservicemanager.idl.IProductInfoHelper.write ($out, prodInfo);
$in = _invoke ($out);
// The operation returns nothing, so no result is read from $in; it is still assigned so the
// finally block releases the reply.
return;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("registerProduct", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          _self.registerProduct (prodInfo);
          return;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public void registerMultipleProducts (com.prilenor.one.services.globalservicemanager.idl.IProductInfo[] prodInfo) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("registerMultipleProducts", true);
// The whole array is written in one call by IProductInfoListHelper, so every product travels in a
// single request rather than one request per product.
com.prilenor.one.services.globalservicemanager.idl.IProductInfoListHelper.write ($out, prodInfo);
$in = _invoke ($out);
return;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("registerMultipleProducts", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          _self.registerMultipleProducts (prodInfo);
          return;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public void deleteProduct (java.lang.String prodId) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("deleteProduct", true);
// deleteProduct and deleteProductByName differ only in the operation name and in marshalling the
// key as IProductId or IProductName.
com.prilenor.one.services.globalservicemanager.idl.IProductIdHelper.write ($out, prodId);
$in = _invoke ($out);
return;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("deleteProduct", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          _self.deleteProduct (prodId);
          return;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public void deleteProductByName (java.lang.String prodName) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("deleteProductByName", true);
com.prilenor.one.services.globalservicemanager.idl.IProductNameHelper.write ($out, prodName);
$in = _invoke ($out);
return;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
_releaseReply ($in);
}
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("deleteProductByName", _opsClass);
        if (_so == null) continue;
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations) _so.servant;
        try {
          _self.deleteProductByName (prodName);
          return;
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

  // Type-specific operations
  public String[] _ids ()
  {
    // Reports the repository ids of both interfaces this proxy supports, locator first. The shared
    // static array is returned as is, so changing its contents would affect every instance.
    return _interfaces;
  }

} // class _IProductConfigStub
