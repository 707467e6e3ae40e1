package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

/** Utility that converts back and forth between a java Object and
* a byte[]. 
*/
public class ObjectUtil
{
	private final static Log log= Log.getLog(ObjectUtil.class);

	/** The classes that the services' method arguments are made of; any other class is refused. */
	public final static ObjectInputFilter ARGUMENTS= ObjectInputFilter.Config.createFilter(
		"java.lang.*;java.util.*;org.apache.lucene.**;com.brinera.**;!*");

	/**  
	* Converts a java object passed in as an argument to a byte[].
	* @param inObject The Java object to serialize
	* @throws RemoteException if any kind of exception occurs during
	* the serialization. 
	*/
	public static byte[] objectToBytes(Object inObject) throws RemoteException
		{
		if(inObject == null)
			{
			return new byte[0];
			}

	  	ByteArrayOutputStream bos= new ByteArrayOutputStream();

		try
			{
			ObjectOutputStream oos= new ObjectOutputStream(bos);
			oos.writeObject(inObject);
			oos.flush();
			oos.close();
			}
		catch(IOException iox)
			{
			log.error(iox);
			throw new RemoteException("Exception serializing objects.",iox);
			}

		return bos.toByteArray();
    	}


	
	/**  
	* Converts a byte[] to a java object, without a filter of its classes.
	*/
	public static Object bytesToObject(byte[] inBytes) throws RemoteException
		{
		return bytesToObject(inBytes, null);
		}

	/**  
	* Converts a byte[] to a java object.
	* @param inFilter The filter of the classes read, or null for none
	* @return The object deserialized, or null for a null or empty array. 
	* @throws RemoteException if any kind of exception occurs during
	* the deserialization, or the filter refuses a class. 
	*/
	public static Object bytesToObject(byte[] inBytes, ObjectInputFilter inFilter) throws RemoteException
		{
		Object result= null;

		if(inBytes == null || inBytes.length==0)
			{
			return null;
			}

		ByteArrayInputStream bis= new ByteArrayInputStream(inBytes);

		try
			{
			ObjectInputStream ois= new ObjectInputStream(bis);
			if(inFilter != null)
				{
				ois.setObjectInputFilter(inFilter);
				}
			result= ois.readObject();
	   		ois.close();
			}
		catch(IOException iox)
			{
			log.error(iox);
			throw new RemoteException("Exception deserializing objects.",iox);
			}
		catch(ClassNotFoundException cnfx)
			{
			log.error(cnfx);
			throw new RemoteException("Exception deserializing objects.",cnfx);
			}

		return result;
    	}
}
