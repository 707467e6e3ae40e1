/*
 * Holds a reduced copy of one SQR program output: its data containers, its versioned SPF file
 * collections, rating, secure mode, exception details and any compile error. The constructor
 * copies these from an SQRProgramOutput and wraps each data container and SPF collection in its
 * Mini form. marshal and unmarshal then carry the same fields over TRCP in one fixed order. The
 * attachment and FTP getters walk the first version of each SPF collection and its job outputs,
 * and the prune methods shrink those collections in place.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class MiniSQRProgramOutput extends MiniContainer implements EmailAttachment, Exceptionable, DistributionFile {
	
	private int m_publisher_rating;
	/**
	 * Each entry is a MiniDataContainerVersion built from the first version of a source data
	 * container, and the attachment and FTP getters cast entries to that type.
	 */
	private MiniContainerVersionVector m_dataContainers; // Transferable
	private CVersion m_generatedBy;
	/**
	 * Entries are MiniVersionedSPFFileCollection objects. The attachment getters and prune methods
	 * cast to that type and read only the first entry of each collection's getVersions().
	 */
	private MiniContainerVector m_spfFileCollections;
	private boolean m_isSecure;
	private boolean m_has_exception;
	/**
	 * Stays null until setCompileError gives a value, and containsCompileError tests only for
	 * null.
	 */
	private ResultStatusAndStream m_compile_result = null;
	private ExceptionInfoVector m_exceptions;
	private String m_email_attach_fname = null; // cached email attachment client filename
	/**
	 * A null id marks the three cached attachment values as not yet filled. Each attachment getter
	 * tests it and runs initEmailAttachments while it is null.
	 */
	private Identifier m_email_attach_id = null; // cached identifier of the email attachment
	private long m_email_attach_filesize; // cached email attachment file size
	// multi email attachments
	private Vector m_emailAttachments = null;
    // multi FTP files
    private Vector m_ftpFiles = null;
	
	private static String className = "MiniSQRProgramOutput";
	
	MiniSQRProgramOutput(){
	}
	
	/**
	 * Order matters here: each vector is created just before the populate call that fills it. Both
	 * populate methods call addElement on the field without a null check.
	 */
	MiniSQRProgramOutput(SQRProgramOutput parentVersionSPFOutput) throws TransformerException {
        super(parentVersionSPFOutput);
		m_publisher_rating = parentVersionSPFOutput.getPublisherRating();
		m_generatedBy = parentVersionSPFOutput.getParentVersion();
		m_isSecure = parentVersionSPFOutput.getSecureMode();
		m_dataContainers = new MiniContainerVersionVector();
		this.populateMiniContainerVersionVector(parentVersionSPFOutput);
		m_spfFileCollections = new MiniContainerVector();
		this.populateMiniContainerVector(parentVersionSPFOutput.getVersionedSPF());
        m_has_exception = parentVersionSPFOutput.getHasException();
        m_exceptions = parentVersionSPFOutput.getExceptions();
	}
	
	/**
	 * Creates the vector on first use, so this also works on an object built with the no-argument
	 * constructor.
	 */
	void addDataContainer(MiniContainerVersion miniContainerVersion) {
		if (m_dataContainers == null) {
			m_dataContainers = new MiniContainerVersionVector();
		}
		
		m_dataContainers.addElement(miniContainerVersion);
	}
	
	public void addSPFFileCollection(MiniVersionedSPFFileCollection miniVersionedSPFFileCollection) {
		if (m_spfFileCollections == null) {
			m_spfFileCollections = new MiniContainerVector();
		}

		m_spfFileCollections.addElement(miniVersionedSPFFileCollection);
	}
	
	public boolean containsCompileError() {
		return m_compile_result != null;
	}
	
	public ResultStatusAndStream getCompileError() {
		return m_compile_result;
	}
	
	public MiniContainerVersionVector getDataContainers() {
		return m_dataContainers;
	}

	/**
	 * The scan runs only while the cached id is null. Once a single attachment has been found, all
	 * three getters return the cached values without scanning again.
	 */
	public Identifier getEmailAttachment() {
		if(m_email_attach_id == null) 
			this.initEmailAttachments();
		return m_email_attach_id;
	}

	public String getEmailAttachmentFileName() {
		if(m_email_attach_id == null) // we have not yet called to initalise serverside file against client filename
			this.initEmailAttachments();
		return m_email_attach_fname;
	}

	public long getEmailAttachmentFilesize() {
		if(m_email_attach_id == null) // we have not yet called to initalise serverside file against client filename
			this.initEmailAttachments();
		return m_email_attach_filesize;
	}
	
	
	public ExceptionInfoVector getExceptions() {
		return this.m_exceptions;
	}
	
	public CVersion getGeneratedBy() {
		return m_generatedBy;
	}
	
    public boolean getHasException() {
        return m_has_exception;
    }
	
    /**
     * This returns a Vector of MiniDataContainers and their MiniDataContainerVersions.
     * Collect all the attachment which may be embedded in different SPF Collections
     * @return
     */
    public Vector getMultiEmailAttachments(){
        // A new vector replaces the field on every call, so entries from earlier calls are never
        // carried over.
        m_emailAttachments = new Vector();
        MiniVersionedSPFFileCollection mvspffc;
        MiniSPFFileCollectionVersion mspfc ;
        MiniSPFFileOutputCollection msfoc;
        Vector vec;
        Enumeration e;
        MiniDataContainerVersion mc;
        try{
			e = null;
	    	// With no SPF collections the first loop is skipped, and only the direct data
	    	// containers are added.
	    	if(m_spfFileCollections!=null) e = m_spfFileCollections.elements();
	    	if(e != null){
				while(e.hasMoreElements()){
					mvspffc = (MiniVersionedSPFFileCollection)e.nextElement();	 
					// Only the first entry of getVersions() is read. An empty array throws, and
					// the catch below prints it and returns whatever was collected so far.
					mspfc = (MiniSPFFileCollectionVersion)mvspffc.getContainerVersion(mvspffc.getVersions()[0]);
					if(mspfc != null){
						mc = mspfc.getSPFDataContainer();
						m_emailAttachments.addElement(mc); //add spf file - MultiDataContainerVersion - to email collection
						//Now add SQRProgramOutputs associated with this MiniSPFFileCollectionVersion
						//List out joboutputs
						Enumeration e1 = mspfc.getJobOutputs().elements();
						while(e1.hasMoreElements()){
							msfoc = (MiniSPFFileOutputCollection)e1.nextElement();
							// Each job output adds its own attachment list in its own order.
							// Example: one collection with two job outputs gives the SPF
							// container, then the first output's entries, then the second's, then
							// the direct data containers.
							vec = msfoc.getMultiEmailAttachments();
							for(int i=0;i<vec.size();i++)
								m_emailAttachments.addElement(vec.elementAt(i));
							
						}
					}
				}
			} 
	    	// Direct data containers always come after the entries of every SPF collection.
	    	if(m_dataContainers!=null){
	    		e = m_dataContainers.elements();//of miniversiondatacontainers
	    		while(e.hasMoreElements()){
	    			MiniDataContainerVersion mcv = (MiniDataContainerVersion)(e.nextElement());
					m_emailAttachments.addElement(mcv);
	    		}
	    	}	
                        
        }catch(Exception e1){ e1.printStackTrace();} 
      
		return m_emailAttachments;
    }

    /**
     * Collect all the files for FTPing. (see getMultiEmailAttachments())
     * @return
     */
    public Vector getMultiFtpFiles(){
        // Builds the same list, in the same order, as getMultiEmailAttachments, but stores it in
        // m_ftpFiles.
        m_ftpFiles = new Vector();
        MiniVersionedSPFFileCollection mvspffc;
        MiniSPFFileCollectionVersion mspfc ;
        MiniSPFFileOutputCollection msfoc;
        Vector vec;
        Enumeration e;
        MiniDataContainerVersion mc;
        try{
			e = null;
	    	if(m_spfFileCollections!=null) e = m_spfFileCollections.elements();
	    	if(e != null){
				while(e.hasMoreElements()){
					mvspffc = (MiniVersionedSPFFileCollection)e.nextElement();	 
					mspfc = (MiniSPFFileCollectionVersion)mvspffc.getContainerVersion(mvspffc.getVersions()[0]);
					if(mspfc != null){
						mc = mspfc.getSPFDataContainer();
						m_ftpFiles.addElement(mc); //add spf file - MultiDataContainerVersion - to ftp collection
						//Now add SQRProgramOutputs associated with this MiniSPFFileCollectionVersion
						//List out joboutputs
						Enumeration e1 = mspfc.getJobOutputs().elements();
						while(e1.hasMoreElements()){
							msfoc = (MiniSPFFileOutputCollection)e1.nextElement();
							// Job outputs are read through their email attachment lists here as
							// well, so the FTP list matches the attachment list.
							vec = msfoc.getMultiEmailAttachments();
							for(int i=0;i<vec.size();i++)
								m_ftpFiles.addElement(vec.elementAt(i));
							
						}
					}
				}
			} 
	    	if(m_dataContainers!=null){
	    		e = m_dataContainers.elements();//of miniversiondatacontainers
	    		while(e.hasMoreElements()){
	    			MiniDataContainerVersion mcv = (MiniDataContainerVersion)(e.nextElement());
					m_ftpFiles.addElement(mcv);
	    		}
	    	}	
                        
        }catch(Exception e1){ e1.printStackTrace();} 
      
		return m_ftpFiles;
    }

	public int getPublisherRating() {
		return m_publisher_rating;
	}
	
	
	public boolean getSecureMode() {
		return m_isSecure;
	}
	
	/**
	 * Sorting on this object uses the publisher rating unchanged.
	 */
	int getSortRating() {
		return m_publisher_rating;
	}
	
	public MiniContainerVector getVersionedSPFFileCollections() {
		return m_spfFileCollections;
	}

	// Caches file name, identifier and size of the email attachment found in the job outputs
	private void initEmailAttachments(){		
		try{
			MiniVersionedSPFFileCollection mvspffc;
			MiniSPFFileCollectionVersion mspfc ;
			MiniSPFFileOutputCollection msfoc;
			Enumeration e;
			// Holds the single attachment found so far, across all collections and job outputs.
			MiniDataContainerVersion mc = null;

			if(m_spfFileCollections!=null){
				e = m_spfFileCollections.elements();
				while(e.hasMoreElements()){
				  	mvspffc = (MiniVersionedSPFFileCollection)e.nextElement();	 
					mspfc = (MiniSPFFileCollectionVersion)mvspffc.getContainerVersion(mvspffc.getVersions()[0]);
					if(mspfc!=null){
						//List out joboutputs
						Enumeration e1 = mspfc.getJobOutputs().elements();
						while(e1.hasMoreElements()){
							msfoc = (MiniSPFFileOutputCollection)(e1.nextElement());
							MiniDataContainerVersion attachment = msfoc.getEmailAttachmentDataContainer(); 
							// a further attachment after one was found leaves the cache unset
							if(attachment!=null && mc!=null)
								return;
							if(attachment!=null)
								mc = attachment;
						}
					}
				}
			}
			// When no job output has an attachment, mc is still null here and nothing is cached.
			// The next getter call therefore scans again.
			if(mc!=null) {
				m_email_attach_fname = mc.getClientFileName();
				// The id is set after the file name. If the cast fails, the catch prints the error
				// and the id stays null, so later calls rescan.
				m_email_attach_id = ((ControlledContainer)mc.getVersionable()).getIdentifier();
				m_email_attach_filesize = mc.getFileSize();
			}
		} catch (Exception e){e.printStackTrace();}
	}
	
	/**
	 * Fields are sent in a fixed order that unmarshal reads back the same way, so a field added
	 * here must be added to both methods at the same position. The cached attachment values and
	 * the two list vectors are not sent.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendTransferable(m_dataContainers);
		trcp.sendTransferable(m_generatedBy);
		trcp.sendinteger(m_publisher_rating);
		trcp.sendTransferable(m_spfFileCollections);
		trcp.sendboolean(m_isSecure);
        trcp.sendboolean(m_has_exception);
		trcp.sendTransferable(m_exceptions);
		trcp.sendTransferable(m_compile_result);
	}

	/**
	 * Wraps each VersionedSPFFileCollection of the given vector and appends it. The
	 * m_spfFileCollections field must already exist.
	 */
	void populateMiniContainerVector (Vector versionedSPFFileCollectionV) throws TransformerException{
		for(int i = 0 ; i < versionedSPFFileCollectionV.size() ; i++){
			VersionedSPFFileCollection vSPFVersion = (VersionedSPFFileCollection)versionedSPFFileCollectionV.elementAt(i);
			MiniVersionedSPFFileCollection miniVersionedSPF = new MiniVersionedSPFFileCollection(vSPFVersion);
			m_spfFileCollections.addElement(miniVersionedSPF);
		}
	}
	
	/**
	 * For each source DataContainerVersion, wraps its owning DataContainer and copies only that
	 * container's first version, taken by getVersions()[0], rather than the list element itself.
	 * The matching MiniDataContainerVersion is then looked up the same way and appended.
	 */
	void populateMiniContainerVersionVector(SQRProgramOutput parentVersionSPFOutput) throws TransformerException {
		Vector dataContainers = parentVersionSPFOutput.getDataContainers(); // CVersionVector of type DataContainerVersion (ParentVersion)
		for (int i = 0; i < dataContainers.size(); i++) {
			DataContainer parentDataContainerV = (DataContainer)((DataContainerVersion)dataContainers.elementAt(i)).getVersionable();
			MiniDataContainer miniDataContainer = new MiniDataContainer(parentDataContainerV);
			miniDataContainer.addVersion((DataContainerVersion)parentDataContainerV.getContainerVersion(parentDataContainerV.getVersions()[0]));
			MiniDataContainerVersion miniDataContainerVersion = (MiniDataContainerVersion) miniDataContainer.getContainerVersion(miniDataContainer.getVersions()[0]);
			m_dataContainers.addElement(miniDataContainerVersion);
		}
	}
	
	public void print(int level) {
		super.print(level);
		Transferable.printTransferable(level+1,m_dataContainers, "m_dataContainers");
		Transferable.printTransferable(level+1,m_generatedBy, "m_generatedBy");
		printObject(level+1, "m_publisher_rating", new Integer(m_publisher_rating));
		printObject(level+1, "Secure Mode:", new Boolean(m_isSecure));
		Transferable.printTransferable(level+1,m_spfFileCollections, "m_spfFileCollections");
		printObject(level+1, "m_has_exception: ", new Boolean(m_has_exception) );
		Transferable.printTransferable(level+1,m_exceptions, "m_exceptions");
		Transferable.printTransferable(level+1,m_compile_result, "m_compile_result");

	}
	
	/**
	 * Passes the same limit to each SPF collection separately, so it applies per collection and
	 * not across them.
	 */
	void pruneJobRuns(int maxPerSQR) throws TransformerException {
		if(m_spfFileCollections == null)
			return;

		for(int i = 0 ; i < m_spfFileCollections.size() ; i++){
			MiniVersionedSPFFileCollection miniVersionedSPFFileCollection = (MiniVersionedSPFFileCollection) m_spfFileCollections.elementAt(i);
			miniVersionedSPFFileCollection.pruneJobRuns(maxPerSQR);
		}
	}
	
	/**
	 * Does nothing unless this output is in secure mode. Non-secure collections are kept
	 * unchanged, while secure ones are pruned and kept only if a version remains. Example: with
	 * three collections where the second is secure and left with none, two remain, in their
	 * original order.
	 */
	void pruneNonVisibleSecureJobRuns() throws TransformerException{
		if(m_spfFileCollections == null || !this.getSecureMode())
			return;

		// The old vector is set aside so the loop can read it while the field is refilled.
		MiniContainerVector currSPFFileCollections = m_spfFileCollections;
		m_spfFileCollections = new MiniContainerVector();

		for(int i = 0 ; i < currSPFFileCollections.size() ; i++){
			MiniVersionedSPFFileCollection currentVersionedSPFFileCollection = (MiniVersionedSPFFileCollection) currSPFFileCollections.elementAt(i);
			if(currentVersionedSPFFileCollection.getSecureMode()){
				currentVersionedSPFFileCollection.pruneNonVisibleSecureJobRuns();
				if(currentVersionedSPFFileCollection.getVersionCount() > 0)
					m_spfFileCollections.addElement(currentVersionedSPFFileCollection);
			}
			else
				m_spfFileCollections.addElement(currentVersionedSPFFileCollection);
		}
	}
	
	void setCompileError(ResultStatusAndStream compile_result) {
		m_compile_result = compile_result;
	}
	
	public void setExceptions(ExceptionInfoVector exceptionInfoVector) {
		m_exceptions = exceptionInfoVector;
	}
	
	void setGeneratedBy(CVersion transformerVersion) {
		m_generatedBy = transformerVersion;
	}
	
    public void setHasException(boolean hasException) {
        m_has_exception = hasException;
    }
	
	void setPublisherRating(int publisher_rating) {
		m_publisher_rating = publisher_rating;
	}
	
	void setSecureMode(boolean mode) {
		m_isSecure = mode;
	}
	
	
	/**
	 * Reads in marshal's order. Each cast throws ClassCastException if the stream holds an object
	 * of another type at that position.
	 */
	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
		super.unmarshal(trcp, tmpdir);
		m_dataContainers = (MiniContainerVersionVector) trcp.receiveTransferable(tmpdir);
		m_generatedBy = (CVersion) trcp.receiveTransferable(tmpdir);
		m_publisher_rating = trcp.receiveinteger();
		m_spfFileCollections = (MiniContainerVector) trcp.receiveTransferable(tmpdir);
		m_isSecure = trcp.receiveboolean();
        m_has_exception = trcp.receiveboolean();
		m_exceptions = (ExceptionInfoVector) trcp.receiveTransferable(tmpdir);
		m_compile_result = (ResultStatusAndStream) trcp.receiveTransferable(tmpdir);
	}
}
