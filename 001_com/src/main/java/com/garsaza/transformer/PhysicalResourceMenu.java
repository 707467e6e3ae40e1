/*
 * Drives physical-resource commands from an interactive console. control reads a menu choice,
 * dispatches to one of the do methods and repeats until Exit is chosen. Each action asks
 * InputOutput for values, submits a command object through the RepositoryAgentConnection and
 * prints what comes back according to its concrete resource type. The constructor builds the main
 * menu, so control can be called right after construction. A TransformerException from any action
 * is printed and the loop carries on.
 */
package com.garsaza.transformer;

import java.util.Vector;

class PhysicalResourceMenu
	extends Menu
	implements NoShip
{
	private RepositoryAgentConnection m_rs;

	private InputOutput m_io;

	private Vector m_menu;

	private String m_menu_heading;

	private static Vector m_constructor_menu = new Vector(2);
	static
	{
		// Now, build the menu
		m_constructor_menu.addElement("Constructor 1(ServiceBroker, String, Group, Folder, String, Permissions, int)");
		m_constructor_menu.addElement("Constructor 2(String user, String pw, String host, int port, String name, Group group, Folder folder, String fileString, Permissions access, int ttl)");

	}

	PhysicalResourceMenu(RepositoryAgentConnection rs, InputOutput io)
	{
		// Set attributes
		m_rs = rs;
		m_io = io;
		// Build the menu
		this.buildMenu();
	}

	/**
	 * Entry order defines the numbers control switches on: Exit is 0 through
	 * ListPhysicalResourcesCommand(Type) at 6. Inserting or reordering an entry means changing the
	 * case labels to match.
	 */
	void buildMenu()
	{
		// Build the menu
		m_menu = new Vector();
		m_menu_heading = "PhysicalResource Menu";
		m_menu.addElement("Exit");
		m_menu.addElement("GetPhysicalResourceCommand");
		m_menu.addElement("CreatePhysicalResourceCommand");
		m_menu.addElement("ChangePhysicalResourceCommand");
		m_menu.addElement("DeletePhysicalResourceCommand");
		m_menu.addElement("ListPhysicalResourcesCommand");
		m_menu.addElement("ListPhysicalResourcesCommand(Type)");
	}

	public void control()
	{
		// Starts at a value no case uses so that the first pass of the loop runs; choice 0 returns
		// directly.
		int n = -100;

		while (n != 0)
		{
			try
			{
				n = m_io.getMenuChoice(m_menu_heading, m_menu);

				switch (n)
				{
					case 0:
					{
						return;
					}
					case 1:
					{
						this.doGetPhysicalResourceCommand();
						break;
					}
					case 2:
					{
						this.doCreatePhysicalResourceCommand();
						break;
					}
					case 3:
					{
						this.doChangePhysicalResourceCommand();
						break;
					}
					case 4:
					{
						this.doDeletePhysicalResourceCommand();
						break;
					}
					case 5:
					{
						this.doListPhysicalResourcesCommand();
						break;
					}
					case 6:
					{
						this.doListPhysicalResourcesCommandByType();
						break;
					}
				}
			}
			catch (TransformerException rse)
			{
				// Catching inside the loop keeps the menu running after a failed command.
				rse.printStackTrace();
			}
		}

	}

	void doCreatePhysicalResourceCommand()
		throws TransformerException
	{
		// local data
		Vector menu = new Vector(2);
		String name = "";
		String desc = "";
		String hostname = "";
		String username = "";
		String password = "";
		String value = "";
		int portnumber = 0;
		boolean ftpDir = false;
		int type = -1;
		name = this.m_io.getString("Name");
		desc = this.m_io.getString("Description");
		// Build the menu for the type choices
		menu.addElement("Printer");
		menu.addElement("OutputDirectory");
		// The chosen index is used as the type code: Printer at 0 matches PhysicalResource.PRINTER
		// and OutputDirectory at 1 matches OUTPUT_DIR, so the menu order must stay in step with
		// those constants.
		type = this.m_io.getMenuChoice("Physical Resource Type", menu);
		// Value is asked for both types before any type-specific questions.
		value = this.m_io.getString("Value");

		switch (type)
		{
			case PhysicalResource.OUTPUT_DIR:
			{
				ftpDir = this.m_io.getBoolean("Is the OutputDirectory on an FTP server?", ftpDir);
				if (ftpDir == true)
				{
					//need FTP info.
					hostname = this.m_io.getString("Ftp Host");
					// -1 is passed as the default when the user just presses return.
					portnumber = this.m_io.getInt("Port Number (Press return for default port)", -1);
					username = this.m_io.getString("Ftp Username");
					password = this.m_io.getString("Ftp Password");
				}

				break;

			}
		}

		// ftpDir can only become true for an output directory, so this branch comes first and uses
		// the seven-argument command with host, port and credentials. Otherwise the four-argument
		// command with value and type is chosen by type.
		if (ftpDir)
		{
			OutputDirectoryPhysicalResource opr = (OutputDirectoryPhysicalResource) m_rs.submit(new CreatePhysicalResourceCommand(name,
				desc, hostname, value, portnumber, username, password));
			if (opr != null)
			{
				opr.print();
			}
			else
			{
				System.out.println("Failed to create the PhysicalResource object");
			}
		}
		else if (type == PhysicalResource.PRINTER)
		{
			PrinterPhysicalResource ppr = (PrinterPhysicalResource) m_rs.submit(new CreatePhysicalResourceCommand(name,
				desc, value, type));
			if (ppr != null)
			{
				ppr.print();
			}
			else
			{
				System.out.println("Failed to create the PhysicalResource object");
			}
		}
		else if (type == PhysicalResource.OUTPUT_DIR)
		{
			OutputDirectoryPhysicalResource opr = (OutputDirectoryPhysicalResource) m_rs.submit(new CreatePhysicalResourceCommand(name,
				desc, value, type));
			if (opr != null)
			{
				opr.print();
			}
			else
			{
				System.out.println("Failed to create the PhysicalResource object");
			}
		}
	}

	void doChangePhysicalResourceCommand()
		throws TransformerException
	{
		// local data
		String name = "";
		String desc = "";
		String printerName = "";
		String outputDir = "";
		String hostname = "";
		String ftpUsername = "";
		String ftpPassword = "";
		Vector menu = new Vector();
		ResultVector resources = null;
		resources = (ResultVector) m_rs.submit(new ListPhysicalResourcesCommand());
		// Build the menu for the choices
		menu.addElement("Exit");
		// Exit occupies menu index 0, so resource i sits at index i+1 and the choice n maps back
		// to element n-1; for example, picking 1 edits the first listed resource.
		for (int i = 0; i < resources.size(); i++)
		{
			PhysicalResource pr = (PhysicalResource) resources.elementAt(i);
			menu.addElement(pr.getName());
		}

		int n = this.m_io.getMenuChoice("Choose PhysicalResource", menu);
		if (n > 0)
		{
			PhysicalResource pr = (PhysicalResource) resources.elementAt(n - 1);
			name = this.m_io.getString("Name", pr.getName());
			desc = this.m_io.getString("Description", pr.getDescription());
			// Edits go onto the listed object itself, which is then submitted whole in the change
			// command.
			pr.setName(name);
			pr.setDescription(desc);

			// The casts below rely on the type code matching the concrete subclass.
			switch (pr.getType())
			{
				case PhysicalResource.PRINTER:
				{
					printerName = this.m_io.getString("Printer Name", ((PrinterPhysicalResource) pr).getPrinterName());
					((PrinterPhysicalResource) pr).setPrinterName(printerName);
					break;
				}
				case PhysicalResource.OUTPUT_DIR:
				{
					boolean dirOnFTPSite = ((OutputDirectoryPhysicalResource) pr).isDirOnFTPSite();
					outputDir = this.m_io.getString("Output Directory", ((OutputDirectoryPhysicalResource) pr)
						.getOutputDir());
					dirOnFTPSite = this.m_io.getBoolean("Is Directory on an FTP site?", dirOnFTPSite);
					((OutputDirectoryPhysicalResource) pr).setOutputDir(outputDir);
					((OutputDirectoryPhysicalResource) pr).setDirOnFTPSite(dirOnFTPSite);

					// FTP fields are asked for only when the directory is on an FTP site, with the
					// current values offered as defaults.
					if (dirOnFTPSite)
					{
						((OutputDirectoryPhysicalResource) pr).setHostName(this.m_io.getString(
							"FTP Host",
							((OutputDirectoryPhysicalResource) pr).getHostName()));
						((OutputDirectoryPhysicalResource) pr).setPortNumber(this.m_io.getInt(
							"Port Number (Press return for default port)",
							((OutputDirectoryPhysicalResource) pr).getPortNumber()));
						((OutputDirectoryPhysicalResource) pr).setUsername(this.m_io.getString(
							"FTP Username",
							((OutputDirectoryPhysicalResource) pr).getUsername()));
						((OutputDirectoryPhysicalResource) pr).setPassword(this.m_io.getString(
							"FTP Password",
							((OutputDirectoryPhysicalResource) pr).getPassword()));
					}
					break;
				}
			}

			PhysicalResource updatedpr = null;
			updatedpr = (PhysicalResource) m_rs.submit(new ChangePhysicalResourcePropertiesCommand(pr));
			// Only the returned object is printed; a null result or another subclass prints
			// nothing.
			if (updatedpr != null && updatedpr instanceof PrinterPhysicalResource)
			{
				((PrinterPhysicalResource) updatedpr).print();
			}
			else if (updatedpr != null && updatedpr instanceof OutputDirectoryPhysicalResource)
			{
				((OutputDirectoryPhysicalResource) updatedpr).print();
			}
		}
	}

	void doDeletePhysicalResourceCommand()
		throws TransformerException
	{
		// local data
		Vector menu = new Vector();
		ResultVector resources = null;
		resources = (ResultVector) m_rs.submit(new ListPhysicalResourcesCommand());
		// Build the menu for the choices
		menu.addElement("Exit");
		for (int i = 0; i < resources.size(); i++)
		{
			PhysicalResource pr = (PhysicalResource) resources.elementAt(i);
			menu.addElement(pr.getName());
		}

		int n = this.m_io.getMenuChoice("Choose PhysicalResource", menu);
		// Same Exit offset as in the change action, so choice n deletes element n-1.
		if (n > 0)
		{
			PhysicalResource pr = (PhysicalResource) resources.elementAt(n - 1);
			m_rs.submit(new DeletePhysicalResourceCommand(pr));
		}
	}

	void doGetPhysicalResourceCommand()
		throws TransformerException
	{
		// local data
		Vector menu = new Vector();
		ResultVector resources = null;
		resources = (ResultVector) m_rs.submit(new ListPhysicalResourcesCommand());
		// Build the menu for the choices
		menu.addElement("Exit");
		for (int i = 0; i < resources.size(); i++)
		{
			PhysicalResource pr = (PhysicalResource) resources.elementAt(i);
			menu.addElement(pr.getName());
		}

		int n = this.m_io.getMenuChoice("Choose PhysicalResource", menu);
		if (n > 0)
		{
			PhysicalResource pr = (PhysicalResource) resources.elementAt(n - 1);
			Identifier pr_id = pr.getIdentifier();
			// The resource is fetched again by identifier, so the output shows what
			// GetPhysicalResourceCommand returns, not the listed copy.
			PhysicalResource pr2 = (PhysicalResource) m_rs.submit(new GetPhysicalResourceCommand(pr_id));

			if (pr2 != null && pr2.getType() == PhysicalResource.PRINTER)
			{
				((PrinterPhysicalResource) pr2).print();
			}
			else if (pr2 != null && pr2.getType() == PhysicalResource.OUTPUT_DIR)
			{
				((OutputDirectoryPhysicalResource) pr2).print();
			}
		}
	}

	void doListPhysicalResourcesCommand()
		throws TransformerException
	{
		ResultVector resources = null;
		resources = (ResultVector) m_rs.submit(new ListPhysicalResourcesCommand());

		//print loop here
		for (int i = 0; i < resources.size(); i++)
		{
			// Resources that are neither printers nor output directories are skipped without
			// output.
			if ((PhysicalResource) resources.elementAt(i) instanceof PrinterPhysicalResource)
			{
				((PrinterPhysicalResource) resources.elementAt(i)).print();
			}
			else if ((PhysicalResource) resources.elementAt(i) instanceof OutputDirectoryPhysicalResource)
			{
				((OutputDirectoryPhysicalResource) resources.elementAt(i)).print();
			}
		}
	}

	void doListPhysicalResourcesCommandByType()
		throws TransformerException
	{
		// local data
		Vector menu = new Vector(2);
		ResultVector resources = null;
		// Build the menu for the type choices
		menu.addElement("Printer");
		menu.addElement("OutputDirectory");
		int n = this.m_io.getMenuChoice("Physical Resource Type", menu);

		// The menu index is compared directly with the type constants, using the same ordering as
		// the create action.
		if (n == PhysicalResource.PRINTER)
		{
			resources = (ResultVector) m_rs.submit(new ListPhysicalResourcesCommand(PhysicalResource.PRINTER));
		}
		else if (n == PhysicalResource.OUTPUT_DIR)
		{
			resources = (ResultVector) m_rs.submit(new ListPhysicalResourcesCommand(PhysicalResource.OUTPUT_DIR));
		}

		//print loop here
		for (int i = 0; i < resources.size(); i++)
		{
			if ((PhysicalResource) resources.elementAt(i) instanceof PrinterPhysicalResource)
			{
				((PrinterPhysicalResource) resources.elementAt(i)).print();
			}
			else if ((PhysicalResource) resources.elementAt(i) instanceof OutputDirectoryPhysicalResource)
			{
				((OutputDirectoryPhysicalResource) resources.elementAt(i)).print();
			}
		}
	}

} /* end PhysicalResourceMenu */
