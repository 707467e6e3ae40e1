/*
 * Provides the shared base for publisher test menus: it holds the PublisherService passed in by
 * the caller and offers interactive helpers that subclasses call from their own menus. The
 * document helpers prompt for a version generation, check it against getVersionCount, make it
 * active with setActiveVersion, and then read, update, delete or list it. The Update Document
 * choices save with update() and then re-fetch the object by UUID. Other helpers convert strings
 * to Parameter objects, parse integers from user input, print arrays as numbered choices and
 * search the portal browser by object type.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.proxy.DocumentProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

public abstract class PublisherBaseMenu extends BaseMenu {

    /**
     * Set once in the constructor and not reassigned in this class; it is non-null whenever
     * construction succeeds.
     */
    private PublisherService service;

    public PublisherBaseMenu(Session session, PublisherService service,
            InputOutput io, Vector menu, String menuHeading)
            throws BaseException {
        // Java requires super(...) first, so BaseMenu's constructor has already run by the time a
        // null service is detected; the exception then aborts construction.
        super(session, io, menu, menuHeading);
        this.service = service;
        if (service == null)
            throw (new BaseException(
                    "Error: No PublisherService created. You must get an PublisherService through the Publisher Service Menu"));
    }

    protected PublisherService getPublisherService() {
        return service;
    }

    protected Parameter[] convertToParameters(String[] parms)
            throws BaseException {
        // A null array is treated like an empty one and yields a zero-length Parameter array.
        int myParmsLength = (parms != null) ? parms.length : 0;

        Parameter[] idlParameters = new Parameter[myParmsLength];

        for (int i = 0; i < myParmsLength; i++) {
            // The cast requires the service to be a PublisherServiceProxy; any other
            // implementation throws ClassCastException here.
            idlParameters[i] = PublisherIDLUtility.createParameter(
                    (PublisherServiceProxy) service, parms[i]);
        }
        return idlParameters;
    }

    protected int parseInteger(String msg) {
        // Non-numeric input yields Integer.MAX_VALUE instead of a re-prompt.
        return parseInteger(msg, Integer.MAX_VALUE);
    }

    /**
     * Parses an Integer from a String that is provided by the user via I/O
     * Interface
     * 
     * @param msg
     *            The message to be passed to a I/O Interface
     * @param invalidValue
     *            The value that an integer will be set to if the parse fails
     */
    protected int parseInteger(String msg, int invalidValue) {
        int returnVal = 0;
        while (true) {
            try {
                returnVal = (new Integer(io.getString(msg))).intValue();
                // Zero and anything below -1 are rejected by throwing. The catch sees it is not a
                // NumberFormatException and asks again. For example, "0" or "-5" re-prompts, "-1"
                // or "7" is returned, and "abc" returns invalidValue.
                if ((returnVal < -1) || (returnVal == 0))
                    throw (new RuntimeException());
                break;
            } catch (Throwable e) {
                // Only a parse failure ends the loop with the fallback value; text that is not a
                // number, empty input and values outside int range all arrive here. Every other
                // throwable, including one from io.getString, prints a message and loops back to
                // the prompt.
                if ((e instanceof NumberFormatException)) {
                    System.out
                            .println("Invalid integer value specified, setting to default value ("
                                    + invalidValue + ")");
                    returnVal = invalidValue;
                    break;
                } else
                    System.out.println("invalid value entered!");
            }
        }
        return returnVal;
    }

    public void doMiscOperations(BaseObject obj) throws BaseException {
        // A null object skips the menu entirely. The loop ends when getListChoice returns 0; index
        // starts at 1 only so that the body runs at least once.
        if (obj != null) {
            int index = 1;
            while (index != 0) {
                index = getListChoice("Select an Option", new String[] {
                        "Set Custom Properties", "Update Document" },
                        new String[] { "Exit" }, null);
                switch (index) {
                case 1:
                    doPropertyManager(obj);
                    break;
                case 2:
                    System.out.println("Object to be Modified\n" + obj);
                    // update() saves the edits, and the object is then re-fetched so later options
                    // in this loop act on a freshly fetched copy instead of the edited local one.
                    obj.update();
                    obj = (BaseObject) refreshBusinessObject(obj);
                }
            }
        }
    }

    /**
     * Looks the object up again by its identifier with PARTIAL prefetch and returns that new
     * instance; callers reassign their own variable to the returned value.
     */
    private BusinessObject refreshBusinessObject(BusinessObject obj)
            throws BaseException {
        System.out.println("refreshBusinessObject entered");
        long timeStamp = System.currentTimeMillis();

        try {
            obj = getPublisherService().getPortalBrowser().getObjectByUuid(obj.getIdentifier(), PrefetchAdvice.PARTIAL);
            refreshSelectAccessObject(obj);
            return obj;
        } finally {
            // Runs even when the lookup throws. In that case obj still refers to the argument, and
            // the exception continues after this output. Thread.interrupted() also clears the
            // current thread's interrupt status as it reports it.
            System.out.println("object refreshed: "
                    + (System.currentTimeMillis() - timeStamp)
                    + " ms. - interrupted: " + Thread.interrupted());
            System.out.println(obj);
        }

    }

    /**
     * Same loop shape as doMiscOperations, but for a Document with version options. Case 4
     * replaces doc with the re-fetched copy so the remaining options use it.
     */
    public void doManageVersions(Document doc) throws BaseException {
        if (doc != null) {

            int index = 1;
            while (index != 0) {
                index = getListChoice("Select an Option", new String[] {
                        "Add a Version", "Update a Version",
                        "Delete a Version", "Update Document",
                        "Get Version Data", "Set Custom Properties", "List versions" },
                        new String[] { "Exit" }, null);
                switch (index) {
                case 1:
                    doAddDocumentVersion(doc);
                    break;
                case 2:
                    doUpdateDocumentVersion(doc);
                    break;
                case 3:
                    doDeleteDocumentVersion(doc);
                    break;
                case 4:
                    System.out.println("Object to be Modified\n" + doc);
                    doc.update();
                    doc = (Document) refreshBusinessObject(doc);
                    break;
                case 5:
                    doGetVersionData(doc);
                    break;
                case 6:
                    doPropertyManager(doc);
                    break;
                case 7:
                    doListVersions(doc);
                    break;
                }
            }

        }

    }

    public void doAddDocumentVersion(Document doc) throws BaseException {
        if (doc != null) {
            doAddVersion(doc);
        }
    }

    public void doGetVersionData(Document doc) throws BaseException {
        if (doc != null) {
            // The default of 0 picks the first generation. With no versions the prompt reads "(0 -
            // -1", every entry fails the range check below, and nothing happens.
            int ver = io
                    .getInt(
                            "Enter Version Generation to make active for Getting Version Data (0 - "
                                    + (doc.getVersionCount() - 1)
                                    + ", Default = 0)", 0);
            if ((ver >= 0) && (ver < doc.getVersionCount())) {
                // The chosen version stays active after this method returns, and getData reads the
                // data of whichever version is active.
                doc.setActiveVersion(ver);
                try {
                    InputStream byteStream = doc.getData();
                    // Answering no only counts the stream's bytes; answering yes writes them to
                    // the named file instead.
                    if (!io.getBoolean("Do you wish to create a file from the data?", false))
                        System.out.println("Number of Bytes in the file is "
                                + SimpleUtility.countInputStreamBytes(byteStream));
                    else
                        SimpleUtility.dumpToFile(io.getString("Enter Name of the File to dump the data to?"), byteStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void doListVersions(Document doc) throws BaseException {
        if (doc != null) {
            // The active index is saved because cycling through setActiveVersion to print each
            // version changes it; the saved index is restored after the loop.
            int ai = doc.getActiveVersion();
            for (int i = 0; i < doc.getVersionCount(); i++) {
                Version v = doc.setActiveVersion(i);
                System.out.println("================== version[" + i + "] ==================");
                System.out.println(v);
            }
            doc.setActiveVersion(ai);
        }
    }

    public void doDeleteDocumentVersion(Document doc) throws BaseException {
        if (doc != null) {
            int ver = io
                    .getInt(
                            "Enter Version Generation to delete (0 - "
                                    + (doc.getVersionCount() - 1)
                                    + ", Default = 0)", 0);
            // Out-of-range entries are ignored without a message, as in the other version prompts.
            if ((ver >= 0) && (ver < doc.getVersionCount()))
                doc.deleteVersion(ver);
        }
    }

    public void doUpdateDocumentVersion(Document doc) throws BaseException {
        if (doc != null) {
            int ver = io
                    .getInt(
                            "Enter Version Generation to make active for Updating (0 - "
                                    + (doc.getVersionCount() - 1)
                                    + ", Default = 0)", 0);
            if ((ver >= 0) && (ver < doc.getVersionCount())) {
                // setActiveVersion returns the Version it activated, and that object is passed on
                // so its name can be edited directly.
                doUpdateVersionFile(doc, doc.setActiveVersion(ver));
            }
        }
    }

    public void doUpdateVersionFile(Document document,
            com.prilenor.one.services.publisher.Version version)
            throws BaseException {
        // The active version is renamed together with the document's version name.
        if (io.getBoolean("Change the name of the version?", false)) {
            String versionName = io.getString(
                    "Enter the name of the version?", version.getName());
            version.setName(versionName);
            document.setVersionName(versionName);
        }
        if (io.getBoolean("Change file associated with version?", false)) {
            String clientFileName = io.getString("Enter the location of the file?");
            ((DocumentProxy) document).setOKToRename(false);
            document.setData(clientFileName);
            document.setClientFileName(clientFileName);
        }
        if (io.getBoolean("Do you wish to change any exception Settings?",
                false)) {
            // If the user accepts the defaults, exceptions are enabled, the exception flag is true
            // and the text is "Nothing is Wrong", stored as a one-element array.
            document.setExceptionsEnabled(io.getBoolean(
                    "Exceptions Enabled?  <true | false>", true));
            document.setException(io.getBoolean("Set Exception? <true | false> ", true));
            document.setExceptionText(new String[] { io.getString(
                    "Enter Exception text (default: Nothing is Wrong)",
                    "Nothing is Wrong") });
        }
    }

    /**
     * Returns null for a null document. Otherwise it adds the file's bytes as a new version under
     * the entered name, then records the client file name and version name on the document.
     */
    public Version doAddVersion(Document doc) throws BaseException {
        if (null == doc)
            return null;

        Version version;
        String versionName = io.getString("Enter Version Name: ");
        String clientFileName = io.getString("Enter file path(e.g: d:\\docs\\test.doc): ");

        File tempFile = new File(clientFileName);
        // Echoes the absolute path to stderr so a relative entry can be checked against the
        // working directory.
        System.err.println("adding '" + tempFile.getAbsolutePath() + "' as new version");

        try {
            doc.addVersion(fileToBytes(clientFileName), versionName);
        } catch (IOException e) {
            // I/O failures, such as a missing file, are wrapped so that callers only handle
            // BaseException.
            throw new BaseException(e);
        }
        doc.setClientFileName(clientFileName);
        doc.setVersionName(versionName);
        if (io.getBoolean("Do you wish to change any exception Settings?",
                false)) {
            doc.setExceptionsEnabled(io.getBoolean(
                    "Exceptions Enabled?  <true | false>", true));
            doc.setException(io.getBoolean("Set Exception? <true | false> ", true));
            doc.setExceptionText(new String[] { io
                    .getString("Enter Exception text (default: Nothing is Wrong)",
                            "Nothing is Wrong") });
        }
        // Re-selecting the current active index is how the Version object is obtained, since
        // setActiveVersion returns it.
        version = doc.setActiveVersion(doc.getActiveVersion());
        System.out.println("version: " + version);
        return version;
    }

    /**
     * Sizes the buffer from File.length() at call time, cast to int, and fills it with one read
     * call. A missing file gives length 0, and FileInputStream then throws FileNotFoundException,
     * which is an IOException.
     */
    protected byte[] fileToBytes(String fileName) throws IOException {
        File file = new File(fileName);
        long fileSize = file.length();
        byte[] buffer = new byte[(int) fileSize];

        FileInputStream fileInputStream = new FileInputStream(file);

        fileInputStream.read(buffer, 0, (int) fileSize);
        fileInputStream.close();

        return buffer;
    }

    protected void doPropertyManager(BaseObject obj) throws BaseException {
        if (obj == null)
            return;
        // Every read and write of properties below uses this single scope value.
        int scope = 1;
        PropertyManager propertyManager = obj.getPropertyManager();
        // Lists the current keys and values before any edit is made.
        String[] keys = propertyManager.getProperties(scope).keySet().toArray(
                SimpleUtility.EMPTY_STRING_LIST);
        if (keys == null || keys.length == 0)
            System.out.println("No Custom Properties Currently Defined");
        else
            for (int i = 0; i < keys.length; i++)
                System.out.println(keys[i] + " = "
                        + propertyManager.getProperty(scope, keys[i]));
        Properties props = propertyManager.getProperties(scope);
        // Answering no starts from an empty Properties, so only the keys entered now are passed to
        // setProperties; answering yes starts from the current properties and adds to them.
        if (!io.getBoolean("Append to Current Properties", false))
            props = new Properties();
        while (io.getBoolean("Add New Property", true)) {
            String key = io.getString("Enter Key");
            // Keys for which SimpleUtility.equals(key, null) is true are skipped, and no value is
            // asked for them.
            if (!SimpleUtility.equals(key, null)) {
                String value = io.getString("Enter Value for Key (" + key + ")");
                props.setProperty(key, value);
            }
        }

        propertyManager.setProperties(scope, props);

        // These single setProperty calls come after the bulk setProperties, so a key entered here
        // overrides the same key from the bulk step.
        if (io.getBoolean("Set Properties on Property Manager", false)) {
            while (io.getBoolean("Set a Property", true)) {
                String key = io.getString("Enter Key");
                if (!SimpleUtility.equals(key, null)) {
                    String value = io.getString("Enter Value for Key (" + key + ")");
                    propertyManager.setProperty(scope, key, value);
                }
            }
        }
        // Hands the edited manager back to the object. Nothing here calls update(), so saving is
        // left to the caller, for example the Update Document choice.
        obj.setPropertyManager(propertyManager);
    }

    /**
     * This method will display an array of objects, showing name and UUID
     * for Identity arrays
     * 
     * @param objectName
     *            Title to the Display
     * @param objects
     *            array of objects to be displayed
     * @param showDefaultValues
     *            Set to true if a '0' should be displayed as the first element
     */
    
    void show(String objectName, Object[] objects, boolean showDefaultValues)
            throws BaseException {
        // With showDefaultValues, items are numbered from 1 and 0 means "None". selectSubService
        // relies on this when it subtracts 1.
        if (objects != null) {
            // For example, with showDefaultValues and two Identity items the output is "0) None",
            // "1) name\tUUID = id" and "2) ...". Without the flag each line is "objectName[i]:
            // value" with i counting from 0.
            if (showDefaultValues)
                System.out.println("\n\n0) None");
            for (int i = 0; i < objects.length; i++)
                if (showDefaultValues) {
                    // The test is on the array's runtime type, not on each element, so an Object[]
                    // holding Identity values is printed with toString.
                    if ((objects instanceof Identity[]))
                        System.out.println(((i + 1) + ") "
                                + ((Identity) objects[i]).getName() + "\tUUID = " + ((Identity) objects[i])
                                .getIdentifier()));
                    else
                        System.out.println(((i + 1) + ") " + objects[i]));
                } else
                    System.out
                            .println(objectName + "[" + i + "]: " + objects[i]);
        } else
            System.out.println(objectName + " Object Array is null");
    }

    /**
     * Wrapper for search on the Portal Browser
     * 
     * @param objectType
     *            type of the objects to search for
     */

    SearchResult[] getObjectsByType(Uuid objectType) throws BaseException {
        // Returns null instead of throwing when the browser or the search fails with
        // BaseException, so callers must check for null. The descriptor is limited to the single
        // given type.
        SearchResult[] objs;
        try {
            SearchDescriptor s = getPublisherService().getPortalBrowser()
                    .getSearchDescriptor();
            s.setObjectTypes(new Uuid[] { objectType });
            objs = getPublisherService().getPortalBrowser().search(s);
        } catch (BaseException ex) {
            System.err.println("Could not obtain objects from Portal");
            return null;
        }
        return objs;
    }

    /**
     * This method will display an choice of sub services
     */
    

    public Uuid selectSubService() throws BaseException {
        // A PortalDomainQuery is fetched on every call; nothing is cached here.
        PortalDomainQuery pw = getPublisherService().getPortalDomainQuery();
        SQRSubservice[] subServices = pw.getSQRSubservices(PrefetchAdvice.FULL);
        show("SubServices", subServices, true);
        // The default of 1 picks the first listed subservice, and entering 2 returns
        // subServices[1]. Zero or a negative number returns null, and a number above the list
        // length throws ArrayIndexOutOfBoundsException.
        int selection = io.getInt("Select SubService", 1);
        if (selection > 0)
            return subServices[selection - 1].getIdentifier();
        else
            return null;
    }

}
