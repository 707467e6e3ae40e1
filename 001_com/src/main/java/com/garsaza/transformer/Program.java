/*
 * Represents a program as a controlled container with keywords, a product, an HTML
 * table-of-contents flag and a set of versions. Versions are held twice: as a Version array and as
 * a Hashtable from the Integer version ID to its ProgramVersion, and addContainerVersion updates
 * both. marshal writes the superclass fields, then keywords, product, flag, a version count and
 * each version; unmarshal reads them back in that order and rebuilds the versions through
 * addContainerVersion. populate, update and delete each build a ProgramVersionStorage from the
 * DBConfig in the CommonServices, and runnable checks the program's product against the configured
 * executables.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The version array and the ID-keyed table should describe the same versions; addContainerVersion
 * keeps them in step, but setContainerVersions, setVersionArray and clearContainerVersions each
 * change only one of them.
 */
public class Program extends ControlledContainer implements Versionable {

    /** An array of Program versions objects **/
    private Version   [] 	m_versions                  = null;

    /** A hashtable of <key, value> pairs **/
    private Hashtable       m_program_versions          = null;

    /** Keywords for this Program */
    private Keywords 		m_keywords						 	= null;

    /** The Product for this program */
    private Product	 		m_product						 	= null;

    /** Should we generate an HTML TOC? */
    private boolean 		m_html_toc							= false;

    final static boolean m_debug = false;

    //---------------------------------------------------------------------
    public Program() {
        // Only the table is created here; m_versions stays null until the first
        // addContainerVersion.
        m_program_versions = new Hashtable();
    }

    //---------------------------------------------------------------------
    Program(  Version           [] versions
            , Hashtable         program_versions
            , Identifier    	ni
            , String            nn
            , String            nd
            , Group           	g
            , Date              crd
            , Date              lmd
            , Date              ed
            , String            o
            , MetaType			mt
            , Identifier		fi
            , Keywords          k
            , boolean           toc
            , boolean	 		b
            , boolean	 		ad
            , boolean	 		cd
            , Product	 		p
            , ContainerType		ct
            ) throws InvalidNameException {

        // Unlike the public constructor, a null program_versions is stored as given;
        // addContainerVersion creates the table later, which is how clone ends up with one.
        super(ni,nn,nd,g, crd, lmd, ed,o,mt,fi,b,ad, cd, ct);
        m_versions  = versions;
        m_program_versions = program_versions;

        // A null Keywords is replaced by an empty one, so clone and marshal can use m_keywords
        // directly.
        if (k == null) {
            m_keywords = new Keywords();
        }
        else {
            m_keywords = k;
        }
        m_product = p;
        m_html_toc = toc;
    }

    //---------------------------------------------------------------------
    public Program(  Version           [] versions
                   , Hashtable         program_versions
                   , String            name
                   , String            title
                   , Group             g
                   , Date              crd
                   , Date              lmd
                   , Date              ed
                   , String            o
                   , MetaType		   mt
                   , Identifier	       fi
                   , Keywords          k
                   , boolean           toc
                   , boolean	 	   b
                   , boolean	 	   ad
                   , boolean	 	   cd
                   , Product	 	   p
                   , ContainerType     ct
            ) throws InvalidNameException {

        // The superclass receives a name and title instead of an existing Identifier.
        super(name, title, g, crd, lmd, ed,o,mt,fi,b,ad, cd, ct);

        // A missing table is created here so that getContainerVersion and marshal can use it
        // directly.
        if(program_versions == null) {
            program_versions = new Hashtable();
        }

        m_versions  = versions;
        m_program_versions = program_versions;

        if(k == null) {
            m_keywords = new Keywords();
        }
        else {
            m_keywords = k;
        }
        m_product = p;
        m_html_toc = toc;
    }

    //--------------------------------------------------------------------
    protected Object clone() {
        Program program = null;

        try {
            // Both version structures are passed as null and filled in by addContainerVersion
            // below. The identifier, strings, dates, group and keywords are copied, while the meta
            // type, parent-folder identity aside, and the product are passed by reference.
            program = new Program(
                /* Versioning info: only the first version is cloned below */
                  null                  /* m_versions */
                , null                  /* m_program_versions */
                , getIdentifier()       /* Identifier */
                ==null?null:(Identifier)getIdentifier().clone()
                , getName()             /* Name */
                    ==null?null:new String(getName())
                , getDescription()      /* Description */
                   ==null?null:new String(getDescription())
                , (Group)getGroup().clone() /* Group */
                , new Date(getDateCreated().getTime()) /*date created */
                , new Date(getLastModifiedDate().getTime()) /* date last modified */
                , getExpiration()       /* Date Expiration */
                    ==null?null:new Date(getExpiration().getTime())
                , getOwner()            /* Owner */
                    ==null?null:new String(getOwner())
                , getMetaType()
                , getParentFolder()
                    ==null?null:(Identifier)getParentFolder().clone()
                // Program specific
                , (Keywords)getKeywords().clone()
                , getHTMLtoc()
                , isBrowsable()
                , getAutoDelete()
                , getCascadeDelete()
                , getProduct()
                , ContainerType.getProgramType()
		);
            /* For inlined objects */
            program.setInlined(getInlined());

            // These properties are not constructor parameters, so they are copied through setters
            // after construction.
            program.setCanHaveException( getCanHaveException() );
            program.setAccessControlId( getAccessControlId() );
            program.setUserAttribute((UserAttribute)getUserAttribute().clone());

            // Only the first ProgramVersion is cloned.
            ProgramVersion pv = (ProgramVersion)
                ((ProgramVersion) getContainerVersion(getVersions()[0]))
                                    .clone();
            // The cloned version is re-pointed at the copy before being added, so it does not
            // refer back to the source program. The copy ends up with exactly one version, taken
            // from getVersions()[0].
            pv.setVersionable(program);
            program.addContainerVersion(pv);

        }
        catch(Exception e) {
            // Any failure, including an empty or null version array, makes clone return null
            // instead of throwing.
            e.printStackTrace();
            program = null;
        }
        return program;
    }

