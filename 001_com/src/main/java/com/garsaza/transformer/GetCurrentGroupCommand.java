/*
 * Command with no parameters that returns the current group: on a service agent it takes the group
 * from CommonServices, while execute(Client) returns the WORLD group without consulting the
 * client. marshal and unmarshal only pass the superclass data through, as there are no fields.
 * main connects a ServiceAgent using system properties, submits the command and prints the
 * returned group's name.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;

import java.io.File;

/**
 * Issued on a Service Agent connection object to return the current group.  If this
 * command is executed locally on a client, it returns the WORLD group.
 * <hr>
 */
public class GetCurrentGroupCommand extends ServiceAgentCommand 
       implements LocalCommand
{
       
    public GetCurrentGroupCommand()
    {
    }
       
    public Transferable execute() throws TransformerException {
        // The no-argument form yields null; the other execute forms produce the result.
        return (Transferable) null; 
    }

    public Transferable execute(Client client) throws TransformerException
    {
        // The client argument is not used, so this form always returns Group.m_WORLD.
        return Group.m_WORLD;
    }
       
    public Transferable execute(CommonServices commonServices)
                 throws TransformerException {
        // On the agent side the group comes from the CommonServices passed in.
        return commonServices.getGroup();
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
    
    public static void main(String args[])
    {
        // Any command-line argument just prints the property help and returns; settings come only
        // from system properties.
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
            // Submitted to the agent, so the CommonServices form runs there rather than the Client
            // form.
            Group group = (Group)sa.submit(new GetCurrentGroupCommand());
            System.out.println("Name:              " + group.getName());
        }
        catch(Exception e) {
            // Failures are reported as class name and message only, without a stack trace.
            System.err.println(e.getClass().getName() + " : " + e.getMessage());
        }
    }
    
}
