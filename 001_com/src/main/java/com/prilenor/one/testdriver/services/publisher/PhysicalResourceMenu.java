/*
 * Runs an interactive console menu for creating, listing, fetching, deleting and editing printer
 * and output-directory physical resources through a PublisherService. Each choice number reaches
 * doChoice, which calls one do* method. The create methods prompt through m_io, fill a model
 * template from getModelByUuid, publish it and read the new object back by its Uuid. The list,
 * fetch and delete paths share getPhysicalResources, which picks a query by an int code, and show,
 * which numbers entries from 1 so that a typed n maps to index n-1. The last list fetched is kept
 * in m_resources, and most methods print any caught exception and then flush standard output.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.OutputDirPhysicalResource;
import com.prilenor.one.services.publisher.PhysicalResource;
import com.prilenor.one.services.publisher.PrinterPhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.model.OutputDirPhysicalResourceModel;
import com.prilenor.one.services.publisher.model.PrinterPhysicalResourceModel;
import com.prilenor.one.services.publisher.proxy.OutputDirPhysicalResourceProxy;
import com.prilenor.one.services.publisher.proxy.PhysicalResourceProxy;
import com.prilenor.one.services.publisher.proxy.PrinterPhysicalResourceProxy;
import com.garsaza.transformer.InputOutput;

import java.util.Date;
import java.util.Vector;

public class PhysicalResourceMenu extends PublisherBaseMenu
{

    /**
     * Labels in choice order, shared by every instance; each label's position is the number
     * doChoice switches on, so "Exit" is 0 and "Change Properties" is 12.
     */
    private static Vector   m_menu = new Vector();

    private static String  m_menuHeading = "\n\nPhysicalResource Menu...............";

    /**
     * Assigned by the three-argument constructor from its io argument; every prompt in the do*
     * methods reads through it.
     */
    private InputOutput    m_io;

    /**
     * Most recent array returned by getPhysicalResources; the fetch and delete methods index into
     * it with the typed number minus one, so each of them reloads it just before asking.
     */
    private PhysicalResource[] m_resources = new PhysicalResourceProxy[1];

    /**
     * Fills the shared label list once, when the class loads, before any constructor hands it to
     * the base class.
     */
    static
    {
         m_menu.addElement("Exit");
         m_menu.addElement("Create A Printer Resource");
         m_menu.addElement("Create An Output Directory");
         m_menu.addElement("Create An FTP (Output) Directory");
         m_menu.addElement("List All Printer Resources");
         m_menu.addElement("List Output Directories");
         m_menu.addElement("List All FTP (Output) Directories");
         m_menu.addElement("List both Output and FTP (Output) Directories");
         m_menu.addElement("List All Physical Resources");
         m_menu.addElement("Get A Prinetr Physical Resource ");
         m_menu.addElement("Get An Output Directory  Physical Resource ");
         m_menu.addElement("Delete A Physical Resource");
         m_menu.addElement("Change Properties (Physical Resources)");
    }

    /**
     * Constructor
     */
    public PhysicalResourceMenu(Session session, PublisherService service, InputOutput in)
            throws BaseException
    {
        // Passes this class's own labels and heading; the five-argument constructor lets the
        // caller supply both instead.
        super(session,service,in,m_menu,m_menuHeading);
        m_io = in;
    }

    /**
     * Constructor
     */
    public PhysicalResourceMenu(Session session, PublisherService service, InputOutput io,
            Vector menu, String heading) throws BaseException
    {
        // The caller's menu and heading replace m_menu and m_menuHeading for this instance.
        super(session,service,io,menu,heading);
    }

    protected void doChoice(int choice) throws BaseException
    {
        // Each case number equals the index of its label in m_menu; 0 does nothing, and any other
        // number outside 1–12 falls to default and is ignored.
        switch (choice)
        {
            case 0:
                //exit.
                break;
            case 1:// create a Printer Resource
                doCreatePrinter();

                break;
            case 2: // Create an Output Directory

                doCreateOutDir();
                break;
            case 3: // create an FTP (Output) Directory

                doCreateFtpDir();
                break;
            case 4: // List All Printer Resources
                doListPrinters();
                break;

            case 5: // Listing Output Directory Resources
                doListOutDirs();

                break;
            case 6: // Listing FTP (Output) Directory Resources
                doListFtpDirs();

                break;
            case 7: // Listing ALL Directory Resources ( FTP & NON_FTP) )
                doListAllDirs();
                break;

            case 8: // Listing ALL Physical ( Printer and Output Dir) Resources
                doListAllPhysicalResources();
                break;

            case 9: // Fetch a printer Resource
                doGetPrinterResource();
                break;

            case 10: // Fetch an Output Directory Resource
                doGetOutputDirResource();
                break;
            case 11: // Delete a Physical resource
                doDeletePhysicalResource();
                break;
            case 12: // change properties
                doChangeProperties();
                break;

            default:
                break;
        }//ends switch
    }

    // Create a printer Resource
    void doCreatePrinter()
    {
        // Fetches the current printer model template and fills name, printer name and description
        // from trimmed answers before publishing. Any Throwable, including a failed cast or
        // publish, is printed here rather than passed up to doChoice.
        try
        {
            PrinterPhysicalResourceModel model = (PrinterPhysicalResourceModel) getPublisherService()
                    .getModelByUuid(PublisherConst.PRINTERRESOURCE_MODEL,
                            PublisherConst.CURRENT_VERSION);

            // Having the Model set Properties
            model.setName(m_io.getString("Enter a Unique Name for the Resource (ex. Portal Printer):  ").trim());

            model.setPrinterName(m_io.getString("Enter the Name of the Printer (ex. HP Laser III):  ").trim());
            model.setDescription(m_io.getString("Enter the Description of the Printer:  ").trim());

            System.out.println("model to be submitted: " + model);

            // Only the publish call is timed; the read-back that follows is not counted in
            // elapsed.
            long start = new Date().getTime();
            // publish returns the Uuid of the new object, which is then fetched with
            // PrefetchAdvice.FULL and printed to confirm what was stored.
            Uuid identifier = getPublisherService().publish(model);
            System.out.println("Printer Object Published: " + identifier);
            long elapsed = new Date().getTime() - start;

            // verify the object has been created properly
            BusinessObject obj = getPublisherService().getPortalBrowser().getObjectByUuid(
                    identifier, PrefetchAdvice.FULL);
            System.out.println("returned object (" + elapsed + " ms.): " + obj);

        } //end of try

        catch (Throwable e)
        {
            System.out.println("Exception is Thrown ");
            e.printStackTrace();
        }
        finally
        {

            // Runs after both success and a printed exception, so all output is flushed before the
            // menu prompts again.
            System.out.flush();
        }
    }

    // create an Output Directory
    void doCreateOutDir()
    {

        // Same flow as doCreatePrinter, but with the output directory model, whose typed path goes
        // to setOutputDir.
        try
        {
            OutputDirPhysicalResourceModel model = (OutputDirPhysicalResourceModel) getPublisherService()
                    .getModelByUuid(PublisherConst.OUTPUTDIRRESOURCE_MODEL,
                            PublisherConst.CURRENT_VERSION);

            // Having the Model set Properties
            model.setName(m_io.getString("Enter a Unique Name for the Resource (Ex. SQR Output Directory) : ").trim());

            model.setOutputDir(m_io.getString("Enter the Full Path of the Output Directory (ex. C:\\test\\sqr):  ").trim());
            model.setDescription(m_io.getString("Enter the Description of the Output Directory:  ").trim());

            System.out.println("model to be submitted: " + model);

            long start = new Date().getTime();
            Uuid identifier = getPublisherService().publish(model);
            System.out.println("Output Directory Object Published: " + identifier);
            long elapsed = new Date().getTime() - start;

            // verify the object has been created properly
            BusinessObject obj = getPublisherService().getPortalBrowser().getObjectByUuid(
                    identifier, PrefetchAdvice.FULL);
            System.out.println("returned object (" + elapsed + " ms.): " + obj);

        } //end of try

        catch (Throwable e)
        {
            System.out.println("Exception is Thrown ");
            e.printStackTrace();
        }
        finally
        {

            System.out.flush();
        }
    }
    // create an FTP  Directory
    void doCreateFtpDir()
    {

        try
        {
            // FTP directories use the same output directory model as doCreateOutDir; they differ
            // by the host, login and password fields and the setFTP(true) call below.
            OutputDirPhysicalResourceModel model = (OutputDirPhysicalResourceModel) getPublisherService()
                    .getModelByUuid(PublisherConst.OUTPUTDIRRESOURCE_MODEL,
                            PublisherConst.CURRENT_VERSION);

            // Having the Model set Properties
            model.setName(m_io.getString("Enter a Unique Name for the Resource (ex. Portal FTP):  ").trim());

            model.setOutputDir(m_io.getString("Enter the Full Path of the FTP Directory  (ex. C:\\temp\\Ftp) :  ").trim());
            model.setDescription(m_io.getString("Enter the Description of the Output Directory:  ").trim());
            model.setFtpHostname(m_io.getString("Enter the Hostname for the FTP Directory:  ").trim());
            model.setUserName(m_io.getString("Enter the Login name for the FTP Directory:  ")
                    .trim());
            model.setPassword(m_io.getString("Enter the Password for the FTP Directory:  ").trim());
            // Apart from the three FTP fields, this flag is the only property set here that
            // doCreateOutDir does not set.
            model.setFTP(true);
            System.out.println("model to be submitted: " + model);

            long start = new Date().getTime();
            Uuid identifier = getPublisherService().publish(model);
            System.out.println("Output Directory Object Published: " + identifier);
            long elapsed = new Date().getTime() - start;

            // verify the object has been created properly
            BusinessObject obj = getPublisherService().getPortalBrowser().getObjectByUuid(
                    identifier, PrefetchAdvice.FULL);
            System.out.println("returned object (" + elapsed + " ms.): " + obj);

        } //end of try

        catch (Throwable e)
        {
            System.out.println("Exception is Thrown ");
            e.printStackTrace();
        }
        finally
        {

            System.out.flush();
        }

    }

    // List Printers
    void doListPrinters()
    {
        // Code 1 selects the printer query; the result replaces m_resources and is printed in
        // short numbered form.
        m_resources = getPhysicalResources(1);
        show(m_resources, true);
    }

    // List Output Dir
    void doListOutDirs()
    {
        // Code 3 is passed on as the second argument of getOutputDirResources.
        m_resources = getPhysicalResources(3);
        show(m_resources, true);
    }

    // List FTP Directory
    void doListFtpDirs()
    {
        // Code 4 is passed on as the second argument of getOutputDirResources.
        m_resources = getPhysicalResources(4);
        show(m_resources, true);
    }

    // List All OutPut Directories ( FTP as well non-FTP)
    void doListAllDirs()
    {
        // Code 2 runs the same output directory query that doGetOutputDirResource uses.
        m_resources = getPhysicalResources(2);
        show(m_resources, true);
    }

    // List ALL Physical Resources ( Printers and Output Dirs)
    void doListAllPhysicalResources()
    {
        // Code 0 merges the printers with the directories returned for argument 2, printers first.
        m_resources = getPhysicalResources(0);
        show(m_resources, true);
    }

    // Fetch a Printer Resource
    void doGetPrinterResource() throws BaseException
    {
        PrinterPhysicalResource printer = null;

        // The printer list is loaded before the mode is asked, so it is fetched even when the UUID
        // path is chosen.
        m_resources = getPhysicalResources(1);

        // true is the default handed to getBoolean; a true result takes the list path.
        boolean byList = m_io.getBoolean("Whether from a list of Printers (1), or by UUID (0)",
                true);
        if (byList)
        {
            show(m_resources, true);
            // Entries are shown from 1, so 0 leaves and n selects m_resources[n-1]; for example,
            // choice 2 picks index 1.
            int ix = m_io.getInt("Enter your choice: ", 0);
            if (ix == 0) return;
            // This method has no try block, so any exception from this lookup or cast leaves
            // through doChoice.
            printer = (PrinterPhysicalResource) m_resources[ix - 1];

        }
        else
        {
            // by UUID
            String uuid = m_io.getString("Enter the UUID of the Printer object: ");
            if (uuid == null) return;
            // Looked up with PARTIAL prefetch, while the create methods read back with FULL.
            printer = (PrinterPhysicalResource) getPublisherService().getPortalBrowser()
                    .getObjectByUuid(new Uuid(uuid), PrefetchAdvice.PARTIAL);
        }

        System.out.println(printer);
    }

    // Fetch a Output Directory  Resource
    void doGetOutputDirResource() throws BaseException
    {
        OutputDirPhysicalResource outputDir = null;

        // Code 2, so the list holds the same directories that doListAllDirs shows.
        m_resources = getPhysicalResources(2);

        boolean byList = m_io.getBoolean("Whether from a list of Printers (1), or by UUID (0)",
                true);
        if (byList)
        {
            show(m_resources, true);
            int ix = m_io.getInt("Enter your choice: ", 0);
            if (ix == 0) return;
            // Same 1-based mapping as in doGetPrinterResource: choice n reads m_resources[n-1].
            outputDir = (OutputDirPhysicalResource) m_resources[ix - 1];

        }
        else
        {
            // by UUID
            String uuid = m_io.getString("Enter the UUID of the Output Directory  object: ");
            if (uuid == null) return;
            outputDir = (OutputDirPhysicalResource) getPublisherService().getPortalBrowser()
                    .getObjectByUuid(new Uuid(uuid), PrefetchAdvice.PARTIAL);
        }

        System.out.println(outputDir);

    }

    // Delete a Physical Resource
    void doDeletePhysicalResource()
    {
        try
        {

            // Code 0, so both printers and output directories can be picked for deletion.
            m_resources = getPhysicalResources(0);

            int i;
            // Printed above the list because show numbers from 1, which leaves 0 to mean no
            // deletion.
            System.out.println("0) None");
            show(m_resources, true);
            i = io.getInt("Select the Resource te be Deleted:  ", 0);
            System.out.println("selected #" + i);
            // Returning here still runs the finally block, so output is flushed.
            if (i == 0) return;

            // Re-fetches the chosen entry by its identifier with FULL prefetch, and the delete is
            // made on that returned object.
            BusinessObject user = getPublisherService().getPortalBrowser().getObjectByUuid(
                    m_resources[i - 1].getIdentifier(), PrefetchAdvice.FULL);
            System.out.println("Object retrived by UUID");

            System.out.println("Class Name : " + user.getClass().getName());

            // The two instanceof tests are independent; the object is cast to the proxy class
            // matching its interface because delete is called on that proxy type.
            if (user instanceof PrinterPhysicalResource)
            { // Cast
            // the generic object to a printer resource proxy
                System.out.println(" A printer ");

                PrinterPhysicalResourceProxy userObj = (PrinterPhysicalResourceProxy) user;
                // invoke the delete method on the resource
                userObj.delete();
            }

            if (user instanceof OutputDirPhysicalResource)
            { // Cast
                // the generic object to an output directory resource proxy
                System.out.println(" An output directory ");
                OutputDirPhysicalResourceProxy userObj = (OutputDirPhysicalResourceProxy) user;
                // invoke the delete method on the resource
                userObj.delete();
            }

        } // /end of try
        catch (Throwable e)
        {
            System.out.println("Exception is Thrown ");
            e.printStackTrace();

        }
        finally
        {

            System.out.flush();
        }
    }

    // Change Properties for  a Physical Resource
    void doChangeProperties()
    {
        try
        {
            // Hands control to a separate property-editing menu built with the same session,
            // service and m_io; exceptions from building or running it are printed here.
            new PhysicalResUpdatePropertiesMenu(getSession(), getPublisherService(), m_io).control();
        }

        catch (Throwable e)
        {
            System.out.println("Exception is Thrown ");
            e.printStackTrace();

        }
        finally
        {

            System.out.flush();
        }

    }

    // -----------------------------------------------------------------------
    //
    //				Entity Specific Accessory Functions
    //
    // -----------------------------------------------------------------------

    protected PhysicalResource[] getPhysicalResources(int code)
    {
        // Fallback result: a one-element array whose entry is null, returned unchanged when the
        // code is not 0–4 or when a query throws before assigning.
        PhysicalResource[] _objs = new PhysicalResourceProxy[1];
        try
        {
            switch (code)
            {
                case 0: // All physical resources
                    PrinterPhysicalResource[] printers = getPublisherService().getPortalDomainQuery()
                            .getPrinterResources(PrefetchAdvice.FULL);
                    OutputDirPhysicalResource[] outdirs = getPublisherService().getPortalDomainQuery()
                            .getOutputDirResources(PrefetchAdvice.FULL, 2);

                    // Example: 3 printers and 2 directories give length 5, with printers at 0–2
                    // and directories at 3–4; curr carries on across both loops. The element type
                    // is PhysicalResourceProxy, so storing an entry of any other class throws
                    // ArrayStoreException, which is caught below.
                    _objs = new PhysicalResourceProxy[printers.length + outdirs.length];
                    int curr = 0;
                    for (int i = 0; i < printers.length; i++, curr++)
                    {
                        _objs[curr] = printers[i];
                    }

                    for (int i = 0; i < outdirs.length; i++, curr++)
                    {
                        _objs[curr] = outdirs[i];
                    }
                    break;
                case 1: // Get All Printer Resources
                    // The query's returned array becomes the result directly, without a copy into
                    // a new array.
                    _objs = getPublisherService().getPortalDomainQuery().getPrinterResources(
                            PrefetchAdvice.FULL);
                    break;
                case 2: // Get All Output Directories
                    _objs = getPublisherService().getPortalDomainQuery().getOutputDirResources(
                            PrefetchAdvice.FULL, 2);
                    break;
                case 3: // Get Only Output Directories ( Non FTP )
                    _objs = getPublisherService().getPortalDomainQuery().getOutputDirResources(
                            PrefetchAdvice.FULL, 3);
                    break;
                case 4: // Get Only FTP  Directories
                    _objs = getPublisherService().getPortalDomainQuery().getOutputDirResources(
                            PrefetchAdvice.FULL, 4);
                    break;

                default:
                    // No query runs, so the fallback array from the first line is returned.
                    System.out.println("No such Physical resource");
            }

        } // ends try
        catch (Throwable e)
        {
            System.out.println("Exception is Thrown ");
            e.printStackTrace();
        }
        finally
        {

            System.out.flush();
        }

        return _objs;
    }

    protected void show(PhysicalResource[] physical, boolean shortForm)
    {
        // A null array prints a message instead of entries.
        if (physical == null)
        {
            System.out.println("No Element Retrieved");
            return;
        }
        try
        {
            for (int i = 0; i < physical.length; i++)
            {
                PhysicalResource p = physical[i];

                // Short form numbers from 1 with name and UUID, matching the n-1 selection used by
                // the callers. Long form numbers from 0 and prints the whole object. Every call in
                // this class passes true.
                if (shortForm)
                {
                    System.out.println((i + 1) + ") " + p.getName() + "\tUUID = "
                            + p.getIdentifier().toString());
                }
                else
                {
                    System.out.println("Output Resource #" + i);
                    // Each instanceof test is checked on its own, so an object implementing both
                    // interfaces would be printed twice.
                    if (p instanceof PrinterPhysicalResource) System.out.println((PrinterPhysicalResource) p);
                    if (p instanceof OutputDirPhysicalResource)
                        System.out.println((OutputDirPhysicalResource) p);

                }
            }
        } // ends try
        catch (Throwable e)
        {
            // An exception stops the loop at that entry; the entries before it are already
            // printed.
            System.out.println("Exception is Thrown ");
            e.printStackTrace();
        }

        finally
        {

            System.out.flush();
        }

    }

} //ends class
