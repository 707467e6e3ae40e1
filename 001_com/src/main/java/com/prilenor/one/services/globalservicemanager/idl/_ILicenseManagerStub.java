/*
 * Client-side CORBA proxy for license queries: whether the license is perpetual, the days left,
 * and the expiration time. None of the three operations takes an argument, so each remote request
 * holds only the operation name and the reply is one primitive read straight off the stream.
 * Colocated servants are called directly instead. Each call loops until it returns or throws,
 * retrying after a RemarshalException or a null ServantObject, and maps remote user exceptions to
 * IBaseException or UNKNOWN.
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
public class _ILicenseManagerStub
  extends ObjectImpl
  implements ILicenseManager
{

  /**
   * The reply is a single boolean, read directly from the stream with no helper class.
   */
  public  boolean 
    isLicensePerpetual ()
    throws 
      IBaseException
  {
    // The flag is never cleared, so each pass ends in a return, a throw, or a retry.
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("isLicensePerpetual", true);
        InputStream in = null;
        try {
          in = _invoke (out);
          boolean result;
          result = in.read_boolean ();
          return result;
        }
        catch (RemarshalException ex) {
          // retry
        }
        catch (ApplicationException ex) {
          // IBaseException's repository id is the only one decoded and rethrown; any other id is
          // reported as UNKNOWN with the id at the end of its message.
          String uid = ex.getId ();
          // user exception
          if (uid.equals (IBaseExceptionHelper.id ()))
            throw IBaseExceptionHelper.read (ex.getInputStream());
          else
            throw new UNKNOWN ("Unexpected User Exception;" + uid);
        }
        finally {
          // Releases the reply on every pass, including the null reply left when _invoke threw.
          _releaseReply (in);
        }
      }
      else
      {
        // local operation
        ServantObject so = _servant_preinvoke ("isLicensePerpetual",
                                               _ILicenseManagerStub._opsClass);
        // Null means no usable local servant this time, so continue retries from the top of the
        // loop.
        if (so == null)
          continue;
        ILicenseManagerOperations servant =
          (ILicenseManagerOperations) so.servant;
        try {
          boolean result;
          result = servant.isLicensePerpetual ();
          return result;
        }
        finally {
          // Paired with _servant_preinvoke and runs even when the servant throws.
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return false;
  }

  /**
   * Returns a Java short, so the day count is limited to the range -32768 to 32767.
   */
  public  short  getDaysToExpiration ()
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("getDaysToExpiration", true);
        InputStream in = null;
        try {
          in = _invoke (out);
          short result;
          // read_short reads an IDL short, 16 bits, matching the declared return type.
          result = in.read_short ();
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
        ServantObject so = _servant_preinvoke ("getDaysToExpiration",
                                               _ILicenseManagerStub._opsClass);
        if (so == null)
          continue;
        ILicenseManagerOperations servant =
          (ILicenseManagerOperations) so.servant;
        try {
          short result;
          result = servant.getDaysToExpiration ();
          return result;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return (short) 0;
  }

  /**
   * Returns a 64-bit value; the unit and the epoch are chosen by the servant, not by this proxy.
   */
  public  long  getExpirationTime ()
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("getExpirationTime", true);
        InputStream in = null;
        try {
          in = _invoke (out);
          long result;
          // IDL long long maps to Java long, which is why read_longlong is used; read_long would
          // read only 32 bits into an int.
          result = in.read_longlong ();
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
        ServantObject so = _servant_preinvoke ("getExpirationTime",
                                               _ILicenseManagerStub._opsClass);
        if (so == null)
          continue;
        ILicenseManagerOperations servant =
          (ILicenseManagerOperations) so.servant;
        try {
          long result;
          result = servant.getExpirationTime ();
          return result;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return 0;
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/globalservicemanager/idl/ILicenseManager:1.0"};

  /**
   * Returns the shared static array holding the single license manager repository id.
   */
  public String[] _ids ()
  {
    return _interfaces;
  }

  /**
   * Resolved once at class initialization while opsClassCache is still null, so afterwards both
   * fields hold the ILicenseManagerOperations class.
   */
  public static final Class _opsClass =
    (_ILicenseManagerStub.opsClassCache == null)
    ? (_ILicenseManagerStub.opsClassCache = classForName(
      "com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerOperations"))
    : _ILicenseManagerStub.opsClassCache;
  static Class opsClassCache;

  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class classForName(String name) {
    try{
      return (java.lang.Class.forName(name));
    } catch (ClassNotFoundException e) {
      // Converted to an Error so the static field initializer can throw it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class _ILicenseManagerStub
