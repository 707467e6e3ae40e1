package com.garsaza.transformer;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * A versioning object that is versionable by DataContainer objects.
 * This object, and its relationship to the enclosing DataContainer,
 * allows for multiple versions of blocks of bytes in the Repository.
 * In a sense, this object is a container within a container. This
 * object supports three different ways to store data:
 * <p>
 * <ol>
 * <li><b>In memory</b>: here, the bytes of data are stored in a byte
 * array within this object. Methods for setting this type of data are
 * <code>setData(byte[])</code>
 * <li><b>A file</b>: here, the data in the versioned object is set
 * from a file
 * <li><b>Mapped data</b>: here, the data in the versioned object is marked
 * as data that is part of another object set in the Repository during
 * a previous transaction (the source object).  Accordingly, nothing gets
 * set.
 * <p>
 * @see DataContainer
 */

public class DataContainerVersion extends ContainerVersion implements RawDataFile {

  ///////////////////////////////////////////////////////////////
  // Members
  ///////////////////////////////////////////////////////////////

  // contexual (extended) state
  private long m_file_size;           // file size
  private String m_clientFilename;    // user specified name
  private File m_fileURL;             // url of file
  private String m_fileSystemURL;     // file system URL
  private boolean m_extendedFileSystemURL;     // extended file system URL flag
  private DataContainer m_versionable; // immediate owning container
  private byte[] m_memData;            // data array
  /**
   * After unmarshal this stays null until getDataFile unwraps m_transFile.
   */
  private java.io.File m_fileData;     // temp file for received data
  /**
   * This is set only by unmarshal of file data. When present, marshal forwards it as is.
   */
  private TransFile m_transFile;       // file wrapper
  /**
   * Holds one of NO_DATA, MEM_DATA or FILE_DATA. It selects which of m_memData and m_fileData is
   * in use, and the setters keep the other one null.
   */
  private int m_data_type;
  // compressed data in repository
  private boolean m_isZipped;
  // can ok to rename file during storage?
  private boolean m_okToRename;
  // compress file during storage?
  private boolean m_compress;
  // unmarshalled?
  private boolean m_unmarshal = false;

  ///////////////////////////////////////////////////////////////
  // Data type static
  ///////////////////////////////////////////////////////////////
  
  public static final int NO_DATA = 0;
  public static final int MEM_DATA = 1;
  public static final int FILE_DATA = 2;

  // random const indicating unknown file size
  public static final int UNKNOWN_SIZE = -1;
  
  
  ///////////////////////////////////////////////////////////////
  // Methods
  ///////////////////////////////////////////////////////////////

  ///////////////////////////////////////////////////////////////
  // Common constructor
  ///////////////////////////////////////////////////////////////

  private boolean m_primaryFile;      // is this the primary file for the data container?

  /**
   * Only for unmarshaling
   */
  DataContainerVersion() {
  }
  
  /**
   * Common constructor; the ID, file URL and multi-file URL of
   * this basic object cannot be set.
   * <p>
   * @param version version of this object
   * @param created creation date
   * @param modified last modification date
   * @param expiration time of expiration
   * @param publisherRating publisher specified rating
   * @param clientFilename client specified file name
   * @param fileSize file size
   * @param extendedFileSystemURL URL is extended or not
   * @param fileSystemURL URL of file
   * @exception BadParameterException version is invalid
   */
  DataContainerVersion(Version version, Date created,
		       Date modified, Date expiration,
		       int publisherRating, String clientFilename,
		       long fileSize,
		       boolean extendedFileSystemURL,
		       String fileSystemURL)
    throws BadParameterException {

    // call base constructor
    super( version, created, modified, expiration, publisherRating );

    // set contextual members
    m_file_size = fileSize;
    m_clientFilename = clientFilename;

    // initialize file members to null & type member to no data.
    m_data_type = NO_DATA;
    m_extendedFileSystemURL = extendedFileSystemURL;
    m_fileSystemURL = fileSystemURL;
    m_primaryFile = false; // this is not the primary file

    m_isZipped = false; // not in repository
  }

