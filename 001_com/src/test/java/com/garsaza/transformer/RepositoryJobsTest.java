/*
 * Works with the repository through the publisher service of a started server, signed in as the
 * administrator. It checks both the objects that the browser returns and the rows stored at the
 * repository agent. Setup starts the server and keeps one publisher and its portal browser for all
 * tests. folder and document publish new models and return their uuids, and children lists the
 * names below a path. The tests create, rename, move, version and delete folders and documents,
 * and expect missing objects to be refused with exceptions.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.DocumentModel;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.system.ServerStartTest;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The repository through the publisher, behind the licence check: the administrator signs in at
 * the GSM (port 1800) as the console's A&A session does and works with the publisher service of the
 * started server, which sends its commands through TRCP to the service broker and the repository
 * agent. Needs the MariaDB database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class RepositoryJobsTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    private static PublisherService publisher;
    private static PortalBrowser browser;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Set before the server starts, as the other classes here also do.
        System.setProperty("delay", "1");
        ServerStartTest.startBehindTheCheck(ServerStartTest.home());
        // The browser comes from the same publisher, so both act in one administrator session.
        publisher = publisher();
        browser = publisher.getPortalBrowser();
    }

    /** The publisher service for the administrator, signed in at the GSM of the started server. */
    public static PublisherService publisher() throws Exception
    {
        // Makes a fresh client and session on each call; the service is acquired only after the
        // session is created.
        Client client = ClientFactory.connect(new NetAddress(InetAddress.getByName("127.0.0.1"), 1800)).createClient();
        client.createSession(new LoginInfo(new NamePrincipal("administrator"),
            new StringCredential("administrator", StringCredential.PASSWORD), null, null, 0));
        return (PublisherService) client.acquireService(PublisherService.type);
    }

    /** A document published in the active folder from the data of a file, as its first version. */
    public static Uuid document(PublisherService publisher, String name, String mimeType, String clientFile, byte[] data) throws Exception
    {
        // A new document model from the publisher, filled in and then published; its first version
        // carries the given data.
        DocumentModel model = (DocumentModel) publisher.getModelByUuid(PublisherConst.DOCUMENT_MODEL, PublisherConst.CURRENT_VERSION);
        model.setName(name);
        model.setDescription(name);
        model.setMaxVersions(-1);
        model.addVersion(data, "first");
        model.setClientFileName(clientFile);
        // The mime type must already be known to the domain, since its object type is looked up by
        // it.
        model.setObjectType(publisher.getPortalDomainQuery().getObjectTypeFromMimeType(mimeType).getIdentifier());
        // Publishing returns the new object's uuid, which the callers use to find and delete it.
        return publisher.publish(model);
    }

    private static Uuid folder(String name) throws Exception
    {
        CategoryModel model = (CategoryModel) publisher.getModelByUuid(PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);
        model.setName(name);
        model.setDescription(name);
        return publisher.publish(model);
    }

    private static List children(String path) throws Exception
    {
        // Only the names of the direct children are gathered; the empty ObjectType array is passed
        // as the type filter.
        SearchResult[] found = browser.getCategory(path, PrefetchAdvice.FULL).getChildren(PrefetchAdvice.MINIMAL, null, null, new ObjectType[0]);
        List names = new ArrayList();
        for (int i = 0; i < found.length; i++)
            names.add(found[i].getName());
        return names;
    }

    @Test
    public void twoFoldersAreMadeListedFoundRenamedMovedAndDeleted() throws Exception
    {
        Uuid sales = folder("Regional Sales");
        Uuid archive = folder("Sales Archive");
        assertEquals(true, children("/").containsAll(Arrays.asList(new String[] {"Regional Sales", "Sales Archive"})));
        Category region = browser.getCategory("/Regional Sales", PrefetchAdvice.FULL);
        assertEquals(sales, region.getIdentifier());

        region.setName("Sales by Region");
        region.update();
        // Moves the archive folder into the renamed one. The path below uses the new name, so
        // finding it proves the rename and the move together.
        browser.move(archive, sales);
        Category moved = browser.getCategory("/Sales by Region/Sales Archive", PrefetchAdvice.FULL);
        assertEquals(archive, moved.getIdentifier());
        assertEquals(Arrays.asList(new String[] {"Sales Archive"}), children("/Sales by Region"));
        // the repository agent keeps the moved folder under its new parent
        assertEquals("Sales Archive " + sales, JobRunTest.stored("SELECT NAME, PARENT_FOLDER_UUID FROM V8_CONTAINER WHERE CONTAINER_UUID = ?", archive.toString()));

        // The child folder is deleted before its parent.
        moved.delete();
        browser.getCategory("/Sales by Region", PrefetchAdvice.FULL).delete();
        assertEquals(false, children("/").contains("Sales by Region"));
        try
        {
            // The deleted path is looked up again, and ObjectNotFoundException is expected.
            browser.getCategory("/Sales by Region", PrefetchAdvice.FULL);
            fail("a deleted folder was found");
        }
        catch (ObjectNotFoundException expected)
        {
        }
    }

    @Test
    public void aFolderThatIsNotThereIsRefused() throws Exception
    {
        try
        {
            browser.getCategory("/No such folder", PrefetchAdvice.FULL);
            fail("a folder that is not there was found");
        }
        catch (ObjectNotFoundException expected)
        {
        }
    }

    @Test
    public void aDocumentIsPublishedListedGivenASecondVersionAndDeleted() throws Exception
    {
        // The text/listing type must exist in the seeded domain for the object type lookup to
        // succeed.
        Uuid id = document(publisher, "Regions", "text/listing", "regions.lis", "North 10\nSouth 20\n".getBytes());
        assertEquals(true, children("/").contains("Regions"));

        // a second version from a second file, as the console's Add a Version does
        Document doc = (Document) browser.getObjectByUuid(id, PrefetchAdvice.FULL);
        doc.addVersion("North 11\nSouth 21\n".getBytes(), "second");
        doc.setVersionName("second");
        doc.update();
        // Fetched again so that the count reflects what the update stored, not the local object.
        doc = (Document) browser.getObjectByUuid(id, PrefetchAdvice.FULL);
        assertEquals(2, doc.getVersionCount());
        // the versions, newest first
        doc.setActiveVersion(0);
        assertEquals("second", doc.getVersionName());
        doc.setActiveVersion(1);
        assertEquals("first", doc.getVersionName());
        // two versions stored at the repository agent
        assertEquals("2 2", JobRunTest.stored("SELECT COUNT(*), MAX(VERSION_NUMBER) FROM V8_CONT_VERSION WHERE CONTAINER_UUID = ?", id.toString()));

        doc.delete();
        try
        {
            // After the deletion even a lookup by uuid fails, with EntityNotFoundException.
            browser.getObjectByUuid(id, PrefetchAdvice.FULL);
            fail("a deleted document was found");
        }
        catch (EntityNotFoundException expected)
        {
        }
    }
}
