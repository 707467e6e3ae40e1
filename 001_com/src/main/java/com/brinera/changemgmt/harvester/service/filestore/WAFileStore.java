package com.brinera.changemgmt.harvester.service.filestore;

import com.brinera.changemgmt.exception.ImpactManagerFatalException;
import com.brinera.changemgmt.util.WARepositoryHelper;
import com.brinera.datamodel.wa.WAReport;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This file store impl retrieves a file from the WA repository
 * for processing.
 * 
 * 
 */
public class WAFileStore extends FileStore {

	private static String[] mimeTypes = { "application/hyperion-analyzer-report" };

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

		// Stays null when no WA repository helper is available, so callers must handle a null
		// result.
		File result = null;

		try {
			WARepositoryHelper waRepHelper = WARepositoryHelper
					.getRepositoryHelper();
			if (waRepHelper != null) {
				// Retrieve the actual content from the repository
				WAReport report = (WAReport) waRepHelper.getWARepository(logicalConnection).getWADocument(uuid, "ID300");

				// content and state must both be non-null, because their lengths are taken below.
				String content = report.getReport();
				String state = report.getState();
				
				// The extra 8192 chars leave room for the wrapper elements and for entities added
				// when escaping state.
				StringBuffer buf = new StringBuffer ( content.length() + state.length() + 8192 );	// Added extra for the wrapping elements
				buf.append ( "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" );
				
				buf.append ( "<AnalyzerIopCollection Type=\"Reports\" Version=\"7.0.0\">\n" ); 
				buf.append ( "<AnalyzerIop>\n" );
				buf.append ( "<AnalyzerIopReport Name=\"" ); 
				buf.append ( escapeAttr(String.valueOf(docName)) );
				// State goes into a double-quoted attribute, so it is escaped. & is replaced first
				// so the entities added afterwards are not escaped a second time.
				buf.append ( "\" State=\"" ); 
	
				// Escape tags in the state property
				buf.append ( escapeAttr(state) );
				buf.append ( "\">" );
				
				// The report body is inserted as-is and must already be well-formed XML.
				buf.append ( content );	
				buf.append ( "</AnalyzerIopReport></AnalyzerIop></AnalyzerIopCollection>\n" );
				
				result = File.createTempFile("sys9", ".apt", new File(tmpDir));
				FileOutputStream fOut = new FileOutputStream(result);
				// Written as UTF-8 to match the encoding in the XML declaration.
				fOut.write (buf.toString().getBytes("UTF-8"));
				fOut.flush();
				fOut.close();
			}
		} catch (TransformerException e) {

			throw new ImpactManagerFatalException(
					"Caught exception while trying to retrieve Web Analysis report.",
					e);	
		}
		catch (IOException e){

			throw new ImpactManagerFatalException(
					"Caught exception while trying to retrieve Web Analysis report.",
					e);
		}

		return result;
	}

	/**
	 * @see FileStore#getSupportedMimeTypes()
	 */
	public String[] getSupportedMimeTypes() {
		return mimeTypes;
	}

	/**
	 * Escapes text for a double-quoted XML attribute. &amp; is replaced first so the entities
	 * added afterwards are not escaped a second time.
	 */
	private static String escapeAttr(String text) {
		return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;").replaceAll("'", "&apos;");
	}

}
