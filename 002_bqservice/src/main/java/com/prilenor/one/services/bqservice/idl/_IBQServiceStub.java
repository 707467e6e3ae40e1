/*
 * Forwards each IBQService and IBusinessService call to a service object, either as a CORBA
 * request or, when the object lives in the same ORB, as a direct call on its servant. Each method
 * runs a loop. On the remote path it builds a request with _request, writes the arguments in
 * signature order, sends it with _invoke, and reads the result and any out values from the reply.
 * On the local path it borrows the servant with _servant_preinvoke, calls it, and releases it with
 * _servant_postinvoke. A RemarshalException or a null servant restarts the loop, and user
 * exceptions in a reply become typed exceptions or CORBA UNKNOWN.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.idl.IServiceStatusHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * ObjectImpl supplies _request, _invoke, _releaseReply, _is_local and the servant hooks, all
 * routed through the delegate the ORB installs on the reference. This class declares no instance
 * fields, so all per-reference state lives in that delegate. Implementing both interfaces lets one
 * narrowed reference serve callers of either type.
 */
public class _IBQServiceStub extends org.omg.CORBA.portable.ObjectImpl implements IBQService, IBusinessService
{
  /**
   * Every _servant_preinvoke call passes this as the expected type, which is what lets each method
   * cast so.servant to IBQServiceOperations. If the operations interface changes, this constant
   * and every cast must still agree.
   */
  public static final Class _opsClass = IBQServiceOperations.class;      //$NON-NLS-1$
  
  /**
   * Repository IDs this reference claims, with the service's own ID first and the interfaces it
   * inherits after it. The ORB compares against these when it answers _is_a or narrows a
   * reference, so an interface missing here would fail such checks even if its methods exist.
   */
  public static final String[] _interfaces = 
    new String[] { "IDL:com/prilenor/one/services/bqservice/idl/IBQService:1.0", //$NON-NLS-1$
                   "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",     //$NON-NLS-1$
                   "IDL:com/prilenor/one/services/idl/IResource:1.0",            //$NON-NLS-1$
                   "IDL:com/prilenor/one/common/idl/IIdentity:1.0",              //$NON-NLS-1$
                 };
  
  /**
   * Returns the shared static array itself rather than a copy, so every instance reports the same
   * four IDs.
   */
  public String[] _ids() { return _interfaces; }

  
  /**
   * Round-trip check that writes no arguments and returns the 64-bit value from the reply. It
   * declares no user exceptions, so any user exception the server raises reaches the caller as
   * CORBA UNKNOWN.
   */
  public long ping()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      // _is_local is asked again on each pass, so a retry after a null servant or a remarshal may
      // take the other branch.
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          // true tells the ORB that a reply is expected, so _invoke below blocks until it arrives.
          // The name string must match the server's dispatch name exactly, including case.
          OutputStream out = _request("ping", true);    //$NON-NLS-1$

          in = _invoke(out);

