/*
 * Converts objects to and from XML strings with Castor's Marshaller and Unmarshaller, wrapping any
 * failure in BaseException. toXML writes the marshalled form into a string. The one-argument
 * fromXML first parses that string to read the target class name from a classname element, then
 * unmarshals into that class. The two-argument form takes the class directly and needs no such
 * element.
 */
package com.prilenor.one.utils.xml;

import com.prilenor.one.common.BaseException;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Provides methods for converting an object to and from an XML string.
 * Reconstructing an object with fromXML(String) requires that its XML
 * contain a "classname" element which equals the fully
 * qualified class name of the object.
 *
 */

public class XMLBindUtility
{
    private static final String CLASSNAME_FN = "classname";

    /**
     * Converts an object to an XML string.  For the result to be usable by
     * fromXML(String), the object must implement a method "getClassname()".
     * This method simply returns the fully qualified class name of the object
     * and is later referenced by fromXML() to determine the type of object
     * to construct.
     *
     * @param object  The object to convert to an XML string.
     *
     * @throws BaseException If the object cannot be converted to an XML string.
     *
     * @return The XML data for the object.
     */
     
    public static String toXML (Object object) throws BaseException
    {
		String xml;
		
		try
		{
			StringWriter writer = new StringWriter ();
			// Castor marshals the object into the StringWriter; any exception, checked or runtime,
			// becomes the cause of a BaseException.
			Marshaller.marshal (object, writer);
			xml = writer.toString ();
		}
		catch (Exception e)
		{
			throw new BaseException (e);
		}
		
		return xml;
    }
    
    /**
     * Reconstructs an object from XML data that was obtained
     * from toXML().
     *
     *
     * @param xml The XML data which contains the object.
     *
     * @throws BaseException If the object cannot be extracted
     *                           from the XML data.
     */

    public static Object fromXML (String xml) throws BaseException
    {   
		Object retval;

        try
        {
		    StringReader reader = new StringReader (xml);
            // The DOM parse only serves to read the class name; the object itself is built by
            // Unmarshaller from the separate reader over the same string.
            Document    document = XMLParser.parseString (xml, null);
            Node        node = document.getFirstChild ();
            // findNode tests the document's first child and all its descendants
            // case-insensitively, so the first element named classname at any depth supplies the
            // class name.
            String      className = XMLUtility.getChildValue (node, CLASSNAME_FN);
            Class       objClass;
			        
            // This BaseException is thrown inside the try, so the catch below wraps it again as
            // the cause of a second BaseException.
            if (className == null)    
                throw new BaseException
                (
                    "Object must contain a getClassname() method in order for " +
                    "the object to be reconstructed."
                );
            objClass = Class.forName (className);
            retval = Unmarshaller.unmarshal (objClass, reader);
        }
        catch (Exception e)
        {
			throw new BaseException (e);
        }
            
        return retval;
    }
    
    public static Object fromXML (String xml, Class clazz) throws BaseException
    {
	    Object retval;
	    
        try
        {
            retval = Unmarshaller.unmarshal (clazz, new StringReader (xml));
	    }
        catch (Exception e)
        {
			throw new BaseException (e);
        }
		
		return retval;

    }
}
