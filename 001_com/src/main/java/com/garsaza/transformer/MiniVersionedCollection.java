/*
 * A versioned container whose versions are MiniCollectionVersion objects. addVersion builds one
 * from a version number and label plus its dates, rating, size and file name, registers it and
 * returns it. Marshalling and printing add no fields of their own.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniVersionedCollection extends MiniVersionedContainer {
	
	private static String className = "MiniVersionedCollection";
	
	MiniVersionedCollection(){
	}
	
	/**
	 * The cast throws ClassCastException unless the versionable is a ControlledContainer.
	 */
	MiniVersionedCollection(Versionable versionable) throws TransformerException{
		super((ControlledContainer)versionable);
	}
	
	MiniContainerVersion addVersion(int versionNumber, String versionLabel, Date dateCreated, Date dateLastModified, 
									Date expiration, int publisherRating, long fileSize, String clientFileName) throws BadParameterException
	{
		MiniCollectionVersion miniCollectionVersion = new MiniCollectionVersion(new Version(versionNumber, versionLabel), dateCreated, dateLastModified, 
																					expiration, publisherRating, fileSize, clientFileName);
		
		this.addMiniContainerVersion(miniCollectionVersion);
		return miniCollectionVersion;
	}
	
	public void marshal(TRCP trcp) throws Exception{
		super.marshal(trcp);
	}
	
	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
		super.unmarshal(trcp, tmpdir);
	}
	
	public void print(int level) {
		super.print(level);
	}
}
