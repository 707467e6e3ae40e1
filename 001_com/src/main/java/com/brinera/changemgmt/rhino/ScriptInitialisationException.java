/*
 * Unchecked exception for a script that failed to start, carrying the document, script and
 * parameters when known. The four-argument constructor sets all three and uses the error text as
 * the message. The other two leave them null, and the setters let a catcher fill them in
 * afterwards.
 */
package com.brinera.changemgmt.rhino;

import com.brinera.changemgmt.rhino.document.DocumentRef;
import com.brinera.changemgmt.rhino.script.ScriptParameterValue;
import com.brinera.changemgmt.rhino.script.ScriptRef;

public class ScriptInitialisationException 
	extends RuntimeException 
{
	DocumentRef document = null;
	ScriptRef script = null;
	ScriptParameterValue parameters[] = null;
	
	public ScriptInitialisationException(String message) {
		
		super(message);
	}
	
	public ScriptInitialisationException(
		String message, 
		Throwable cause) 
	{
		
		super(message, cause);
	}
	
	public ScriptInitialisationException(
		DocumentRef document,
		ScriptRef script,
		ScriptParameterValue[] parameters,
		String errors)
	{
		super(errors);
		
		new StringBuffer(errors);
		
		this.document = document;
		this.script = script;
		this.parameters = parameters;
	}

	public DocumentRef getDocument() {
		return document;
	}

	public ScriptRef getScript() {
		return script;
	}

	public ScriptParameterValue[] getParameters() {
		return parameters;
	}

	public void setDocument(DocumentRef scriptRef) {
		document = scriptRef;
	}

	public void setScript(ScriptRef script) {
		this.script = script;
	}

	/**
	 * The array is kept by reference, not copied, so later changes to it show through
	 * getParameters().
	 */
	public void setParameters(ScriptParameterValue[] parameters) {
		this.parameters = parameters;
	}

}
