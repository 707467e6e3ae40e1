/*
 * When OSType.isNT() is true, this thread reads standard input line by line and exits the whole
 * JVM on a shutdown request; on other systems run returns at once.
 */
package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.SuperServerImpl;
import com.garsaza.transformer.utils.OSType;

public class PMConsole extends Thread
{
	private static Log log = Log.getLog(PMConsole.class);

	PMConsole()
	{
	}

	public void run()
	{
		checkForShutdown();
	}

	private void checkForShutdown()
	{
		if (OSType.isNT())
		{
			try
			{
				String stringReceived;
				while(true)
				{
					stringReceived = SuperServerImpl.readLine();
					if(stringReceived == null)
					{
						log.error("unexpected end-of-file reading stdin.");
						return;
					}
					// The match ignores case and can sit anywhere in the line, so "Shutdown now"
					// also counts; System.exit then runs registered hooks such as PMShutdown.
					if(stringReceived.toLowerCase().indexOf("shutdown") >= 0)
					{
						// DO the SHUTDOWN
						log.always("Shutdown received, Shutting down the Process Monitor");
						System.exit(0);
					}
				} 
			}
			catch (Exception e)
			{
				log.error(e);
			}
		}
	}
}
