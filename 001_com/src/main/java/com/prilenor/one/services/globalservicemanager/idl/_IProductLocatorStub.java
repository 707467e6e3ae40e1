/*
 * Client-side CORBA proxy for the product locator. Its six operations look up one product by id or
 * by name, or list product ids or names, either for a launch template or for all products. Each
 * call goes remotely through the ORB or directly to a collocated IProductLocatorOperations
 * servant. Each operation loops until it returns or throws, retrying after a remarshal request or
 * when no local servant is obtained. A server-side IBaseException is rebuilt from its repository
 * id; other user exceptions surface as CORBA UNKNOWN.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Offers only the lookup and listing operations; the register and delete calls are on the
 * IProductConfig proxy, not here.
 */
public class _IProductLocatorStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.globalservicemanager.idl.IProductLocator
{
  /**
   * Null until the _opsClass initializer below fills it by loading IProductLocatorOperations by
   * name.
   */
  static Class productLocatorOperationsClass;

  /**
   * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so the static
   * initializer of _opsClass can call it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

   public com.prilenor.one.services.globalservicemanager.idl.IProductInfo getProduct (java.lang.String prodId) throws com.prilenor.one.common.idl.IBaseException
  {
    // Repeats until a value is returned or an exception leaves the method. Each pass decides again
    // between the remote and the local branch, and there is no retry limit.
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("getProduct", true);
// The id is written with IProductIdHelper; the server must read it with the same type for the
// request to decode.
com.prilenor.one.services.globalservicemanager.idl.IProductIdHelper.write ($out, prodId);
$in = _invoke ($out);
com.prilenor.one.services.globalservicemanager.idl.IProductInfo $result = com.prilenor.one.services.globalservicemanager.idl.IProductInfoHelper.read ($in);
return $result;
} catch (org.omg.CORBA.portable.RemarshalException $ex) {
} catch (org.omg.CORBA.portable.ApplicationException $ex) {
// Recognises only the repository id of IBaseException and rebuilds that exception from the reply
// body; any other id becomes UNKNOWN with the id appended.
String _id = $ex.getId ();
if (_id.equals (com.prilenor.one.common.idl.IBaseExceptionHelper.id ()))
throw com.prilenor.one.common.idl.IBaseExceptionHelper.read ($ex.getInputStream ());
throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;"+ _id);
} finally {
// Releases the reply stream on return, on exception and on a remarshal retry; $in stays null when
// _invoke threw before giving back a stream.
_releaseReply ($in);
}
      } else {
        // _opsClass tells the ORB which operations interface the local servant must implement.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getProduct", _opsClass);
        // Null means no local servant can be used for this call, so continue goes back to the
        // _is_local check.
        if (_so == null) continue;
        // Casts to the locator operations interface, not the config one, matching this class's
        // _opsClass.
        com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations) _so.servant;
        try {
          return     _self.getProduct (prodId);
        }
        finally {
          // Paired with the preinvoke above and run even when the servant throws.
          _servant_postinvoke (_so);
        }
      }
    }
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductLocator:1.0"};

  /**
   * Computed once, when this class is initialized. If IProductLocatorOperations is missing, class
   * loading stops with NoClassDefFoundError.
   */
  public static final Class _opsClass = (productLocatorOperationsClass == null)
    ? (productLocatorOperationsClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations"))
    : productLocatorOperationsClass;
  
   public com.prilenor.one.services.globalservicemanager.idl.IProductInfo getProductByName (java.lang.String prodName) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("getProductByName", true);
// By-name lookup: the key goes through IProductNameHelper, and the reply is still read as
// IProductInfo.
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
        com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations) _so.servant;
        try {
          return     _self.getProductByName (prodName);
        }
        finally {
          _servant_postinvoke (_so);
        }
      }
    }
  }

   public String[] listProducts (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo model) throws com.prilenor.one.common.idl.IBaseException
  {
    while (true) {
      if (!_is_local()) {
org.omg.CORBA.portable.InputStream $in = null;
try {
org.omg.CORBA.portable.OutputStream $out = _request ("listProducts", true);
com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.write ($out, model);
$in = _invoke ($out);
// The reply is the product-id list for the given template; the by-name variant below reads a name
// list instead.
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
        com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations) _so.servant;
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
        com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations) _so.servant;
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
org.omg.CORBA.portable.OutputStream $out = _request ("listAllProducts", true);
// No argument is marshalled, so the request is just the operation name.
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
        com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations) _so.servant;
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
// Decodes names with IProductNameListHelper, the only difference from listAllProducts.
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
        com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations _self = (com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations) _so.servant;
        try {
          return     _self.listAllProductsByName ();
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
    // The only repository id here is IProductLocator's; the shared static array is returned
    // directly, not copied.
    return _interfaces;
  }

} // class _IProductLocatorStub
