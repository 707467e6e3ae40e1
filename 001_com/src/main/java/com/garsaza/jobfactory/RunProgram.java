package com.garsaza.jobfactory;

import com.garsaza.transformer.AsyncThread;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GenericJobException;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

///////////////////////////////////////////////////////////////////////////////
//
//  Class:     RunProgram
//
//  Description:
//
//  This class provides functionality for running a generic program and
//  trapping its return code and possible error from running it.
//
//  Parameters:
//
//      command     This is a string containing the command, chopped up
//                  if necessary, to run.
//
//      outfile     This is the file holding the standard output from
//                  running the program.  It is deleted if it is empty.
//
//      errfile     This is the file holding the error output from running
//                  the program.  It is deleted if it is empty.
//
//      excodefile  This is the name of the file in which to find the return
//                  code of the program.  This is not used by all programs
//                  and is a no-op in those cases.  This file is deleted
//                  after it has been read.
//
///////////////////////////////////////////////////////////////////////////////

public class RunProgram {

   /**
    * Both flags are set once when the class loads. m_debug is true only when the system property
    * jfdebug is "true", in any letter case, and it turns on console tracing.
    */
   static boolean m_debug = false;
   static boolean m_nt_platform = OSType.isNT();

   static {
     m_debug = Boolean.valueOf(System.getProperty("jfdebug", "false")).booleanValue();
   }

   /**
    * Runs the command and fails if it writes anything to its error stream. Otherwise returns its
    * exit status, replaced by the number in excodefile when that file exists. An outfile or
    * errfile of zero length is deleted afterwards.
    */
   public static int execCommand(String command, String outfile, String errfile,
                          String excodefile) throws TransformerException {

      // a StringBuffer to capture error output.
      StringBuffer errbuf = new StringBuffer();

      StringBuffer cmdbuf = new StringBuffer();

      // Return from exec'd command
      int return_status = -1;
      AsyncThread atObj = null;

      if (m_debug) {
         System.out.println("outfile = " + outfile + "\n" +
            "errfile = " + errfile + "\n" +
            "excodefile = " + excodefile + "\n" +
            "cmd = " + command + "\n");
      }

      try {
         Runtime runtime = Runtime.getRuntime();
         Process process = null;

         if(m_nt_platform) {
            process  = runtime.exec(command);
         }
         else {
            // Outside NT the command string goes to sh as its only operand, so sh reads it as the
            // path of a script file rather than as a command line.
            String cmdarray[] = new String[2];
            cmdarray[0] = "sh";
            cmdarray[1] = command;
            process  = runtime.exec(cmdarray);
         }
         
         // Registering the process lets a cancel request reach it. The same thread object is
         // checked after waitFor to tell a cancel apart from a failure.
         if (AsyncThread.isAsyncThread()){
            atObj = (AsyncThread) Thread.currentThread();
            // Save process object for Cancel support
            atObj.setJobProcess(process);
         }

         byte buffer[] = new byte[512];
         int k;
         InputStream in;

         for (k=1; k < 2; k++) {
            if (k == 1) {
               in = process.getErrorStream();
            }
            else {
               in = process.getInputStream();
            }

            if (in != null) {
               long readcount;
               while ((readcount=in.read(buffer)) > 0)
                  errbuf.append(new String(buffer, 0, (int)readcount));

               // close the stream to free its resources
               in.close();
            }
         }

         if (m_debug) {
            System.out.println("error buffer = " + errbuf + "\n");
         }

         // Any error output fails the job even when the exit status would be 0, and the process is
         // then not waited for.
         if (errbuf.length() > 0) {
            throw new GenericJobException(errbuf.toString());
         }

         // wait for the process to terminate
         try {
            return_status = process.waitFor();
            // On cancel the status from waitFor is returned as is. The exit code file is left in
            // place and empty output files are not removed.
            if (atObj != null && AsyncThread.threadShouldTerminate()){
               return return_status;
            }
            if (m_debug)
               System.out.println("RunProgram.execCommand: status after waitFor is " + return_status);

            File excodeFileH = new File(excodefile);
            if (excodeFileH.exists()) {
               if (m_debug)
                  System.out.println("RunProgram.execCommand: Exit code file exists.");

               // Starting with "0" makes an empty file, or one that begins with a non-digit, give
               // status 0. A file holding "12" followed by a newline gives "012", which is read as
               // 12.
               StringBuffer exBuf = new StringBuffer("0");
               FileInputStream readfile = null;
               try {
                  readfile = new FileInputStream(excodeFileH);
                  boolean exit_loop = false;
                  int ch;
                  while (!exit_loop) {
                     ch = readfile.read();
                     if (m_debug)
                        System.out.println("RunProgram.execCommand: char read is " + ch);
                     // Reading stops at the first non-digit, and end of file (-1) counts as one,
                     // so a sign or a leading blank ends the number.
                     if ((ch < '0' || ch > '9')) {
                        exit_loop = true;
                     }
                     else {
                        exBuf.append((char)ch);
                     }
                  }
               
                  if (m_debug)
                     System.out.println("RunProgram.execCommand: Exit code from file is " + exBuf);

                  // More digits than an int can hold raise NumberFormatException, which is caught
                  // below, and the waitFor status then stands.
                  return_status = new Integer(exBuf.toString()).intValue();
               }
               catch (FileNotFoundException e1) {
                  // represents a non-error condition
               }
               catch (IOException e2) {
                  if (m_debug)
                     System.out.println(e2.getMessage());
               }
               catch (NumberFormatException ne) {
                  // ignore -- keep the status returned by waitFor
               }
               finally {
                  try {
                     if (readfile != null) {
                       readfile.close();
                     }
                  }
                  catch (IOException e) {}
                  // The exit code file is removed whether or not it could be read.
                  excodeFileH.delete();
               }
            }

            File dFile = new File(outfile);
            // File.length is also 0 when the file does not exist, so a missing file only gets a
            // delete that does nothing.
            if (dFile.length() == 0) {
               dFile.delete();
               if (m_debug) System.out.println("outfile has zero length");
            }

            dFile = new File(errfile);
            if (dFile.length() == 0) {
               dFile.delete();
               if (m_debug) System.out.println("errfile has zero length");
            }

         }
         catch (InterruptedException e) {
            // An interrupt during a cancel returns the current status, which is -1 if waitFor
            // never returned. Any other interrupt is reported as a job error.
            if (atObj != null && AsyncThread.threadShouldTerminate())
               return return_status;
            else
               throw new GenericJobException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR3);
         }
      }
      catch (IOException e4) {
         throw new GenericJobException("ErrorMessages", ErrorMessages.m_RUNSQR_ERR4,
               new String[] {e4.getMessage()});
      }

      return return_status;
   }
}
