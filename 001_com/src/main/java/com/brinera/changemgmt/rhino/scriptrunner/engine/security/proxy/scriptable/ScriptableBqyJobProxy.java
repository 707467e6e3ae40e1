/*
 * Bridges script calls to a job proxy. Each js_ method packs a target method name, argument values
 * and parameter types into a Request, runs it through thread.executeRequest against the wrapped
 * instance, and casts the Object result back. Arguments typed as Object are checked first: most
 * checked methods reject a mismatched value with an "Unknown Parameter"
 * ImpactManagerRuntimeException before any request, while js_setPregenerate skips the request
 * silently. Methods without a declared BaseException wrap every failure. Those that declare it
 * rethrow a BaseException unchanged, except js_setRuntimeParameters, which wraps it too.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.BQYJobOutput;
import com.prilenor.one.services.publisher.BQYSectionInfo;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.SectionOCEAttributes;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYJobInfo;
import com.prilenor.one.services.publisher.proxy.BQYJobProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public class ScriptableBqyJobProxy extends ScriptableJobProxy {
	public ScriptableBqyJobProxy(BQYJobProxy bqyJobProxy, ExecutionThread thread) {
		super(bqyJobProxy, thread);
	}

	@Override
	public String getClassName() {
		return "ScriptableBqyJobProxy";
	}

	public BQYJobInfo js_getBQYJobInfo() {
		Object retObj = null;
		try {
			// A failed call, including one raising BaseException, is wrapped, since this getter
			// declares no checked exception.
			retObj = thread.executeRequest(new Request(instance, "getBQYJobInfo", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (BQYJobInfo) retObj;
	}

	public SectionOCEPair[] js_getSectionOCEMapping() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getSectionOCEMapping", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (SectionOCEPair[]) retObj;
	}

	public SectionOCEAttributes[] js_getSectionOCEAttributes() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getSectionOCEAttributes", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (SectionOCEAttributes[]) retObj;
	}

	public BQYSectionInfo[] js_getBQYSectionInfo() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getBQYSectionInfo", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (BQYSectionInfo[]) retObj;
	}

	public void js_setSectionOCEMapping(Object pairs) throws BaseException {
		// Only a SectionOCEPair array passes. Any other value, null included, is rejected with
		// "Unknown Parameter" and no request is made.
		if (pairs instanceof SectionOCEPair[]) {
			try {
				thread.executeRequest(new Request(instance, "setSectionOCEMapping",
						new Object[] { (SectionOCEPair[]) pairs }, new Class[] { SectionOCEPair[].class }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + pairs));
		}
	}

	public JobAction[] js_getActions(Object jobCycle) {
		// A null or non-JobCycle value throws before any request. Otherwise the cycle is sent as
		// the single argument of a JobCycle-typed parameter.
		if (jobCycle instanceof JobCycle) {
			try {
				// Here the JobAction[] cast is inside the try, so an unexpected result type is
				// wrapped as well, unlike the getters that cast after the try.
				return (JobAction[]) thread.executeRequest(new Request(instance, "getActions", new Object[] {
						(JobCycle) jobCycle, }, new Class[] { JobCycle.class }));
			} catch (Exception x) {
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			throw new ImpactManagerRuntimeException(new Exception("Unknown parameter: " + jobCycle));
		}
	}

	public void js_setActions(Object actions, Object jobCycle) {
		// Both arguments must match their types. If either does not, the error message shows both
		// values, separated by a newline and a tab.
		if (actions instanceof JobAction[] && jobCycle instanceof JobCycle) {
			try {
				thread.executeRequest(new Request(instance, "setActions", new Object[] {
						(JobAction[]) actions, (JobCycle) jobCycle }, new Class[] { JobAction[].class,
						JobCycle.class }));
			} catch (Exception x) {
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			throw new ImpactManagerRuntimeException(new Exception("Unknown Parameters: " + actions +
					"\n\tAnd: " + jobCycle));
		}
	}

	public void js_setThinClientView(Boolean flag) {
		try {
			// Boolean.TYPE names a primitive boolean parameter on the target while the flag
			// travels boxed.
			thread.executeRequest(new Request(instance, "setThinClientView", new Object[] { flag },
					new Class[] { Boolean.TYPE }));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
	}

	public Boolean js_getThinClientView() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getThinClientView", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (Boolean) retObj;
	}

	public void js_setActionsLocked(Boolean flag) {
		try {
			thread.executeRequest(new Request(instance, "setActionsLocked", new Object[] { flag },
					new Class[] { Boolean.TYPE }));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
	}

	public Boolean js_getActionsLocked() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getActionsLocked", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (Boolean) retObj;
	}

	public void js_setInitialThinClientSection(String section) {
		try {
			thread.executeRequest(new Request(instance, "setInitialThinClientSection", new Object[] { section },
					new Class[] { String.class }));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
	}

	public String js_getInitialThinClientSection() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getInitialThinClientSection", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (String) retObj;
	}

	public void js_setPregenerate(Object bqyPregenerationEnum) {
		// A value that is not a PregenerateEnum, null included, is ignored: no request is sent and
		// nothing is thrown, so the setting stays as it was.
		if (bqyPregenerationEnum instanceof PregenerateEnum) {
			try {
				thread.executeRequest(new Request(instance, "setPregenerate", new Object[] {
						(PregenerateEnum) bqyPregenerationEnum }, new Class[] { PregenerateEnum.class }));
			} catch (Exception x) {
				throw new ImpactManagerRuntimeException(x);
			}
		}
	}

	public PregenerateEnum js_getPregenerate() {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getPregenerate", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (PregenerateEnum) retObj;
	}

	@Override
	public void js_setRuntimeParameters(Object parameters) throws BaseException {
		// Only a Parameter array is forwarded. Other values, null included, raise "Unknown
		// Parameter" without a request.
		if (parameters instanceof Parameter[]) {
			try {
				thread.executeRequest(new Request(instance, "setRuntimeParameters",
						new Object[] { (Parameter[]) parameters }, new Class[] { Parameter[].class }));
			} catch (Exception x) {
				// Wraps a BaseException too, so callers receive only ImpactManagerRuntimeException
				// from this override.
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			throw new ImpactManagerRuntimeException(new Exception("Unknown Parameter: " + parameters));
		}
	}

	public VersionedIdentifier[] js_getBQYJobOutputID() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getBQYJobOutputID", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			// A BaseException is rethrown as is so its checked type reaches the caller. Other
			// failures are wrapped.
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (VersionedIdentifier[]) retObj;
	}

	public void js_setBQYJobOutputID(Object jobOutput) throws BaseException {
		// Same check as js_setSectionOCEMapping: a non-array or null value throws before any
		// request.
		if (jobOutput instanceof VersionedIdentifier[]) {
			try {
				thread.executeRequest(new Request(instance, "setBQYJobOutputID", new Object[] {
						(VersionedIdentifier[]) jobOutput }, new Class[] { VersionedIdentifier[].class }));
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

	public BQYJobOutput[] js_getBQYJobOutput() throws BaseException {
		Object retObj = null;
		try {
			retObj = thread.executeRequest(new Request(instance, "getBQYJobOutput", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (BQYJobOutput[]) retObj;
	}

	public BQYJobOutput js_getBQYDocumentOutput(Object jobIndex) throws BaseException {
		// script numbers arrive as Double; the target method takes an int
		if (jobIndex instanceof Double) {
			Double djobIndex = (Double) jobIndex;
			jobIndex = new Integer(djobIndex.intValue());
		}
		Object retObj = null;
		// After conversion, an Integer selects the int overload. Any other value, such as null or
		// a String, selects the no-argument overload instead of failing. For example, a script
		// value of 0.0 becomes Integer 0 and requests getBQYDocumentOutput(0).
		if (jobIndex instanceof Integer) {
			try {
				retObj = thread.executeRequest(new Request(instance, "getBQYDocumentOutput", new Object[] {
						(Integer) jobIndex }, new Class[] { Integer.TYPE }));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		} else {
			try {
				retObj = thread.executeRequest(new Request(instance, "getBQYDocumentOutput", ExecutionThread.EMPTY_PARAMS,
						ExecutionThread.EMPTY_PARAM_TYPES));
			} catch (Exception x) {
				if (x instanceof BaseException) {
					throw (BaseException) x;
				}
				throw new ImpactManagerRuntimeException(x);
			}
		}
		return (BQYJobOutput) retObj;
	}

	/**
	 * ScriptableBqyDocumentProxy overrides this with the same request and handling.
	 */
	public VersionedIdentifier js_executePregeneration() throws BaseException {
		Object retObj = null;
		try {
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

	public Boolean js_sendReplaceNotification(String subject, String message, String collabId)
			throws BaseException {
		Object retObj = null;
		try {
			// The three strings are passed as given, with no null or empty check before the
			// request.
			retObj = thread.executeRequest(new Request(instance, "sendReplaceNotification", new Object[] { subject,
					message, collabId }, new Class[] { String.class, String.class, String.class }));
		} catch (Exception x) {
			if (x instanceof BaseException) {
				throw (BaseException) x;
			}
			throw new ImpactManagerRuntimeException(x);
		}
		return (Boolean) retObj;
	}

	public Boolean js_isADREnabled() {
		Object retObj = null;
		try {
			// Wraps every failure, since neither this getter nor its setter declares
			// BaseException.
			retObj = thread.executeRequest(new Request(instance, "isADREnabled", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
		return (Boolean) retObj;
	}

	public void js_setADREnabled(Boolean flag) {
		try {
			// The request names a primitive boolean parameter while the flag is sent boxed.
			thread.executeRequest(new Request(instance, "setADREnabled", new Object[] { flag }, new Class[] { Boolean.TYPE }));
		} catch (Exception x) {
			throw new ImpactManagerRuntimeException(x);
		}
	}

}
