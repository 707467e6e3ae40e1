/*
 * Builds a BqyNode tree from a stream of parser callbacks. beginNode opens a level by pushing an
 * empty child list and an empty property list; the set*Property calls add to the top property
 * list; endNode pops both, makes the node through NodeFactory and adds it to the parent's child
 * list. When no level remains open, the finished node becomes targetNode, or a child of it if one
 * was given. A data section set before endNode is attached to the node that call closes.
 */
package com.brinera.changemgmt.bqy.reader;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;
import com.brinera.changemgmt.bqy.dom.property.EncryptedStringProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.bqy.dom.property.StructureProperty;
import com.brinera.changemgmt.bqy.dom.property.StructureValue;
import com.brinera.changemgmt.bqy.dom.property.WordProperty;
import com.brinera.changemgmt.io.ByteArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class Handler
{
    private BqyNode targetNode;
    /**
     * Parallel stacks: one entry in each per open node, pushed by beginNode and popped together by
     * endNode.
     */
    private Stack childStack;
    private Stack propertyStack;
    private String encoding;
    /**
     * Pending data section from setDataSection; endNode consumes it and clears these four fields.
     */
    private boolean isDataSection = false;
    private long start = 0;
    private long finish = 0;
    private ByteArray byteArray = null;


    public Handler()
    {
        super();

        childStack = new Stack();
        propertyStack = new Stack();
    }

    public Handler(BqyNode targetNode)
    {
        super();

        childStack = new Stack();
        propertyStack = new Stack();

        this.targetNode = targetNode;
    }

    /**
     * Drops any open levels and starts over on a new target; the encoding and any pending data
     * section are kept.
     */
    public void resetHandler(BqyNode targetNode)
    {
        childStack = new Stack();
        propertyStack = new Stack();

        this.targetNode = targetNode;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    public BqyNode getTargetNode()
    {
        // The encoding is applied to the document's code page each time the tree is fetched, and
        // only when the root is a BqyDocument.
        if (encoding != null)
        {
            BqyNode root = targetNode.getRoot();
            if (root instanceof BqyDocument)
            {
                ((BqyDocument)root).setCodePage(encoding);
            }
        }
        return targetNode;
    }

	public void beginNode()
	{
		childStack.push(new ArrayList());
		propertyStack.push(new ArrayList());
	}
	
    @SuppressWarnings("unchecked")
	public void endNode(String label) throws DomException
	{
        // With no open level, empty lists are used, so the node is made with no children and no
        // properties.
        ArrayList children = new ArrayList();
        if (!childStack.isEmpty())
        {
            children = (ArrayList)childStack.pop();
        }
        ArrayList temp = new ArrayList();
        if (!propertyStack.isEmpty())
        {
            temp = (ArrayList)propertyStack.pop();
        }

        //Instantiate the corresponding Node object using the label that was passed.
        BqyNode newNode = NodeFactory.createNode(label, retrieveRuntimeClassName(temp), (BaseNode[])children.toArray(new BaseNode[children.size()]), (BaseProperty[])temp.toArray(new BaseProperty[temp.size()]));

        if (isDataSection)
        {
            newNode.setDataSection(start, finish, byteArray);
            isDataSection = false;
            start = 0;
            finish = 0;
            byteArray = null;
        }

        // For beginNode A, beginNode B, endNode B, endNode A: B goes into A's child list, then A,
        // closing the last level, becomes or joins targetNode.
        if (!childStack.isEmpty())
        {
            ArrayList list = (ArrayList)childStack.peek();
            list.add(newNode);
        }
        else
        {
            if (targetNode == null)
            {
                targetNode = newNode;
            }
            else
            {
                targetNode.addChild(newNode);
            }
        }
	}

    public void setDataSection(long start, long finish, ByteArray byteArray)
    {
        isDataSection = true;
        this.start = start;
        this.finish = finish;
        this.byteArray = byteArray;
    }

    @SuppressWarnings("unchecked")
	public void addDataNodeChild(String label, long start, int size, Parser source) throws DomException
    {
        // Unlike endNode, no level is opened or popped; the data node goes straight into the
        // current parent's list, or under targetNode, which must then be set, when no level is
        // open.
        BqyNode newNode = NodeFactory.createDataNode(label, start, size, source);
        if (!childStack.isEmpty())
        {
            ArrayList list = (ArrayList)childStack.peek();
            list.add(newNode);
        }
        else
        {
            targetNode.addChild(newNode);
        }
    }

    @SuppressWarnings("unchecked")
	public void setByteProperty(String propName, int[] values)
    {
        ByteProperty newProp = new ByteProperty(propName, values);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setWordProperty(String propName, int[] values)
    {
        WordProperty newProp = new WordProperty(propName, values);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setDoubleProperty(String propName, long[] values)
    {
        DoubleProperty newProp = new DoubleProperty(propName, values);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setDWordProperty(String propName, int[] values)
    {
        DWordProperty newProp = new DWordProperty(propName, values);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setLongProperty(String propName, long[] values)
    {
        DoubleProperty newProp = new DoubleProperty(propName, values);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setStringProperty(String propName, String[] values)
    {
        StringProperty newProp = new StringProperty(propName, values);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setEncryptedStringProperty(String propName, String[] values, boolean raw)
    {
        EncryptedStringProperty newProp = new EncryptedStringProperty(propName, values, raw);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }

    @SuppressWarnings("unchecked")
	public void setStructProperty(String propName, byte[][] values)
    {
        // Each byte array becomes one StructureValue, in the same order.
        StructureValue[] valArray = new StructureValue[values.length];
        for (int pos = 0; pos < values.length; ++pos)
        {
            valArray[pos] = new StructureValue(values[pos]);
        }

        StructureProperty newProp = new StructureProperty(propName, valArray);
        ArrayList list = (ArrayList)propertyStack.peek();
        list.add(newProp);
    }
    
    /**
     * Returns the string value of the first StringProperty named RuntimeClassName, or null when
     * none is present or the list is empty.
     */
    private String retrieveRuntimeClassName(ArrayList temp) 
    {
    	String runtimeClassName = null;
        for (Iterator i=temp.iterator(); i.hasNext();) {
        	BaseProperty prop = (BaseProperty) i.next();
        	if (!(prop instanceof StringProperty)) {
        		continue;
        	}
        	StringProperty stringProp = (StringProperty)prop;
        	if (stringProp.getName().equals("RuntimeClassName")) {
        		runtimeClassName = stringProp.getStringValue();
        		break;
        	}
        }
        return runtimeClassName;
    }


}
