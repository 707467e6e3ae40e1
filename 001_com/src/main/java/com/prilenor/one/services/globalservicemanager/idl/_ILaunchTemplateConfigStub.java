/*
 * Client-side CORBA proxy for the launch template configuration interface, which also answers the
 * locator interface's two lookup calls. Each of the five operations runs the same loop. When the
 * target is in another process, the loop marshals the arguments into an ORB request, invokes it,
 * and decodes the reply with the type helpers. When the servant is colocated, it calls the
 * operations object directly between _servant_preinvoke and _servant_postinvoke. A
 * RemarshalException or a null ServantObject sends the loop round again, and IBaseException is the
 * only user exception the remote path rethrows as itself.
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
public class _ILaunchTemplateConfigStub
  extends ObjectImpl
  implements ILaunchTemplateConfig, ILaunchTemplateLocator
{

  /**
   * Looks up one template by name: the remote path sends the name and decodes an
   * ILaunchTemplateInfo from the reply, while the local path returns the servant's result object
   * as it is.
   */
  public  ILaunchTemplateInfo 
    getLaunchTemplateByName (String theLTName)
    throws 
      IBaseException
  {
    // Nothing sets this flag to false, so the loop ends only with a return or a thrown exception.
    boolean __activeCall = true;
    while (__activeCall) {
      // _is_local is asked again on each pass, so a retry after a remarshal or a failed preinvoke
      // may take the other path.
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("getLaunchTemplateByName", true);
        // The argument goes into the request stream before _invoke, after the header that _request
        // wrote.
        ILaunchTemplateNameHelper.write(out, theLTName);
        // Starts as null so the finally block hands _releaseReply a null reply when _invoke throws
        // before returning a stream.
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
          // The user exception's repository id picks the mapping: the IBaseException id is decoded
          // from the exception's stream and thrown, and any other id becomes a CORBA UNKNOWN whose
          // message ends with that id.
          String uid = ex.getId ();
          // user exception
          if (uid.equals (IBaseExceptionHelper.id ()))
            throw IBaseExceptionHelper.read (ex.getInputStream());
          else
            throw new UNKNOWN ("Unexpected User Exception;" + uid);
        }
        finally {
          // Runs on return, on retry and on throw, so each pass hands its reply back to the ORB.
          _releaseReply (in);
        }
      }
      else
      {
        // local operation
        ServantObject so = _servant_preinvoke ("getLaunchTemplateByName",
                                               _ILaunchTemplateConfigStub._opsClass);
        // A null ServantObject means the colocated servant could not be used for this call, so
        // continue starts the loop over instead of failing.
        if (so == null)
          continue;
        ILaunchTemplateConfigOperations servant =
          (ILaunchTemplateConfigOperations) so.servant;
        try {
          ILaunchTemplateInfo result;
          // No marshalling happens here: the servant gets the caller's own string, and any
          // IBaseException it throws reaches the caller unchanged.
          result = servant.getLaunchTemplateByName (theLTName);
          return result;
        }
        finally {
          // Must follow every successful _servant_preinvoke, including when the servant throws,
          // which is why it sits in finally.
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
    return null;
  }

  /**
   * Takes no arguments, so the remote request carries only the operation name; the name list
   * helper decodes the reply into a String array.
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
                                               _ILaunchTemplateConfigStub._opsClass);
        if (so == null)
          continue;
        ILaunchTemplateConfigOperations servant =
          (ILaunchTemplateConfigOperations) so.servant;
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

  public  void 
    registerLaunchTemplate (ILaunchTemplateInfo theLTInfo)
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("registerLaunchTemplate", true);
        ILaunchTemplateInfoHelper.write(out, theLTInfo);
        InputStream in = null;
        try {
          in = _invoke (out);
          // A void operation has no reply body to decode, so success is just _invoke returning;
          // finally still releases the reply.
          return;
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
        ServantObject so = _servant_preinvoke ("registerLaunchTemplate",
                                               _ILaunchTemplateConfigStub._opsClass);
        if (so == null)
          continue;
        ILaunchTemplateConfigOperations servant =
          (ILaunchTemplateConfigOperations) so.servant;
        try {
          // The servant receives the caller's ILaunchTemplateInfo object itself, so changes it
          // makes are visible to the caller, unlike on the remote path where the value is
          // marshalled.
          servant.registerLaunchTemplate (theLTInfo);
          return;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
  }

  /**
   * Sends a whole array of template descriptions in one request rather than one call per template.
   */
  public  void 
    registerMultipleLaunchTemplates (ILaunchTemplateInfo[] theLTInfoList)
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("registerMultipleLaunchTemplates", true);
        ILaunchTemplateInfoListHelper.write(out, theLTInfoList);
        InputStream in = null;
        try {
          in = _invoke (out);
          return;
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
        ServantObject so = _servant_preinvoke ("registerMultipleLaunchTemplates",
                                               _ILaunchTemplateConfigStub._opsClass);
        if (so == null)
          continue;
        ILaunchTemplateConfigOperations servant =
          (ILaunchTemplateConfigOperations) so.servant;
        try {
          // The caller's array itself, not a copy, goes to the local servant.
          servant.registerMultipleLaunchTemplates (theLTInfoList);
          return;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
  }

  /**
   * Removes a template by name, marshalling the argument with the same name helper used by
   * getLaunchTemplateByName.
   */
  public  void 
    deleteLaunchTemplateByName (String theLTName)
    throws 
      IBaseException
  {
    boolean __activeCall = true;
    while (__activeCall) {
      if (!_is_local ())
      {
        // remote operation
        OutputStream out = _request ("deleteLaunchTemplateByName", true);
        ILaunchTemplateNameHelper.write(out, theLTName);
        InputStream in = null;
        try {
          in = _invoke (out);
          return;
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
        ServantObject so = _servant_preinvoke ("deleteLaunchTemplateByName",
                                               _ILaunchTemplateConfigStub._opsClass);
        if (so == null)
          continue;
        ILaunchTemplateConfigOperations servant =
          (ILaunchTemplateConfigOperations) so.servant;
        try {
          servant.deleteLaunchTemplateByName (theLTName);
          return;
        }
        finally {
          _servant_postinvoke (so);
        }
      }
    }
    // run-time can never reach here
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = {
    "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfig:1.0", 
    "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0"};

  /**
   * Returns the shared static array itself, holding both repository ids this proxy answers to.
   */
  public String[] _ids ()
  {
    return _interfaces;
  }

  /**
   * Resolved during class initialization: opsClassCache has no initializer of its own and is still
   * null here, so classForName runs once and both fields end up holding the same Class.
   */
  public static final Class _opsClass =
    (_ILaunchTemplateConfigStub.opsClassCache == null)
    ? (_ILaunchTemplateConfigStub.opsClassCache = classForName(
      "com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfigOperations"))
    : _ILaunchTemplateConfigStub.opsClassCache;
  static Class opsClassCache;

  /**
   * Loads a class by name, reporting a missing class as NoClassDefFoundError.
   */
  static Class classForName(String name) {
    // A missing class becomes NoClassDefFoundError, an unchecked Error, so it can be thrown from
    // the static field initializer above.
    try{
      return (java.lang.Class.forName(name));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class _ILaunchTemplateConfigStub
