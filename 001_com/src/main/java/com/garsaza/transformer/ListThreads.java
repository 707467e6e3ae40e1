/*
 * Command-line test driver that logs in to a service agent, submits a ListThreadsCommand and
 * prints what comes back. Host and port come from the host and port system properties, and user
 * and password fall back to defaults. The command is sent only when host and port are both set and
 * no arguments are given; otherwise the usage line is printed.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

/**
 
    Test class for obtaining a list of threads running on a service agent.
    
     
*/
class ListThreads
implements NoShip
{
    public static void main(String args[])
    {
        try
        {
            String user = System.getProperty("user", "administrator");
            String password = System.getProperty("password", "administrator");
            String hostName = System.getProperty("host");
            String port = System.getProperty("port");

            // Any positional argument, or a missing host or port, leads to the usage branch.
            if ((hostName != null) && (port != null) && (args.length == 0))
            {
                // getByName and parseInt can throw; every exception lands in the catch below and
                // is printed as a stack trace.
                InetAddress host = InetAddress.getByName(hostName);

                /*
                 * Create a ServiceAgent session and submit a ListThreadsCommand.
                 */
                ServiceAgent session = new ServiceAgent
                    (user,
                     password,
                     host,
                     Integer.parseInt(port),
                     "AdminTool",
                     null);

                ListThreadsCommand cmd = new ListThreadsCommand();
            
                Transferable result = null;
            
                result = session.submit(cmd);

                /*
                 * Write the object's info to stdout.
                 */
                Transferable.setMaxLevels(3);
                // Printing uses the depth limit set just above. A null result would throw
                // NullPointerException here, which the catch then prints.
                result.print();
            }
            else
            {
                System.out.println("Usage: java " +
                                   "-Dhost=agenthost.example " +
                                   "-Dport=1497 " +
                                   "com.garsaza.transformer.ListThreads");
                System.exit(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
