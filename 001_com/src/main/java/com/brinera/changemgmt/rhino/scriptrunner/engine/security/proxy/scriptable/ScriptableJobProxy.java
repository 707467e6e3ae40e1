/*
 * Lets scripts read and change a job document by forwarding each js_-prefixed getter, setter and
 * action to the wrapped VersionedDocumentProxy through the inherited ExecutionThread. Every method
 * builds a Request that names the target method as a string and lists the arguments with their
 * declared parameter types. It then hands the Request to thread.executeRequest and casts any
 * result to the expected type. Setters that take Object check the runtime type first and reject
 * any other type with an ImpactManagerRuntimeException. Most methods rethrow a BaseException
 * raised by the request unchanged and wrap every other exception in ImpactManagerRuntimeException.
 * The class holds no state beyond the instance and thread it passes to its superclass.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.JobModel;
import com.prilenor.one.services.publisher.JobOutput;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.JobInfo;
import com.prilenor.one.services.publisher.proxy.VersionedDocumentProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public class ScriptableJobProxy extends ScriptableVersionedCollectionProxy
{

    /**
     * Does no validation of its own; both references go straight to the superclass, and every
     * method below reads them back through the inherited instance and thread fields.
     */
    public ScriptableJobProxy(VersionedDocumentProxy instance,
	    ExecutionThread thread)
    {
	super(instance, thread);
    }

    public JobInfo js_getJobInfo()
    {
	try
	{
	    // The shared EMPTY_PARAMS and EMPTY_PARAM_TYPES constants describe a call with no
	    // arguments; the cast to JobInfo would fail if the thread returned another type, and that
	    // failure is caught below.
	    return (JobInfo) thread.executeRequest(new Request(instance,
		    "getJobInfo", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    // Unlike most methods here, this one declares no checked exception, so every failure, a
	    // BaseException included, reaches the script wrapped in the unchecked
	    // ImpactManagerRuntimeException.
	    throw new ImpactManagerRuntimeException(e);
	}
    }

    public void js_setFavorite(Object subject) throws BaseException
    {
	// Script values arrive untyped, so the parameter is Object and the runtime type picks the
	// branch; a single Subject is sent with Subject.class and an array with Subject[].class, which
	// lets the request address the matching variant of setFavorite.
	if (subject instanceof Subject)
	{
	    try
	    {
		// The argument array and the type array must stay parallel: position 0 of each describes
		// the same parameter.
		thread.executeRequest(new Request(instance, "setFavorite",
			new Object[] { (Subject) subject },
			new Class[] { Subject.class }));
		return;
	    }
	    catch (Exception e)
	    {

		// A BaseException from the request is rethrown unchanged so the script sees the original
		// checked error; any other exception, including a ClassCastException, is wrapped in
		// ImpactManagerRuntimeException.
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else if (subject instanceof Subject[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "setFavorite",
			new Object[] { (Subject[]) subject },
			new Class[] { Subject[].class }));
		return;
	    }
	    catch (Exception e)
	    {

		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    // Anything else is rejected before any request is made; a null argument fails both
	    // instanceof tests and produces the message "Unknown Parameter Type: null" through string
	    // concatenation.
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + subject));
	}
    }

    public void js_removeFavorite(Object subject) throws BaseException
    {
	// Uses the same two-way dispatch as js_setFavorite, with one Subject or a Subject[] each
	// mapped to its own declared parameter type.
	if (subject instanceof Subject)
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "removeFavorite",
			new Object[] { (Subject) subject },
			new Class[] { Subject.class }));
		return;
	    }
	    catch (Exception e)
	    {

		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else if (subject instanceof Subject[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "removeFavorite",
			new Object[] { (Subject[]) subject },
			new Class[] { Subject[].class }));
		return;
	    }
	    catch (Exception e)
	    {

		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + subject));
	}
    }

    public Boolean js_getHTMLToc() throws BaseException
    {

	try
	{
	    // Casting a null result to Boolean succeeds, so a null from the thread reaches the script
	    // as null rather than failing here.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getHTMLToc", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setHTMLToc(Boolean html) throws BaseException
    {

	try
	{
	    // The argument travels as a boxed Boolean while the declared type is primitive
	    // boolean.class, so the request targets a setHTMLToc declared with a primitive parameter.
	    thread.executeRequest(new Request(instance, "setHTMLToc",
		    new Object[] { html }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Boolean js_getUIDFlag() throws BaseException
    {
	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getUIDFlag", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setUIDFlag(Boolean uid) throws BaseException
    {
	try
	{
	    // Follows the same boxed-value, primitive-type pairing as the other boolean setters.
	    thread.executeRequest(new Request(instance, "setUIDFlag",
		    new Object[] { uid }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Parameter[] js_getRuntimeParameters() throws BaseException
    {
	try
	{
	    // Whatever array the thread returns is handed to the script as is; nothing here filters or
	    // copies its elements.
	    return (Parameter[]) thread.executeRequest(new Request(
		    instance, "getRuntimeParameters",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setRuntimeParameters(Object parameters)
	    throws BaseException
    {
	// Only a Parameter[] is accepted; a single Parameter or a script array fails this test and
	// takes the unknown-type branch.
	if (parameters instanceof Parameter[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance,
			"setRuntimeParameters", new Object[] { (Parameter[]) parameters },
			new Class[] { Parameter[].class }));
		return;
	    }
	    catch (Exception e)
	    {

		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + parameters));
	}
    }

    public Boolean js_getRerun() throws BaseException
    {

	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getRerun", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setRerun(Boolean rerun) throws BaseException
    {

	try
	{
	    thread.executeRequest(new Request(instance, "setRerun",
		    new Object[] { rerun }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public String js_getFlags() throws BaseException
    {

	try
	{
	    // Returns the flags as the String the proxy produces; nothing here parses or validates it.
	    return (String) thread.executeRequest(new Request(instance,
		    "getFlags", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setFlags(String flags) throws BaseException
    {
	try
	{
	    // The string is forwarded unchanged, and a null flags value is placed into the argument
	    // array as is.
	    thread.executeRequest(new Request(instance, "setFlags",
		    new Object[] { flags }, new Class[] { String.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public String js_getPrimaryOutputFormat()
    {
	try
	{
	    // As with js_getJobInfo, every exception here is wrapped, so the method needs no throws
	    // clause.
	    return (String) thread.executeRequest(new Request(instance,
		    "getPrimaryOutputFormat",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    throw new ImpactManagerRuntimeException(e);

	}

    }

    public void js_setPrimaryOutputFormat(String format) throws BaseException
    {
	try
	{
	    // Declares String.class to match the single String argument.
	    thread.executeRequest(new Request(instance,
		    "setPrimaryOutputFormat", new Object[] { format },
		    new Class[] { String.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    @Override
    public String js_getClientFileName() throws BaseException
    {
	try
	{
	    // Overrides the inherited accessor and still forwards to the same wrapped instance, so
	    // behaviour depends only on what the proxy's getClientFileName returns.
	    return (String) thread.executeRequest(new Request(instance,
		    "getClientFileName",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    @Override
    public void js_setClientFileName(String filename) throws BaseException
    {

	try
	{
	    thread.executeRequest(new Request(instance, "setClientFileName",
		    new Object[] { filename }, new Class[] { String.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Long js_getOutputLifeSpan() throws BaseException
    {

	try
	{
	    // The proxy result is cast to Long; a null result passes the cast and reaches the script
	    // as null.
	    return (Long) thread.executeRequest(new Request(instance,
		    "getOutputLifeSpan",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setOutputLifeSpan(Object span) throws BaseException
    {
	// script numbers arrive as Double and must be passed on as Long
	if (span instanceof Double)
	{
	    // longValue drops the fractional part, so 2.9 becomes 2 and -2.9
	    // becomes -2.
	    span = new Long(((Double) span).longValue());
	}
	try
	{
	    // The cast to Long sits inside the try, so a value that is neither a Double nor a Long,
	    // such as an Integer 5 or a String, throws ClassCastException here and leaves as an
	    // ImpactManagerRuntimeException. The declared type is primitive long.class.
	    thread.executeRequest(new Request(instance, "setOutputLifeSpan",
		    new Object[] { (Long) span }, new Class[] { long.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public Uuid[] js_getOutputRoles() throws BaseException
    {
	try
	{
	    return (Uuid[]) thread.executeRequest(new Request(
		    instance, "getOutputRoles", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setOutputRoles(Object uuids) throws BaseException
    {
	// Only a Uuid[] is accepted; a single Uuid is rejected with the unknown-type message.
	if (uuids instanceof Uuid[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "setOutputRoles",
			new Object[] { (Uuid[]) uuids },
			new Class[] { Uuid[].class }));
		return;
	    }
	    catch (Exception e)
	    {

		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + uuids));
	}
    }

    public Boolean js_getOutputAutoDelete() throws BaseException
    {
	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getOutputAutoDelete",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if(e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public VersionedIdentifier[] js_getJobOutputs() throws BaseException
    {
	try
	{
	    // Returns identifiers of the job's outputs, while js_getJobOutputArray below asks the
	    // proxy for a separate method that yields JobOutput objects.
	    return (VersionedIdentifier[]) thread.executeRequest(new Request(
		    instance, "getJobOutputs",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public JobOutput[] js_getJobOutputArray() throws BaseException
    {
	try
	{
	    // Casts to JobOutput[], so the proxy's getJobOutputArray must return that exact array type
	    // for the cast to succeed.
	    return (JobOutput[]) thread.executeRequest(new Request(
		    instance, "getJobOutputArray",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public void js_setOutputAutoDelete(Boolean autodelete) throws BaseException
    {
	try
	{
	    // Boxed Boolean argument paired with primitive boolean.class, as in the other flag
	    // setters.
	    thread.executeRequest(new Request(instance, "setOutputAutoDelete",
		    new Object[] { autodelete }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public Boolean js_isDBInfoRequired() throws BaseException
    {

	try
	{
	    // Is-prefixed like a predicate, yet it uses the same Request path as the getters and casts
	    // the result to Boolean.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "isDBInfoRequired",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setDBInfoRequired(Boolean flag) throws BaseException
    {

	try
	{
	    thread.executeRequest(new Request(instance, "setDBInfoRequired",
		    new Object[] { flag }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public String js_getDBUserName() throws BaseException
    {

	try
	{
	    // The database user name, password and connect string each have a getter and setter built
	    // the same way, with a String result or a single String.class parameter.
	    return (String) thread.executeRequest(new Request(instance,
		    "getDBUserName", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setDBUserName(String name) throws BaseException
    {

	try
	{
	    thread.executeRequest(new Request(instance, "setDBUserName",
		    new Object[] { name }, new Class[] { String.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public String js_getDBPassword() throws BaseException
    {

	try
	{
	    // The String comes back exactly as the proxy returns it; this method does not mask or
	    // transform it.
	    return (String) thread.executeRequest(new Request(instance,
		    "getDBPassword", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setDBPassword(String password) throws BaseException
    {

	try
	{
	    thread.executeRequest(new Request(instance, "setDBPassword",
		    new Object[] { password }, new Class[] { String.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public String js_getDBConnectString() throws BaseException
    {

	try
	{
	    return (String) thread.executeRequest(new Request(instance,
		    "getDBConnectString", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setDBConnectString(String name) throws BaseException
    {

	try
	{
	    // The parameter is called name but is sent as the connect string to setDBConnectString.
	    thread.executeRequest(new Request(instance, "setDBConnectString",
		    new Object[] { name }, new Class[] { String.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Uuid[] js_getCustomForms() throws BaseException
    {
	try
	{
	    // Returns the custom form identifiers as Uuid[], the same type js_setCustomForms accepts.
	    return (Uuid[]) thread.executeRequest(new Request(
		    instance, "getCustomForms",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setCustomForms(Object ids) throws BaseException
    {

	// Only a Uuid[] is passed on; anything else, null included, is rejected before a request is
	// built.
	if (ids instanceof Uuid[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "setCustomForms",
			new Object[] { (Uuid[]) ids }, new Class[] { Uuid[].class }));
		return;
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + ids));
	}

    }

    @Override
    public PublisherRating js_getPublisherRating() throws BaseException
    {
	try
	{
	    return (PublisherRating) thread.executeRequest(new Request(instance,
		    "getPublisherRating", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));

	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    @Override
    public void js_setPublisherRating(Object rating) throws BaseException
    {
	// Requires a PublisherRating instance; a script number or string standing for a rating is
	// rejected with the unknown-type message.
	if (rating instanceof PublisherRating)
	{
	    try
	    {
		thread.executeRequest(new Request(instance,
			"setPublisherRating", new Object[] { (PublisherRating) rating },
			new Class[] { PublisherRating.class }));
		return;
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + rating));
	}
    }

    public VersionedIdentifier[] js_execute(Object parameters,
	    String OUTPUT_DIRECTORY, String OUTPUT_PREFERENCE,
	    String CLIENT_FILENAME, String CLIENT_DOWNLOAD_LOCATION)
	    throws BaseException
    {

	// Only parameters is type-checked; the four String arguments go through unchecked and may be
	// null.
	if (parameters instanceof Parameter[])
	{
	    try
	    {
		// The five arguments and five declared types must stay in the same order, Parameter[]
		// first and then the output directory, output preference, client file name and download
		// location. Swapping any two Strings would still match the types but send the wrong
		// values.
		return (VersionedIdentifier[]) thread.executeRequest(new Request(
			instance, "execute",
			new Object[] { (Parameter[]) parameters,
				OUTPUT_DIRECTORY, OUTPUT_PREFERENCE,
				CLIENT_FILENAME, CLIENT_DOWNLOAD_LOCATION },
			new Class[] { Parameter[].class, String.class,
				String.class, String.class, String.class }));

	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + parameters));
	}

    }

    public void js_setShowParameterLists(Boolean show) throws BaseException
    {

	try
	{
	    // Boxed Boolean argument with primitive boolean.class, matching the other boolean setters.
	    thread.executeRequest(new Request(instance, "setShowParameterLists",
		    new Object[] { show }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Boolean js_getShowParameterLists() throws BaseException
    {

	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getShowParameterLists",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setShowDefaultsPrompt(Boolean show) throws BaseException
    {

	try
	{
	    // Built like js_setShowParameterLists, with a different target method name.
	    thread.executeRequest(new Request(instance, "setShowDefaultsPrompt",
		    new Object[] { show }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Boolean js_getShowDefaultsPrompt() throws BaseException
    {

	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getShowDefaultsPrompt",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void setExceptionsEnabled(Boolean flag) throws BaseException
    {

	try
	{
	    // Same boolean forwarding as the js_ setters, declared with primitive boolean.class.
	    thread.executeRequest(new Request(instance, "setExceptionsEnabled",
		    new Object[] { flag }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public Boolean getExceptionsEnabled() throws BaseException
    {

	try
	{
	    // Reads back the value set by setExceptionsEnabled through the same zero-argument request
	    // form.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getExceptionsEnabled",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{

	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    @Override
    public void js_setExceptionText(Object ids) throws BaseException
    {
	try
	{
	    // No instanceof check guards this cast; because it sits inside the try, a non-String[]
	    // value throws ClassCastException and is wrapped, while null passes the cast and is
	    // forwarded.
	    thread.executeRequest(new Request(instance, "setExceptionText",
		    new Object[] { (String[]) ids },
		    new Class[] { String[].class }));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    @Override
    public String[] js_getExceptionText() throws BaseException
    {
	try
	{
	    // The array comes back as the proxy returns it; a null result passes the cast.
	    return (String[]) thread.executeRequest(new Request(
		    instance, "getExceptionText",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public void js_setException(Boolean ids) throws BaseException
    {

	try
	{
	    // The parameter is named ids but carries a single Boolean, sent with primitive
	    // boolean.class.
	    thread.executeRequest(new Request(instance, "setException",
		    new Object[] { ids }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    @Override
    public Boolean js_getException() throws BaseException
    {

	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getException", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public void js_replaceContentsFromFile(String path, Object parameters)
	    throws BaseException
    {
	// Only the second argument is type-checked and must be a JobModel; path is forwarded as given.
	if (parameters instanceof JobModel)
	{
	    try
	    {
		// The request pairs String.class with path and JobModel.class with the model, in that
		// order.
		thread.executeRequest(new Request(instance,
			"replaceContentsFromFile", new Object[] { path,
				(JobModel) parameters }, new Class[] {
				String.class, JobModel.class }));
		return;
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + parameters));
	}
    }

    public Uuid js_getProduct() throws BaseException
    {
	try
	{
	    // js_getProduct and js_getProgram each return a single Uuid cast from the proxy result.
	    return (Uuid) thread.executeRequest(new Request(instance,
		    "getProduct", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public Uuid js_getProgram() throws BaseException
    {
	try
	{
	    return (Uuid) thread.executeRequest(new Request(instance,
		    "getProgram", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    @Override
    public void js_saveContentsToFile(String path, Boolean overwrite)
	    throws BaseException
    {
	try
	{
	    // Path and overwrite flag travel in that order, with overwrite declared as primitive
	    // boolean.
	    thread.executeRequest(new Request(instance, "saveContentsToFile",
		    new Object[] { path, overwrite }, new Class[] {
			    String.class, boolean.class }));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    /**
     * Accepts a String or a byte[] only. Any other value, null included, falls through to the
     * unknown-type branch.
     */
    @Override
    public void js_setData(Object ids) throws BaseException
    {
	if (ids instanceof String)
	{
	    try
	    {
		// The String branch declares String.class and the byte[] branch byte[].class, so each form
		// of data reaches the proxy's setData variant with the matching parameter type.
		thread.executeRequest(new Request(instance, "setData",
			new Object[] { (String) ids },
			new Class[] { String.class }));
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else if (ids instanceof byte[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "setData",
			new Object[] { (byte[]) ids },
			new Class[] { byte[].class }));
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + ids));
	}
    }

    @Override
    public Long js_getFileSize() throws BaseException
    {
	try
	{
	    // The size comes back as a Long; a null result reaches the script as null.
	    return (Long) thread.executeRequest(new Request(instance,
		    "getFileSize", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public JobCycle[] js_getJobCycles() throws BaseException
    {
	try
	{
	    // Returns the job's cycles as JobCycle[], the type js_setJobCycles requires.
	    return (JobCycle[]) thread.executeRequest(new Request(
		    instance, "getJobCycles",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}

    }

    public void js_setJobCycles(Object ids) throws BaseException
    {
	// A JobCycle[] is forwarded whole; anything else, including one JobCycle, is rejected.
	if (ids instanceof JobCycle[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance, "setJobCycles",
			new Object[] { (JobCycle[]) ids },
			new Class[] { JobCycle[].class }));
		return;
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + ids));
	}
    }

    public void js_setOKToRename(Boolean value)
    {
	try
	{
	    // This method declares no checked exception, so like js_getOKToRename it wraps every
	    // failure, a BaseException included.
	    thread.executeRequest(new Request(instance, "setOKToRename",
		    new Object[] { value }, new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{
	    throw new ImpactManagerRuntimeException(e);
	}
    }

    public Boolean js_getOKToRename()
    {
	try
	{
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getOKToRename", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    throw new ImpactManagerRuntimeException(e);
	}
    }

    public void js_setRequiredFiles(Object ids) throws BaseException
    {
	// Accepts only a Uuid[], mirroring what js_getRequiredFiles returns.
	if (ids instanceof Uuid[])
	{
	    try
	    {
		thread.executeRequest(new Request(instance,
			"setRequiredFiles", new Object[] { (Uuid[]) ids },
			new Class[] { Uuid[].class }));
		return;
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + ids));
	}
    }

    public Uuid[] js_getRequiredFiles() throws BaseException
    {
	try
	{
	    return (Uuid[])thread.executeRequest(new Request(instance,
		    "getRequiredFiles", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
    
    public Boolean js_isSSOAllowed() throws BaseException
    {
	try
	{
	    // Same Boolean read pattern as the other flag getters.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "isSSOAllowed", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
    
    public void js_setSSOAllowed(Boolean ssoallowed) throws BaseException
    {
	try
	{
	    // Boxed Boolean argument with primitive boolean.class, as in the other boolean setters.
	    thread.executeRequest(new Request(instance,
		    "setSSOAllowed", new Object[] { ssoallowed },
		    new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
    
    public void js_setProduct(Object id) throws BaseException
    {
	// Expects one Uuid, unlike the Uuid[] setters above; an array is rejected with the
	// unknown-type message.
	if(id instanceof Uuid)
	{
	    try
	    {
		thread.executeRequest(new Request(instance,
			"setProduct", new Object[] { (Uuid) id },
			new Class[] { Uuid.class }));
		return;
	    }
	    catch (Exception e)
	    {
		if (e instanceof BaseException)
		{
		    throw (BaseException) e;
		}
		else
		{
		    throw new ImpactManagerRuntimeException(e);
		}
	    }
	}
	else
	{
	    throw new ImpactManagerRuntimeException(new Exception(
		    "Unknown Parameter Type: " + id));
	}
    }
    
    public String js_isCascadeDeleteAllowed() throws BaseException
    {
	try
	{
	    // The result is cast to String, not Boolean, so the script gets the proxy's text value
	    // unchanged.
	    return (String) thread.executeRequest(new Request(instance,
		    "isCascadeDeleteAllowed", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
    
    public void js_cascadeDelete() throws BaseException
    {
	try
	{
	    // Sends a zero-argument request and discards any result; failures surface only as the
	    // rethrown or wrapped exception.
	    thread.executeRequest(new Request(instance,
		    "cascadeDelete", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
    
    public Boolean js_getPersistOutput() throws BaseException
    {
	try
	{
	    // Read side of the persist-output flag that js_setPersistOutput writes.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getPersistOutput", ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public void js_setPersistOutput(Boolean persist) throws BaseException
    {
	try
	{
	    // Boxed Boolean paired with primitive boolean.class, as in the other boolean setters.
	    thread.executeRequest(new Request(instance,
		    "setPersistOutput", new Object[] { persist },
		    new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public Boolean js_getAllowChangePersistOutput() throws BaseException
    {
	try
	{
	    // Returns the Boolean that setAllowChangePersistOutput below writes, through the same
	    // zero-argument request form.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "getAllowChangePersistOutput",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }

    public void setAllowChangePersistOutput(Boolean allow) throws BaseException
    {
	try
	{
	    // Forwards the flag with primitive boolean.class, like the js_ boolean setters.
	    thread.executeRequest(new Request(instance,
		    "setAllowChangePersistOutput", new Object[] { allow },
		    new Class[] { boolean.class }));
	    return;
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
    
    public Boolean js_isGenerateKeywordsOnRun() throws BaseException
    {
	try
	{
	    // Another zero-argument Boolean query, built with the same request, cast and exception
	    // handling as the getters above.
	    return (Boolean) thread.executeRequest(new Request(instance,
		    "isGenerateKeywordsOnRun",
		    ExecutionThread.EMPTY_PARAMS,
		    ExecutionThread.EMPTY_PARAM_TYPES));
	}
	catch (Exception e)
	{
	    if (e instanceof BaseException)
	    {
		throw (BaseException) e;
	    }
	    else
	    {
		throw new ImpactManagerRuntimeException(e);
	    }
	}
    }
}
