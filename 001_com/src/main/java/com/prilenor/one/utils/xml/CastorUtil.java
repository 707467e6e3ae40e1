package com.prilenor.one.utils.xml;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLContext;

/**
 * Castor util class
 */
public class CastorUtil {
  /**
   * Create and return setupped {@link Marshaller} instance
   * @return {@link Marshaller} instance
   */
  public static Marshaller createMarshaller() {
    return createXmlContext().createMarshaller();
  }

  /**
   * Create and return setupped {@link org.exolab.castor.xml.Unmarshaller} instance
   * @return {@link org.exolab.castor.xml.Unmarshaller} instance
   */
  public static Unmarshaller createUnmarshaller() {
    return createXmlContext().createUnmarshaller();
  }

  /**
   * Create and setup {@link XMLContext} instance
   * @return {@link XMLContext} instance
   */
  private static XMLContext createXmlContext() {
    // Each call builds its own context, so returned instances share no configuration. Every one
    // uses the Xerces serializer factory set here.
    XMLContext xmlContext = new XMLContext();
    xmlContext.setProperty("org.exolab.castor.xml.serializer.factory", "org.exolab.castor.xml.XercesXMLSerializerFactory");
    return xmlContext;
  }
}
