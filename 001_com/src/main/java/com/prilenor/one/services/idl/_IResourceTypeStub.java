/*
 * Proxies IResourceType calls to a remote object through the ORB or, when the target is
 * collocated, straight to its IResourceTypeOperations servant. Each method is a retry loop. The
 * remote branch marshals any argument, sends the named operation with a reply expected and decodes
 * the result. The local branch borrows the servant with _servant_preinvoke and returns it with
 * _servant_postinvoke. A RemarshalException or an unavailable servant restarts the loop, which
 * re-tests _is_local before choosing a branch again. setFederatedName, getDescription and
 * setDescription map a remote IBaseException back to that type; every other user exception
 * surfaces as CORBA UNKNOWN.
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
 * Client-side proxy with no instance fields. Each call keeps its state in locals, and the choice
 * of route comes from the delegate ObjectImpl holds.
 */
public class _IResourceTypeStub extends ObjectImpl
   implements IResourceType, IIdentity
{

   /**
    * Sends no arguments and returns the target's 64-bit reply, read as IDL long long.
    */
   public long ping()
   {
      // The loop has no exit condition. It leaves only through return or throw, and every continue
      // repeats the call from the locality test onward.
      do
      {
         if(!_is_local())
         {
            // Starts as null so the finally can release it even when _request or _invoke throws
            // before a reply exists.
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               // Passing true requests a two-way call: _invoke blocks for the reply and returns
               // its stream.
               org.omg.CORBA.portable.OutputStream out =
                  _request("ping", true);
               in = _invoke(out);
               return in.read_longlong();
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               // ping declares no user exceptions, so any ApplicationException becomes UNKNOWN,
               // with the exception's repository id added to the message.
               String id = e.getId();
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" +
                  id);
            }
            catch(org.omg.CORBA.portable.RemarshalException e)
            {}
            finally
            {
               // Runs on success, on a thrown exception and before a remarshal retry alike.
               _releaseReply(in);
            }
            // Only a RemarshalException leads here. The request is then rebuilt from scratch,
            // because the previous output stream cannot be reused.
            continue;
         }
         // A null ServantObject means the servant cannot be used locally at this moment. The loop
         // then goes back and may choose the remote branch.
         org.omg.CORBA.portable.ServantObject so =
            _servant_preinvoke("ping", _opsClass);
         if(so == null)
         {
            continue;
         }
         // Safe only because preinvoke checked the servant against _opsClass, which is
         // IResourceTypeOperations.
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            return self.ping();
         }
         finally
         {
            // Pairs with the successful preinvoke above and runs even when the servant throws.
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
               // IUuidHelper converts the reply into the String returned to the caller.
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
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
               // The UUID string is marshalled through IUuidHelper before _invoke sends the
               // request.
               com.prilenor.one.common.idl.IUuidHelper.write(out, UuidStr);
               in = _invoke(out);
               // No result is expected, so nothing is read from the reply before it is released.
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            // The local branch passes the caller's String to the servant as is, with no
            // marshalling.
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
               // IFederatedNameHelper reads the structured name out of the reply stream.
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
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

               // The name is marshalled with IFederatedNameHelper after the request is started.
               com.prilenor.one.common.idl.IFederatedNameHelper.write(out, federatedName);
               in = _invoke(out);
               return;
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               // The reply's repository id selects the outcome. The IBaseException id is decoded
               // and rethrown as that checked type; any other id becomes UNKNOWN.
               if(id.equals(IBaseExceptionHelper.id()))
               {
                  // The exception body is read from the ApplicationException's own stream, not
                  // from the reply stream in, which stays null here.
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            // An IBaseException thrown by a local servant propagates unchanged.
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
               // The description is decoded with IStringHelper. This read-only operation still
               // declares IBaseException.
               return com.prilenor.one.common.idl.IStringHelper.read(in);
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               // Uses the same id test as the setters, so a server-side IBaseException reaches the
               // caller typed.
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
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

               // The new description is marshalled with IStringHelper before sending.
               com.prilenor.one.common.idl.IStringHelper.write(out, description);
               in = _invoke(out);
               return;
            }
            catch(org.omg.CORBA.portable.ApplicationException e)
            {
               String id = e.getId();
               if(id.equals(IBaseExceptionHelper.id()))
               {
                  // Decodes the declared exception from the ApplicationException stream and
                  // rethrows it.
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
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

   /**
    * Returns the resource type's info structure, decoded on the remote path by
    * IResourceTypeInfoHelper.
    */
   public IResourceTypeInfo getInfo()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getInfo", true);

               in = _invoke(out);
               // IResourceTypeInfoHelper builds the IResourceTypeInfo value from the reply.
               return IResourceTypeInfoHelper.read(in);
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
            _servant_preinvoke("getInfo", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            return self.getInfo();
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
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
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

   public String getInternalName()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getInternalName", true);
               in = _invoke(out);
               // The name is decoded with IStringHelper, referenced here without a package
               // qualifier.
               return IStringHelper.read(in);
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
            _servant_preinvoke("getInternalName", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            return self.getInternalName();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   /**
    * An IDL long is 32 bits, so the remote result arrives as a Java int. The meaning of each value
    * is set by the servant.
    */
   public int getKind()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getKind", true);

               in = _invoke(out);
               // read_long consumes exactly the 32-bit value the server wrote for this operation.
               return in.read_long();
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
            _servant_preinvoke("getKind", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            return self.getKind();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   public boolean isAccessControlled()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("isAccessControlled", true);
               in = _invoke(out);
               // A single IDL boolean is read from the reply.
               return in.read_boolean();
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
            _servant_preinvoke("isAccessControlled", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            return self.isAccessControlled();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   /**
    * The wire operation here is the singular getObjectPermission, unlike the plural name sent by
    * the IResource stub. The string must match the server's operation name exactly.
    */
   public IObjectPermission getObjectPermission()
   {
      do
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream out =
                  _request("getObjectPermission", true);

               in = _invoke(out);
               // IObjectPermissionHelper decodes one permission object from the reply.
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
            _servant_preinvoke("getObjectPermission", _opsClass);
         if(so == null)
         {
            continue;
         }
         IResourceTypeOperations self = (IResourceTypeOperations) so.servant;
         try
         {
            return self.getObjectPermission();
         }
         finally
         {
            _servant_postinvoke(so);
         }
      }
      while(true);
   }

   /**
    * Returns the shared static repository id array itself, not a copy.
    */
   public String[] _ids()
   {
      return _interfaces;
   }

   /**
    * IIdentity is listed before IResourceType here, the reverse of the order used by the IResource
    * stub.
    */
   public static final String _interfaces[] =
   {
      "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
      "IDL:com/prilenor/one/services/idl/IResourceType:1.0"
   };
   /**
    * Holds the loaded operations class. It is still null when _opsClass is initialised, because
    * nothing assigns it before then.
    */
   static Class resourceTypeOperationsClass;

   /**
    * Wraps Class.forName so that a missing class raises the unchecked NoClassDefFoundError, which
    * a static initialiser may throw.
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
    * Evaluated once at class initialisation: it loads IResourceTypeOperations by name, caches it
    * in resourceTypeOperationsClass and becomes the type every _servant_preinvoke call checks the
    * servant against.
    */
   public static final Class _opsClass = resourceTypeOperationsClass == null ?
      (resourceTypeOperationsClass = class$(
                                     "com.prilenor.one.services.idl.IResourceTypeOperations")) :
      resourceTypeOperationsClass;

}
