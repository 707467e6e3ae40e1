/*
 * Client-side CORBA proxy for the launch template locator interface, offering only its two read
 * operations. Each call loops until it returns or throws. Remote targets get a marshalled request
 * whose reply the type helpers decode, while colocated servants are called directly between
 * preinvoke and postinvoke. A remarshal or a null ServantObject repeats the pass, and on the
 * remote path only IBaseException comes back as itself, while other user exceptions become
 * UNKNOWN.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
* Stub class implements the lightweight proxy
* deferring all operations to a remote servant.
*/
public class _ILaunchTemplateLocatorStub
  extends ObjectImpl
  implements ILaunchTemplateLocator
{

  /**
   * The remote path writes the name and decodes an ILaunchTemplateInfo, and the local path returns
   * the servant's result object directly.
   */
  public  ILaunchTemplateInfo 
    getLaunchTemplateByName (String theLTName)
    throws 
      IBaseException
  {
    // The flag is never cleared, so only a return or a throw leaves this loop.
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("getLaunchTemplateByName", true);
        // The name is written after the request header and before _invoke sends it.
        ILaunchTemplateNameHelper.write(out, theLTName);
        InputStream in = null;
        try {
          in = _invoke (out);
          ILaunchTemplateInfo result;
          result = ILaunchTemplateInfoHelper.read (in);
          return result;
        }
        catch (RemarshalException ex) {
          // retry
        }
        catch (ApplicationException ex) {
          String uid = ex.getId ();
          // user exception
          if (uid.equals (IBaseExceptionHelper.id ()))
            throw IBaseExceptionHelper.read (ex.getInputStream());
          else
            throw new UNKNOWN ("Unexpected User Exception;" + uid);
        }
        finally {
          _releaseReply (in);
        }
      }
      else
      {
        // local operation
        ServantObject so = _servant_preinvoke ("getLaunchTemplateByName",
                                               _ILaunchTemplateLocatorStub._opsClass);
        // There is no usable colocated servant for this call, so the loop re-checks _is_local and
        // tries again.
        if (so == null)
          continue;
        ILaunchTemplateLocatorOperations servant =
          (ILaunchTemplateLocatorOperations) so.servant;
        try {
          ILaunchTemplateInfo result;
          // An IBaseException from the servant propagates as is, without the repository id check
          // used on the remote path.
          result = servant.getLaunchTemplateByName (theLTName);
          return result;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return null;
  }

  /**
   * There is nothing to marshal, so the request holds just the operation name.
   */
  public  String[]  listLaunchTemplatesByName ()
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("listLaunchTemplatesByName", true);
        InputStream in = null;
        try {
          in = _invoke (out);
          String result[];
          // The name list helper decodes the reply into a new String array for the caller.
          result = ILaunchTemplateNameListHelper.read (in);
          return result;
        }
        catch (RemarshalException ex) {
          // retry
        }
        catch (ApplicationException ex) {
          String uid = ex.getId ();
          // user exception
          if (uid.equals (IBaseExceptionHelper.id ()))
            throw IBaseExceptionHelper.read (ex.getInputStream());
          else
            throw new UNKNOWN ("Unexpected User Exception;" + uid);
        }
        finally {
          _releaseReply (in);
        }
      }
      else
      {
        // local operation
        ServantObject so = _servant_preinvoke ("listLaunchTemplatesByName",
                                               _ILaunchTemplateLocatorStub._opsClass);
        if (so == null)
          continue;
        ILaunchTemplateLocatorOperations servant =
          (ILaunchTemplateLocatorOperations) so.servant;
        try {
          String [] result;
          result = servant.listLaunchTemplatesByName ();
          return result;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return null;
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0"};

  /**
   * Returns the shared static array, which here holds only the locator's repository id.
   */
  public String[] _ids ()
  {
    return _interfaces;
  }

  /**
   * Set once at class initialization, while opsClassCache is still null, so classForName always
   * runs and the cache receives the same Class.
   */
  public static final Class _opsClass =
    (_ILaunchTemplateLocatorStub.opsClassCache == null)
    ? (_ILaunchTemplateLocatorStub.opsClassCache = classForName(
      "com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorOperations"))
    : _ILaunchTemplateLocatorStub.opsClassCache;
  static Class opsClassCache;

  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class classForName(String name) {
    try{
      // ClassNotFoundException is rethrown as NoClassDefFoundError so the static initializer can
      // throw it without a checked exception.
      return (java.lang.Class.forName(name));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class _ILaunchTemplateLocatorStub
