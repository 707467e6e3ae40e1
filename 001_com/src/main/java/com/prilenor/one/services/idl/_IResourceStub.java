/*
 * Forwards each IResource call either across the ORB or to a servant in the same process, and
 * returns its result to the caller. Every method runs the same loop. When _is_local() is false, it
 * marshals the arguments into a request, calls _invoke and unmarshals the reply with a helper.
 * Otherwise it borrows the local servant through _servant_preinvoke, calls the matching
 * IResourceOperations method and hands the servant back with _servant_postinvoke. A
 * RemarshalException or a null ServantObject makes the loop start over, so locality is checked
 * again on each pass. The methods that declare IBaseException rebuild it from a remote user
 * exception whose id matches; every other user exception becomes CORBA UNKNOWN.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentity;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side proxy with no instance fields. Per-call state lives in locals, and routing depends
 * on the delegate that ObjectImpl holds. The only shared state is the static repository ids and
 * the operations class.
 */
public class _IResourceStub extends ObjectImpl
   implements IResource, IIdentity
{

   /**
    * Returns the 64-bit value the target reports. The request carries no arguments, and the remote
    * path reads the reply as an IDL long long, which maps to Java long.
    */
   public long ping()
   {
      // The loop has no exit condition. It ends only by a return or a thrown exception, and each
      // continue repeats the whole call from the locality check.
      do
      {
         if(!_is_local())
         {
            // Declared outside the try so the finally block can see it. It stays null when
            // _request or _invoke throws before a reply stream exists.
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               // The second argument true asks for a reply, which _invoke waits for and hands back
               // as an input stream.
               org.omg.CORBA.portable.OutputStream out =
                  _request("ping", true);
               in = _invoke(out);
               return in.read_longlong();
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               // ping declares no user exceptions, so no ApplicationException here can be handed
               // to the caller as a typed exception. Its repository id is appended to the UNKNOWN
               // message so the unexpected type can still be identified.
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               // Releases the reply stream whether the call returned, threw or must be resent, and
               // runs before the continue below.
               _releaseReply(in);
            }
            // Reached only after a RemarshalException, which tells the stub to build and send the
            // request again, for instance after a location forward.
            continue;
         }
         // Collocated path: the delegate returns the servant only when it can be used as
         // _opsClass. A null result means the local call cannot be made now, so the loop re-tests
         // _is_local and may take the remote branch instead.
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("ping", _opsClass);
         if(so == null)
         {
            continue;
         }
         // The cast relies on preinvoke having matched the servant against _opsClass, which is
         // IResourceOperations.
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.ping();
         }
         finally
         {
            // Each successful preinvoke must be paired with a postinvoke. Placing it in finally
            // makes it run even when the servant throws.
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public String getUuid()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getUuid", true);

               in = _invoke(out);
               // IUuidHelper decodes the reply into the String form the interface returns.
               return com.prilenor.one.common.idl.IUuidHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }

         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("getUuid", _opsClass);

         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.getUuid();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public void setUuid(String UuidStr)
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out = _request("setUuid",
                  true);
               // The argument is written after _request has started the message and before _invoke
               // sends it.
               com.prilenor.one.common.idl.IUuidHelper.write(out, UuidStr);
               in = _invoke(out);
               // The operation returns nothing, so no reply data is read. The finally still
               // releases the reply stream.
               return;
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("setUuid", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            self.setUuid(UuidStr);
            return;
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public IFederatedName getFederatedName()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getFederatedName", true);

               in = _invoke(out);
               // IFederatedNameHelper decodes the structured name from the reply.
               return com.prilenor.one.common.idl.IFederatedNameHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }

         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("getFederatedName", _opsClass);

         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.getFederatedName();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public void setFederatedName(IFederatedName federatedName)
      throws IBaseException
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("setFederatedName", true);

               com.prilenor.one.common.idl.IFederatedNameHelper.write(out, federatedName);
               in = _invoke(out);
               return;
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               // Only an exception whose repository id equals IBaseExceptionHelper.id() is
               // rebuilt, by reading its body from the exception's own stream, and rethrown as the
               // declared IBaseException. Any other id becomes UNKNOWN.
               if(id.equals(IBaseExceptionHelper.id()))
               {
                  throw IBaseExceptionHelper.read(e.getInputStream());
               }
               else
               {
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                     id);
               }
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("setFederatedName", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            // On the local path, an IBaseException from the servant reaches the caller directly,
            // with no marshalling.
            self.setFederatedName(federatedName);
            return;
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public String getDescription()
      throws IBaseException
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getDescription", true);

               in = _invoke(out);
               // The description is read with IStringHelper. Although this call only reads, it
               // uses the same IBaseException mapping as the setters.
               return com.prilenor.one.common.idl.IStringHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               if(id.equals(IBaseExceptionHelper.id()))
               {
                  throw IBaseExceptionHelper.read(e.getInputStream());
               }
               else
               {
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                     id);
               }
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("getDescription", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.getDescription();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public void setDescription(String description)
      throws IBaseException
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("setDescription", true);

               // The new description is marshalled with IStringHelper before the request is sent.
               com.prilenor.one.common.idl.IStringHelper.write(out, description);
               in = _invoke(out);
               return;
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               if(id.equals(IBaseExceptionHelper.id()))
               {
                  throw IBaseExceptionHelper.read(e.getInputStream());
               }
               else
               {
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                     id);
               }
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("setDescription", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            self.setDescription(description);
            return;
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public IMethod[] getMethods()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getMethods", true);

               in = _invoke(out);
               // IMethodListHelper reads the method list from the reply into an IMethod array.
               return IMethodListHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("getMethods", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.getMethods();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public IObjectPermission getObjectPermissions()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getObjectPermissions", true);

               in = _invoke(out);
               // The wire operation is getObjectPermissions, in plural form, yet a single
               // IObjectPermission is decoded.
               return IObjectPermissionHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("getObjectPermissions", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.getObjectPermissions();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public IResourceType getResourceType()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getResourceType", true);

               in = _invoke(out);
               // The reply is decoded by IResourceTypeHelper into an IResourceType that the caller
               // can invoke in turn.
               return IResourceTypeHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               _releaseReply(in);
            }
            continue;
         }
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("getResourceType", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceOperations self = (IResourceOperations) so.servant;
         try
         {
            return self.getResourceType();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   /**
    * Lists the repository ids this stub answers for. The array returned is the shared static one
    * itself.
    */
   public String[] _ids()
   {
      return _interfaces;
   }

   /**
    * Each entry follows the CORBA repository id form of IDL, scoped name and version, with
    * IResource listed first.
    */
   public static final String _interfaces[] =
   {
      "IDL:com/prilenor/one/services/idl/IResource:1.0",
      "IDL:com/prilenor/one/common/idl/IIdentity:1.0"
   };
   /**
    * Holds the loaded operations class. It is still null when _opsClass is initialised, because
    * nothing assigns it earlier.
    */
   static Class resourceOperationsClass;

   /**
    * Loads a class by name and turns a ClassNotFoundException into the unchecked
    * NoClassDefFoundError, so it can be called from a static field initialiser.
    */
   static Class class$(String s)
   {
      try
      {
         return Class.forName(s);
      }
      catch(ClassNotFoundException classnotfoundexception)
      {
         throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      }
   }

   /**
    * Resolved once during class initialisation: the ternary loads IResourceOperations by name and
    * also stores it in resourceOperationsClass. If that class is missing, initialising this stub
    * fails with NoClassDefFoundError.
    */
   public static final Class _opsClass = resourceOperationsClass == null ?
      (resourceOperationsClass = class$(
                                 "com.prilenor.one.services.idl.IResourceOperations")) :
      resourceOperationsClass;

}
