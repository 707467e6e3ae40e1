/*
 * A transformer command that carries one string and prints it when executed, either way it is
 * invoked. The string crosses the wire through marshal and unmarshal, written after the superclass
 * fields and read back in the same order. main reads its settings from system properties, prints
 * usage when any argument is given or port is missing, then connects to a service agent and
 * submits one command holding the string.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

class TestTransCommand extends ServiceAgentCommand implements 
	TransformerCommand
{

	private String m_str;

	/**
	 * This constructor leaves m_str null; unmarshal is what assigns it on an instance built this
	 * way.
	 */
	TestTransCommand() {}
	
	public TestTransCommand(String s) 
	{ 
	    m_str = s;
	}
	
	public Transferable execute() throws TransformerException
	{
	    System.out.println(m_str);
	    return null;
	}
	
	/**
	 * The services argument is not used, so the output is the same as the no-argument execute.
	 */
	public Transferable execute(CommonServices services)
	{
	    System.out.println(m_str);
	    return null;
	}
	
	public void marshal(TRCP trcp) throws Exception
	{
	    super.marshal(trcp);
	    // The string follows the superclass data, and unmarshal must read in this same order or
	    // the stream falls out of step.
	    trcp.sendString(m_str);
	}

	public void unmarshal(TRCP trcp, File tmpDir) throws Exception
	{
	    super.unmarshal(trcp, tmpDir);
	    m_str = trcp.receiveString();
	}
	
    public static void main(String[] args) 
    {

        // Any argument, whatever its value, only prints the usage.
        if (args.length > 0)
        {
            System.out.println("//----------------------------------------------------------------------");
            System.out.println("// Useful Properties:");
            System.out.println("//");
            System.out.println("//     user     = User login name. Defaults to 'foo'.");
            System.out.println("//     password = User login password. Defaults to 'bar'.");
            System.out.println("//     addr     = Address of service agent. Defaults to local host.");
            System.out.println("//     app_id   = Application id (a.k.a. trusted token). Defaults to null."); 
            System.out.println("//     port     = Service agent port. Must be specified.");
    	    System.out.println("//     str      = Specifies a string to send. Defaults to 'hello world'."); 
            System.out.println("//----------------------------------------------------------------------");
            return;
        }
	    try
	    {
	        String   user    = System.getProperty("user", "foo");
	        String   password= System.getProperty("password", "bar");
	        // With no addr, the agent is looked up on the local host.
	        String   addr    = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
	        String   port    = System.getProperty("port");
	        String   appid   = System.getProperty("app_id");
			// With no str property, the string sent is "Hello Transformer World".
			String   str     = System.getProperty("str", "Hello Transformer World");
			ServiceAgent sa  = null;

			// validate
			
			if (port == null) 
		    {
		        System.out.println("// port must be specified.                                              ");
		        System.out.println("//----------------------------------------------------------------------");
		        System.out.println("// Useful Properties:");
		        System.out.println("//");
		        System.out.println("//     user     = User login name. Defaults to 'foo'.");
		        System.out.println("//     password = User login password. Defaults to 'bar'.");
		        System.out.println("//     addr     = Address of service agent. Defaults to local host.");
		        System.out.println("//     port     = Service agent port. Must be specified.");
		        System.out.println("//     app_id   = Application id (a.k.a. trusted token). Defaults to null."); 
		   	    System.out.println("//     str      = Specifies a string to send. Defaults to 'hello world'."); 
		        System.out.println("//----------------------------------------------------------------------");
		        return;
		    }
			
		    // Connect to the service agent. 
			    
			sa =  new ServiceAgent(
					user,
					password,
		        	InetAddress.getByName(addr), 
		        	Integer.parseInt(port),
		        	appid, // trusted token
		        	null); // event agent
		    
		    // A single command is submitted and its result ignored; the string prints wherever the
		    // command is executed.
		    sa.submit(new TestTransCommand(str));

	    }
	    catch (Exception e)
	    {
	        // Any failure, from host lookup to submission, is printed to stderr as the exception
	        // class name and message.
	        System.err.println(e.getClass().getName() +
	            " : " + e.getMessage());
	        return;
	    } 
    }

}
