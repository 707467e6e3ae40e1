package com.prilenor.one.utils.xml.serialize;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.util.Comparator;

import org.w3c.dom.Node;

/**
 * Implementations need a public no-argument constructor; XMLDeserializer creates them that way
 * before calling readObject.
 */
public interface XMLSerializable
{
	/**
	 * Comparator used to sort/compare objects by name  
	 * and only use the unique persistent id if the name is exactly the same.
	 * This comparator should be used to have a deterministic 
	 * sort order for serialization.
	 */
	public static Comparator COMPARATOR = new XMLSerializableComparator();
	
	public String getName();
	public Uuid getIdentifier();
	
	public void writeObject(XMLSerializer xmlSerializer, Node serializeNode);
	/**
	 * Called after the object is cached, so it may meet references back to itself.
	 */
	public void readObject(XMLDeserializer xmlDeserializer, Node node) throws BaseException;
}
