/*
 * Link type with no state beyond MiniLink; all three of its methods defer to MiniLink, so its
 * transfer form equals the parent's.
 */
package com.garsaza.transformer;

import java.io.File;

public class MiniVersionedSPFFileCollectionLink extends MiniLink
{
	private static String className = "MiniVersionedSPFFileCollectionLink";

	MiniVersionedSPFFileCollectionLink() {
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
