/*
 * Carries an output collection: its member versions, generating CVersion, publisher rating, run id
 * and date, exception data and a primary-only flag. Members come from the constructor or
 * addMember. They can be pruned by filterMembersByQueryMatch or cleared by
 * setPrimaryMembersOnly(true), and the attachment and FTP methods then read whatever list remains.
 * The single email attachment is computed lazily by initEmailAttachments, while the multi-file
 * lists are rebuilt on every call. marshal and unmarshal exchange the fields in a fixed order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class MiniOutputCollection extends MiniContainer
  implements EmailAttachment, Exceptionable, DistributionFile
{
  static private String          className = "MiniOutputCollection";
  private CVersion               m_generatedBy;
  private int                    m_publisher_rating ;
  /**
   * Non-null after either constructor; unmarshal assigns whatever vector the stream delivers.
   */
  private MiniContainerVersionVector    m_members ;            
  private boolean                m_primaryOnly ;          
  /**
   * Set only by setAllMemberCount and by unmarshal. It is not kept in step with m_members;
   * addMember and the filters leave it unchanged.
   */
  private int                    m_allMemberCount;        
  private Identifier             m_runId ;
  private Date                   m_runDate ;
  private String                 m_email_attach_fname = null ;
  private Identifier             m_email_attach_id = null ;
  private long                   m_email_attach_filesize ;
  private boolean              m_has_exception;
  private ExceptionInfoVector    m_exceptions;
  /**
   * Both vectors are replaced on each call of their getters and hold only the latest result.
   */
  private Vector                 m_ftpFiles = null;
  private Vector                 m_emailAttachments = null;

  MiniOutputCollection()
  {
    m_primaryOnly = false;
    m_members = new MiniContainerVersionVector();
    m_allMemberCount = 0;

    m_has_exception = false;
    m_exceptions = null;
  }

  MiniOutputCollection(OutputCollection source,
                       MiniContainerVersionVector members,
                       boolean primaryOnly)
      throws InvalidNameException
  {
    super(source);
    m_generatedBy = source.generatedBy();
    m_publisher_rating = source.getPublisherRating() ;
    m_primaryOnly = primaryOnly;
    m_allMemberCount = 0;
    m_members = members;
    // A null members argument is replaced with an empty vector, so addMember and the filters can
    // use the list directly.
    if (m_members == null)
      m_members = new MiniContainerVersionVector();
    m_has_exception = source.getHasException();
    m_exceptions = source.getExceptions();
    m_runId = source.getRunId();
    m_runDate = source.getRunDate() ;
  }

  public void addMember(MiniContainerVersion member)
  {
    // Duplicates are detected with contains, so adding the same version twice keeps a single
    // entry.
    if (!m_members.contains(member))
    {
      m_members.addElement(member);
    }
  }

  public void filterMembersByQueryMatch()
  {
    for(int i=0 ; i < m_members.size() ; i++) {
        MiniContainerVersion mcv = m_members.elementAt(i) ;
        // Primary data files are kept whether or not they matched the query.
        if((mcv instanceof MiniDataContainerVersion) && ((MiniDataContainerVersion)mcv).isPrimaryFile()) continue ;
        if(mcv.getQueryMatch()==false) {
            m_members.removeElementAt(i) ;
            // Removal shifts the next element into slot i, so i is stepped back to examine it. For
            // example, with [A, B] and neither matching: A is removed at i=0, B moves to 0, i
            // becomes -1, then 0, and B is removed.
            i-- ;
        }
    }
  }
  public int getAllMemberCount()
  {
    return m_allMemberCount;
  }

  /*************************************************************************
   * Returns the identifier of the item used as an email attachment.
   *************************************************************************/
 public Identifier getEmailAttachment()
  {
    // Lazy; when initEmailAttachments finds no candidate, the id stays null and each call scans
    // the members again.
    if (m_email_attach_id == null) initEmailAttachments() ;
    return m_email_attach_id ;
  }

  /*************************************************************************
   * Returns the file name of the item used as an email attachment.
   *************************************************************************/
 public String getEmailAttachmentFileName()
  {
    if (m_email_attach_id == null) initEmailAttachments() ;
    return m_email_attach_fname ;
  }

  /*************************************************************************
   * Returns the file size of the item used as an email attachment.
   *************************************************************************/
  public long getEmailAttachmentFilesize()
  {
    if (m_email_attach_id == null) initEmailAttachments() ;
    return m_email_attach_filesize ;
  }

  public ExceptionInfoVector getExceptions()
  {
    return m_exceptions;
  }

  public CVersion getGeneratedBy()
  {
    return m_generatedBy;
  }

  public boolean getHasException()
  {
    return m_has_exception ;
  }

  public MiniContainerVersionVector getMembers()
  {
    return m_members ;
  }

  /*************************************************************************
   * Returns the members of type MiniDataContainerVersion as
   * email attachments
   *************************************************************************/
  public Vector getMultiEmailAttachments()
  {
    // Collects only data-container versions, in member order; other version types are skipped.
    m_emailAttachments = new Vector() ;
    if (m_members != null) {
        MiniDataContainerVersion mdcv = null ;
        for(int i=0 ; i < m_members.size() ; i++) {
            if(m_members.elementAt(i) instanceof MiniDataContainerVersion) {
                mdcv = (MiniDataContainerVersion)m_members.elementAt(i) ;
                m_emailAttachments.addElement(mdcv) ;
            }
        }
    }
    return m_emailAttachments ;
  }
  
  public Vector getMultiFtpFiles() 
  {
    // Uses the same selection as getMultiEmailAttachments, but stores the result in its own field.
    m_ftpFiles = new Vector() ;
    if (m_members != null) {
        MiniDataContainerVersion mdcv = null ;
        for(int i=0 ; i < m_members.size() ; i++) {
            if(m_members.elementAt(i) instanceof MiniDataContainerVersion) {
                mdcv = (MiniDataContainerVersion)m_members.elementAt(i) ;
                m_ftpFiles.addElement(mdcv) ;
            }
        }
    }
    return m_ftpFiles  ;
  }

  public int getPublisherRating()
  {
    return m_publisher_rating ;
  }
  
  int getSortRating() {
      // Collections sort by their publisher rating.
      return m_publisher_rating ;
  }

  /*************************************************************************
   * A single data file is used as is; otherwise the first pdf after
   * the first data file is used, if any.
   *************************************************************************/
  private void initEmailAttachments()
  {
    // filesfound counts only data versions. For [a.txt], a.txt is chosen. For [a.txt, b.doc,
    // c.pdf], a.txt is picked first, b.doc clears it, and c.pdf is chosen and stops the loop. For
    // [a.txt, b.doc], nothing is chosen.
    MiniDataContainerVersion  candidate = null, calt ;

    if (m_members != null)
    {
      int filesfound = 0 ;
      for(int i=0 ; i < m_members.size() ; i++) {
          MiniContainerVersion m = m_members.elementAt(i) ;
          if(m instanceof MiniDataContainerVersion) {
              filesfound++ ;
              calt = (MiniDataContainerVersion)m_members.elementAt(i) ;
              if(filesfound == 1) {
                  candidate = calt ;
              } else {
                  String s = calt.getClientFileName() ;
                  // A case-insensitive suffix test on "pdf" without a dot, so any name ending in
                  // those letters qualifies.
                  if(s.toLowerCase().endsWith("pdf")) {
                      candidate = calt ;
                      break ;
                  } else {
                      candidate = null ;
                  }
              }
          }
      }
      // With no candidate the cache fields keep their previous values.
      if (candidate != null)
      {
        m_email_attach_fname = candidate.getClientFileName() ;
        m_email_attach_id = ((ControlledContainer)
                         candidate.getVersionable()).getIdentifier() ;
        m_email_attach_filesize = candidate.getFileSize() ;
      }
    }
  }

  /*************************************************************************
   * Returns true if the collection holds primary members only
   *************************************************************************/
  public boolean isPrimaryMembersOnly()
  {
    return m_primaryOnly ;
  }

  public void marshal(TRCP trcp)
      throws Exception
  {
    super.marshal(trcp) ;
    trcp.sendinteger(m_publisher_rating) ;
    // Sent without headers, so the receiver must already know each type; unmarshal casts the
    // values in this same order.
    trcp.sendTransferableWithoutHeader(m_generatedBy) ;
    trcp.sendTransferableWithoutHeader(m_members) ;
    trcp.sendboolean(m_primaryOnly) ;
    trcp.sendinteger(m_allMemberCount) ;

    trcp.sendboolean(m_has_exception) ;
    trcp.sendTransferableWithoutHeader(m_exceptions);
    trcp.sendTransferableWithoutHeader(m_runId) ;
    trcp.sendDate(m_runDate) ;
  }

  public void print(int indent)
  {
    super.print(indent) ;
    printObject(indent+1, "m_publisher_rating ", new Integer(m_publisher_rating)) ;
    printTransferable(indent+1, m_generatedBy, "m_generatedBy") ;
    printTransferable(indent+1, m_members, "m_members") ;
    printObject(indent+1, "m_primaryOnly", new Boolean(m_primaryOnly)) ;
    printObject(indent+1, "m_allMemberCount", new Integer(m_allMemberCount)) ;
    printObject(indent+1, "m_has_exception: ", new Boolean(m_has_exception));
    printTransferable(indent+1, m_exceptions, "m_exceptions");
    printTransferable(indent, m_runId, "m_runId") ;
    printDate(indent, "Run Date:", m_runDate) ;
  }

  void setAllMemberCount(int memberCount) {
      m_allMemberCount = memberCount ;
  }
  
  public void setExceptions(ExceptionInfoVector exceps)
  {
    m_exceptions = exceps;
  }

  void setRunId(Identifier runId) throws TransformerException
  {
    m_runId = runId ;
  }

  public Identifier getRunId()
  {
    return m_runId ;
  }

  void setRunDate(Date runDate) throws TransformerException
  {
    m_runDate = runDate ;
  }

  public Date getRunDate()
  {
    return m_runDate ;
  }

  void setGeneratedBy(CVersion gen)
  {
    m_generatedBy = gen ;
  }

  public void setHasException(boolean ex)
  {
    m_has_exception = ex;
  }

  void setPrimaryMembersOnly(boolean primaryOnly)
  {
    // Turning primary-only on empties the member list; turning it off again does not restore
    // anything.
    if(primaryOnly)
      m_members.removeAllElements() ;
    m_primaryOnly = primaryOnly ;
  }

  void setPublisherRating(int r)
  {
    m_publisher_rating = r ;
  }

  public void unmarshal(TRCP trcp, File tmpDir)
      throws Exception
  {
    super.unmarshal(trcp, tmpDir) ;
    // Reads each value in exactly the order marshal sent it.
    m_publisher_rating = trcp.receiveinteger() ;
    m_generatedBy =
        (CVersion) trcp.receiveTransferableWithoutHeader(tmpDir) ;
    m_members =
        (MiniContainerVersionVector) trcp.receiveTransferableWithoutHeader(tmpDir) ;
    m_primaryOnly = trcp.receiveboolean() ;
    m_allMemberCount = trcp.receiveinteger() ;

    m_has_exception = trcp.receiveboolean() ;
    m_exceptions = (com.garsaza.transformer.ExceptionInfoVector)
               trcp.receiveTransferableWithoutHeader(tmpDir) ;
    m_runId = (Identifier) trcp.receiveTransferableWithoutHeader(tmpDir) ;
    m_runDate = trcp.receiveDate() ;
  }
}
