/*
 * Carries a command string from a client to a service agent and, on the receiving side, starts it
 * through com.garsaza.sqr.ExecCommand when that class is on the classpath. The client builds the
 * object with the string and submits it. marshal and unmarshal move the string after the
 * superclass's own fields, so the two must keep the same order. execute(CommonServices) does the
 * work, while the no-argument execute only returns null. main is a command-line sender that reads
 * all its settings from system properties.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

/**
 * This command provides a generic exec command to be
 * executed on a host. It is the responsibility of the
 * caller to manage thread/exec issues such as blocking.
 */

class ExecCommand extends ServiceAgentCommand {
    /**
     * The full command line to run. It is null after the no-argument constructor until unmarshal
     * fills it, and execute(CommonServices) refuses to run while it is null.
     */
    private String  m_exec_str;

    /**
     * No-argument constructor for rebuilding the object on the receiving side; unmarshal then sets
     * the command string.
     */
    ExecCommand() {

    }

    /**
     * Create this object along with a fully qualified executable string.
     * 
     * @param  exec_str  A fully qualified executable path and 
     *                   any arguments needed to start it.
     */

    ExecCommand(String exec_str) {
        m_exec_str = exec_str;
    }

    /**
     * Override base version.
     * 
     * @exception  TransformerException  This class does nadda.
     */

    public Transferable execute() throws TransformerException {
        // Does nothing and always returns null; running the command needs the variant that takes
        // CommonServices.
        return null;
    }

    /**
     * Override base version and forks a process to execute a command. No 
     * wait() is issued.
     *
     * @exception  TransformerException  Thrown if no exec string is set.
     */            
    
    public Transferable execute(CommonServices services)
    throws TransformerException {
        // A null command becomes a TransformerException with the null-exec-string message key,
        // thrown before any class lookup.
        if( m_exec_str == null){
            TransformerException exp = new TransformerException("ErrorMessages",
                                                                ErrorMessages.m_NULL_EXEC_STRING);
            throw exp;
        }
        
        try{
            // Looking the class up by name first turns its absence into a ClassNotFoundException,
            // caught below, instead of a linkage error from the direct static call on the next
            // line.
            Class.forName("com.garsaza.sqr.ExecCommand");
            // No wait is issued on the started process, so null comes back whether or not the
            // command has finished.
            com.garsaza.sqr.ExecCommand.execCmd(m_exec_str);
            
        }catch(java.lang.ClassNotFoundException exp){
            // the exec support is not available here; nothing is run
        }
        return null;
    }
	
    
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);

        // Sent after the superclass fields; unmarshal reads it back from the same position.
        trcp.sendString(m_exec_str);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);

        // Read after the superclass fields, mirroring the order in marshal.
        m_exec_str = trcp.receiveString();
    }

    public static void main(String[] args) {
        // Any command-line argument at all only prints the property help and exits; settings come
        // solely from -D system properties.
        if (args.length > 0) {
            System.out.println("//----------------------------------------------------------------------");
            System.out.println("// This command executes a command on the server");
            System.out.println("//                                                                      ");
            System.out.println("// Useful Properties:");
            System.out.println("//");
            System.out.println("//     user        = User login name. Defaults to 'foo'.");
            System.out.println("//     password    = User login password. Defaults to 'bar'.");
            System.out.println("//     addr        = Address of service agent. Defaults to local host.");
            System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
            System.out.println("//     port        = Port of service agent. Must be specified.");
            System.out.println("//     command     = The command to execute on the server. Command is forked.");
            System.out.println("//----------------------------------------------------------------------");
            return;
        }

        try {
            String user = System.getProperty("user", "foo");
            String password = System.getProperty("password", "bar");
            String addr = System.getProperty("addr",
                              InetAddress.getLocalHost().getHostName());
            // app_id has no default and is passed on as null when it is absent.
            String appId = System.getProperty("app_id");
            String port = System.getProperty("port");
            String command = System.getProperty("command");

            // port and command are the only required properties; a missing one prints the help
            // again and stops before any connection is made.
            if (port == null || command == null) {
                System.out.println("Error: Required property not specified");
                System.out.println("//----------------------------------------------------------------------");
                System.out.println("// Sends a ExecCommand to the specified server");
                System.out.println("//                                                                      ");
                System.out.println("// Useful Properties:");
                System.out.println("//");
                System.out.println("//     user        = User login name. Defaults to 'foo'.");
                System.out.println("//     password    = User login password. Defaults to 'bar'.");
                System.out.println("//     addr        = Address of service agent. Defaults to local host.");
                System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
                System.out.println("//     port        = Port of service agent. Must be specified.");
                System.out.println("//     command     = The command to execute on the server. Command is forked.");
                System.out.println("//----------------------------------------------------------------------");
                return;
            }

            // A port that is not a number makes Integer.parseInt throw NumberFormatException,
            // which the catch below prints like any other failure.
            ServiceAgent service_agent =
                new ServiceAgent(user, password, InetAddress.getByName(addr),
                                 Integer.parseInt(port), appId, null);

            ExecCommand my_command = new ExecCommand(command);
            // The value returned by submit is not used.
            service_agent.submit(my_command);
        } catch (Exception exp) {
            // Prints both the stack trace and a one-line class-and-message summary; main itself
            // never rethrows.
            exp.printStackTrace();
            System.err.println(exp.getClass().getName() + " : " + exp.getMessage());
        }
    }
}
