/*
 * Keeps the job outputs produced from one program version and the files it requires, each unique
 * by identifier string. Sorting uses the highest output rating and the latest modification date,
 * both computed once and cached in the two derived fields. Pruning first cuts the outputs by a
 * date-based limit and then passes that limit down to each output's SPF collections. Secure
 * pruning drops outputs that are left with no collections.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniSQRProgramVersion extends MiniProgramVersion {

	private MiniContainerVector m_jobOutputs;
	private MiniContainerVector m_requiredFiles;

	/**
	 * Null until getSortRating first computes it. The date field below works the same way for
	 * getSortModificationDate.
	 */
	Integer derivedPublisherRating = null;
	Date derivedDateLastModified = null;
	
	private static String className = "MiniSQRProgramVersion";
	
    MiniSQRProgramVersion(){
    }
    
    MiniSQRProgramVersion(Version version, Date dateCreated, Date dateLastModified, 
            Date expiration, int publisherRating, long fileSize, String clientFileName)throws BadParameterException {
        super(version, dateCreated, dateLastModified, 
                expiration, publisherRating, fileSize, clientFileName);
    }
    
	public MiniContainerVector getJobOutputs() {
		return m_jobOutputs;
	}
	
	public MiniContainerVector getRequiredFiles() {
		return m_requiredFiles;
	}
	
	/**
	 * An output whose identifier string matches an existing one replaces it in place and returns
	 * early, so only newly appended outputs reach setGeneratedBy.
	 */
	public void addJobOutput(MiniSQRProgramOutput output) {
		if (m_jobOutputs == null) {
			m_jobOutputs = new MiniContainerVector();	
		}
		
		for (int i = 0; i < m_jobOutputs.size(); i++) {
			if (((MiniSQRProgramOutput)m_jobOutputs.elementAt(i)).getIdentifier().toString().equals(output.getIdentifier().toString())) {
				
				m_jobOutputs.setElementAt(output, i);
				return;
			}
		}
		
		m_jobOutputs.addElement(output);
		
		this.setGeneratedBy(output);
	}
	
	/**
	 * Fills in this version's CVersion only when the output has none, and never overwrites an
	 * existing value.
	 */
	private void setGeneratedBy(MiniSQRProgramOutput output) {
		if (output.getGeneratedBy() == null) {
			output.setGeneratedBy(this.getCVersion());
		}
	}
	
	/**
	 * An entry whose identifier string is already present is ignored, so the first one added is
	 * kept.
	 */
	void addRequiredFile(MiniDataContainer miniDataContainer) {
		if (m_requiredFiles == null) m_requiredFiles = new MiniContainerVector();
		
		for (int i = 0; i < m_requiredFiles.size(); i++) {
			if (m_requiredFiles.elementAt(i).getIdentifier().toString().equals(miniDataContainer.getIdentifier().toString())) return;
		}
		
		m_requiredFiles.addElement(miniDataContainer);
	}
	
	/**
	 * With no output list, falls back to this version's own rating. Otherwise it returns the
	 * highest output rating starting from 0, so an empty list gives 0; for example, ratings 2, 5
	 * and 3 give 5. The value is cached on the first call, and outputs added later are not
	 * counted.
	 */
	int getSortRating() {
		if (m_jobOutputs == null) {
			return this.getPublisherRating();	
		}
		
		if (derivedPublisherRating == null) {
			int publisherRating = 0;
			for (int i = 0; i < m_jobOutputs.size(); i++) {
				int rating = ((MiniSQRProgramOutput)(m_jobOutputs.elementAt(i))).getPublisherRating();
				if (rating > publisherRating) {
					publisherRating = rating;
				}
			}
			derivedPublisherRating = new Integer(publisherRating);
		}
		
		return derivedPublisherRating.intValue();
	}
	
	/**
	 * Returns the latest of this version's own date and every output's date. Example: an own date
	 * d1 and outputs at d0 and d2, where d0 < d1 < d2, give d2. The result is cached like the
	 * rating.
	 */
	Date getSortModificationDate() {
		if (m_jobOutputs == null) {
			return this.getDateLastModified();
		}
		
		if(derivedDateLastModified == null) {
			Date lastModified = this.getDateLastModified();
			
			for (int i = 0; i < m_jobOutputs.size(); i++) {
				Date modDate = ((MiniSQRProgramOutput)m_jobOutputs.elementAt(i)).getLastModifiedDate();
				
				if (modDate.after(lastModified)) {
					lastModified = modDate;
				}
			}
			
			derivedDateLastModified = lastModified;
		}
		
		return derivedDateLastModified;
	}
	
	/**
	 * With more outputs than maxPerSQR, the cut date is taken from position maxPerSQR - 1 of a sorted
	 * copy. Outputs not older than that date are kept in their original order, at most maxPerSQR
	 * of them. Example: with 5 outputs and maxPerSQR 3, the sorted element at index 2 sets the
	 * cut.
	 */
	void pruneJobRuns(int maxPerSQR) throws TransformerException {

		if(m_jobOutputs == null)
			return;

		if (m_jobOutputs.size() > maxPerSQR) {
			// Pull out the "maxPerSQR"th created spf
			ResultVector thisVersionV = new ResultVector(m_jobOutputs.size());
			// Sorting a copy leaves m_jobOutputs in its original order for the filter below.
			for (int i = 0; i < m_jobOutputs.size(); i++)
				thisVersionV.addElement(m_jobOutputs.elementAt(i));

			ResultVectorSorting.sort(thisVersionV, 3, false);
			Date maxCreateDate = ((MiniContainer)thisVersionV.elementAt(maxPerSQR - 1)).getLastModifiedDate();
			
			MiniContainerVector tempSPFFileCollections = m_jobOutputs;
			m_jobOutputs = new MiniContainerVector(maxPerSQR);

			for (int i = 0; i < tempSPFFileCollections.size(); i++) {
				MiniContainer miniContainer = tempSPFFileCollections.elementAt(i);
				// An output dated exactly at the cut is kept. When several outputs tie at the cut,
				// the break at maxPerSQR drops the later tied ones.
				if (!(miniContainer.getLastModifiedDate().before(maxCreateDate)))
					m_jobOutputs.addElement(miniContainer);
				if (m_jobOutputs.size() == maxPerSQR)
					break;
			}
		}

		//prune versionedSPFFileCollections from a particular Job
		for (int i = 0; i < m_jobOutputs.size(); i++) {
			// This also runs when the size is within the limit, so nested collections are pruned
			// in either case.
			MiniSQRProgramOutput miniSQRProgramOutput = (MiniSQRProgramOutput) m_jobOutputs.elementAt(i);
			miniSQRProgramOutput.pruneJobRuns(maxPerSQR);
		}
	}
	
	/**
	 * Rebuilds the list. Non-secure outputs stay, and secure outputs are pruned and then dropped
	 * if their SPF collection vector is null or empty.
	 */
	void pruneNonVisibleSecureJobRuns() throws TransformerException{
		if(m_jobOutputs == null)
			return;

		MiniContainerVector tempJobOutputs = m_jobOutputs;
		m_jobOutputs = new MiniContainerVector();

		for (int i = 0; i < tempJobOutputs.size(); i++) {
			MiniSQRProgramOutput miniSQRProgramOutput = (MiniSQRProgramOutput) tempJobOutputs.elementAt(i);
			if(miniSQRProgramOutput.getSecureMode()){
				miniSQRProgramOutput.pruneNonVisibleSecureJobRuns();
				MiniContainerVector m_spfFileCollections = miniSQRProgramOutput.getVersionedSPFFileCollections();
				if(m_spfFileCollections == null || m_spfFileCollections.size() <= 0)
					continue;
				m_jobOutputs.addElement(miniSQRProgramOutput);
			}
			else
				m_jobOutputs.addElement(miniSQRProgramOutput);
		}
	}
	
	/**
	 * The order must match unmarshal. The cached derived fields are not sent.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendTransferable(m_jobOutputs);
		trcp.sendTransferable(m_requiredFiles);
	}
	
	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
		super.unmarshal(trcp, tmpdir);
		m_jobOutputs = (MiniContainerVector) trcp.receiveTransferable(tmpdir);
		m_requiredFiles = (MiniContainerVector) trcp.receiveTransferable(tmpdir);
	}
	
	public void print(int level) {
		super.print(level);
		Transferable.printTransferable(level, m_jobOutputs,"m_jobOutputs");
		Transferable.printTransferable(level, m_requiredFiles,"m_requiredFiles");
	}
}
