/*
 * Serves as the top-level publisher menu. It requires a session, acquires the PublisherService
 * from the session's client on first use, caches it, and passes it with the same session and I/O
 * to each publisher submenu it opens. Two options just print the service name or its portal
 * browser.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class PublisherServiceMenu extends BaseMenu {

    /**
     * Null until getService first runs; after that, every submenu receives this same instance.
     */
    private PublisherService service;

    private static Vector menu = new Vector();
    private static String menuHeading = "\nPublisher Service Menu";
    static {
        menu.addElement("Exit");
        menu.addElement("Get Service");
        menu.addElement("Portal Properties");
        menu.addElement("Category Menu");
        menu.addElement("Object Menu");
        menu.addElement("Get Portal Browser");
        menu.addElement("Job Menu");
        menu.addElement("PhysicalResource Menu...");
        menu.addElement("SQRProgram/Job  Menu...");
        menu.addElement("BQYDocument/Job and OCEDocument  Menu...");
        menu.addElement("SPF Menu");
        menu.addElement("Service Ping Menu");
    }

    public PublisherServiceMenu(Session session, InputOutput io)
            throws BaseException {
        super(session, io, menu, menuHeading);
        // Checked after super(...) because Java requires the super call first; a null session
        // aborts construction with BaseException.
        if (session == null)
            throw (new BaseException(
                    "Error: No session created. You must create a session through the ConnectionMenu"));
    }

    /**
     * Option numbers follow the positions of the labels in menu, with Exit at 0. Any number
     * without a case, including 0, does nothing here.
     */
    protected void doChoice(int i) throws BaseException {
        switch (i) {
        case 1:
            getPublisherService();
            break;
        // getService() is evaluated before the submenu is constructed, so a failed acquisition
        // throws before any submenu exists.
        case 2:
            (new PortalPropertiesMenu(getSession(), getService(), io))
                    .control();
            break;
        case 3:
            (new CategoryMenu(getSession(), getService(), io)).control();
            break;
        case 4:
            (new ObjectMenu(getSession(), getService(), io)).control();
            break;
        case 5:
            getPortalBrowser();
            break;
        case 6:
            (new JobMenu(getSession(), getService(), io)).control();
            break;
        case 7:
            (new PhysicalResourceMenu(getSession(), getService(), io))
                    .control();
            break;
        case 8:
            (new SQRJobMenu(getSession(), getService(), io)).control();
            break;
        case 9:
            (new BQYJobAndDocumentMenu(getSession(), getService(), io))
                    .control();
            break;
        case 10:
            (new SPFMenu(getSession(), getService(), io)).control();
            break;
        case 11:
            (new ServicePingMenu(getSession(), getService(), io)).control();
            break;
        default:
            break;
        }
    }

    /**
     * Despite its name it returns nothing: it acquires the service if needed and prints the
     * service's name.
     */
    protected void getPublisherService() throws BaseException {
        System.out.println("PublisherService: " + getService().getName());
    }

    protected void getPortalBrowser() throws BaseException {
        System.out.println("PortalBrowser: "
                + getService().getPortalBrowser());
    }

    /**
     * Lazily acquires the service through the session's client using PublisherService.type and
     * casts the result; later calls reuse the cached service.
     */
    PublisherService getService() throws BaseException {
        if (service == null) {
            service = (PublisherService) getSession().getClient()
                    .acquireService(PublisherService.type);
        }
        return (service);
    }

}
