package com.garsaza.sqr;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.AsyncThread;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.SQRException;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

///////////////////////////////////////////////////////////////////////////////
//
//  Class:     RunSQRSPF
//
//  Description:
//
//  This class provides functionality for running the SQR parameter file
//  specification.
//
//  Parameters:
//
//      command     This is a string containing the command, chopped up
//                  if necessary, to run.
//
//      errfile     This is the file holding the error output from running
//                  the program.  Its contents are reported if the program
//                  fails.
//
///////////////////////////////////////////////////////////////////////////////

public class RunSQRSPF {

	static boolean m_nt_platform = OSType.isNT();

	/**
	 * Returns normally only when the command exits 0 and errfile does not exist, or when the job
	 * is being cancelled. Otherwise SQRException carries the error stream text followed by the
	 * error file contents.
	 */
	public static void execCommand(String cmd, File errfile)
			throws TransformerException {

		StringBuffer errbuf = new StringBuffer();
		AsyncThread atObj = null;

		if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
			StringBuffer message = new StringBuffer("cmd = ");
			message.append(cmd);
			message.append("\n");
			message.append("file_error = ");
			message.append(errfile.toString());
			message.append("\n");
			DebugLog.JOB_SERVICE.debug(message.toString());

		}

		try {
			Runtime runtime = Runtime.getRuntime();
			Process process = null;

			// On NT the command is wrapped in double quotes. Elsewhere it is passed to sh as its
			// only operand, so it must name a script file.
			if (m_nt_platform) {
				StringBuffer commandbuf = new StringBuffer("\"");
				commandbuf.append(cmd);
				commandbuf.append("\"");
				process = runtime.exec(commandbuf.toString());
			}
			else {
				String cmdarray[] = new String[2];
				cmdarray[0] = "sh";
				cmdarray[1] = cmd;
				process = runtime.exec(cmdarray);
			}
			
		    if (AsyncThread.isAsyncThread()){
		          atObj = (AsyncThread) Thread.currentThread();
		          // Save process object for Cancel support
		          atObj.setJobProcess(process);
		    }

			// Standard output is not reported; it is drained on its own thread so a full output
			// pipe cannot block the child.
			final InputStream outin = process.getInputStream();
			new Thread() {
				public void run() {
					try {
						outin.transferTo(OutputStream.nullOutputStream());
						outin.close();
					}
					catch (IOException e) {}
				}
			}.start();

			byte buffer[] = new byte[512];
			int k;
			InputStream in;

			// read the error stream of the new process
			for (k = 1; k < 2; k++) {
				if (k == 1) {
					in = process.getErrorStream();
				}
				else {
					in = process.getInputStream();
				}

				if (in != null) {
					int readcount;
					while ((readcount = in.read(buffer)) > 0)
						errbuf.append(new String(buffer, 0, readcount));

					// Close the stream to free its resources
					in.close();
				}

			}

			if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
				StringBuffer message = new StringBuffer("error buffer = ");
				message.append(errbuf);
				message.append("\n");
				DebugLog.JOB_SERVICE.debug(message.toString());

			}

			// wait for the process to terminate
			try {
				int status = process.waitFor();
				if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
					StringBuffer message = new StringBuffer();
					message.append("status = ");
					message.append(status);
					DebugLog.JOB_SERVICE.debug(message.toString());

				}

				//success and no error file: nothing to report
				if (status == 0 && !errfile.exists()) {
					return;
				}

				//read the content of the error file
				if (errfile.exists()) {
                                    int ch;
                                    // Each byte becomes one char with no decoding, so only
                                    // single-byte text reads back unchanged.
                                    FileInputStream err_rh = new FileInputStream(errfile);
					while ((ch = err_rh.read()) >= 0) {
						errbuf.append((char) ch);
					}
					
					err_rh.close();
                                }
                                
                                // A zero exit status with an existing error file still fails here.
                                // A non-zero status with no error file fails with the error stream
                                // text alone.
                                if (atObj == null || !AsyncThread.threadShouldTerminate()){
				  throw new SQRException("ErrorMessages", ErrorMessages.m_RUNSQRSPF_RTE,
					      new String[]{errbuf.toString()});
                                }

			}
			catch (InterruptedException e) {
				// An interrupt during a cancel returns quietly. Any other interrupt raises
				// SQRException.
				if (atObj == null || !AsyncThread.threadShouldTerminate())
					throw new SQRException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR3);
			}

		}
		catch (IOException e4) {
			throw new SQRException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR4,
					new String[]{e4.getMessage()});
		}

	}

}