          // read_longlong consumes eight bytes, matching the Java long return type, and nothing in
          // the reply follows it.
          long _result = in.read_longlong();
          return _result;
        }
        catch (ApplicationException e)
        {
          // The user exception's repository ID is kept in the UNKNOWN message, so an ID X reads as
          // "Unexpected User Exception;X". The cause stays traceable even though ping has no typed
          // exception to rebuild.
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          // The ORB raises this when the request must be sent again, for instance after a forward
          // to another location. continue rebuilds the request from nothing instead of reusing
          // out.
          continue;
        }
        finally
        {
          // Runs on every exit, including when _invoke threw and in is still null. It returns the
          // reply buffer to the ORB after the result has been read.
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        // Yields null when the servant cannot be used locally right now, which sends the loop
        // round to check _is_local again.
        ServantObject so = _servant_preinvoke("ping", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        // The cast holds because _opsClass was named as the expected type in the preinvoke call
        // above.
        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Nothing is marshalled on the local path; the servant's return value goes straight back
          // to the caller.
          return ops.ping();
        }
        finally
        {
          // Paired with the successful preinvoke above and placed in finally, so it runs whether
          // the servant returns or throws.
          _servant_postinvoke(so);
        }
      }
    }
  }

  /**
   * Reads the identity string through the common-package IUuidHelper. With no arguments and no
   * typed exceptions it follows the same path as ping and differs only in the decoder applied to
   * the reply.
   */
  public String getUuid()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          // Only the operation name goes into the request, since getUuid takes no parameters.
          OutputStream out = _request("getUuid", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The string is the whole reply, so it is fully consumed before the finally releases the
          // stream.
          String _result = com.prilenor.one.common.idl.IUuidHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getUuid", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // An exception from the servant passes straight through here, and the finally below
          // still releases the servant.
          return ops.getUuid();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends one identity string and waits for the empty reply, so the call returns only after the
   * server has answered. The return sits inside try, so finally still releases the reply.
   */
  public void setUuid(String uuid)
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("setUuid", true);    //$NON-NLS-1$
          // Writes must come before _invoke, which sends the buffer as it stands; a value written
          // after the send would never reach the server.
          com.prilenor.one.common.idl.IUuidHelper.write(out, uuid);
          in = _invoke(out);
          // No result is read, yet the reply was still awaited because the request was created
          // with true.
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          // setUuid declares no user exceptions, so every user exception ID ends up here as
          // UNKNOWN.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("setUuid", _opsClass); //$NON-NLS-1$

        if (so == null) 
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // The servant receives the caller's String directly, and return sits inside try so that
          // postinvoke runs afterwards.
          ops.setUuid(uuid);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the IFederatedName structure decoded by IFederatedNameHelper. No user exception is
   * declared, so a failure on the server reaches the caller as a system exception or as UNKNOWN.
   */
  public IFederatedName getFederatedName()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getFederatedName", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The helper builds the result from the reply bytes on this side before the stream is
          // released.
          IFederatedName _result = IFederatedNameHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getFederatedName", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the servant's own object is returned; no decode step is involved.
          return ops.getFederatedName();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Writes the name structure and waits for the reply. This is the first operation here that
   * declares IBaseException, so a server failure of that kind is rebuilt rather than wrapped in
   * UNKNOWN.
   */
  public void setFederatedName(IFederatedName name) throws IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("setFederatedName", true);    //$NON-NLS-1$
          // IFederatedNameHelper writes the structure in the same layout that getFederatedName
          // reads back.
          IFederatedNameHelper.write(out, name);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          // The match is by repository ID. On a match the exception body is unmarshalled from
          // e.getInputStream() and thrown with the server's field values; any other ID still
          // becomes UNKNOWN.
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("setFederatedName", _opsClass); //$NON-NLS-1$

        if (so == null) 
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // An IBaseException thrown locally leaves the servant directly, and the finally still
          // closes the preinvoke.
          ops.setFederatedName(name);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the description decoded with the common-package IStringHelper. An IBaseException
   * raised by the server is rethrown as that type, and anything else unexpected becomes UNKNOWN.
   */
  public String getDescription() throws IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getDescription", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The string is the only item in the reply, so nothing is left unread when the finally
          // releases it.
          String _result = com.prilenor.one.common.idl.IStringHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          // The ID check must read the exception from e.getInputStream(), not from in, which is
          // still null because _invoke threw.
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getDescription", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally a thrown IBaseException propagates unchanged, with no ID lookup needed.
          return ops.getDescription();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Counterpart to getDescription: the new text is encoded with the same common IStringHelper, so
   * a value written here reads back through the same decoder.
   */
  public void setDescription(String description) throws IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("setDescription", true);    //$NON-NLS-1$
          // This is the only argument, and the server reads it by position.
          com.prilenor.one.common.idl.IStringHelper.write(out, description);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("setDescription", _opsClass); //$NON-NLS-1$

        if (so == null) 
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // The local servant gets the caller's string and may throw IBaseException directly.
          ops.setDescription(description);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the IMethod entries decoded in one step by IMethodListHelper. Nothing is written, and
   * no typed exception is declared.
   */
  public IMethod[] getMethods()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getMethods", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The helper reads the whole sequence, length first and then each element, before the
          // finally releases the reply.
          IMethod[] _result = IMethodListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getMethods", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the servant's array is returned as is, with no copy made in this class.
          return ops.getMethods();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Fetches the IObjectPermission value, decoded with IObjectPermissionHelper from the
   * services.idl package. It takes no arguments and has no typed exceptions.
   */
  public IObjectPermission getObjectPermissions()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getObjectPermissions", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The decoded value is handed back unchanged; this class adds no check on it.
          IObjectPermission _result = IObjectPermissionHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getObjectPermissions", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getObjectPermissions();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the IResourceType decoded by IResourceTypeHelper. With no arguments and no typed
   * exceptions, it can fail only through a system exception or UNKNOWN.
   */
  public IResourceType getResourceType()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getResourceType", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The helper decides how the value is laid out in the reply; this class only calls it.
          IResourceType _result = IResourceTypeHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getResourceType", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getResourceType();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the IFileReceiver that IFileReceiverHelper from the transport package reads from the
   * reply. This method adds no check on the result.
   */
  public IFileReceiver getFileReceiver()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getFileReceiver", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The result is whatever the helper builds from the reply bytes.
          IFileReceiver _result = IFileReceiverHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getFileReceiver", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getFileReceiver();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns IBusinessServiceInfo, decoded with the fully qualified helper in the services.idl
   * package. It follows the argument-free pattern of ping.
   */
  public IBusinessServiceInfo getInfo()
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getInfo", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The info structure is the only item in the reply.
          IBusinessServiceInfo _result = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getInfo", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getInfo();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends two strings and returns the string the server derives from them. An IBaseException from
   * the server is rebuilt, and other user exceptions become UNKNOWN.
   */
  public String generateEncryptionKey(String key1, String key2) throws IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("generateEncryptionKey", true);    //$NON-NLS-1$

          // key1 goes out with IStringHelper and key2 with IUuidHelper, both from services.idl.
          // The server takes them by position, so swapping these writes would swap the values it
          // sees.
          com.prilenor.one.services.idl.IStringHelper.write(out, key1);
          com.prilenor.one.services.idl.IUuidHelper.write(out, key2);
          in = _invoke(out);

          // The result is decoded with the same services.idl IStringHelper used for key1.
          String _result = com.prilenor.one.services.idl.IStringHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("generateEncryptionKey", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally both strings reach the servant unchanged and in the same order as on the wire.
          return ops.generateEncryptionKey(key1, key2);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns IServiceStatus and takes no arguments. Like setDescription, it maps only
   * IBaseException to a typed throw.
   */
  public IServiceStatus getServiceStatus() throws IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getServiceStatus", true);    //$NON-NLS-1$

          in = _invoke(out);

          // The status structure is decoded in full before the reply is released.
          IServiceStatus _result = IServiceStatusHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getServiceStatus", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getServiceStatus();
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sent as a oneway request. Because responseExpected is false the ORB does not wait for the
   * server, so the method returns once the request is sent and the caller learns nothing of the
   * outcome.
   */
  public void releaseService(IRequestContext requestContext)
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          // false is the responseExpected flag; with it, _invoke hands back no reply for this
          // method to read.
          OutputStream out = _request("releaseService", false);    //$NON-NLS-1$
          // The context is encoded with the IRequestContextHelper from services.idl, named here in
          // full.
          com.prilenor.one.services.idl.IRequestContextHelper.write(out, requestContext);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("releaseService", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the servant runs on the caller's thread, so unlike the remote path this call
          // does block until the servant returns.
          ops.releaseService(requestContext);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the server's yes/no answer for the given context. It is the first operation here that
   * can raise IBQServiceException, and the catch checks that ID before IBaseException's.
   */
  public boolean isReady(IRequestContext requestContext) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("isReady", true);    //$NON-NLS-1$
          // The unqualified IRequestContextHelper resolves to this package because no import names
          // it. Every later operation uses the same one.
          IRequestContextHelper.write(out, requestContext);
          in = _invoke(out);

          // The boolean is the only value in the reply.
          boolean _result = in.read_boolean();
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          // Each branch unmarshals its exception from e.getInputStream(). Only one branch runs,
          // because a reply carries a single exception ID.
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("isReady", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally both declared exceptions leave the servant as thrown, with no mapping.
          return ops.isReady(requestContext);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Opens the document named by docUuid under the given context and returns the IBQYDocInfo the
   * server sends back. The integer format is the last argument written.
   */
  public IBQYDocInfo openDocument(IRequestContext requestContext, String docUuid, int format) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("openDocument", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // docUuid is written with this package's IUuidHelper, after the context and before the
          // format.
          IUuidHelper.write(out, docUuid);
          // write_long sends the Java int as a 32-bit value, so a format of 2 travels as four
          // bytes holding 2.
          out.write_long(format);
          in = _invoke(out);

          // IBQYDocInfoHelper builds the whole result structure from the reply before the finally
          // releases it.
          IBQYDocInfo _result = IBQYDocInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("openDocument", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the format value reaches the servant unchanged; this class does no range check
          // on it.
          return ops.openDocument(requestContext, docUuid, format);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Works like openDocument, but an IDocInputInfo structure replaces the integer format. The reply
   * type and the exception mapping are unchanged.
   */
  public IBQYDocInfo openDocument2(IRequestContext requestContext, String docUuid, IDocInputInfo docInputInfo) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("openDocument2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          // docInputInfo is the third item on the wire, after the context and the UUID.
          IDocInputInfoHelper.write(out, docInputInfo);
          in = _invoke(out);

          IBQYDocInfo _result = IBQYDocInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("openDocument2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // The servant receives the same structure object the caller passed in.
          return ops.openDocument2(requestContext, docUuid, docInputInfo);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Extends openDocument2 with samlTokens, an IProperty array written last as a single sequence,
   * so the server sees the tokens in array order.
   */
  public IBQYDocInfo openDocument3(IRequestContext requestContext, String docUuid, IDocInputInfo docInputInfo, IProperty[] samlTokens) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("openDocument3", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IDocInputInfoHelper.write(out, docInputInfo);
          // IPropertyListHelper writes the array as one sequence; an empty array still takes up
          // its length field.
          IPropertyListHelper.write(out, samlTokens);
          in = _invoke(out);

          IBQYDocInfo _result = IBQYDocInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("openDocument3", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // The local call passes the token array itself, not a copy.
          return ops.openDocument3(requestContext, docUuid, docInputInfo, samlTokens);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Adds httpParams after the tokens, making five values in the request body. The reply is the
   * same IBQYDocInfo as in the other open operations.
   */
  public IBQYDocInfo openDocument4(IRequestContext requestContext, String docUuid, IDocInputInfo docInputInfo, IProperty[] samlTokens, IHTTPRequestParams httpParams) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("openDocument4", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IDocInputInfoHelper.write(out, docInputInfo);
          IPropertyListHelper.write(out, samlTokens);
          // httpParams is written last, so the server must read it last.
          IHTTPRequestParamsHelper.write(out, httpParams);
          in = _invoke(out);

          IBQYDocInfo _result = IBQYDocInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("openDocument4", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.openDocument4(requestContext, docUuid, docInputInfo, samlTokens, httpParams);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Carries exactly the arguments of openDocument3 in the same order. Only the operation name
   * differs, so the server routes identical data to a different handler.
   */
  public IBQYDocInfo openDocumentSV(IRequestContext requestContext, String docUuid, IDocInputInfo docInputInfo, IProperty[] samlTokens) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          // The name string is the only difference from openDocument3's request.
          OutputStream out = _request("openDocumentSV", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IDocInputInfoHelper.write(out, docInputInfo);
          IPropertyListHelper.write(out, samlTokens);
          in = _invoke(out);

          IBQYDocInfo _result = IBQYDocInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("openDocumentSV", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.openDocumentSV(requestContext, docUuid, docInputInfo, samlTokens);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the same four values as openDocumentSV plus a section name, an office product enum, a
   * version string and an options list, eight values in all. The reply is one byte array.
   */
  public byte[] exportSectionForDocSV(IRequestContext requestContext, String docUuid, IDocInputInfo docInputInfo, IProperty[] samlTokens, String sectionName, IOfficeProductEnum officeProduct, String version, IProperty[] officeOptions) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("exportSectionForDocSV", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IDocInputInfoHelper.write(out, docInputInfo);
          // samlTokens here and officeOptions below share IPropertyListHelper, and only their
          // position tells them apart.
          IPropertyListHelper.write(out, samlTokens);
          IStringHelper.write(out, sectionName);
          // The enum goes through IOfficeProductEnumHelper, between sectionName and version.
          IOfficeProductEnumHelper.write(out, officeProduct);
          IStringHelper.write(out, version);
          IPropertyListHelper.write(out, officeOptions);
          in = _invoke(out);

          // ByteContentHelper reads the whole byte result from the single reply.
          byte[] _result = ByteContentHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("exportSectionForDocSV", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally all eight arguments reach the servant exactly as the caller passed them,
          // including the same arrays.
          return ops.exportSectionForDocSV(requestContext, docUuid, docInputInfo, samlTokens, sectionName, officeProduct, version, officeOptions);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Drops docInputInfo and samlTokens and sends an IRequestData in their place. sectionName now
   * comes right after docUuid, so this layout differs from exportSectionForDocSV in more than the
   * swapped type.
   */
  public byte[] exportSectionForDocSV2(IRequestContext requestContext, String docUuid, String sectionName, IRequestData requestData, IOfficeProductEnum officeProduct, String version, IProperty[] officeOptions) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("exportSectionForDocSV2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionName);
          // requestData sits between sectionName and the office product enum.
          IRequestDataHelper.write(out, requestData);
          IOfficeProductEnumHelper.write(out, officeProduct);
          IStringHelper.write(out, version);
          IPropertyListHelper.write(out, officeOptions);
          in = _invoke(out);

          // The reply carries only the byte result.
          byte[] _result = ByteContentHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("exportSectionForDocSV2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.exportSectionForDocSV2(requestContext, docUuid, sectionName, requestData, officeProduct, version, officeOptions);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Same layout as exportSectionForDocSV2 with an IGDRequest3 in the request slot. It returns an
   * IGDResult3 structure in place of raw bytes.
   */
  public IGDResult3 exportSectionForDocSV3(IRequestContext requestContext, String docUuid, String sectionName, IGDRequest3 gdRequest, IOfficeProductEnum officeProduct, String version, IProperty[] officeOptions) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("exportSectionForDocSV3", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionName);
          // gdRequest takes the position requestData has in exportSectionForDocSV2.
          IGDRequest3Helper.write(out, gdRequest);
          IOfficeProductEnumHelper.write(out, officeProduct);
          IStringHelper.write(out, version);
          IPropertyListHelper.write(out, officeOptions);
          in = _invoke(out);

          // The result structure is decoded by IGDResult3Helper, the same helper generateData3
          // uses.
          IGDResult3 _result = IGDResult3Helper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("exportSectionForDocSV3", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.exportSectionForDocSV3(requestContext, docUuid, sectionName, gdRequest, officeProduct, version, officeOptions);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Oneway, like releaseService: the request is created with responseExpected false. The caller is
   * not told whether the document was closed and gets control back without waiting for the server.
   */
  public void closeDocument(IRequestContext requestContext, String docUuid)
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("closeDocument", false);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // docUuid follows the context, the same pair that keepalive sends.
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("closeDocument", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Only on this local path does the caller wait for the close to finish, since the
          // servant is called directly.
          ops.closeDocument(requestContext, docUuid);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Oneway notice carrying the context and a document UUID. The caller does not wait for it, so
   * repeated calls do not each pay for a round trip.
   */
  public void keepalive(IRequestContext requestContext, String docUuid)
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("keepalive", false);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // The body is identical to closeDocument's; only the operation name tells the server
          // which one was meant.
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("keepalive", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.keepalive(requestContext, docUuid);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Oneway call that takes a job UUID rather than a document UUID. The caller is not told whether
   * the result existed or was released.
   */
  public void releaseJobResult(IRequestContext requestContext, String jobUuid)
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("releaseJobResult", false);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // jobUuid is encoded with the same IUuidHelper as the document UUIDs.
          IUuidHelper.write(out, jobUuid);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("releaseJobResult", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.releaseJobResult(requestContext, jobUuid);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Oneway request carrying a job UUID. Returning from it means only that the request was sent,
   * not that the job has stopped.
   */
  public void cancelRequest(IRequestContext requestContext, String jobUuid)
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("cancelRequest", false);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // Same wire layout as releaseJobResult; the server tells them apart by operation name.
          IUuidHelper.write(out, jobUuid);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("cancelRequest", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.cancelRequest(requestContext, jobUuid);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns raw bytes built from seven values after the context: the UUID, the section name and
   * the locale, an int page id, then the search text, the current item label and the time zone id.
   */
  public byte[] generateData(IRequestContext requestContext, String docUuid, String sectionName, String locale, int pageId, String searchText, String currentItemLabel, String timeZoneId) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("generateData", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionName);
          IStringHelper.write(out, locale);
          // pageId is the only numeric argument and goes out as a 32-bit long between locale and
          // searchText, so page 5 is four bytes holding 5.
          out.write_long(pageId);
          IStringHelper.write(out, searchText);
          IStringHelper.write(out, currentItemLabel);
          IStringHelper.write(out, timeZoneId);
          in = _invoke(out);

          // The bytes are returned as read, and this class applies no decoding to them.
          byte[] _result = ByteContentHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("generateData", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the seven values reach the servant in the same order as on the wire.
          return ops.generateData(requestContext, docUuid, sectionName, locale, pageId, searchText, currentItemLabel, timeZoneId);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the context and a single IRequestData structure and returns the IResultData that its
   * helper decodes.
   */
  public IResultData generateData2(IRequestContext requestContext, IRequestData requestData) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("generateData2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // requestData is the only value after the context.
          IRequestDataHelper.write(out, requestData);
          in = _invoke(out);

          IResultData _result = IResultDataHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("generateData2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.generateData2(requestContext, requestData);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Same two-argument form as generateData2, using IGDRequest3 and IGDResult3, the types
   * exportSectionForDocSV3 also uses.
   */
  public IGDResult3 generateData3(IRequestContext requestContext, IGDRequest3 gdRequest) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("generateData3", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IGDRequest3Helper.write(out, gdRequest);
          in = _invoke(out);

          IGDResult3 _result = IGDResult3Helper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("generateData3", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.generateData3(requestContext, gdRequest);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Looks up the export by job UUID and a cookie string and returns an IResult. The cookie is
   * written last.
   */
  public IResult getExportedFileStream(IRequestContext requestContext, String jobUUID, String cookie) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getExportedFileStream", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, jobUUID);
          // The cookie goes through this package's IStringHelper, after the UUID.
          IStringHelper.write(out, cookie);
          in = _invoke(out);

          IResult _result = IResultHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getExportedFileStream", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getExportedFileStream(requestContext, jobUUID, cookie);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns a single string for the document, decoded with this package's IStringHelper.
   */
  public String getInitialTCSection(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getInitialTCSection", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          String _result = IStringHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getInitialTCSection", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getInitialTCSection(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the ISectionAttributes array for the document. The same list helper also decodes the
   * reply of getDependQuerySectionAttrs.
   */
  public ISectionAttributes[] getSectionList(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getSectionList", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          ISectionAttributes[] _result = ISectionAttributesListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getSectionList", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getSectionList(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the same request as getSectionList; only the operation name and the element type of the
   * returned array differ.
   */
  public ISectionAttributes2[] getSectionList2(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getSectionList2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          ISectionAttributes2[] _result = ISectionAttributesList2Helper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getSectionList2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getSectionList2(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Third variant with the same two arguments, returning ISectionAttributes3 elements through
   * ISectionAttributesList3Helper.
   */
  public ISectionAttributes3[] getSectionList3(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getSectionList3", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          ISectionAttributes3[] _result = ISectionAttributesList3Helper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getSectionList3", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getSectionList3(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns HTML bytes and sets contentType as an out value. The holder's incoming value is never
   * sent, only replaced.
   */
  public byte[] generateHTML(IRequestContext requestContext, String docUuid, org.omg.CORBA.StringHolder contentType) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("generateHTML", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // Only the context and the UUID go out; contentType has no write because it is out-only.
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          byte[] _result = ByteContentHelper.read(in);
          // contentType follows the byte result in the reply and must be read after it. It uses
          // read_string rather than a helper.
          contentType.value = in.read_string();
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("generateHTML", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the servant receives the holder itself and sets its value directly.
          return ops.generateHTML(requestContext, docUuid, contentType);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns an IResult plus three out values: contentType, existingHTML and cookie. The only extra
   * in value is otherSuffix.
   */
  public IResult generateHTML2(IRequestContext requestContext, String docUuid, org.omg.CORBA.StringHolder contentType, String otherSuffix, org.omg.CORBA.BooleanHolder existingHTML, org.omg.CORBA.StringHolder cookie) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("generateHTML2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          // otherSuffix is written after docUuid, and the holders are not written at all.
          IStringHelper.write(out, otherSuffix);
          in = _invoke(out);

          IResult _result = IResultHelper.read(in);
          // The holders are filled in reply order, so if a later read fails the earlier holders
          // already carry their new values.
          contentType.value = in.read_string();
          existingHTML.value = in.read_boolean();
          cookie.value = in.read_string();
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("generateHTML2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // The servant gets the three holders and is the one that sets them.
          return ops.generateHTML2(requestContext, docUuid, contentType, otherSuffix, existingHTML, cookie);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns IStoredProcInfo for the UUID spuuid, with requestLocale written after it.
   */
  public IStoredProcInfo getStoredProcParams(IRequestContext requestContext, String spuuid, String requestLocale) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getStoredProcParams", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, spuuid);
          // requestLocale is the last of three values after the context.
          IStringHelper.write(out, requestLocale);
          in = _invoke(out);

          IStoredProcInfo _result = IStoredProcInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getStoredProcParams", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getStoredProcParams(requestContext, spuuid, requestLocale);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns section names as a String array through IStringListHelper, keyed by bqyUuid.
   */
  public String[] getStoredProcSections(IRequestContext requestContext, String bqyUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getStoredProcSections", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, bqyUuid);
          in = _invoke(out);

          // The list helper reads the count and then each string.
          String[] _result = IStringListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getStoredProcSections", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getStoredProcSections(requestContext, bqyUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Adds a section name after bqyUuid and, like getStoredProcSections, returns plain names.
   */
  public String[] getDependQuerySections(IRequestContext requestContext, String bqyUuid, String sectionName) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getDependQuerySections", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, bqyUuid);
          IStringHelper.write(out, sectionName);
          in = _invoke(out);

          String[] _result = IStringListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getDependQuerySections", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getDependQuerySections(requestContext, bqyUuid, sectionName);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the same request as getDependQuerySections, but the reply is decoded as
   * ISectionAttributes entries using the list helper that getSectionList uses.
   */
  public ISectionAttributes[] getDependQuerySectionAttrs(IRequestContext requestContext, String bqyUuid, String sectionName) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getDependQuerySectionAttrs", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, bqyUuid);
          IStringHelper.write(out, sectionName);
          in = _invoke(out);

          ISectionAttributes[] _result = ISectionAttributesListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getDependQuerySectionAttrs", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getDependQuerySectionAttrs(requestContext, bqyUuid, sectionName);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the IQueryVariableLimit entries for the document.
   */
  public IQueryVariableLimit[] getVariableLimits(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getVariableLimits", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          // IQueryVariableLimitListHelper here uses the same layout that getAvailableLimitValues
          // writes for its criteria.
          IQueryVariableLimit[] _result = IQueryVariableLimitListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getVariableLimits", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getVariableLimits(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the same request as getVariableLimits and returns IQueryVariableLimit2 entries through
   * IQueryVariableLimitList2Helper.
   */
  public IQueryVariableLimit2[] getVariableLimits2(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getVariableLimits2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          IQueryVariableLimit2[] _result = IQueryVariableLimitList2Helper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getVariableLimits2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getVariableLimits2(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the same two arguments again and returns IQueryVariableLimitInfo entries.
   */
  public IQueryVariableLimitInfo[] getVariableLimitInfo(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getVariableLimitInfo", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          IQueryVariableLimitInfo[] _result = IQueryVariableLimitInfoListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getVariableLimitInfo", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getVariableLimitInfo(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Adds limitID after the UUID but still decodes the reply as an IQueryVariableLimit2 array, with
   * the list helper getVariableLimits2 uses.
   */
  public IQueryVariableLimit2[] getVariableLimits3(IRequestContext requestContext, String docUuid, String limitID) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getVariableLimits3", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, limitID);
          in = _invoke(out);

          IQueryVariableLimit2[] _result = IQueryVariableLimitList2Helper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getVariableLimits3", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getVariableLimits3(requestContext, docUuid, limitID);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Takes the same three values as getVariableLimits3 and returns a single IVariableLimitInfo
   * structure rather than an array.
   */
  public IVariableLimitInfo getVariableLimitInfoSV(IRequestContext requestContext, String docUuid, String limitID) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getVariableLimitInfoSV", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, limitID);
          in = _invoke(out);

          IVariableLimitInfo _result = IVariableLimitInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getVariableLimitInfoSV", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getVariableLimitInfoSV(requestContext, docUuid, limitID);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends limitId, dimensionId and an array of IQueryVariableLimit criteria after the UUID, and
   * gets back one IQueryVariableLimit.
   */
  public IQueryVariableLimit getAvailableLimitValues(IRequestContext requestContext, String docUuid, String limitId, String dimensionId, IQueryVariableLimit[] inputCriteria) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getAvailableLimitValues", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, limitId);
          IStringHelper.write(out, dimensionId);
          // inputCriteria goes out through the list helper that getVariableLimits reads with, so
          // both share one layout.
          IQueryVariableLimitListHelper.write(out, inputCriteria);
          in = _invoke(out);

          // The single result uses the element helper rather than the list helper.
          IQueryVariableLimit _result = IQueryVariableLimitHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getAvailableLimitValues", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getAvailableLimitValues(requestContext, docUuid, limitId, dimensionId, inputCriteria);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Writes variableId, limitId, _value1 and _value2 as four strings in that order, then the
   * criteria array. The reply is one IQueryVariableLimit.
   */
  public IQueryVariableLimit getAvailableLimitValues2(IRequestContext requestContext, String docUuid, String variableId, String limitId, String _value1, String _value2, IQueryVariableLimit[] inputCriteria) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getAvailableLimitValues2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, variableId);
          IStringHelper.write(out, limitId);
          // _value1 and _value2 are told apart only by position on the wire.
          IStringHelper.write(out, _value1);
          IStringHelper.write(out, _value2);
          IQueryVariableLimitListHelper.write(out, inputCriteria);
          in = _invoke(out);

          IQueryVariableLimit _result = IQueryVariableLimitHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getAvailableLimitValues2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getAvailableLimitValues2(requestContext, docUuid, variableId, limitId, _value1, _value2, inputCriteria);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the document's IOLAPQueryVariableLimit array.
   */
  public IOLAPQueryVariableLimit[] getOLAPVariableLimits(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getOLAPVariableLimits", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          IOLAPQueryVariableLimit[] _result = IOLAPQueryVariableLimitListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getOLAPVariableLimits", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getOLAPVariableLimits(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Same as getOLAPVariableLimits, with sectionId written after the UUID.
   */
  public IOLAPQueryVariableLimit[] getOLAPVariableLimitsForSection(IRequestContext requestContext, String docUuid, String sectionId) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getOLAPVariableLimitsForSection", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          in = _invoke(out);

          IOLAPQueryVariableLimit[] _result = IOLAPQueryVariableLimitListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getOLAPVariableLimitsForSection", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getOLAPVariableLimitsForSection(requestContext, docUuid, sectionId);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Writes sectionId, limitId, inputLimitId and inputLimitValue as strings after the UUID and
   * returns a single IOLAPQueryVariableLimit.
   */
  public IOLAPQueryVariableLimit getAvailableOLAPLimitValues(IRequestContext requestContext, String docUuid, String sectionId, String limitId, String inputLimitId, String inputLimitValue) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getAvailableOLAPLimitValues", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          IStringHelper.write(out, limitId);
          IStringHelper.write(out, inputLimitId);
          IStringHelper.write(out, inputLimitValue);
          in = _invoke(out);

          IOLAPQueryVariableLimit _result = IOLAPQueryVariableLimitHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getAvailableOLAPLimitValues", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getAvailableOLAPLimitValues(requestContext, docUuid, sectionId, limitId, inputLimitId, inputLimitValue);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the IOLAPSlicerContainer entries for the whole document.
   */
  public IOLAPSlicerContainer[] getOLAPVariableSlicers(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getOLAPVariableSlicers", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          IOLAPSlicerContainer[] _result = IOLAPSlicerContainerListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getOLAPVariableSlicers", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getOLAPVariableSlicers(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Section-scoped form of getOLAPVariableSlicers, with sectionId following the UUID.
   */
  public IOLAPSlicerContainer[] getOLAPVariableSlicersForSection(IRequestContext requestContext, String docUuid, String sectionId) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getOLAPVariableSlicersForSection", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          in = _invoke(out);

          IOLAPSlicerContainer[] _result = IOLAPSlicerContainerListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getOLAPVariableSlicersForSection", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getOLAPVariableSlicersForSection(requestContext, docUuid, sectionId);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * An IOLAPSlicer structure is written between sectionId and the two input-limit strings, and one
   * IOLAPSlicerContainer comes back.
   */
  public IOLAPSlicerContainer getAvailableOLAPSlicerValues(IRequestContext requestContext, String docUuid, String sectionId, IOLAPSlicer slicer, String inputLimitId, String inputLimitValue) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getAvailableOLAPSlicerValues", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          // IOLAPSlicerHelper writes the slicer in full at this position.
          IOLAPSlicerHelper.write(out, slicer);
          IStringHelper.write(out, inputLimitId);
          IStringHelper.write(out, inputLimitValue);
          in = _invoke(out);

          IOLAPSlicerContainer _result = IOLAPSlicerContainerHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getAvailableOLAPSlicerValues", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getAvailableOLAPSlicerValues(requestContext, docUuid, sectionId, slicer, inputLimitId, inputLimitValue);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Takes the same six values in the same order as getAvailableOLAPSlicerValues, but the reply is
   * a single string.
   */
  public String getSlicerScript(IRequestContext requestContext, String docUuid, String sectionId, IOLAPSlicer slicer, String inputLimitId, String inputLimitValue) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getSlicerScript", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          IOLAPSlicerHelper.write(out, slicer);
          IStringHelper.write(out, inputLimitId);
          IStringHelper.write(out, inputLimitValue);
          in = _invoke(out);

          String _result = IStringHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getSlicerScript", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getSlicerScript(requestContext, docUuid, sectionId, slicer, inputLimitId, inputLimitValue);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Void but two-way: the request is created with true, so unlike the oneway operations the caller
   * waits for the server and can receive either typed exception.
   */
  public void updateOLAPVariableLimits(IRequestContext requestContext, String docUuid, String sectionId, IOLAPQueryVariableLimit[] limits) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("updateOLAPVariableLimits", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          // limits is written last as one sequence, using the element type that
          // getOLAPVariableLimitsForSection returns.
          IOLAPQueryVariableLimitListHelper.write(out, limits);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("updateOLAPVariableLimits", _opsClass); //$NON-NLS-1$

        if (so == null) 
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.updateOLAPVariableLimits(requestContext, docUuid, sectionId, limits);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Mirror of updateOLAPVariableLimits for slicers, and it also waits for the reply.
   */
  public void updateOLAPVariableSlicers(IRequestContext requestContext, String docUuid, String sectionId, IOLAPSlicerContainer[] slicers) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("updateOLAPVariableSlicers", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          // The slicers use the same list helper that getOLAPVariableSlicers reads with.
          IOLAPSlicerContainerListHelper.write(out, slicers);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("updateOLAPVariableSlicers", _opsClass); //$NON-NLS-1$

        if (so == null) 
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.updateOLAPVariableSlicers(requestContext, docUuid, sectionId, slicers);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the script as bytes and returns bytes. Both directions go through ByteContentHelper.
   */
  public byte[] executeJavaScript(IRequestContext requestContext, String docUuid, byte[] script) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("executeJavaScript", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          // The script bytes are the last value after the UUID.
          ByteContentHelper.write(out, script);
          in = _invoke(out);

          byte[] _result = ByteContentHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("executeJavaScript", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.executeJavaScript(requestContext, docUuid, script);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Adds a cookie argument and returns an IResult with three out values: success, localizedString
   * and jobStatus.
   */
  public IResult executeJavaScript2(IRequestContext requestContext, String docUuid, byte[] script, String cookie, org.omg.CORBA.BooleanHolder success, org.omg.CORBA.StringHolder localizedString, IJobStatusTypeEnumHolder jobStatus) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("executeJavaScript2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          ByteContentHelper.write(out, script);
          IStringHelper.write(out, cookie);
          in = _invoke(out);

          IResult _result = IResultHelper.read(in);
          // Out values follow the result in the reply in the order success, localizedString,
          // jobStatus; read in any other order they would be decoded from the wrong bytes.
          success.value = in.read_boolean();
          localizedString.value = in.read_string();
          // jobStatus is decoded by IJobStatusTypeEnumHelper into the holder the caller supplied.
          jobStatus.value = IJobStatusTypeEnumHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("executeJavaScript2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // Locally the servant receives the three holders and sets them itself.
          return ops.executeJavaScript2(requestContext, docUuid, script, cookie, success, localizedString, jobStatus);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Adds an int timeout after the cookie and returns an int. Both use 32-bit long calls, so a
   * timeout of 60 is sent as four bytes holding 60.
   */
  public int executeJavaScript3(IRequestContext requestContext, String docUuid, byte[] script, String cookie, int timeout) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("executeJavaScript3", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          ByteContentHelper.write(out, script);
          IStringHelper.write(out, cookie);
          out.write_long(timeout);
          in = _invoke(out);

          // read_long yields 32 bits, unlike ping's read_longlong.
          int _result = in.read_long();
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("executeJavaScript3", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.executeJavaScript3(requestContext, docUuid, script, cookie, timeout);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Writes ten in values after the context and reads an IResult plus three out values. The holders
   * are only filled, never sent.
   */
  public IResult runJob(IRequestContext requestContext, String jobName, String sectionID, String format, String docUuid, IDocInputInfo docInputInfo, IProperty[] samlTokens, String convertUuid, byte[] outputOptions, String cookie, org.omg.CORBA.BooleanHolder success, StringListHolder localizedStringList, IJobStatusTypeEnumHolder jobStatus) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("runJob", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IStringHelper.write(out, jobName);
          IStringHelper.write(out, sectionID);
          IStringHelper.write(out, format);
          IUuidHelper.write(out, docUuid);
          IDocInputInfoHelper.write(out, docInputInfo);
          IPropertyListHelper.write(out, samlTokens);
          // convertUuid goes through IUuidHelper like docUuid; the two are identity strings told
          // apart only by position.
          IUuidHelper.write(out, convertUuid);
          ByteContentHelper.write(out, outputOptions);
          IStringHelper.write(out, cookie);
          in = _invoke(out);

          IResult _result = IResultHelper.read(in);
          success.value = in.read_boolean();
          // StringListHelper reads a String array into the holder, between the success flag and
          // the job status.
          localizedStringList.value = StringListHelper.read(in);
          jobStatus.value = IJobStatusTypeEnumHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("runJob", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          // On the local path all thirteen arguments, holders included, go straight to the
          // servant.
          return ops.runJob(requestContext, jobName, sectionID, format, docUuid, docInputInfo, samlTokens, convertUuid, outputOptions, cookie, success, localizedStringList, jobStatus);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Same as runJob, with SVSServerId inserted as a 32-bit long between outputOptions and cookie.
   * Everything after it on the wire is shifted by that one field.
   */
  public IResult runJob2(IRequestContext requestContext, String jobName, String sectionID, String format, String docUuid, IDocInputInfo docInputInfo, IProperty[] samlTokens, String convertUuid, byte[] outputOptions, int SVSServerId, String cookie, org.omg.CORBA.BooleanHolder success, StringListHolder localizedStringList, IJobStatusTypeEnumHolder jobStatus) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("runJob2", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IStringHelper.write(out, jobName);
          IStringHelper.write(out, sectionID);
          IStringHelper.write(out, format);
          IUuidHelper.write(out, docUuid);
          IDocInputInfoHelper.write(out, docInputInfo);
          IPropertyListHelper.write(out, samlTokens);
          IUuidHelper.write(out, convertUuid);
          ByteContentHelper.write(out, outputOptions);
          // SVSServerId goes out with write_long, so an id of 7 is four bytes holding 7.
          out.write_long(SVSServerId);
          IStringHelper.write(out, cookie);
          in = _invoke(out);

          IResult _result = IResultHelper.read(in);
          success.value = in.read_boolean();
          localizedStringList.value = StringListHelper.read(in);
          jobStatus.value = IJobStatusTypeEnumHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("runJob2", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.runJob2(requestContext, jobName, sectionID, format, docUuid, docInputInfo, samlTokens, convertUuid, outputOptions, SVSServerId, cookie, success, localizedStringList, jobStatus);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns IBQServiceInfo for the given context. Unlike getInfo it takes the context and also
   * maps IBQServiceException.
   */
  public IBQServiceInfo getServiceInfo(IRequestContext requestContext) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getServiceInfo", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          in = _invoke(out);

          IBQServiceInfo _result = IBQServiceInfoHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getServiceInfo", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getServiceInfo(requestContext);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Void two-way call that writes docUuid, bqxUuid and bqxName. The two UUIDs are back to back and
   * told apart only by position.
   */
  public void SaveDocument(IRequestContext requestContext, String docUuid, String bqxUuid, String bqxName) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("SaveDocument", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IUuidHelper.write(out, bqxUuid);
          IStringHelper.write(out, bqxName);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("SaveDocument", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.SaveDocument(requestContext, docUuid, bqxUuid, bqxName);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Writes the boolean flag, then an IBQLanguage value, then the UUID, and returns once the server
   * replies.
   */
  public void convertBQYToUnicode(IRequestContext requestContext, boolean unicode, IBQLanguage target, String uuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("convertBQYToUnicode", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          // write_boolean encodes the flag as a single octet.
          out.write_boolean(unicode);
          IBQLanguageHelper.write(out, target);
          IUuidHelper.write(out, uuid);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("convertBQYToUnicode", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.convertBQYToUnicode(requestContext, unicode, target, uuid);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Writes five strings after the UUID, in the order type, version, sectionName, sectionValue,
   * query, and returns bytes.
   */
  public byte[] retrieveXML(IRequestContext requestContext, String docUuid, String type, String version, String sectionName, String sectionValue, String query) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("retrieveXML", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, type);
          IStringHelper.write(out, version);
          IStringHelper.write(out, sectionName);
          IStringHelper.write(out, sectionValue);
          IStringHelper.write(out, query);
          in = _invoke(out);

          byte[] _result = ByteContentHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("retrieveXML", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.retrieveXML(requestContext, docUuid, type, version, sectionName, sectionValue, query);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Works in the opposite direction to retrieveXML: the XML bytes are written last and nothing
   * comes back but the reply. Here sectionName comes before type, whereas retrieveXML sends type
   * first.
   */
  public void sendXMLData(IRequestContext requestContext, String docUuid, String sectionName, String type, String query, byte[] xmlData) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("sendXMLData", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionName);
          IStringHelper.write(out, type);
          IStringHelper.write(out, query);
          ByteContentHelper.write(out, xmlData);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("sendXMLData", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          ops.sendXMLData(requestContext, docUuid, sectionName, type, query, xmlData);
          return;
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns bytes for the document as raw content; this class imposes no structure on them.
   */
  public byte[] getDocPreloadEBXMLList(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getDocPreloadEBXMLList", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          byte[] _result = ByteContentHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getDocPreloadEBXMLList", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getDocPreloadEBXMLList(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Returns the document's IOLAPMemberSelection entries.
   */
  public IOLAPMemberSelection[] getOLAPMemberSelections(IRequestContext requestContext, String docUuid) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("getOLAPMemberSelections", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          in = _invoke(out);

          IOLAPMemberSelection[] _result = IOLAPMemberSelectionListHelper.read(in);
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("getOLAPMemberSelections", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.getOLAPMemberSelections(requestContext, docUuid);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends the member selections in the same list layout that getOLAPMemberSelections reads, and
   * returns the server's boolean answer.
   */
  public boolean updateOLAPMemberSelections(IRequestContext requestContext, String docUuid, IOLAPMemberSelection[] memberSelections) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("updateOLAPMemberSelections", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IOLAPMemberSelectionListHelper.write(out, memberSelections);
          in = _invoke(out);

          boolean _result = in.read_boolean();
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("updateOLAPMemberSelections", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.updateOLAPMemberSelections(requestContext, docUuid, memberSelections);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }


  /**
   * Sends sectionId, dbUser and dbPassword as strings after the UUID and returns a boolean. This
   * class only passes the values on.
   */
  public boolean validateDBUserForSection(IRequestContext requestContext, String docUuid, String sectionId, String dbUser, String dbPassword) throws IBQServiceException, IBaseException
  {
    while (true)                                // retried on remarshal or missing servant
    {
      if (!_is_local())                         // not colocated
      {
        InputStream in = null;                  // no inputstream yet

        try
        {
          OutputStream out = _request("validateDBUserForSection", true);    //$NON-NLS-1$
          IRequestContextHelper.write(out, requestContext);
          IUuidHelper.write(out, docUuid);
          IStringHelper.write(out, sectionId);
          IStringHelper.write(out, dbUser);
          // dbPassword is the last value written before the request is sent.
          IStringHelper.write(out, dbPassword);
          in = _invoke(out);

          boolean _result = in.read_boolean();
          return _result;
        }
        catch (ApplicationException e)
        {
          String _id = e.getId();
          if (_id.equals(IBQServiceExceptionHelper.id()))
            throw IBQServiceExceptionHelper.read(e.getInputStream());
          else if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(e.getInputStream());
          else
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id); //$NON-NLS-1$
        }
        catch (RemarshalException e)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      else                                      // colocated
      {
        ServantObject so = _servant_preinvoke("validateDBUserForSection", _opsClass); //$NON-NLS-1$

        if (so == null)
          continue;

        IBQServiceOperations ops = (IBQServiceOperations)so.servant;
        try
        {
          return ops.validateDBUserForSection(requestContext, docUuid, sectionId, dbUser, dbPassword);
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    }
  }

}
