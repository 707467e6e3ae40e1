/*
 * Runs a console menu for editing existing printer, output directory and FTP output directory
 * resources. Each flow fetches the resources of one type code and lets the user pick one by its
 * 1-based position, with 0 returning. It then loops over an edit menu whose setters change only
 * the local object. Choosing 1 sends the changes with update and leaves; choosing 0 leaves without
 * calling update, so edits made so far are not sent. Update failures are printed rather than
 * thrown.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.OutputDirPhysicalResource;
import com.prilenor.one.services.publisher.PhysicalResource;
import com.prilenor.one.services.publisher.PrinterPhysicalResource;
import com.prilenor.one.services.publisher.PublisherService;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class PhysicalResUpdatePropertiesMenu extends PhysicalResourceMenu
{

	private InputOutput m_io;
	/**
	 * Label positions match the case numbers in doChoice.
	 */
	private static Vector m_menu = new Vector();
	private static String m_menuHeading = "\n\nPhysicalResourceProperties Update Menu...............";
	private PhysicalResource m_res;

	static
	{
		m_menu.addElement("Exit");
		m_menu.addElement("Update Printer Properties");
		m_menu.addElement("Update Output Directory Properties");
		m_menu.addElement("Update FTP Output Directory Properties");
	}

	public PhysicalResUpdatePropertiesMenu(
		Session session,
		PublisherService publisherService,
		InputOutput io)
		throws BaseException
	{
		super(session, publisherService, io, m_menu, m_menuHeading);
		m_io = io;

	}

	/**
	 * 0 and numbers without a case do nothing.
	 */
	protected void doChoice(int optionNum) throws BaseException
	{
		switch (optionNum)
		{
			case 1 :
				doUpdatePrinter();
				break;
			case 2 :
				doUpdateOutDir();
				break;
			case 3 :
				doUpdateFtpDir();
				break;
			case 0 :
			default :
				break;
		}

	}

	void doUpdatePrinter() throws BaseException
	{

		// resource type 1: printers
		PhysicalResource[] res = getPhysicalResources(1);
		int index;
		System.out.println("0) None");
		show(res, true);
		// The list is shown after a "0) None" line printed here; entering 0 leaves before any cast
		// is made.
		index = m_io.getInt("Select the Resource to be Updated:  \n\n", 0);
		if (index == 0) {
			return;
		}
		// Type 1 resources are cast to the printer class so the printer name can be set.
		PrinterPhysicalResource thePriRes = (PrinterPhysicalResource)
											res[index-1];
		int choice = -1;
		// Choices without a case, such as 4, just show the menu again; the loop ends only through
		// a return.
		while (choice != 1) {
			System.out.println("\n\n0) Do Not Modify Any Properties !");
			System.out.println("1) Execute Command ");
			System.out.println("2) Modify Printer Name Value");
			System.out.println("3) Modify Printer Description");
			choice = m_io.getInt("Enter Your Choice (Select 1 to complete your change) ", 0);
			if (choice == 0) {
				return;
			}
			switch (choice) {
				case 2 :
					thePriRes.setPrinterName(m_io.getString("Enter the New Name Value for the Printer: "));
					break;
				case 3 :
					thePriRes.setDescription(m_io.getString("Enter the New Description for the Printer: "));
					break;
				case 1 :
					try {
						// A failed update is printed and the method still returns, so the change
						// is not retried.
						thePriRes.update();
					} catch (BaseException be) {
						be.printStackTrace();
					}
					return;
			}
		}

		return;
	}

	void doUpdateOutDir() throws BaseException
	{

		// resource type 3: output directories
		PhysicalResource[] res = getPhysicalResources(3);
		int index;
		System.out.println("0) None");
		show(res, true);
		index = m_io.getInt("Select the Resource to be Updated:  \n\n", 0);
		if (index == 0) {
			return;
		}
		// Type 3 resources are edited through the output directory class.
		OutputDirPhysicalResource thePriRes = (OutputDirPhysicalResource)
												res[index - 1];
		int choice = -1;
		// Same loop as for printers: 2 and 3 change local fields, 1 updates and returns, 0 returns
		// without updating.
		while (choice != 1) {
			System.out.println("\n\n0) Do Not Modify Any Properties !");
			System.out.println("1) Execute Command ");
			System.out.println("2) Modify Output Directory Value");
			System.out.println("3) Modify Output Directory Description");
			choice = m_io.getInt("Enter Your Choice (Select 1 to complete your change) ", 0);
			if (choice == 0) {
				return;
			}
			switch (choice) {
				case 2 :
					thePriRes.setOutputDir(m_io.getString("Enter the New Name Value for the Output Directory: "));
					break;
				case 3 :
					thePriRes.setDescription(m_io.getString("Enter the New Description for the Output Directory: "));
					break;
				case 1 :
					try {
						thePriRes.update();
					} catch (BaseException be) {
						be.printStackTrace();
					}
					return;
			}
		}

		return;
	}

	void doUpdateFtpDir() throws BaseException
	{

		// resource type 4: FTP output directories
		PhysicalResource[] res = getPhysicalResources(4);
		int index;
		System.out.println("0) None");
		show(res, true);
		index = m_io.getInt("Select the Resource to be Updated:  \n\n", 0);
		if (index == 0) {
			return;
		}
		// FTP directories are edited through the output directory class as well, which also takes
		// the host name, login name and password.
		OutputDirPhysicalResource thePhysicalResource = (OutputDirPhysicalResource)
														res[index - 1];
		int choice = -1;
		while (choice != 1) {
			System.out.println("\n\n0) Do Not Modify Any Properties !");
			System.out.println("1) Execute Command ");
			System.out.println("2) Modify FTP Directory Value");
			System.out.println("3) Modify FTP Directory Description");
			System.out.println("4) Modify the Host name for the FTP Directory");
			System.out.println("5) Modify the login name for the FTP Directory");
			System.out.println("6) Modify the Password for the FTP Directory");
			choice = m_io.getInt("Enter Your Choice (Select 1 to complete your change) ", 0);
			if (choice == 0) {
				return;
			}
			switch (choice) {
				case 2 :
					// Cases 2 to 6 change only the local object; nothing is sent until 1 is
					// chosen.
					thePhysicalResource.setOutputDir(m_io.getString("Enter the New Name for the FTP Directory: "));
					break;
				case 3 :
					thePhysicalResource.setDescription(m_io.getString("Enter the New Description for the FTP Directory: "));
					break;
				case 4 :
					thePhysicalResource.setFtpHostname(m_io.getString("Enter the Host Name for the FTP Directory: "));
					break;
				case 5 :
					thePhysicalResource.setUserName(m_io.getString("Enter the New Login Name for the FTP Directory: "));
					break;
				case 6 :
					thePhysicalResource.setPassword(m_io.getString("Enter the New Password for the FTP Directory: "));
					break;
				case 1 :
					try {
						thePhysicalResource.update();
					} catch (BaseException be) {
						be.printStackTrace();
					}
					return;
			}
		}

		return;
	}

}
