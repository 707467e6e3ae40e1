/*
 * Versioned collection of SPF file versions that also carries a program version, a program output
 * identifier and a secure-mode flag. The copy constructor builds this light form from a full
 * VersionedSPFFileCollection, one version at a time, including each version's SPF data container.
 * pruneJobRuns and pruneNonVisibleSecureJobRuns trim job runs per version, and the latter also
 * drops versions left without job outputs. The three extra fields are marshaled after the parent's
 * data and read back in the same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class MiniVersionedSPFFileCollection extends MiniVersionedCollection
	implements ExecutionAccessControl, VersionedSPFFileCollectionInf {
	private static String className = "MiniVersionedSPFFileCollection";

	private CVersion m_SQRProgramVersion;
	private Identifier m_SQRProgramOutputID;
	/**
	 * Changed only through setSecureMode or unmarshal; the copy constructor leaves it false.
	 */
	private boolean m_isSecure;

	MiniVersionedSPFFileCollection() {
		m_SQRProgramVersion = null;
	}
	
	MiniVersionedSPFFileCollection(VersionedSPFFileCollection spfFileCollection) throws TransformerException {
		super(spfFileCollection);
		ContainerVersion vCV = null;
		SPFFileCollectionVersion spfFileCollectionVersion = null;
		Version [] vc =  null;
		MiniSPFFileCollectionVersion versionSPFFileCollection = null;
		DataContainer vSPFDataContainer = null;
		
		m_SQRProgramVersion = spfFileCollection.getSQRProgramVersion();
		m_SQRProgramOutputID = spfFileCollection.getSQRProgramOutputID();
		
		// Each source version is re-added with file size 0 and no file name; the real size and
		// client file name are kept on the data container version built below.
		vc = spfFileCollection.getVersions();
		for (int i=0; i<vc.length; i++) {
			vCV = spfFileCollection.getContainerVersion(vc[i]);
			spfFileCollectionVersion = ((SPFFileCollectionVersion) vCV);
			versionSPFFileCollection = (MiniSPFFileCollectionVersion)
				addVersion(vc[i].getID(), vc[i].getName(), spfFileCollectionVersion.getDateCreated(),
					spfFileCollectionVersion.getDateLastModified(), 
					spfFileCollectionVersion.getExpiration(),
					spfFileCollectionVersion.getPublisherRating(), 0L, null);
		
			versionSPFFileCollection.setSPFOutputOptions(spfFileCollectionVersion.getSPFOutputOptions());	
			
			DataContainerVersion spfFileCollectionVSPFFileCollection = 
				spfFileCollectionVersion.getSPFDataContainer();
			// The SPF data container version is rebuilt as a MiniDataContainerVersion from its own
			// fields, and its owner DataContainer is wrapped in a MiniDataContainer before being
			// attached.
			MiniDataContainerVersion vMiniSPFFileCollectionVersion = new MiniDataContainerVersion(
				spfFileCollectionVSPFFileCollection.getVersion(),spfFileCollectionVSPFFileCollection.getDateCreated(),
				spfFileCollectionVSPFFileCollection.getDateLastModified(), 
				spfFileCollectionVSPFFileCollection.getExpiration(), 
				spfFileCollectionVSPFFileCollection.getPublisherRating(),
				spfFileCollectionVSPFFileCollection.getFileSize(),
				spfFileCollectionVSPFFileCollection.getClientFilename());				
			vSPFDataContainer = (DataContainer) spfFileCollectionVSPFFileCollection.getVersionable();
			vMiniSPFFileCollectionVersion.setVersionable(new MiniDataContainer(vSPFDataContainer));
			versionSPFFileCollection.setSPFDataContainer(vMiniSPFFileCollectionVersion);
		}
	}
	
	public boolean getSecureMode() {
		return m_isSecure;
	}
	
	void setSecureMode(boolean value) {
		m_isSecure = value;
	}
	
	MiniContainerVersion addVersion(int iVersionID, String strVersionName,
		Date datCreated, Date datModified, Date datExpiration, 
		int iPublisherRating, long size, String file) throws BadParameterException {
									
		MiniSPFFileCollectionVersion pfcv = new MiniSPFFileCollectionVersion(
			new Version(iVersionID, strVersionName),
			datCreated, datModified, datExpiration, iPublisherRating, size, file);

		addMiniContainerVersion(pfcv);

		return pfcv;
	}

	public CVersion getSQRProgramVersion() {
		return m_SQRProgramVersion;	
	}
	
	void setSQRProgramVersion(CVersion version)	{
		m_SQRProgramVersion = version;
	}
	
	public Identifier getSQRProgramOutputID() {
		return m_SQRProgramOutputID;
	}
		
	void setSQRProgramOutputID(Identifier id) {
		m_SQRProgramOutputID = id;
	}
	
	public boolean canExecute(User user) {
		// Grants execution to every user, including null.
		return true;
	}
	
  void pruneJobRuns(int iMaxRetain) throws TransformerException {
		MiniSPFFileCollectionVersion md = null;
		// Passes the retention limit to each version through the live version list.
		Vector versions = getVersionsVector();
		for (int i = 0; i < versions.size(); i++) {
			md = (MiniSPFFileCollectionVersion) versions.elementAt(i);
			md.pruneJobRuns(iMaxRetain);						
		}
	}
	
	void pruneNonVisibleSecureJobRuns() throws TransformerException {
		// Does nothing unless secure mode is on.
		if (getSecureMode() == false)
			return;
		
		Vector prunedVersions = new Vector();		
		Vector versions = getVersionsVector();
		
		for (int i = 0; i < versions.size(); i++) {
			MiniSPFFileCollectionVersion md = 
				(MiniSPFFileCollectionVersion) versions.elementAt(i);
			md.pruneNonVisibleSecureJobRuns();
			
			MiniContainerVector owList = md.getJobOutputs();
			// A version is kept only if it still has at least one job output after its own
			// pruning; a null list counts as none.
			if (owList != null && owList.size() > 0)
				prunedVersions.addElement(md);
		}
		
		//include only versions that contain at least one job run visible to the user
		removeAllVersions();		
		// Re-adding through addMiniContainerVersion keeps the original order and sets each owner
		// link again.
		for (int i = 0; i < prunedVersions.size(); i++)
			addMiniContainerVersion((MiniContainerVersion) prunedVersions.elementAt(i));
	}

  public void marshal(TRCP trcp) throws Exception {
    super.marshal(trcp);

    // Must match unmarshal's order: program version, then output identifier, then the secure flag.
    trcp.sendTransferable(m_SQRProgramVersion);
    trcp.sendTransferable(m_SQRProgramOutputID);
    trcp.sendboolean(m_isSecure);
  }

  public void unmarshal(TRCP trcp, File xferFile) throws Exception {
    super.unmarshal(trcp, xferFile);

    m_SQRProgramVersion = (CVersion)
      trcp.receiveTransferable(xferFile);
    m_SQRProgramOutputID = (Identifier)
      trcp.receiveTransferable(xferFile);
    m_isSecure = trcp.receiveboolean();
  }

  public void print(int indent) {
    super.print(indent);
    Transferable.printTransferable(indent+1, m_SQRProgramVersion, "m_SQRProgramVersion");
    Transferable.printTransferable(indent+1, m_SQRProgramOutputID, "m_SQRProgramOutputID");
    printObject(indent, "Secure Mode:", new Boolean(m_isSecure));
  }
}