    //---------------------------------------------------------------------
    public Version [] getVersions() {
        return m_versions;
    }

    //---------------------------------------------------------------------
    public ContainerVersion getContainerVersion(Version v)
            throws InvalidVersionException {

        // The key is built the same way as in addContainerVersion, so lookups match stored
        // entries. An unknown ID returns null.
        Integer key = new Integer(v.getID());
        return (ProgramVersion)m_program_versions.get(key);
    }

    //---------------------------------------------------------------------
    public void addContainerVersion(ContainerVersion pv) {

        // A version whose ID is already present replaces its table entry, but the array below
        // still grows by one.
        Integer key = new Integer(pv.getVersion().getID());

        if(m_program_versions == null){
            m_program_versions = new Hashtable();
        }
        m_program_versions.put(key, pv);

        if(m_versions == null) {
            m_versions = new Version[1];
            m_versions[0] = pv.getVersion();
        }
        else {
            // The array grows by one on each call: with 2 versions, a 3-element array is built and
            // the new version goes at index 2.
            int max = m_versions.length;
            Version tmp[] = new Version[max+1];
            System.arraycopy(m_versions, 0, tmp, 0, max);
            tmp[max] = pv.getVersion();
            m_versions = tmp;
        }
    }

    //---------------------------------------------------------------------
    public void setHTMLtoc(boolean toc) {
        m_html_toc = toc;
    }

    public void setProduct(Product p) {
        m_product = p;
    }
    public Product getProduct() {
        return m_product;
    }

    //---------------------------------------------------------------------
    public Keywords getKeywords() {
        return m_keywords;
    }

    //---------------------------------------------------------------------
    public boolean getHTMLtoc() {
        return m_html_toc;
    }

    //---------------------------------------------------------------------
    protected void clearContainerVersions() {

        // Only the table is emptied; m_versions keeps its entries.
        m_program_versions.clear();
    }

    //---------------------------------------------------------------------
    protected void setContainerVersions(Hashtable program_versions) {

        // The table is stored by reference, and the version array is not updated to match.
        m_program_versions = program_versions;
    }

    //---------------------------------------------------------------------
    protected void setVersionArray(Version [] versions) {

        // The array is stored by reference, and the table is not updated to match.
        m_versions = versions;
    }

    //---------------------------------------------------------------------
    protected Program setAccessControlId(ControlledContainer container,
                                         CommonServices commonServices)
        throws TransformerException {
        // The container's identifier becomes this program's access control ID, and the change is
        // saved through ChangePropertiesCommand. Afterwards this program's identifier is
        // unregistered, and the object the command returned is handed back, which need not be this
        // instance.
        this.setAccessControlId(container.getIdentifier());
        ChangePropertiesCommand command = new
            ChangePropertiesCommand(this);
        Program result = (Program) command.execute(commonServices);
        ConversionRoutines.unregisterObject
            (this.getIdentifier(), commonServices);

        return result;
    }

    //---------------------------------------------------------------------
    public void marshal(TRCP marshaler) throws Exception {

        // The order of these writes must match the reads in unmarshal.
        super.marshal(marshaler);

        marshaler.sendTransferableWithoutHeader(m_keywords);
        marshaler.sendTransferableWithoutHeader(m_product);
        marshaler.sendboolean(m_html_toc);

        // Container Versions
        int max = m_program_versions.size();
        // The count is sent first so the receiver knows how many versions to read. Versions follow
        // Hashtable enumeration order, not the order of m_versions.
        marshaler.sendinteger(max);
        for (Enumeration e=m_program_versions.elements(); e.hasMoreElements();){
            ContainerVersion pv = (ContainerVersion)e.nextElement();
            // Versionable marshaling is turned off before each version is sent; unmarshal restores
            // the link with setVersionable instead.
            pv.disableVersionableMarshaling();
            marshaler.sendTransferableWithoutHeader(pv);
        }
    }

