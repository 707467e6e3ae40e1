/*
 * Fetches the contentxml version attribute values for each UUID through VersionAttributeStorage
 * and collects them in a ResultVector. Unless the privileged flag is set, the session user must be
 * able to read each UUID. A failure on one UUID skips it and marks the result partial instead of
 * failing the whole call.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;
import java.util.ArrayList;

public class FetchVersionAttributesCommand extends RepositoryCommand {
	
	UUIDVector m_uuids;
	boolean    m_priv;
	
	ArrayList m_names;
	
	FetchVersionAttributesCommand() {
		super();
	}
	
	public FetchVersionAttributesCommand(UUIDVector uuids) 
		throws BadParameterException {
		// Null and empty lists are rejected here.
		if(uuids == null || uuids.size() <= 0) {
			throw new BadParameterException("FetchVersionAttributesCommand uuidvector can't null or empty");
		}
		m_uuids = uuids;
	}
	
	public void setPriviliged(boolean priv) { m_priv = priv; }
	
	/**
	 * Not used; returns null.
	 */
	public Transferable execute() {
		return null;
	}

	public Transferable execute(CommonServices commonServices)
		throws TransformerException {
		
		m_names = new ArrayList();
		m_names.add("contentxml");
		
		long millSecs = System.currentTimeMillis();
		int size = m_uuids.size();
		ResultVector rs = new ResultVector();
		
		for(int i = 0; i < size; i++) {
			String uuid = null;
			try {
				 uuid = m_uuids.elementAt(i);
				if (!m_priv && !commonServices.getUser().canRead(new Uuid(uuid)) ) {
					throw new AuthorizationException("User-" + commonServices.getUserName() + " does not have read authority for file: " + uuid);
				}
				VersionAttributeStorage vas = new VersionAttributeStorage(commonServices);				
				vas.setFetchLevel(VersionAttribute.VALUES);
				rs.addElement(vas.get(uuid, 1, m_names, null));
			} catch(Exception ee) {
				rs.setPartial(true);
			} 
		}
		commonServices.logDebug("FR Annotations perf montior test123: Fetch version attributes finished in:" + (System.currentTimeMillis() - millSecs) + "millsecs");
		return rs;
	}

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		
		trcp.sendTransferable(m_uuids);
		trcp.sendboolean(m_priv);
	}
	
	public void unmarshal(TRCP trcp, File destDir) throws Exception {
		super.unmarshal(trcp, destDir);
		
		m_uuids = (UUIDVector) trcp.receiveTransferable(destDir);
		// The flag is read to keep the stream aligned and then discarded, so a received command
		// always checks read access.
		trcp.receiveboolean();
		m_priv = false;
	}
}
