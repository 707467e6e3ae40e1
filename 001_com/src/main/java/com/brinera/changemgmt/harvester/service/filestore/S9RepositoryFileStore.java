package com.brinera.changemgmt.harvester.service.filestore;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.brinera.changemgmt.exception.ImpactManagerFatalException;
import com.brinera.changemgmt.util.HpsuRepositoryHelper;

import java.io.File;
import java.io.IOException;

/**
 * This file store impl retrieves a file from the System 9 repository
 * for processing.
 *
 *
 */
public class S9RepositoryFileStore extends FileStore {

	/**
	 * Both entries map to this store in the FileStore registry.
	 */
	private static String[] mimeTypes = { "application/x-brioquery", "BrioQueryJob" };



	/**
	 * This impl doesn't actually load a file from the file system,
	 * instead it uses the UUID to uniquely identify the object in
	 * the repository and caches it in a temp dir for processing.
	 *
	 *
	 * @see FileStore#getFile(String, String, String)
	 */
	public File getFile(String uuid, String docName, String tmpDir)
			throws ImpactManagerFatalException {

		try {
			// serverClient must be set before getFile, or this line throws NullPointerException.
			BusinessObject bo = ((PublisherService) this.serverClient.acquireService(PublisherService.type)).getPortalBrowser().
				    getObjectByUuid(new Uuid(uuid), PrefetchAdvice.FULL);
			// Only versioned documents carry data to save. The exception thrown here is caught
			// below and wrapped once more.
			if(!(bo instanceof VersionedDocument)) throw new ImpactManagerFatalException("The object in the harvest request is not a versioned document.");
			VersionedDocument vd = (VersionedDocument) bo;
			vd.setActiveVersion(0);
			// The temp file is created in tmpDir as sys9*.tmp and is not deleted here, so the
			// caller owns it. docName is unused by this store.
			File temp = File.createTempFile("sys9", ".tmp", new File(tmpDir));
			HpsuRepositoryHelper.saveStreamToFile(vd.getData(), temp);
			return temp;
		} catch (BaseException be) {
			throw new ImpactManagerFatalException("Caught exception while trying to retrieve file.",be);
		} catch (ImpactManagerFatalException ime) {
			throw new ImpactManagerFatalException("Caught exception while trying to retrieve file.",ime);
		} catch (IOException ioe) {
			throw new ImpactManagerFatalException("Caught exception while trying to retrieve file.",ioe);
		}
	}

	/**
	 * @see FileStore#getSupportedMimeTypes()
	 */
	public String[] getSupportedMimeTypes() {
		return mimeTypes;
	}

}
