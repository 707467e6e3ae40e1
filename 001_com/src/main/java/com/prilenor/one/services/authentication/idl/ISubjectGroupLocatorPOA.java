/*
 * Dispatches incoming CORBA requests for the subject-group locator interface to a servant
 * implementation. A static table, filled once when the class loads, maps each operation name to a
 * static handler found by reflection. `_invoke` looks up the handler by name and calls it with the
 * request stream, the response handler and the servant. Each handler unmarshals the arguments in
 * wire order, calls the matching method of the operations interface and marshals either the result
 * or an `IBaseException` into the reply. A concrete subclass supplies the operation bodies.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

/**
 * Abstract servant base: a subclass implements the operations methods, and this class turns each
 * request into a call on one of them.
 */
public abstract class ISubjectGroupLocatorPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorOperations
{
	/**
	 * Maps each operation name to the `Method` of its static handler. It is written only during
	 * class initialisation and read by every `_invoke` call afterwards.
	 */
	static private final java.util.HashMap _ISubjectGroupLocator_hashtable = new java.util.HashMap();
	/**
	 * Fills the dispatch table before any instance can receive a request.
	 */
	static
	{
		try{
			_ISubjectGroupLocator_init_hash(_ISubjectGroupLocator_hashtable);
		}
		catch(Exception e)
		{
			// Only `Exception` subclasses land here, so a failed lookup is printed and class
			// loading goes on. Entries put before the failure stay in the table. Later names are
			// missing and fail in `_invoke` with `BAD_OPERATION`. An `Error` from `_loadClass` is
			// not caught and aborts class initialisation.
			e.printStackTrace();
		}
	}
	/**
	 * Narrows the object reference for this servant to the typed interface through the generated
	 * helper.
	 */
	public ISubjectGroupLocator _this()
	{
		return ISubjectGroupLocatorHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but gets the reference through the given ORB.
	 */
	public ISubjectGroupLocator _this(org.omg.CORBA.ORB orb)
	{
		return ISubjectGroupLocatorHelper.narrow(_this_object(orb));
	}

	/*
	* Method used for dispatching calls to the various operations
	* defined for ISubjectGroupLocator
	*/
	public org.omg.CORBA.portable.OutputStream _invoke(
		final java.lang.String opName,
		final org.omg.CORBA.portable.InputStream _is,
		final org.omg.CORBA.portable.ResponseHandler rh)
	{
		// Argument order must match the handler signature built in
		// `_ISubjectGroupLocator_init_hash`, which is (InputStream, ResponseHandler, operations).
		// Passing `this` as the third value lets the static handler call the subclass's
		// implementation.
		Object[] _invarg = new Object[]
			{
				_is,
				rh,
				this
			};
		// The lookup key is the raw operation name from the request, for example "isMemberOf". It
		// must exactly match a key put during initialisation.
		java.lang.reflect.Method method =
			(java.lang.reflect.Method)_ISubjectGroupLocator_hashtable.get(opName);
		// An operation name not in the table, including one skipped by a failed initialisation, is
		// reported to the caller as a `BAD_OPERATION` system exception.
		if ( method == null )
			throw new org.omg.CORBA.BAD_OPERATION();
		java.lang.Object result = null;
		try
		{
			// The handlers are static, so the receiver passed here is ignored by reflection. All
			// the real inputs travel in `_invarg`.
			result = method.invoke(this, _invarg);
		}
		catch(java.lang.reflect.InvocationTargetException _ite)
		{
			// Unwraps an exception thrown inside a handler so the ORB sees the original unchecked
			// exception rather than the reflection wrapper. `IBaseException` never reaches here
			// because each handler already turns it into an exception reply.
			throw (java.lang.RuntimeException)_ite.getTargetException();
		}
		catch(java.lang.IllegalAccessException _iae)
		{
			// Reflection refusing access to a handler is reported to the caller the same way as an
			// unknown operation.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		// Every handler returns the reply stream it wrote, either normal or exception, which the
		// ORB then sends.
		return (org.omg.CORBA.portable.OutputStream)result;
	}
	
	/**
	 * Handler for "getWorldGroup". It reads a prefetch advice and a request context, asks the
	 * servant for the group and writes the returned holder into a normal reply. This read, call,
	 * then reply shape is shared by all the handlers below; only the arguments and result type
	 * differ.
	 */
	public static org.omg.CORBA.portable.OutputStream _getWorldGroup_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupHolder __result = null;
		try
		{
			// Arguments are read strictly in the order the caller marshalled them. Swapping two
			// reads would decode bytes under the wrong type.
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);

			__result = _self.getWorldGroup(prefetchAdvice, requestContext);
			// The reply is created only after the servant call returns. A failing call therefore
			// never leaves a half-written normal reply behind.
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			// A declared service exception becomes a user-exception reply carrying the marshalled
			// `IBaseException`. Other exceptions propagate out to `_invoke` instead.
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "getDomainGroup"; the wire order is advice, domain group UUID, then context.
	 */
	public static org.omg.CORBA.portable.OutputStream _getDomainGroup_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			// The UUID is read through its own helper, so its encoding is decided there and not in
			// this class.
			String domainGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);

			__result = _self.getDomainGroup(prefetchAdvice,
											domainGroupUuid,
											requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "getSubjectGroupByFederatedName"; it reads advice, a federated name and context,
	 * and replies with a single group holder.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSubjectGroupByFederatedName_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			IFederatedName federatedName = com.prilenor.one.services.authentication.idl.IFederatedNameHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);

			__result = _self.getSubjectGroupByFederatedName(prefetchAdvice,
															federatedName,
															requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "getSubjectGroupByUuid"; its wire layout is the same as `getDomainGroup`, advice
	 * then UUID then context.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSubjectGroupByUuid_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			String subjectGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);

			__result = _self.getSubjectGroupByUuid(prefetchAdvice,
												   subjectGroupUuid, 
												   requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "getSubjectGroups"; a search criteria filter sits between advice and context,
	 * and the reply is a list holder rather than a single group.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSubjectGroups_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			IAuthenticationSearchCriteria filter = com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);

			__result = _self.getSubjectGroups(prefetchAdvice,
											  filter, 
											  requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "searchSubjectGroups"; it takes the same three inputs as `getSubjectGroups` but
	 * writes a search-results structure with its own helper. The two operations are not
	 * interchangeable on the wire.
	 */
	public static org.omg.CORBA.portable.OutputStream _searchSubjectGroups_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			IAuthenticationSearchCriteria filter = com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.searchSubjectGroups(prefetchAdvice,
												 filter, 
												 requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResultsHelper.write(_output, __result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "getSubjectGroupsByUuids"; the middle argument is a whole UUID sequence decoded
	 * by the list helper, and the reply is a group list.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSubjectGroupsByUuids_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			String[] subjectGroupUuids = com.prilenor.one.services.authentication.idl.IUuidListHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);

			__result = _self.getSubjectGroupsByUuids(prefetchAdvice,
													 subjectGroupUuids, 
													 requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "getGroupCount". Unlike the lookup handlers it reads no prefetch advice: the
	 * filter comes first, then a boolean flag, then the context.
	 */
	public static org.omg.CORBA.portable.OutputStream _getGroupCount_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		int __result = 0;
		try
		{
			IAuthenticationSearchCriteria filter = com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteriaHelper.read(_input);
			// Plain booleans are read straight from the stream, with no helper.
			boolean enumerate = _input.read_boolean();
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.getGroupCount(filter,
										   enumerate, 
										   requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			// `write_long` marshals a 32-bit IDL long, which matches the Java `int` result.
			_output.write_long(__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}

	/**
	 * Handler for "isMemberOf": group UUID, subject UUID, recurse flag and context, answered with
	 * a single boolean.
	 */
	public static org.omg.CORBA.portable.OutputStream _isMemberOf_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		// No initial value is needed because `__result` is only read after the servant call
		// assigns it.
		boolean __result;
		try
		{
			// The group UUID is read before the subject UUID, so a caller that marshals them the
			// other way round would have its two identifiers swapped.
			String groupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			String subjectUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			boolean recurse = _input.read_boolean();
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.isMemberOf(groupUuid,
									    subjectUuid,
									    recurse, 
									    requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			_output.write_boolean(__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}
	
	/**
	 * Handler for "getGroupsMemberOf"; after advice and the UUID it reads two booleans, `recurse`
	 * then `includeSelf`, in that fixed order.
	 */
	public static org.omg.CORBA.portable.OutputStream _getGroupsMemberOf_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			String subjectOrSubjectGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			// Both flags are bare booleans on the wire, so only their position tells them apart.
			boolean recurse = _input.read_boolean();
			boolean includeSelf = _input.read_boolean();
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.getGroupsMemberOf(prefetchAdvice,
											   subjectOrSubjectGroupUuid, 
											   recurse, 
											   includeSelf, 
											   requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}
	
	/**
	 * Handler for "getMembers"; it reads advice, a group UUID and context, and the reply uses the
	 * member-list helper.
	 */
	public static org.omg.CORBA.portable.OutputStream _getMembers_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.IMemberList __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			String subjectGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.getMembers(prefetchAdvice,
										subjectGroupUuid, 
										requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.IMemberListHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}
		
	/**
	 * Handler for "getMembersOfTypeSubjectGroup"; same inputs as `getMembers`, but the reply is a
	 * subject-group list holder.
	 */
	public static org.omg.CORBA.portable.OutputStream _getMembersOfTypeSubjectGroup_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			String subjectGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.getMembersOfTypeSubjectGroup(prefetchAdvice,
														  subjectGroupUuid, 
														  requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectGroupListHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}
	
	/**
	 * Handler for "getMembersOfTypeSubject"; same inputs again, replying with a subject list
	 * holder.
	 */
	public static org.omg.CORBA.portable.OutputStream _getMembersOfTypeSubject_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		com.prilenor.one.services.authentication.idl.ISubjectListHolder __result = null;
		try
		{
			IPrefetchAdvice prefetchAdvice = com.prilenor.one.services.authentication.idl.IPrefetchAdviceHelper.read(_input);
			String subjectGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.getMembersOfTypeSubject(prefetchAdvice,
													 subjectGroupUuid, 
													 requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectListHolderHelper.write(_output,__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}
	
	/**
	 * Handler for "getMemberCount"; it has no prefetch advice, and its wire order is group UUID,
	 * member filter, then context.
	 */
	public static org.omg.CORBA.portable.OutputStream _getMemberCount_static(final org.omg.CORBA.portable.InputStream _input,
		final org.omg.CORBA.portable.ResponseHandler _rh,
		final ISubjectGroupLocatorOperations _self)
	{
		int __result = 0;
		try
		{
			String subjectGroupUuid = com.prilenor.one.services.authentication.idl.IUuidHelper.read(_input);
			ISubjectGroupMemberFilter filter = com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilterHelper.read(_input);
			IRequestContext requestContext = com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(_input);
			
			__result = _self.getMemberCount(subjectGroupUuid, 
											filter, 
											requestContext);
			final org.omg.CORBA.portable.OutputStream _output = _rh.createReply();
			// The count is sent as a 32-bit IDL long, as in `getGroupCount`.
			_output.write_long(__result);
			return _output;
		}
		catch(IBaseException ex)
		{
			org.omg.CORBA.portable.OutputStream _output = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,ex);
			return _output;
		}
	}
	

	/**
	 * Returns the single repository ID this servant supports, whatever POA or object ID is passed.
	 * The ORB uses it when asked what type the object is.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa,byte[] objectId)
	{
		return new String[]{"IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupLocator:1.0"};
	}

	/**
	 * Registers one entry per operation, keyed by the IDL operation name, with the `Method` of the
	 * matching static handler as the value. The key strings must match the names clients send, and
	 * the handler names must match the declarations above. Otherwise `getDeclaredMethod` throws
	 * and the entry is lost.
	 */
	public static void _ISubjectGroupLocator_init_hash(java.util.HashMap _methods) 
	{
		// Builds the parameter-type list once and reuses it for every lookup, so every handler
		// must keep this exact signature. Each class is loaded at most once and cached in the
		// static fields at the end of the class.
		java.lang.Class[] _argc = new java.lang.Class[]
			{
				_inputStreamClass != null
					? _inputStreamClass
					: (_inputStreamClass = _loadClass("org.omg.CORBA.portable.InputStream")),
					
				_responseHandlerClass != null
					? _responseHandlerClass
					: (_responseHandlerClass = _loadClass("org.omg.CORBA.portable.ResponseHandler")),
					
				_operationsClass != null
					? _operationsClass
					: (_operationsClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorOperations"))
			};
		try
		{
			// The class reference is cached in the same expression on first use, so later lookups
			// skip `_loadClass`.
			_methods.put("getWorldGroup",
						 	(_iSubjectGroupLocatorPOAClass != null
								? _iSubjectGroupLocatorPOAClass
								: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
							.getDeclaredMethod("_getWorldGroup_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			// A missing handler becomes `BAD_OPERATION`. When this runs from the static
			// initialiser, that exception is caught there, and the operations not yet registered
			// stay unavailable.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getDomainGroup",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						 	.getDeclaredMethod("_getDomainGroup_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getSubjectGroupByFederatedName",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getSubjectGroupByFederatedName_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getSubjectGroupByUuid",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getSubjectGroupByUuid_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getSubjectGroups",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getSubjectGroups_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("searchSubjectGroups", 
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_searchSubjectGroups_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getSubjectGroupsByUuids",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getSubjectGroupsByUuids_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getGroupCount",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getGroupCount_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("isMemberOf",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_isMemberOf_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getGroupsMemberOf",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getGroupsMemberOf_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getMembers",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getMembers_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getMembersOfTypeSubjectGroup",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getMembersOfTypeSubjectGroup_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getMembersOfTypeSubject",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getMembersOfTypeSubject_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			_methods.put("getMemberCount",
						 (_iSubjectGroupLocatorPOAClass != null
							? _iSubjectGroupLocatorPOAClass
							: (_iSubjectGroupLocatorPOAClass = _loadClass("com.prilenor.one.services.authentication.idl.ISubjectGroupLocatorPOA")))
						.getDeclaredMethod("_getMemberCount_static",_argc));
		}
		catch(java.lang.NoSuchMethodException ne)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
	/**
	 * Resolves a class by name with `Class.forName`. A missing class is turned into
	 * `NoClassDefFoundError`, which, being an `Error`, escapes the static initialiser's
	 * `catch(Exception)`.
	 */
	static java.lang.Class _loadClass(String className)
	{
		try
		{
			return java.lang.Class.forName( className );
		}
		catch(java.lang.ClassNotFoundException cnfe)
		{
			throw new java.lang.NoClassDefFoundError( cnfe.getMessage() );
		}
	}
	/**
	 * Lazy caches for the reflected classes. They have no initialisers, so they stay null until
	 * `_ISubjectGroupLocator_init_hash` first needs them.
	 */
	static java.lang.Class _inputStreamClass;
	static java.lang.Class _responseHandlerClass;
	static java.lang.Class _operationsClass;
	static java.lang.Class _iSubjectGroupLocatorPOAClass;
}