  /**
   * Common constructor for shell construction.
   * Here, URL is set to null,
   * which indicates that data must be explicitly set
   * <p>
   * @param version version of this object
   * @param created creation date
   * @param modified last modification date
   * @param expiration time of expiration
   * @param publisherRating publisher specified rating
   * @param clientFilename client specified file name
   * @param fileSize file size
   * @exception BadParameterException version is invalid
   */
  DataContainerVersion(Version version, Date created,
		       Date modified, Date expiration,
		       int publisherRating, String clientFilename,
		       long fileSize)
    throws BadParameterException {

    // call base constructor
    super( version, created, modified, expiration, publisherRating );

    // set contextual members
    m_file_size = fileSize;
    m_clientFilename = clientFilename;

    // initialize file members to null & type member to no data.
    m_data_type = NO_DATA;
    m_extendedFileSystemURL = false;
    m_fileSystemURL = null;
    m_primaryFile = false; // this is not the primary file

    // assume not in repository
    m_isZipped = false; 

  }

  ///////////////////////////
  // public set / get
  ///////////////////////////
  
  /**
   * Get the DataContainer which houses this element
   * @return the immediate owner of this versioned object
   */
  public Versionable getVersionable() {

    return m_versionable;
  }

  
  /**
   * Set the DataContainer which houses this element. <b>A versionable
   * object MUST try to to this as soon as possible after creating
   * a ContainerVersion.</b>
   * @param versionable immediate owning DataContainer object
   */
  public void setVersionable (Versionable versionable) {

    // A Versionable that is not a DataContainer fails this cast with ClassCastException.
    m_versionable = (DataContainer) versionable;
  }

  /**
   * A renamable file is handed out by getDataFile without a private copy.
   */
  public void setOkToRename (boolean okToRename) {
    m_okToRename = okToRename;
  }
  
  /**
   * This flag is only carried into the TransFile that marshal builds for file data.
   */
  public void setCompress (boolean compress) {
    m_compress = compress;
  }

  ///////////////////////////////////////////////////////////////
  // protected methods (called by ContainerStorage)
  ///////////////////////////////////////////////////////////////

  /**
   * Modify this versioned object's database state
   * (current dynamic properties).
   * @param cs context specific process-level services
   * @return the newly modifed version object, with all current attributes
   * @exception TransformerException modified failed or object cannot be found
   */
  protected ContainerVersion update(CommonServices cs)
    throws TransformerException {
    return  new DataContainerStorage(cs).modifyVersion(this);
      
  }

  /**
   * Create this versioned object by storing in database
   * @param cs context specific process-level services
   * @return the newly created version object, with all current attributes
   * @exception TransformerException create failed
   */
  protected ContainerVersion create(CommonServices cs)
    throws TransformerException {
    return  new DataContainerStorage(cs).createVersion(this);
  }

  /**
   * Delete this versioned object the database state.
   * @param cs context specific process-level services
   * @exception TransformerException delete failed or object cannot be found
   */
  protected void delete(CommonServices cs)
    throws TransformerException {
    new DataContainerStorage(cs).deleteVersion(this);
  }
  
  
  public long getFileSize() {
    return m_file_size;
  }

  public void setFileSize(long size) {
    m_file_size = size;
  }

  public String getClientFilename() {
    return m_clientFilename;
  }
  
  public void setClientFilename(String name)
    throws InvalidNameException {
    
    // Null or empty names are rejected before anything changes, so the old name stays on failure.
    validateName(name);
    
    m_clientFilename = name;
  }
  
  /**
   * Set the data in this versioned object from a byte array
   * @param data byte array to set data from
   */
  public void setData(byte[] data) {
    
    // Switching to byte data drops any file and clears the zipped flag, since the bytes now come
    // from the client. The stored file size is left as is; getInternalFileSize reads the array
    // length instead.
    m_memData = data;
    m_data_type = MEM_DATA;
    m_fileData = null;
    setInZipfile(false);    // unzipped, from memory
  }

  public void setData(File data) {
    // This is the same switch for file data; the byte array is dropped.
    m_fileData = data;
    m_data_type = FILE_DATA;
    m_memData = null;
    m_transFile = null;
    setInZipfile(false);    // unzipped, file
  }

  /**
   * Get the type of data being sheltered by this border-line object.
   * Most of the work when using this object has to be in conjunction
   * with its data type.
   * @return type of data this object is carrying
   */
  int getDataType() {
    return m_data_type;
  }
  

  /**
   * Clear data from this versioned object. This data is clear
   * regardless of type
   */
  void clearData() {
    // The zipped flag, the stored file size and any received TransFile are left unchanged.
    m_data_type = NO_DATA;
    m_memData = null;
    m_fileData = null;
    m_compress = false;
    m_okToRename = false;
  }
  
