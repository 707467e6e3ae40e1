/*
 * Client-side CORBA stub for a remote logging service object that also offers log4j-style event
 * logging and file transfer operations, presenting each remote operation as an ordinary Java
 * method. Every operation first asks the ORB whether the target is in-process. If it is not, the
 * stub marshals the arguments into a request, invokes it, unmarshals the reply, and maps user
 * exceptions from the reply. If it is, the stub obtains the servant through _servant_preinvoke
 * using the shared _opsClass as the expected type, calls it directly, and always releases it with
 * _servant_postinvoke. The static fields are set once at class initialization and shared by every
 * instance.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IUuidHelper;
import com.prilenor.one.services.idl.IBusinessServiceInfoHelper;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IRequestContextHelper;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatusHelper;

/**
 * Stub class for interface: ILoggingService.<br/>
 * 
 */
public class _ILoggingServiceStub extends org.omg.CORBA.portable.ObjectImpl implements
      com.prilenor.one.services.mgmt.logging.idl.ILoggingService,
      com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService,
      com.prilenor.one.component.transport.idl.IFileReceiver
{
   /**
    * opsClass attribute for stub lookup.<br/>
    */
   public static final Class _opsClass = (_ILoggingServiceStub.opsClassCache == null)
         ? (_ILoggingServiceStub.opsClassCache = loadClass("com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations"))
         : _ILoggingServiceStub.opsClassCache;
      
   /**
    * Holds the same Class as _opsClass. When _opsClass's initializer runs, this field still has
    * its default null, because it has no initializer of its own. So the ternary above always takes
    * the loadClass branch on first initialization and stores the loaded Class into both fields.
    */
   static Class opsClassCache;

   /**
    * Repository IDs for the interfaces this object implements.<br/>
    */
   public static final String[] _interfaces =
   {
         "IDL:com/prilenor/one/common/idl/IIdentity:1.0","IDL:com/prilenor/one/services/mgmt/logging/idl/ILoggingService:1.0","IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0","IDL:com/prilenor/one/services/idl/IResource:1.0","IDL:com/prilenor/one/services/idl/IBusinessService:1.0","IDL:com/prilenor/one/component/transport/idl/IFileReceiver:1.0"
   };

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public long ping()
   {
      // _is_local is asked on every call rather than once per stub, so the same stub can take the
      // remote path on one call and the local path on the next. Each branch below is
      // self-contained and shares no state with the other.
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         // $in is declared outside the try so the finally block can hand it back to the ORB on
         // every exit path.
         try
         {
            // The true argument asks the ORB for a reply. ping has no parameters, so the request
            // goes straight to _invoke with an empty body.
            org.omg.CORBA.portable.OutputStream $out = this._request("ping", true);
            // _invoke sends the request and waits for the reply. On a normal reply it returns the
            // stream positioned at the return value. On a user exception it throws
            // ApplicationException instead, leaving $in null.
            $in = this._invoke($out);
            // The result is an IDL long long, so it is read as a 64-bit value with read_longlong.
            // Reading it with read_long would take only 4 of the 8 bytes.
            long $result = $in.read_longlong();
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // RemarshalException means the ORB wants the request sent again, for example after a
            // location forward. The retry is a fresh call to ping, which re-checks locality and
            // builds a new request from scratch.
            return this.ping();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            // ping declares no user exceptions, so no id here can be decoded into a typed Java
            // exception.
            java.lang.String $_id = $ex.getId();
            // The repository id is appended after a semicolon, so the unexpected exception type is
            // still visible in the UNKNOWN system exception's message.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Runs after the normal return, the retry and both exception paths. On the exception
            // paths $in can still be null because _invoke never returned a stream.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("ping",
               this._opsClass);
         // _servant_preinvoke yields null when it cannot supply a servant compatible with
         // _opsClass. The method then re-enters itself and starts again at the _is_local check.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.ping();
         }
         // The cast matches the expected type given to _servant_preinvoke, because _opsClass was
         // loaded from the ILoggingServiceOperations name.
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // A plain Java call with no marshalling. Any runtime exception thrown by the servant
            // reaches the caller unchanged, and the finally below still runs.
            return $self.ping();
         }
         finally
         {
            // Every non-null result of _servant_preinvoke must be paired with _servant_postinvoke.
            // It sits in finally so that a throwing servant cannot leave the pairing open.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public java.lang.String getUuid()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // The operation name must match the name the server-side skeleton dispatches on. A
            // misspelled name reaches the server as an unknown operation.
            org.omg.CORBA.portable.OutputStream $out = this._request("getUuid", true);
            $in = this._invoke($out);
            // The UUID is decoded with IUuidHelper, the same helper setUuid uses to encode it, so
            // both directions agree on the wire type.
            java.lang.String $result = IUuidHelper.read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // Same remarshal retry as ping. The new call re-evaluates locality, so a retried
            // remote call can end up local.
            return this.getUuid();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // getUuid declares no user exceptions, so every application exception id is wrapped
            // into UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getUuid",
               this._opsClass);
         // With no compatible local servant available, the call falls back to re-entering getUuid.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getUuid();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant's String is returned as-is, with no conversion by IUuidHelper on this
            // path.
            return $self.getUuid();
         }
         finally
         {
            // Releases the servant obtained for getUuid whether or not the servant call returned
            // normally.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public void setUuid(java.lang.String uuid)
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // A reply is still requested even though setUuid returns nothing, so the caller waits
            // until the server has processed the value.
            org.omg.CORBA.portable.OutputStream $out = this._request("setUuid", true);
            // Arguments must be written after _request and before _invoke. Anything written after
            // _invoke would never reach the server.
            com.prilenor.one.common.idl.IUuidHelper.write($out, uuid);
            // The returned stream is kept only so finally can release it. No result is read from
            // it.
            $in = this._invoke($out);
            // Nothing follows in the reply body for a void operation, so the method returns right
            // after the invocation completes.
            return;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The catch has no return. After the retried call, control runs finally and then
            // reaches the end of this void method.
            this.setUuid(uuid);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // setUuid declares no user exceptions, so any id reported in the reply becomes
            // UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("setUuid",
               this._opsClass);
         // Compatible local servant missing: the same value is resent through a fresh call to
         // setUuid.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            this.setUuid(uuid);

            // This return is required. Without it, execution would continue to the cast below and
            // dereference the null $so.
            return;
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The uuid argument goes to the servant untouched, with no IUuidHelper encoding on the
            // local path.
            $self.setUuid(uuid);
         }
         finally
         {
            // Paired release for the preinvoke above. It runs even if the servant rejects the
            // value.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.common.idl.IFederatedName getFederatedName()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Requests the federated name with no arguments. The result is a structured IDL value,
            // not a string.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getFederatedName", true);
            $in = this._invoke($out);
            // IFederatedNameHelper reads the whole structure from the reply stream in the field
            // order defined by the IDL.
            com.prilenor.one.common.idl.IFederatedName $result = IFederatedNameHelper.read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry returns the result of the new call, so the caller sees only the final
            // attempt.
            return this.getFederatedName();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // No user exceptions are declared for getFederatedName, so all ids map to UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getFederatedName", this._opsClass);
         // The fallback re-entry is also used for the getter when no compatible local servant is
         // available.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getFederatedName();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The local servant returns its own IFederatedName object, with no helper encoding or
            // decoding in between.
            return $self.getFederatedName();
         }
         finally
         {
            // Releases the servant in every case, including a servant exception.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public void setFederatedName(com.prilenor.one.common.idl.IFederatedName name)
         throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // setFederatedName is one of the operations that can raise IBaseException, so the
            // exception mapping below differs from the getters.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("setFederatedName", true);
            // The name is fully marshalled by IFederatedNameHelper before the request is sent.
            IFederatedNameHelper.write($out, name);
            $in = this._invoke($out);
            return;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry can itself throw IBaseException, which propagates out of this catch to the
            // caller.
            this.setFederatedName(name);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // The reply's id is compared with IBaseException's repository id. It is the only user
            // exception this operation declares, so it is the only one decoded into a typed
            // exception.
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // The exception body is read from the ApplicationException's own stream, not from
               // $in, because _invoke threw before $in was assigned.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Any other user exception id cannot be represented in this method's throws clause,
               // so it becomes UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Releases the reply stream if one was obtained. The exception's stream is not handed
            // to _releaseReply here.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "setFederatedName", this._opsClass);
         // If no local servant is available, this path re-enters setFederatedName.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            this.setFederatedName(name);

            // The return keeps the null $so from reaching the cast below.
            return;
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // An IBaseException thrown by a local servant propagates directly. It is not
            // re-encoded as on the remote path.
            $self.setFederatedName(name);
         }
         finally
         {
            // Release of the local servant for setFederatedName, run on every exit.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public java.lang.String getDescription() throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // getDescription declares IBaseException even though it only reads a value.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getDescription", true);
            $in = this._invoke($out);
            // The description is decoded with IStringHelper from the common idl package.
            java.lang.String $result = com.prilenor.one.common.idl.IStringHelper.read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal retries the whole operation, including the exception mapping.
            return this.getDescription();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // Only IBaseException's id is turned into a typed exception. Any other id falls to
            // UNKNOWN.
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // This decodes IBaseException from the exception stream. $in is unset at this
               // point.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // $in is released only if _invoke returned it.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getDescription", this._opsClass);
         // If no local servant is available, the call goes through getDescription again.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getDescription();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The local servant's exceptions, IBaseException included, pass straight through.
            return $self.getDescription();
         }
         finally
         {
            // Closes the local servant invocation opened by preinvoke.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public void setDescription(java.lang.String description)
         throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // A reply is requested, so IBaseException raised by the server can come back to the
            // caller.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("setDescription", true);
            // The description is written with the same common IStringHelper that getDescription
            // reads with.
            com.prilenor.one.common.idl.IStringHelper.write($out, description);
            // The invocation completes only after the server has replied.
            $in = this._invoke($out);
            // The void reply has no body to read.
            return;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // After retrying, control falls through finally to the method's end.
            this.setDescription(description);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // This applies the same id test as the other operations that declare IBaseException.
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // The typed exception is decoded from the ApplicationException stream and rethrown
               // unchanged.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Undeclared user exception ids become UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Releases any reply stream on all paths.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "setDescription", this._opsClass);
         // With no compatible local servant, setDescription is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            this.setDescription(description);

            // Required return so the null servant holder is not dereferenced.
            return;
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The description is handed to the servant as given.
            $self.setDescription(description);
         }
         finally
         {
            // Pairs with preinvoke even if the servant throws.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Lists the service's methods. There are no arguments.
            org.omg.CORBA.portable.OutputStream $out = this._request("getMethods", true);
            $in = this._invoke($out);
            // IMethodListHelper decodes the whole list in one call into an IMethod array.
            com.prilenor.one.services.authorization.idl.IMethod[] $result = IMethodListHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry builds and sends a fresh request.
            return this.getMethods();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // getMethods declares no user exceptions, so every id becomes UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Releases the reply after the array has been fully read or the call has failed.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getMethods",
               this._opsClass);
         // If no servant is compatible with _opsClass, the call re-enters getMethods.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getMethods();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The array comes straight from the servant with no helper decoding.
            return $self.getMethods();
         }
         finally
         {
            // Servant release for getMethods.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Fetches the object's permission description. No arguments are sent.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getObjectPermissions", true);
            $in = this._invoke($out);
            // IObjectPermissionHelper reads the permission structure from the reply.
            com.prilenor.one.services.authorization.idl.IObjectPermission $result = IObjectPermissionHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry returns the new call's result.
            return this.getObjectPermissions();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // No user exceptions are declared here, so all ids map to UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Runs whether the read succeeded or failed.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getObjectPermissions", this._opsClass);
         // With no local servant, the call falls back to re-entering getObjectPermissions.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getObjectPermissions();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The local servant's permission object is returned directly.
            return $self.getObjectPermissions();
         }
         finally
         {
            // Always releases the local servant.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.services.idl.IResourceType getResourceType()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Asks for the resource type with no arguments.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getResourceType", true);
            $in = this._invoke($out);
            // IResourceTypeHelper decodes the reply value into an IResourceType.
            com.prilenor.one.services.idl.IResourceType $result = IResourceTypeHelper.read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The remarshal retry returns through a fresh request.
            return this.getResourceType();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // getResourceType declares no user exceptions, so ids become UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Reply stream release on all exits.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getResourceType", this._opsClass);
         // No compatible servant was found, so the call re-enters getResourceType.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getResourceType();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant answers directly.
            return $self.getResourceType();
         }
         finally
         {
            // Paired servant release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // This stub itself implements IFileReceiver, yet this operation asks the server for a
            // receiver object and returns whatever the reply holds.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getFileReceiver", true);
            $in = this._invoke($out);
            // The reply holds an object reference. IFileReceiverHelper.read turns it into a Java
            // IFileReceiver, and calls on that object do not go through this stub.
            com.prilenor.one.component.transport.idl.IFileReceiver $result = com.prilenor.one.component.transport.idl.IFileReceiverHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal sends a fresh getFileReceiver request.
            return this.getFileReceiver();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // No user exceptions are declared, so ids become UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // The reply is released after the reference has been read.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getFileReceiver", this._opsClass);
         // With no local servant available, the call re-enters getFileReceiver.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getFileReceiver();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // Locally, the servant's own receiver reference is returned as-is.
            return $self.getFileReceiver();
         }
         finally
         {
            // Servant release for getFileReceiver.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Requests the service info structure with no arguments.
            org.omg.CORBA.portable.OutputStream $out = this._request("getInfo", true);
            $in = this._invoke($out);
            // IBusinessServiceInfoHelper decodes the info structure.
            com.prilenor.one.services.idl.IBusinessServiceInfo $result = IBusinessServiceInfoHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry returns a freshly fetched value.
            return this.getInfo();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // All ids map to UNKNOWN because getInfo declares no user exceptions.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Release on all exits.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getInfo",
               this._opsClass);
         // If no compatible servant is available, getInfo is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getInfo();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant's info object is returned directly.
            return $self.getInfo();
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public java.lang.String generateEncryptionKey(java.lang.String key,
         java.lang.String uuid) throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Two arguments are sent. The server reads them in the order they are written, so the
            // two write calls below must stay in this order.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("generateEncryptionKey", true);
            // key goes first, encoded with the IStringHelper from the services idl package.
            com.prilenor.one.services.idl.IStringHelper.write($out, key);
            // uuid goes second, encoded with the IUuidHelper from the services idl package.
            com.prilenor.one.services.idl.IUuidHelper.write($out, uuid);
            $in = this._invoke($out);
            // The generated key comes back as a string decoded by the same services-package
            // IStringHelper.
            java.lang.String $result = com.prilenor.one.services.idl.IStringHelper.read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry resends both key and uuid unchanged.
            return this.generateEncryptionKey(key, uuid);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // A server-side IBaseException is decoded from the exception stream and rethrown
               // typed.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Any other user exception id is wrapped into UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Releases the reply stream if one was assigned.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "generateEncryptionKey", this._opsClass);
         // With no compatible local servant, the same two arguments are passed to a re-entered
         // call.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.generateEncryptionKey(key, uuid);
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // Locally, both arguments go to the servant in the same order as on the wire.
            return $self.generateEncryptionKey(key, uuid);
         }
         finally
         {
            // Servant release, run even if key generation throws.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.services.idl.IServiceStatus getServiceStatus()
         throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // A status query with no arguments that can still fail with IBaseException.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getServiceStatus", true);
            $in = this._invoke($out);
            // IServiceStatusHelper decodes the status value from the reply.
            com.prilenor.one.services.idl.IServiceStatus $result = IServiceStatusHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal retries the query.
            return this.getServiceStatus();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // IBaseException is the only typed user exception mapped for this operation.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Other ids become UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Reply release on all paths.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getServiceStatus", this._opsClass);
         // No compatible servant was found, so getServiceStatus is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getServiceStatus();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant's status and any IBaseException are returned or thrown as-is.
            return $self.getServiceStatus();
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public void releaseService(com.prilenor.one.common.idl.IRequestContext context)
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // false means no reply is expected. The caller is not told whether the server
            // processed the release.
            org.omg.CORBA.portable.OutputStream $out = this._request("releaseService",
                  false);
            // The request context is the only argument, encoded with IRequestContextHelper.
            IRequestContextHelper.write($out, context);
            // Because no reply is requested, no result is read afterwards.
            $in = this._invoke($out);
            return;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal resends the release request once more through a fresh call.
            this.releaseService(context);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Releases whatever _invoke returned on every exit.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "releaseService", this._opsClass);
         // With no local servant available, releaseService is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            this.releaseService(context);

            // Return so the null holder is not cast.
            return;
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // Unlike the remote path, this local call runs synchronously and waits for the
            // servant.
            $self.releaseService(context);
         }
         finally
         {
            // Servant release for releaseService.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public void log(com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent event)
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Logging a single event is sent with no reply requested, so the caller does not wait
            // for the server to write it.
            org.omg.CORBA.portable.OutputStream $out = this._request("log", false);
            // The event structure is encoded by ILoggingEventHelper before sending.
            com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEventHelper.write($out,
                  event);
            // No result is read from what _invoke returns.
            $in = this._invoke($out);
            // Returns as soon as the request has been handed off.
            return;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal resends the same event.
            this.log(event);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // log declares no user exceptions, so any id is wrapped in UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Release on all exits.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("log",
               this._opsClass);
         // If no compatible servant is available, the call re-enters log.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            this.log(event);

            // Required return before the cast.
            return;
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // Locally the event reaches the servant synchronously, within the caller's call.
            $self.log(event);
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public void logList(java.lang.String strings[])
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Sends a batch of strings with no reply requested.
            org.omg.CORBA.portable.OutputStream $out = this._request("logList", false);
            // The whole array is encoded by IStringListHelper in one call.
            com.prilenor.one.services.mgmt.log4jservice.idl.IStringListHelper.write($out,
                  strings);
            // Nothing is read back.
            $in = this._invoke($out);
            return;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal resends the same array.
            this.logList(strings);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // Any user exception id becomes UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Release on all exits.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("logList",
               this._opsClass);
         // With no local servant, logList is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            this.logList(strings);

            // Prevents falling through to the cast with a null $so.
            return;
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The array object itself is passed to the local servant.
            $self.logList(strings);
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public int transmitFile(com.prilenor.one.component.transport.idl.IFileTransportInfo info)
         throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Transmitting a file requests a reply, because it returns a status number and can
            // raise IBaseException.
            org.omg.CORBA.portable.OutputStream $out = this._request("transmitFile", true);
            // The transport description is encoded by IFileTransportInfoHelper.
            com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.write($out, info);
            $in = this._invoke($out);
            // The result is an IDL long, which is 32 bits, so it is read with read_long into a
            // Java int.
            int $result = $in.read_long();
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry resends the same info.
            return this.transmitFile(info);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // A server IBaseException is decoded from the exception stream.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Other user exception ids become UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Release on all exits.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "transmitFile", this._opsClass);
         // With no compatible servant, transmitFile is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.transmitFile(info);
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant's int result is returned as-is.
            return $self.transmitFile(info);
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder requestFile(
         com.prilenor.one.component.transport.idl.IFileRequestInfo info)
         throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Requests a file described by info. The reply carries the file data structure.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("requestFile", true);
            // The request description is encoded by IFileRequestInfoHelper.
            com.prilenor.one.component.transport.idl.IFileRequestInfoHelper.write($out, info);
            $in = this._invoke($out);
            // IFileTransportInfoDataHolderHelper decodes the returned holder structure in full
            // before the stream is released.
            com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder $result = com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolderHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal resends the request.
            return this.requestFile(info);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // Typed IBaseException from the exception stream.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Other ids become UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Release after decoding or failure.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "requestFile", this._opsClass);
         // With no local servant, requestFile is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.requestFile(info);
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant's holder is returned directly.
            return $self.requestFile(info);
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public java.lang.String getLocation()
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // A location query with no arguments and no declared user exceptions.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getLocation", true);
            $in = this._invoke($out);
            // Decoded with the common-package IStringHelper.
            java.lang.String $result = com.prilenor.one.common.idl.IStringHelper.read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // The retry returns a fresh value.
            return this.getLocation();
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            // All ids become UNKNOWN.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
         }
         finally
         {
            // Release on all exits.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke("getLocation",
               this._opsClass);
         // With no compatible servant, getLocation is re-entered.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getLocation();
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // The servant answers directly.
            return $self.getLocation();
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Standard IDL to Java operation that will utilize Localized Objects.<br/>
    */
   public byte[] getLogMessages(java.lang.String request,
         java.lang.String logFileName, java.lang.String matchText,
         com.prilenor.one.services.mgmt.logging.idl.IDateCondition from,
         com.prilenor.one.services.mgmt.logging.idl.IDateCondition to)
         throws com.prilenor.one.common.idl.IBaseException
   {
      if (!this._is_local())
      {
         // Remote call invocation.

         org.omg.CORBA.portable.InputStream $in = null;
         try
         {
            // Five arguments are written in the method's parameter order. The server decodes them
            // positionally, so reordering the writes below would shift every value.
            org.omg.CORBA.portable.OutputStream $out = this
                  ._request("getLogMessages", true);
            // request, logFileName and matchText are each written with the logging-package
            // IStringHelper.
            com.prilenor.one.services.mgmt.logging.idl.IStringHelper.write($out, request);
            com.prilenor.one.services.mgmt.logging.idl.IStringHelper.write($out, logFileName);
            com.prilenor.one.services.mgmt.logging.idl.IStringHelper.write($out, matchText);
            // from and then to are written with IDateConditionHelper. Swapping these two lines
            // would swap the range bounds on the server.
            com.prilenor.one.services.mgmt.logging.idl.IDateConditionHelper.write($out, from);
            com.prilenor.one.services.mgmt.logging.idl.IDateConditionHelper.write($out, to);
            $in = this._invoke($out);
            // The log content comes back as raw bytes decoded by IFileByteStreamHelper, not as
            // strings.
            byte[] $result = com.prilenor.one.services.mgmt.logging.idl.IFileByteStreamHelper
                  .read($in);
            return $result;
         }
         catch (org.omg.CORBA.portable.RemarshalException $ex)
         {
            // A remarshal resends all five arguments unchanged.
            return this.getLogMessages(request, logFileName, matchText, from, to);
         }
         catch (org.omg.CORBA.portable.ApplicationException $ex)
         {
            java.lang.String $_id = $ex.getId();
            if ($_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
            {
               // A server IBaseException is decoded from the exception stream.
               throw com.prilenor.one.common.idl.IBaseExceptionHelper.read($ex.getInputStream());
            }
            else
            {
               // Other user exception ids are wrapped into UNKNOWN.
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + $_id);
            }
         }
         finally
         {
            // Releases the reply once the byte array has been read or the call has failed.
            this._releaseReply($in);
         }
      }
      else
      {
         // Local Java call invocation.

         org.omg.CORBA.portable.ServantObject $so = this._servant_preinvoke(
               "getLogMessages", this._opsClass);
         // With no compatible servant, the method re-enters with the same five arguments.
         if ($so == null)
         {
            // Unable to get the servant so call it remotely.

            return this.getLogMessages(request, logFileName, matchText, from, to);
         }
         com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations $self = (com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations)$so.servant;
         try
         {
            // Locally, the five arguments reach the servant in the same order as on the wire.
            return $self.getLogMessages(request, logFileName, matchText, from, to);
         }
         finally
         {
            // Paired release.
            this._servant_postinvoke($so);
         }
      }
   }

   /**
    * Returns the repository IDs of the interfaces this object implements.<br/>
    */
   public java.lang.String[] _ids()
   {
      // This returns the shared static array itself, not a copy. Changing an element would change
      // it for every instance of this stub class.
      return _interfaces;
   }

   /**
    * Load the relevant opsClass.<br/>
    * @param className the name of the opsClass.
    * @return the opsClass.
    */
   static Class loadClass(String className)
   {
      try
      {
         // Class.forName with one argument uses the class loader of this stub class, so the
         // operations interface must be visible to that loader.
         return Class.forName(className);
      }
      catch (ClassNotFoundException ex)
      {
         // NoClassDefFoundError is an Error, so it leaves the static initializer of _opsClass
         // without being wrapped in ExceptionInInitializerError. Only the original message is
         // kept, not the ClassNotFoundException as cause.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
