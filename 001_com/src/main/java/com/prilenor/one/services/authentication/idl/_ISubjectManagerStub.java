/*
 * Client-side CORBA stub for the subject manager: each public operation sends one call to a
 * subject-managing object and returns its reply, either across the ORB or directly to a servant in
 * the same process. Every operation repeats the same retry loop. If `_is_local` is false, it
 * marshals the arguments in IDL parameter order, invokes, and unmarshals the reply, mapping user
 * exceptions to `IBaseException` or `UNKNOWN`. Otherwise it borrows the local servant through
 * `_servant_preinvoke` with `_opsClass` and calls it directly. Apart from the static repository-id
 * array and operations class, the only state is the delegate inherited from `ObjectImpl`.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Implements both `ISubjectManager` and `ISubjectLocator` over one object reference, and reports
 * both repository ids from `_ids`. Every operation, whichever interface it belongs to, is
 * dispatched through the same `ISubjectManagerOperations` servant type.
 */
public class _ISubjectManagerStub
    extends ObjectImpl
    implements ISubjectManager, ISubjectLocator
{ 
    // Implementation of operations defined in IDL 
    public ISubjectHolder getAdministrator(IPrefetchAdvice prefetch, IRequestContext context)
        throws IBaseException
    {
        // The loop ends only through a `return` or a thrown exception. A `continue` restarts the
        // whole call, re-checking locality and rebuilding the request, after a remarshal request
        // or when no local servant could be obtained.
        while(true) {
            // Locality is re-evaluated on each pass, so a retry can switch between the remote path
            // and the colocated path.
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // The second argument `true` asks for a reply, so `_invoke` blocks until the
                    // result or an exception comes back.
                    org.omg.CORBA.portable.OutputStream out = this._request("getAdministrator",true);
                    // Arguments go on the stream in exactly the IDL parameter order, prefetch
                    // advice first and request context last. The server reads them in that
                    // sequence, so reordering these writes corrupts the call.
                    IPrefetchAdviceHelper.write(out,prefetch);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // Only reached once `_invoke` has returned a normal reply stream, so the
                    // holder is decoded from the reply body.
                    return ISubjectHolderHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    // `RemarshalException` signals that the ORB wants the request sent again, so
                    // the loop starts over and the arguments are written into a fresh request.
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    // The repository id identifies which declared user exception the server
                    // raised.
                    String id = app.getId();
                    // `IBaseException` is the only user exception this operation declares. Any
                    // other id becomes `UNKNOWN`, e.g. id `IDL:X:1.0` yields the message
                    // `Unexpected User Exception;IDL:X:1.0`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    // Runs on every exit of the remote path, including retries. `in` is still null
                    // if `_invoke` never returned, and that null is passed as it stands.
                    this._releaseReply(in);
                }
            } else {
                // Asks the ORB for the colocated servant, checked against `_opsClass`. A non-null
                // result must be paired with `_servant_postinvoke`.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getAdministrator",_opsClass);
                // A null result means no usable local servant right now, so the loop retries
                // rather than failing.
                if(so == null) continue;
                // The cast relies on the servant implementing the type passed as `_opsClass`.
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // Calls the servant in-process with the caller's own argument objects, with no
                    // marshalling. An `IBaseException` thrown by the servant reaches the caller
                    // unchanged.
                    return servant.getAdministrator(prefetch,context);
                } finally {
                    // Releases the servant obtained by preinvoke even when the servant throws,
                    // keeping preinvoke and postinvoke balanced.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Looks a subject up by federated name. On the remote path the three arguments are sent as
     * prefetch advice, name, then context, and the reply is decoded as an `ISubjectHolder` exactly
     * as in `getAdministrator`.
     */
    public ISubjectHolder getSubjectByFederatedName(IPrefetchAdvice prefetch, IFederatedName federatedName, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations: a remarshal or a null servant restarts it, and
        // a return or throw ends it.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // The operation name string must match the IDL operation name, since the
                    // server dispatches on it.
                    org.omg.CORBA.portable.OutputStream out = this._request("getSubjectByFederatedName",true);
                    IPrefetchAdviceHelper.write(out,prefetch);
                    // The federated name sits between prefetch advice and context on the wire,
                    // matching the IDL signature.
                    IFederatedNameHelper.write(out,federatedName);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    return ISubjectHolderHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Only the `IBaseException` id is turned back into a typed exception; every
                    // other user exception id surfaces as `UNKNOWN` with that id in its message.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    // Frees the reply buffer after the holder has been read, or after an exception
                    // when no reply was obtained.
                    this._releaseReply(in);
                }
            } else {
                // The same operation name is used for the colocated path, so the ORB can apply its
                // per-operation handling before the servant is handed out.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getSubjectByFederatedName",_opsClass);
                // Null means the servant could not be used locally, so the call is tried again
                // from the top.
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // Direct servant call; the holder returned by the servant is handed back
                    // without copying or marshalling.
                    return servant.getSubjectByFederatedName(prefetch,federatedName,context);
                } finally {
                    // Paired with the preinvoke above, whether the servant returns or throws.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Looks a subject up by uuid, which is a plain `String` here but marshalled through
     * `IUuidHelper`, so its wire form follows that helper's IDL type.
     */
    public ISubjectHolder getSubjectByUuid(IPrefetchAdvice prefetch, String uuid, IRequestContext context)
        throws IBaseException
    {
        // Retry loop identical in shape to the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("getSubjectByUuid",true);
                    IPrefetchAdviceHelper.write(out,prefetch);
                    // The uuid is written with its typedef helper rather than as a raw string,
                    // keeping the wire format aligned with the IDL declaration.
                    IUuidHelper.write(out,uuid);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // The reply carries one subject holder, decoded with the same helper used by
                    // the other single-subject lookups.
                    return ISubjectHolderHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    // A remarshal discards the request built so far; the next pass writes all
                    // three arguments again.
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // The `IBaseException` payload is read from the exception's own stream, not
                    // from `in`, which is still null here.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    // Release happens whether or not the reply was read.
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the uuid lookup.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getSubjectByUuid",_opsClass);
                // With no servant, the loop goes round again and may take the remote branch
                // instead.
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The uuid string reaches the servant as the same reference, without the
                    // typedef helper being involved.
                    return servant.getSubjectByUuid(prefetch,uuid,context);
                } finally {
                    // Balances the preinvoke for this call.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Fetches a list of subjects matching search criteria, returned wrapped in an
     * `ISubjectListHolder`. It has the same argument order and exception mapping as the
     * single-subject lookups.
     */
    public ISubjectListHolder getSubjects(IPrefetchAdvice prefetch, IAuthenticationSearchCriteria searchCriteria, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop; see `getAdministrator` for how each exit is reached.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("getSubjects",true);
                    IPrefetchAdviceHelper.write(out,prefetch);
                    // Search criteria are written through their own helper between prefetch advice
                    // and context.
                    IAuthenticationSearchCriteriaHelper.write(out,searchCriteria);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // The list holder is the only value in the reply body.
                    return ISubjectListHolderHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // A server-side `IBaseException` is rebuilt locally; any other user exception
                    // becomes `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the list query.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getSubjects",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The servant receives the same criteria object the caller passed in.
                    return servant.getSubjects(prefetch,searchCriteria,context);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Takes the same three arguments as `getSubjects` but expects a different reply type,
     * `ISubjectSearchResults`. Swapping the two reply helpers would misread the stream.
     */
    public ISubjectSearchResults searchSubjects(IPrefetchAdvice prefetch, IAuthenticationSearchCriteria searchCriteria, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // The operation name is the only difference on the wire from `getSubjects`
                    // until the reply is decoded.
                    org.omg.CORBA.portable.OutputStream out = this._request("searchSubjects",true);
                    IPrefetchAdviceHelper.write(out,prefetch);
                    IAuthenticationSearchCriteriaHelper.write(out,searchCriteria);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // Decoded with the search-results helper, which must match what the server
                    // writes for this operation.
                    return ISubjectSearchResultsHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Exception mapping is identical to the other operations.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the search.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("searchSubjects",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The result from the servant is returned as-is.
                    return servant.searchSubjects(prefetch,searchCriteria,context);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Fetches several subjects in one call by an array of uuids, sent as a single sequence value
     * through `IUuidListHelper`. An empty array is still sent as a sequence of length zero, and
     * the reply is a list holder.
     */
    public ISubjectListHolder getSubjectsByUuids(IPrefetchAdvice prefetch, String[] uuids, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("getSubjectsByUuids",true);
                    IPrefetchAdviceHelper.write(out,prefetch);
                    // The whole array is written as one sequence argument, not one uuid per write.
                    IUuidListHelper.write(out,uuids);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // The reply shape is shared with `getSubjects`.
                    return ISubjectListHolderHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Same mapping of user exceptions to `IBaseException` or `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the batch lookup.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getSubjectsByUuids",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The caller's array reference goes straight to the servant.
                    return servant.getSubjectsByUuids(prefetch,uuids,context);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Counts subjects matching the criteria. It is the only operation here with no prefetch advice
     * and with a primitive result. `includeNonActive` selects whether the server counts inactive
     * subjects too, judging by the flag being sent alongside the criteria.
     */
    public int getSubjectCount(IAuthenticationSearchCriteria searchCriteria, boolean includeNonActive, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("getSubjectCount",true);
                    IAuthenticationSearchCriteriaHelper.write(out,searchCriteria);
                    // Primitive booleans need no helper and are written directly, between criteria
                    // and context.
                    out.write_boolean(includeNonActive);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // An IDL long is 32 bits and maps to a Java `int`, so a count of 42 arrives as
                    // a 4-byte value and is returned as 42.
                    int $result = in.read_long();
                    return $result;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Exception handling is unchanged for the primitive-result case.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the count.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("getSubjectCount",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The servant's `int` is returned directly, with no long-to-int conversion
                    // involved.
                    return servant.getSubjectCount(searchCriteria,includeNonActive,context);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Creates a subject from a subject value plus encrypted credentials and returns the subject
     * the server sends back. The same `ISubjectHelper` both writes the argument and reads the
     * result.
     */
    public ISubject createSubject(ISubject subject, IEncryptedText credentials, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop. A remarshal resends the creation request from scratch.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("createSubject",true);
                    ISubjectHelper.write(out,subject);
                    // Credentials are written as an `IEncryptedText` value through its helper,
                    // after the subject and before the context.
                    IEncryptedTextHelper.write(out,credentials);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // The returned subject is a newly decoded object, separate from the `subject`
                    // argument.
                    return ISubjectHelper.read(in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Same mapping of user exceptions to `IBaseException` or `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for creation.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("createSubject",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The servant's own returned subject object is passed back.
                    return servant.createSubject(subject,credentials,context);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sets a subject's credentials given only the uuid and the new encrypted credentials, with no
     * old credentials checked. It returns nothing.
     */
    public void setCredentialByAdmin(String uuid, IEncryptedText credentials, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("setCredentialByAdmin",true);
                    // Uuid first, then credentials, then context, as the IDL parameter order
                    // requires.
                    IUuidHelper.write(out,uuid);
                    IEncryptedTextHelper.write(out,credentials);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // A void operation reads nothing from the reply. Reaching this return means
                    // the server completed without a user exception, and `in` is still released in
                    // `finally`.
                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Same mapping of user exceptions to `IBaseException` or `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the admin credential change.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setCredentialByAdmin",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The explicit return after the servant call ends the loop; without it the
                    // `while(true)` would invoke the servant again.
                    servant.setCredentialByAdmin(uuid,credentials,context);
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Changes credentials by sending both the old and the new encrypted values, in that order,
     * before the context. The reply carries no value.
     */
    public void setCredential(String uuid, IEncryptedText oldCredentials, IEncryptedText newCredentials, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("setCredential",true);
                    IUuidHelper.write(out,uuid);
                    // The old credentials must precede the new ones; swapping these two writes
                    // would swap their meaning on the server.
                    IEncryptedTextHelper.write(out,oldCredentials);
                    IEncryptedTextHelper.write(out,newCredentials);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // Success is signalled only by the absence of an exception.
                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Same mapping of user exceptions to `IBaseException` or `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the credential change.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("setCredential",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // Arguments reach the servant in the same old-then-new order.
                    servant.setCredential(uuid,oldCredentials,newCredentials,context);
                    // Required to leave the loop after a successful local call.
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends an updated subject value with the context. Nothing is returned, so failure is reported
     * only through exceptions.
     */
    public void updateSubject(ISubject subject, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("updateSubject",true);
                    // The subject is marshalled with the same helper `createSubject` uses.
                    ISubjectHelper.write(out,subject);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // No reply body is read for this void operation.
                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Same mapping of user exceptions to `IBaseException` or `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the update.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("updateSubject",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // The servant receives the caller's subject object itself.
                    servant.updateSubject(subject,context);
                    // Ends the loop after the local call.
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Switches a subject, identified by uuid, between active and inactive according to `active`,
     * and returns nothing.
     */
    public void changeActivation(String uuid, boolean active, IRequestContext context)
        throws IBaseException
    {
        // Same retry loop as the other operations.
        while(true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("changeActivation",true);
                    IUuidHelper.write(out,uuid);
                    // The flag is written as a primitive boolean between the uuid and the context.
                    out.write_boolean(active);
                    IRequestContextHelper.write(out,context);
                    in = this._invoke(out);
                    // Reaching this point means the server accepted the change without a user
                    // exception.
                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException app) {
                    String id = app.getId();
                    // Same mapping of user exceptions to `IBaseException` or `UNKNOWN`.
                    if (id.equals(IBaseExceptionHelper.id())) throw IBaseExceptionHelper.read(app.getInputStream());
                    else throw new org.omg.CORBA.UNKNOWN(new StringBuffer().append("Unexpected User Exception;").append(id).toString());
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // Colocated path for the activation change.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("changeActivation",_opsClass);
                if(so == null) continue;
                ISubjectManagerOperations servant = (ISubjectManagerOperations)so.servant;
                try {
                    // `active` is passed unchanged to the servant.
                    servant.changeActivation(uuid,active,context);
                    // Ends the loop; without it the servant call would repeat forever.
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/services/authentication/idl/ISubjectManager:1.0",
        "IDL:com/prilenor/one/services/authentication/idl/ISubjectLocator:1.0"};

    /**
     * Returns the shared static array itself, not a copy, listing the `ISubjectManager` id first
     * and the `ISubjectLocator` id second.
     */
    public String[] _ids()
    { return _interfaces; }

    /**
     * The expected servant type handed to every `_servant_preinvoke` call. A local servant must
     * implement this interface for the casts in the colocated paths to succeed.
     */
    static final public Class _opsClass = ISubjectManagerOperations.class;

}
