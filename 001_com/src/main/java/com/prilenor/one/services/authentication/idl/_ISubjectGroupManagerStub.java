/*
 * Client-side proxy for a group-management service: each public method turns one call into one
 * CORBA request and turns the reply back into a value or an exception. Every operation runs the
 * same loop. For a remote target it writes the arguments in declared order through helper classes,
 * invokes, decodes the result and releases the reply. For a colocated target it borrows the
 * servant with _servant_preinvoke, calls it directly and returns it with _servant_postinvoke. The
 * only state is the ObjectImpl delegate, which must be set before any call, plus the constants
 * _opsClass and _interfaces.
 */
package com.prilenor.one.services.authentication.idl;

/**
 * Inherits request building, invocation and colocation checks from ObjectImpl, all of which act
 * through the delegate. Implementing both interfaces lets one reference serve callers typed as
 * either. Every operation body here casts the local servant to ISubjectGroupManagerOperations, so
 * a colocated servant must implement that type.
 */
public class _ISubjectGroupManagerStub
   extends org.omg.CORBA.portable.ObjectImpl
   implements com.prilenor.one.services.authentication.idl.ISubjectGroupManager, com.prilenor.one.services.authentication.idl.ISubjectGroupLocator
{
   /**
    * Expected servant type handed to every _servant_preinvoke call. The local path casts the
    * returned servant to this same interface, so changing one without the other would fail at the
    * cast.
    */
   public static final java.lang.Class _opsClass = com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations.class;
   /**
    * Repository ids reported by _ids(), one per implemented interface, in the same order as the
    * implements clause.
    */
   public static final java.lang.String[] _interfaces =
   {
      "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupManager:1.0",
      "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupLocator:1.0"
   };
   /**
    * Leaves the stub without a delegate. The ORB or a helper must attach one with _set_delegate
    * before any operation, since every request and local check below goes through it, and
    * ObjectImpl throws BAD_OPERATION when none is set.
    */
   public _ISubjectGroupManagerStub()
   {
   }
   /**
    * Fetches a group holder from the target, passing prefetch advice and a request context and
    * nothing that selects a group. The steps in this method are the pattern every other operation
    * repeats; they differ only in operation name, argument writers and result reader.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getWorldGroup( com.prilenor.one.common.idl.IPrefetchAdvice _p0, com.prilenor.one.common.idl.IRequestContext _p1)
      throws com.prilenor.one.common.idl.IBaseException
   {
      // Loops until a result is returned or an exception escapes. A RemarshalException or a null
      // servant sends control back here to choose again between the remote and the local path. The
      // loop has no retry count of its own.
      while (true)
      {
         // Asks the delegate whether the target lives in this process. The answer is taken fresh
         // on each pass, so a retry after a refused local attempt can end up on the remote path.
         if(!_is_local())
         {
            // Declared outside the try and set to null so the finally block can release whatever
            // reply exists. If marshalling or _invoke throws, it is still null when the release
            // runs.
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               // Starts a request for the operation named exactly as the server dispatches it. The
               // true argument asks for a reply, which this call needs both for the return value
               // and to learn of exceptions.
               org.omg.CORBA.portable.OutputStream _out = _request("getWorldGroup", true);
               // Arguments are written in the order of the operation's declaration, advice first
               // and context last. The server reads them back in that order, so reordering these
               // writes would misalign every field after the change.
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p1);
               // Sends the request and blocks for the reply. A user exception arrives as
               // ApplicationException and a need to resend arrives as RemarshalException; both are
               // handled below.
               _in = _invoke(_out);
               // Decodes the reply body into a holder. The finally block still runs after this
               // return and releases the reply stream.
               return com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               // The request has to be marshalled again, as after a location forward. The finally
               // block releases the current reply first, then the loop rebuilds the request from
               // the same arguments.
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               // Repository id of the user exception the server raised, read before the body so
               // the matching helper can decode it.
               String _idn = _aex.getId();
               // IBaseException is the only user exception these operations declare, so its id is
               // the only one decoded into a typed exception.
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  // Reads the exception fields from the stream carried by ApplicationException and
                  // throws the result, so callers see the checked IBaseException as declared.
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               // Any other id has no helper here to decode it, so it is reported as the unchecked
               // CORBA UNKNOWN with the id appended. For an id X the message reads "Unexpected
               // User Exception;X".
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               // Runs after every exit from the try, including returns, throws and the remarshal
               // continue. It hands the reply stream back to the ORB, so each attempt frees its
               // own reply.
               _releaseReply(_in);
            }
         }
         else
         {
            // Borrows the colocated servant for this operation, checking it against _opsClass. A
            // null result means the call cannot be served locally this time.
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getWorldGroup",_opsClass);
            // Goes back to the top of the loop instead of failing. There _is_local is asked again,
            // and the remote path may be taken.
            if (_so==null) { continue; }
            // ServantObject holds the servant as a plain Object, so it is cast to the operations
            // interface that _opsClass names.
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            // Calls the servant directly with the caller's own argument references and no
            // marshalling. An IBaseException from the servant passes straight through, and
            // postinvoke in finally releases the servant whether the call returns or throws.
            try { return _self.getWorldGroup(_p0,_p1); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Same flow as getWorldGroup, with a string identifier between advice and context. The string
    * travels through IUuidHelper, the same writer used for every single-string identifier in this
    * stub.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getDomainGroup( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getDomainGroup", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               // The identifier sits between advice and context, matching the parameter order the
               // server reads.
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               return com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getDomainGroup",_opsClass);
            // A refused local attempt sends this operation back to the loop, just as in
            // getWorldGroup.
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getDomainGroup(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Looks up one group by federated name. Only the middle argument and its helper differ from
    * getSubjectGroupByUuid.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getSubjectGroupByFederatedName( com.prilenor.one.common.idl.IPrefetchAdvice _p0, com.prilenor.one.common.idl.IFederatedName _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getSubjectGroupByFederatedName", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               // IFederatedName is written by its own helper, so its structure on the wire is
               // defined there, not here.
               com.prilenor.one.services.authentication.idl.IFederatedNameHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               return com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getSubjectGroupByFederatedName",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getSubjectGroupByFederatedName(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Looks up one group by a string identifier written with IUuidHelper. The marshalled layout
    * matches getDomainGroup; only the operation name differs.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getSubjectGroupByUuid( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getSubjectGroupByUuid", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // The reply is read with the same single-holder helper as the other one-group
               // lookups.
               return com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getSubjectGroupByUuid",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getSubjectGroupByUuid(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Returns a list holder for groups matching search criteria. searchSubjectGroups takes the same
    * three arguments but decodes a different result type.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getSubjectGroups( com.prilenor.one.common.idl.IPrefetchAdvice _p0, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getSubjectGroups", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // Decoded with the list-holder helper. Reading it with the single-holder helper
               // used by the lookups above would misread the reply.
               return com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getSubjectGroups",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getSubjectGroups(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Same arguments as getSubjectGroups, sent under a different operation name and answered with
    * ISubjectGroupSearchResults.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults searchSubjectGroups( com.prilenor.one.common.idl.IPrefetchAdvice _p0, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("searchSubjectGroups", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // The result type differs from getSubjectGroups, so this helper must stay paired
               // with the operation name searchSubjectGroups.
               return com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResultsHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("searchSubjectGroups",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.searchSubjectGroups(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Fetches several groups in one request from an array of string identifiers and returns one
    * list holder.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getSubjectGroupsByUuids( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String[] _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getSubjectGroupsByUuids", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               // The whole array is written by IUuidListHelper as one sequence. The local path
               // below hands the same array object to the servant instead.
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               return com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getSubjectGroupsByUuids",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getSubjectGroupsByUuids(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Counts groups matching criteria. Unlike the fetch operations it takes no prefetch advice, and
    * its flag is written as a plain boolean between criteria and context.
    */
   public int getGroupCount( com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria _p0, boolean _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getGroupCount", true);
               com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.write(_out,_p0);
               // Primitive booleans go straight to the stream without a helper.
               _out.write_boolean(_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // The count arrives as an IDL long, which read_long returns as a 32-bit Java int,
               // so the result range is that of int.
               return _in.read_long();
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getGroupCount",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getGroupCount(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Sends two string identifiers and a flag and gets a boolean back. The identifiers are written
    * in parameter order, so swapping them at the call site swaps them on the server too.
    */
   public boolean isMemberOf( java.lang.String _p0, java.lang.String _p1, boolean _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("isMemberOf", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               _out.write_boolean(_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               // The reply carries only a boolean, read with read_boolean.
               return _in.read_boolean();
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("isMemberOf",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.isMemberOf(_p0,_p1,_p2,_p3); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Returns a list holder of groups for one identifier, carrying two independent flags written in
    * parameter order, _p2 before _p3.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getGroupsMemberOf( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String _p1, boolean _p2, boolean _p3, com.prilenor.one.common.idl.IRequestContext _p4)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getGroupsMemberOf", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               // Two consecutive booleans with no tag between them, so their order is the only
               // thing that tells them apart on the wire.
               _out.write_boolean(_p2);
               _out.write_boolean(_p3);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p4);
               _in = _invoke(_out);
               return com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getGroupsMemberOf",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getGroupsMemberOf(_p0,_p1,_p2,_p3,_p4); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Fetches the members of one group identifier. The reply is decoded as an IMemberList, unlike
    * the two typed member queries that follow.
    */
   public com.prilenor.one.services.authentication.idl.IMemberList getMembers( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getMembers", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // IMemberListHelper decodes the reply; the typed variants below use group-list and
               // subject-list holders instead.
               return com.prilenor.one.services.authentication.idl.IMemberListHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getMembers",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getMembers(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Same request shape as getMembers, sent under its own name and decoded as a group list holder.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getMembersOfTypeSubjectGroup( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getMembersOfTypeSubjectGroup", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               return com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getMembersOfTypeSubjectGroup",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getMembersOfTypeSubjectGroup(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Same request shape again, decoded with ISubjectListHolderHelper.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectListHolder getMembersOfTypeSubject( com.prilenor.one.common.idl.IPrefetchAdvice _p0, java.lang.String _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getMembersOfTypeSubject", true);
               com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // This operation needs the subject-list reader; the group-list reader used just
               // above would not fit this reply.
               return com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getMembersOfTypeSubject",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getMembersOfTypeSubject(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Counts members of one group identifier under a member filter. Like getGroupCount, it takes no
    * prefetch advice and returns an int read with read_long.
    */
   public int getMemberCount( java.lang.String _p0, com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilter _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("getMemberCount", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               // The filter has its own helper, so its wire layout is defined there.
               com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilterHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // Same 32-bit int decoding as getGroupCount.
               return _in.read_long();
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("getMemberCount",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { return _self.getMemberCount(_p0,_p1,_p2); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Sends a group value and returns the group value the server sends back. On the remote path the
    * argument is only written and never read into, so the caller should use the returned object.
    */
   public com.prilenor.one.services.authentication.idl.ISubjectGroup createGroup( com.prilenor.one.services.authentication.idl.ISubjectGroup _p0, com.prilenor.one.common.idl.IRequestContext _p1)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("createGroup", true);
               com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p1);
               _in = _invoke(_out);
               // The same helper writes the argument and reads the result, since both are
               // ISubjectGroup values.
               return com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.read(_in);
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("createGroup",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            // Locally the servant receives the caller's own ISubjectGroup reference, not a decoded
            // copy as on the remote path.
            try { return _self.createGroup(_p0,_p1); }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Sends a group value for update and returns nothing. The call still waits for the reply, so an
    * IBaseException raised on the server reaches the caller.
    */
   public void updateGroup( com.prilenor.one.services.authentication.idl.ISubjectGroup _p0, com.prilenor.one.common.idl.IRequestContext _p1)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("updateGroup", true);
               com.prilenor.one.services.authentication.idl.ISubjectGroupHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p1);
               _in = _invoke(_out);
               // Nothing is decoded, but _in was assigned, so the finally block releases the reply
               // after this return.
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("updateGroup",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            // The void call and the return share one try, so postinvoke runs after the servant
            // finishes or throws.
            try { _self.updateGroup(_p0,_p1); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Sends one identifier and a boolean. The stub gives the flag no meaning of its own and passes
    * it through unchanged on both paths.
    */
   public void changeActivation( java.lang.String _p0, boolean _p1, com.prilenor.one.common.idl.IRequestContext _p2)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("changeActivation", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               _out.write_boolean(_p1);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p2);
               _in = _invoke(_out);
               // Returns once the reply has arrived; the finally block then releases it.
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("changeActivation",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { _self.changeActivation(_p0,_p1,_p2); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Sends two identifiers and a flag in the same layout as isMemberOf, but under its own name and
    * with no result to read.
    */
   public void joinGroup( java.lang.String _p0, java.lang.String _p1, boolean _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("joinGroup", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               _out.write_boolean(_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("joinGroup",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { _self.joinGroup(_p0,_p1,_p2,_p3); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Array form of joinGroup. The first argument is an array written as one sequence and the
    * second a single identifier, so one request covers many entries.
    */
   public void joinGroups( java.lang.String[] _p0, java.lang.String _p1, boolean _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("joinGroups", true);
               // Array first, then the single identifier, matching the parameter list. The stub
               // does no checks of its own, so the array reaches IUuidListHelper as given.
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               _out.write_boolean(_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("joinGroups",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { _self.joinGroups(_p0,_p1,_p2,_p3); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Counterpart of joinGroup with the same argument layout, sent under the name unjoinGroup.
    */
   public void unjoinGroup( java.lang.String _p0, java.lang.String _p1, boolean _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("unjoinGroup", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               _out.write_boolean(_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("unjoinGroup",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { _self.unjoinGroup(_p0,_p1,_p2,_p3); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Counterpart of joinGroups: an identifier array, a single identifier and a flag, under the
    * name unjoinGroups.
    */
   public void unjoinGroups( java.lang.String[] _p0, java.lang.String _p1, boolean _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("unjoinGroups", true);
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p1);
               _out.write_boolean(_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("unjoinGroups",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            try { _self.unjoinGroups(_p0,_p1,_p2,_p3); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Sends one group identifier and two arrays of identifiers. The arrays are separate sequences,
    * so this stub does not require their lengths to match.
    */
   public void addMembers( java.lang.String _p0, java.lang.String[] _p1, java.lang.String[] _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("addMembers", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p1);
               // The second array follows the first. The server tells them apart only by position,
               // so passing them swapped would apply each list in the other's role.
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("addMembers",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            // Locally the servant receives both arrays as the caller's own references.
            try { _self.addMembers(_p0,_p1,_p2,_p3); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   /**
    * Same argument layout as addMembers, sent under the name removeMembers with no result.
    */
   public void removeMembers( java.lang.String _p0, java.lang.String[] _p1, java.lang.String[] _p2, com.prilenor.one.common.idl.IRequestContext _p3)
      throws com.prilenor.one.common.idl.IBaseException
   {
      while (true)
      {
         if(!_is_local())
         {
            org.omg.CORBA.portable.InputStream _in = null;
            try
            {
               org.omg.CORBA.portable.OutputStream _out = _request("removeMembers", true);
               com.prilenor.one.services.authentication.idl.IUuidHelper.write(_out,_p0);
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p1);
               com.prilenor.one.services.authentication.idl.IUuidListHelper.write(_out,_p2);
               com.prilenor.one.services.authentication.idl.IRequestContextHelper.write(_out,_p3);
               _in = _invoke(_out);
               return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _ex)
            {
               continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _aex)
            {
               String _idn = _aex.getId();
               if(_idn.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
               {
                  throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_aex.getInputStream());
               }
               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _idn);
            }
            finally
            {
               _releaseReply(_in);
            }
         }
         else
         {
            org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("removeMembers",_opsClass);
            if (_so==null) { continue; }
            com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations _self=(com.prilenor.one.services.authentication.idl.ISubjectGroupManagerOperations)_so.servant;
            // As in every operation, the local call and return sit inside the try whose finally
            // calls _servant_postinvoke, so the servant is handed back on every exit.
            try { _self.removeMembers(_p0,_p1,_p2,_p3); return; }
            finally { _servant_postinvoke(_so); }
         }
      }
   }
   // Type-specific CORBA::Object operations
   public java.lang.String[] _ids() { return _interfaces; }
} // class _ISubjectGroupManagerStub
