/*
 * Runs an interactive console menu that exercises a publisher service: each numbered choice reads
 * values through InputOutput prompts, builds or fetches portal objects, and prints them with
 * timings. doChoice maps a menu position to one handler. Handlers that fetch objects pass them to
 * the inherited selectAccessObject, and the clone, versions, misc and access-control actions start
 * from objects taken through the inherited selection helpers. Creation handlers share one pattern:
 * get a model by its model Uuid, fill it from prompts, publish it, and often re-fetch the new
 * object by the returned Uuid. Most handlers catch every Throwable and print it, so a failed
 * action does not propagate; the service-loop actions instead open their own client connection and
 * session, and call System.exit on connection or null-proxy failures.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.publisher.BQYDocument;
import com.prilenor.one.services.publisher.BQYDocumentModel;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.DocumentModel;
import com.prilenor.one.services.publisher.ExternalLinkModel;
import com.prilenor.one.services.publisher.OCEDocument;
import com.prilenor.one.services.publisher.OCEDocumentModel;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.SerializedExternalLink;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;
import com.prilenor.one.services.publisher.model.VersionedCollectionModel;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.model.SerializedExternalLinkModel;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.prilenor.one.services.publisher.proxy.SerializedExternalLinkProxy;
import com.prilenor.one.services.publisher.utils.PublisherHelper;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.utils.CorbaClient;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.TransformerException;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.SystemException;

/**
 * Menu page for publisher objects; the entry list and heading are static and shared, while the
 * session, service and io come from each instance through the base class.
 */
public class ObjectMenu extends PublisherBaseMenu {
    /**
     * Filled once by the static initializer below; the position of each entry is the number
     * doChoice receives for it.
     */
    private static Vector menu = new Vector();

    /**
     * Heading passed to the base class together with the menu vector.
     */
    private static String menuHeading = "\nObject Menu";

    /**
     * The InputOutput given to the constructor; getUUID and doBaseObjectProperties use it for
     * getBoolean, getInt and the two-argument getString, while other methods use the inherited io.
     */
    private InputOutput m_io;

    /**
     * Object type Uuid set on OCE document models before publishing and used as the search filter
     * when getUUID lists OCE documents.
     */
    private static Uuid OCE_TYPE = new Uuid("ID120");

    /**
     * Object type Uuid set on BQY document models and used as the search filter when getUUID lists
     * BQY documents.
     */
    private static Uuid BQY_TYPE = new Uuid("ID29");

    static {
        // Exit takes position 0, so every later entry's position equals its case in doChoice;
        // inserting an entry anywhere but the end shifts all numbers after it and the switch must
        // be renumbered to match.
        menu.addElement("Exit");
        //	  1
        menu.addElement("Get object by uuid");

        //	  2
        menu.addElement("Get object by uuid and type");
        //    3
        menu.addElement("Create External Link");
        //      4
        menu.addElement("Create Document");

        //     5
        menu.addElement("Create Serialized External Link");
        // 6
        menu.addElement("Create OCE Document");
        // 7
        menu.addElement("Create BQY Document");
        // 8
        menu.addElement("Browse OCE");
        // 9
        menu.addElement("Browse BQY");
        //      10
        menu.addElement("Get object by path and type");

        //    11
        menu.addElement("Get object by type");
        //      12
        menu.addElement("Loop All Services");
        //      13
        menu.addElement("Loop Widget Service");
        //      14
        menu.addElement("Access Control");

        //      15
        menu.addElement("Clone Selected Object");
        //      16
        menu.addElement("Manage Versions of Selected Object");
        //      17
        menu.addElement("Misc Operations on Selected Object");
        //      18
        menu.addElement("Create Versioned Collection");
        //      19
        menu.addElement("Delete object");
        //      20
        menu.addElement("Get object by uuid and advice");

        //      21
        menu.addElement("Change/Update BaseObject Properties");
    }

    /**
     * Constructor for ObjectMenu.
     *
     * @param session
     * @param service
     * @param io
     * @throws BaseException
     */
    public ObjectMenu(Session session, PublisherService service,
                      InputOutput io) throws BaseException {
        // Hands the shared static menu and heading to the base class with this instance's session,
        // service and io.
        super(session, service, io, menu, menuHeading);
        // Kept as a separate field besides whatever the base class stores, because the methods
        // below call m_io directly.
        m_io = io;
    }

    /**
     * Dispatches one menu choice to its handler; case numbers match positions in the static menu
     * vector, so case 12 runs the ALL service loop and case 13 the WIDGET loop through the same
     * method.
     */
    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
            case 1:
                getObjectByUuid();
                break;
            case 2:
                getObjectByUuidAndType();
                break;
            case 3:
                createExternalLink();
                break;
            case 4:
                createDocument();
                break;
            case 5:
                createSerializedExternalLink();
                break;
            case 6:
                createOCEDocument();
                break;
            case 7:
                createBQYDocument();
                break;
            case 8:
                testBrowseOCE();
                break;
            case 9:
                testBrowseBQY();
                break;
            case 10:
                browseByPathType();
                break;
            case 11:
                browseByType();
                break;
            case 12:
                acquireServicesInLoop("ALL");
                break;
            case 13:
                acquireServicesInLoop("WIDGET");
                break;
            case 14:
                doSelectedAccessControl();
                break;
            case 15:
                doCloneMenu();
                break;
            case 16:
                doManageSelectedVersions();
                break;
            case 17:
                doMiscOperations();
                break;
            case 18:
                doVersionedCollection();
                break;
            case 19:
                deleteObject();
                break;
            case 20:
                getObjectByUuidAndAdvice();
                break;
            case 21:
                doBaseObjectProperties();
                break;

