/*
 * Service-agent command with no parameters of its own that returns the folder held by the
 * CommonServices it is executed with. marshal and unmarshal only pass the superclass data through,
 * as there are no fields to add. main is a small command-line check: it reads connection settings
 * from system properties, connects a ServiceAgent, submits this command and prints the returned
 * folder's name, description and owner.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Issued on a Service Agent connection object to return the
 * current folder.
 * <hr>
 */
public class GetCurrentFolderCommand extends ServiceAgentCommand
{
       
    public GetCurrentFolderCommand()
    {
    }
       
    public Transferable execute(CommonServices commonServices)
                 throws TransformerException {
        // The folder comes from the CommonServices passed in at execution, not from any field.
        return commonServices.getFolder();
    }
    
    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
    }
       
    public void unmarshal(TRCP trcp, File dir)
        throws Exception
    {
        super.unmarshal(trcp, dir);
    }

    public Transferable execute() throws TransformerException {
        // The no-argument form yields null; the result comes only from execute(CommonServices).
        return (Transferable) null;
    }
    
    public static void main(String args[])
    {
        // Any command-line argument just prints the property help and returns; settings are read
        // only from system properties.
        if (args.length > 0) {
            System.out.println("//----------------------------------------------------------------------");
            System.out.println("// Useful Properties:");
            System.out.println("//");
            System.out.println("//     user     = User login name. Defaults to 'foo'.");
            System.out.println("//     password = User login password. Defaults to 'bar'.");
            System.out.println("//     addr     = Address of service agent. Defaults to local host.");
            System.out.println("//     port     = Must be specified.");
            System.out.println("//----------------------------------------------------------------------");
            return;
        }
        try {
            String user = System.getProperty("user", "foo");
            String password = System.getProperty("password", "bar");
            // addr falls back to this machine's host name; user and password fall back to fixed
            // defaults.
            String addr = System.getProperty("addr", java.net.InetAddress.getLocalHost().getHostName());
            String port = System.getProperty("port");

            // port has no default, so its absence prints the help and stops.
            if (port == null) {
                System.out.println("Error: port must be specified.");
                System.out.println("//----------------------------------------------------------------------");
                System.out.println("// Useful Properties:");
                System.out.println("//");
                System.out.println("//     user     = User login name. Defaults to 'foo'.");
                System.out.println("//     password = User login password. Defaults to 'bar'.");
                System.out.println("//     addr     = Address of service agent. Defaults to local host.");
                System.out.println("//     port     = Must be specified.");
                System.out.println("//----------------------------------------------------------------------");
                return;
            }
            // Integer.parseInt throws NumberFormatException for a non-numeric port, which the
            // catch below prints.
            ServiceAgent sa = new ServiceAgent(user, password,java.net.InetAddress.getByName(addr), Integer.parseInt(port), null, null);
            // The result is cast to Folder, which is what execute(CommonServices) returns.
            Folder folder = (Folder)sa.submit(new GetCurrentFolderCommand());
            System.out.println("Name:              " + folder.getName());
            System.out.println("Description:       " + folder.getDescription());
            System.out.println("Owner:             " + folder.getOwner());
        }
        catch(Exception e) {
            // Failures are reported as class name and message only, without a stack trace.
            System.err.println(e.getClass().getName() + " : " + e.getMessage());
        }
    }
    
}
