/*
 * Describes one report file: its name, URL, size, metatype identifier and display name. It also
 * has flags for primary, zipped, attributes present, deleted and secure mode, and a list of user
 * attributes. Each accessor maps to one keyed property. The attribute list is stored under the
 * user attribute type's key, and collections refer to many of these files through the output file
 * type key.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.principals.UserAttribute;
import com.garsaza.transformer.Identifier;

import java.util.List;

/**
 * Represents a report file.
 */

public class OutputFile extends CommonObject {
	/**
	 * BaseOutputCollection, SPFFileOutputCollection and SQRProgramOutput's inherited accessor
	 * store their file lists under this key.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer FILE_NAME = new Integer(propertyIndex++);

	public static final Integer METATYPE_UUID = new Integer(propertyIndex++);

	public static final Integer PRIMARY_FILE = new Integer(propertyIndex++);

	public static final Integer FILE_URL = new Integer(propertyIndex++);

	public static final Integer FILE_SIZE = new Integer(propertyIndex++);

	public static final Integer HAS_ATTR = new Integer(propertyIndex++);

	public static final Integer ISZIPPED = new Integer(propertyIndex++);

	public static final Integer MARK_DELETED = new Integer(propertyIndex++);

	public static final Integer SECURE_MODE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);

	public String getFileName() {
		return (String) getProperty(FILE_NAME);
	}

	public void setFileName(String param) {
		setProperty(FILE_NAME, param);
	}

	public Identifier getMetatypeUuid() {
		return (Identifier) getProperty(METATYPE_UUID);
	}

	public void setMetatypeUuid(Identifier param) {
		this.setProperty(METATYPE_UUID, param);
	}

	public boolean isPrimaryFile() {
		return getBooleanProperty(PRIMARY_FILE);
	}

	public void setPrimaryFile(boolean param) {
		setBooleanProperty(PRIMARY_FILE, param);
	}

	public String getFileURL() {
		return (String) getProperty(FILE_URL);
	}

	public void setFileURL(String param) {
		setProperty(FILE_URL, param);
	}

	/**
	 * Size is kept as an int property, which limits it to the int range.
	 */
	public int getFileSize() {
		return getIntProperty(FILE_SIZE);
	}

	public void setFileSize(int param) {
		setIntProperty(FILE_SIZE, param);
	}

	public boolean getHasAttr() {
		return getBooleanProperty(HAS_ATTR);
	}

	public void setHasAttr(boolean param) {
		setBooleanProperty(HAS_ATTR, param);
	}

	public boolean isZipped() {
		return getBooleanProperty(ISZIPPED);
	}

	public void setZipped(boolean param) {
		setBooleanProperty(ISZIPPED, param);
	}

	public boolean getMarkDeleted() {
		return getBooleanProperty(MARK_DELETED);
	}

	public void setMarkDeleted(boolean markDeleted) {
		setBooleanProperty(MARK_DELETED, markDeleted);
	}
	
	public boolean getSecureMode() {
		return getBooleanProperty(SECURE_MODE);
	}

	public void setSecureMode(boolean secureMode) {
		setBooleanProperty(SECURE_MODE, secureMode);
	}

	public String getName() {
		return (String) getProperty(NAME);
	}

	public void setName(String param) {
		setProperty(NAME, param);
	}

	/**
	 * The list is stored under UserAttribute.TYPE rather than a key declared here, so it occupies
	 * the slot that type's key names on this object.
	 */
	public List getOutputFileAttributes() {
		return (List) getProperty(UserAttribute.TYPE);
	}

	public void setOutputFileAttributes(List param) {
		setProperty(UserAttribute.TYPE, param);
	}

}
