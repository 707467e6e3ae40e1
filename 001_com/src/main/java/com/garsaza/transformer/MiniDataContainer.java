/*
 * Carries a data container's versions and a secure-mode flag across TRCP, and answers single
 * email-attachment queries from its first version. Versions enter through either addVersion
 * overload, which builds a MiniDataContainerVersion and registers it with addMiniContainerVersion.
 * The attachment getters then fill a lazy cache from the version at getVersions()[0]. marshal and
 * unmarshal extend the superclass stream with one boolean, so both sides must keep the same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/****************************************************************************
 * The MiniDataContainer class is a lightweight version of DataContainer
 * and is used to marshal DataContainer objects over TRCP.
 *
 * The getEmailAttachment* methods are based on the first version of the
 * container; getMultiEmailAttachments returns null.
 ***************************************************************************/
public class MiniDataContainer extends MiniVersionedContainer
  implements EmailAttachment, DataContainerInf
{
  static private String          className = "MiniDataContainer" ;
  /**
   * Cache filled by initEmailAttachments; m_email_attach_id doubles as the "already computed"
   * marker for all three cache fields.
   */
  private String                 m_email_attach_fname = null ;
  private Identifier             m_email_attach_id = null ;
  /**
   * Stays 0 until initEmailAttachments succeeds.
   */
  private long                   m_email_attach_filesize ;
  /**
   * Copied from the source container at construction and sent after all superclass fields.
   */
  private boolean                m_isSecure ;

  MiniDataContainer()
  {
  }

  MiniDataContainer(DataContainer source)
    throws InvalidNameException
  {
    // The superclass copies the shared container state first; the secure flag is the only extra
    // state this class takes from the source.
    super(source) ;
    m_isSecure = source.getSecureMode() ;
  }

  /**
   * Copies every field of the full version into a mini version. The returned object is the same
   * instance that was registered, so callers can still adjust it afterwards.
   */
  MiniContainerVersion addVersion(DataContainerVersion containerVersion)
    throws BadParameterException
  {
    MiniDataContainerVersion mini_version ;
    mini_version =
        new MiniDataContainerVersion(containerVersion.getVersion(),
          containerVersion.getDateCreated(),
          containerVersion.getDateLastModified(),
          containerVersion.getExpiration(),
          containerVersion.getPublisherRating(),
          containerVersion.getFileSize(),
          containerVersion.getClientFilename()) ;
    addMiniContainerVersion(mini_version) ;
    return mini_version ;
  }

  /**
   * Builds the same kind of version from raw values, combining version_id and label into one
   * Version.
   */
  MiniContainerVersion addVersion(int version_id,
                      String label,
                      Date date_created,
                      Date date_last_modified,
                      Date expiration,
                      int rating,
                      long file_size,
                      String client_filename)
    throws BadParameterException
  {
    MiniDataContainerVersion mini_version ;
    mini_version =
        new MiniDataContainerVersion(
          new Version(version_id, label),
          date_created,
          date_last_modified,
          expiration,
          rating,
          file_size,
          client_filename) ;
   addMiniContainerVersion(mini_version) ;
   return mini_version ;
  }

  public Vector getMultiEmailAttachments()
  {
    return null ;
  }

  /*************************************************************************
   * Returns the file name of the item used as an email attachment.
   *************************************************************************/
 public String getEmailAttachmentFileName()
  {
    // The cache is keyed on the identifier, not the name. If no usable version was found, the id
    // stays null and every call scans again.
    if (m_email_attach_id == null) initEmailAttachments() ;
    return m_email_attach_fname ;
  }

  /*************************************************************************
   * Returns the identifier of the item used as an email attachment.
   *************************************************************************/
 public Identifier getEmailAttachment()
  {
    if (m_email_attach_id == null) initEmailAttachments() ;
    return m_email_attach_id ;
  }

  /*************************************************************************
   * Returns the file size of the item used as an email attachment.
   *************************************************************************/
  public long getEmailAttachmentFilesize()
  {
    if (m_email_attach_id == null) initEmailAttachments() ;
    return m_email_attach_filesize ;
  }

  public void setSecureMode(boolean isSecure)
  {
    m_isSecure = isSecure ;
  }

  public boolean getSecureMode()
  {
    return m_isSecure ;
  }

  /**
   * Uses the first entry of getVersions() and casts it, which relies on addVersion having stored
   * MiniDataContainerVersion objects.
   */
  public MiniDataContainerVersion getMiniDataContainerVersion()
    throws TransformerException
  {
    return (MiniDataContainerVersion) 
              getContainerVersion(getVersions()[0]) ;
  }

  /**
   * Takes name, identifier and size all from the first version; the identifier is that of the
   * container owning the version. On InvalidVersionException the id is reset to null so the next
   * getter call retries.
   */
  private void initEmailAttachments()
  {
    MiniDataContainerVersion p_version ;

    try
    {
      p_version = 
        (MiniDataContainerVersion) getContainerVersion(getVersions()[0]) ;
      m_email_attach_fname = p_version.getClientFileName() ;
      m_email_attach_id = ((ControlledContainer)
                p_version.getVersionable()).getIdentifier() ;
      m_email_attach_filesize = p_version.getFileSize() ;
    }
    catch (InvalidVersionException ive)
    {
      // no usable version: leave the attachment unset
      m_email_attach_id = null ;
    }
  }

  public void marshal(TRCP trcp)
    throws Exception
  {
    super.marshal(trcp) ;
    // Written after the superclass fields; unmarshal reads it back in the same position.
    trcp.sendboolean(m_isSecure) ;
  }

  public void unmarshal(TRCP trcp, File f)
    throws Exception
  {
    super.unmarshal(trcp, f) ;
    // Must come after super.unmarshal so the stream order matches marshal.
    m_isSecure = trcp.receiveboolean() ;
  }

  public void print(int indent)
  {
    super.print(indent) ;
    printObject(indent, "Secure Mode:", new Boolean(m_isSecure)) ;
  }
}
