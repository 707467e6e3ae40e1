/*
 * Static helpers used while setting up and stopping the event source server; the private
 * constructor prevents instances.
 */
package com.prilenor.one.component.event.proto;

import java.io.RandomAccessFile;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class ServerHelper implements SharedConstants
{
    	private ServerHelper()
    	{
    	}

    	public static void export_object(ORB orb, POA poa, byte[] id, String filename, 
                String strObjectId) 
    	{
    		// create_reference_with_id needs no active servant, so the reference can be exported
    		// before the POA manager is activated.
    		org.omg.CORBA.Object obj = poa.create_reference_with_id(id, strObjectId);
    		String ref = orb.object_to_string(obj);
        	
                RandomAccessFile file = null;
        	
        	try
        	{
        		file = new RandomAccessFile(filename, "rw");
        		// Truncating first keeps a shorter IOR from leaving tail bytes of an earlier,
        		// longer one.
        		file.setLength(0);
        		file.writeBytes(ref);
        		file.close();
        	}
        	catch(Exception e)
        	{
        		System.out.println("Failed to write to "+filename);
        	}
        }
        
        public static String parseArgs(String[] args, String key)
        {
                // Stops one short of the end so args[i+1] stays in range; {"-strategy","locator"}
                // yields "locator", while a key found only last yields null.
                for (int i=0; i<args.length-1; i++)
                {
                        if (args[i].equals(key))
                        {
                                return args[i+1];
                        }
                }
                return null;
        }

    	public static void shutdownService(ORB orb) 
    	{
    		if (orb != null) 
    		{
    			try 
    			{
    				orb.shutdown(true);
    			} 
    			catch(Exception exptn) 
    			{
       			}
          	}
        }
}
