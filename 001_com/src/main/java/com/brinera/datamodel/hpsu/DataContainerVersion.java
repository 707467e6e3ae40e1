/*
 * Adds file-system details to ContainerVersion: the file's URL string and flags for an extended
 * URL and for zipped content. Its TYPE hides ContainerVersion.TYPE, so DataContainerVersion.TYPE
 * and ContainerVersion.TYPE are different keys.
 */
package com.brinera.datamodel.hpsu;

public class DataContainerVersion extends ContainerVersion  {

	/* Identifies type of CommonObject */
	public static final Integer TYPE              = new Integer(propertyIndex++);
	/**
	 * A superclass is initialized before its subclass, so these keys are drawn from propertyIndex
	 * after ContainerVersion's and do not collide with the inherited ones.
	 */
	public static final Integer FILE_SYSTEM_URL   = new Integer(propertyIndex++);
	public static final Integer IS_EXTENDED_URL   = new Integer(propertyIndex++);
	public static final Integer IS_ZIPPED         = new Integer(propertyIndex++);

	public String getFileSystemURL() {
		return (String) getProperty(FILE_SYSTEM_URL);
	}

	public void setFileSystemURL(String url) {
		setProperty(FILE_SYSTEM_URL, url);
	}

    public boolean isExtendedURL() {
        return getBooleanProperty(IS_EXTENDED_URL);
    }

    public void setExtendedURL(boolean isExtension) {
        setBooleanProperty(IS_EXTENDED_URL, isExtension);
    }
    
    public boolean isZipped() {
        return getBooleanProperty(IS_ZIPPED);
    }
    
    public void setZipped(boolean zipped) {
        setBooleanProperty(IS_ZIPPED, zipped);
    }    

}
