/*
 * Exposes a versioned document to Rhino scripts through js_ methods. Each method turns a script
 * call into a Request that names a method on the wrapped document, its arguments and their
 * declared parameter types. The Request goes to the execution thread, and the thread's result is
 * cast to the expected type and returned. Script values are checked and normalised first: numbers
 * that arrive as Double become Integer, a NativeArray of strings becomes a String[], and an
 * Undefined argument selects a shorter overload. Most methods rethrow a BaseException from the
 * thread unchanged and wrap any other exception in ImpactManagerRuntimeException, while a value of
 * an unaccepted type is rejected before any request is made.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.VersionAttribute;
import com.prilenor.one.services.publisher.proxy.VersionedDocumentProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Undefined;

/**
 * Declared abstract, so only subclasses are instantiated; they inherit every forwarding method
 * below.
 */
public abstract class ScriptableVersionedDocumentProxy extends
		ScriptableBaseObjectProxy
{
	/**
	 * The VersionedDocumentProxy becomes the target of every Request built here, and the
	 * ExecutionThread runs them; both are handed to the superclass, whose instance and thread
	 * fields the methods use.
	 */
	protected ScriptableVersionedDocumentProxy(VersionedDocumentProxy instance,
			ExecutionThread thread)
	{
		super(instance, thread);
	}

	/**
	 * Unlike most methods here, every exception, BaseException included, is wrapped in
	 * ImpactManagerRuntimeException, so the method declares no checked exception.
	 */
	public FileTransportManager js_getTransportManager()
	{
		FileTransportManager result = null;
		try
		{
			// The Request names the no-argument getTransportManager through the empty parameter
			// arrays; the cast sits inside the try, so a result of another type ends up wrapped as
			// well.
			result = (FileTransportManager) this.thread
					.executeRequest(new Request(this.instance,
							"getTransportManager",
							ExecutionThread.EMPTY_PARAMS,
							ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			throw new ImpactManagerRuntimeException(e);
		}
		return result;
	}

	/**
	 * Only a Uuid is accepted. Anything else, null included, raises ImpactManagerRuntimeException
	 * with "Unknown Parameter Type: " followed by the value, and no request is sent.
	 */
	public void js_move(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Uuid)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance, "move",
						new Object[]
						{
							(Uuid) parameter1
						}, new Class[]
						{
							Uuid.class
						}));
			}
			catch (Exception e)
			{
				// A BaseException from the thread keeps its type and reaches the caller unchanged;
				// any other exception, checked ones included, is wrapped in the unchecked
				// ImpactManagerRuntimeException. The methods below repeat this pattern.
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * All three types are checked before anything is sent: a Uuid followed by two Strings. If any
	 * check fails, the message lists all three values, so a call with (u, "a", 5) reports "Unknown
	 * Parameter Type: u", then "\n\tAnd: a" and "\n\tAnd: 5".
	 */
	public Uuid js_link(Object parameter1, Object parameter2, Object parameter3)
			throws BaseException
	{
		if (parameter1 instanceof Uuid && parameter2 instanceof String
				&& parameter3 instanceof String)
		{
			Uuid result = null;
			try
			{
				// The link result is cast to Uuid and returned; a null result comes back as null.
				result = (Uuid) this.thread.executeRequest(new Request(
						this.instance, "link", new Object[]
						{
								(Uuid) parameter1, (String) parameter2,
								(String) parameter3 }, new Class[]
						{
								Uuid.class, String.class, String.class }));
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
			return result;
		}
		else
		{
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + parameter1 + "\n\tAnd: "
							+ parameter2 + "\n\tAnd: " + parameter3));
		}
	}

	/**
	 * Forwards to getClientFilename with a lowercase n. js_getClientFileName below forwards to
	 * getClientFileName, so the two script names reach two differently spelled target methods.
	 */
	public String js_getClientFilename() throws BaseException
	{
		String result;
		try
		{
			result = (String) this.thread.executeRequest(new Request(
					this.instance, "getClientFilename",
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
		return result;
	}

	/**
	 * The String goes out without a null check, declared as String.class.
	 */
	public void js_setClientFilename(String parameter1) throws BaseException
	{
		try
		{
			this.thread.executeRequest(new Request(this.instance,
					"setClientFilename", new Object[]
					{
						parameter1
					}, new Class[]
					{
						String.class
					}));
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
	 * Counterpart of js_getClientFilename that targets the capital-N spelling getClientFileName.
	 */
	public String js_getClientFileName() throws BaseException
	{
		String result;
		try
		{
			result = (String) this.thread.executeRequest(new Request(
					this.instance, "getClientFileName",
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
		return result;
	}

	/**
	 * Sends the value to setClientFileName, the capital-N spelling, without a null check.
	 */
	public void js_setClientFileName(String parameter1) throws BaseException
	{
		try
		{
			this.thread.executeRequest(new Request(this.instance,
					"setClientFileName", new Object[]
					{
						parameter1
					}, new Class[]
					{
						String.class
					}));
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
	 * The thread's result is cast to Long, and a null result is returned as null.
	 */
	public Long js_getFileSize() throws BaseException
	{
		Long result;
		try
		{
			result = (Long) this.thread.executeRequest(new Request(
					this.instance, "getFileSize",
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
		return result;
	}

	/**
	 * Returns the thread's result cast to Integer.
	 */
	public Integer js_getVersionCount() throws BaseException
	{
		Integer result;
		try
		{
			result = (Integer) this.thread.executeRequest(new Request(
					this.instance, "getVersionCount",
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
		return result;
	}

	/**
	 * Like js_getTransportManager, this wraps every exception, BaseException included, and
	 * declares none.
	 */
	public Integer js_getActiveVersion()
	{
		Integer result;
		try
		{
			result = (Integer) this.thread.executeRequest(new Request(
					this.instance, "getActiveVersion",
					ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			throw new ImpactManagerRuntimeException(e);
		}
		return result;
	}

	/**
	 * Rhino hands script numbers over as Double, so a Double is narrowed to Integer first; any
	 * other type, null included, is rejected before a request.
	 */
	public Version js_setActiveVersion(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Double) // JavaScript likes to pass Integers
											// as Doubles!
		{
			// intValue() truncates toward zero, so 3.0 becomes 3 and 2.9 becomes 2. NaN becomes 0,
			// and values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
			parameter1 = new Integer(((Double) parameter1).intValue());
		}
		if (parameter1 instanceof Integer)
		{
			Version result = null;
			try
			{
				// The declared type is int.class rather than Integer.class, so the request names
				// the primitive-int signature while the value travels boxed in the argument array.
				result = (Version) this.thread.executeRequest(new Request(
						this.instance, "setActiveVersion", new Object[]
						{
							(Integer) parameter1
						}, new Class[]
						{
							int.class
						}));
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
			return result;
		}
		else
		{
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Uses the same Double-to-Integer narrowing and int-typed request as js_setActiveVersion,
	 * aimed at setVersionById, and returns the resulting Version.
	 */
	public Version js_setVersionById(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Double) // JavaScript likes to pass Integers
											// as Doubles!
		{
			parameter1 = new Integer(((Double) parameter1).intValue());
		}
		if (parameter1 instanceof Integer)
		{
			Version result = null;
			try
			{
				result = (Version) this.thread.executeRequest(new Request(
						this.instance, "setVersionById", new Object[]
						{
							(Integer) parameter1
						}, new Class[]
						{
							int.class
						}));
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
			return result;
		}
		else
		{
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Returns the thread's result for getVersionName as a String.
	 */
	public String js_getVersionName() throws BaseException
	{
		String result;
		try
		{
			result = (String) this.thread.executeRequest(new Request(
					this.instance, "getVersionName",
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
		return result;
	}

	/**
	 * The name is sent unchecked, so null reaches setVersionName as is.
	 */
	public void js_setVersionName(String name) throws BaseException
	{
		try
		{
			this.thread.executeRequest(new Request(this.instance,
					"setVersionName", new Object[]
					{
						name
					}, new Class[]
					{
						String.class
					}));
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

	public Integer js_getID() throws BaseException
	{
		Integer result;
		try
		{
			result = (Integer) this.thread
					.executeRequest(new Request(this.instance, "getID",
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
		return result;
	}

	/**
	 * Returns the thread's result cast to PublisherRating.
	 */
	public PublisherRating js_getPublisherRating() throws BaseException
	{
		PublisherRating result;
		try
		{
			result = (PublisherRating) this.thread.executeRequest(new Request(
					this.instance, "getPublisherRating",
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
		return result;
	}

	/**
	 * Only an actual PublisherRating passes. No conversion of script values is attempted, so a
	 * value of any other type, null included, is rejected.
	 */
	public void js_setPublisherRating(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof PublisherRating)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setPublisherRating", new Object[]
						{
							(PublisherRating) parameter1
						}, new Class[]
						{
							PublisherRating.class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Narrows the same way as js_setActiveVersion: a script call setMaxVersions(5) arrives as 5.0
	 * and is sent as int 5.
	 */
	public void js_setMaxVersions(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Double) // JavaScript likes to pass Integers
											// as Doubles!
		{
			parameter1 = new Integer(((Double) parameter1).intValue());
		}
		if (parameter1 instanceof Integer)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setMaxVersions", new Object[]
						{
							(Integer) parameter1
						}, new Class[]
						{
							int.class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	public Integer js_getMaxVersions() throws BaseException
	{
		Integer result;
		try
		{
			result = (Integer) this.thread.executeRequest(new Request(
					this.instance, "getMaxVersions",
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
		return result;
	}

	/**
	 * Neither argument is checked. parameter1 is sent as Rhino passed it and declared as
	 * Object.class, so the (Object, String) signature receives it unchanged.
	 */
	public void js_addVersion(Object parameter1, String parameter2)
			throws BaseException
	{
		try
		{
			this.thread.executeRequest(new Request(this.instance, "addVersion",
					new Object[]
					{
							parameter1, parameter2 }, new Class[]
					{
							Object.class, String.class }));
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
	 * There are two target overloads. A number, after Double narrowing, goes to deleteVersion(int)
	 * and a String goes to deleteVersion(String). The narrowing must run first, or the number 2
	 * (arriving as 2.0) would fall through to the rejection branch.
	 */
	public void js_deleteVersion(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Double) // JavaScript likes to pass Integers
											// as Doubles!
		{
			parameter1 = new Integer(((Double) parameter1).intValue());
		}
		if (parameter1 instanceof Integer)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"deleteVersion", new Object[]
						{
							(Integer) parameter1
						}, new Class[]
						{
							int.class
						}));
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
		else if (parameter1 instanceof String)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"deleteVersion", new Object[]
						{
							(String) parameter1
						}, new Class[]
						{
							String.class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * The Boolean is sent with declared type boolean.class and is not checked.
	 */
	public void js_setExceptionsEnabled(Boolean parameter1)
			throws BaseException
	{
		try
		{
			this.thread.executeRequest(new Request(this.instance,
					"setExceptionsEnabled", new Object[]
					{
						parameter1
					}, new Class[]
					{
						boolean.class
					}));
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
	 * Returns the thread's result cast to Boolean.
	 */
	public Boolean js_getExceptionsEnabled() throws BaseException
	{
		Boolean result;
		try
		{
			result = (Boolean) this.thread.executeRequest(new Request(
					this.instance, "getExceptionsEnabled",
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
		return result;
	}

	/**
	 * A script array is first converted to String[] by unwrapNativeStringArray, and a Java
	 * String[] passed directly is accepted as well. The conversion runs outside the try, so a
	 * ClassCastException from a non-string element reaches the caller without being wrapped.
	 */
	public void js_setExceptionText(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof NativeArray)
		{
			parameter1 = unwrapNativeStringArray(parameter1);
		}
		if (parameter1 instanceof String[])
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setExceptionText", new Object[]
						{
							(String[]) parameter1
						}, new Class[]
						{
							String[].class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Returns the String[] as the thread gave it; it is not turned back into a script array here.
	 */
	public String[] js_getExceptionText() throws BaseException
	{
		String[] result;
		try
		{
			result = (String[]) this.thread.executeRequest(new Request(
					this.instance, "getExceptionText",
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
		return result;
	}

	/**
	 * Unlike js_setExceptionsEnabled, this checks for Boolean and rejects anything else, null
	 * included, before sending.
	 */
	public void js_setException(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Boolean)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setException", new Object[]
						{
							(Boolean) parameter1
						}, new Class[]
						{
							boolean.class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Returns the thread's result for getException cast to Boolean.
	 */
	public Boolean js_getException() throws BaseException
	{
		Boolean result;
		try
		{
			result = (Boolean) this.thread.executeRequest(new Request(
					this.instance, "getException", ExecutionThread.EMPTY_PARAMS,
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
		return result;
	}

	/**
	 * Returns the thread's String[] unchanged.
	 */
	public String[] js_getKeywords() throws BaseException
	{
		String[] result;
		try
		{
			result = (String[]) this.thread.executeRequest(new Request(
					this.instance, "getKeywords",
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
		return result;
	}

	/**
	 * Follows the same path as js_setExceptionText: a NativeArray becomes a String[], a String[]
	 * passes, and anything else is rejected.
	 */
	public void js_setKeywords(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof NativeArray)
		{
			parameter1 = unwrapNativeStringArray(parameter1);
		}
		if (parameter1 instanceof String[])
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setKeywords", new Object[]
						{
							(String[]) parameter1
						}, new Class[]
						{
							String[].class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Accepts only a Boolean, sent as boolean.class; every other value is rejected.
	 */
	public void js_setDefaultKeywords(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof Boolean)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setDefaultKeywords", new Object[]
						{
							(Boolean) parameter1
						}, new Class[]
						{
							boolean.class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Missing script arguments arrive as Undefined. An Undefined parameter3 selects the (String,
	 * Date) overload, and any other value, null included, selects (String, Date, String). So
	 * saveContentsToZip("a.zip", d) sends two arguments, and adding "x" sends three.
	 */
	public Uuid js_saveContentsToZip(String parameter1, Object parameter2,
			Object parameter3) throws BaseException
	{
		if (parameter3 instanceof Undefined) // JavaScript passes Undefined if a
												// function is called with not
												// enough parameters.
		{
			Uuid result = null;
			try
			{
				// The Date cast happens inside the try, so a parameter2 of another type raises
				// ClassCastException, which is caught and wrapped in
				// ImpactManagerRuntimeException.
				result = (Uuid) this.thread.executeRequest(new Request(
						this.instance, "saveContentsToZip", new Object[]
						{
								parameter1, (Date) parameter2 },
						new Class[]
						{
								String.class, Date.class }));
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
			return result;
		}
		else
		{
			Uuid result = null;
			try
			{
				// The String cast on parameter3 is also inside the try, so a non-string third
				// argument ends as ImpactManagerRuntimeException.
				result = (Uuid) this.thread.executeRequest(new Request(
						this.instance, "saveContentsToZip", new Object[]
						{
								parameter1, (Date) parameter2,
								(String) parameter3 }, new Class[]
						{
								String.class, Date.class, String.class }));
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
			return result;
		}
	}

	/**
	 * The Boolean is declared as boolean.class, and neither argument is checked.
	 */
	public void js_saveContentsToFile(String parameter1, Boolean parameter2)
			throws BaseException
	{
		try
		{
			this.thread.executeRequest(new Request(this.instance,
					"saveContentsToFile", new Object[]
					{
							parameter1, parameter2 },
					new Class[]
					{
							String.class, boolean.class }));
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
	 * The result is the byte[] of the zip archive; a null result is returned unchanged.
	 */
	public byte[] js_saveContentsToZipByteArray(Object parameter1,
			Object parameter2, String parameter3) throws BaseException
	{
		// The first argument chooses the overload. Undefined drops the File and sends only (Date,
		// String), a File sends all three, and anything else, null included, is rejected before
		// any request.
		if (parameter1 instanceof Undefined) // JavaScript passes Undefined if a
												// function is called with not
												// enough parameters.
		{
			byte[] result = null;
			try
			{
				result = (byte[]) this.thread.executeRequest(new Request(
						this.instance, "saveContentsToZipByteArray",
						new Object[]
						{
								(Date) parameter2, parameter3 },
						new Class[]
						{
								Date.class, String.class }));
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
			return result;
		}
		else if (parameter1 instanceof File)
		{
			byte[] result = null;
			try
			{
				// The Date cast sits inside the try, so in either branch a mismatched parameter2
				// comes out as ImpactManagerRuntimeException.
				result = (byte[]) this.thread.executeRequest(new Request(
						this.instance, "saveContentsToZipByteArray",
						new Object[]
						{
								(File) parameter1, (Date) parameter2,
								parameter3 }, new Class[]
						{
								File.class, Date.class, String.class }));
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
			return result;
		}
		else
		{
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * The InputStream is returned as the thread gave it; this method neither reads nor closes it.
	 */
	public InputStream js_getData() throws BaseException
	{
		InputStream result = null;
		try
		{
			result = (InputStream) this.thread.executeRequest(new Request(
					this.instance, "getData", ExecutionThread.EMPTY_PARAMS,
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
		return result;
	}

	public void js_setData(Object parameter1) throws BaseException
	{
		// A String and a byte[] reach different setData overloads. Every other type, including
		// null, is rejected.
		if (parameter1 instanceof String)
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance, "setData",
						new Object[]
						{
							(String) parameter1
						}, new Class[]
						{
							String.class
						}));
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
		else if (parameter1 instanceof byte[])
		{
			try
			{
				// byte[].class selects the byte-array overload. This branch needs a Java byte[]: a
				// script array arrives as NativeArray and falls to the rejection branch.
				this.thread.executeRequest(new Request(this.instance, "setData",
						new Object[]
						{
							(byte[]) parameter1
						}, new Class[]
						{
							byte[].class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	public VersionAttribute[] js_getVersionAttributes() throws BaseException
	{
		VersionAttribute[] result = null;

		try
		{

			// The array from getVersionAttributes is cast and returned unchanged, and null stays
			// null.
			result = (VersionAttribute[]) this.thread
					.executeRequest(new Request(this.instance,
							"getVersionAttributes",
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
		return result;

	}

	/**
	 * Requires a VersionAttribute[]. A NativeArray built in script is not converted here, unlike
	 * in the keyword and exception-text setters, so it is rejected.
	 */
	public void js_setVersionAttributes(Object parameter1) throws BaseException
	{
		if (parameter1 instanceof VersionAttribute[])
		{
			try
			{
				this.thread.executeRequest(new Request(this.instance,
						"setVersionAttributes", new Object[]
						{
							(VersionAttribute[]) parameter1
						}, new Class[]
						{
							VersionAttribute[].class
						}));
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
					"Unknown Parameter Type: " + parameter1));
		}
	}

	/**
	 * Builds a String[] as long as the script array and fills it element by element, so a script
	 * ["a","b"] becomes {"a","b"}. Both callers check instanceof NativeArray before calling.
	 */
	private Object unwrapNativeStringArray(Object input)
	{
		NativeArray arr = ((NativeArray) input);
		// getLength() returns a long, which is cast to int for the array size.
		String[] strings = new String[(int) arr.getLength()];
		for (int x = 0; x < arr.getLength(); x++)
		{
			Object element = arr.get(x, null);
			if (element instanceof NativeJavaObject)
				element = ((NativeJavaObject) element).unwrap();
			// After unwrapping, any element that is not a String, such as a script number, makes
			// this cast throw ClassCastException; a null element stays null.
			strings[x] = (String) element;
		}
		return strings;
	}
}