            // Position 0 (Exit) has no case here, so a 0 reaching this method, like any number
            // above 21, only prints a not-implemented message.
            default:
                System.out.println("Option " + choice
                        + " not implemented");
                break;
        }
    }

    
    /**
     * Clones the inherited current selection and, when a clone comes back, reuses dumpObjectList
     * with an elapsed time of 0 because this call is not timed.
     */
    protected void doCloneMenu() {
    	BusinessObject object = cloneSelectedObject();
    	if (object != null)
    		dumpObjectList(0, new BusinessObject[]{object});
    }
    
    /**
     * Takes the current selection and passes it to the misc-operations overload only when it is a
     * BaseObject; a null selection returns silently.
     */
    protected void doMiscOperations() throws BaseException {
        BusinessObject object = getSelectedAccessListItem();
        if (object == null)
            return;
        // The instanceof check keeps the cast safe; other BusinessObject kinds only get a message.
        if (object instanceof BaseObject) {
            doMiscOperations( (BaseObject) object);
        } else {
            System.out.println("Selected object is not a Publisher Object that supports misc operations");
        }
    }

    /**
     * Takes the current selection and passes it to the version-management overload only when it is
     * a Document; a null selection returns silently.
     */
    protected void doManageSelectedVersions() throws BaseException {
        BusinessObject object = getSelectedAccessListItem();
        if (object == null)
            return;
        if (object instanceof Document) {
            doManageVersions( (Document) object);
        } else {
            System.out.println("Selected object is not a Document that supports versioning");
        }
    }

    /**
     * Prints the count and elapsed time, then asks whether to print each object; any answer
     * starting with y or Y in any case, for example "Yes", prints them, and anything else returns
     * after the count line.
     */
    protected void dumpObjectList(long elapsedTime,
                                  BusinessObject[] objectList) {
        System.out.println("returned object list - (" + elapsedTime + " ms.) - "
                + objectList.length + " elements:");
        String answer = io.getString("do you want to dump the objects? : ");
        // toLowerCase before startsWith makes "Y" and "y" equivalent.
        boolean doDump = new Boolean(answer.toLowerCase().startsWith("y")).booleanValue();
        if (!doDump)
            return;
        InputStream inputStream;
        for (int idx = 0; idx < objectList.length; ++idx) {
            // Each object is printed inside its own try, so an exception while printing one object
            // drops the rest of that object's output and the loop moves on to the next index.
            try {
                System.out.println("\nObject[" + idx + "]: -- " + objectList[idx].getIdentifier().toString() + "(" + objectList[idx].getClass().getName() + ")" + " -----------------");
                if (objectList[idx] instanceof BaseObject) {
                    System.out.println("\nObject Owner : -- " + ((BaseObject) objectList[idx]).getOwnerName() + " -----------------");
                }
                System.out.println(objectList[idx]);

                // Only versioned documents have a data stream; available() reports bytes readable
                // without blocking, not necessarily the full size, and the stream is left unread
                // and unclosed.
                if (objectList[idx] instanceof VersionedDocument) {
                    inputStream = ((VersionedDocument) objectList[idx]).getData();
                    System.out.println("data stream returned for object: " + inputStream);
                    System.out.println("bytes available to be read from stream: " + inputStream.available());
                }

            } catch (Throwable thr) {
            }
        }
    }

    private void getObjectByUuid() {
        getObjectByUuid(null);
    }

    private void getObjectByUuidAndAdvice() {
        getObjectByUuid(getPrefetchAdvice());
    }

    /**
     * Collects uuids until a blank or null entry, fetches them all in one getObjectsByUuid call
     * with the given prefetch advice, records the result as the current accession and dumps it; a
     * null advice becomes PrefetchAdvice.FULL, which is what the plain menu entry uses.
     */
    private void getObjectByUuid(PrefetchAdvice advice) {
        if (advice == null)
            advice = PrefetchAdvice.FULL;

        try {
            String uuidStr;
            long elapsedTime;

            Vector uuidList = new Vector();

            // Reads one uuid per prompt; entries are kept in order, duplicates included.
            while (true) {
                uuidStr = io.getString("Enter uuid of object or <enter> to complete: ");
                // The trimmed value replaces uuidStr before the comparison, so "  abc  " is stored
                // as "abc" and an all-blank line ends the list.
                if (uuidStr == null || (uuidStr = uuidStr.trim()).equals(""))
                    break;

                uuidList.addElement(uuidStr);
            }

            // Converts after input ends so every string goes through the Uuid constructor at once;
            // with zero entries this makes an empty array and the service is still called with it.
            Uuid[] uuids = new Uuid[uuidList.size()];
            for (int idx = 0; idx < uuids.length; ++idx)
                uuids[idx] = new Uuid((String) uuidList.elementAt(idx));

            // The timed span starts here and so also includes the getPortalBrowser call, not only
            // the fetch.
            elapsedTime = new java.util.Date().getTime();
            PortalBrowser browser = getPublisherService().getPortalBrowser();
            BusinessObject[] objectList = browser.getObjectsByUuid(uuids,
                    advice);

            // keep the last accessions
            selectAccessObject(objectList);
            dumpObjectList(new java.util.Date().getTime() - elapsedTime,
                    objectList);

        } catch (Throwable thr) {
            thr.printStackTrace();
        } finally {
            System.out.flush();
        }
    }

    /**
     * Asks for a PortalEntityType first, then collects uuids the same way as getObjectByUuid; the
     * type only affects the request when exactly one uuid was entered.
     */
    private void getObjectByUuidAndType() {
        try {
            String uuidStr;
            long elapsedTime;
            Vector uuidList = new Vector();

            // May return null when the choice is outside the listed positions; that null is passed
            // as the type in the single-uuid branch.
            PortalEntityType objectType = getPortalEntityType();

            while (true) {
                uuidStr = io.getString("Enter uuid of object or <enter> to complete: ");
                if (uuidStr == null || (uuidStr = uuidStr.trim()).equals(""))
                    break;

                uuidList.addElement(uuidStr);
            }
            // The size decides the branch below: with 0 or 2 and more entries the chosen type is
            // ignored and all uuids go to getObjectsByUuid with FULL advice.
            int listSize = uuidList.size();
            BusinessObject[] objectList;
            PortalBrowser browser = getPublisherService().getPortalBrowser();
            elapsedTime = new java.util.Date().getTime();

            // a single item uses getObjectByUuid with the type, otherwise getObjectsByUuid
            if (listSize != 1) {
                Uuid[] uuids = new Uuid[uuidList.size()];
                for (int idx = 0; idx < uuids.length; ++idx)
                    uuids[idx] = new Uuid((String) uuidList.elementAt(idx));

                objectList = browser.getObjectsByUuid(uuids, PrefetchAdvice.FULL);
            } else {
                uuidStr = (String) uuidList.elementAt(0);
                // The single-object call takes the chosen type as a third argument, which the
                // multi-uuid call has no place for.
                BusinessObject singleObject = browser.getObjectByUuid(
                                                                        new Uuid(uuidStr),
                                                                        PrefetchAdvice.FULL,
                                                                        objectType);

                // Wrapped into a one-element array so the selection and dump steps below handle
                // both branches the same way.
                objectList = new BusinessObject[] { singleObject };
            }

            // keep the last accessions
            selectAccessObject(objectList);

            dumpObjectList(new java.util.Date().getTime() - elapsedTime,
                    objectList);
        } catch (Throwable thr) {
            thr.printStackTrace();
        } finally {
            System.out.flush();
        }
    }

    /**
     * user should choose one of the PortalEntityType values
     *
     * @return the chosen type, or null for an unknown choice
     */
    public PortalEntityType getPortalEntityType() {
        // Builds a local menu whose positions 0 to 11 line up with the switch cases below; the
        // locals shadow the static menu fields of the class.
        String menuHeading = "\nChoose PortalEntityType";
        Vector menu = new Vector();

        menu.addElement("Unknown");
        menu.addElement("BaseObject");
        menu.addElement("ObjectType");
        menu.addElement("PhysicalResource");
        menu.addElement("Host");
        menu.addElement("Database");
        menu.addElement("DatabaseServer");
        menu.addElement("Datasource");
        menu.addElement("SQRSubservice");
        menu.addElement("Product");
        menu.addElement("Platform");
        menu.addElement("SQREngine");

        // Maps the chosen position to a constant, for example 4 gives HOST and 11 gives
        // SQR_ENGINE.
        switch (io.getMenuChoice(menuHeading, menu)) {
            case 0:
                return PortalEntityType.UNKNOWN;
            case 1:
                return PortalEntityType.BASE_OBJECT;
            case 2:
                return PortalEntityType.OBJECT_TYPE;
            case 3:
                return PortalEntityType.PHYSICAL_RESOURCE;
            case 4:
                return PortalEntityType.HOST;
            case 5:
                return PortalEntityType.DATABASE;
            case 6:
                return PortalEntityType.DATABASE_SERVER;
            case 7:
                return PortalEntityType.DATA_SOURCE;
            case 8:
                return PortalEntityType.SQR_SUBSERVICE;
            case 9:
                return PortalEntityType.PRODUCT;
            case 10:
                return PortalEntityType.PLATFORM;
            case 11:
                return PortalEntityType.SQR_ENGINE;
        }

        // Reached for any choice outside 0 to 11; callers receive null.
        return null;
    }

    /**
     * Builds an external link model from prompts, lets the user pick the linked object type by
     * mime name, publishes it, then re-fetches the new object with FULL advice and makes it the
     * current accession; the printed time covers only the publish call.
     */
    private void createExternalLink() {
        try {
            String answer;

            // Gets an empty model of the external link kind for the current version; the cast
            // assumes the service returns that model type for this constant.
            ExternalLinkModel model = (ExternalLinkModel) getPublisherService().getModelByUuid(
                                                                                                 PublisherConst.EXTERNALLINK_MODEL,
                                                                                                 PublisherConst.CURRENT_VERSION);
            model.setName(io.getString("Enter link name: ").trim());
            model.setDescription(io.getString(
                    "Enter link description: ").trim());
            model.setURL(io.getString("Enter url: ").trim());

            answer = io.getString("Enter fullWindow (t/f): ");
            // Boolean(String) is true only for the text "true" in any letter case; every other
            // entry, including null, gives false.
            model.setFullWindow(new Boolean(answer));
            answer = io.getString("Enter externalWindow (t/f): ");
            model.setExternalWindow(new Boolean(answer));

            ObjectType[] objectTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(
                                                                                                      PrefetchAdvice.PARTIAL);
            // The mime name list and the objectTypes array are passed side by side, so the
            // returned item is the ObjectType at the chosen name's position.
            ObjectType selection = (ObjectType) selectObject(
                                                               "Enter mime type for the document",
                                                               PublisherHelper.getMimeNameList(objectTypes),
                                                               objectTypes);
            // No selection means the model is dropped and nothing is published.
            if (selection == null)
                return;
            model.setURLObjectType(selection.getIdentifier());

            System.out.println("model to be submitted: " + model);

            long elapsedTime = new java.util.Date().getTime();
            // publish takes the model as a PortalEntityProxy and returns the Uuid assigned to the
            // new object.
            Uuid newObjectUuid = getPublisherService().publish(
                                                                 (PortalEntityProxy) model);
            elapsedTime = new java.util.Date().getTime() - elapsedTime;

            BusinessObject object = getPublisherService().getPortalBrowser().getObjectByUuid(
                                                                                               newObjectUuid,
                                                                                               PrefetchAdvice.FULL);
            // keep the last accession
            selectAccessObject(object);

            System.out.println("returned object (" + elapsedTime + " ms.): "
                    + object);
        } catch (Throwable thr) {
            // Only the exception class and message are printed here, no stack trace.
            System.out.println(thr.getClass().toString());
            System.out.println(thr.getMessage());
        } finally {
            System.out.flush();
        }
    }

    /**
     * Builds a BQY document model with one uploaded version and a section-to-OCE map read from
     * prompts, tags it with BQY_TYPE and publishes it; the new Uuid and publish time are printed
     * but the object is not re-fetched or selected.
     */
    private void createBQYDocument() {
        try {
            String answer;

            BQYDocumentModel model = (BQYDocumentModel) getPublisherService().getModelByUuid(
                                                                                                PublisherConst.BQYDOCUMENT_MODEL,
                                                                                                PublisherConst.CURRENT_VERSION);
            model.setName(io.getString("Enter document name: ").trim());
            model.setDescription(io.getString("Enter document description: ").trim());

            // Read untrimmed, unlike name and description, and used as the label of the single
            // version added below.
            String versionName = io.getString("Enter version name: ");
            model.setMaxVersions(parseInteger("Enter maximum number of versions for the document: "));
            String dataFile = io.getString("Enter bqy file path(e.g: c:\\docs\\oces\\sample1.bqy): ");
            // The file contents become the first version's data; setClientFileName then records
            // the path exactly as typed.
            model.addVersion(fileToBytes(dataFile), versionName);
            model.setClientFileName(dataFile);

            int numSections = 0;
            // Repeats the prompt until Integer.parseInt succeeds; for example "x" prints the
            // invalid message and asks again, while "2" leaves the loop.
            while (true) {
                try {
                    answer = io.getString("Enter # of sections: ");
                    numSections = Integer.parseInt(answer);
                    break;
                } catch (Throwable thr) {
                    System.out.println("invalid value entered!");
                }
            }
            // One SectionOCEPair per section; 0 sections produces an empty map that is still set
            // on the model.
            SectionOCEPair[] sectionMap = new SectionOCEPair[numSections];
            for (int idx = 0; idx < numSections; idx++) {

                String sectionName = io.getString("Enter Section Name " + idx
                        + ": ");
                String dbUserName = io.getString("Enter DB User Name: ");
                String dbPassword = io.getString("Enter DB Password: ");
                boolean promptForPassword = Boolean.valueOf(
                                                            io.getString("Prompt for DB Info (true/false): ")).booleanValue();

                // Runs the OCE picker before the uid prompt for every section, so with 3 sections
                // the list or identifier prompt appears 3 times.
                String getOCEUuid = getUUID("OCE Documents", OCE_TYPE);
                String uuid = io.getString(
                                             "Enter oce uid string OR Enter <RETURN> to choose last selected oce uuid: ");
                // The picked or typed value from getUUID is used only when getString returns null;
                // any non-null answer, as given, is parsed as the OCE Uuid.
                if (uuid == null) {
                    uuid = getOCEUuid;
                    System.out.println("uuid is: " + uuid);
                }

                // A true prompt answer maps to ASK_USER and anything else to DEFAULT_INFO, since
                // Boolean.valueOf is true only for "true" in any case.
                sectionMap[idx] = PublisherIDLUtility.createSectionOCEPair(
                                                                             sectionName,
                                                                             dbUserName,
                                                                             dbPassword,
                                                                             new Uuid(uuid),
                                                                             promptForPassword
                                                                                     ? UserPromptForPasswordEnum.ASK_USER
                                                                                     : UserPromptForPasswordEnum.DEFAULT_INFO);
            }

            //set the section map to the bqyDocument model
            model.setSectionOCEMapping(sectionMap);
            // Setting the type after the map keeps all type and mapping data on the model before
            // it is printed and published.
            model.setObjectType(BQY_TYPE);

            System.out.println("model to be submitted: " + model);
            long elapsedTime = new java.util.Date().getTime();

            Uuid newObjectUuid = getPublisherService().publish(
                                                                 (PortalEntityProxy) model);
            elapsedTime = new java.util.Date().getTime() - elapsedTime;

            System.out.println("BQYDocument Published (" + newObjectUuid.toString()
                    + ") -- " + elapsedTime + " ms.");
        } catch (Throwable thr) {
            thr.printStackTrace();
        } finally {
            System.out.flush();
        }
    }

    /**
     * Fetches a BQY document by a picked or typed uuid, makes it the current accession, prints its
     * section-to-OCE pairs with their DB values and OCE uuids, and optionally checks that getData
     * returns non-null.
     */
    private void testBrowseBQY() {
        try {
            //	BQY Uuid
            String BQYDocUuidStr = getUUID("BQY Documents", BQY_TYPE);

            // As in createBQYDocument, the value from getUUID replaces the answer only when
            // getString returns null.
            String bqyUuidStr = io.getString(
                                               "Enter BQY uid string OR Enter <RETURN> to choose last selected bqy uuid: ");
            if (bqyUuidStr == null) {
                bqyUuidStr = BQYDocUuidStr;
                System.out.println("uuid is: " + bqyUuidStr);
            }

            //Now get BQY Document from server
            PortalBrowser browser = getPublisherService().getPortalBrowser();
            // Fetched with FULL advice so the section map and data are requested with the object.
            BusinessObject bo = browser.getObjectByUuid(new Uuid(bqyUuidStr),
                    PrefetchAdvice.FULL);

            //keep history
            selectAccessObject(bo);

            //Upcast to BQYDocument for use
            BQYDocument bqDocument = (BQYDocument) bo;
            System.out.println("BQY Object is " + bqDocument);

            // The loop below reads length and indexes directly, so it depends on
            // getSectionOCEMapping returning an array.
            SectionOCEPair[] secOCEMap = bqDocument.getSectionOCEMapping();
            System.out.println("Section OCE map is " + secOCEMap + " and lenght of array is: " + secOCEMap.length + "\n");

            for (int i = 0; i < secOCEMap.length; i++) {
                System.out.println("SecOCEPair Item " + i);
                System.out.println("SecOCEPair get getDBUserName call returns "
                        + secOCEMap[i].getDBUserName());
                System.out.println("SecOCEPair get getDBPassword call returns "
                        + secOCEMap[i].getDBPassword());
                System.out.println("OCE doc uuid[" + i + "]: " + secOCEMap[i].getOCEDocument().toString());
            }

            boolean doDetail = Boolean.valueOf(
                                                 io.getString("Do you want to do Additional sanity tests (true/false): ")).booleanValue();
            if (doDetail) {
                // getData is called only for this null check; the result is not read.
                if (bqDocument.getData() == null) {
                    System.out.println("BQYDocument getData call returns null - getData call Failed");
                } else
                    System.out.println("BQYDocument getData call returns data - getData call Passed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches an OCE document by a picked or typed uuid, makes it the current accession and prints
     * it with its default DB values; the optional check reports whether getData returns null.
     */
    private void testBrowseOCE() {
        try {
            //OCE Uuid
            String OCEDocUuidStr = getUUID("OCE Documents", OCE_TYPE);
            String oceUuidStr = io.getString(
                                               "Enter OCE uid string OR Enter <RETURN> to choose last selected oce uuid: ");
            if (oceUuidStr == null) {
                oceUuidStr = OCEDocUuidStr;
                System.out.println("uuid is: " + oceUuidStr);
            }

            //Now get OCE Document from server
            PortalBrowser browser = getPublisherService().getPortalBrowser();
            // A non-OCE object at that uuid makes the cast below throw ClassCastException, which
            // the Exception handler prints.
            BusinessObject bo = browser.getObjectByUuid(new Uuid(oceUuidStr),
                    PrefetchAdvice.FULL);

            //keep history
            selectAccessObject(bo);

            //Upcast to OCEDocument for use
            OCEDocument oceDocument = (OCEDocument) bo;
            System.out.println("OCE Object is " + oceDocument);
            System.out.println("OCE Object password is "
                    + oceDocument.getDefaultDBPassword());

            boolean doDetail = Boolean.valueOf(
                                                 io.getString("Do you want to do Additional sanity tests (true/false): ")).booleanValue();
            if (doDetail) {
                // Passed or Failed here reflects only whether getData returned null.
                if (oceDocument.getData() == null)
                    System.out.println("OCEDocument getData call returns null - getData call Failed");
                else
                    System.out.println("OCEDocument getData call returns data - getData call Passed");
                System.out.println("OCEDocument get getDefaultDBUserName call returns " + oceDocument.getDefaultDBUserName());
                System.out.println("OCEDocument get getDefaultDBPassword call returns " + oceDocument.getDefaultDBPassword());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method createOCEDocument.
     */
    private void createOCEDocument() {
        // Builds an OCE document model with default DB values and one uploaded version, tags it
        // with OCE_TYPE and publishes it; like the BQY path it prints the new Uuid and publish
        // time without re-fetching.
        try {
            // Requests the OCE model for the current version; the cast assumes that model type
            // comes back.
            OCEDocumentModel model = (OCEDocumentModel) getPublisherService().getModelByUuid(
                                                                                               PublisherConst.OCEDOCUMENT_MODEL,
                                                                                               PublisherConst.CURRENT_VERSION);
            model.setName(io.getString("Enter document name: ").trim());
            model.setDefaultDBUserName(io.getString("Enter DB user name: ").trim());
            model.setDefaultDBPassword(io.getString("Enter DB password name: ").trim());
            model.setDescription(io.getString(
                    "Enter document description: ").trim());
            String versionName = io.getString("Enter version name: ");
            model.setMaxVersions(parseInteger("Enter maximum number of versions for the document: "));
            String dataFile = io.getString("Enter oce file path(e.g: c:\\docs\\oces\\test.oce): ");
            // The whole file becomes the first version, labelled with the untrimmed version name.
            model.addVersion(fileToBytes(dataFile), versionName);
            model.setClientFileName(dataFile);
            // The type is fixed to OCE_TYPE here instead of being chosen from the mime list as
            // createDocument does.
            model.setObjectType(OCE_TYPE);
            System.out.println("model to be submitted: " + model);
            long elapsedTime = new java.util.Date().getTime();
            Uuid newObjectUuid = getPublisherService().publish(
                                                                 (PortalEntityProxy) model);
            elapsedTime = new java.util.Date().getTime() - elapsedTime;

            System.out.println("OCEDocument Published("
                    + newObjectUuid.toString() + ") -- " + elapsedTime
                    + " ms.");
        } catch (Throwable thr) {
            thr.printStackTrace();
        } finally {
            System.out.flush();
        }
    }

    /**
     * Method createDocument.
     */
    private void createDocument() {
        // Builds a generic document model with one uploaded version, a user-chosen object type and
        // optional keywords, publishes it, then re-fetches and prints the new object and makes it
        // the current accession.
        try {
            DocumentModel model = (DocumentModel) getPublisherService().getModelByUuid(
                                                                                         PublisherConst.DOCUMENT_MODEL,
                                                                                         PublisherConst.CURRENT_VERSION);
            model.setName(io.getString("Enter document name: ").trim());
            model.setDescription(io.getString(
                    "Enter document description: ").trim());
            String versionName = io.getString("Enter version name: ");
            model.setMaxVersions(parseInteger("Enter maximum number of versions for the document: "));
            String dataFile = io.getString("Enter data file: ");
            model.addVersion(fileToBytes(dataFile), versionName);
            model.setClientFileName(dataFile);

            ObjectType[] objectTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(
                                                                                                      PrefetchAdvice.PARTIAL);
            ObjectType selection = (ObjectType) selectObject(
                                                               "Enter mime type for the document",
                                                               PublisherHelper.getMimeNameList(objectTypes),
                                                               objectTypes);
            if (selection == null)
                return;
            // The selected type's identifier becomes the document's object type; returning on no
            // selection above skips publishing.
            model.setObjectType(selection.getIdentifier());

            // Only "true" in any case turns default keywords on.
            model.setDefaultKeywords(new Boolean(io.getString("default keywords? <true | false>: ")).booleanValue());
            String keywordStr = io.getString("enter a comma separated list of keywords: ");
            // Splits on commas and trims each token; for example "a, b,,c" gives three keywords
            // "a", "b", "c" because StringTokenizer skips empty tokens, and a blank entry leaves
            // the keywords unset.
            if (keywordStr != null && keywordStr.trim().length() > 0) {
                StringTokenizer tokenizer = new StringTokenizer(keywordStr, ",");
                String[] keywords = new String[tokenizer.countTokens()];
                for (int idx = 0; idx < keywords.length; ++idx)
                    keywords[idx] = tokenizer.nextToken().trim();
                model.setKeywords(keywords);
            }
            System.out.println("model to be submitted: " + model);
            long elapsedTime = new java.util.Date().getTime();
            Uuid newObjectUuid = getPublisherService().publish(
                                                                 (PortalEntityProxy) model);
            elapsedTime = new java.util.Date().getTime() - elapsedTime;
            System.out.println("Document published(" + newObjectUuid.toString()
                    + ") -- " + elapsedTime + " ms.");

            // Re-fetches with FULL advice so the printed object is the server's stored version,
            // not the submitted model.
            BusinessObject bo = getPublisherService().getPortalBrowser().getObjectByUuid(
                                                                                            newObjectUuid,
                                                                                            PrefetchAdvice.FULL);

            //keep last accession
            selectAccessObject(bo);

            System.out.println(bo);
        } catch (Throwable thr) {
            thr.printStackTrace();
        } finally {
            System.out.flush();
        }
    }

    /**
     * Publishes a serialized external link with a last-visited date, fetches it back to print the
     * set and returned dates side by side, then updates and deletes it so the test object does not
     * remain stored.
     */
    private void createSerializedExternalLink() {
        try {
            String answer;
            // The model Uuid here is a fixed literal instead of a PublisherConst constant; the
            // cast below assumes it yields a serialized external link model.
            Uuid modelUuid = new Uuid("c0a80002-001a-0d03-000000e5d620b668");
            SerializedExternalLinkModel model = (SerializedExternalLinkModel) getPublisherService().getModelByUuid(
                                                                                                                     modelUuid,
                                                                                                                     PublisherConst.CURRENT_VERSION);
            model.setName(io.getString("Enter link name: ").trim());
            model.setDescription(io.getString(
                    "Enter link description: ").trim());

            model.setURL(io.getString("Enter url: ").trim());

            answer = io.getString("Enter fullWindow (t/f): ");
            model.setFullWindow(new Boolean(answer));
            answer = io.getString("Enter externalWindow (t/f): ");
            model.setExternalWindow(new Boolean(answer));

            ObjectType[] objectTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(
                                                                                                      PrefetchAdvice.PARTIAL);
            ObjectType selection = (ObjectType) selectObject(
                                                               "Enter mime type for the document",
                                                               PublisherHelper.getMimeNameList(objectTypes),
                                                               objectTypes);
            if (selection == null)
                return;
            model.setURLObjectType(selection.getIdentifier());

            Date lastVisitedDate = new java.util.Date();
            // The same Date instance is kept so it can be printed next to the value read back
            // after the round trip.
            model.setLastVisited(lastVisitedDate);

            System.out.println("model to be submitted: " + model);

            long elapsedTime = new java.util.Date().getTime();

            // Unlike the other publish calls in this class, the model is passed without a
            // PortalEntityProxy cast.
            Uuid newObjectUuid = getPublisherService().publish(model);
            System.out.println("UUID after publishing: "
                    + newObjectUuid.toString());

            // The start time is taken again after publishing, so the printed elapsed time covers
            // only the fetch.
            elapsedTime = new java.util.Date().getTime();

            BusinessObject bo = getPublisherService().getPortalBrowser().getObjectByUuid(
                                                                                            newObjectUuid,
                                                                                            PrefetchAdvice.FULL);
            elapsedTime = new java.util.Date().getTime() - elapsedTime;

            //keep last accession
            selectAccessObject(bo);

            System.out.println("returned object (" + elapsedTime + " ms.): "
                    + bo);

            //retrieve and compare dates
            System.out.println("Date last Visited Set:   "
                    + lastVisitedDate);

            // The cast relies on the fetched object being a SerializedExternalLink; otherwise
            // ClassCastException goes to the Throwable handler and update and delete are skipped.
            System.out.println("Date Last Visited Retrieved "
                    + ((SerializedExternalLink) bo).getLastVisited().toString()
                    + "\t(" + elapsedTime + " ms.): ");

            //avoid cruft in DB
            ((SerializedExternalLinkProxy) bo).update();
            ((SerializedExternalLinkProxy) bo).delete();

        } catch (Throwable thr) {
            // A failure at any step, including the cleanup calls, is reported only by class and
            // message.
            System.out.println("Exception Occured in createSerializedExternalLink()");
            System.out.println(thr.getClass().toString());
            System.out.println(thr.getMessage());
        } finally {
            System.out.flush();
        }
    }

    /**
     * Method browseByPathType.
     */
    private void browseByPathType() {
        // Reads a path and an object type, fetches every object at that path with that type,
        // records the result as the current accession and dumps it with the fetch time.
        try {
            String path = io.getString("Enter path of object: ");

            ObjectType[] objectTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(
                                                                                                      PrefetchAdvice.PARTIAL);
            ObjectType selection = (ObjectType) selectObject(
                                                               "Enter mime type for the document",
                                                               PublisherHelper.getMimeNameList(objectTypes),
                                                               objectTypes);
            if (selection == null)
                return;

            long elapsedTime = new java.util.Date().getTime();
            // The path string is passed as typed, without trimming.
            BusinessObject[] objectList = getPublisherService().getPortalBrowser().getObjectByPathAndType(
                                                                                                              path,
                                                                                                              selection,
                                                                                                              PrefetchAdvice.FULL);

            //keep accession
            selectAccessObject(objectList);

            dumpObjectList(new java.util.Date().getTime() - elapsedTime,
                    objectList);
        } catch (Throwable thr) {
            // Both the stack trace and the message are printed, so the message appears twice.
            thr.printStackTrace();
            System.out.println(thr.getMessage());
        } finally {
            System.out.flush();
        }
    }

    /**
     * Method browseByType.
     */
    private void browseByType() {
        // Picks an object type, lists published objects of that type through getUUID, fetches the
        // chosen one with PARTIAL advice, records it and prints it.
        try {
            ObjectType[] objectTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(
                                                                                                      PrefetchAdvice.PARTIAL);
            ObjectType selection = (ObjectType) selectObject(
                                                               "Enter mime type for the document",
                                                               PublisherHelper.getMimeNameList(objectTypes),
                                                               objectTypes);
            if (selection == null)
                return;

            // The chosen type drives both the listing heading, for example a type named PDF gives
            // "PDF Objects", and the search filter.
            String uuidStr = getUUID(
                                       selection.getName() + " Objects",
                                       selection.getIdentifier());

            long elapsedTime = new java.util.Date().getTime();

            // PARTIAL advice fetches less than FULL, so the printed object may lack details the
            // other browse actions show.
            BusinessObject bo = getPublisherService().getPortalBrowser().getObjectByUuid(
                                                                                            new Uuid(uuidStr),
                                                                                            PrefetchAdvice.PARTIAL);

            //keep accession
            selectAccessObject(bo);

            // Measured after selectAccessObject, so the printed time also includes recording the
            // accession.
            elapsedTime = new java.util.Date().getTime() - elapsedTime;
            System.out.println("fetch elapsed time -- " + elapsedTime
                    + " ms.)");

            System.out.println(bo);
        } catch (Throwable thr) {
            System.out.println(thr.getClass().toString());
            System.out.println(thr.getMessage());
        } finally {
            System.out.flush();
        }
    }

    /**
     * Returns a uuid string either typed directly or chosen from a search of published objects of
     * the given type; on a BaseException from the search it prints the trace and returns the
     * NULL_UUID string.
     */
    private String getUUID(String menuHeading, Uuid mimeType)
            throws TransformerException {
        // The second argument makes listing from the server the default answer.
        boolean selectFromList = m_io.getBoolean(
                                                   "Select container from list?", true);

        // A typed identifier is returned as is, with no check that it exists.
        if (!selectFromList)
            return m_io.getString("Enter Identifier to retrieve: ");

        try {

            PortalBrowser browser = getPublisherService().getPortalBrowser();

            SearchDescriptor descriptor = browser.getSearchDescriptor();
            // Restricts the search to the one object type passed in, so the listing shows only
            // objects of that type.
            descriptor.setObjectTypes(new Uuid[] { mimeType });

            SearchResult[] selectList = browser.search(descriptor);

            System.out.println(menuHeading + " currently published in portal:");
            // Reprints the whole list before every attempt until a valid number is entered; an
            // empty result list makes every entry invalid and the loop never ends.
            while (true) {
                for (int idx = 0; idx < selectList.length; ++idx) {
                    // Right-aligns the number in a 4-character field: for 1, "    1. " becomes "
                    // 1. ", and for 10, "    10. " becomes "10. ".
                    String numStr = "    " + (idx + 1) + ". ";
                    numStr = numStr.substring(numStr.length() - 4);

                    String name = selectList[idx].getName();
                    System.out.println(numStr + name + " ("
                            + selectList[idx].getIdentifier().toString() + ")");
                }

                try {
                    // Entries are numbered from 1, so typing 3 returns the identifier at index 2;
                    // a non-numeric entry throws NumberFormatException, which leaves the method
                    // uncaught.
                    return selectList[new Integer(
                                                    io.getString("Select # of container to use: ")).intValue() - 1].getIdentifier().toString();
                } catch (IndexOutOfBoundsException ise) {
                    System.out.println("Invalid selection, please try again");
                }
            }
        } catch (BaseException be) {
            be.printStackTrace();
        }

        // Reached only after a BaseException; callers then build a Uuid from this string as if it
        // had been chosen.
        return Uuid.NULL_UUID.toString();
    }

    /**
     * Reads a repeat count and runs loopServices for "ALL" or "WIDGET"; any other serviceType
     * string does nothing, and a non-numeric count is printed as a caught exception.
     */
    public void acquireServicesInLoop(String serviceType) {
        try {

            // Both checks are independent ifs, but a string can match only one of them.
            if (serviceType.equals("ALL")) {
                int nLoop = new Integer(
                                          io.getString("Enter # of times you want to acquire ALL services : ")).intValue();
                loopServices(nLoop, "ALL");
            }

            if (serviceType.equals("WIDGET")) {
                int nLoop = new Integer(
                                          io.getString("Enter # of times you want to acquire WIDGET service : ")).intValue();
                loopServices(nLoop, "WIDGET");

            }

        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    /**
     * Opens a fresh client connection to a host and port typed in, creates a session, then
     * acquires and releases service proxies inum times; this client is separate from the session
     * the menu was built with.
     */
    public void loopServices(int inum, String serviceType) {
        Client client = null;
        try {
//			===============================================================================
//			Connect to the appropriate Gateway Session manager
//			===============================================================================
            String[] args = new String[2];
            // Host and port are read into an args array so they can also be passed to CorbaClient.
            args[0] = io.getString("Enter GSM Host: ");
            args[1] = io.getString("Enter GSM port: ");

            // The CorbaClient is built from the same host and port before the factory connects;
            // the instance is not kept.
            new CorbaClient(args);

            if (args.length != 2) {
                System.out.println("you have to enter <GSM Host> <port>");
                System.exit(-1);
            }

            // The port must parse as an int; otherwise NumberFormatException skips all connection
            // steps and goes to the outer handler.
            String gsmHost = new String(args[0]);
            int gsmPort = Integer.parseInt(args[1]);

            System.out.println("GSM Host: " + gsmHost + " Port: " + gsmPort);
            ClientFactory factory = null;
            try {
                InetAddress inaddr = null;
                NetAddress netaddr = null;
                try {
                    // Name resolution or NetAddress failures set netaddr to null, which leads to
                    // the exit branch below.
                    inaddr = InetAddress.getByName(gsmHost);
                    netaddr = new NetAddress(inaddr, gsmPort);
                } catch (Exception e) {
                    System.out.println("NetAddress Error");
                    e.printStackTrace();
                    netaddr = null;
                }
                // Connecting requires a resolved address; a null one ends the JVM with -1 instead
                // of returning to the menu.
                if (netaddr != null)
                    factory = ClientFactory.connect(netaddr);
                else
                    System.exit(-1);
            } catch (ConnectionException e) {
                // Every connection failure type here prints and ends the JVM with exit code -1.
                e.printStackTrace();
                System.exit(-1);
            } catch (BaseException e) {
                e.printStackTrace();
                System.exit(-1);
            } catch (SystemException e) {
                System.out.println("ClientFactory: System Exception");
                e.printStackTrace();
                System.exit(-1);
            } catch (Exception e) {
                System.out.println("ClientFactory: Exception - catch all");
                e.printStackTrace();
                System.exit(-1);
            }

            System.out.println("Created Client Factory");
            System.out.flush();
//			===============================================================================
//			Create a new logical brio:One Client
//			===============================================================================
            client = factory.createClient();
            // The session created next logs in with a fixed principal and credential, and its last
            // LoginInfo argument is 30 * 60 * 1000, which evaluates to 1,800,000.
            System.out.println("Created Client");
//			===============================================================================
//			Create a client Session (authenticate the client)
//			===============================================================================
            client.createSession(
                                   new LoginInfo(
                                                   new NamePrincipal("administrator"),
                                                   new StringCredential(
                                                                          "administrator",
                                                                          StringCredential.PASSWORD),
                                                   null,
                                                   null,
                                                   30 * 60 * 1000));
            System.out.println("Created Client Session");

            // With inum 0 or negative both loops run zero times and the method returns after
            // creating the session.
            int nLoop = inum;
            // Each ALL iteration acquires and releases the authorization proxy, then the publisher
            // proxy, in that order; for inum 3 that makes 6 acquire-release pairs.
            if (serviceType.equals("ALL")) {
                for (int idx = 0; idx < nLoop; ++idx) {

                    // Authorization Service Proxy
                    AuthorizationService authServiceProxy = (AuthorizationService) client.acquireService(
                                                                                                           AuthorizationService.type);
                    // A null proxy ends the JVM; without the exit the releaseService call below
                    // would throw NullPointerException.
                    if (authServiceProxy != null) {
                        System.out.println("Created Authorization Service proxy");
                    } else {
                        System.out.println("Got null Authorization Service proxy from Client");
                        System.exit(-1);
                    }

                    // Each proxy is released in the same iteration it was acquired, so only one
                    // proxy is held at a time.
                    authServiceProxy.releaseService();
                    System.out.println("Released Authorization Service proxy");

                    // Publisher Service Proxy
                    PublisherService publisherServiceProxy = (PublisherService) client.acquireService(
                                                                                                        PublisherService.type);
                    if (publisherServiceProxy != null) {
                        System.out.println("Created Publisher Service proxy");
                    } else {
                        System.out.println("Got null proxy from Client");
                        System.exit(-1);
                    }

                    publisherServiceProxy.releaseService();
                    System.out.println("Released Publisher Service proxy");
                }
                return;
            }

            // Each WIDGET iteration acquires and releases one widget proxy.
            if (serviceType.equals("WIDGET")) {
                for (int idx = 0; idx < nLoop; ++idx) {
                    // Widget Service Proxy
                    WidgetService wgsProxy = (WidgetService) client.acquireService(
                                                                                     WidgetService.type);
                    if (wgsProxy != null) {
                        System.out.println("Created Widget Service proxy");
                    } else {
                        System.out.println("Got null proxy from Client");
                        System.exit(-1);
                    }

                    // Released before the next acquire, matching the ALL loop's pairing.
                    wgsProxy.releaseService();
                    System.out.println("Released Widget Service proxy");
                }
                return;
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }

    }

    /**
     * Method doVersionedCollection.
     */
    private void doVersionedCollection() {
        // Creates a versioned collection: first publishes maxMembers dummy documents with
        // maxVersions versions each, then adds maxVersions collection versions whose members point
        // at specific document versions, and publishes the collection.
        try {
            VersionedCollectionModel model = (VersionedCollectionModel) getPublisherService().getModelByUuid(
                                                                                                               PublisherConst.VERSIONEDCOLLECTION_MODEL,
                                                                                                               PublisherConst.CURRENT_VERSION);
            model.setName(io.getString("Enter collection name: ").trim());
            model.setDescription(io.getString(
                    "Enter collection description: ").trim());

            // The same count sets the collection's maximum versions and the number of versions
            // each dummy document gets.
            int maxVersions = parseInteger("Enter number of versions to create for the collection: ");
            model.setMaxVersions(maxVersions);

            // Each member becomes a separately published document, so this many documents are
            // created on the server before the collection.
            int maxMembers = parseInteger("Enter number of objects to create for each version of the collection: ");
            VersionedElement[][] veElements = createCollectionMembers(
                    maxMembers,
                    maxVersions);

            // Collection labels count up while the document version index counts down, so with 3
            // versions "Version 1" holds each document's index 2, "Version 2" index 1 and "Version
            // 3" index 0.
            int vNum = 1;
            // model.addVersion is called with null data because a collection version carries its
            // members rather than file content.
            for (int v = maxVersions - 1; v >= 0; --v) {
                model.addVersion(null, "Version " + vNum);

                // Adds one element per document for the current version index; the addElement
                // calls follow the addVersion call for that label.
                for (int vMem = 0; vMem < maxMembers; ++vMem)
                    model.addElement(veElements[vMem][v]);

                ++vNum;
            }

            System.out.println("model to be submitted: " + model);
            long elapsedTime = new java.util.Date().getTime();
            Uuid newObjectUuid = getPublisherService().publish(
                                                                 (PortalEntityProxy) model);
            elapsedTime = new java.util.Date().getTime() - elapsedTime;

            System.out.println("VersionedCollection Published (" + newObjectUuid.toString()
                    + ") -- " + elapsedTime + " ms.");
        } catch (Throwable thr) {
            thr.printStackTrace();
        } finally {
            System.out.flush();
        }
    }

    /**
     * Publishes one dummy document per member and records, for every version index, the pair of
     * the document's identifier and the ID read after setActiveVersion; returns elements indexed
     * [document][version] and prints the whole grid.
     */
    private VersionedElement[][] createCollectionMembers(int maxDocuments,
            int maxVersions) throws BaseException {
        Document[] dummy = new Document[maxDocuments];
        VersionedElement[][] elements;
        elements = new VersionedElement[maxDocuments][];
        // For 2 documents and 3 versions this publishes 2 documents and fills 6 elements, such as
        // elements[1][2] for the second document after setActiveVersion(2).
        for (int d = 0; d < maxDocuments; d++) {
            dummy[d] = createCollectionDocument("dummy "
                    + d, maxVersions);
            elements[d] = new VersionedElement[maxVersions];
            for (int v = 0; v < maxVersions; v++) {
                // getID is read after setActiveVersion, so the recorded ID follows the version
                // index just set.
                dummy[d].setActiveVersion(v);
                elements[d][v] = PublisherIDLUtility.createVersionedElement(dummy[d].getIdentifier(), dummy[d].getID());
            }
        }
        System.out.println("====================================================");
        // The printout uses the same [document][version] indexing as the returned array.
        for (int d = 0; d < elements.length; d++) {
            for (int v = 0; v < elements[d].length; v++) {
                VersionedElement e = elements[d][v];
                System.out.print("[" + d + "][" + v + "]: ");
                System.out.println(" uuid: " + e.getIdentifier() + " version: " + e.getID());
            }
        }
        System.out.println("====================================================");
        return elements;
    }

    /**
     * Publishes one dummy document with fixed flags, keywords, two property sets and maxVersions
     * versions of generated data, then fetches it back with PARTIAL advice and returns it for
     * createCollectionMembers to read versions from.
     */
    private Document createCollectionDocument(String name, int maxVersions)
            throws BaseException {
        // Passes null as the version argument, unlike the other model requests here, which pass
        // CURRENT_VERSION.
        DocumentModel model = (DocumentModel) getPublisherService().getModelByUuid(
                                                             PublisherConst.DOCUMENT_MODEL,
                                                             null);

        model.setName(name);
        // Fixed flags so every dummy document is created with the same settings, including
        // automatic deletion and browsability.
        model.setOKToRename(false);
        model.setMaxVersions(maxVersions);
        model.setInline(true);
        model.setAutoDelete(true);
        model.setBrowsable(true);
        model.setDefaultKeywords(true);
        model.setKeywords(new String[] { "computers", "java", "networking" });
        // The property manager is read from the model, filled with two property sets and set back
        // before publishing.
        PropertyManager pl = model.getPropertyManager();
        pl.setProperties(1, new String[][] { { "fruit1", "apple" },
                                            { "fruit2", "peach" }, { "fruit3", "pear" },
                        { "fruit4", "watermelon" } });

        // Set 2 uses SYS-prefixed keys; set 1 holds plain name-value pairs.
        pl.setProperties(2,
                new String[][] { { "SYS_XXX001_KEY", "XXX001_VALUE" },
                                { "SYS_XXX002_KEY", "XXX002_VALUE" },
                { "SYS_XXX003_KEY", "XXX003_VALUE" },
                { "SYS_XXX004_KEY", "XXX004_VALUE" } });
        model.setPropertyManager(pl);

        // Adds maxVersions versions labelled from "Version 0" upward; the label index is ii, while
        // createCollectionMembers later selects them through setActiveVersion.
        for (int ii = 0; ii < maxVersions; ii++)
            model.addVersion(
                    ObjectMenuHelper.createByteArray(-1),
                    "Version " + ii);

        // The model, publish time, new Uuid and fetched document go to System.err rather than
        // System.out.
        System.err.println("document model to be published (start) --------------------------------");
        System.err.println(model);
        System.err.println("document model to be published (end) ----------------------------------");
        long start = System.currentTimeMillis();

        Uuid uuid = getPublisherService().publish(model);
        System.err.println("publish elapsed time - "
                + (System.currentTimeMillis() - start) + " ms.");
        System.err.println(uuid);

        start = System.currentTimeMillis();
        // The cast assumes an object published from a document model comes back as a Document.
        Document doc = (Document) getPublisherService().getPortalBrowser().getObjectByUuid(
                                                                                             uuid,
                                                                                             PrefetchAdvice.PARTIAL);
        System.err.println("fetch elapsed time - "
                + (System.currentTimeMillis() - start) + " ms.");
        System.err.println(doc);

        return doc;
    }

    /**
     * Method deleteObject.
     */
    private void deleteObject() {
        // Fetches an object by uuid with FULL advice and deletes it when it is Updateable; a blank
        // or null uuid returns before any server call.
        try {
            String uuidStr;

            uuidStr = io.getString("Enter uuid of object to delete: ");
            // The blank check uses a trimmed copy, but the Uuid below is built from the untrimmed
            // string.
            if (uuidStr == null || uuidStr.trim().equals(""))
                return;

            PortalBrowser browser = getPublisherService().getPortalBrowser();
            BusinessObject object = browser.getObjectByUuid(
                                                              new Uuid(uuidStr),
                                                              PrefetchAdvice.FULL);

            // Only Updateable objects offer delete here; any other object just has its class name
            // printed.
            if (object instanceof Updateable)
                ( (Updateable) object).delete();
            else
                System.out.println("object is " + object.getClass().getName()
                        + ", it cannot be deleted");
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
    
    /**
     * Lists objects of a chosen type at a category path, lets the user pick one by number,
     * re-fetches it with FULL advice and opens a BaseObjectPropertiesMenu on it; unlike most
     * handlers it lets a BaseException reach the caller.
     */
    private void doBaseObjectProperties() throws BaseException {
    	// The second argument gives "/" as the default path.
    	String categoryPath = m_io.getString("Enter full path for the Category where the object is published", "/");
        ObjectType[] objectTypes = getPublisherService().getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
        ObjectType selection = (ObjectType) selectObject(
                                                           "Enter mime type for the object",
                                                           PublisherHelper.getMimeNameList(objectTypes),
                                                           objectTypes);
        if (selection == null)
            return;

    	// Fetches every object at the path with the chosen type in one call with FULL advice.
    	BusinessObject[] bos = getPublisherService().getPortalBrowser()
    		.getObjectByPathAndType(categoryPath, selection, PrefetchAdvice.FULL);
        // A null result ends the action with a message; an empty array instead prints only the
        // None entry.
        if (bos == null) {
            System.out.println("No object found in the directory");
            return;
        }
        
        // 0 is reserved for None, so the objects are listed from 1.
        System.out.println("\t0.\tNone");
        for (int i=0; i<bos.length; i++) {        	
            System.out.println("\t" + (i + 1) + ".\t" + bos[i].getName());
        }
        
        // The default answer is 0, which returns without opening the properties menu.
        int key = m_io.getInt("Select the object to Change Properties", 0);
        if (key == 0) return;
        
        // Converts the 1-based choice to an array index, for example 2 selects bos[1].
        Uuid uuid = bos[key - 1].getIdentifier();
        // Re-fetches by Uuid with FULL advice, and the cast assumes a BaseObject comes back.
        BaseObject document = (BaseObject)getPublisherService().getPortalBrowser()
        		.getObjectByUuid(uuid, PrefetchAdvice.FULL);
        // The submenu gets this menu's session, service and m_io, and control() runs it before
        // this method returns.
        new BaseObjectPropertiesMenu(getSession(), getPublisherService(), m_io, document).control();
    }
}
