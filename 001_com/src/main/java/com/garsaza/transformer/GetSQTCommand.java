package com.garsaza.transformer;

import java.io.File;

/**
 * This command gets the SQT specified by an SQRProgramVersion object.
 * If the SQT filename is <code>null</code>, it returns <code>null</code>.  Otherwise,
 * it wraps the file in the repository directory in a <code>ResultInputStream</code>
 * and returns it.
 */

class GetSQTCommand extends RepositoryCommand implements TransformerCommand {
	private SQRProgramVersion m_sqrpgm;

	// Required for unmarshalling
	GetSQTCommand() { }

	/**
	 * Construct a GetSQTCommand from an SQRProgramVersion.
	 */
	GetSQTCommand(SQRProgramVersion sqr_program) {
		m_sqrpgm = sqr_program;
	}

	/**
	 * Returns the SQT file as a ResultInputStream, or null if there is none.
	 */
	public Transferable execute(CommonServices services) 
		throws TransformerException {
		// With no SQT URL nothing is read and null is returned.
		if (m_sqrpgm.getSQTURL() != null) {
			RepositoryConfig config = (RepositoryConfig) services.getConfig();
			// The URL is appended to the directory path without an added separator, so any leading
			// separator in the URL forms the join. Example: "/repo" + "/a.sqt" gives
			// "/repo/a.sqt".
			File file = new File(config.getDirectory().getAbsolutePath() 
				+ m_sqrpgm.getSQTURL());
			// A path that resolves outside the repository returns null, the same result as having
			// no SQT.
			if (!isInsideDirectory(config.getDirectory(), file)) {
				return null;
			}
			ResultInputStream sqt = new ResultInputStream(file);
			return sqt;
		} else {
			return null;
		}	
	}

	/**
	 * Returns true if the file lies within the given directory.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String base = dir.getAbsoluteFile().getCanonicalPath();
			String path = file.getCanonicalPath();
			// The trailing separator keeps a sibling from matching by prefix. Example: without it,
			// base "/repo" would accept "/repo2/x".
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return path.startsWith(base);
		} catch (java.io.IOException e) {
			// If the canonical path cannot be resolved, the file is treated as outside the
			// directory.
			return false;
		}
	}

	/**
	 * Old-style resolution.  Not supported.
	 */
	public Transferable execute()
		throws TransformerException {
		return null;
	}

	/**
	 * Method for Marshalling.
	 */
	public void marshal(TRCP out) 
		throws Exception {
		// Superclass state goes first. unmarshal reads in the same order.
		super.marshal(out);
		out.sendTransferable(m_sqrpgm);
	}

	/**
	 * Method for unmarshalling.
	 */
	public void unmarshal(TRCP in, File attachment_dir)
		throws Exception {
		super.unmarshal(in, attachment_dir);
		m_sqrpgm = (SQRProgramVersion) in.receiveTransferable(attachment_dir);
	}

	/**
	 * Prints debugging information for this command.
	 */
	public void print(int spaces) {
		super.print(spaces);
		Transferable.printTransferable(spaces+1, m_sqrpgm, "m_sqrpgm");
	}

}
