/*
 * Holds one version of a collection that pairs an SPF data container version with the
 * SPFOutputOptions for running it, on top of the members and dates that CollectionVersion keeps.
 * setSPFDataContainer checks the container: it must be non-null and its DataContainer must have
 * the metatype name "application/sqr_viewer". The full constructor and unmarshal assign it without
 * that check. setSPFOutputOptions binds the options to this version's CVersion when they carry
 * none. Fields cross the wire after the superclass fields, options first and container second.
 * Create, update and delete go through VersionedSPFFileCollectionStorage.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

//--------------------------------------------------------------
//--------------------------------------------------------------
public class SPFFileCollectionVersion
    extends CollectionVersion
 {

    /**
     * The SPF program version this collection runs; only setSPFDataContainer checks its metatype,
     * while the full constructor and unmarshal store whatever they are given.
     */
    private DataContainerVersion m_spf_container;
    /**
     * Output formats and command line for the run; stays null after the no-argument constructor
     * until setSPFOutputOptions or unmarshal fills it.
     */
    private SPFOutputOptions m_output_options;

    final static boolean m_debug = false;

    //--------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------
    SPFFileCollectionVersion()
    {	
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    SPFFileCollectionVersion(DataContainerVersion spf,
	SPFOutputOptions soptions,
	ContainerVersion [] vec,
	Version ver,
	Date startdate,
	Date enddate,
	Date mdate,
	int size)
	throws InvalidNameException, BadParameterException
    {
	// Any InvalidNameException or BadParameterException can only come from this call, since the
	// two assignments after it cannot throw.
	super(vec, ver, startdate, enddate, mdate, size);
	// Stored as given, without the metatype check that setSPFDataContainer applies.
	m_spf_container = spf;
	m_output_options = soptions;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public DataContainerVersion getSPFDataContainer()
    {
	return m_spf_container;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setSPFDataContainer(DataContainerVersion scontainer)
	throws BadParameterException
    {
	boolean is_valid_container_type = false;

	// A null container is rejected before any field changes, so the previous container stays in
	// place.
	if (scontainer == null) {
	    //-----------------------------------------------------------
	    // Must specify a item
  	    //-----------------------------------------------------------
	    throw new BadParameterException("ErrorMessages", 
		     ErrorMessages.m_NO_SPF_SPECIFIED,
		     new String[] {"SPFFileCollectionVersion", "setSPFDataContainer"});
	}

	// The check looks at the container behind this version, not the version itself; a versionable
	// that is not a DataContainer raises ClassCastException here rather than
	// BadParameterException.
	DataContainer dc = (DataContainer)scontainer.getVersionable();
	// Only the exact, case-sensitive name "application/sqr_viewer" counts as an SPF; any other
	// metatype, even one differing only in case, fails the check.
	if (dc.getMetaType().getName().equals("application/sqr_viewer")) { 
	    is_valid_container_type = true;
	}

	if (is_valid_container_type == false) {
	    //-----------------------------------------------------------
	    // The item must be a SPF
  	    //-----------------------------------------------------------
	    throw new BadParameterException("ErrorMessages", 
	       ErrorMessages.m_SPF_REQ,
	       new String[] {"SPFFileCollectionVersion", "setSPFDataContainer"});
	}
	
	// Reached only after both checks pass, so a rejected container never replaces the current one.
	m_spf_container = scontainer;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public boolean canExecute(User user)
	
    {
	// Grants execution to every user; the argument is never read, so even null gets true.
	return true;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public SPFOutputOptions getSPFOutputOptions()
    {
	return m_output_options;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void setSPFOutputOptions(SPFOutputOptions soo)
    {
	// A null argument is replaced by fresh defaults, which have HTML output only, and those
	// defaults are bound to this version's CVersion.
	if (soo == null) {
	    //---------------------------------------------
	    // Create a default object, need to set the 
	    // cversion!
            //---------------------------------------------
	    m_output_options = new SPFOutputOptions();
	    m_output_options.setCVersion(this.getCVersion());
	}
	else {
	    // The caller's object is kept by reference, so later edits to it show through here; its
	    // CVersion is filled in only when empty, and an existing one is left as is.
	    m_output_options = soo;
	    //---------------------------------------------
	    // Then need to set the cversion
            //---------------------------------------------
	    if (m_output_options.getCVersion() == null) {
		m_output_options.setCVersion(this.getCVersion());
	    }
	}

    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void marshal(TRCP trcp)
	throws Exception
    {
	// The superclass fields go first; unmarshal reads them back first in the same way before the
	// two SPF fields.
	super.marshal(trcp);

	// Options are sent before the container, and unmarshal reads them in that same order; swapping
	// either side misreads the stream.
	trcp.sendTransferable(m_output_options);
	trcp.sendTransferable(m_spf_container);
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void unmarshal(TRCP trcp, File tmp_dir)
	throws Exception
    {
	super.unmarshal(trcp, tmp_dir);
	m_output_options = (SPFOutputOptions)trcp.receiveTransferable(tmp_dir);
	m_spf_container = (DataContainerVersion)trcp.receiveTransferable(tmp_dir);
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
    //--------------------------------------------------------------
    DataContainer storeDataContainer(CommonServices cs, 
	DBConnection tconn, 
	String rep_name, 
	String grp_name, 
	com.garsaza.transformer.MetaType metatype, 
	File f, 
	Vector cnames)
	throws TransformerException
    {
	return null;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void populate(CommonServices cs, 
	DBConnection db_conn, 
	Identifier pid)
	throws TransformerException
    {	
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    protected ContainerVersion create(CommonServices cm) 
	throws TransformerException
    {
	// createVersion gets null as its first argument plus this version, and whatever it returns,
	// not necessarily this object, is the result.
	return (new VersionedSPFFileCollectionStorage(cm).createVersion(null, this));
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    protected ContainerVersion update(CommonServices  cs)
	throws TransformerException
    {
	(new VersionedSPFFileCollectionStorage(cs)).updateCollectionVersion(this);
	// The update works on this object in place, so the same instance is returned.
	return this;
    }

    //--------------------------------------------------------------
    //--------------------------------------------------------------
    void delete(CommonServices  cs,
	DBConnection conn)
	throws TransformerException
    {
	(new VersionedSPFFileCollectionStorage(cs)).deleteCollectionVersion(this);
    }


    //--------------------------------------------------------------
    //--------------------------------------------------------------
    protected void delete(CommonServices  cs)
	throws TransformerException
    {
	(new VersionedSPFFileCollectionStorage(cs)).deleteCollectionVersion(this);
    }

    //--------------------------------------------------------------
    // Debugging method to print all of the object
    //-  producing a textual representation.
    //--------------------------------------------------------------
    public void print(int level)
    {
 	// The two SPF fields are printed one level deeper than the superclass output, so they nest
 	// under it.
 	super.print(level);
 	com.garsaza.transformer.Transferable.printTransferable(level+1,
 	    m_output_options, "m_output_options");
 	com.garsaza.transformer.Transferable.printTransferable(level+1,
 	    m_spf_container, "m_spf_container");
    }

}
