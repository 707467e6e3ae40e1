package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;

/**
 * This thread checks for shutdown of the server.
 * 
 */
public class CheckForShutdownThread extends BaseThread {
	private static boolean shutdownInProgress = false;

	public CheckForShutdownThread() {
		super("CheckForShutdownThread");
	}

	/**
	 * Run the shutdown check
	 */
	@Override
	public void run() {
		// Performs one shutdown check and ends; this method does not loop.
		SuperServerImpl.checkForShutdown();
	}

}
