/*
 * Provides interactive lookup helpers over the portal browser and a random byte array generator,
 * inside a menu whose only item is Exit. The publisher service is acquired from the session's
 * client, and each lookup goes through getPortalBrowser, which acquires the service again on every
 * call. An object type chosen by getMimeType feeds either a path lookup or getSearchResult, and
 * the chosen result's identifier then loads the object.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.TransformerException;

import java.util.Random;
import java.util.Vector;

public class ObjectMenuHelper extends PublisherBaseMenu
{

    private static Vector menu = new Vector();
    private static String menuHeading = "\nObject Menu Helper";
	private InputOutput m_io;
	/**
	 * Upper bound for createByteArray, 32768 bytes.
	 */
	private static final int MAX_SIZE = 32*1024;
    
	/**
	 * A single generator, seeded from the clock when the class loads, is shared by every call to
	 * createByteArray.
	 */
	private static Random s_rand;
	
	static
	{
		menu.addElement("Exit");
		s_rand = new Random(System.currentTimeMillis());
	}

    public ObjectMenuHelper(Session session, InputOutput io) throws BaseException 
    {
        // The static lookup is needed here because an instance method cannot run before the
        // superclass constructor.
        super(session, getHelperService(session.getClient()), io, menu, menuHeading);
		m_io = io;
    }

	public static PublisherService getHelperService(Client client) throws BaseException
	{
		return (PublisherService)client.acquireService(PublisherService.type);
	}
    public PublisherService getHelperService() throws BaseException
    {
        return getHelperService(getClient());
    }
    
    public PortalBrowser getPortalBrowser() throws BaseException
    {
        return getHelperService().getPortalBrowser();
    }
    
    protected void doChoice(int optionNum) throws BaseException
    {
        System.out.println("Option " + optionNum + " not implemented");
    }

	/**
	 * Wraps the one identifier in an array and loads it with PARTIAL prefetch; any failure is
	 * printed and null returned, and standard output is flushed in both cases.
	 */
	public com.prilenor.one.services.BusinessObject[] getObjectByUuid(Uuid uuid)
	{
		try
		{
			Uuid[] uuids = {uuid};
			return getPortalBrowser().getObjectsByUuid(uuids, PrefetchAdvice.PARTIAL);
		}
		catch(Throwable ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			System.out.flush();
		}
		return null;
	}
	/**
	 * Looks up objects by an entered path and a chosen object type; on failure the trace and
	 * message are printed and null is returned.
	 */
	public com.prilenor.one.services.BusinessObject[]  browseByPathType() throws BaseException
	{
		try
		{
			ObjectType type  = getMimeType("Enter Mime Type of the Object");
			String path = io.getString("Enter path of object: ");
			return getPortalBrowser().getObjectByPathAndType(path, type, PrefetchAdvice.MINIMAL);
		}
		catch(Throwable ex)
		{
			ex.printStackTrace();
			System.out.println(ex.getMessage());
		}
		finally
		{
			System.out.flush();
		}
		return null;
	}

	/**
	 * Asks for an object type, then for a search result of that type, and loads the chosen object
	 * with MINIMAL prefetch; on failure only the message is printed and null is returned.
	 */
	public com.prilenor.one.services.BusinessObject browseByType() throws BaseException
	{

		BusinessObject object = null;
		try
		{
			SearchResult res = getSearchResult("Select Object", getMimeType("Enter Mime Type of the Object"));
			object = getPortalBrowser().getObjectByUuid(
				res.getIdentifier(), PrefetchAdvice.MINIMAL);
				System.out.println(object);
        }
		catch(Throwable ex)
		{
			System.out.println(ex.getMessage());
		}
		finally
		{
				System.out.flush();
		}
		return object;
	}

  public ObjectType getMimeType(String msg) throws BaseException
    {
        ObjectType[] types = getHelperService().getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
        
        return (ObjectType)selectNamedObject(msg, types);
    }

	public SearchResult getSearchResult(String msg,ObjectType type) throws TransformerException ,BaseException
	{
		SearchDescriptor sd = getPortalBrowser().getSearchDescriptor();
		// A null type leaves the descriptor without a type filter, so every search result is
		// offered.
		if (type!=null)
			sd.setObjectTypes(new Uuid[] {type.getIdentifier()});
				
		SearchResult ret[] = getPortalBrowser().search(sd);
		return (SearchResult)selectNamedObject(msg, ret);
	}
    
	/**
	 * Sizes above MAX_SIZE are capped, and -1 asks for a random size; for example a random value
	 * of -70000 becomes 70000, then 70000 % 32768 = 4464 bytes. The array is then filled with
	 * random bytes.
	 */
	public static byte[] createByteArray(int size)
	{
		if(size > MAX_SIZE)
			size = MAX_SIZE;
		else if(size == -1)
		{
			size = s_rand.nextInt();
			if(size < 1)
				size = size * -1;	
			if(size > MAX_SIZE)
				size = size % MAX_SIZE;
		}
		byte[] data = new byte[size];
		s_rand.nextBytes(data);
		return data;
	}
    
}
