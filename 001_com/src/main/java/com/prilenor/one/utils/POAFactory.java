package com.prilenor.one.utils;

import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.Uuid;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Factory class for creating the main POA for the platform
 */
public class POAFactory {
	
	private static POAFactory instance = new POAFactory(); 
	
	public static POAFactory getInstance()
	{
		return instance;
	} 
	
	public static POA getDefaultPOA()
	{
		return CorbaServer.getPOA(); 
	} 
	
	public static POA createPOA() throws NotImplementedException
	{
		throw new NotImplementedException();
	} 

        /**
         * activate an object in the underlying POA 
         * 
         * @see POAFactory#activateObject(Servant, POA, String)
         */
        public static byte[] activateObject(Servant obj)
        {
            return activateObject(obj, null, null);
        }

        /**
         * activate an object in the passed POA and generate a new object uuid
         * 
         * @see POAFactory#activateObject(Servant, POA, String)
         */
        public static byte[] activateObject(Servant obj, POA poa)
        {
            return activateObject(obj, poa, null);
        }

        /**
         * activate an object in the underlying POA and using the passed uuid
         * 
         * @see POAFactory#activateObject(Servant, POA, String)
         */
        public static byte[] activateObject(Servant obj, String objId)
        {
            return activateObject(obj, null, objId);
        }
	
	/**
	 * activates the object in the passed POA (or the underlying POA if none
	 * is passed) using the given object id or a newly generated uuid
	 * 
	 * @param obj Servant object
	 * @param poa POA for servant to be activated
	 * @param objId object id to be assigned to the servant
	 * 
	 * @return the object id for the activated servant, or null on failure
	 */
	public static byte[] activateObject(Servant obj, POA poa, String objId)
    {
	    byte[] id = null;
	    
        try 
        {
    		if (poa == null) poa = getDefaultPOA();
    
    		if(objId == null) objId = new Uuid(true).toString(); 
    		
            byte[] bytes = objId.getBytes();
            
            poa.activate_object_with_id(bytes, obj);
            id = bytes;
        } 
        catch (Exception e) 
        {
        	System.out.println(e.getMessage());
            e.printStackTrace();
        }

        return id;
    }
	
	/**
	 * activate an object in the underlying POA and returns the corba object reference
	 * 
	 * @see POAFactory#activateObjectRef(Servant, POA)
	 */
	public static org.omg.CORBA.Object activateObjectRef(Servant obj)
	{
		return activateObjectRef(obj, null);
	}
	
	/**
	 * activates the object in the passed POA and returns the corba object reference
	 * 
	 * @param obj Servant object
	 * @param poa POA for servant to be activated
	 * 
	 * @return corba object reference for the activated servant
	 */
	public static org.omg.CORBA.Object activateObjectRef(Servant obj, POA poa)
    {
		org.omg.CORBA.Object o = null;
	    
        try 
        {
            if (poa == null) poa = getDefaultPOA();
            
            o = poa.id_to_reference(poa.activate_object(obj));
            
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        return o;
    }
    
	/**
	 * returns CORBA stub reference for the implemented servant passed as param
	 */
    public static org.omg.CORBA.Object getReference(Servant servant, POA poa)
    {
        org.omg.CORBA.Object corbaRef = null;

        if (poa == null) poa = POAFactory.getDefaultPOA();

        try 
        {
            corbaRef = poa.servant_to_reference(servant);
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        return corbaRef;
    }

    public static String convert(byte[] id, POA poa)
    {
    		org.omg.CORBA.Object co = getReference(id, poa);
    		if(co != null)
    				return CorbaServer.getOrb().object_to_string(co);
    		
    		return null;
    }
    
    public static org.omg.CORBA.Object getReference(byte[] id, POA poa)
    {
		org.omg.CORBA.Object o = null;
	    
		if(poa == null) poa = getDefaultPOA();
        try 
        {
            o = poa.id_to_reference(id);
        } 
        catch (Exception e) 
        {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    
        return o;
    }
    
    public static String convert(String repositoryId, byte[] id, POA poa)
    {
		org.omg.CORBA.Object co = getReference(repositoryId, id, poa);
		if(co != null)
			return CorbaServer.getOrb().object_to_string(co);
		
		return null;
    }
    
    public static org.omg.CORBA.Object getReference(String repositoryId, byte[] id)
    {
		return getReference(repositoryId, id, null);
    }
    
    public static org.omg.CORBA.Object getReference(String repositoryId, byte[] id, POA poa)
    {
		org.omg.CORBA.Object o = null;
    
		if(poa == null) poa = getDefaultPOA();
		try 
		{
		    o = poa.create_reference_with_id(id, repositoryId);
		} 
		catch (Exception e) 
		{
		    System.out.println(e.getMessage());
		    e.printStackTrace();
		}
		
		return o;
    }
}