  /**
   * Get a file representation of this object's data. If the file may
   * not be renamed and this object was not unmarshaled, a private copy
   * in the temp directory is returned when it can be made.
   * @return a file representation of this object's data
   */
  File getDataFile() {

    // if unpopulated, check for better file from previous
    // transfer, then populate if possible
    if (m_fileData == null && m_transFile != null) {
      // Unwrapping is deferred to the first call. A failure is ignored and leaves m_fileData null.
      try {
	m_fileData = m_transFile.getFile();
      } catch (IOException ioe) {
	// backoff and go into next test
      }
    }

    // If unmarshaled, a copy was already made if necessary,
    // so pass the file through. Otherwise, unless the file may be
    // renamed, make a private copy.
    File retval;
    // A copy is made only for a file that may not be renamed and was set locally, so the caller's
    // own file is not handed out. Each such call makes a new copy.
    if (m_fileData != null && !m_okToRename && !m_unmarshal) {
      File privateFile = null;
      try {
	privateFile = TRCP.copyFileToTempDirectory(m_fileData);
      } catch (IOException ioe) {
	// backoff and go into next test
      }
      // If copying fails, the original file is returned instead.
      if (privateFile != null) {
	retval = privateFile;
      } else {
	// failed, either way just return m_fileData
	retval = m_fileData;
      }
    } else {
      retval = m_fileData;
    }
    
    return retval;
  }
  
  

  /**
   * Return private version of 
   * file data; this gets use for DB storage.
   */
  public File getFileData() {
    // Returns the field as is, with no unwrap of a received TransFile and no private copy. It is
    // therefore null after unmarshal until getDataFile runs.
    return m_fileData;
  }
  
  /**
   * Get the bytes from this object's data. If this type of data is not
   * populated, a null value is returned.
   * @return the byte representation of this object's data
   */
  byte[] getDataBytes() {
    // This is null unless the data type is MEM_DATA.
    return m_memData;
  }

  /**
   * Are the bits of this guy zipped or not?
   * @return true if zipped, false if unzipped (or not yet stored)
   */
  public boolean isZipped() {
    return m_isZipped;
  }
  
  /**
   * Set the in-zipfile flag
   * @param flag in-zipfile flag
   */
  public void setInZipfile(boolean flag) {
    m_isZipped = flag;
  }

  /**
   * Get the zipped data for this container version.
   */
  public ZipStreamWrapper getZippedData(CommonServices cs)
      throws TransformerException {
    return DataContainerStorage.getZippedData(cs, this);
  }

  /**
   * @return URL of file system location
   */
  public String getFileSystemURL() {
    return m_fileSystemURL;
  }

  /** 
   * Set the filesystem URL for this data container
   * @param url file system URL
   * @param extended is the URL extended?
   */
  void setFileSystemURL(String url, boolean extended) {

    m_fileSystemURL = url;
    m_extendedFileSystemURL = extended;

  }

  /**
   * Return true if the file system URL is extended.
   * @return extended flag
   */
  public boolean isExtendedFileSystemURL() {
    return m_extendedFileSystemURL;
  }


  /**
   * Return internal file size; the stored file size when no data is set,
   * otherwise the size of the data held.
   * @return internal file size
   */
  public long getInternalFileSize() {
    long size = 0;
    // With no data and a stored size of 500, this returns 500. With 3 bytes set in memory, it
    // returns 3 whatever the stored size.
    if (m_data_type == NO_DATA) {
      size = m_file_size;
    }
    else if (m_data_type == MEM_DATA) {
      size = m_memData.length;
    }
    else if (m_data_type == FILE_DATA) {
      // This goes through getDataFile, so a non-renamable local file may be copied just to read
      // its length.
      size = getDataFile().length();
    }
    return size;
  }
  
  

  
  boolean isPrimaryFile() {
    return m_primaryFile;
  }
  
  void setPrimaryFile(boolean flag) {
    m_primaryFile = flag;
  }

  ///////////////////////////////////////////////////////////////
  // static
  ///////////////////////////////////////////////////////////////

  static void validateName(String name) throws InvalidNameException {

    // A name made of spaces passes; only null and empty names are rejected.
    if (name == null || name.length() == 0) {
      throw new InvalidNameException("ErrorMessages",
          ErrorMessages.m_NULL_CLIENT_FILENAME);
    }
  }

  
  ///////////////////////////////////////////////////////////////
  // Marshal methods (TRCP)
  ///////////////////////////////////////////////////////////////
  
