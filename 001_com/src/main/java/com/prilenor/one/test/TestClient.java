package com.prilenor.one.test;

import com.prilenor.one.system.Server;
import com.prilenor.one.utils.CorbaServer;
import com.garsaza.transformer.TestTransformerCmds;

public class TestClient extends Thread
{
	public void run()
	{
		try
		{
			Thread.sleep(200);
			TestTransformerCmds.main(null);

			//Call System.exit to shutdown all open threads.
			System.exit(1);
		}
		catch(Exception e)
		{
			System.out.println(e);
			e.printStackTrace();
		}
		
		//Shutdown the CORBA ORB.
		CorbaServer.shutdown(false);
	}
	
	public static void main(String[] args)
	{
		try {
			new CorbaServer(args);
			Server.initialize(args, false);

			// Call the start method to go non-static.
			new TestClient().start();
			
			//Call the static startup method to start the CORBA services.
			CorbaServer.startup();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
