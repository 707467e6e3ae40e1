/*
 * Program-collection flavour of a versioned collection: addVersion wraps the given fields in a
 * MiniProgramCollectionVersion and registers it with this owner, and pruneJobRuns passes the
 * retention limit on to every version. marshal, unmarshal and print add nothing to the parent's
 * behaviour.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class MiniVersionedProgramCollection extends MiniVersionedCollection 
	implements VersionedProgramCollectionInf, ExecutionAccessControl {
	private static String className = "MiniVersionedProgramCollection";	
			
	MiniVersionedProgramCollection() {
	}
	
	MiniContainerVersion addVersion(int iVersionID, String strVersionName,
		Date datCreated, Date datModified, Date datExpiration, 
		int iPublisherRating, long size, String file) throws BadParameterException {
			
		MiniProgramCollectionVersion pcv = new MiniProgramCollectionVersion(
			new Version(iVersionID, strVersionName),
			datCreated, datModified, datExpiration, iPublisherRating, size, file);

		addMiniContainerVersion(pcv);
		
		return pcv;
	}
	
	public boolean canExecute(User user) {
		// A null user is allowed; otherwise the user's execute right on this instance decides.
		if (user == null)
			return true;

		return user.canExecute(getInstanceIdentifier());
	}	
	
	void pruneJobRuns(int iMaxRetain)  throws TransformerException {		
	  Vector versions = getVersionsVector();
		// Walks the live version list, so each version trims its own job runs in place.
		for (int i = 0; i < versions.size(); i++) {
			MiniProgramCollectionVersion pcv = (MiniProgramCollectionVersion) versions.elementAt(i);
			pcv.pruneJobRuns(iMaxRetain);			
		}
	}
	
  public void marshal(TRCP trcp) throws Exception {
    super.marshal(trcp);
  }

  public void unmarshal(TRCP trcp, File xferFile) throws Exception {
    super.unmarshal(trcp, xferFile);
  }

  public void print(int indent) {
    super.print(indent);
  }
}