    /** Unmarshals a marshaled Program and sets each received version's
     *  versionable back to this program.
     */
    public void unmarshal(TRCP marshaler, File temp_dir) throws Exception {

        // Reads mirror marshal: superclass fields, keywords, product, flag, count, then the
        // versions.
        super.unmarshal(marshaler, temp_dir);

        m_keywords		= (Keywords)
                marshaler.receiveTransferableWithoutHeader(temp_dir);
        m_product		= (Product)
                marshaler.receiveTransferableWithoutHeader(temp_dir);
        m_html_toc= marshaler.receiveboolean();

        // Container Versions
        int max = marshaler.receiveinteger();
        // Existing versions are not cleared, so received versions are appended to whatever this
        // program already holds.
        ProgramVersion pv = null;

        for (int i=0; i< max; i++) {
           pv = (ProgramVersion)
            marshaler.receiveTransferableWithoutHeader(temp_dir);
            // addContainerVersion keys on pv.getVersion(), so the version must be fully received
            // before it is added.
            addContainerVersion(pv);
            // Set the programs "pointer".
            pv.setVersionable(this);
        }

    }//unmarshal

    //------------------------------------------------
    boolean runnable(
                  SQRJobFactoryConfig sqrjfc
                ) {

        // A BrioQuery product counts as runnable whatever the configuration; otherwise some
        // configured executable's product name must equal this program's product name.
        if (
             Product.isBrioQueryProduct( m_product )
           ) {
            return true;
        }

        String productname = m_product.getName();
        Vector executables = sqrjfc.getExecutables();
        Executable executable = null;
        // With no executables configured, a non-BrioQuery program is not runnable.
        if (executables == null)
            return false;
        // A linear scan that returns on the first executable whose product name matches; when none
        // match, the result is false.
        for (int i=0, j=executables.size(); i<j; i++) {
            if ( ((Executable)executables.elementAt(i))
                                     .getProduct()
                                       .getName()
                                         .equals(productname) )
                return true;
        }
        return false;
    }

    //---------------------------------------------------------------------
    ControlledContainer populate(CommonServices commonServices,
			  	String programName,
				int version)
	throws TransformerException {

        Program program = null;
        // A new storage object is built from the config on every call, and the config must be a
        // DBConfig for the cast to succeed.
        ProgramVersionStorage storage = new ProgramVersionStorage(
            (DBConfig)commonServices.getConfig()
        );

        // This instance is not modified; a separate Program is loaded by name and version number,
        // and a null result becomes a TransformerException that carries the name.
        program= storage.getProgramVersion(programName, version);

        if(program == null) {
            throw new TransformerException(
                "ErrorMessages",
                ErrorMessages.m_ERROR_PROGRAM_BUILD,
                new String[] {programName});
        }
        else{
            return (ControlledContainer) program;
        }
    }

    //---------------------------------------------------------------------
    ControlledContainer update(CommonServices commonServices)
	throws TransformerException {

        ProgramVersionStorage storage = new ProgramVersionStorage(
            (DBConfig)commonServices.getConfig()
        );

        // The program is saved and the same instance is returned.
        storage.saveProgram(this);

        return this;
    }

    //---------------------------------------------------------------------
    void delete(CommonServices commonServices)
	throws TransformerException {

        try {
            // The storage is built inside the try so that file and I/O errors from either step are
            // translated below.
            ProgramVersionStorage storage = new ProgramVersionStorage(
                (DBConfig)commonServices.getConfig()
            );
            storage.deleteProgram(this);
        }
        catch(FileNotFoundException fnfe) {
            commonServices.log(fnfe);
            throw new TransformerException(
                "ErrorMessages",
                ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
        }
        catch(IOException ioe) {
            commonServices.log(ioe);
            throw new TransformerException(
                "ErrorMessages",
                ErrorMessages.m_SQL_STMNT_NOT_FOUND);
        }
    }

    //---------------------------------------------------------------------
    void replace(CommonServices commonServices, byte [] obj)
	throws TransformerException {
    }

    /**
     * The superclass fields are printed first, then this class's fields one level deeper, then
     * every array entry, then every table entry.
     */
    public void print( int indent ) {
        super.print(indent);
        Transferable.printTransferable(indent+1, m_keywords, "m_keywords ");
        Transferable.printTransferable(indent+1, m_product, "m_product ");
        printObject(indent+1, "m_html_toc", new Boolean(m_html_toc));
        int max = 0;
        for (int i=0; i< m_versions.length; i++) {
            Transferable.printTransferable(indent+1, m_versions[i], "m_versions ");
        }
        for (Enumeration e=m_program_versions.elements(); e.hasMoreElements();){
            ProgramVersion pv = (ProgramVersion)e.nextElement();
            Transferable.printTransferable(indent+1, pv, "m_program_version");
        }
    }

}
