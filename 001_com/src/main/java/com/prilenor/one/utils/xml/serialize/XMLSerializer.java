/*
 * Builds one in-memory DOM tree under an "Objects" root, in which each serializable object is
 * written once as an "Object" element keyed by its identifier. serialize records the identifier
 * and then hands the element to the object's own writeObject. That callback appends typed child
 * elements through the addField, addFederatedName and addObjectReference helpers. A reference is
 * written as an identifier and also serialized recursively, so the referenced object becomes its
 * own top-level element rather than a nested one. The map of identifiers already written is the
 * shared state that prevents repeats, and print or getDocument exposes the finished tree.
 */
package com.prilenor.one.utils.xml.serialize;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLSerializer implements XMLConst
{
    private Document document;
    private Element  rootElement;
    /**
     * Serves only as a seen-set keyed by identifier; the stored values are never read back.
     */
    private HashMap  objectsSerialized = new HashMap();
    private int      objectCnt = 0;

    public XMLSerializer()
    {
        document    = new DocumentImpl();
        rootElement = document.createElement("Objects");
        document.appendChild(rootElement);
    }

    public void serialize(XMLSerializable so)
    {
        Uuid    key = so.getIdentifier();

        // An object without an identifier is reported on standard output and skipped, so it adds
        // no element.
        if (key == null)
        {
            System.out.println("found object with null identifier - ignoring object");
        }
        else
        {
            Object  obj = objectsSerialized.get(key);

            // A second call with an identifier already present does nothing, even if it is a
            // different instance.
            if (obj == null)
            {
                Element objElem = document.createElement("Object");
                objElem.setAttribute("id", key.toString());
                objElem.setAttribute("classname", so.getClass().getName());

                // Registering the key before writeObject ends a reference cycle: with A
                // referencing B and B referencing A, the nested serialize(A) finds the key and
                // returns instead of recursing forever.
                objectsSerialized.put(key, so);

                so.writeObject(this, objElem);

                // The element is appended only after writeObject returns, so objects it references
                // land in the root first; A referencing B yields B's element followed by A's.
                rootElement.appendChild(objElem);
            }
        }
    }

    public void serialize(Collection objSet)
    {
        XMLSerializable         obj;
        Iterator                objSetIter = objSet.iterator();

        while (objSetIter.hasNext())
        {
            // Each element must implement XMLSerializable, or the cast throws ClassCastException.
            obj     = (XMLSerializable)objSetIter.next();

            serialize(obj);
        }
    }

    public void addFederatedName(Node node, FederatedName iName)
    {
        Element fedNameElem = document.createElement("FederatedName");
        node.appendChild(fedNameElem);

        addField(fedNameElem, "name", iName.getResourceName());
        addField(fedNameElem, "identifier", iName.getResourceInstance());
        addField(fedNameElem, "typeId", iName.getResourceTypeId());
        addField(fedNameElem, "versionId", iName.getResourceVersionId());
        addField(fedNameElem, "domainHierarchy", iName.getDomainHierarchy());
        addField(fedNameElem, "fileHierarchy", iName.getFileHierarchy());
        addField(fedNameElem, "domainId", iName.getDomainId());
        addField(fedNameElem, "virtualFolderId", iName.getVirtualFolderId());
    }

    public void addObjectReference(Node node, String refNameVal, XMLSerializable objRef)
    {
        // A reference without an identifier writes nothing, so an enclosing Array's size attribute
        // can exceed its number of ObjectRef children.
        if (objRef != null && objRef.getIdentifier() != null)
        {
            serialize(objRef);

            // The comment carries the referenced object's name, and a null name adds no comment.
            addComment(node, objRef.getName());

            // The reference itself is an "ObjectRef" element whose name attribute is refNameVal
            // and whose text is the target's identifier.
            addTextField(node, "ObjectRef", refNameVal, objRef.getIdentifier().toString());
        }
    }

    public void addObjectReferences(Node node, String arrayName, Object[] objRefArray)
    {
        if (objRefArray != null)
        {
            Element arrayElem = addArrayField(node, arrayName, objRefArray);

            for (int i = 0; i < objRefArray.length; i++)
            {
                XMLSerializable so = (XMLSerializable)objRefArray[i];

                // Positions become the entry names, such as "0", "1" and so on, and each
                // referenced object is also serialized.
                addObjectReference(arrayElem, String.valueOf(i), so);
            }
        }
    }

    public void addObjectReferences(Node node, String arrayName, Collection objRefArray)
    {
        if (objRefArray != null)
        {
            Element arrayElem = addArrayField(node, arrayName, objRefArray);
            Iterator        objRefArrayIter = objRefArray.iterator();
            int     i = 0;

            while (objRefArrayIter.hasNext())
            {
                XMLSerializable so = (XMLSerializable)objRefArrayIter.next();

                addObjectReference(arrayElem, String.valueOf(i++), so);
            }
        }
    }

    public void addField(Node node, String fieldName, int val)
    {
        addTextField(node, "int", fieldName, String.valueOf(val));
    }

    public void addField(Node node, String fieldName, byte val)
    {
        addTextField(node, "byte", fieldName, String.valueOf(val));
    }

    public void addField(Node node, String fieldName, boolean val)
    {
        addTextField(node, "boolean", fieldName, String.valueOf(val));
    }

    public void addField(Node node, String fieldName, String val)
    {
        // Null and empty strings both write nothing, so a reader of the XML cannot tell them
        // apart.
        if (val != null && val.length() != 0)
        {
            addTextField(node, "string", fieldName, val);
        }
    }

    public void addField(Node node, String fieldName, Uuid uuid)
    {
        if (uuid != null)
        {
            addTextField(node, "uuid", fieldName, uuid.toString());
        }
    }

    public void addField(Node node, String arrayName, Uuid[] uuidArray)
    {
        if (uuidArray != null)
        {
            Element arrayElem = addArrayField(node, arrayName, uuidArray);

            for(int i=0; i<uuidArray.length; i++)
            {
                // Null entries are skipped by the single-Uuid overload, leaving gaps in the
                // numbering.
                addField(arrayElem, String.valueOf(i), uuidArray[i]);
            }
        }
    }

    /**
     * Returns the created Array element, or null when the collection is null.
     */
    public Element addUuidArrayListField(Node node, String arrayName, Collection uuidArray)
    {
        Element arrayElem = null;

        if (uuidArray != null)
        {
            arrayElem = addArrayField(node, arrayName, uuidArray);
            // Entries follow the collection's iteration order, and each must be a Uuid or the cast
            // fails.
            Object[]        vector = uuidArray.toArray();

            if (vector != null)
            {
                for(int i = 0; i < vector.length; i++)
                {
                    addField(arrayElem, String.valueOf(i), (Uuid)vector[i]);
                }
            }
        }

        return(arrayElem);
    }

    public void print(PrintWriter pw)
    {
        XMLObjectPrinter objPrinter   = new XMLObjectPrinter();

        objPrinter.print(pw, document);

    }

    private void addTextField(Node node, String fieldType, String fieldName, String textVal)
    {
        // Even for String fields we should use this since it will save the whitespace in the value
        Element fieldElem = document.createElement(fieldType);
        fieldElem.setAttribute("name", fieldName);
        Node textNode = document.createTextNode(textVal);
        fieldElem.appendChild(textNode);
        node.appendChild(fieldElem);
    }

    private Element addArrayField(Node node, String arrayName, Object[] array)
    {
        int len;

        if (array == null)
        {
            len = 0;
        }
        else
        {
            len = array.length;
        }

        return(addArrayField(node, arrayName, len));
    }

    private Element addArrayField(Node node, String arrayName, Collection array)
    {
        int len;

        if (array == null)
        {
            len = 0;
        }
        else
        {
            len = array.size();
        }

        return(addArrayField(node, arrayName, len));
    }

    /**
     * The size attribute records the input length, not the number of child elements actually
     * written.
     */
    private Element addArrayField(Node node, String arrayName, int len)
    {
        Element arrayElem = document.createElement("Array");
        arrayElem.setAttribute("name", arrayName);
        arrayElem.setAttribute("size", String.valueOf(len));
        node.appendChild(arrayElem);

        return(arrayElem);
    }

    private void addComment(Node parentNode, String comment)
    {
        if (comment != null)
        {
            parentNode.appendChild(document.createComment(comment));
        }
    }

    /**
     * The returned document is live, so later serialize calls still change it.
     */
    public Document getDocument()
    {
        return(document);
    }
}
