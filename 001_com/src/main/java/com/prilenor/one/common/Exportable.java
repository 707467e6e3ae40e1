package com.prilenor.one.common;

import com.prilenor.one.common.xml.XMLContext;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Exportable interface defines the methods of XML output, and
 * parsing classes implement this interface
 * 
 */
public interface Exportable 
{
	/*	
 *		Export this object to an XML string.
 */
	public String toXML() throws IOException;

	/*	
 *		Export this object to an output stream.
 */
	public void toXML
		(
			OutputStream outStream
			) throws IOException;

	/*	
 *		Set the state of the XMLContext.
 */
	public void setXMLContext
		(
			XMLContext xmlContext
			);

	/*	
 *		Get the XMLContext object.
 */
	public XMLContext getXMLContext();

	/**
	 * These four report and change an inline state whose meaning each implementing class defines.
	 */
	public boolean inXML();

	public boolean isInlined();

	public void setInline();

	public void clearInline();

	/*	
 *		Get the tag name of the object.
 */
	public String getTagName();

	/*	
 *		Converts the attributes and values to a string suitable for export.
 */
	public String getAttributeText();

	/*	
 *		Return a list of all the attributes and values in the class that
 *	should be exported.
 */
	public String[] getXMLAttributes();
}
