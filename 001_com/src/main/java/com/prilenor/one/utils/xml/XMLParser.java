/*
 * Parses XML into a DOM Document with a fresh DocumentBuilder for each call, either from a URI or
 * from the text of a string wrapped in an InputSource. All entry points share newBuilder, which
 * turns a parser configuration failure into a SAXException, so callers handle only SAXException
 * and IOException.
 */
package com.prilenor.one.utils.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML into a DOM Document (non-validating, without namespaces), from a URI or from a
 * string. A null ErrorHandler keeps the parser's own error reporting.
 */
public class XMLParser
{
    public static Document parse (String uri) throws SAXException, IOException
    {
        return parse (uri, null);
    }

    public static Document parse (String uri, ErrorHandler aHandler) throws SAXException, IOException
    {
        return newBuilder (aHandler).parse (uri);
    }

    public static Document parseString (String xml, ErrorHandler aHandler) throws SAXException, IOException
    {
        return newBuilder (aHandler).parse (new InputSource (new StringReader (xml)));
    }

    private static DocumentBuilder newBuilder (ErrorHandler aHandler) throws SAXException
    {
        try
        {
            // A new factory and builder per call means no builder is shared between calls or
            // threads.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance ();
            factory.setNamespaceAware (false);
            factory.setValidating (false);
            DocumentBuilder builder = factory.newDocumentBuilder ();
            if (aHandler != null)
                builder.setErrorHandler (aHandler);
            return builder;
        }
        catch (ParserConfigurationException e)
        {
            // The ParserConfigurationException is kept as the wrapped cause.
            throw new SAXException (e);
        }
    }
}
