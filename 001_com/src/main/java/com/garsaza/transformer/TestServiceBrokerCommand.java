/*
 * A console test driver that connects to a service broker and submits commands to it. All settings
 * come from system properties; passing any command-line argument only prints the usage text. In
 * interactive mode it reads a menu selection and any follow-up answers from standard input, builds
 * the chosen command and submits it over the one shared connection until the user quits or input
 * ends. Otherwise it submits three ping commands once per iteration.
 */
package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;

class TestServiceBrokerCommand 
{
	public static void main(String[] args)
    {
		// Any argument, whatever its value, counts as a request for help, so real settings must be
		// passed as -D properties and never as arguments.
		if (args.length > 0)
		{
			System.out.println("//----------------------------------------------------------------------");
			System.out.println("// Sends ping commands of various types to the Service Broker");		
			System.out.println("//                                                                      ");
			System.out.println("// Useful Properties:");
			System.out.println("//");
			System.out.println("//     user        = User login name. Defaults to 'foo'.");
			System.out.println("//     password    = User login password. Defaults to 'bar'.");
			System.out.println("//     addr        = Address of service agent. Defaults to local host.");
			System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
			System.out.println("//     port        = Port of service agent. Must be specified.");
			System.out.println("//     iterations  = Number of times to execute each command. Defaults to one.");
			System.out.println("//     interactive = If true, then runs an interactive session. Defaults to 'false'");
			System.out.println("//     silent      = Only has an effect when running in 'interactive' mode"); 
		    System.out.println("//                   If true, then does not prompt user. Useful for regression "); 
		    System.out.println("//                   testing. Defaults to 'false'");
			System.out.println("//----------------------------------------------------------------------");
			return;
		}
		try
		{
		    String   user       = System.getProperty("user", "foo");
			String   password   = System.getProperty("password", "bar");
			// The default address is the local host name, so with no addr the driver targets a
			// broker on this machine; a lookup failure lands in the outer catch, which prints only
			// the message.
			String   addr       = System.getProperty("addr", InetAddress.getLocalHost().getHostName());
			// app_id has no default, so the connection gets null when it is not set.
			String   appid      = System.getProperty("app_id"); 
			String   port       = System.getProperty("port");
			// A non-numeric value throws here and skips everything; zero or a negative count means
			// batch mode submits nothing.
			int      iterations = new Integer(System.getProperty("iterations", "1")).intValue();
			String   interactive= System.getProperty("interactive", "false");
		    String   silent     = System.getProperty("silent", "false");
		    
		    // port is the only required property; without it the usage is printed with an error
		    // line and the method returns before any connection is made.
		    if (port == null) 
			{
				System.out.println("// Error: 'port' must be specified.");
			    System.out.println("//----------------------------------------------------------------------");
			    System.out.println("// Sends ping commands of various types to the Service Broker");		
			    System.out.println("//                                                                      ");
			    System.out.println("// Useful Properties:");
			    System.out.println("//");
			    System.out.println("//     user        = User login name. Defaults to 'foo'.");
			    System.out.println("//     password    = User login password. Defaults to 'bar'.");
			    System.out.println("//     addr        = Address of service agent. Defaults to local host.");
			    System.out.println("//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
			    System.out.println("//     port        = Port of service agent. Must be specified.");
			    System.out.println("//     iterations  = Number of times to execute each command. Defaults to one.");
			    System.out.println("//     interactive = If true, then runs an interactive session. Defaults to 'false'");
			    System.out.println("//     silent      = Only has an effect when running in 'interactive' mode"); 
			    System.out.println("//                   If true, then does not prompt user. Useful for regression "); 
			    System.out.println("//                   testing. Defaults to 'false'");
			    System.out.println("//----------------------------------------------------------------------");

				return;	
			}

		    // Create a service broker connection
		    
		    ServiceBroker con = new ServiceBroker(
		    	user,
		    	password,
		    	InetAddress.getByName(addr),
		    	Integer.parseInt(port),
		    	appid,
		    	null);
		    
		    // Only the exact lowercase text "true" selects interactive mode; any other value, such
		    // as "TRUE", runs batch mode. silent is checked the same way.
		    if (interactive.equals("true"))
		    {
		        // A single reader serves the menu selection and all follow-up prompts, so a
		        // scripted input file must hold the answers line by line in the exact order the
		        // prompts are issued.
		        BufferedReader disk = new BufferedReader(new InputStreamReader(System.in));
		        String inbuff = null;
		        // The loop ends only through System.exit; an exception in one selection is caught
		        // at the bottom and the menu is shown again.
		        while (true)
		        {
		        	try
		        	{
		        		inbuff = null;
		        		// Silent mode suppresses only the prompts; "Invalid input" messages still
		        		// go to stderr.
		        		if (!silent.equals("true"))
		        		{
		        			System.out.println("0   = quit");
		        			System.out.println("====== POSITIVE TESTING ====== ");
		        			System.out.println("1   = SetServiceAgentInstanceCommand");
		        			System.out.println("2   = ResetServiceAgentInstanceCommand");
		        			System.out.println("3   = GetEffectiveUserCommand");
		        			System.out.println("4   = PingJobFactoryCommand");
		        			System.out.println("5   = PingRepositoryCommand");
		        			System.out.println("6   = PingNameServerCommand");
		        			System.out.println("7   = TestCommand");
		        			System.out.println("8   = TestSubServiceCommand");
		        			System.out.println("====== NEGATIVE TESTING ====== ");
		        			System.out.println("9   = execute() method throws TransformerException");
		        			System.out.println("10  = execute() method causes null pointer exception");
		        			System.out.println("11  = execute() method causes class cast exception");
		        			System.out.println("12  = marshal/unmarshal data type mismatch");
		        			System.out.println("Enter selection> ");
		        		}
	            	// At end of input readLine returns null, which is treated like "0", so a
	            	// script without a final 0 still exits.
	            	inbuff = disk.readLine();
	            	if (inbuff == null || inbuff.equals("0"))
	            	{
	            		// quit
	            		System.exit(0);
	            	}
	            	else if (inbuff.equals("1"))
	            	{
	            		// SetServiceAgentInstanceCommand
	            		if (!silent.equals("true")) System.out.println("Enter destination SERVER TYPE (0=JF; 1=REP; 2=NS)>");
	            		
	            		// The four answers are read in the order type, name, host address and
	            		// port, and all four are read before the type is checked.
	            		String dstServerTypeStr = disk.readLine();
	            		if (!silent.equals("true")) System.out.println("Enter destination SERVER NAME>");
	            		String dstServerName = disk.readLine();
	            		if (!silent.equals("true")) System.out.println("Enter destination server HOST ADDRESS>");
	            		String dstServerAddr = disk.readLine();
	            		if (!silent.equals("true")) System.out.println("Enter destination SERVER PORT>");
	            		String dstServerPort = disk.readLine();

	            		// Every destination gets the same fixed identifier, whatever its type.
	            		Identifier dstServerID = new Identifier("AAA");
	            		
	            		ServiceAgentInstance sai = null;
	            		// The type code picks the instance class: 0 is a job factory, 1 a
	            		// repository and 2 a name server. A port that is not a number throws while
	            		// the instance is built, and the loop's catch reports it.
	            		if (dstServerTypeStr.equals("0"))
	            		{
	            			sai = new JobFactoryInstance(
	            					dstServerID, dstServerName,
	            					InetAddress.getByName(dstServerAddr),
	            					Integer.parseInt(dstServerPort));
	            		}
	            		else if (dstServerTypeStr.equals("1"))
	            		{
	            			sai = new RepositoryInstance(
	            					dstServerID, dstServerName,
	            					InetAddress.getByName(dstServerAddr),
	            					Integer.parseInt(dstServerPort));
	            		}
	            		else if (dstServerTypeStr.equals("2"))
	            		{
	            			sai = new NameServerInstance(
	            					dstServerID, dstServerName,
	            					InetAddress.getByName(dstServerAddr),
	            					Integer.parseInt(dstServerPort));
	            		}
	            		else
	            		{
	            			// The continue skips the service-type prompt, so the next line of
	            			// input is read as a fresh menu selection.
	            			System.err.println("Invalid input");
	            			continue;
	            		}
	            		
	            		// now get service type
	            		
	            		ServiceType st = null;
	            		
	            		// Codes 0 to 2 pick a specific service type, and 3 picks the plain
	            		// ServiceType base class.
	            		if (!silent.equals("true")) System.out.println("Enter SERVICE TYPE i.e. type of commands to dispatch to dest SA (0=JF; 1=REP; 2=NS; 3=SA)>");
	            		String service_type_str = disk.readLine();

	            		if (service_type_str.equals("0")) st = new JobFactory();
	            		else if (service_type_str.equals("1")) st = new Repository();
	            		else if (service_type_str.equals("2")) st = new NmServer();
	            		else if (service_type_str.equals("3")) st = new ServiceType();
	            		else
	            		{
	            			System.err.println("Invalid input");
	            			continue;
	            		}
	            		
	            		// The command pairs the destination instance with the category of commands
	            		// to send to it; the result of submit is ignored.
	            		SetServiceAgentInstanceCommand ssai = new SetServiceAgentInstanceCommand(
	            				sai, st);
	            		
	            		con.submit(ssai);
	            	}
	            	else if (inbuff.equals("2"))
	            	{
	            		// ResetServiceAgentInstanceCommand
	            		
	            		// now get service type
	            		
	            		ServiceType st = null;
	            		
	            		if (!silent.equals("true")) System.out.println("Enter SERVICE TYPE i.e. type of commands to dispatch to dest SA (0=JF; 1=REP; 2=NS; 3=SA)>");
	            		String service_type_str = disk.readLine();

	            		if (service_type_str.equals("0")) st = new JobFactory();
	            		else if (service_type_str.equals("1")) st = new Repository();
	            		else if (service_type_str.equals("2")) st = new NmServer();
	            		else if (service_type_str.equals("3")) st = new ServiceType();
	            		else
	            		{
	            			System.err.println("Invalid input");
	            			continue;
	            		}
	            		
	            		// Unlike option 1, the reset needs only the service type, with no
	            		// destination instance.
	            		ResetServiceAgentInstanceCommand rsai = new
	            			ResetServiceAgentInstanceCommand(st);
	            		con.submit(rsai);
	            	}
	            	
	            	else if (inbuff.equals("3"))
            		{
	            	    // GetEffectiveUserCommand
	            	    throw new TransformerException("Not implemented");
            		}
		            else if (inbuff.equals("4")) 
		            {
		                // PingJobFactoryCommand
		            	
		            	con.submit(new PingJobFactoryCommand("Hello Transformer World"));
		            }
		            else if (inbuff.equals("5")) 
		            {
		                // PingRepositoryCommand
		            	
		            	con.submit(new PingRepositoryCommand("Hello Transformer World"));
		            }
		            else if (inbuff.equals("6")) 
		            {
		                // PingNameServerCommand
		            	
		            	con.submit(new PingNameServerCommand("Hello Transformer World"));
		            }
		            else if (inbuff.equals("7")) 
		            {
		                // TestCommand
		            
		            	if (!silent.equals("true")) System.out.println("Enter boolean value ('true','false','null')> ");
		            	
		            	// The ten values are read in a fixed order, and the literal text "null"
		            	// leaves a value null. new Boolean(String) is true only for "true",
		            	// ignoring case, so an answer such as "yes" gives false.
		            	Boolean b = null;
		            	String s = disk.readLine();
		            	if (!s.equals("null")) b = new Boolean(s);
		            	
		            	if (!silent.equals("true")) System.out.println("Enter character value (can be 'null')> ");
		            	Character c = null;
		            	s = disk.readLine();
		            	// Only the first character is kept, so "xyz" gives 'x'; an empty line
		            	// throws, and the loop's catch reports it.
		            	if (!s.equals("null")) c = new Character(s.charAt(0));
		            	
		            	if (!silent.equals("true")) System.out.println("Enter double value (can be 'null')> ");
		            	Double dbl = null;
		            	s = disk.readLine();
		            	// This and the integer and long answers below must parse, or the exception
		            	// reaches the loop's catch and the command is not submitted.
		            	if (!s.equals("null")) dbl= new Double(s);

		            	if (!silent.equals("true")) System.out.println("Enter float value (can be 'null')> ");
		            	Float flt = null;
		            	s = disk.readLine();
		            	if (!s.equals("null")) flt = new Float(s);

		            	if (!silent.equals("true")) System.out.println("Enter integer value (can be 'null')> ");
		            	Integer i = null;
		            	s = disk.readLine();
		            	if (!s.equals("null")) i = new Integer(s);

		            	if (!silent.equals("true")) System.out.println("Enter long value (can be 'null')> ");
		            	Long l = null;
		            	s = disk.readLine();
		            	if (!s.equals("null")) l = new Long(s);

		            	if (!silent.equals("true")) System.out.println("Enter string value (can be 'null')> ");
		            	String string = null;
		            	s = disk.readLine();
		            	if (!s.equals("null")) string = s;

		            	if (!silent.equals("true")) System.out.println("Enter file name [ result input stream ] value (can be 'null')> ");
		            	ResultInputStream ris = null;
		            	s = disk.readLine();
		            	// The answer is used as a path and opened as a result stream to send with
		            	// the command.
		            	if (!s.equals("null")) ris = new ResultInputStream(new File(s));
		            	
		            	if (!silent.equals("true")) System.out.println("Enter byte array value (can be 'null')> ");
		            	byte[] bytes = null;
		            	s = disk.readLine();
		            	// The bytes use the platform default charset, and str_len records their
		            	// count: for example, "abc" gives 3. When bytes is null, str_len stays
		            	// null too.
		            	if (!s.equals("null")) bytes = s.getBytes();
		            	
		            	Integer str_len = null;
		            	if (bytes != null) str_len = new Integer(bytes.length);
		            	
		            	if (!silent.equals("true")) System.out.println("Enter File value (can be 'null')> ");
		            	File f = null;
		            	s = disk.readLine();
		            	if (!s.equals("null")) f = new File(s);
		            	
		            	// Two arguments are fixed and not taken from input: a TestTransferable
		            	// holding 888 and the string "batty".
		            	TestCommand tc = new TestCommand(
		            			b,
		            			c,
		            			dbl,
		            			flt,
		            			i,
		            			l,
		            			string,
		            			ris,
		            			bytes,
		            			new TestTransferable(new Integer(888)),
		            			str_len,
		            			"batty",
		            			f);
		            	// The result of submit is cast to TestCommand before printing, so any
		            	// other result type throws a ClassCastException into the loop's catch.
		            	TestCommand t = (TestCommand) con.submit(tc);
		            	t.print();
		            }
		            else if (inbuff.equals("8")) 
		            {
		                // TestSubService Command
		            	
		            	TestSubServiceCommand tssc = new TestSubServiceCommand();
		            	
		            	// The command carries no data; its getServiceAgents chooses where it runs.
		            	con.submit(tssc);
		            }
	            	else if (inbuff.equals("9")) 
		            {
		                // negative test:  execute() method throws TransformerException
		            	TestErrorCommand tec = new 
		            		TestErrorCommand(true, false, false, false, false);
		            	// The five flags each select one failure. In the options below, the first
		            	// flag gives the TransformerException case, the third the null pointer,
		            	// the fourth the class cast and the fifth the marshal mismatch; the second
		            	// is never set here.
		            	con.submit(tec);
		            }
	            	else if (inbuff.equals("10")) 
		            {
		                // negative test: execute() method causes null pointer exception
		            	TestErrorCommand tec = new 
		            	TestErrorCommand(false, false, true, false, false);
		            	con.submit(tec);
		            }
	            	else if (inbuff.equals("11")) 
		            {
		                // negative test: execute() method causes class cast exception
		            	TestErrorCommand tec = new 
		            	TestErrorCommand(false, false, false, true, false);
		            	con.submit(tec);
		            }
	            	else if (inbuff.equals("12")) 
		            {
		                // negative test:  marshal/unmarshal data type mismatch
		            	TestErrorCommand tec = new 
		            		TestErrorCommand(false, false, false, false, true);
		            	con.submit(tec);
	            	}
	            	else
	            	{
	            		// Input is compared exactly, so " 4" or "04" is rejected and the menu is
	            		// shown again.
	            		System.err.println("Invalid option");
	            		continue;
	            	}
		        	} // end try
		        	catch(Exception e)
		        	{
		        		// Both the stack trace and the message are printed, and the same
		        		// connection is reused on the next selection.
		        		e.printStackTrace();
		        		System.out.println(e.getMessage());
		        	}	
		       } // end while
		    }
		    else
		    {
		        // The three pings are submitted in order on each pass. A failure skips the rest of
		        // that pass only, so iterations=2 gives at most six submissions.
		        for (int i = 0; i < iterations; i++)
		        {
		    	    try
		    	    {
		    	    	con.submit(new PingJobFactoryCommand("Job Factory; Hello Transformer World"));
		    	    	
		    	    	con.submit(new PingRepositoryCommand("Repository Agent; Hello Transformer World"));
		    	    	con.submit(new PingNameServerCommand("Name Server; Hello Transformer World"));
		    	    }
		    	    catch (Exception e)
		    	    {
		    	    	e.printStackTrace();
		    	    	System.out.println(e.getMessage());
		    	    }
		        }
		    }
		}
		catch (Exception e)
		{
			// Setup failures such as an unknown host or a non-numeric port end up here, with only
			// the message printed.
			System.out.println(e.getMessage());
		}
		
    }
	
}
