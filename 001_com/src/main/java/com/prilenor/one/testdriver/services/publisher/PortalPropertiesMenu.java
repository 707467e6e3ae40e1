/*
 * Offers a console submenu of portal domain queries, plus a create submenu and a
 * row-level-security check. doChoice maps each selected number to one handler. Most handlers time
 * a call on a PortalDomainQuery, which getQuery fetches once from the publisher service and then
 * reuses, and print the result through dumpArray. Most handlers catch their own failures and print
 * the stack trace, so a failed query returns control to the menu instead of propagating.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.utils.PublisherHelper;
import com.garsaza.transformer.InputOutput;

import java.util.Date;
import java.util.Vector;

/**
 * Extends PublisherBaseMenu, whose constructor rejects a null service, so the handlers here call
 * getPublisherService without a null check.
 */
public class PortalPropertiesMenu extends PublisherBaseMenu {

    /**
     * Labels in display order, filled once by the static block and shared by all instances.
     * Position 0 is Exit and positions 1 to 15 match the case numbers in doChoice, so inserting or
     * reordering a label means renumbering the cases too.
     */
    private static Vector menu = new Vector();
    private static String menuHeading = "\nPortal Properties";

    static {
        menu.addElement("Exit");
        menu.addElement("Get Portal Properties");
        menu.addElement("Get Builtin Validation Function Definitions");
        menu.addElement("Get DataSource Definitions");
        menu.addElement("Get DatabaseServer Definitions");
        menu.addElement("Get Host Definitions");
        menu.addElement("Get ObjectType Definitions");
        menu.addElement("Get Platform Definitions");
        menu.addElement("Get Publisher Rating Definitions");
        menu.addElement("Get SQR Engine Definitions");
        menu.addElement("Get SQRSubservice Definitions");
        menu.addElement("Get ObjectTypes for extension");
        menu.addElement("Get ObjectTypes for mimetype");
        menu.addElement("Get Product Definitions");
        menu.addElement("Create new object");
        menu.addElement("Get Row Level Security Enabled Flag");
    }

    /**
     * Filled by getQuery. It stays null until the first query handler runs, then holds the same
     * object for this menu's lifetime.
     */
    private PortalDomainQuery m_query;

    public PortalPropertiesMenu(Session session, PublisherService service, InputOutput io) throws BaseException {
        super(session, service, io, menu, menuHeading);
    }

