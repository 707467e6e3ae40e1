package com.brinera.changemgmt.rhino;

import com.brinera.changemgmt.rhino.document.DocumentRef;
import com.brinera.changemgmt.rhino.script.NoSuchScriptException;
import com.brinera.changemgmt.rhino.script.ScriptParameterValue;
import com.brinera.changemgmt.rhino.script.ScriptRef;

/**
 * Transformation of a document using a specified script.
 */
public interface ScriptExecution {
	
	/**
	 * Transform specified document using specified transformation script using optional
	 * parameters.
	 *
	 * @param document reference of document to be transformed.
	 * @param transformation ref to transformation script.
	 * @param parameters name/value pairs of parameters passed to script.
	 */
	void transform(DocumentRef document, 
		           ScriptRef transformation, 
		           ScriptParameterValue parameters[])
		throws RepositoryAccessException, 
			   NoSuchScriptException,
		       ScriptInitialisationException,
		       ScriptExecutionException;
		
	/**
	 * Get status of running script.
	 * @return status of transformation.
	 */
	ScriptExecutionStatus getStatus() throws ScriptExecutionException;
	
	/**
	 * Cancel transformation.
	 * 
	 * @return status of document transformation.
	 */
	ScriptExecutionStatus cancel() throws ScriptExecutionException;
}
