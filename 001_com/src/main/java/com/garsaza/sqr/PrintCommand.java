/*
 * Prints by running the command, unchanged, through ExecCommand.execCmd.
 */
package com.garsaza.sqr;

import com.garsaza.transformer.TransformerException;

public class PrintCommand {

	public static void print(String cmd) throws TransformerException {
		ExecCommand.execCmd(cmd);
	}

}
