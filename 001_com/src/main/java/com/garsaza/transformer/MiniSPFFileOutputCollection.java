/*
 * Groups the generated files of one output by format. addMember puts each member into one slot per
 * format: PDF, HP, PostScript, listing, CSV, Brio data, HTML frame or security file. Any other
 * type can go into a vector of lightweight HTML entries. The single-attachment getters choose at
 * most one file, computed on first use and cached in three fields, while the multi getters build
 * fresh lists for mail and FTP delivery. marshal and unmarshal move every slot through TRCP in one
 * fixed order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

public class MiniSPFFileOutputCollection extends MiniContainer implements EmailAttachment, DistributionFile {

    /**
     * Read once when the class loads, and only a case-insensitive "true" sets it. When set, the
     * HTML frame can become the email attachment if no other candidate file exists.
     */
    private static boolean m_debug_email_attach = (java.lang.System.getProperty ("debug.email_attach", "false")).equalsIgnoreCase ("true") ? true : false;


    private static String className = "MiniSPFFileOutputCollection";
    private CVersion m_generatedBy;
    /**
     * Each slot holds at most one member, and a later member of the same type replaces the earlier
     * one.
     */
    private MiniDataContainerVersion m_hp, m_csv, m_bqd, m_htmlFrame, m_ps, m_lis, m_pdf;
    private MiniDataContainerVersion m_securityFile;
    /**
     * Holds MicroDataContainerVersion entries and stays null until the first addHTMLContainer call
     * or setHTMLContainers.
     */
    private Vector m_htmlContainers;
    private boolean m_isSecure;

    /**
     * Cache filled by initEmailAttachments, where m_email_attach_id doubles as the computed flag.
     * If no attachment is chosen, all three stay null, null and 0, and every getter call runs the
     * selection again.
     */
    private String m_email_attach_fname = null;
    private Identifier m_email_attach_id = null;
    private long m_email_attach_filesize;

    /**
     * Both vectors are replaced on each call to the matching getMulti method, so a vector returned
     * earlier does not see later changes.
     */
    private Vector m_emailAttachments = null;
    private Vector m_ftpFiles = null;

    MiniSPFFileOutputCollection() {};
    
    void addHTMLContainer (MicroDataContainerVersion cafv) {
        if (m_htmlContainers == null)
            m_htmlContainers = new Vector();
        m_htmlContainers.addElement (cafv);
    }

    /**
     * Turns the full version into a MicroDataContainerVersion that carries the container
     * identifier as a string, the version ID, meta type, name and file size. This way both
     * overloads store the same element type.
     */
    void addHTMLContainer (MiniDataContainerVersion cafv) {
        if (m_htmlContainers == null)
            m_htmlContainers = new Vector();
        MiniDataContainer mdc = (MiniDataContainer)cafv.getVersionable();
        MicroDataContainerVersion m_cafv = new MicroDataContainerVersion (mdc.getIdentifier().toString (), cafv.getVersion().getID(), mdc.getMetaType(), mdc.getName());
        m_cafv.setFileSize (cafv.getFileSize());
        m_htmlContainers.addElement (m_cafv);
    }

    /**
     * The tests run in order and the first match wins. A member whose type matches none of them is
     * dropped unless addOtherAsHTML is true.
     */
    void addMember(MiniDataContainerVersion member, boolean addOtherAsHTML) {
        MetaType cft = ((MiniDataContainer)member.getVersionable()).getMetaType();
        if (MetaType.isHTMLFrame (cft)) {
            m_htmlFrame = member;
        } else if (MetaType.isListing (cft)) {
            m_lis = member;
        } else if (MetaType.isPostScript (cft)) {
            m_ps = member;
        } else if (MetaType.isHP (cft)) {
            m_hp = member;
        } else if (MetaType.isPDF (cft)) {
            m_pdf = member;
        } else if (MetaType.isCSV (cft)) {
            m_csv = member;
        } else if (MetaType.isBrioData (cft)) {
            m_bqd = member;
        } else if (MetaType.isSPFSecurityFile (cft)) {
            m_securityFile = member;
        } else {
            if (addOtherAsHTML)
                addHTMLContainer (member);
        }
    }

    public void filterHTMLsByQueryMatch () {
        for (int i = 0; i < m_htmlContainers.size(); i++) {
            if (!((MicroDataContainerVersion)m_htmlContainers.elementAt (i)).getQueryMatch ()) {
                m_htmlContainers.removeElementAt (i);
                // Stepping back makes the loop recheck the index that the next element shifted
                // into. Without it, of two adjacent non-matching entries the second would be kept.
                i--;
            }
        }
    }

    public MiniDataContainerVersion getBQD() {
        return m_bqd;
    }

    public MiniDataContainerVersion getCSV() {
        return m_csv;
    }

    public Identifier getEmailAttachment () {
        if (m_email_attach_id == null)
            initEmailAttachments ();
        return (m_email_attach_id);
    }

    /**
     * A PDF wins outright; otherwise exactly one of HP, PostScript, listing, CSV or Brio data must
     * exist. For example, with no PDF, an HP and a CSV give count 2 and so null, while a lone
     * listing returns the listing.
     */
    MiniDataContainerVersion getEmailAttachmentDataContainer () {
        MiniDataContainerVersion email_att = null;
        if (m_pdf != null) {
            email_att = m_pdf;
        } else {
            int count = 0;
            if (m_hp != null) {
                email_att = m_hp;
                count ++;
            }
            if (m_ps != null) {
                email_att = m_ps;
                count ++;
            }
            if (m_lis != null) {
                email_att = m_lis;
                count ++;
            }
            if (m_csv != null) {
                email_att = m_csv;
                count ++;
            }
            if (m_bqd != null) {
                email_att = m_bqd;
                count ++;
            }

            // if more than one attachment candidate, don't mail any
            if (count > 1)
                email_att = null;

            // Applies only when no candidate exists at all, so a null caused by several candidates
            // stays null.
            if (m_debug_email_attach && count == 0) {
                email_att = m_htmlFrame;
            }
        }
        return (email_att);
    }

    public String getEmailAttachmentFileName () {
        if (m_email_attach_id == null)
            initEmailAttachments ();
        return (m_email_attach_fname);
    }

    public long getEmailAttachmentFilesize () {
        if (m_email_attach_id == null)
            initEmailAttachments ();
        return (m_email_attach_filesize);
    }

    public CVersion getGeneratedBy() {
        return m_generatedBy;
    }

    public MiniDataContainerVersion getHP() {
        return m_hp;
    }

    public Vector getHTMLContainers() {
        return m_htmlContainers;
    }

    public MiniDataContainerVersion getHTMLFrame() {
        return m_htmlFrame;
    }

    public MiniDataContainerVersion getListing() {
        return m_lis;
    }

    /**
     * Adds PDF, HP, PostScript, listing, CSV, Brio data, each HTML container and then the HTML
     * frame, skipping null slots. The security file is not included.
     */
    public Vector getMultiEmailAttachments ()  {
        m_emailAttachments = new Vector ();
        if (m_pdf != null)
            m_emailAttachments.addElement (m_pdf);
        if (m_hp != null)
            m_emailAttachments.addElement (m_hp);
        if (m_ps != null)
            m_emailAttachments.addElement (m_ps);
        if (m_lis != null)
            m_emailAttachments.addElement (m_lis);
        if (m_csv != null)
            m_emailAttachments.addElement (m_csv);
        if (m_bqd != null)
            m_emailAttachments.addElement (m_bqd);

        if (m_htmlContainers != null)
            for (int i = 0; i < m_htmlContainers.size(); i++)
                m_emailAttachments.addElement (m_htmlContainers.elementAt (i));
        if (m_htmlFrame != null) {
            m_emailAttachments.addElement (m_htmlFrame);
        }
        return m_emailAttachments;
    }

    /**
     * Uses the same order as getMultiEmailAttachments but leaves out the HTML containers vector.
     */
    public Vector getMultiFtpFiles() {
        m_ftpFiles = new Vector ();
        if (m_pdf != null)
            m_ftpFiles.addElement (m_pdf);
        if (m_hp != null)
            m_ftpFiles.addElement (m_hp);
        if (m_ps != null)
            m_ftpFiles.addElement (m_ps);
        if (m_lis != null)
            m_ftpFiles.addElement (m_lis);
        if (m_csv != null)
            m_ftpFiles.addElement (m_csv);
        if (m_bqd != null)
            m_ftpFiles.addElement (m_bqd);
        if (m_htmlFrame != null) {
            m_ftpFiles.addElement (m_htmlFrame);
        }
        return m_ftpFiles;
    }

    public MiniDataContainerVersion getPDF() {
        return m_pdf;
    }

    public MiniDataContainerVersion getPostScript() {
        return m_ps;
    }

    public boolean getSecureMode () {
        return (m_isSecure);
    }

    public MiniDataContainerVersion getSecurityFile () {
        return (m_securityFile);
    }

    /**
     * When no container is chosen, the cache fields keep their previous values.
     */
    private void initEmailAttachments() {
        MiniDataContainerVersion email_att = getEmailAttachmentDataContainer ();
        if (email_att != null) {
            m_email_attach_fname = email_att.getClientFileName();
            // The cast requires the chosen version's versionable to be a ControlledContainer.
            m_email_attach_id = ((ControlledContainer)email_att.getVersionable()).getIdentifier();

            m_email_attach_filesize = email_att.getFileSize();
        }
    }
    
    /**
     * The send order must match unmarshal field for field. The security file sits between
     * PostScript and listing in both, and moving one send without its receive would load values
     * into the wrong slots.
     */
    public void marshal(TRCP target) throws Exception {
        super.marshal(target);
        target.sendTransferable(m_generatedBy);
        target.sendTransferable(m_hp);
        target.sendTransferable(m_csv);
        target.sendTransferable(m_bqd);
        target.sendTransferable(m_htmlFrame);
        target.sendTransferable(m_ps);
        target.sendTransferable (m_securityFile);
        target.sendTransferable(m_lis);
        target.sendTransferable(m_pdf);
        target.sendVector(m_htmlContainers);
        target.sendboolean (m_isSecure);
    }

    public void print (int indent) {
        super.print (indent);
        printObject (indent, "Secure Mode:", new Boolean (m_isSecure));
        printTransferable (indent + 1, m_generatedBy, "m_generatedBy");
        printTransferable (indent + 1, m_hp, "m_hp");
        printTransferable (indent + 1, m_csv, "m_csv");
        printTransferable (indent + 1, m_bqd, "m_bqd");
        printTransferable (indent + 1, m_htmlFrame, "m_htmlFrame");
        printTransferable (indent + 1, m_ps, "m_ps");
        printTransferable (indent + 1, m_securityFile, "m_securityFile");
        printTransferable (indent + 1, m_lis, "m_lis");
        printTransferable (indent + 1, m_pdf, "m_pdf");
        printVector (indent + 1, m_htmlContainers, "m_htmlContainers");
    }

    void setBQD(MiniDataContainerVersion bqd) {
        m_bqd = bqd;
    }

    void setCSV(MiniDataContainerVersion csv) {
        m_csv = csv;
    }

    void setGeneratedBy(CVersion generatedBy) {
        m_generatedBy = generatedBy;
    }

    void setHP(MiniDataContainerVersion hp) {
        m_hp = hp;
    }

    /**
     * Stores the caller's vector itself, so later addHTMLContainer and filterHTMLsByQueryMatch
     * calls change that same vector.
     */
    void setHTMLContainers (Vector introspectedHTML) {
        m_htmlContainers = introspectedHTML;
    }

    void setHTMLFrame(MiniDataContainerVersion frame) {
        m_htmlFrame = frame;
    }

    void setListing(MiniDataContainerVersion lis) {
        m_lis = lis;
    }

    void setPDF(MiniDataContainerVersion pdf) {
        m_pdf = pdf;
    }

    void setPostScript(MiniDataContainerVersion ps) {
        m_ps = ps;
    }

    void setSecureMode (boolean isSecure) {
        m_isSecure = isSecure;
    }

    void setSecurityFile (MiniDataContainerVersion sf) {
        m_securityFile = sf;
    }

    /**
     * Reads in exactly the order marshal writes, after the superclass state.
     */
    public void unmarshal(TRCP source, File dataFile) throws Exception {
        super.unmarshal(source, dataFile );
        m_generatedBy = (CVersion) source.receiveTransferable(dataFile);
        m_hp = (MiniDataContainerVersion)source.receiveTransferable(dataFile);
        m_csv = (MiniDataContainerVersion)source.receiveTransferable(dataFile);
        m_bqd = (MiniDataContainerVersion)source.receiveTransferable(dataFile);
        m_htmlFrame = (MiniDataContainerVersion)source.receiveTransferable(dataFile);
        m_ps = (MiniDataContainerVersion)source.receiveTransferable (dataFile);
        m_securityFile = (MiniDataContainerVersion)source.receiveTransferable (dataFile);
        m_lis = (MiniDataContainerVersion)source.receiveTransferable(dataFile);
        m_pdf = (MiniDataContainerVersion) source.receiveTransferable(dataFile);
        m_htmlContainers = source.receiveVector(dataFile);
        m_isSecure = source.receiveboolean ();
    }

}
