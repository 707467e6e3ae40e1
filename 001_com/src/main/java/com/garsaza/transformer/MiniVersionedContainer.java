/*
 * Keeps a container's versions in one ordered Vector and offers the operations that read, narrow
 * and transfer that list. Subclasses implement addVersion, which builds the concrete version and
 * registers it through addMiniContainerVersion, so every stored version points back to this owner.
 * The filter, prune and pickVersion methods shrink the list in place. isValidVersion relies on the
 * count that prune records before it trims. marshal and unmarshal write and read the count
 * followed by each version, so their order must stay matched.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public abstract class MiniVersionedContainer extends MiniContainer implements Versionable
{
	private static String className = "MiniVersionedContainer";
	/**
	 * Holds the versions in insertion order; getVersionsVector hands out this same object, so
	 * callers see later changes and can change it.
	 */
	private Vector m_versions;
	/**
	 * Caches for getSortModificationDate and getSortRating; once filled, no code here clears them
	 * when the list changes.
	 */
	private Date derivedDateLastModified = null;
	private Integer derivedRating = null;
	/**
	 * Size of the list as seen by the latest prune call, before trimming; it stays 0 until prune
	 * runs.
	 */
	private int m_originalNumOfVersions;

	MiniVersionedContainer() {
		m_versions = new Vector();
	}

	MiniVersionedContainer(ControlledContainer controlledContainer) throws InvalidNameException {
		super(controlledContainer);
		m_versions = new Vector();		
	}	
	
	public Version [] getVersions () {
		Version [] versions = new Version [m_versions.size()];
		for (int i=0; i<m_versions.size(); i++) {
			versions[i] = ((MiniContainerVersion) m_versions.elementAt(i)).getVersion();
		}
		return versions;
	}
	
	public ContainerVersion getContainerVersion(Version version) throws InvalidVersionException {
		// The lookup goes by ID only; an unknown ID raises InvalidVersionException naming this
		// class, the method and the ID.
		ContainerVersion containerVersion =getContainerVersionByID(version.getID());
		if (containerVersion==null) {
			throw new InvalidVersionException("ErrorMessages", ErrorMessages.m_NO_SUCH_VERSION,
				new Object[] {className, "getContainerVersion", new Integer(version.getID())}
			); 
		}
		return containerVersion;
	}
	
	protected ContainerVersion getContainerVersionByID(int id) {
		for (int i = 0; i < m_versions.size(); i++) {
			MiniContainerVersion miniVersion = (MiniContainerVersion) m_versions.elementAt(i);
			if (miniVersion.getVersion().getID() == id)
				return miniVersion;
		}
		
		return null;
	}
	
	/**
	 * Each subclass creates its own version type from these fields and must add it through
	 * addMiniContainerVersion.
	 */
	abstract MiniContainerVersion addVersion(int iCVersionID, String strVersionName, 
		Date datCreated, Date datModified, Date datExpiration, 
		int iPublisherRating, long fileSize, String fileName) throws BadParameterException;
	
	void addMiniContainerVersion(MiniContainerVersion version) {
			m_versions.addElement(version);
			// Sets the version's owner so that every stored version refers back to this container.
			version.setVersionable(this);
	}
	
	void removeAllVersions() {
		m_versions.removeAllElements();
	}
	
	public int getVersionCount() {
		return m_versions.size();
	}
	
	//
	// Removes the old versions, leaving the given number.
	//	
	public void prune(int remaining) {
			// Recorded even when no trimming follows, for isValidVersion; for example, 10 versions
			// pruned to 3 leave this at 10.
			m_originalNumOfVersions=m_versions.size();

      if (m_versions.size() <= remaining)
        return;

      // A copy is sorted so the stored order is kept; the ID at position remaining in the sorted
      // copy becomes the cut-off, and that index is valid because size exceeds remaining here.
      Vector vCopy = (Vector) m_versions.clone();
      new ContainerVersionSorting(vCopy).sort(4);
      int lowerBound = ((ContainerVersion) vCopy.elementAt(remaining)).getVersion().getID();

      Vector tempVec = m_versions;
      
      m_versions=new Vector(remaining);
			
      for (int i = 0; i < tempVec.size(); i++) {
        ContainerVersion cv = (ContainerVersion) tempVec.elementAt(i);
        int cvID = cv.getVersion().getID();

        // Keeps, in original order, only the versions whose ID is above the cut-off; for example,
        // with IDs 1 to 5 and a cut-off ID of 3, IDs 4 and 5 stay.
        if (cvID > lowerBound)
          m_versions.addElement(cv);
      }
    }
	
	public boolean isValidVersion(Query query, Version version) {
		
    int versionID=version.getID();
		int maxVersionCount=query.getMaxVersions();
						
    // -1 means no limit; otherwise the test is ID > original count minus limit, so with 10
    // original versions and a limit of 3, IDs 8, 9 and 10 pass.
    if(maxVersionCount == -1) 
      return true;
    else if(versionID > (m_originalNumOfVersions - maxVersionCount))
      return true;
    else
      return false;
	}
	
	public void filterVersionsByRating(int rating){
		for (int i=0; i<m_versions.size(); i++) {
			ContainerVersion ver = (ContainerVersion) m_versions.elementAt(i);
			if (ver.getPublisherRating()<rating) {
				m_versions.removeElementAt(i);
				// Removing an element shifts later elements left, so i steps back to test the
				// element that moved into slot i.
				i--;
			}
		}
	}
	
	public boolean getHasException() {
		// Returns true at the first version that reports an exception; an empty list gives false.
		for (int i = 0; i < m_versions.size(); i++) {
			ContainerVersion ver = (ContainerVersion) m_versions.elementAt(i);
			if (ver.getHasException()) {
				return true;
			}
		}
		return false;
	}
	
	public void filterVersionsByException(){
		for (int i = 0; i < m_versions.size(); i++) {
			ContainerVersion ver = (ContainerVersion) m_versions.elementAt(i);
			// Keeps only versions that report an exception, with the same index step-back after
			// each removal.
			if (!ver.getHasException()) {
				m_versions.removeElementAt(i);
				i--;
			}
		}
	}
		
	public void filterVersionsByQueryMatch() {
		for (int i = 0; i < m_versions.size(); i++) {
			MiniContainerVersion ver = (MiniContainerVersion) m_versions.elementAt(i);
			// Drops versions that did not match the query, again stepping the index back after
			// each removal.
			if (ver.getQueryMatch() == false) {
				m_versions.removeElementAt(i);
				i--;
			}
		}
	}
	
  void pickVersion(int id) throws TransformerException {
     int i = 0;
     // -1 selects no particular ID and falls through to prune(1); any other ID must be present,
     // else ContainerNotFoundException is thrown.
     if(id != -1) {
      for (; i < m_versions.size(); i++) {
        if( ((MiniContainerVersion) m_versions.elementAt(i)).getVersion().getID() 
					== id) break;
       }
       	if (i == m_versions.size()) 
       		throw new ContainerNotFoundException("ErrorMessages", ErrorMessages.m_NO_SUCH_VERSION,
	  			new Object[] {className, "pickVersion", new Integer(id)});
       	if (m_versions.size() > 1) {
     		  // The match is taken before the list is cleared and then re-added alone, which also
     		  // resets its owner; a one-element list is left as it is.
     		  MiniContainerVersion cv = (MiniContainerVersion) m_versions.elementAt(i);
      	removeAllVersions();
     			addMiniContainerVersion(cv);
     	}
      
     }
     else
       prune(1);
   }
	
	Vector getVersionsVector() {
		return m_versions;
	}
	
	void sortVersions(int sortType) {
		ContainerVersionSorting.sort(m_versions, sortType);
	}
	
	Date getSortModificationDate() {
		// Computed once as the latest sort date across versions; an empty list leaves null, so the
		// loop runs again on the next call.
		if (derivedDateLastModified == null) {
			Date maxDate = null;
			for (int i=0; i<m_versions.size(); i++) {
				MiniContainerVersion version = (MiniContainerVersion) m_versions.elementAt(i);
				Date thisDate = version.getSortModificationDate();
				if (maxDate == null || thisDate.after(maxDate))
					maxDate = thisDate;
			}
			derivedDateLastModified = maxDate;
		}
		return derivedDateLastModified;
	}
	
	int getSortRating() {		
		if (derivedRating == null) {
			// Highest version rating, floored at 0 and cached on the first call; an empty list or
			// only negative ratings give 0.
			int maxRating = 0;
			for (int i=0; i<m_versions.size(); i++) {
				MiniContainerVersion version = (MiniContainerVersion) m_versions.elementAt(i);
				int rating = version.getSortRating();
				if (rating > maxRating) {
					maxRating = rating;
				}
			}
			derivedRating = new Integer(maxRating);
		}
		return derivedRating.intValue();
	}
	
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		int count = m_versions.size();
		trcp.sendinteger(count);
		for (int i=0; i<count; i++) {
			ContainerVersion version = (ContainerVersion) m_versions.elementAt(i);
			// Each version is sent without a header after disableVersionableMarshaling; unmarshal
			// restores the owner with setVersionable(this).
			version.disableVersionableMarshaling();
			trcp.sendTransferableWithoutHeader(version);
		}

	}

	public void unmarshal(TRCP trcp, File xferFile) throws Exception {
		super.unmarshal(trcp, xferFile);

		int count = trcp.receiveinteger();
		// Replaces the list with exactly count received versions, in the order they were sent.
		m_versions = new Vector(count);

		for (int i=0; i<count; i++) {
			ContainerVersion version = (ContainerVersion)
				trcp.receiveTransferableWithoutHeader(xferFile);
			version.setVersionable(this);
			m_versions.addElement(version);
		}

	}

	public void print(int indent) {
		super.print(indent);
		printVector(indent+1, m_versions, "m_versions");
	}

}
