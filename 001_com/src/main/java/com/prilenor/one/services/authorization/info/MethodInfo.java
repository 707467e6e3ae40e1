package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.utils.xml.serialize.XMLDeserializer;
import com.prilenor.one.utils.xml.serialize.XMLSerializer;

import org.w3c.dom.Node;

/**
 * MethodInfo allows for easy transfer of method attributes between the client and server.
 */
public class MethodInfo implements Method, Cloneable {
    /**
     * All three fields may be null. The no-argument and Uuid-only constructors leave the rest
     * null.
     */
    private Uuid mId;
    private String mName;
    private String mDesc;
    
    static final long serialVersionUID = -5516380931133668898L;
    
    /** No arguments constructor. */
    public MethodInfo() {
        this(null, null, null);
    }
    
    /**
     * Constructs MethodInfo with the given Uuid.
     * 
     * @param id Uuid of the method.
     */
    public MethodInfo(Uuid id) {
    	this(id, null, null);
    }
    
	/**
	 * Constructs MethodInfo with Uuid, name and description.
	 *
	 * @param id The method uuid id.
	 * @param name The method name.
	 * @param desc The description of the method.
	 */
	public MethodInfo(Uuid id, String name, String desc) {
		mId = id;
		mName = name;
		mDesc = desc;
	}
	
    /**
     * Returns Uuid of the method.
     *
     * @return Uuid of the method.
     */
    public Uuid getIdentifier() {
        return mId;
    }

    /**
     * Returns name of the method. 
     *
     * @return Name of the method.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns description of the method.
     *
     * @return The description of the method.
     */
    public String getDescription() {
        return mDesc;
    }

    /**
     * Sets Uuid of the method to the given Uuid.
     *
     * @param identifier The Uuid of the method to be set.
     */
    public void setIdentifier(Uuid identifier) {
        mId = identifier;
    }

    /**
     * Sets name of the method to the given name.
     *
     * @param name The name of the method to be set.
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Sets description of the method to the given description.
     *
     * @param desc The description of the method to be set.
     */
    public void setDescription(String desc) {
        mDesc = desc;
    }
    
    /**
     * Write this object to the XMLSerializer.
     * 
     * @param serializer The XMLSerializer helper to write the XML object
     * 		 to the client side.
     */
    public void writeObject(XMLSerializer serializer, Node parentNode) {
        // These field names must match the ones readObject looks up.
        serializer.addField(parentNode, "identifier", mId);
        serializer.addField(parentNode, "name", mName);
        serializer.addField(parentNode, "description", mDesc);
    }

	/**
	 * Build a string used to compare with other object strings.
	 */
	public String getComparisonString() {
		// The fields are joined with no separator, and a null field adds "null". So id X, name
		// "ab", desc "c" and id X, name "a", desc "bc" both give "Xabc".
		StringBuffer sb = new StringBuffer();
        sb.append(mId);
        sb.append(mName);
        sb.append(mDesc);
        
        return sb.toString();
    }

    /**
     * Read this object from XMLDeserializer.
     *
     * @param deserializer The XML deserializer containing the XML message to be
     * 		   deserialized from the client to this object.
     */
    public void readObject(XMLDeserializer deserializer, Node parentNode) 
		throws BaseException {
        // Every field is overwritten, so values missing from the XML replace the current ones.
        mId = deserializer.getUuidField(parentNode, "identifier");
        mName = deserializer.getStringField(parentNode, "name");
        mDesc = deserializer.getStringField(parentNode, "description");
    }
}
