/*
 * Converts objects to and from bytes with standard Java serialization. A null object becomes a
 * zero-length array, and a null or empty array becomes null, so null survives a round trip. Every
 * failure is logged and rethrown as RemoteException with its cause.
 */
package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

/** Utility that converts back and forth between a java Object and
* a byte[]. 
*/
public class ObjectUtil
{
	private final static Log log= Log.getLog(ObjectUtil.class);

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
			// The stream is flushed and closed before toByteArray so that all buffered data
			// reaches bos.
			oos.flush();
			oos.close();
			}
		catch(IOException iox)
			{
			// NotSerializableException is an IOException, so an object graph that cannot be
			// serialized ends up here.
			log.error(iox);
			throw new RemoteException("Exception serializing objects.",iox);
			}

		return bos.toByteArray();
    	}


	
	/**  
	* Converts a byte[] to a java object.
	* @return The object deserialized, or null for a null or empty array. 
	* @throws RemoteException if any kind of exception occurs during
	* the deserialization. 
	*/
	public static Object bytesToObject(byte[] inBytes) throws RemoteException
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
			// ClassNotFoundException is thrown here when a class named in the stream cannot be
			// resolved.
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
