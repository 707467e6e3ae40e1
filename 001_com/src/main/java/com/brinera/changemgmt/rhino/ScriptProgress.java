package com.brinera.changemgmt.rhino;

import com.brinera.changemgmt.rhino.script.ScriptRef;

/**
 * Callback interface for notification of script/plugin progress.
 */
public interface ScriptProgress {

	/**
	 * Called with the script and its current status whenever progress is reported.
	 */
	public void progressUpdate(	ScriptRef script,
								ScriptExecutionStatus status);
}
