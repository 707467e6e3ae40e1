package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;

/**
 * The LongArray class provides an abstracted class to manipulate the shape
 * data arrays in a BQY document.
 */
public class LongArray
{
    private static final Log log = Log.getLog(LongArray.class);

    private BqyNode node;

    /**
     * Views the node's "V" DWord property as the values and its "Count" property as the length.
     * Mutators keep the two in step.
     */
    public LongArray(BqyNode node)
    {
        this.node = node;
    }

    /**
     * Add an item to the existing list of items.
     * 
     * @param iItem The element to add.
     */
    public void add(int iItem)
    {
        // add value, and then increment count
        if (node.hasProperty("V"))
        {
            DWordProperty prop = (DWordProperty) node.getProperty("V");
            prop.addValue(iItem);
        }
        else
        {
            int[] values = new int[1];
            values[0] = iItem;
            DWordProperty dwordProp = new DWordProperty("V", values);
            node.addProperty(dwordProp);
        }

        if (node.hasProperty("Count"))
        {
            DWordProperty dwordProp =
                (DWordProperty) node.getProperty("Count");
            dwordProp.setValue(dwordProp.getValue() + 1);
        }
        else
        {
            log.error("This shape's LongArr.Values subsection doesn't have a Count property!");
        }
    }

    /**
     * Retrieves the specified item from the list of items.
     * 
     * @param index The index of the item to retrive. 
     * @return The value of the element.
     */
    public int item(int index)
    {
        DWordProperty dwordProp =
            (DWordProperty) node.getProperty("V");
        // Bounds are checked only against "V", not Count. An index outside "V" throws.
        return dwordProp.getValues()[index];
    }

    /**
     * Removes the specified item from the list of items.
     * 
     * @param index The index of the item to remove.
     */
    public void remove(int index)
    {
        // remove the value and decrement count by 1 if less than count
        DWordProperty dwordProp = (DWordProperty) node.getProperty("Count");
        int count = dwordProp.getValue();
        // An index at or past Count is ignored without error.
        if (index < count)
        {
            ((DWordProperty) node.getProperty("V")).removeItem(index);
            dwordProp.setValue(count - 1);
        }
    }

    /**
     * Removes all items from the list of items.
     */
    public void removeAll()
    {
        // just do the remove for each element
        DWordProperty dwordProp = (DWordProperty) node.getProperty("Count");
        if (dwordProp != null)
        {
            // Removes from the last index down, so each index stays below the shrinking Count.
            for (int i = dwordProp.getValue() - 1; i >= 0; i--)
              remove(i);

            // force to zero just in case
            dwordProp.setValue(0);
        }
    }

    /**
     * Retrieves the number of elements in the list.
     * 
     * @return The number of elements in the list.
     */
    public int length()
    {
        // Length comes from Count, not from the size of "V".
        return node.getDWordPropertyValue("Count");
    }

    /**
     * Sets the value of the specified item in the list of items.
     * 
     * @param index The index of the item to modify.
     * @param value The new value of the item.
     */
    public void set(int index, int value)
    {
        // An index at or past Count is ignored.
        if (index < node.getDWordPropertyValue("Count"))
            node.getDWordProperty("V").getValues()[index] = value;
    }
    
    public BqyNode getNode()
    {
        return node;
    }
    
    public String getNodeName()
    {
        return node.getNodeName();
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append("LongArray [");
        sb.append(node.getNodeName());
        sb.append("]");
        
        return sb.toString();
    }
}
