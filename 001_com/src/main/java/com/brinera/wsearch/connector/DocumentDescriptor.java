/*
 * Holds the four fields given at construction. Its identity for sorting, equality and hashing
 * comes only from uuid and source id; the mime type and the date never take part.
 */
package com.brinera.wsearch.connector;

import java.io.Serializable;
import java.util.Date;

/**
 * Identifies one document of a source: its source id, uuid, mime type and last modification date.
 * Descriptors are ordered by uuid, then by source id, so a TreeSet holds one entry per document.
 */
public class DocumentDescriptor implements Comparable, Serializable {
	private String sourceId;
	private String uuid;
	private String mimeType;
	private Date lastModifiedDate;

	public DocumentDescriptor(String sourceId, String uuid, String mimeType, Date lastModifiedDate) {
		this.sourceId = sourceId;
		this.uuid = uuid;
		this.mimeType = mimeType;
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getUuid() {
		return uuid;
	}

	public String getMimeType() {
		return mimeType;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public int compareTo(Object o) {
		DocumentDescriptor other = (DocumentDescriptor) o;
		// Uuid decides first, and source id only breaks ties, so "b"/"s1" sorts before "c"/"s0".
		int result = compare(uuid, other.uuid);
		if (result == 0) {
			result = compare(sourceId, other.sourceId);
		}
		return result;
	}

	/**
	 * A null sorts before any string, so compare(null, "a") is -1 and compare(null, null) is 0.
	 */
	private static int compare(String s1, String s2) {
		if (s1 == null) {
			return (s2 == null) ? 0 : -1;
		}
		return (s2 == null) ? 1 : s1.compareTo(s2);
	}

	public boolean equals(Object o) {
		// Equality agrees with compareTo, so a TreeSet and a HashSet treat the same descriptors as
		// duplicates.
		return (o instanceof DocumentDescriptor) && compareTo(o) == 0;
	}

	public int hashCode() {
		// Hashing uuid alone stays consistent with equals, because equal descriptors always share
		// a uuid.
		return (uuid == null) ? 0 : uuid.hashCode();
	}

	public String toString() {
		return "DocumentDescriptor{" + sourceId + ", " + uuid + ", " + mimeType + ", " + lastModifiedDate + "}";
	}
}