    /**
     * Any number without a case falls to the default branch, which only prints a message.
     */
    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
        case 1:
            doFetchProperties();
            break;
        case 2:
            doBuiltinFunctions();
            break;
        case 3:
            doDataSources();
            break;
        case 4:
            doDatabaseServers();
            break;
        case 5:
            doHosts();
            break;
        case 6:
            doObjectTypes();
            break;
        case 7:
            doPlatforms();
            break;
        case 8:
            doPublisherRatings();
            break;
        case 9:
            doSQREngines();
            break;
        case 10:
            doSQRSubservices();
            break;
        case 11:
            doTypesForExtension();
            break;
        case 12:
            doTypeForMimeType();
            break;
        case 13:
            doProducts();
            break;
        case 14:
            // Runs a nested menu with the same session, service and I/O; this menu carries on once
            // that control() call returns.
            new PortalPropertiesCreateMenu(getSession(), getPublisherService(), io).control();
            break;
        case 15:
            doGetRLS();
            break;
        default:
            System.out.println("Option " + choice + " not implemented");
        }
    }

    /**
     * Unlike the other handlers, only BaseException is caught here, so any other exception from
     * the helper or getClient propagates to the caller.
     */
    public void doGetRLS()
    {
	try
	{
        	System.out.println("Enable Row Level Security Flag = "+ PublisherHelper.isRowLevelSecurityEnabled(getClient()));
	}
	catch(BaseException be)
	{
		be.printStackTrace();
	}
    }

    /**
     * Lazy fetch: the first call asks the service for the query object and later calls return the
     * cached one. Handlers call this inside their timed section, so the first measured call also
     * includes this fetch.
     */
    private PortalDomainQuery getQuery() throws BaseException {
        if (m_query == null) {
            m_query = getPublisherService().getPortalDomainQuery();
        }
        return m_query;
    }

    /**
     * Prints the timing first, then the count, then each element. A null array is reported as 0
     * elements instead of failing. Each element's index and its toString output go on separate
     * lines.
     */
    private void dumpArray(String label, Object[] arr, long elapsedTime) {
        System.out.println("elapsed time: " + elapsedTime + " ms.");
        if (arr == null)
            arr = new Object[0];
        System.out.println(label + ":\t" + arr.length + " elements");
        for (int i = 0; i < arr.length; i++) {
            System.out.println("[" + i + "]: ");
            System.out.println(arr[i]);
        }
    }

    private void doFetchProperties() {
        try {
            // The start time is taken before getQuery() so the figure covers the whole round trip;
            // for example, a start of 1000 and an end of 1250 prints 250 ms.
            long overallTime = new Date().getTime();
            PortalProperties properties = getQuery().getPortalProperties();
            if (properties != null)
                System.out.println(properties.toString());
            else System.out.println("retrieved domain properties was null");

            System.out.println("elapsed time: " + (new Date().getTime() - overallTime) + " ms.");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doBuiltinFunctions() {
        try {
            long overallTime = new Date().getTime();
            // Every list query in this class passes PrefetchAdvice.FULL; only the extension and
            // mimetype lookups take no advice argument.
            Object[] defs = getQuery().getBuiltinFunctions(PrefetchAdvice.FULL);
            dumpArray("BuiltinFunctions", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doDataSources() {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getDataSources(PrefetchAdvice.FULL);
            dumpArray("DataSources", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doDatabaseServers() {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getDatabaseServers(PrefetchAdvice.FULL);
            dumpArray("DatabaseServers", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doHosts() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getHosts(PrefetchAdvice.FULL);
            dumpArray("Hosts", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doObjectTypes() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            ObjectType[] types = getQuery().getObjectTypes(PrefetchAdvice.FULL);
            // ObjectType[] is accepted where dumpArray expects Object[] because Java arrays are
            // covariant.
            dumpArray("ObjectTypes", types, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doPlatforms() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getPlatforms(PrefetchAdvice.FULL);
            dumpArray("Platforms", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doPublisherRatings() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getPublisherRatings(PrefetchAdvice.FULL);
            dumpArray("PublisherRatings", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doSQREngines() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getSQREngines(PrefetchAdvice.FULL);
            dumpArray("SQREngines", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doSQRSubservices() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getSQRSubservices(PrefetchAdvice.FULL);
            dumpArray("SQRSubservices", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doTypesForExtension() throws BaseException {
        try {
            // The prompt comes before the timer starts, so the user's typing time is not counted.
            String extString = io.getString("enter document extension:");
            long overallTime = new Date().getTime();
            Uuid[] types = getQuery().getObjectTypesFromExtension(extString);
            // There is no null substitution here as in dumpArray: a null array makes types.length
            // throw, which lands in the catch block and prints a stack trace.
            System.out.println(types.length + " types found - " + (new Date().getTime() - overallTime) + " ms.");
            for (int i = 0; i < types.length; i++)
                System.out.println("type[" + i + "]: " + types[i]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doTypeForMimeType() throws BaseException {
        try {
            String mimeString = io.getString("enter mimetype string:");
            long overallTime = new Date().getTime();
            ObjectType type = getQuery().getObjectTypeFromMimeType(mimeString);
            System.out.println("type found - " + (new Date().getTime() - overallTime) + " ms.");
            // The line above prints "type found" whether or not a type came back; a null result
            // appears here as the text null.
            System.out.println(type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doProducts() throws BaseException {
        try {
            long overallTime = new Date().getTime();
            Object[] defs = getQuery().getProducts(PrefetchAdvice.FULL);
            dumpArray("Products", defs, new Date().getTime() - overallTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
