/*
 * Console test-driver screen that fetches the local service manager from the session's client and
 * prints its info when chosen. The constructor rejects a null session and fills the mLSM cache,
 * which printLSMInfo uses without a new lookup; a null client leaves the cache empty, so the print
 * choice throws.
 */
package com.prilenor.one.testdriver.services.globalservicemanager;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class LSMMenu extends BaseMenu 
{                 
	/**
	 * Shared by all instances; entry order pairs Print LSMInfo with case 1 in doChoice.
	 */
	private static Vector menu = new Vector();
	private static String menuHeading = "\nGlobalServiceManager Menu";
	
	static {
		menu.addElement("Exit");
		menu.addElement("Print LSMInfo");
	}
	       
	private Session mSession = null;
	private LocalServiceManager mLSM = null;
	       
	public LSMMenu(Session session, InputOutput ioIn) throws BaseException
	{	
		super(session, ioIn, menu, menuHeading);

		mSession = session;
		                      
		if (mSession == null)
			throw new BaseException("Error: No session created. " +
					"You must create a session through the ConnectionMenu");

		getLSM();
	}

	protected void doChoice(int choice) throws BaseException
	{
		switch(choice)
		{
		case 1:
			printLSMInfo();
			break;
		}
	}
	         
	/**
	 * Returns the cached manager, asking the client only while the cache is null; a null client
	 * yields null with no error.
	 */
	LocalServiceManager getLSM() throws BaseException
	{
		if (mLSM == null)
		{
			Client cl = mSession.getClient();
			if (cl != null)
				mLSM = cl.getLocalServiceManager();
		} 
		return mLSM;
	}
	           
	void printLSMInfo() throws BaseException
	{
		// Null means construction got no client or manager, so an exception is raised; a manager
		// that returns no info just prints a notice.
		if (mLSM != null)
		{
			LocalServiceManagerInfo lsmInfo = mLSM.getLSMInfo();

			if (lsmInfo != null)
				System.out.println(lsmInfo.toString());
			else
				System.out.println("Could not get the Info from the LSM");
		}
		else
			throw new BaseException("Error: Could not get the LSM from the client!");
	}
}
