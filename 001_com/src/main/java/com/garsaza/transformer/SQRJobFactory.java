/*
 * Builds a service agent for JobFactory.CMD_CLASS from a user name, password, server address,
 * optional port, log file name and debug directory, then submit hands each command to the
 * inherited sendCommand and returns its result.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

public class SQRJobFactory extends ServiceAgent implements SQRJobFactoryConnection 
{
  private static final int PORT = 1496;

  public SQRJobFactory(String username, String pw, InetAddress server_inet, int server_port,
                       String log_file_name, File debug_dir)
         throws TransformerException
   {
    super(username, pw, server_inet, server_port, log_file_name, debug_dir, JobFactory.CMD_CLASS);
   }

  public SQRJobFactory(String username, String pw, InetAddress server_inet,
                       String log_file_name, File debug_dir)
         throws TransformerException
  {
    // When no port is given, the fixed default PORT of 1496 is used instead.
    super(username, pw, server_inet, PORT, log_file_name, debug_dir, JobFactory.CMD_CLASS);
  }

  public Transferable submit(JobFactoryCommand command)
                     throws TransformerException
  {
    return sendCommand(command);
  }
}
