package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.BQYDocument;
import com.prilenor.one.services.publisher.BQYDocumentMethods;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYDocumentInfo;
import com.prilenor.one.services.publisher.info.VersionedIdentifierInfo;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** <translation xml:lang="en">
  * This class represents Brio.Query document.
  * @see Uuid
  * @see BQYDocumentInfo
  * @see BQYDocument
  */
public class BQYDocumentProxy extends
    BQYJobProxy
    implements BQYDocument, BQYDocumentMethods {

  /**
   * Starts from an empty BQYDocumentInfo. Every accessor in this class reads and writes that info
   * object through getBQYDocumentInfo().
   */
  protected BQYDocumentProxy (PublisherServiceProxy psProxy) throws BaseException {
    this(psProxy, new BQYDocumentInfo());
  }

  /** <translation xml:lang="en">
    * Create a new BQYDocumentProxy from BQYDocumentInfo.
    * @param psProxy publisher service
    * @param dbi document info
    * @throws BaseException if an error occurs while creating the proxy.
    */
  public BQYDocumentProxy(PublisherServiceProxy psProxy, BQYDocumentInfo dbi) throws BaseException {
    super(psProxy, dbi);
  }
  //---------------------------------------------------------------------------
  // BQYDocument
  //---------------------------------------------------------------------------
  public BQYDocumentInfo getBQYDocumentInfo() {
    return (BQYDocumentInfo)getInfo();
  }
  /** <translation xml:lang="en">
    * Set a Boolean value that determines the behavior when a user opens
    * a VMQ with a new document.  <code>true</code> means maximize the
    * new document, <code>false</code> means do not maximize the new
    * document.
    * @param maximize maximize the VMQ
    * @throws BaseException if an error occurs while setting a
    * <code>{@link BQYDocument}</code> in <code>BQYDocumentInfo</code>.
    */
  public void setMaximized(boolean maximize) throws BaseException {
    getBQYDocumentInfo().setMaximized(maximize);
  }
  /** <translation xml:lang="en">
    * Get value of the Boolean property "maximized" from this document.
    * @return Is the document maximized?
    * @throws BaseException if an error occurs while getting the
    * boolean value of document's maximized.
    */
  public boolean getMaximized() throws BaseException {
    return getBQYDocumentInfo().getMaximized();
  }
  //------------------------------------------------------------------------------------
  // DBYDocument
  //------------------------------------------------------------------------------------
  /** <translation xml:lang="en">
    * Saves the contents of this document to a zip archive.
    * 
    * @see Uuid
    * @param fileName The full pathname where the zip archive will be stored on the server.
    * @param fileDate The date to be stored in the zip catalog.
    * @throws BaseException if an error occurs while getting the
    * Zip file <code>{@link Uuid}</code>.
    */
  public Uuid saveContentsToZip(String fileName, Date fileDate) throws BaseException {
    // Passes an empty string rather than null. The three-argument overload therefore keeps "" as
    // the zip comment and does not apply its "Brio zip archive" default.
    return saveContentsToZip(fileName, fileDate, ""); //NOI18N
  }

  /** <translation xml:lang="en">
    * Saves the contents of this document to a zip archive.
    * For a <code>null</code> <code>fileDate</code> or <code>comment</code>,
    * the creation date or "Brio zip archive" string will be used respectively.
    * @see Uuid
    * @param fileName The full pathname where the zip archive will be stored on the server.
    * @param fileDate The date to be stored in the zip catalog.
    * @param comment A comment string attached to the zip file.
    * @throws BaseException if an error occurs while getting the
    * Zip file <code>{@link Uuid}</code>.
    */
  public Uuid saveContentsToZip(String fileName, Date fileDate, String comment) throws BaseException {
    // Null arguments are replaced with defaults before the request is sent, so the publisher
    // service never receives a null file name, date or comment.
    if (fileName == null) {
      fileName = ""; //NOI18N
    }
    if (fileDate == null) {
      fileDate = getCreationDate();
    }
    if (comment == null) {
      comment = "Brio zip archive"; //NOI18N
    }
    // The first element of the reply is cast to Uuid. A reply of any other type fails with
    // ClassCastException.
    Object[] result = getPublisherServiceProxy().process(
      (short) 1, getIdentifier(),new Object[] {fileName, fileDate, comment});
    return (Uuid) result[0];
  }
  /** <translation xml:lang="en">
    * Export a document object to a file on the client.
    * @param fileName client file name to save document
    * @param append append document to end of file?
    * @throws BaseException if an error occurs while setting the file name
    * and append in <code>BQYDocumentInfo</code>.
    */
  public void saveContentsToFile(String fileName, boolean append) throws BaseException{
    getBQYDocumentInfo().saveContentsToFile(fileName, append);
  }

  /** <translation xml:lang="en">
    * Takes the contents of this document, zips them into an archive,
    * and returns the archive as a byte array.
    *
    * @see Uuid
    * @param fileDate
    * The date to be stored in the zip catalog.
    * @param comment
    * A comment string attached to the zip file.
    * @return byte []
    *
    * @exception BaseException
    */
  public byte [] saveContentsToZipByteArray( Date fileDate,
                                             String comment) throws BaseException 
  {
    
    // Stays null only if an exception is thrown, and in that case the method throws instead of
    // returning.
    byte [] zip = null;   
      
    // In this class getZipEntries returns exactly one descriptor, so the archive holds a single
    // entry.
    VersionedDocumentProxy.ZipItemDescriptor zide[] = getZipEntries();
    
    // protect against possibly NULL Date fileDate
    Date zipDate = fileDate;
    if ( zipDate == null )
      zipDate = getCreationDate();

    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ZipOutputStream zout = new ZipOutputStream(out);
      String comm = comment;
      // This default comment differs from the one saveContentsToZip uses for a null comment.
      if ( comm == null )
        comm = "Brio Technology ONE.Portal autozip";
      zout.setComment(comm);
      
      // A single counter is shared by all names, so suffixes run -2, -3, ... across the whole
      // archive. For example, two entries named "a.bqy" become "a.bqy" and "a.bqy-2". A third
      // duplicate of any name gets "-3". The suffix goes after any extension.
      int dupThreshold = 2;
      Hashtable fnamesUsed = new Hashtable();
      for (int i= 0; i < zide.length; i++) {
        String name = zide[i].m_objID;                                 
        int type = zide[i].m_versionID;
        // getData() fetches the data from the publisher service again, so each entry gets a fresh
        // stream.
        BufferedInputStream in = new BufferedInputStream(getData(), 512);
        String fname = zide[i].m_fileName;
        // if the same file name is being reused by different documents
        // we'd better make them unique within the zip archive.
        if ( fnamesUsed.get(fname) != null ) 
          fname +=  "-" + dupThreshold++;
        // The possibly suffixed name is recorded, so later duplicates are checked against the
        // names actually written.
        fnamesUsed.put(fname, zide[i]);
        
        ZipEntry zae = new ZipEntry(fname);
        if ( zide[i].m_descr != null ) {
          zae.setComment( zide[i].m_descr );
        }
        zae.setSize(in.available());
        // Every entry gets the same timestamp, taken from fileDate or from the creation date.
        zae.setTime(zipDate.getTime());
        zout.putNextEntry(zae);
        byte [] buffer = new byte[512];
        int len;
        // Copies in 512-byte chunks until read reports end of stream.
        while ((len = in.read(buffer, 0, buffer.length)) > 0)  
          zout.write(buffer, 0, len);
        // The input stream is closed before the entry is closed, so one stream is open per entry
        // at a time.
        in.close();
        zout.closeEntry();
      }
      fnamesUsed.clear();
      // finish() writes the zip central directory. The bytes must be taken only after finish() and
      // close(), or the archive would be incomplete.
      zout.finish();
      zout.close();
      zip = out.toByteArray();
      out.close();
    } 
    catch (Exception ex) {      
      // BaseException passes through unchanged. Any other exception, including IOException from
      // the zip stream, is wrapped in a BaseException.
      if (ex instanceof BaseException)
        throw (BaseException) ex;
      else
        throw new BaseException(ex);
    }
    return zip;    
  }

  
  /**
   * Builds the single entry for this document from its identifier, ID, file name and description.
   * The client file name falls back to getName() when SimpleUtility.equals reports it equal to
   * null.
   */
  protected VersionedDocumentProxy.ZipItemDescriptor[] getZipEntries() throws BaseException {
    VersionedDocumentProxy.ZipItemDescriptor[] help = new VersionedDocumentProxy.ZipItemDescriptor[1];
    String clientFileName=getClientFileName();
    if (SimpleUtility.equals(clientFileName,null))
    clientFileName=getName();
    help[0] = new VersionedDocumentProxy.ZipItemDescriptor(getIdentifier().toString(),getID(),clientFileName, getDescription());
    return help;
  }
  
  /** <translation xml:lang="en">
    * Set the document data from a String.
    * @param data data to set in document
    * @throws BaseException if an error occurs while setting the data in
    * in <code>BQYDocumentInfo</code>.
    */
  public void setData(String data) throws BaseException {
    getBQYDocumentInfo().setData(data);
  }
  /** <translation xml:lang="en">
    * Set Document data from a byte array.
    * @param data data to set in document
    * @throws BaseException if an error occurs while setting the data in
    * in <code>BQYDocumentInfo</code>.
    */
  public void setData(byte[] data) throws BaseException {
    getBQYDocumentInfo().setData(data);
  }
  /** <translation xml:lang="en">
    * Get the data for this Document, fetching it from the publisher service first.
    * @return data stream
    * @throws BaseException if an error occurs while getting the data
    * from <code>BQYDocumentInfo</code>.
    */
  public InputStream getData() throws BaseException {
    // Fetches from the publisher service on every call before returning the stream. Callers that
    // need the data twice trigger two fetches.
    getBQYDocumentInfo().fetchData(getPublisherServiceProxy());
    return getBQYDocumentInfo().getData();
  }
  /** <translation xml:lang="en">
    * Get the size of this document's data.
    * @return file size
    * @throws BaseException if an error occurs while getting the data
    * from <code>BQYDocumentInfo</code>.
    */
  public long getFileSize() throws BaseException {
    return getBQYDocumentInfo().getFileSize();
  }
  //--------------------------------------------------------------------------------------------------
  // DBYDocumentMultiple
  //--------------------------------------------------------------------------------------------------
  /** <translation xml:lang="en">
    * Get the number of versions available for this document.
    * @return the number of versions in this document
    * @throws BaseException if an error occurs while getting the
    * number of versions in <code>BQYDocumentInfo</code>.
    */
  public int getVersionCount() throws BaseException {
    return getBQYDocumentInfo().getVersionCount();
  }
  /** <translation xml:lang="en">
    * Get the active version index of this document
    * @return active version index
    */
  public int getActiveVersion() {
    return getBQYDocumentInfo().getActiveVersion();
  }
  /** <translation xml:lang="en">
    * Set the active version
    * @param i version index to set as active
    * @return version which was marked as active
    * @throws BaseException if an error occurs while getting the version index
    * from <code>BQYDocumentInfo</code>.
    */
  public Version setActiveVersion(int i) throws BaseException {
    return getBQYDocumentInfo().setActiveVersion(i);
  }
  /** <translation xml:lang="en">
    * Get the version name
    * @return version name
    * @throws BaseException if an error occurs while getting the
    * version name from <code>BQYDocumentInfo</code>.
    */
  public String getVersionName() throws BaseException {
    return getBQYDocumentInfo().getVersionName();
  }
  /** <translation xml:lang="en">
    * Set the version name
    * @param versionName version name to set
    * @throws BaseException if an error occurs while setting the version name
    * in <code>BQYDocumentInfo</code>.
    */
  public void setVersionName(String versionName) throws BaseException {
    getBQYDocumentInfo().setVersionName(versionName);
  }
  /** <translation xml:lang="en">
    * Get the document id
    * @return document id
    * @throws BaseException if an error occurs while getting the
    * document id from <code>BQYDocumentInfo</code>.
    */
  public int getID() throws BaseException {
    return getBQYDocumentInfo().getID();
  }
  /** <translation xml:lang="en">
    * Set maximum number of archived versions
    * @param value the maximum number of archived (defined as: not active) versions to set
    * @throws BaseException if an error occurs while setting the maximum
    * number of versions <code>BQYDocumentInfo</code>.
    */
  public void setMaxVersions(int value) throws BaseException{
    getBQYDocumentInfo().setMaxVersions(value);
  }
  /** <translation xml:lang="en">
    * Get maximum number of archived versions
    * @return the maximum number of archived versions
    * @throws BaseException if an error occurs while getting the maximum
    * number of versions in <code>BQYDocumentInfo</code>.
    */
  public int getMaxVersions() throws BaseException {
    return getBQYDocumentInfo().getMaxVersions();
  }
  /** <translation xml:lang="en">
    * Add a new version of this document.
    * @param native_data document data to set for the new version
    * @param name version name
    * @throws BaseException if an error occurs while adding the document
    * to <code>BQYDocumentInfo</code>.
    */
  public void addVersion(Object native_data, String name) throws BaseException{
    getBQYDocumentInfo().addVersion(native_data, name);
  }
  /** <translation xml:lang="en">
    * Delete a version.
    * @param versionIdx version number to delete
    * @throws BaseException if an error occurs while deleting the document
    * from <code>BQYDocumentInfo</code>.
    */
  public void deleteVersion(int versionIdx) throws BaseException{
    getBQYDocumentInfo().deleteVersion(versionIdx);
  }
  /** <translation xml:lang="en">
    * Delete a version.
    * @param versionName name of version to delete
    * @throws BaseException if an error occurs while deleting the document
    * from <code>BQYDocumentInfo</code>.
    */
  public void deleteVersion(String versionName) throws BaseException {
    getBQYDocumentInfo().deleteVersion(versionName);
  }


  /** <translation xml:lang="en">
    * Sets the outputs of a BQYDocument.
    * @param outputIDs an array of unique identifiers for the outputs
    * of the document.
    */
  public void setOutputs(VersionedIdentifier[] outputIDs) throws BaseException {
    getBQYDocumentInfo().setOutputs(outputIDs);
  }
  /** <translation xml:lang="en">
    * Set whether the execute on open option is set for this document or not.
    * @param execute if execute pregeneration will be executed when opening document
    * @throws BaseException if an error occurs while executing document
    * in <code>BQYDocumentInfo</code>.
    */
  public void setExecutePregenerate(boolean execute) throws BaseException {
    getBQYDocumentInfo().setExecutePregenerate(execute);
  }

  /** <translation xml:lang="en">
    * Get whether the execute on open option is set for this document or not.
    * @return if we should execute pregeneration when opening document
    * @throws BaseException if an error occurs while executing document
    * in <code>BQYDocumentInfo</code>.
    */
  public boolean getExecutePregenerate() throws BaseException {
    return getBQYDocumentInfo().getExecutePregenerate();
  }
  /** <translation xml:lang="en">
    * Runs pregeneration for this document version on the publisher service.
    * @return identifier of the generated output
    * @throws BaseException
    */
  public VersionedIdentifier executePregeneration() throws BaseException {
    // Sends this document's own ID, whereas BQYJobProxy.executePregeneration sends -1. The first
    // reply element must be a String, which is wrapped in a Uuid.
    Object[] results = getPublisherServiceProxy().process((short) 3,
      getIdentifier(), new Object[] {new Integer(getID())});
    return new VersionedIdentifierInfo(
      new Uuid((String) results[0]));

  }
}
