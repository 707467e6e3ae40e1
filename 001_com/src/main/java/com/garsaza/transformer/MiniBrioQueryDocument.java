package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * The attachment fields are filled lazily from this document's first listed version on first
 * access.
 */
public class MiniBrioQueryDocument extends MiniVersionedContainer implements EmailAttachment {

    private static String className = "MiniBrioQueryDocument";

    /**
     * These fields are not marshalled. On the receiving side they are rebuilt from the versions
     * when first read.
     */
    private String     m_email_attach_fname = null;
    private Identifier m_email_attach_id = null;
    private long       m_email_attach_filesize;

    MiniBrioQueryDocument() { }

    /**
     * Copies the version's metadata into a mini version, registers it on this container and
     * returns it.
     */
    MiniContainerVersion addVersion(BrioQueryDocumentVersion version) throws BadParameterException {
	
	MiniBrioQueryDocumentVersion mini = new MiniBrioQueryDocumentVersion(version.getVersion(),
									     version.getDateCreated(),
									     version.getDateLastModified(),
									     version.getExpiration(),
									     version.getPublisherRating(),
									     version.getFileSize(),
									     version.getClientFilename());
	addMiniContainerVersion(mini);
	return mini;
    }

    MiniContainerVersion addVersion(int version_id,
				    String versionlabel,
				    Date datecreated,
				    Date datelatestmod,
				    Date expiration,
				    int publisherrating, long filesize, String filename)                                    throws BadParameterException{
	
	MiniBrioQueryDocumentVersion mini = new MiniBrioQueryDocumentVersion(
						     new Version(version_id,versionlabel),
						     datecreated,
						     datelatestmod,
						     expiration,
						     publisherrating,
						     filesize,
					             filename);
	addMiniContainerVersion(mini);
	return mini;
    }
   
    /**
     *  Retrieves a <code>Vector</code> of <code>EmailAttachment</code>s
     *  referenced in this container.
     *  @return    null
     *  @see   com.garsaza.transformer.EmailAttachment
     */
    public Vector getMultiEmailAttachments() {return null;};

    /**
     *  Retrieves the file name of the <code>EmailAttachment</code> referenced in this container.
     *  @return    the file name of the <code>EmailAttachment</code>
     *  @see   com.garsaza.transformer.EmailAttachment
     */
    public String getEmailAttachmentFileName() { 
	// The null identifier marks "not yet loaded". If loading fails the identifier stays null, so
	// every later call tries again.
	if ( m_email_attach_id == null )
	    initEmailAttachments();
	return m_email_attach_fname;
    };

    /**
     *  Retrieves the identifier of the <code>EmailAttachment</code> referenced in this container.
     *  @return    the <code>Identifier</code> of the <code>EmailAttachment</code>
     *  @see   com.garsaza.transformer.EmailAttachment
     */
    public Identifier getEmailAttachment() { 
	if ( m_email_attach_id == null )
	    initEmailAttachments();
	return m_email_attach_id;
    };

    /**
     *  Retrieves the file size of the <code>EmailAttachment</code> 
     *  referenced in this container.
     *  @return    the file size of the <code>EmailAttachment</code>
     */
    public long getEmailAttachmentFilesize() {
	if ( m_email_attach_id == null )
	    initEmailAttachments();
	return m_email_attach_filesize;
    }

    private void initEmailAttachments() {
	try {
	    // Uses the version at index 0 of getVersions(), so which version supplies the attachment
	    // depends on that method's ordering.
	    MiniBrioQueryDocumentVersion rv = 
		(MiniBrioQueryDocumentVersion)getContainerVersion(getVersions()[0]);
	    m_email_attach_fname = rv.getClientFileName();
	    // The identifier is that of the container owning the version, not of the version itself.
	    m_email_attach_id =((ControlledContainer)rv.getVersionable()).getIdentifier();
	    m_email_attach_filesize = rv.getFileSize();
	} catch( InvalidVersionException iv ) {
	    m_email_attach_id = null;
	}
    };
    /**
     * Returns whether this MiniBrioQueryDocument is shown in the thin client view.
     * @return boolean 
     */
    public boolean getThinClientView() { return BrioQueryJob.getThinClientView(this); }
 
    // TRANSFERABLE METHODS

    public void marshal(TRCP f) throws Exception{
	// Adds no fields of its own to the stream, so unmarshal reads nothing extra either.
	super.marshal(f); 
    }

    public void unmarshal(TRCP f, File tmp_dir) throws Exception {
	super.unmarshal(f, tmp_dir);}

    public void print(int tabs){
	super.print(tabs);
	// The thin client flag is computed by BrioQueryJob, not stored here.
	printLine(tabs,"ThinClientView:", getThinClientView() + "");
    }	
}
