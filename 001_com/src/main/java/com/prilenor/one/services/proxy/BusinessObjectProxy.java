package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Flag32;
import com.prilenor.one.common.xml.XMLContext;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.idl.IBusinessObject;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.utils.ObjectSerializer;

import java.lang.reflect.Constructor;

/**
 * This is the client proxy class that implements the 
 * BusinessObject Interface.
 *
 * DO NOT use this class as the base class for any 
 * Business Objects.  Use ModelObjectProxy instead.
 * @see BusinessObject
 */

public class BusinessObjectProxy extends ResourceProxy implements BusinessObject {

	/**
	 * FLAG_LAST equals the highest flag bit defined in this class. Keep it in step if another flag
	 * is added here.
	 */
	protected static final int FLAG_INLINE = 1;
	protected static final int FLAG_LAST = FLAG_INLINE;
	Flag32 m_flags = new Flag32();

	    
	public BusinessObjectProxy ( Client client , BusinessObjectInfo info ) {

	    super( client , info );

	}


	public BusinessObjectProxy ( Client client , IBusinessObject boi ) {
		super( client , boi );
	}



    private XMLContext m_context;

    // XMLConsumer interface

    public String toXML () throws java.io.IOException {

        return( "");

    }


    public void toXML ( java.io.OutputStream out ) throws java.io.IOException {


    }


    public void setXMLContext ( XMLContext ctx ) {

        m_context = ctx;

    }

    public XMLContext getXMLContext() {

        return( m_context );

    }


    public boolean inXML () {

        // True only while a non-null context is set. Passing null to setXMLContext turns it off
        // again.
        return( m_context != null );

    }

	/**
	 * Returns true if a partial fetch has already been done on
	 * an XML object member.  Used internally by the XML framework
	 */
	public boolean isInlined() {
		return m_flags.isSet(FLAG_INLINE);
	}

	/**
	 * Used internally by the XML framework
	 */
	public void setInline() {
		m_flags.set(FLAG_INLINE);
	}

	/**
	 * Used internally by the XML framework
	 */
	public void clearInline() {
		m_flags.clear(FLAG_INLINE);
	}

    public String getTagName () {

        return( null );

    }

    public String getAttributeText () {

        return( null );

    }


    /** Names of member accessor methods representing attributes of
     *  this class.  An association between a child XML element of the same
     *  tag name and this value (required for marshalling).  XMLConsumer
     *  must be implemented for this array to be used.
     */
    static final String[] s_xmlAttrs = { "getName" ,
        "$uuid",
        "$version" };

    /**
     * Returns the shared static array itself, so a caller that changes an entry changes it for
     * every instance.
     */
    public String[] getXMLAttributes () {

        return( s_xmlAttrs );

    }

    /**
     * Holds the Client class once clone has resolved it by name, so later clones skip the lookup.
     */
    static Class clientClass;

    // end XMLConsumer interface

    /**
     * Clones this proxy through the (Client, info) constructor of the
     * runtime class, using a serialized copy of the info. Falls back to
     * super.clone() when no such constructor can be found.
     *
     * @return the cloned proxy.
     */
    protected Object clone() throws CloneNotSupportedException {

        // This also catches CloneNotSupportedException from super.clone() and the
        // NoClassDefFoundError from classForName. Both are rethrown as RuntimeException carrying
        // only the message. RuntimeExceptions pass through unchanged.
        try {

        Constructor ctr = null;
        BusinessObjectInfo info = null;


        // Any Exception here leaves ctr null, which makes the method fall back to super.clone().
        try {

            // The clone gets its own serialized copy of the info rather than this proxy's
            // instance.
            info = (BusinessObjectInfo)ObjectSerializer.clone( getInfo() );

            // getConstructor matches only public constructors whose parameter types are exactly
            // Client and the runtime class of info. A supertype parameter does not match.
            ctr = getClass().getConstructor( new Class[]
                {
                    clientClass == null ? (clientClass=classForName("com.prilenor.one.client.Client")) : clientClass,
                    info.getClass()
                } );

        } catch ( Exception e ) {

        }

        if ( ctr == null ) {

            return (super.clone());

        } else {

            BusinessObjectProxy obj= (BusinessObjectProxy)ctr.newInstance( new Object[] { getClient() , info } );
            copyTo ( obj );
            return(obj);

        }

        } catch ( Throwable t ) {

            if( t instanceof RuntimeException ) {

                throw( (RuntimeException)t );

            } else {

                throw( new RuntimeException( t.getMessage() ) );

            }

        }

    }

    static Class classForName (String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

}
