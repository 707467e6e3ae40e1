/*
 * Server-side CORBA skeleton base that turns incoming requests into calls on an abstract service
 * object and writes the results back as replies. When the class loads, a static block fills one
 * shared map from operation names to static handler methods, starting with the entries of several
 * other POA bases and ending with this class's own. At run time the ORB calls _invoke, which looks
 * up the handler by operation name and calls it through reflection with the request stream, the
 * response handler and this servant. Each handler reads its arguments in a fixed wire order, calls
 * the matching operation that a subclass implements, and writes either a normal reply or an
 * IBaseException reply.
 */
package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.prilenor.one.services.idl.IBusinessServiceExPOA;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Concrete servants subclass this and implement every operation of ITransformerServiceOperations
 * and IBusinessServiceExOperations. Dispatch, argument reading and reply writing all stay here, so
 * subclasses only hold business logic.
 */
public abstract class ITransformerServicePOA extends Servant implements InvokeHandler, ITransformerServiceOperations, IBusinessServiceExOperations
{
	// Inits for _ITransformerService
	private static HashMap _ITransformerService_hashtable;
	/**
	 * Runs once per class load, and every instance shares the resulting table. All lookups in
	 * _invoke depend on it. Any exception is printed and swallowed, so the class still loads. In
	 * that case the table may be partly filled, and the names that are missing later fail in
	 * _invoke with BAD_OPERATION instead of failing at startup.
	 */
	static
	{
		try
		{
			// The map is filled only here and is read afterwards, so concurrent requests read it
			// without locking.
			_ITransformerService_hashtable = new HashMap();
			// Each of these calls adds the handlers of one inherited interface, so a single
			// servant answers operations from all eight interfaces listed in _all_interfaces.
			IEventClientAdminPOA._IEventClientAdmin_init_hash(_ITransformerService_hashtable);
			IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_ITransformerService_hashtable);
			IIdentityPOA._IIdentity_init_hash(_ITransformerService_hashtable);
			IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_ITransformerService_hashtable);
			IResourcePOA._IResource_init_hash(_ITransformerService_hashtable);
			IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_ITransformerService_hashtable);
			IBusinessServicePOA._IBusinessService_init_hash(_ITransformerService_hashtable);
			// This class's own operations are registered last. If one of them cannot be found, the
			// BAD_OPERATION it raises is caught below, and the inherited entries are already in
			// place.
			_ITransformerService_init_hash(_ITransformerService_hashtable);
		}
		catch(Exception e)
		{
			// This is the only trace of a failed setup; after it the servant keeps running with
			// whatever entries were registered.
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets the servant's object reference from the POA or the current request context and narrows
	 * it to the typed interface through the generated helper.
	 */
	public ITransformerService _this()
	{
		return ITransformerServiceHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but it is given the ORB, which allows the reference to be
	 * obtained outside a request dispatch.
	 */
	public ITransformerService _this(ORB orb)
	{
		return ITransformerServiceHelper.narrow(_this_object(orb));
	}

	/**
	 * Entry point the ORB calls for every request on this servant. The returned stream is the
	 * reply built by the handler. An unknown name and an inaccessible handler both become
	 * BAD_OPERATION, so the client sees a standard system exception.
	 */
	public OutputStream _invoke(String methodName, InputStream input, ResponseHandler handler)
	{
		// The array order must match the handler parameter list used in
		// _ITransformerService_init_hash: input stream, response handler, then the target whose
		// operation is called.
		Object[] args = new Object[3];
		args[0] = input;
		args[1] = handler;
		// Passing this as the target is how a static handler reaches the subclass's
		// implementation.
		args[2] = this;
		OutputStream output = null;
		// Lookup is an exact, case-sensitive match on the IDL operation name, for example
		// "submitRequest" maps to _submitRequest_static.
		Method method = (Method) _ITransformerService_hashtable.get(methodName);
		if (method != null)
		{
			try
			{
				// Handlers are static, so the receiver argument is ignored and only args matter.
				output = (OutputStream) method.invoke(this, args);
			}
			catch(InvocationTargetException invokeException)
			{
				// Reflection wraps whatever the handler threw. Handlers already turn
				// IBaseException into an exception reply, so anything that arrives here escaped
				// that catch.
				if (invokeException.getTargetException() instanceof RuntimeException)
				{
					// Rethrown unchanged so that CORBA system exceptions, which are runtime
					// exceptions, reach the ORB with their own type and are sent to the client as
					// such.
					throw (RuntimeException) invokeException.getTargetException();
				}
				else
				{
					// Need to be able to throw wrapper exception,
					// but generated spec does not have throws declaration.
					StringWriter exceptionString = new StringWriter();
					// Anything else, such as an Error, is flattened into text, because _invoke
					// declares no checked exceptions. The original exception type is lost and only
					// its stack trace survives, as the message.
					PrintWriter exceptionPrinter = new PrintWriter(exceptionString);
					invokeException.getTargetException().printStackTrace(exceptionPrinter);
					// The ORB receives a plain RuntimeException whose message is the whole printed
					// stack trace.
					throw new java.lang.RuntimeException(exceptionString.toString());
				}
			}
			catch(IllegalAccessException e)
			{
				// Raised when reflection refuses to call the handler, and reported like an unknown
				// operation.
				throw new BAD_OPERATION();
			}
		}
		else
		{
			// Reached for any name that is absent from the table, including names skipped because
			// the static block failed.
			throw new BAD_OPERATION();
		}
		return output;
	}

	/**
	 * Wire order is the request context, then one 64-bit value. The reply carries one 64-bit
	 * count. The reply stream is created only after the target returns, so a failure never leaves
	 * a half-written normal reply.
	 */
	public static OutputStream _actionCountInUndoRequest_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			// The context is always read first, in every handler here. Reading fields in any other
			// order than the client wrote them would shift every later value on the stream.
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			long number = target.actionCountInUndoRequest(context, value);
			output = handler.createReply();
			output.write_longlong(number);
		}
		catch(IBaseException e)
		{
			// Only IBaseException is turned into a user exception reply. Other exceptions leave
			// the handler and are handled in _invoke.
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads the context, two 64-bit values, a string and a 32-bit int, in that order, and returns
	 * one 64-bit result.
	 */
	public static OutputStream _submitUndoRequest_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			long value2 = input.read_longlong();
			String value3 = IStringHelper.read(input);
			// read_long reads an IDL long, which is 32 bits, and so maps to a Java int.
			// read_longlong reads 64 bits.
			int dateFormat = input.read_long();
			long number = target.submitUndoRequest(context, value, value2, value3, dateFormat);
			output = handler.createReply();
			output.write_longlong(number);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Unlike the undo form, this one takes a single 64-bit value, then the string and the int, and
	 * ends with a sequence of request actions read by the list helper.
	 */
	public static OutputStream _submitRequest_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			String value3 = IStringHelper.read(input);
			int dateFormat = input.read_long();
			IRequestAction[] requestActionList = IRequestActionListHelper.read(input);
			long number = target.submitRequest(context, value, value3, dateFormat, requestActionList);
			output = handler.createReply();
			output.write_longlong(number);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads the context, a string and a 32-bit int, and replies with a single boolean.
	 */
	public static OutputStream _isDocumentHarvested_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			int dateFormat = input.read_long();
			boolean bool = target.isDocumentHarvested(context, value, dateFormat);
			output = handler.createReply();
			output.write_boolean(bool);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Takes no arguments beyond the context and replies with a string sequence written by the list
	 * helper.
	 */
	public static OutputStream _getScriptRepositoryFolderInfo_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String[] string = target.getScriptRepositoryFolderInfo(context);
			output = handler.createReply();
			IStringListHelper.write(output, string);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Context-only request. The reply is a sequence of file description views.
	 */
	public static OutputStream _getScriptDescriptions_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			IFileDescriptionView[] fileDescriptionList = target.getScriptDescriptions(context);
			output = handler.createReply();
			IFileDescriptionViewListHelper.write(output, fileDescriptionList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads two strings after the context. Their order on the wire must match the order of the two
	 * string parameters of getFileDescriptions.
	 */
	public static OutputStream _getFileDescriptions_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			String value3 = IStringHelper.read(input);
			IFileDescriptionView[] fileDescriptionList = target.getFileDescriptions(context, value, value3);
			output = handler.createReply();
			IFileDescriptionViewListHelper.write(output, fileDescriptionList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Returns a single view through the non-list helper, unlike the plural operations nearby,
	 * which use the list helper.
	 */
	public static OutputStream _getFileDescription_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			IFileDescriptionView fileDescription = target.getFileDescription(context, value);
			output = handler.createReply();
			IFileDescriptionViewHelper.write(output, fileDescription);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads one string after the context and replies with a sequence of file description views.
	 */
	public static OutputStream _getFileDescriptionsForPath_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			IFileDescriptionView[] fileDescriptionList = target.getFileDescriptionsForPath(context, value);
			output = handler.createReply();
			IFileDescriptionViewListHelper.write(output, fileDescriptionList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads one string and replies with a sequence of parameter descriptions.
	 */
	public static OutputStream _getParameterDescriptions_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			IParameterDescription[] parameterDescriptionList = target.getParameterDescriptions(context, value);
			output = handler.createReply();
			IParameterDescriptionListHelper.write(output, parameterDescriptionList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads one string and replies with a single script description structure.
	 */
	public static OutputStream _getScriptAndParamDescriptions_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			IScriptDescription scriptDescription = target.getScriptAndParamDescriptions(context, value);
			output = handler.createReply();
			IScriptDescriptionHelper.write(output, scriptDescription);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Takes a 64-bit value and replies with one string written through IStringHelper, the same
	 * helper used to read strings in the other handlers.
	 */
	public static OutputStream _getScriptLog_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			String string = target.getScriptLog(context, value);
			output = handler.createReply();
			IStringHelper.write(output, string);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Argument order is context, la, lb, value3, hi, lo. Four of these are 64-bit and lo alone is
	 * 32-bit, so swapping hi and lo would misread the stream.
	 */
	public static OutputStream _findTrRequestViews_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long la = input.read_longlong();
			long lb = input.read_longlong();
			String value3 = IStringHelper.read(input);
			long hi = input.read_longlong();
			int lo = input.read_long();
			IResultPage page = target.findTrRequestViews(context, la, lb, value3, hi, lo);
			output = handler.createReply();
			IResultPageHelper.write(output, page);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads a single 64-bit value and replies with the same result page type as
	 * findTrRequestViews.
	 */
	public static OutputStream _findTrRequestViewSingle_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			IResultPage page = target.findTrRequestViewSingle(context, value);
			output = handler.createReply();
			IResultPageHelper.write(output, page);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads the context, two 64-bit values, then two 32-bit ints (lo, then topCount), and replies
	 * with an action item page.
	 */
	public static OutputStream _findActionsForRequest_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			long hi = input.read_longlong();
			int lo = input.read_long();
			int topCount = input.read_long();
			IActionItemResultPage page = target.findActionsForRequest(context, value, hi, lo, topCount);
			output = handler.createReply();
			IActionItemResultPageHelper.write(output, page);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Same as findActionsForRequest, but without the lo field: two 64-bit values, then topCount.
	 */
	public static OutputStream _findOperationsForRequest_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			long hi = input.read_longlong();
			int topCount = input.read_long();
			IActionOperationResultPage page = target.findOperationsForRequest(context, value, hi, topCount);
			output = handler.createReply();
			IActionOperationResultPageHelper.write(output, page);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * This handler reads the most arguments of any here, ten including the context. After the
	 * string comes a sequence of 64-bit values, then topCount, operationNameVersion, the two
	 * 64-bit op numbers and a 32-bit resultAction, in exactly this order.
	 */
	public static OutputStream _findRequests_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(input);
			long value = input.read_longlong();
			long hi = input.read_longlong();
			String value3 = IStringHelper.read(input);
			// Read through longlongListHelper as a counted sequence, so the fields after it start
			// right where the sequence ends.
			long[] longlongList = longlongListHelper.read(input);
			int topCount = input.read_long();
			int operationNameVersion = input.read_long();
			long startOpNumber = input.read_longlong();
			long endOpNumber = input.read_longlong();
			int resultAction = input.read_long();
			ITaskStatusResultView taskStatusResultView = target.findRequests(context, value, hi, value3, longlongList, topCount, operationNameVersion, startOpNumber, endOpNumber, resultAction);
			output = handler.createReply();
			ITaskStatusResultViewHelper.write(output, taskStatusResultView);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads one string and replies with a nested sequence, a list of parameter lists, written by
	 * IParameterListListHelper.
	 */
	public static OutputStream _getBatchUpdateDescriptor_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try {
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			IParameter[][] parameterListList = target.getBatchUpdateDescriptor(context, value);
			output = handler.createReply();
			IParameterListListHelper.write(output, parameterListList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads a string, then a 32-bit int, and replies with a single view structure.
	 */
	public static OutputStream _getBqyInfoForDmUpdateWizard_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try {
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			int lo = input.read_long();
			IDmuBqyInfoView dmuBqyInfoView = target.getBqyInfoForDmUpdateWizard(context, value, lo);
			output = handler.createReply();
			IDmuBqyInfoViewHelper.write(output, dmuBqyInfoView);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Alternates strings and 32-bit ints: a string, int lo, value3, int dateFormat, then value4
	 * and value5. The reply is a sequence of document sections.
	 */
	public static OutputStream _findMatchingDataModels_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try {
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			int lo = input.read_long();
			String value3 = IStringHelper.read(input);
			int dateFormat = input.read_long();
			String value4 = IStringHelper.read(input);
			String value5 = IStringHelper.read(input);
			IDocumentSection[] documentSectionList = target.findMatchingDataModels(context, value, lo, value3, dateFormat, value4, value5);
			output = handler.createReply();
			IDocumentSectionListHelper.write(output, documentSectionList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads a string, an int and a second string, and replies with a string sequence.
	 */
	public static OutputStream _findDependentSections_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try {
			IRequestContext context = IRequestContextHelper.read(input);
			String value = IStringHelper.read(input);
			int lo = input.read_long();
			String value3 = IStringHelper.read(input);
			String[] stringList = target.findDependentSections(context, value, lo, value3);
			output = handler.createReply();
			IStringListHelper.write(output, stringList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Reads two document section structures, document first and then section, and passes them to
	 * the target in that order.
	 */
	public static OutputStream _findMissingDisplayNames_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try {
			IRequestContext context = IRequestContextHelper.read(input);
			IDocumentSection document = IDocumentSectionHelper.read(input);
			IDocumentSection section = IDocumentSectionHelper.read(input);
			String[] stringList = target.findMissingDisplayNames(context, document, section);
			output = handler.createReply();
			IStringListHelper.write(output, stringList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Context-only request that replies with a string sequence.
	 */
	public static OutputStream _findRequestsUsers_static(InputStream input, ResponseHandler handler, ITransformerServiceOperations target)
	{
		OutputStream output = null;
		Object retVal = null;
		try {
			IRequestContext context = IRequestContextHelper.read(input);
			String[] stringList = target.findRequestsUsers(context);
			output = handler.createReply();
			IStringListHelper.write(output, stringList);
		}
		catch(IBaseException e)
		{
			output = handler.createExceptionReply();
			IBaseExceptionHelper.write(output, e);
		}
		return output;
	}

	/**
	 * Repository IDs of every interface this servant supports, most derived first. POA rules take
	 * the first entry as the type ID of references made by _this, so it must stay first. The poa
	 * and objectId arguments are ignored, so every object of this servant reports the same list.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return new String[] {
			"IDL:com/brinera/changemgmt/transformer/service/idl/ITransformerService:1.0",
			"IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0",
			"IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
			"IDL:com/prilenor/one/common/idl/IIdentity:1.0",
			"IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
			"IDL:com/prilenor/one/services/idl/IResource:1.0",
			"IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0",
			"IDL:com/prilenor/one/services/idl/IBusinessService:1.0"};
	}

	/**
	 * Builds this interface's part of the dispatch table. It is public and static, like the other
	 * _init_hash methods called in the static block, so another table can include these entries.
	 * Each handler is found with getDeclaredMethod on this class, which needs an exact name and
	 * parameter types. Renaming a handler or changing its signature makes the lookup throw
	 * BAD_OPERATION and stops registration at that point.
	 */
	public static void _ITransformerService_init_hash(HashMap hashtable)
	{
		// These three types must match every handler's parameter list exactly. A handler declaring
		// a subclass or superclass type here would not be found.
		Class[] argsType = new Class[3];
		argsType[0] = InputStream.class;
		argsType[1] = ResponseHandler.class;
		argsType[2] = ITransformerServiceOperations.class;
		// getDeclaredMethod searches only this class, so handlers must be declared here and not
		// inherited.
		Class target = ITransformerServicePOA.class;

		// Install handler methods, keyed by operation name
		try {
			// The key is the IDL operation name sent by clients. The value is the handler named
			// with a leading underscore and a _static suffix.
			Method m = target.getDeclaredMethod("_actionCountInUndoRequest_static", argsType);
			hashtable.put("actionCountInUndoRequest", m);
		}
		catch(NoSuchMethodException e)
		{
			// BAD_OPERATION is a runtime exception, so it leaves this method unchecked. Entries
			// registered before the failing one stay in the table.
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_submitUndoRequest_static", argsType);
			hashtable.put("submitUndoRequest", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_submitRequest_static", argsType);
			hashtable.put("submitRequest", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_isDocumentHarvested_static", argsType);
			hashtable.put("isDocumentHarvested", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getScriptRepositoryFolderInfo_static", argsType);
			hashtable.put("getScriptRepositoryFolderInfo", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getScriptDescriptions_static", argsType);
			hashtable.put("getScriptDescriptions", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getFileDescriptions_static", argsType);
			hashtable.put("getFileDescriptions", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getFileDescription_static", argsType);
			hashtable.put("getFileDescription", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getFileDescriptionsForPath_static", argsType);
			hashtable.put("getFileDescriptionsForPath", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getParameterDescriptions_static", argsType);
			hashtable.put("getParameterDescriptions", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getScriptAndParamDescriptions_static", argsType);
			hashtable.put("getScriptAndParamDescriptions", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getScriptLog_static", argsType);
			hashtable.put("getScriptLog", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findTrRequestViews_static", argsType);
			hashtable.put("findTrRequestViews", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findTrRequestViewSingle_static", argsType);
			hashtable.put("findTrRequestViewSingle", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findActionsForRequest_static", argsType);
			hashtable.put("findActionsForRequest", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findOperationsForRequest_static", argsType);
			hashtable.put("findOperationsForRequest", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			// findRequests has the longest wire argument list, so its handler and its IDL
			// signature must change together.
			Method m = target.getDeclaredMethod("_findRequests_static", argsType);
			hashtable.put("findRequests", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getBatchUpdateDescriptor_static", argsType);
			hashtable.put("getBatchUpdateDescriptor", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_getBqyInfoForDmUpdateWizard_static", argsType);
			hashtable.put("getBqyInfoForDmUpdateWizard", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findMatchingDataModels_static", argsType);
			hashtable.put("findMatchingDataModels", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findDependentSections_static", argsType);
			hashtable.put("findDependentSections", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			Method m = target.getDeclaredMethod("_findMissingDisplayNames_static", argsType);
			hashtable.put("findMissingDisplayNames", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try {
			// Last entry registered; a lookup failure here loses only this one operation.
			Method m = target.getDeclaredMethod("_findRequestsUsers_static", argsType);
			hashtable.put("findRequestsUsers", m);
		}
		catch(NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
	}

}
