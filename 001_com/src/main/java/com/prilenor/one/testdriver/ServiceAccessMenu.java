/*
 * Console menu for registering and inspecting service access entries through a
 * ServiceAccessConfigManager. Database connection settings are prompted for at construction, and
 * again before any command whenever no manager exists or a setting fails validation, so a command
 * runs only once a manager has been built. Each numbered choice dispatches to one routine that
 * prompts through io, calls the manager and prints the result. Exceptions raised by a command are
 * printed rather than propagated, so the menu keeps running. Adding a service and looking one up
 * by name both use getServiceTypeId, which offers the manager's service types as a pick list.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.authorization.install.ServiceAccessConfigManager;
import com.prilenor.one.services.authorization.install.ServiceAccessInfo;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;

import java.io.IOException;
import java.util.Vector;

public class ServiceAccessMenu extends BaseMenu {
	private static String mMenuHeading = "\nService Access Registration Menu";
	/**
	 * Each entry's position is the choice number that doChoice switches on, so index 1 "Add
	 * Service" maps to case 1; inserting an entry shifts every case after it.
	 */
	private static Vector mMenu = new Vector();
	private String dbUserName = null;
	private String dbPassword = null;
	private String dbURL = null;
	private String dbDriver = null;
	private String logName = null;
	private ServiceAccessConfigManager saManager = null;

	static {
		mMenu.addElement("Exit");
		mMenu.addElement("Add Service");
		mMenu.addElement("Remove Service");
		mMenu.addElement("List Services");
		mMenu.addElement("Remove Service By Id");
		mMenu.addElement("List Services Ids");
		mMenu.addElement("Get Service By Name");
	}

	public ServiceAccessMenu(InputOutput inputOutput) throws BaseException {
		super(inputOutput, mMenu, mMenuHeading);
		try {
			getDatabaseInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Processes commands
	 * 
	 * @param choice
	 *            identifies a command to execute
	 */
	protected void doChoice(int choice) throws BaseException {
		try {
			// A manager that failed to build is retried here on the next choice; if that throws
			// too, the command is skipped and the exception is printed below.
			if (!validateDatabaseInfo())
				getDatabaseInfo();
			switch (choice) {
			case 1:
				addService();
				break;
			case 2:
				removeService();
				break;
			case 3:
				listServices();
				break;
			case 4:
				removeServiceById();
				break;
			case 5:
				listServicesIds();
				break;
			case 6:
				getServiceByName();
				break;
			default:
				System.out.println("Option " + choice + " not implemented");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when a manager exists and none of the five settings compares equal to null
	 * through SimpleUtility.equals.
	 */
	boolean validateDatabaseInfo() {
		if (saManager == null)
			return false;
		else {
			if (SimpleUtility.equals(dbUserName, null)
					|| SimpleUtility.equals(dbPassword, null)
					|| SimpleUtility.equals(dbURL, null)
					|| SimpleUtility.equals(logName, null)
					|| SimpleUtility.equals(dbDriver, null))
				return false;
			else
				return true;
		}
	}

	void getDatabaseInfo() throws BaseException, InstantiationException,
			IOException {
		System.out
				.println("\n\nPlease enter the Information to connect to the database\n\n");
		dbUserName = io.getString("Enter database user name for ASR (default: dbuser)",
				"dbuser");
		dbPassword = io.getString("Enter database password (default: empty)",
				"");
		dbURL = io.getString(
				"Enter database URL (default: jdbc:oracle:thin:@dbhost.example:1521:orcl)",
				"jdbc:oracle:thin:@dbhost.example:1521:orcl");
		dbDriver = io.getString(
				"Enter database driver (default: oracle.jdbc.driver.OracleDriver)",
				"oracle.jdbc.driver.OracleDriver");
		logName = io.getString("Name of the Log File (default: stdout)",
				"stdout");
		createServiceAccessConfigManager();
	}

	void createServiceAccessConfigManager() throws BaseException,
			InstantiationException, IOException {
		// Clearing first means that if the constructor throws, saManager stays null and
		// validateDatabaseInfo reports it as invalid, instead of a manager built from older
		// settings being kept.
		saManager = null;
		saManager = new ServiceAccessConfigManager(dbUserName, dbPassword,
				dbURL, dbDriver, LogWriterFactory.getInstance("props", logName));
	}

	void addService() throws BaseException {
		FederatedNameImpl serviceId = new FederatedNameImpl();
		String defaultGuid = "";
		// A newly generated Uuid is offered as the default id, and whatever string the user enters
		// is parsed back into a Uuid for the instance part.
		Uuid id = new Uuid(true);
		defaultGuid = id.toString();
		serviceId.setResourceVersionId(Uuid.NULL_UUID);
		defaultGuid = io.getString("Enter a Service Id (default: " + defaultGuid
				+ ")", defaultGuid);
		serviceId.setResourceInstance(new Uuid(defaultGuid));
		Uuid serviceTypeId = getServiceTypeId();
		// getServiceTypeId returns NULL_UUID when the user picks Exit or an out-of-range entry. In
		// that case the add is abandoned before the name and description are asked for.
		if (Uuid.isNullUuid(serviceTypeId)) {
			System.out.println("Exiting.");
			return;
		}
		serviceId.setResourceTypeId(serviceTypeId);
		String serviceName = io.getString("Enter the Name of the Service ", "");
		serviceId.setResourceName(serviceName);
		String description = io
				.getString("Enter the Description for the Service ", "");
		ServiceAccessInfo sai = new ServiceAccessInfo(serviceId, description);
		System.out.println();
		System.out.println(sai.toString());
		System.out.println();
		// Nothing is stored until the printed entry is confirmed; the default answer is true.
		boolean okToAdd = io.getBoolean("Add the Service (true/false)?", true);
		if (okToAdd) {
			saManager.addService(sai);
		}
	}

	void removeServiceById() throws BaseException {
		Uuid serviceIdToRemove = (Uuid) selectObject(
				"Select Uuid of Service to remove", saManager.getServicesIds());
		// A null from selectObject means nothing was chosen, so no removal is made.
		if (serviceIdToRemove != null) {
			saManager.removeService(serviceIdToRemove);
		}
	}

	void removeService() throws BaseException {
		ServiceAccessInfo[] serviceList = saManager.getServices();
		String header = "Select a Service to Remove";
		int choice = getListChoice(header, ServiceAccessInfo
				.getNameList(serviceList), new String[] { "Exit" }, null);
		// Choices 1..length map to array indices 0..length-1. For example, with three services,
		// choice 2 removes serviceList[1], and any value outside 1..3 removes nothing.
		choice--;
		if (choice >= 0 && choice < serviceList.length) {
			saManager.removeService(serviceList[choice].getIdentifier());
		}
	}

	void listServicesIds() throws BaseException {
		System.out.println();
		Uuid[] servicesIds = saManager.getServicesIds();
		if (servicesIds == null || servicesIds.length <= 0) {
			System.out.println("No Service Found");
			return;
		}
		for (int i = 0; i < servicesIds.length; i++) {
			System.out.println(servicesIds[i].toString());
		}
	}

	void listServices() throws BaseException {
		ServiceAccessInfo[] services = saManager.getServices();
		if (services == null || services.length == 0)
			System.out.println("No Service Found");
		else {
			System.out.println(ServiceAccessInfo.print(services).toString());
		}
	}

	void getServiceByName() throws BaseException {
		String serviceName = io.getString("Enter Service Name");
		Uuid serviceTypeId = getServiceTypeId();
		Uuid typeId = serviceTypeId;
		// A NULL_UUID type, from Exit or an invalid pick, is passed to getService as null rather
		// than as the null Uuid.
		if (Uuid.isNullUuid(serviceTypeId)) {
			typeId = null;
		}
		ServiceAccessInfo service = saManager.getService(serviceName, typeId);
		if (service == null)
			System.out.println("No Service Found");
		else {
			ServiceAccessInfo[] infos = new ServiceAccessInfo[1];
			infos[0] = service;
			System.out.println(ServiceAccessInfo.print(infos).toString());
		}
	}

	Uuid getServiceTypeId() throws BaseException {
		Uuid serviceTypeId = Uuid.NULL_UUID;
		FederatedName[] serviceTypeList = saManager.getServiceTypeNames();
		int choice = getListChoice("Select the Type of the Service",
				ServiceAccessInfo.getNameList(serviceTypeList),
				new String[] { "Exit" }, null);
		// Only choices 1..length select a type, at index choice-1. For example, with two types,
		// choice 2 returns the resource instance of serviceTypeList[1]; any other choice keeps
		// NULL_UUID.
		if (choice > 0 && choice <= serviceTypeList.length) {
			serviceTypeId = serviceTypeList[choice - 1].getResourceInstance();
		}
		return serviceTypeId;
	}

}
