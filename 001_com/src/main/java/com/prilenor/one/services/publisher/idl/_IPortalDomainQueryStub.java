/*
 * Proxies IPortalDomainQuery calls for a CORBA client, sending each either as a remote request or
 * as a direct call on a servant in the same ORB. Each operation loops: remotely it marshals the
 * context and further arguments, invokes, and unmarshals the reply through a helper; locally it
 * gets the servant from _servant_preinvoke, calls the IPortalDomainQueryOperations method, then
 * _servant_postinvoke. A RemarshalException or a null servant restarts the loop. IBaseException
 * replies are rebuilt and rethrown, and other user exceptions become UNKNOWN. The static _opsClass
 * and _interfaces fields, shared by all instances, feed the local-call check and _ids.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * The _request, _invoke, _releaseReply, _is_local and _servant_preinvoke/_servant_postinvoke calls
 * used by every operation come from ObjectImpl and are carried out by the delegate the ORB
 * attaches to this object, so the stub holds no connection state of its own beyond that delegate.
 */
public class _IPortalDomainQueryStub extends ObjectImpl implements IPortalDomainQuery
{

    /**
     * Creates a stub with no delegate; until the ORB sets one through ObjectImpl._set_delegate,
     * any operation fails because ObjectImpl throws BAD_OPERATION when asked for a missing
     * delegate.
     */
    public _IPortalDomainQueryStub()
    {}

