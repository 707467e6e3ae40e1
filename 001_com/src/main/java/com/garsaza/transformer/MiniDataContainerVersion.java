/*
 * Holds per-version file metadata, namely size, client file name and two flags (primary file and
 * JF generated), on top of MiniContainerVersion's version, dates and rating. Both constructors
 * start the flags false, and the package-private setters change them afterwards. marshal writes
 * size, name, primary flag and JF flag after the superclass fields, and unmarshal reads them back
 * in that exact order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/****************************************************************************
 * The MiniDataContainerVersion class is a lightweight version of a
 * data container version and is used to marshal it over TRCP.
 *
 * This class represents an item that is stored with the container.
 *
 * This class maintains the primary and JF generated file flags.
 ***************************************************************************/
public class MiniDataContainerVersion extends MiniContainerVersion
{
  static private String         className = "MiniDataContainerVersion" ;
  /**
   * Set at construction or by setFileSize. The owning containers report it as the email attachment
   * size.
   */
  private long                  m_fileSize ;
  private String                m_clientFileName ;
  private boolean               m_primaryFile ;
  private boolean               m_jfGenerated ;

  /**
   * Leaves the file size at 0 and the name at null until the setters or unmarshal fill them.
   */
  MiniDataContainerVersion()
  {
    m_primaryFile = false ;
    m_jfGenerated = false ;
  }

  MiniDataContainerVersion(Version version,
                     Date date_created,
                     Date date_last_modified,
                     Date expiration,
                     int rating,
                     long fileSize,
                     String clientFilename)
    throws BadParameterException
  {
     // The superclass may throw BadParameterException, in which case none of the fields below are
     // set.
     super(version, date_created, date_last_modified, expiration, rating) ;
     this.m_fileSize = fileSize ;
     this.m_clientFileName = clientFilename ;
     m_primaryFile = false ;
     m_jfGenerated = false ;
  }

  public long getFileSize()
  {
    return m_fileSize ;
  }

  void setFileSize(long fileSize)
  {
    this.m_fileSize = fileSize ;
  }

  public String getClientFileName()
  {
    return m_clientFileName ;
  }

  public boolean isPrimaryFile()
  {
    return m_primaryFile ;
  }

  void setPrimaryFile(boolean primaryFile)
  {
    m_primaryFile = primaryFile ;
  }

  /**************************************************************************
   * Returns the JF Generated state of this version
   **************************************************************************/
  public boolean isJFGenerated()
  {
    return m_jfGenerated ;
  }

  /**************************************************************************
   * Sets the JF Generated state of this version
   **************************************************************************/
  void setJFGenerated(boolean jfGenerated)
  {
    m_jfGenerated = jfGenerated ;
  }

  public void marshal(TRCP trcp)
      throws Exception
  {
    super.marshal(trcp) ;
    // The field order here is the wire format and must match unmarshal one for one.
    trcp.sendlong(m_fileSize) ;
    trcp.sendString(m_clientFileName) ;
    trcp.sendboolean(m_primaryFile) ;
    trcp.sendboolean(m_jfGenerated) ;
  }

  public void unmarshal(TRCP trcp, File tmpDir)
      throws Exception
  {
    super.unmarshal(trcp, tmpDir) ;
    // Reads the fields in the same order marshal wrote them; reordering either side would shift
    // every later value.
    m_fileSize = trcp.receivelong() ;
    m_clientFileName = trcp.receiveString() ;
    m_primaryFile = trcp.receiveboolean() ;
    m_jfGenerated = trcp.receiveboolean() ;
  }

  public void print(int indent)
  {
    super.print(indent) ;
    // These fields are printed one level deeper than the superclass output.
    printObject(indent+1, "fileSize", new Long(m_fileSize)) ;
    printObject(indent+1, "clientFileName", m_clientFileName) ;
    printObject(indent+1, "m_primaryFile", new Boolean(m_primaryFile)) ;
    printObject(indent+1, "m_jfGenerated", new Boolean(m_jfGenerated)) ;
  }
}
