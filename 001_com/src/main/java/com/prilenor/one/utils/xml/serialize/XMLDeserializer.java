/*
 * Parses an XML file into a DOM when constructed, then rebuilds objects from the Object children
 * of the root Objects element when getObjects is called. Each Object element's classname attribute
 * must name a class with a public no-argument constructor that implements XMLSerializable. The new
 * instance is cached under its id Uuid before its readObject runs, and readObject pulls its fields
 * back through the public get...Field methods. References are resolved from the same cache, or by
 * finding and rebuilding the referenced element on demand, so shared and circular references
 * resolve to a single instance.
 */
package com.prilenor.one.utils.xml.serialize;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.utils.xml.XMLUtility;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class XMLDeserializer implements XMLConst 
{
	/**
	 * Parsed once in the constructor; every lookup below reads from this tree.
	 */
	private Document document;
	// contains objects that have been deserialized
	private Hashtable objects = new Hashtable();
	private boolean deserialized = false;
	/**
	 * Filled lazily by getRootNode so the Objects element is searched for only once.
	 */
	private Node rootNode = null;

	/**
	 * Parsing is eager, so I/O and parse errors surface here rather than in getObjects.
	 */
	public XMLDeserializer(String xmlFile) throws IOException, SAXException
	{
		document = XMLUtility.parse(xmlFile);
	}
	
	/**
	 * Returns the values of the Uuid-keyed cache, so the order is whatever the Hashtable yields
	 * and objects pulled in through references are included.
	 */
	public Collection getObjects() throws BaseException
	{
		if (!deserialized)
		{
			deserialize();
		}
	
		return objects.values();
	}
	
	/**
	 * Uses isAssignableFrom, so instances of subclasses and implementers match too; passing
	 * XMLSerializable.class returns every object.
	 */
	public ArrayList getObjects(Class cls) throws BaseException
	{
		Collection all = getObjects();
		ArrayList list = new ArrayList();
		Iterator itr = all.iterator();
		
		while (itr.hasNext())
		{
			Object o = itr.next();
			if (cls.isAssignableFrom(o.getClass()))
			{
				list.add(o);
			}
		}
		
		return list;
	}
	
	// =====================
	// private methods
	// =====================

	private Node getRootNode() throws BaseException
	{
		// Throws if the document has no Objects element, which stops any deserialization.
		if (rootNode == null)
		{
			rootNode = XMLUtility.findNode(document, TAG_ROOT_ELEMENT);
			if (rootNode == null)
			{
				throw new BaseException("XML Document does not contain the "
										+ TAG_ROOT_ELEMENT);
			}
		}

		return rootNode;
	}

	/**
	 * Walks only the direct children of the root; the tag match ignores case, and text, comment
	 * and other nodes between the elements are skipped.
	 */
	private void deserialize() throws BaseException
	{
		Node node = getRootNode().getFirstChild();
		while (node != null)
		{
			if (node.getNodeName().equalsIgnoreCase(TAG_OBJECT))
			{
				Uuid uuid = getIdAttribute(node);
				deserialize(node, uuid);
			}
			node = node.getNextSibling();
		}
	}

	/**
	 * A hit in the cache means the object was already built, for example by an earlier object's
	 * readObject through getObjectReferenced, so no second instance is made.
	 */
	private Object deserialize(Node node, Uuid uuid) throws BaseException
	{
		Object object = objects.get(uuid);
		if (object != null)
		{
			return object;
		}

		String className = XMLUtility.getAttribute(node, ATTRIBUTE_CLASS);
		if (className == null)
		{
			throw new BaseException("No classname found for object " 
									+ uuid.toString());
		}

		Class cls;
		try
		{
			// Passing false defers static initialization until the instance is constructed; the
			// class is resolved through this class's own loader.
			cls = Class.forName(className, false,
								XMLDeserializer.class.getClassLoader());
		} catch (Exception e)
		{
			throw new BaseException(e);
		}

		// Checked before construction so no constructor of a class that cannot read itself is run.
		if (!XMLSerializable.class.isAssignableFrom(cls))
		{
			throw new BaseException("object with Uuid " + uuid.toString()
									+ " is not XMLSerializable");
		}

		try
		{
			// A public no-argument constructor is required; any reflection failure, including an
			// exception thrown by the constructor, is wrapped in BaseException.
			Class[] paramTypes = new Class[] {  };
			Constructor constructor = cls.getConstructor(paramTypes);
			Object[] args = new Object[] {  };
			object = constructor.newInstance(args);
		} catch (Exception e)
		{
			throw new BaseException(e);
		}

		XMLSerializable xmlObject = (XMLSerializable) object;
	
		// add the object because we do not want circular reference to cause loop.
		objects.put(uuid, xmlObject);
		
		// If readObject throws, the partly filled object is still in the cache under its Uuid.
		xmlObject.readObject(this, node);
	
		return xmlObject;
	}

	/**
	 * Required variant: a missing element throws "not found", and an element with no text gives
	 * null text, which Integer.valueOf rejects, so the message reads "Unable to convert null".
	 */
	public int getIntField(Node node, String fieldName) throws BaseException
	{
		String text = getTextField(node, TAG_INTEGER, fieldName, false);
		try
		{
			return Integer.valueOf(text).intValue();
		} catch (NumberFormatException nfe)
		{
			throw new BaseException("Unable to convert " + text
									+ " of field " + fieldName + " to Integer");
		}
	}

	/**
	 * A missing element or one with no text returns defaultValue; text is trimmed first, so " 42 "
	 * yields 42.
	 */
	public int getIntField(Node node, String fieldName, int defaultValue)
		throws BaseException
	{
		String text = getTextField(node, TAG_INTEGER, fieldName, true);
		if (text == null)
		{
			return defaultValue;
		}
	
		try
		{
			return Integer.valueOf(text).intValue();
		} catch (NumberFormatException nfe)
		{
			throw new BaseException("Unable to convert " + text
									+ " of field " + fieldName + " to Integer");
		}
	}

	/**
	 * The value must fit the byte range -128..127, so "200" fails to parse and is rethrown as
	 * BaseException.
	 */
	public byte getByteField(Node node, String fieldName) throws BaseException
	{
		String text = getTextField(node, TAG_BYTE, fieldName, false);
		try
		{
			return Byte.valueOf(text).byteValue();
		} catch (NumberFormatException nfe)
		{
			throw new BaseException("Unable to convert " + text
									+ " of field " + fieldName + " to Byte");
		}
	}

	public byte getByteField(Node node, String fieldName, byte defaultValue)
		throws BaseException
	{
		String text = getTextField(node, TAG_BYTE, fieldName, true);
		if (text == null)
		{
			return defaultValue;
		}
	
		try
		{
			return Byte.valueOf(text).byteValue();
		} catch (NumberFormatException nfe)
		{
			throw new BaseException("Unable to convert " + text
									+ " of field " + fieldName + " to Byte");
		}
	}

	/**
	 * Boolean.valueOf is true only for "true" in any case; any other text, including null from an
	 * empty element, gives false rather than an error.
	 */
	public boolean getBooleanField(Node node, String fieldName)
		throws BaseException
	{
		String text = getTextField(node, TAG_BOOLEAN, fieldName, false);
		return Boolean.valueOf(text).booleanValue();
	}

	public boolean getBooleanField(Node node, String fieldName, boolean defaultValue)
		throws BaseException
	{
		String text = getTextField(node, TAG_BOOLEAN, fieldName, true);
		if (text == null)
		{
			return defaultValue;
		}
	
		return Boolean.valueOf(text).booleanValue();
	}

	/**
	 * The lookup is optional, so a missing field returns null instead of throwing.
	 */
	public String getStringField(Node node, String fieldName) throws BaseException
	{
		return getTextField(node, TAG_STRING, fieldName, true);
	}
	
	/**
	 * A missing element gives null text, which is passed to Uuid.createUuid as is.
	 */
	public Uuid getUuidField(Node node, String fieldName) throws BaseException
	{
		String uuidStr = getTextField(node, TAG_UUID, fieldName, true);
		return Uuid.createUuid(uuidStr);
	}
 
	/**
	 * The Array element's size attribute fixes the length, and entry i is the uuid element whose
	 * name is the decimal string of i, e.g. "0", "1". A missing Array element returns null, not an
	 * empty array.
	 */
	public Uuid[] getUuidArrayField(Node node, String fieldName)
		throws BaseException
	{
		Node array = getArrayField(node, fieldName);
		if (array == null)
		{
			return null;
		}
	
		int size = XMLUtility.getIntAttribute(array, ATTRIBUTE_SIZE);
		Uuid[] uuids = new Uuid[size];
		for (int i = 0; i < size; i++)
		{
			uuids[i] = getUuidField(array, String.valueOf(i));
		}
	
		return uuids;
	}
	
	/**
	 * Hands back the raw Array element, or null, for callers that walk the entries themselves.
	 */
	public Node getUuidArrayListNode(Node node, String fieldName)
	{
		return getArrayField(node, fieldName);
	}

	/**
	 * Same layout as getUuidArrayField but collected into an ArrayList.
	 */
	public ArrayList getUuidArrayListField(Node node, String fieldName)
		throws BaseException
	{
		Node array = getArrayField(node, fieldName);
		if (array == null)
		{
			return null;
		}
	
		int size = XMLUtility.getIntAttribute(array, ATTRIBUTE_SIZE);
		ArrayList uuids = new ArrayList();
		for (int i = 0; i < size; i++)
		{
			Uuid uuid = getUuidField(array, String.valueOf(i)); 
			uuids.add(uuid);
		}
	
		return uuids;
	}
	
	/**
	 * Only a missing FederatedName element throws; each sub-field lookup is optional, so absent
	 * sub-fields reach the constructor as null text or whatever Uuid.createUuid returns for it.
	 */
	public FederatedName getFederatedName(Node node) throws BaseException
	{
		Node fedNameNode = XMLUtility.findNode(node, TAG_FEDERATED_NAME);
		if (fedNameNode == null)
		{
			throw new BaseException("missing element " + TAG_FEDERATED_NAME);
		}
	
		Uuid identifier = getUuidField(fedNameNode, FN_IDENTIFIER);
		Uuid typeId = getUuidField(fedNameNode, FN_TYPE_ID);
		Uuid versionId = getUuidField(fedNameNode, FN_VERSION_ID);
		String domainHierarchy = getStringField(fedNameNode,FN_DOMAIN_HIERARCHY);
		String fileHierarchy = getStringField(fedNameNode, FN_FILE_HIERARCHY);
		String name = getStringField(fedNameNode, FN_NAME);
		Uuid domainId = getUuidField(fedNameNode, FN_DOMAIN_ID);
		Uuid virtualFolderId = getUuidField(fedNameNode, FN_VIRTUAL_FOLDER_ID);
		
		FederatedNameImpl fedName =	new FederatedNameImpl(identifier, typeId, 
				versionId, domainId, domainHierarchy, fileHierarchy, name);
		// The virtual folder id is not a constructor argument, so it is set afterwards.
		fedName.setVirtualFolderId(virtualFolderId);
		
		return fedName;
	}

	/**
	 * The ObjectRef element's trimmed text is the referenced object's id; a null Uuid from
	 * createUuid means the field held no reference.
	 */
	public Object getObjectReferenced(Node node, String fieldName) throws BaseException
	{
		String text = getTextField(node, TAG_OBJECT_REFERENCE, fieldName, true);
		Uuid id = Uuid.createUuid(text);
		if (id == null)
		{
			// null was returned for the reference, this is OK
			return null;
		}
	
		Object object = objects.get(id);
		if (object != null)
		{
			return object;
		}
		
		// Matches the id attribute against the reference text as written, so both must use the
		// same string form of the Uuid.
		node = XMLUtility.findChildNode(getRootNode(), TAG_OBJECT,
										ATTRIBUTE_ID, text);
		object = deserialize(node, id);
	
		return object;
	}
	
	/**
	 * Array.newInstance makes the result a real cls[] that callers can cast; each referenced
	 * object must be a cls instance, or Array.set throws IllegalArgumentException.
	 */
	public Object[] getObjectsReferenced(Node node, String fieldName, Class cls)
		throws BaseException
	{
		Node arrayNode = getArrayField(node, fieldName);
		if (arrayNode == null)
		{
			return null;
		}
	
		int size = XMLUtility.getIntAttribute(arrayNode, ATTRIBUTE_SIZE);
		Object[] array = (Object[]) Array.newInstance(cls, size);
		
		for (int i = 0; i < size; i++)
		{
			Object object = this.getObjectReferenced(arrayNode, String.valueOf(i));
			Array.set(array, i, object); 
		}
	
		return array;
	}
	
	/**
	 * Finds the Array child whose name attribute equals fieldName.
	 */
	private Node getArrayField(Node node, String fieldName)
	{
		return XMLUtility.findChildNode(node, TAG_ARRAY,
											ATTRIBUTE_FIELD_NAME, fieldName);
	}
	
	/**
	 * Returns the trimmed data of the field element's first text child, so <string name="a"> hi
	 * </string> yields "hi". CDATA children are not text nodes and are skipped. An element that is
	 * present but has no text yields null even when isOptional is false.
	 */
	private String getTextField(Node node, String tag, String fieldName, boolean isOptional)
		throws BaseException
	{
		Node fieldNode = XMLUtility.findChildNode(node, tag, ATTRIBUTE_FIELD_NAME,
											fieldName);
		if (fieldNode == null)
		{
			if (!isOptional)
			{
				throw new BaseException("Field " + fieldName
										+ " not found");
			}
			else
			{
				return null;
			}
		}
	
		String text = null;
		Node child = fieldNode.getFirstChild();
		while (child != null)
		{
			if (child.getNodeType() == Node.TEXT_NODE)
			{
				text = ((Text) child).getData();
				break;
			}
			child = child.getNextSibling();
		}
	
		return text == null ? null : text.trim();
	}
	
	/**
	 * The id attribute is parsed into a Uuid by XMLUtility.
	 */
	public Uuid getIdAttribute(Node node) throws BaseException
	{
		return XMLUtility.getUuidAttribute(node, ATTRIBUTE_ID);
	}
}