    /**
     * Fetches the portal properties, sending only the request context; the result is one
     * IPortalPropertiesInfo rather than an array, unlike most other operations here.
     */
    public IPortalPropertiesInfo getPortalProperties(IRequestContext context)
        throws IBaseException
    {
        // Declared outside the loop and the try so the finally block can pass it to _releaseReply;
        // it stays null when _invoke throws before returning a reply, and ObjectImpl accepts a
        // null reply there.
        InputStream $in = null;
        // The loop ends only through a return or a throw; a remarshal request or a servant that
        // cannot be obtained sends control back here to try again, with no retry count.
        do
        {
            // The answer can differ between passes of the loop, for example after a forward
            // handled by the ORB, so it is asked again on every pass instead of once before the
            // loop.
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    // The second argument true marks the request as expecting a reply, which is
                    // what lets _invoke return a reply stream to read the result from.
                    $out = _request("getPortalProperties", true);
                    // Arguments must be written in the same order and with the same helpers the
                    // server uses to read them; the context always goes first in this interface.
                    IRequestContextHelper.write($out, context);
                    // Sends the request and blocks for the reply; a user exception arrives as
                    // ApplicationException, a forward as RemarshalException, and CORBA system
                    // exceptions propagate to the caller untouched because no catch below matches
                    // them.
                    $in = _invoke($out);
                    // The finally block still runs after this return, so the reply stream is
                    // released even on the success path.
                    IPortalPropertiesInfo result = IPortalPropertiesInfoHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    // The repository id names which IDL exception the server raised, and it is the
                    // only way to choose a helper for reading the body.
                    String id = applicationexception.getId();
                    // IBaseException is the only user exception this operation knows how to
                    // unmarshal, so its id is compared exactly against the helper's id.
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        // The exception body is read from the stream carried by
                        // ApplicationException, not from $in, which is still null because _invoke
                        // did not return normally.
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        // Any other id is wrapped as a CORBA system exception, e.g. an id X yields
                        // the message "Unexpected User Exception;X", so callers only ever see
                        // IBaseException as a checked exception.
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    // Runs on success, on the exception paths and before a retry, returning the
                    // reply buffer to the ORB each time.
                    _releaseReply($in);
                }
                // Reached only when the catch for RemarshalException swallowed the exception, so
                // the whole request is built and sent again on the next pass.
                continue;
            }
            // Passing _opsClass lets the ORB check that the co-located servant implements
            // IPortalDomainQueryOperations before handing it out.
            ServantObject servantobject = _servant_preinvoke("getPortalProperties", _opsClass);
            // A null result means the local call cannot be made right now; looping back re-checks
            // _is_local, so the call may then go remote instead.
            if(servantobject == null) {
                continue;
            }
            try
            {
                // The cast holds because _servant_preinvoke was given _opsClass as the expected
                // type.
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The servant's own checked IBaseException passes straight to the caller here,
                // with no repository-id matching as on the remote path.
                return portaldomainqueryoperations.getPortalProperties(context);
            }
            finally
            {
                // Must follow every successful _servant_preinvoke, including when the servant
                // throws, so the ORB can end the local invocation it opened.
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same flow as getPortalProperties, but a prefetch advice travels with the context, presumably
     * to narrow what is returned; the result type is still a single IPortalPropertiesInfo.
     */
    public IPortalPropertiesInfo getLimitedPortalProperties(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    // The operation name string must match the IDL operation exactly, since the
                    // server dispatches on it.
                    $out = _request("getLimitedPortalProperties", true);
                    IRequestContextHelper.write($out, context);
                    // Written after the context because the server reads the arguments in
                    // declaration order; swapping these two calls would make the server misread
                    // both.
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    IPortalPropertiesInfo result = IPortalPropertiesInfoHelper.read($in);
                    // Returning from inside try still runs the finally, so the reply stream is
                    // released before the value reaches the caller.
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                // Only a swallowed RemarshalException falls through to here, which restarts the
                // request from _request.
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getLimitedPortalProperties", _opsClass);
            if(servantobject == null) {
                // A null servant sends the loop back to re-check locality rather than failing the
                // call.
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                return portaldomainqueryoperations.getLimitedPortalProperties(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Returns an array of engine descriptions; the array helper reads a CDR sequence, which is a
     * length followed by that many elements, so a length of zero yields an empty array.
     */
    public ISQREngineInfo[] getSQREngines(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getSQREngines", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // The element type and sequence layout must match what the server's helper
                    // wrote, otherwise the remaining bytes of the reply are misread.
                    ISQREngineInfo result[] = ISQREngineInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        // Unknown user exception ids are not silently dropped; they surface as
                        // UNKNOWN carrying the id for diagnosis.
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getSQREngines", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The prefetch advice reaches the local servant as the same argument the caller
                // passed in.
                return portaldomainqueryoperations.getSQREngines(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same request shape as getSQREngines, context then prefetch advice, but the reply is
     * unmarshalled as a sequence of ISQRSubserviceInfo.
     */
    public ISQRSubserviceInfo[] getSQRSubservices(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getSQRSubservices", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // An empty sequence on the wire becomes a zero-length array rather than null.
                    ISQRSubserviceInfo result[] = ISQRSubserviceInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        // Checked exceptions other than IBaseException cannot be declared by this
                        // method, so they are turned into the unchecked UNKNOWN.
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getSQRSubservices", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // Local and remote paths hand the servant the same two arguments in the same
                // order.
                return portaldomainqueryoperations.getSQRSubservices(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists data sources; only the reply type differs from the neighbouring list operations.
     */
    public IDataSourceInfo[] getDataSources(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getDataSources", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // The array helper decides how many entries to create from the length it reads
                    // first.
                    IDataSourceInfo result[] = IDataSourceInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    // Release happens whether the data sources were read, an exception was raised
                    // or the call is about to be retried.
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getDataSources", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The loop cannot reach this point without a non-null servant, so the call is
                // always on a live servant obtained in this pass.
                return portaldomainqueryoperations.getDataSources(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists database servers with the usual context and prefetch advice arguments.
     */
    public IDatabaseServerInfo[] getDatabaseServers(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getDatabaseServers", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // The sequence is read from the reply stream returned by _invoke, not from the
                    // request stream.
                    IDatabaseServerInfo result[] = IDatabaseServerInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        // The rebuilt IBaseException is thrown as the declared checked exception
                        // of this method.
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getDatabaseServers", _opsClass);
            if(servantobject == null) {
                // Retrying here rather than throwing lets the call move to the remote path if the
                // object is no longer local.
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                return portaldomainqueryoperations.getDatabaseServers(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists object types; getObjectTypeFromMimeType below returns a single entry of the same
     * IObjectTypeInfo type.
     */
    public IObjectTypeInfo[] getObjectTypes(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getObjectTypes", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // Read with the array helper, in contrast to getObjectTypeFromMimeType, which
                    // reads one IObjectTypeInfo with the non-array helper.
                    IObjectTypeInfo result[] = IObjectTypeInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getObjectTypes", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // Results from the servant are returned as they are, with no unmarshalling on this
                // path.
                return portaldomainqueryoperations.getObjectTypes(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists platforms; marshalling and error handling match the other list operations.
     */
    public IPlatformInfo[] getPlatforms(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getPlatforms", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // The element helper used inside the array helper must agree with the server's
                    // IDL definition of the platform struct.
                    IPlatformInfo result[] = IPlatformInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getPlatforms", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The _servant_postinvoke in the finally runs after this return value has been
                // computed.
                return portaldomainqueryoperations.getPlatforms(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists hosts using the same two-argument request as the other list operations.
     */
    public IHostInfo[] getHosts(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getHosts", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // As with the other sequences, a zero length gives an empty array.
                    IHostInfo result[] = IHostInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                // Restarts the host request only after a remarshal; nothing read from a previous
                // pass is kept.
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getHosts", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                return portaldomainqueryoperations.getHosts(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists publisher ratings with context and prefetch advice as arguments.
     */
    public IPublisherRatingInfo[] getPublisherRatings(IRequestContext context, IPrefetchAdvice prefetchAdvice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getPublisherRatings", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, prefetchAdvice);
                    $in = _invoke($out);
                    // The reply is consumed in full by this single read; nothing else is read from
                    // $in before it is released.
                    IPublisherRatingInfo result[] = IPublisherRatingInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        // Only an id equal to IBaseExceptionHelper.id() avoids this path, so even
                        // a closely related exception id ends up as UNKNOWN.
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getPublisherRatings", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                return portaldomainqueryoperations.getPublisherRatings(context, prefetchAdvice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists built-in function descriptors; the advice parameter has a shorter name here but plays
     * the same role as prefetchAdvice elsewhere.
     */
    public IFunctionDescriptorInfo[] getBuiltinFunctions(IRequestContext context, IPrefetchAdvice advice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getBuiltinFunctions", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, advice);
                    $in = _invoke($out);
                    // Each descriptor is unmarshalled by the element helper that the array helper
                    // uses for every position in the sequence.
                    IFunctionDescriptorInfo result[] = IFunctionDescriptorInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getBuiltinFunctions", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The local servant receives the advice under the same position as in the remote
                // request.
                return portaldomainqueryoperations.getBuiltinFunctions(context, advice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Maps a file extension to object type identifiers; unlike the list operations it sends a
     * string instead of prefetch advice, and returns plain strings.
     */
    public String[] getObjectTypesFromExtension(IRequestContext context, String extension)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getObjectTypesFromExtension", true);
                    IRequestContextHelper.write($out, context);
                    // The extension is written with IStringHelper rather than
                    // OutputStream.write_string, so its encoding follows whatever that helper
                    // defines for the IDL string type.
                    IStringHelper.write($out, extension);
                    $in = _invoke($out);
                    // The reply is read with IUuidArrayHelper, so each returned string is whatever
                    // identifier form that helper defines; the result is a String array rather
                    // than a struct array.
                    String result[] = IUuidArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        // Any user exception other than IBaseException ends the call with UNKNOWN
                        // instead of a retry.
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getObjectTypesFromExtension", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // On the local path the extension string goes to the servant as it was given.
                return portaldomainqueryoperations.getObjectTypesFromExtension(context, extension);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Looks up one object type by MIME type; the three arguments are marshalled as context,
     * advice, then mimeType, and the server must read them in that order.
     */
    public IObjectTypeInfo getObjectTypeFromMimeType(IRequestContext context, IPrefetchAdvice advice, String mimeType)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getObjectTypeFromMimeType", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, advice);
                    // The MIME type is written last, after the prefetch advice, matching its
                    // position in the parameter list.
                    IStringHelper.write($out, mimeType);
                    $in = _invoke($out);
                    // A single struct is read, not a sequence, so the reply holds exactly one
                    // IObjectTypeInfo.
                    IObjectTypeInfo result = IObjectTypeInfoHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getObjectTypeFromMimeType", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // Arguments reach the servant in the same order as they were written to the
                // request.
                return portaldomainqueryoperations.getObjectTypeFromMimeType(context, advice, mimeType);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists products with the usual context and advice arguments.
     */
    public IProductInfo[] getProducts(IRequestContext context, IPrefetchAdvice advice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getProducts", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, advice);
                    $in = _invoke($out);
                    // The product sequence is read in one call; a mismatch in element layout would
                    // corrupt the whole array.
                    IProductInfo result[] = IProductInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getProducts", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // Returns the servant's array directly to the caller on the local path.
                return portaldomainqueryoperations.getProducts(context, advice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists printer physical resources with context and advice as arguments.
     */
    public IPrinterPhysicalResourceInfo[] getPrinterResources(IRequestContext context, IPrefetchAdvice advice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getPrinterResources", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, advice);
                    $in = _invoke($out);
                    // Read as a sequence of printer resource structs through the matching array
                    // helper.
                    IPrinterPhysicalResourceInfo result[] = IPrinterPhysicalResourceInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getPrinterResources", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The finally after this call ends the local invocation even if the servant
                // throws.
                return portaldomainqueryoperations.getPrinterResources(context, advice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists output directory physical resources filtered by an integer type code that is sent
     * along with the context and advice.
     */
    public IOutputDirPhysicalResourceInfo[] getOutputDirResources(IRequestContext context, IPrefetchAdvice advice, int type)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getOutputDirResources", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, advice);
                    // An IDL long is 32 bits and maps to Java int, so write_long sends the full
                    // int value, e.g. type 2 goes out as the four-byte value 2 after the advice.
                    $out.write_long(type);
                    $in = _invoke($out);
                    // Read as a sequence of output directory resource structs, which may be empty.
                    IOutputDirPhysicalResourceInfo result[] = IOutputDirPhysicalResourceInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getOutputDirResources", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // The type code is passed to the servant unchanged on the local path.
                return portaldomainqueryoperations.getOutputDirResources(context, advice, type);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Lists databases; it follows the same context-plus-advice request as the other list
     * operations.
     */
    public IDatabaseInfo[] getDatabases(IRequestContext context, IPrefetchAdvice advice)
        throws IBaseException
    {
        InputStream $in = null;
        do
        {
            if(!_is_local()) {
                OutputStream $out = null;
                try
                {
                    $out = _request("getDatabases", true);
                    IRequestContextHelper.write($out, context);
                    IPrefetchAdviceHelper.write($out, advice);
                    $in = _invoke($out);
                    // An empty database list on the server arrives as a zero-length array.
                    IDatabaseInfo result[] = IDatabaseInfoArrayHelper.read($in);
                    return result;
                }
                catch(RemarshalException remarshalexception) { }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    if(id.equals(IBaseExceptionHelper.id()))
                    {
                        IBaseException ibaseexception = IBaseExceptionHelper.read(applicationexception.getInputStream());
                        throw ibaseexception;
                    } else
                    {
                        throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                    }
                }
                finally
                {
                    _releaseReply($in);
                }
                continue;
            }
            ServantObject servantobject = _servant_preinvoke("getDatabases", _opsClass);
            if(servantobject == null) {
                continue;
            }
            try
            {
                IPortalDomainQueryOperations portaldomainqueryoperations = (IPortalDomainQueryOperations)servantobject.servant;
                // Direct local call; the servant's result is returned without marshalling.
                return portaldomainqueryoperations.getDatabases(context, advice);
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Reports the repository ids this object supports, which ObjectImpl uses for type checks such
     * as _is_a.
     */
    public String[] _ids()
    {
        // Returns the static array itself, so every instance reports the same single interface id.
        return _interfaces;
    }

    /**
     * Converts a missing class into NoClassDefFoundError, an Error, so it can be raised from the
     * static initializer, which cannot throw the checked ClassNotFoundException.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Given to _servant_preinvoke by every operation so the ORB only returns servants that
     * implement the operations interface.
     */
    public static final Class _opsClass;
    /**
     * The single repository id returned by _ids; it must match the id the server registers for
     * this interface.
     */
    public static final String _interfaces[] = {
        "IDL:com/prilenor/one/services/publisher/idl/IPortalDomainQuery:1.0"
    };
    /**
     * Holds the loaded operations class; it is null when the static initializer below first reads
     * it, since it has no initializer of its own.
     */
    static Class operationsClassCache;

    /**
     * Runs once per class load, after the static fields above are set up in textual order.
     */
    static 
    {
        // Because the cache is still null here, the class is always loaded by name on this first
        // run and then stored in both fields; failure to find it aborts loading of this stub with
        // NoClassDefFoundError.
        _opsClass = operationsClassCache != null ? operationsClassCache : (operationsClassCache = classForName("com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations"));
    }
}
