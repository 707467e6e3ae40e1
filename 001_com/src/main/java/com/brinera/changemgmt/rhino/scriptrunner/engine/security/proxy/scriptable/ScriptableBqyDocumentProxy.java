/*
 * Exposes document operations to scripts. Each js_ call becomes a Request that names a method on
 * the wrapped instance and carries its argument values and parameter types. The Request goes to
 * thread.executeRequest, and the returned Object is cast to the declared type. The class extends
 * the job-level wrapper, adds document members and overrides several inherited ones. Loosely typed
 * script values are converted or dispatched before the Request is built: numbers given as Double
 * become Integer, and an argument's runtime type picks which target overload is named.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYDocumentInfo;
import com.prilenor.one.services.publisher.proxy.BQYDocumentProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

import java.io.InputStream;
import java.util.Date;

import org.mozilla.javascript.Undefined;

public class ScriptableBqyDocumentProxy extends ScriptableBqyJobProxy {
	public ScriptableBqyDocumentProxy(BQYDocumentProxy documentProxy, ExecutionThread thread) {
		super(documentProxy, thread);
	}

	/**
	 * Declares no checked exception, so every failure, BaseException included, reaches the script
	 * wrapped in ImpactManagerRuntimeException.
	 */
	public BQYDocumentInfo js_getBQYDocumentInfo() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getBQYDocumentInfo", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		// The cast runs after the try block, so a result of an unexpected type raises an unwrapped
		// ClassCastException, while a null result is returned as null.
		return (BQYDocumentInfo) retObj;
	}

	public void js_setMaximized(Boolean maximized) throws BaseException {
		try {
			// Boolean.TYPE declares the target parameter as primitive boolean, so the request
			// names a boolean-taking method even though the value travels boxed in the argument
			// array.
			thread.executeRequest(new Request(instance, "setMaximized", new Object[] { maximized },
					new Class[] { Boolean.TYPE }));

		} catch (Exception x) {
			// Wraps a BaseException as well, so callers of this setter never receive the
			// BaseException it declares.
			throw new ImpactManagerRuntimeException(x);
		}
	}

	public Boolean js_getMaximized() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getMaximized", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (Boolean) retObj;
	}

	@Override
	public Uuid js_saveContentsToZip(String compress, Object objs, Object production) throws BaseException {
		Object retObj = null;

		// An Undefined production selects the two-argument overload. Any other value, null
		// included, selects the three-argument overload with production cast to String.
		if (production instanceof Undefined) {
			try {
				// objs is cast to Date inside the try, so a non-Date value fails here and is
				// wrapped in ImpactManagerRuntimeException instead of escaping as a raw
				// ClassCastException.
				retObj = thread.executeRequest(new Request(instance, "saveContentsToZip", new Object[] { compress,
						(Date) objs }, new Class[] { String.class, Date.class }));
			} catch (Exception x) {
				// A BaseException from the request is rethrown unchanged so the caller sees the
				// declared checked type. Anything else, including a failed argument cast, is
				// wrapped.
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			try {
				// production is cast to String here, so a value of another type fails the cast and
				// is wrapped.
				retObj = thread.executeRequest(new Request(instance, "saveContentsToZip", new Object[] { compress,
						(Date) objs, (String) production },
						new Class[] { String.class, Date.class, String.class }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		}

		return (Uuid) retObj;
	}

	@Override
	public void js_saveContentsToFile(String file, Boolean overWrite) throws BaseException {
		try {
			// The request names a (String, boolean) signature; overWrite is sent boxed.
			thread.executeRequest(new Request(instance, "saveContentsToFile", new Object[] { file, overWrite },
					new Class[] { String.class, Boolean.TYPE }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
	}

	public byte[] js_saveContentsToZipByteArray(Object date, String production) throws BaseException {
		Object retObj = null;

		try {
			// date is cast to Date inside the try. production is passed as given, so a null
			// reaches the target's String parameter unchanged.
			retObj = thread.executeRequest(new Request(instance, "saveContentsToZipByteArray", new Object[] {
					(Date) date, production }, new Class[] { Date.class, String.class }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}

		return (byte[]) retObj;
	}

	/**
	 * A String selects the String overload. Any other value, null included, is cast to byte[] and
	 * sent to the byte[] overload, so a value of another type fails that cast and is wrapped.
	 */
	@Override
	public void js_setData(Object data) throws BaseException {
		if (data instanceof String) {
			try {
				thread.executeRequest(new Request(instance, "setData", new Object[] { (String) data },
						new Class[] { String.class }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			try {
				thread.executeRequest(new Request(instance, "setData", new Object[] { (byte[]) data },
						new Class[] { byte[].class }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		}
	}

	@Override
	public InputStream js_getData() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getData", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (InputStream) retObj;
	}

	@Override
	public Long js_getFileSize() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getFileSize", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Long) retObj;
	}

	@Override
	public Integer js_getVersionCount() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getVersionCount", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Integer) retObj;
	}

	@Override
	public Integer js_getActiveVersion() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getActiveVersion", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (Integer) retObj;
	}

	@Override
	public Version js_setActiveVersion(Object pRef) throws BaseException {
		// script numbers arrive as Double; the target method takes an int
		if (pRef instanceof Double) {
			Double dpRef = (Double) pRef;
			// intValue truncates toward zero, so a script value of 2.9 requests version 2 and -1.5
			// becomes -1.
			pRef = new Integer(dpRef.intValue());
		}
		Object retObj = null;
		try {
			// The Integer cast sits inside the try, so a value that was neither Double nor
			// Integer, such as a String, fails here and is wrapped. The request names a primitive
			// int parameter.
			retObj = thread.executeRequest(new Request(instance, "setActiveVersion", new Object[] { (Integer) pRef },
					new Class[] { Integer.TYPE }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Version) retObj;
	}

	@Override
	public String js_getVersionName() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getVersionName", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (String) retObj;
	}

	@Override
	public void js_setVersionName(String name) throws BaseException {
		try {
			thread.executeRequest(new Request(instance, "setVersionName", new Object[] { name },
					new Class[] { String.class }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
	}

	@Override
	public Integer js_getID() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getID", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Integer) retObj;
	}

	@Override
	public void js_setMaxVersions(Object max) throws BaseException {
		// script numbers arrive as Double; the target method takes an int
		if (max instanceof Double) {
			Double dmax = (Double) max;
			// Same truncation as js_setActiveVersion: a script value of 10.7 sets a maximum of 10.
			max = new Integer(dmax.intValue());
		}
		try {
			thread.executeRequest(new Request(instance, "setMaxVersions", new Object[] { (Integer) max },
					new Class[] { Integer.TYPE }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
	}

	@Override
	public Integer js_getMaxVersions() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getMaxVersions", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Integer) retObj;
	}

	@Override
	public void js_addVersion(Object data, String filename) throws BaseException {
		try {
			// The parameter type is given as Object.class, so data goes through with no conversion
			// or type check, whatever the script passed.
			thread.executeRequest(new Request(instance, "addVersion", new Object[] { data, filename }, new Class[] {
					Object.class, String.class }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
	}

	@Override
	public void js_deleteVersion(Object ref) throws BaseException {
		// Only an Integer selects the int overload. Any other value, null included, is cast to
		// String for the String overload, and a value of another type fails that cast and is
		// wrapped.
		if (ref instanceof Integer) {
			try {
				thread.executeRequest(new Request(instance, "deleteVersion", new Object[] { (Integer) ref },
						new Class[] { Integer.TYPE }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			try {
				thread.executeRequest(new Request(instance, "deleteVersion", new Object[] { (String) ref },
						new Class[] { String.class }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		}
	}

	public void js_setOutputs(Object jobOutput) throws BaseException {
		// Only a VersionedIdentifier array is accepted. Anything else, null included, throws
		// ImpactManagerRuntimeException with an "Unknown Parameter" message before any request is
		// sent.
		if (jobOutput instanceof VersionedIdentifier[]) {
			try {
				thread.executeRequest(new Request(instance, "setOutputs",
						new Object[] { (VersionedIdentifier[]) jobOutput }, new Class[] { VersionedIdentifier[].class }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + jobOutput));
		}
	}

	public void js_setExecutePregenerate(Boolean flag) throws BaseException {
		try {
			thread.executeRequest(new Request(instance, "setExecutePregenerate", new Object[] { flag },
					new Class[] { Boolean.TYPE }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
	}

	public Boolean js_getExecutePregenerate() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getExecutePregenerate", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Boolean) retObj;
	}

	@Override
	public VersionedIdentifier js_executePregeneration() throws BaseException {
		Object retObj = null;
		try {
			// Same request and error handling as the job-level method this overrides.
			retObj = thread.executeRequest(new Request(instance, "executePregeneration", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (VersionedIdentifier) retObj;
	}

}
