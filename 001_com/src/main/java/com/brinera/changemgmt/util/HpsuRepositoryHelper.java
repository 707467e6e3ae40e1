/*
 * Wraps a publisher service and its portal browser to search the repository, check that a remote
 * path names one object, and copy streams into local files. The client-based constructor acquires
 * the service itself and marks it as owned, so close() releases only a service this helper
 * obtained. With the other constructor the caller keeps ownership of the service it passed in.
 */
package com.brinera.changemgmt.util;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HpsuRepositoryHelper {

    //
    // Construction
    //

    public HpsuRepositoryHelper(
        PublisherService publisherService, 
        PortalBrowser portalBrowser
    ) {
        this.publisherService = publisherService;
        this.portalBrowser = portalBrowser;
        // The service was supplied by the caller, so close() must leave it alone.
        releaseServiceFlag = false;
    }


    public HpsuRepositoryHelper(Client client) throws BaseException {
        // Acquired here from the client, so this helper owns the service and close() releases it.
        publisherService = (PublisherService)client.acquireService(
            PublisherService.type);
        releaseServiceFlag = true;
        portalBrowser = publisherService.getPortalBrowser();
    }


    //
    // Implementation
    //


    public SearchResult[] findBqyDocuments() throws BaseException {
        Uuid[] uuidArray = new Uuid[1];
        // The search is limited to the single object type whose identifier is built on this line.
        uuidArray[0] = Uuid.createUuid("ID29");
        SearchDescriptor sd = portalBrowser.getSearchDescriptor();
        sd.setObjectTypes(uuidArray);
        sd.setBrowsable(java.lang.Boolean.FALSE);
        return portalBrowser.search(sd);
    }
 
    /**
     * Checks that exactly one object exists at the remote path.
     */
    public void publishFile(File localFile, String remotePathFilename) throws FileNotFoundException, IOException, BaseException {
        // A null type means the lookup is not filtered by object type; both zero matches and more
        // than one match raise FileNotFoundException.
        if (portalBrowser.getObjectByPathAndType(remotePathFilename, (ObjectType) null, PrefetchAdvice.FULL).length != 1) {
            throw new FileNotFoundException(
                remotePathFilename 
                    + " not found in HPSu repository.");
        }
    }

    /**
     * Save an input stream to a local file.
     * 
     * @param inStream input stream to save locally.
     * @param file target of the save.
     * @throws IOException indicates an I/O-related problem.
     */
    public static void saveStreamToFile(InputStream inStream, File file) throws IOException {
        try {
            byte[] bytes = new byte[2048];
            // The file is created if absent; FileOutputStream then truncates any content an
            // existing file has.
            if (!file.exists()) file.createNewFile();
            BufferedOutputStream outStream =
                new BufferedOutputStream(new FileOutputStream(file));

            try {
                int nread;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 2048
                // bytes is written using its actual length nread.
                while ((nread = inStream.read(bytes)) >= 0) {
                    outStream.write(bytes, 0, nread);
                }
            }
            finally {
                outStream.close();
            }
        }
        finally {
            // The outer finally closes the input stream even when creating or opening the output
            // file throws.
            inStream.close();
        }
    }    


    public void close() {
        // Only a service acquired by the client constructor is released.
        if (releaseServiceFlag) publisherService.releaseService();
    }


    //
    // Data members
    //

    private PublisherService publisherService;
    private PortalBrowser portalBrowser;
    /**
     * True only when this helper acquired publisherService itself.
     */
    private boolean releaseServiceFlag;
}
