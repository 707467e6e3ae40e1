package com.garsaza.transformer;

import java.io.File;

/**
 *  Holds a minimal snapshot of a versionable container.
 */
public class MicroDataContainerVersion extends Transferable {
    private CVersion m_cversion;
    private MetaType m_metatype;
    private String m_name;
    /**
     * No constructor sets this, so it stays false until setQueryMatch is called.
     */
    private boolean m_queryMatch;
    /**
     * Stays 0 for instances built from a uuid and version number, since that constructor sets no
     * size.
     */
    private long m_fileSize = 0;
    
    MicroDataContainerVersion() { 
    }

    MicroDataContainerVersion(MiniDataContainerVersion mdcv){
	// The cast requires the wrapped versionable to be a ControlledContainer.
	ControlledContainer ob = (ControlledContainer)(mdcv.getVersionable());
	m_cversion = mdcv.getCVersion();
	m_metatype = ob.getMetaType();
	m_name = ob.getName();
	m_fileSize = mdcv.getFileSize();
    }

    MicroDataContainerVersion(String uuid, int version, MetaType mt, String name){
	Identifier id = new Identifier(uuid); 
	// The version is built with a null label.
	CVersion cv_tmp = new CVersion(id,new Version(version,null));
	m_cversion = cv_tmp;
	m_metatype = mt;
	m_name = name;
    }    

    /**
     * Get the c version of this container
     * @return      the CVersion
     */
    public CVersion getCVersion(){ return m_cversion; }
    
    /**
     *  Retrieves a filesize for the container version. 
     */
    public long getFileSize(){ return m_fileSize; }

    /**
     * Get the meta type of this container
     * @return      the meta type
     */
    public MetaType getMetaType(){ return m_metatype; }
    /**
     * Get the name of this container
     * @return      the name
     */
    public String getName(){ return m_name; }
    /**
     * @return      An indication of whether there is a match for this container version in a query
     */
    public boolean getQueryMatch(){ return m_queryMatch; }

    /**
     * Fields must be sent in the same order unmarshal reads them: cversion, metatype, name,
     * queryMatch, fileSize. Superclass fields go first on both sides.
     */
    public void marshal(TRCP f) throws Exception{
	super.marshal(f); 
	f.sendTransferable(m_cversion);
	f.sendTransferable(m_metatype);
	f.sendString(m_name);
	f.sendboolean(m_queryMatch);
	f.sendlong(m_fileSize);
    } // marshal

    public void print(int tab){
	super.print(tab);
	printTransferable(tab+1,m_cversion,"m_cversion");
	printTransferable(tab+1,m_metatype,"m_metatype");
	printLine(tab+1,"m_name:",m_name);
	printObject(tab+1,"m_queryMatch",new Boolean(m_queryMatch));
    } // print

     /**
     *  Set the file size of this MicroDataContainerVersion
     *  @param filesize      the filesize
     */
    public void setFileSize(long filesize){
	m_fileSize = filesize;
    }

    /**
     * Set the state of the query match parameter.
     * @param q      the state (true or false)
     */
    public void setQueryMatch(boolean q){ m_queryMatch = q; }

    public void unmarshal(TRCP f, File cacheDir) throws Exception {
	super.unmarshal(f, cacheDir); 
        m_cversion = (CVersion)f.receiveTransferable(cacheDir);
        m_metatype = (MetaType)f.receiveTransferable(cacheDir);
        m_name = f.receiveString();
        m_queryMatch = f.receiveboolean();
	m_fileSize   = f.receivelong();
    } // unmarshal

}
