/*
 * Resolves the DTD named in event XML from the classpath, so parsing does not need the file on
 * disk. Any system id ending in "brio.dtd" is served from one fixed resource path, whatever its
 * directory. For other entities, or when the resource is missing (logged as an error), it returns
 * null, which a SAX parser takes as a request to use its default resolution.
 */
package com.prilenor.one.mgmt.logging.xml;

import com.prilenor.one.mgmt.logging.Log;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** Entity resolver for BRIO log service.
 */
public class BrioEntityResolver implements EntityResolver 
{
    static Class brioEntityResolverClass;

    private static final Log log = Log.getLog(brioEntityResolverClass == null ? 
           (brioEntityResolverClass = loadClass("com.prilenor.one.mgmt.logging.xml.BrioEntityResolver")) : brioEntityResolverClass);
    
    /** Resolves BRIO's DTD. 
     */
    public InputSource resolveEntity (String publicId, String systemId)
    { 
        // The version of the DTD is ignored.
        if (systemId.endsWith("brio.dtd")) 
        {
            // A leading slash makes the resource path absolute, so the lookup does not depend on
            // this class's package.
            Class klass = getClass();
            // Load the DTD from the classpath.
            InputStream in = klass.getResourceAsStream("/com/prilenor/one/mgmt/logging/xml/brio.dtd");
            if (in == null)
            {
                log.error("Could not find [brio.dtd]. Used [" + klass.getClassLoader() + "] class loader in the search." );
                return null;
            }
            return new InputSource(in);
        }
        return null;
    }
    
    
    // Private--------------------------------------------------------------------|
		
	static Class loadClass(String className)
	{
		try 
		{
			return Class.forName(className);			
		} 
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // static Class loadClass(String className)
	
  

}
