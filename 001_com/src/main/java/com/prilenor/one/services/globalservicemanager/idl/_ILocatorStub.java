/*
 * Client-side CORBA proxy for the service locator: it looks up a business service by uuid or by
 * criteria, and fetches domain information. Every operation loops until it returns or throws.
 * Remote targets get a request with the argument written by its helper and a reply decoded by
 * IBusinessServiceHelper or IDomainInfoHelper. A colocated servant is called directly between
 * _servant_preinvoke and _servant_postinvoke. RemarshalException and a null ServantObject repeat
 * the pass, and remote user exceptions other than IBaseException come back as UNKNOWN.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IDomainInfo;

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
public class _ILocatorStub
  extends ObjectImpl
  implements ILocator
{

  /**
   * Finds one service by its uuid, which is marshalled with IUuidHelper.
   */
  public  IBusinessService 
    findServiceByID (String theUuid)
    throws 
      IBaseException
  {
    // No statement clears the flag, so only a return or a throw ends the loop.
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("findServiceByID", true);
        IUuidHelper.write(out, theUuid);
        InputStream in = null;
        try {
          in = _invoke (out);
          IBusinessService result;
          // IBusinessServiceHelper decodes the reply into the IBusinessService handed to the
          // caller.
          result = IBusinessServiceHelper.read (in);
          return result;
        }
        catch (RemarshalException ex) {
          // retry
        }
        catch (ApplicationException ex) {
          // Only the IBaseException repository id is decoded and rethrown; any other user
          // exception id turns into UNKNOWN carrying that id in its message.
          String uid = ex.getId ();
          // user exception
          if (uid.equals (IBaseExceptionHelper.id ()))
            throw IBaseExceptionHelper.read (ex.getInputStream());
          else
            throw new UNKNOWN ("Unexpected User Exception;" + uid);
        }
        finally {
          // Releases the reply on every pass; in is still null when _invoke threw.
          _releaseReply (in);
        }
      }
      else
      {
        // local operation
        ServantObject so = _servant_preinvoke ("findServiceByID",
                                               _ILocatorStub._opsClass);
        // A null ServantObject means the local servant could not take this call, so the loop
        // starts over and re-checks _is_local.
        if (so == null)
          continue;
        ILocatorOperations servant =
          (ILocatorOperations) so.servant;
        try {
          IBusinessService result;
          // The servant sees the caller's uuid string directly, and its exceptions pass through
          // untouched.
          result = servant.findServiceByID (theUuid);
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
   * Finds a service matching an IServiceCriteria value, which IServiceCriteriaHelper writes into
   * the request.
   */
  public  IBusinessService 
    findService (IServiceCriteria theService)
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("findService", true);
        IServiceCriteriaHelper.write(out, theService);
        InputStream in = null;
        try {
          in = _invoke (out);
          IBusinessService result;
          result = IBusinessServiceHelper.read (in);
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
        ServantObject so = _servant_preinvoke ("findService",
                                               _ILocatorStub._opsClass);
        if (so == null)
          continue;
        ILocatorOperations servant =
          (ILocatorOperations) so.servant;
        try {
          IBusinessService result;
          // Locally the criteria object is shared with the servant rather than marshalled, so
          // changes the servant makes to it are seen by the caller.
          result = servant.findService (theService);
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
   * Takes no argument; the reply is one IDomainInfo decoded by IDomainInfoHelper.
   */
  public  IDomainInfo  getDomains ()
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("getDomains", true);
        InputStream in = null;
        try {
          in = _invoke (out);
          IDomainInfo result;
          result = IDomainInfoHelper.read (in);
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
        ServantObject so = _servant_preinvoke ("getDomains",
                                               _ILocatorStub._opsClass);
        // There is no usable colocated servant for this call, so the loop tries again from the
        // top.
        if (so == null)
          continue;
        ILocatorOperations servant =
          (ILocatorOperations) so.servant;
        try {
          IDomainInfo result;
          result = servant.getDomains ();
          return result;
        }
        finally {
          // Paired with _servant_preinvoke and runs even when the servant throws.
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return null;
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/globalservicemanager/idl/ILocator:1.0"};

  /**
   * Returns the shared static array holding only the locator's repository id.
   */
  public String[] _ids ()
  {
    return _interfaces;
  }

  /**
   * Set once at class initialization while opsClassCache is still null, so classForName runs and
   * both fields hold ILocatorOperations.
   */
  public static final Class _opsClass =
    (_ILocatorStub.opsClassCache == null)
    ? (_ILocatorStub.opsClassCache = classForName(
      "com.prilenor.one.services.globalservicemanager.idl.ILocatorOperations"))
    : _ILocatorStub.opsClassCache;
  static Class opsClassCache;

  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class classForName(String name) {
    try{
      return (java.lang.Class.forName(name));
    } catch (ClassNotFoundException e) {
      // The failure is reported as an Error so it can be thrown from the static field initializer.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class _ILocatorStub
