/*
 * Gives callers access to a versioned collection proxy's element list by forwarding each call as a
 * Request of method name, arguments and declared types to the inherited thread. The list
 * operations covered are listing, indexing, adding, removing, membership and size. Index arguments
 * given as Double are truncated to Integer and declared as primitive int. Element arguments are
 * checked against Uuid or VersionedElement, and anything else, null included, raises an
 * ImpactManagerRuntimeException before a request is made. Every js_ method rethrows BaseException
 * unchanged and wraps any other failure in ImpactManagerRuntimeException.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.proxy.VersionedDocumentProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public class ScriptableVersionedCollectionProxy extends
		ScriptableVersionedDocumentProxy
{

	public ScriptableVersionedCollectionProxy(VersionedDocumentProxy proxy,
			ExecutionThread thread)
	{
		super(proxy, thread);
	}

	public String getClassName()
	{
		return "ScriptableVersionedCollectionProxy";
	}

	public Uuid[] js_elements() throws BaseException
	{
		try
		{
			return (Uuid[]) thread.executeRequest(new Request(instance,
					"elements", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public Uuid js_elementAt(Object i) throws BaseException
	{
		// A Double such as 2.7 becomes Integer 2 and -0.5 becomes 0, since intValue truncates
		// toward zero. An Integer passes untouched. Any other type makes the (Integer) cast below
		// throw ClassCastException, which the catch wraps in ImpactManagerRuntimeException.
		if (i instanceof Double)
			i = new Integer(((Double) i).intValue());

		try
		{
			// The boxed index is declared as int.class, not Integer.class, in the type array.
			return (Uuid) thread.executeRequest(new Request(instance,
					"elementAt", new Object[] { (Integer) i },
					new Class[]
					{ int.class }));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public void js_addElement(Object o) throws BaseException
	{
		// Uuid is tested before VersionedElement. Both branches forward under the same method
		// name, addElement, and differ only in the declared parameter type.
		if (o instanceof Uuid)
			try
			{
				thread.executeRequest(new Request(instance, "addElement",
						new Object[] { (Uuid) o }, new Class[]
						{ Uuid.class }));
			}
			catch (Exception e)
			{
				if (e instanceof BaseException)
					throw (BaseException) e;
				else
					throw new ImpactManagerRuntimeException(e);
			}
		else if (o instanceof VersionedElement)
			try
			{
				thread.executeRequest(new Request(instance, "addElement",
						new Object[] { (VersionedElement) o },
						new Class[]
						{ VersionedElement.class }));
			}
			catch (Exception e)
			{
				if (e instanceof BaseException)
					throw (BaseException) e;
				else
					throw new ImpactManagerRuntimeException(e);
			}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter: " + o));
	}

	public Boolean js_contains(Object o) throws BaseException
	{
		// Membership can only be tested by Uuid; a VersionedElement is rejected here even though
		// addElement accepts one.
		if (o instanceof Uuid)
			try
			{
				return (Boolean) thread.executeRequest(new Request(instance,
						"contains", new Object[] { (Uuid) o },
						new Class[]
						{ Uuid.class }));
			}
			catch (Exception e)
			{
				if (e instanceof BaseException)
					throw (BaseException) e;
				else
					throw new ImpactManagerRuntimeException(e);
			}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter: " + o));
	}

	public Boolean js_isEmpty() throws BaseException
	{
		try
		{
			return (Boolean) thread.executeRequest(new Request(instance,
					"isEmpty", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public void js_removeAllElements() throws BaseException
	{
		try
		{
			thread.executeRequest(new Request(instance, "removeAllElements",
					ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public void js_removeElement(Object o) throws BaseException
	{
		// Removal by value likewise accepts only a Uuid; any other type, null included, never
		// reaches the thread.
		if (o instanceof Uuid)
			try
			{
				thread.executeRequest(new Request(instance, "removeElement",
						new Object[] { (Uuid) o }, new Class[]
						{ Uuid.class }));
			}
			catch (Exception e)
			{
				if (e instanceof BaseException)
					throw (BaseException) e;
				else
					throw new ImpactManagerRuntimeException(e);
			}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter: " + o));
	}

	public void js_removeElementAt(Object i) throws BaseException
	{
		// Same truncation as elementAt, so removeElementAt(1.9) targets index 1.
		if (i instanceof Double)
			i = new Integer(((Double) i).intValue());

		try
		{
			thread.executeRequest(new Request(instance, "removeElementAt",
					new Object[] { (Integer) i }, new Class[]
					{ int.class }));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}

	}

	public Integer js_size() throws BaseException
	{
		try
		{
			// The size comes back boxed and is returned as the thread's Integer reply, with no
			// conversion back to a script number.
			return (Integer) thread.executeRequest(new Request(instance,
					"size", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public VersionedElement[] js_getVersionedElements() throws BaseException
	{
		try
		{
			return (VersionedElement[]) thread.executeRequest(new Request(
					instance, "getVersionedElements",
					ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}

	}

	public VersionedElement js_versionedElementAt(Object i)
			throws BaseException
	{
		// Truncates the index the same way as elementAt before the request.
		if (i instanceof Double)
			i = new Integer(((Double) i).intValue());

		try
		{
			return (VersionedElement) thread.executeRequest(new Request(
					instance, "versionedElementAt",
					new Object[] { (Integer) i }, new Class[]
					{ int.class }));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public void js_setElementAt(Object i, Object o) throws BaseException
	{
		// The index is normalised before o is checked. A bad o is therefore reported as an unknown
		// parameter whatever i was, while a non-numeric i only fails at the cast inside the try.
		if (i instanceof Double)
			i = new Integer(((Double) i).intValue());

		if (o instanceof VersionedElement)
			try
			{
				// The value and type arrays must stay in matching order: the int index first, then
				// the VersionedElement.
				thread
						.executeRequest(new Request(
								instance,
								"setElementAt",
								new Object[] { (Integer) i,
										(VersionedElement) o },
								new Class[]
								{ int.class, VersionedElement.class }));
			}
			catch (Exception e)
			{
				if (e instanceof BaseException)
					throw (BaseException) e;
				else
					throw new ImpactManagerRuntimeException(e);
			}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter: " + o));
	}
}
