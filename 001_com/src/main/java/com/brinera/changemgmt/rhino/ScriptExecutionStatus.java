/*
 * Immutable record pairing a document and a script with an int status. The constructor accepts any
 * int, not only the four constants below.
 */
package com.brinera.changemgmt.rhino;

import com.brinera.changemgmt.rhino.document.DocumentRef;
import com.brinera.changemgmt.rhino.script.ScriptRef;

/**
 * Status of script execution.
 */
public class ScriptExecutionStatus {
	/**
	 * Status codes 0 to 3 as returned by getValue().
	 */
	public static final int NEW=0;
	public static final int RUNNING=1;
	public static final int PAUSED=2;
	public static final int COMPLETED=3;
	
	private DocumentRef document;
	private ScriptRef script;	
	private int value;
	
	public ScriptExecutionStatus(DocumentRef reference,
						         ScriptRef  scriptRef,
						         int status)
	{
		document = reference;
		script = scriptRef;
		value = status;
	}
	
	public DocumentRef getDocument() {
		return document;
	}
	
	public ScriptRef getScript() {
		return script;
	}
	
	public int getValue() {
		return value;
	}
}
