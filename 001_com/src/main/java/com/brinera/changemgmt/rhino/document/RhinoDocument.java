/*
 * Holds a document's reference with its raw file bytes; both stay null until set.
 */
package com.brinera.changemgmt.rhino.document;

/**
 * Encapsulation of a Rhino document.
 */
public class RhinoDocument {

	private DocumentRef ref;
	/**
	 * The array is stored and returned as is, without copying.
	 */
	byte contents[];	// file contents.
	
	public byte[] getContents() {
		return contents;
	}
	public DocumentRef getRef() {
		return ref;
	}
	public void setContents(byte[] contents) {
		this.contents = contents;
	}
	public void setRef(DocumentRef ref) {
		this.ref = ref;
	}
}
