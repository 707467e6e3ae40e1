/*
 * Represents the files one SPF run produced, held as MiniDataContainerVersion members. It also
 * keeps the program version that produced them and a secure-mode flag. The getters walk the
 * members in enumeration order and classify each by its container's MetaType. The single-format
 * getters return the first match or null. getHTMLContainers and getSPFLetContainers return every
 * match. The parent version and secure flag are marshalled after the base fields and read back in
 * the same order. Modify, fetch and delete go through SPFFileOutputCollectionStorage.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

//--------------------------------------------------------------
// The SPF output collection models the output of the users SPF.
//--------------------------------------------------------------
public class SPFFileOutputCollection
    extends BaseCollection
    implements AccessControl, SecureComponent
{
    /**
     * The program version whose run produced these outputs; only the full constructor and
     * unmarshal set it, as no setter exists.
     */
    private CVersion m_spf_parent_version;
    /**
     * Starts false in the full constructor and keeps Java's default false after the no-argument
     * one.
     */
    private boolean  m_isSecure;

    //-----------------------------------------------------------
    // static data
    //-----------------------------------------------------------
    private static final String GO_GIF = "IGOGIF01";
    private static final String GOINT_GIF = "IGOINTGIF01";
    private static final String BLACK_GIF = "IBLACKGIF01";
    private static final String TOC_GIF = "ITOCGIF01";
    private static final String PREV_GIF = "IPREVGIF01";
    private static final String NEXT_GIF = "INEXTGIF01";
    private static final String LAST_GIF = "ILASTGIF01";
    private static final String FIRST_GIF = "IFIRSTGIF01";
	
    final static boolean m_debug = false;

    //--------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------
    SPFFileOutputCollection()
    {	
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    SPFFileOutputCollection(Identifier id,
       java.lang.String rname,
       java.lang.String docname,
       Group group,
       java.util.Date start_date,
       java.util.Date mod_date,
       java.util.Date end_date,
       java.lang.String desc,
       MetaType m,
       Identifier cid,
       boolean ispublic,
       boolean isreadonly,
       boolean islocked,
       Keywords keys,
       int application_id,
       ContainerType containertype,
       CVersion spf_ver)
	throws InvalidNameException, BadParameterException
    {
	super(id,
	    rname, 
	    docname, 
	    group,
	    start_date,
	    mod_date,
	    end_date,
	    desc, 
	    m,
	    cid,
	    ispublic,
	    isreadonly,
	    islocked, 
	    keys,
	    application_id,
	    containertype);

	// Kept by reference as passed; null is accepted here.
	m_spf_parent_version = spf_ver;
	m_isSecure = false;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setSecureMode(boolean isSecure)
    {
	// Changes only this object; the flag reaches storage or the other side only through a later
	// store or marshal.
	m_isSecure = isSecure;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean getSecureMode()
    {
	return m_isSecure;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public CVersion getSPFParentVersion()
    {
	return m_spf_parent_version;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getSecurityFile()
    {
	// The scan assumes every member is a MiniDataContainerVersion over a MiniDataContainer; any
	// other kind throws ClassCastException partway through.
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // The first match wins, so a second security file in the collection is never returned.
	    if (m.isSPFSecurityFile(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getPostScript()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // Like the other single-format getters, this stops at the first PostScript member and
	    // returns null when none exists.
	    if (m.isPostScript(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getHP()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // First HP member in enumeration order, or null.
	    if (m.isHP(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getListing()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // First line-printer listing member, or null when the run produced none.
	    if (m.isListing(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getCSV()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // First CSV member, or null.
	    if (m.isCSV(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getBQD()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // BQD output is recognized through isBrioData; the first such member is returned.
	    if (m.isBrioData(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    // Get possible PDF objects
    //--------------------------------------------------------------
    public MiniDataContainerVersion getPDF()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // Only the first PDF member is returned even when several exist.
	    if (m.isPDF(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    //--------------------------------------------------------------
    // Get all of the HTML objects
    //--------------------------------------------------------------
    public Vector getHTMLContainers()
    {
	// Always returns a Vector, which is empty rather than null when no member qualifies.
	Vector v = new Vector();
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // HTML containers are defined by exclusion: anything that is not HP, PostScript, listing,
	    // HTML frame, CSV, PDF, BQD or SPF security file. A new output kind must be added to this list, or its files
	    // will be returned as HTML.
	    if (!m.isHP(m) &&
		!m.isSPFSecurityFile(m) &&
		!m.isPostScript(m) &&
		!m.isListing(m) &&
		!m.isHTMLFrame(m) &&
		!m.isCSV(m) &&
		!m.isPDF(m) &&
		!m.isBrioData(m)) {
		// Matches keep the member enumeration order.
		v.addElement(mdcv);
	    }
	}
	return v;
    }

    //--------------------------------------------------------------
    // The SPFLets of a secure run are its SPF members; their security file is its XML member.
    //--------------------------------------------------------------
    public MiniDataContainerVersion getSPFLetSecurityFile()
    {
	// Takes the first member whose metatype passes isXML; no other test is applied, so any XML
	// member counts.
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MetaType m = ((MiniDataContainer)mdcv.getVersionable()).getMetaType();
	    if (m.isXML(m)) {
		return mdcv;
	    }
	}
	return null;
    }

    /**
     * Collects every member passing isSPF, in enumeration order; the Vector is empty rather than
     * null when none do.
     */
    public Vector getSPFLetContainers()
    {
	Vector v = new Vector();
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MetaType m = ((MiniDataContainer)mdcv.getVersionable()).getMetaType();
	    if (m.isSPF(m)) {
		v.addElement(mdcv);
	    }
	}
	return v;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public MiniDataContainerVersion getHTMLFrame()
    {
	java.util.Enumeration e = this.elements();

	while (e.hasMoreElements()) {
	    MiniDataContainerVersion mdcv = (MiniDataContainerVersion)e.nextElement();
	    MiniDataContainer mdc = (MiniDataContainer)mdcv.getVersionable();
	    MetaType m = mdc.getMetaType();
	    // The frame page is returned only here, since getHTMLContainers excludes it.
	    if (m.isHTMLFrame(m)) {
		return mdcv;
	    }
	}
	return null;
    }


    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void marshal(TRCP trcp)
	throws Exception
    {
	super.marshal(trcp);

	// Sent after the base fields and before the secure flag; unmarshal reads them back in exactly
	// this order.
	trcp.sendTransferable(m_spf_parent_version);
	trcp.sendboolean(m_isSecure);
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void unmarshal(TRCP trcp, File tmp_dir)
	throws Exception
    {
	super.unmarshal(trcp, tmp_dir);
	m_spf_parent_version = (CVersion)trcp.receiveTransferable(tmp_dir);
	// The boolean is read last, matching its position in marshal.
	m_isSecure = trcp.receiveboolean();
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void store(CommonServices cm, DBConnection tconn)
	throws TransformerException
    {
	(new SPFFileOutputCollectionStorage(cm)).modify(this);
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void store(CommonServices cm, DBConnection tconn, DataContainer dc)
	throws TransformerException
    {
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void store(CommonServices  cm,
	DBConnection tconn,
	SPFStreamSetInclusive sss)
	throws TransformerException
    {
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void store(CommonServices  cm, 
	DBConnection tconn, 
	DataContainer container, 
	SPFStreamSetInclusive sss)
	throws TransformerException
    {
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    Integer toInt(boolean b)
    {
	if (!b) {
	    return new Integer(0);
	}
	else {
	    return new Integer(1);
	}
    }

    //--------------------------------------------------------------
    // Delete each of the named files that exists as a plain file
    //--------------------------------------------------------------
    void deleteFiles(Vector files)
    {
	File tmpfile = null;

	// Each element must be a String path; a null Vector throws NullPointerException before any
	// file is touched.
	int num = files.size();
	for (int i=0; i<num; i++) {
	    tmpfile = 
		new File((String)files.elementAt(i));
	    // Missing paths and directories are skipped, so only existing plain files are removed.
	    if (tmpfile.exists()) {
		if (tmpfile.isFile()) {
        	    tmpfile.delete();
		}
	    }
	}
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    DataContainer storeDataContainer(CommonServices cm, 
	DBConnection tconn, 
	String userid, 
	String group, 
	com.garsaza.transformer.MetaType metatype, 
	File sourceFile,
	Vector methods)
	throws TransformerException
    {
	return null;
    }

    //--------------------------------------------------------------
    // Fetch the collection from storage
    //--------------------------------------------------------------
    ControlledContainer populate(CommonServices cm, 
	String s) 
	throws TransformerException
    {
	// The collection named by s is fetched from storage and that new object is returned; this
	// instance's own fields are not used or changed.
	return (new SPFFileOutputCollectionStorage(cm)).get(s);
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    private void markHTMLFilesForDelete(CommonServices cm,
	DBStatement tstatement, 
	DBConnection tconn,
	Vector fnames) 
	throws DatabaseException, TransformerException
    {
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void delete(CommonServices cm, DBConnection conn) 
	throws TransformerException
    {
	(new SPFFileOutputCollectionStorage(cm)).delete(this);
    }

    //--------------------------------------------------------------
    // Debugging method to print all of the object
    //- producing a textual representation.
    //--------------------------------------------------------------
    public void print(int level)
    {
 	super.print(level);
 	// The parent version is nested one level deeper, while the secure flag is printed at this
 	// object's own level.
 	com.garsaza.transformer.Transferable.printTransferable(level+1, 
	    m_spf_parent_version, "m_spf_parent_version");
 	printObject(level, "Secure Mode:", new java.lang.Boolean(m_isSecure));
    }

}
