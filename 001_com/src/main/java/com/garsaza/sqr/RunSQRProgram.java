/*
 * Runs an SQR command as a child process and turns a failed run into an SQRException whose message
 * carries the child's output. Standard output is read on the calling thread and standard error on
 * a helper thread, which is joined before the exit status is awaited. On a nonzero status,
 * non-print jobs also add up to 1000 characters of the error file. A job whose AsyncThread is
 * terminating gets its status back instead of an exception.
 */
package com.garsaza.sqr;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.AsyncThread;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.SQRException;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.OSType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class RunSQRProgram {

	/**
	 * Read once when the class loads and used to decode both output streams of the child.
	 */
	private static String m_file_encoding = System.getProperty("file.encoding");
	static boolean m_nt_platform = OSType.isNT();

    /**
     * Returns the child's exit status: 0 after a normal success, and nonzero only when the calling
     * AsyncThread is terminating, because every other nonzero status throws.
     */
    public static int execCommand(String command, File errfile, boolean bPrintJob) throws TransformerException {

      // a StringBuffer to capture error output.
      StringBuffer errbuf = new StringBuffer();

      // Return from exec'd command
      int return_status = -1;
      // Stays null unless the caller runs on an AsyncThread; while null, the cancel checks below
      // are skipped and every failure throws.
      AsyncThread atObj = null;

      try {    
         if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
           StringBuffer message =  new StringBuffer("\nFile encoding is ");
           message.append(m_file_encoding);
           message.append("\n");
           DebugLog.JOB_SERVICE.debug(message.toString());
           StringBuffer message1 =  new StringBuffer("\n SQR cmd -> ");
           message1.append(command);
           DebugLog.JOB_SERVICE.debug(message1.toString());
         }
         
         // On NT the command is quoted before it is started
         if(m_nt_platform) {
            // The entire command, arguments included, goes inside one pair of double quotes, so a
            // b becomes "a b".
            StringBuffer commandbuf = new StringBuffer ("\"");
         	commandbuf.append(command);
         	commandbuf.append("\"");
            command = commandbuf.toString();
         }
         
         Runtime runtime = Runtime.getRuntime();
         Process process = null;

         process  = runtime.exec(command);

         
         if (AsyncThread.isAsyncThread()){
            atObj = (AsyncThread) Thread.currentThread();
            // Save process object for Cancel support
            atObj.setJobProcess(process);
         }

         byte buffer[] = new byte[512];

         // Standard error is drained on its own thread so a full error pipe cannot block the child.
         final InputStream errin = process.getErrorStream();
         final StringBuffer errout = new StringBuffer();
         // A one-element array lets the anonymous thread hand its IOException back, because a
         // captured local must be final.
         final IOException errfail[] = new IOException[1];
         Thread errThread = new Thread() {
            public void run() {
               byte errbytes[] = new byte[512];
               int n;
               try {
                  while ((n = errin.read(errbytes)) > 0)
                     errout.append(new String(errbytes, 0, n, m_file_encoding));
               }
               catch (IOException e) {
                  errfail[0] = e;
               }
               finally {
                  try {
                     errin.close();
                  }
                  catch (IOException e) {}
               }
            }
         };
         errThread.start();

         // Standard output and then standard error both go into errbuf, decoded with the
         // platform file encoding. Normal output therefore also appears in a failure message.
         InputStream in = process.getInputStream();
         long readcount;
         while ((readcount=in.read(buffer)) > 0)
            errbuf.append(new String(buffer, 0, (int)readcount, m_file_encoding));

         // close the stream to free its resources
         in.close();

         try {
            // Joining makes sure errout holds all of standard error before it is appended after
            // standard output.
            errThread.join();
         }
         catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interruption visible to the later waitFor,
            // whose handler decides between returning and failing.
            Thread.currentThread().interrupt();
         }
         errbuf.append(errout.toString());
         // Rethrowing here sends a standard-error read failure to the outer IOException handler,
         // which reports it as m_RUNSQR_ERR4.
         if (errfail[0] != null)
            throw errfail[0];

         // wait for the process to terminate
         try {
            
            return_status = process.waitFor();
            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
               StringBuffer message =  new StringBuffer("RunSQRProgram: After executing the sqr command the status is ");
               message.append(return_status);
               DebugLog.JOB_SERVICE.debug(message.toString());
            }
            boolean dont_throw_exception = false;
            if (return_status != 0) {
               // When the calling AsyncThread is terminating, a nonzero status is returned instead
               // of thrown.
               if (atObj != null && AsyncThread.threadShouldTerminate()){
                  dont_throw_exception = true;
               }
               if (!dont_throw_exception) {
                 int read_count = 1000; // read only 1000 bytes/chars
                 long flen = errfile.length();
                 // length is 0 for a missing file, so these tests pass only for an existing,
                 // non-empty error file; print jobs never read it.
                 if (errfile.exists() && flen > 0) {
                   if (!bPrintJob) {
                     if (flen > read_count) {
                       flen = read_count;
                     }
                     BufferedReader errfile_rh = null;
                     int ch_count = 0, ch;
                     try { // check for the error in the errfile
                       errfile_rh = new BufferedReader(new FileReader(errfile));
                       // Reading uses FileReader's default charset; a 300-character file adds all
                       // 300 plus a newline, a 5000-character file only its first 1000 and no
                       // newline.
                       while ((ch_count < read_count) && ((ch=errfile_rh.read()) >= 0)) {
                         errbuf.append((char)ch);
                         ++ch_count;
                       }
		       			// append an eol character when the end of the file was reached
		       			if (ch_count < read_count) {
		       				errbuf.append('\n');
		       			}
                     }
                     catch (FileNotFoundException e1) {
                       System.out.println("File not found: " + errfile.toString());
                     }
                     catch(IOException e2) {
                       System.out.println(e2.getMessage());
                     }
                     finally {
                       try {
                         if (errfile_rh != null)
                           errfile_rh.close();
                       }
                       catch (IOException e) {}
                     }
                   }
                 }
                 // errbuf is empty only when the child wrote nothing to either stream and no
                 // error-file text was added.
                 if (errbuf.length() <= 0) {
                   // Exit status 3 on NT gets its own message; any other silent failure gets
                   // m_RUNSQR_ERR2.
                   if (OSType.isNT() && (return_status == 3)) {
                     throw new SQRException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR1);
                   }
                   throw new SQRException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR2);
                 }
                 else {
                   throw new SQRException("ErrorMessages", ErrorMessages.m_RUNSQRSPF_RTE, new String[] {errbuf.toString()});
                 }
               } // if dont_throw_exception
            }
         }
         catch (InterruptedException e) {
            // Interruption while waiting counts as a cancel if the AsyncThread is terminating, and
            // as error m_RUNSQR_ERR3 otherwise.
            if (atObj != null && AsyncThread.threadShouldTerminate())
               return return_status;
            else
               throw new TransformerException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR3);
         }
      }
      catch (IOException e3) {
         // Any IOException from starting the process or reading its streams ends here, its message
         // passed as the argument of m_RUNSQR_ERR4.
         throw new TransformerException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR4,
               new String[] {e3.getMessage()});
      }

      return return_status;
   }
}
