/*
 * Runs a command with Runtime.exec, blocks until it exits, and turns a nonzero exit status, an
 * IOException or an interruption into a TransformerException.
 */
package com.garsaza.sqr;

import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TransformerException;

import java.io.IOException;

public class ExecCommand {

	/**
	 * Executes the given command:
	 * 
	 * @throws com.garsaza.transformer.TransformerException
	 */
	public static void execCmd(String cmd) throws TransformerException {
		try {
			Process process = Runtime.getRuntime().exec(cmd);
			int retcode = process.waitFor();

			// Only exit status 0 counts as success; any other value raises the fixed
			// waitFor-failed message.
			if (retcode != 0) {
				throw new TransformerException("ErrorMessages",
						ErrorMessages.m_WAITFOR_FAILED);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new TransformerException(e.getMessage());
		}
		catch (InterruptedException e) {
			e.printStackTrace();
			throw new TransformerException(e.getMessage());
		}

	}

}