  public void marshal(com.garsaza.transformer.TRCP protocol)
      throws Exception {

    // base classes first!
    super.marshal(protocol);
    // The order must match unmarshal field for field. The data section that follows is an integer
    // type tag and then its payload.
    protocol.sendlong(m_file_size);
    protocol.sendString(m_clientFilename);
    protocol.sendString(m_fileSystemURL);
    protocol.sendboolean(m_extendedFileSystemURL);
    protocol.sendboolean(m_primaryFile);
    protocol.sendboolean(m_isZipped);

    // rest of data
    // send data regardless of type. Note that
    // this assume symmetry between reading
    // and writing of data in this area
    if (m_data_type == MEM_DATA) {

      // send type of data
      protocol.sendinteger(MEM_DATA);

      // send length
      protocol.sendinteger(m_memData.length);

      // now send actual data
      protocol.sendBytes(m_memData, m_memData.length);
      
    }
    else if (m_data_type == FILE_DATA) {
      // send type of data
      protocol.sendinteger(FILE_DATA);
      
      // send wrapped file; use the received wrapper if there is one
      if (m_transFile != null) {
      	// A received wrapper is forwarded unchanged instead of being unwrapped and re-wrapped.
      	protocol.sendTransferableWithoutHeader(m_transFile);        
      } else {
      	// The compress and rename flags are carried to the receiver.
      	protocol.sendTransferableWithoutHeader(
          new TransFile(m_fileData, m_compress, m_okToRename, false));        
      }

    }
    else {
      // no type of data
      protocol.sendinteger(NO_DATA);
    }
  }

  public void unmarshal (com.garsaza.transformer.TRCP protocol, java.io.File tempDir)
      throws Exception {

    // base classes first!
    super.unmarshal(protocol, tempDir);
    m_file_size = protocol.receivelong();
    m_clientFilename = protocol.receiveString();
    m_fileSystemURL = protocol.receiveString();
    m_extendedFileSystemURL = protocol.receiveboolean();
    m_primaryFile = protocol.receiveboolean();
    m_isZipped = protocol.receiveboolean();

    // rest of data
    m_data_type = protocol.receiveinteger();
    // Any other tag, including NO_DATA, reads nothing further and leaves both data fields as they
    // were.
    if (m_data_type == MEM_DATA) {
      m_fileData = null;
      // The length comes first, then the bytes in chunks.
      m_memData = receiveByteArray(protocol, protocol.receiveinteger());
    }
    else if (m_data_type == FILE_DATA) {
      m_memData = null;
      // The byte array is dropped, and m_fileData is not set until getDataFile runs.
      m_transFile = (TransFile) protocol.receiveTransferableWithoutHeader(tempDir);
      // DO NOT unwrap at this point; if somebody wants the file,
      // they can retrieve it via getDataFile.
    }

    // set unmarshalle flag so getDataFile will behave
    m_unmarshal = true;
    
  }

  /**
   * Read a block of bytes of the given length from the stream, in pieces,
   * so that memory is only taken as the data actually arrives.
   */
  private static byte[] receiveByteArray(com.garsaza.transformer.TRCP protocol,
                                         int length) throws Exception {
    // A negative length is rejected. Zero returns an empty array without reading.
    if (length < 0) {
      throw new IOException("Invalid data length: " + length);
    }
    // The buffer starts at no more than 8192 bytes and grows as chunks arrive, so a large stated
    // length costs memory only as data is actually read.
    java.io.ByteArrayOutputStream out =
      new java.io.ByteArrayOutputStream(Math.min(length, 8192));
    int remaining = length;
    while (remaining > 0) {
      // For example, a length of 20000 is read as 8192, 8192, then 3616 bytes.
      byte[] chunk = new byte[Math.min(remaining, 8192)];
      protocol.receiveBytes(chunk, chunk.length);
      out.write(chunk, 0, chunk.length);
      remaining -= chunk.length;
    }
    return out.toByteArray();
  }

  ///////////////////////////////////////////////////////////////
  // Printing methods (debug)
  ///////////////////////////////////////////////////////////////
  
  /**
   * Print this object to the debug stream
   * @param indent tab multiplier for printed line
   */
  public void print(int indent) {

    super.print(indent);

    // specific state
    Transferable.printLine(indent, "File size:",
        new Long(m_file_size).toString());
    Transferable.printLine(indent, "Client filename:",
        m_clientFilename);

    Transferable.printLine(indent, "Is zipped:", 
        new Boolean(m_isZipped).toString());
    
    // Unknown data types print nothing.
    switch (m_data_type) {
      case NO_DATA:
	Transferable.printLine(indent, "Data type:", "No data");
	break;
      case MEM_DATA:
	Transferable.printLine(indent, "Data type:", "Byte data");
	break;
      case FILE_DATA:
	Transferable.printLine(indent, "Data type:", "File data");
	break;
      default:
    }
    
  }

}
