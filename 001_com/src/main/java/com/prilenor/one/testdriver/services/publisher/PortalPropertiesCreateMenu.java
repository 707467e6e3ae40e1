/*
 * Runs a console menu for creating portal definitions through a PublisherService; doChoice sends
 * choices 1–7 to creator methods, and all but two only print "not implemented yet". The host and
 * object-type creators fetch the current model template and fill it from prompts. They publish it
 * cast to PortalEntityProxy, time only the publish, then fetch the new object by its returned Uuid
 * with full prefetch and print it. These creators do not catch exceptions, so BaseException and
 * runtime errors leave through doChoice.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.HostModel;
import com.prilenor.one.services.publisher.ObjectTypeModel;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.garsaza.transformer.InputOutput;

import java.util.Date;
import java.util.Vector;

/**
 * Create Menu
 * Contains menu items for creating new portal object definitions.
 */
public class PortalPropertiesCreateMenu extends PublisherBaseMenu
{
	//
	// menu definition data
	//

	private static Vector menu = new Vector();
	private static String menuHeading =	"\nCreate New Object";

	/**
	 * Labels in choice order; each label's index is the case number doChoice uses.
	 */
	static
	{
		menu.addElement("Exit");
		menu.addElement("Create DataSource Definition");
		menu.addElement("Create DatabaseServer Definition");
		menu.addElement("Create Host Definition");
		menu.addElement("Create ObjectType Definition");
		menu.addElement("Create SQR Engine Definition");
		menu.addElement("Create SQRSubservice Definition");
		menu.addElement("Create Product Definition");
	}

	/**
	 * Filled by getQuery on its first call and reused afterwards.
	 */
	private PortalDomainQuery m_query;

	public PortalPropertiesCreateMenu(Session session, PublisherService service, InputOutput io)
	throws BaseException
	{
		super(session,service,io,menu,menuHeading);
	}

	protected void doChoice(int choice) throws BaseException
	{
		// "Exit" (0) has no case, so it reaches default and prints the message, like any number
		// above 7.
		switch (choice)
		{
			case 1:
				doCreateDataSource();
				break;
            
			case 2:
				doCreateDatabase();
				break;
            
			case 3:
				doCreateHost();
				break;
            
			case 4:
				doCreateObjectType();
				break;
            
			case 5:
				doCreateSQREngine();
				break;
            
			case 6:
				doCreateSQRSubservice();
				break;
				
			case 7:
				doCreateProduct();
				break;
            
			default:
				System.out.println("Option " + choice + " not implemented");
				break;
		}
	}

	private PortalDomainQuery getQuery() throws BaseException
	{
		// Created lazily, so the service is asked for a query only on the first call that finds
		// the field null.
		if (m_query == null)
			m_query = getPublisherService().getPortalDomainQuery();
		return m_query;
	}

	private void dumpArray(String tag, Object[] obj, long elapsed)
	{
		// Elapsed time is printed first, even when the array is null.
		System.out.println("elapsed time: " + elapsed + " ms.");
		if (obj != null)
		{
			System.out.println(tag + " array - " + obj.length + " elements ---------------------------------------------------");
			// Each element is printed with its 0-based index.
			for (int i = 0; i < obj.length; i++)
				System.out.println(tag + "[" + i + "]: " + obj[i]);
			System.out.println("end of " + tag + " array ---------------------------------------------------");
		}
		else
		{
			System.out.println(tag + " array is null");
		}
	}

	private void doCreateDataSource() throws BaseException
	{
		System.out.println("not implemented yet");
	}

	private void doCreateDatabase() throws BaseException
	{
		System.out.println("not implemented yet");
	}

	private void doCreateHost() throws BaseException
	{
		// get the model
		HostModel def = (HostModel) getPublisherService().getModelByUuid(PublisherConst.HOST_MODEL,
		PublisherConst.CURRENT_VERSION);

		// fill-in some values
		def.setName(io.getString("Enter host name: ").trim());
		def.setDomain(io.getString("Enter domain name: ").trim());
		// The platform list is fetched with PARTIAL prefetch on every call, directly from the
		// service rather than through getQuery.
		Platform[] p = getPublisherService().getPortalDomainQuery().getPlatforms(
		PrefetchAdvice.PARTIAL);
		for (int i = 0; i < p.length; i++)
		{
			String s = "    " + (i + 1) + ". ";
			// Keeps the last four characters to right-align numbers: i=0 gives "    1. ", which
			// becomes " 1. ", and i=9 gives "    10. ", which becomes "10. ".
			s = s.substring(s.length() - 4);
			System.out.println(s + p[i].getArchitecture() + " - " + p[i].getOperatingSystem());
		}
		// The list is numbered from 1, so answer n selects p[n-1]; an answer that is not a number
		// throws NumberFormatException.
		int platform = new Integer(io.getString("Enter platform for the host: ")).intValue();
		def.setPlatform(p[platform - 1]);

		// submit the definition
		System.out.println("model to be submitted: " + def);

		long start = new Date().getTime();
		// The model is cast to PortalEntityProxy for publish, as in doCreateObjectType.
		Uuid identifier = getPublisherService().publish((PortalEntityProxy) def);
		long elapsed = new Date().getTime() - start;

		// verify the object has been created properly
		BusinessObject obj = getPublisherService().getPortalBrowser().getObjectByUuid(identifier,
		PrefetchAdvice.FULL);
		System.out.println("returned object (" + elapsed + " ms.): " + obj);
	}

	private void doCreateObjectType() throws BaseException
	{
		ObjectTypeModel def = (ObjectTypeModel) getPublisherService().getModelByUuid(
		PublisherConst.OBJECTTYPE_MODEL, PublisherConst.CURRENT_VERSION);

		// fill-in some values
		def.setMimeType(io.getString("type string: ").trim());
		def.setDescription(io.getString("type description: ").trim());
		
        // Inline is true when the lowercased answer starts with "t": "True" gives true, and "yes"
        // gives false.
        def.setInline(new Boolean(io.getString("Is type inlineable? (true/false): ").toLowerCase().startsWith("t")));
        String directory = io.getString("directory name (optional): ");
        // A null answer is stored as an empty directory string; other answers are trimmed.
        def.setDirectory(directory != null ? directory.trim() : "");
		// The extension answer is passed without trimming, unlike the other answers.
		def.addAssociatedExtension(io.getString("type extension: "), true);
		
		// submit the definition
		System.out.println("model to be submitted: " + def);
		long start = new Date().getTime();
		Uuid identifier = getPublisherService().publish((PortalEntityProxy) def);
		long elapsed = new Date().getTime() - start;

		// verify the object has been created properly
		BusinessObject obj = getPublisherService()
			.getPortalBrowser().getObjectByUuid(identifier,
											  PrefetchAdvice.FULL);
		System.out.println("returned object (" + elapsed + " ms.): " + obj);		
	}

	private void doCreateSQREngine() throws BaseException
	{
		System.out.println("not implemented yet");
	}

	private void doCreateSQRSubservice() throws BaseException
	{
		System.out.println("not implemented yet");
	}

	private void doCreateProduct() throws BaseException
	{
		System.out.println("not implemented yet");
	}

} // end of class
