package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.ArrayList;

/**
 * This class represents list of limit values.
 *
 */
public class OLAPLimitValueList extends Transferable implements Cloneable
{
    private ArrayList m_OLAPLimitValueList = new ArrayList();

    /**
     * Returns size of this OLAPLimitValueList.
     */
    public int size()
    {
        return m_OLAPLimitValueList.size();
    }

    /**
    * adds all the elements from the given array to this list
    * @param ar the array to be added to this list
    */
    public synchronized void addElements(OLAPLimitValue [] ar)
    {
        // add each element to this list
        SimpleUtility.appendList(m_OLAPLimitValueList, ar);
    }

    /**
     * Adds an element to this OLAPLimitValueList.
     *
     * @param lv
        *            the source element to be added
     */
    public synchronized void addElement(OLAPLimitValue lv)
    {
        // No checks are made, so duplicate entries are kept and order of insertion is the list
        // order.
        m_OLAPLimitValueList.add(lv);
    }

    /**
     * Adds an element to this OLAPLimitValueList at the
     * specified position.
     *
     * @param index
     *             the position where the source element to be put
     * @param lv
     *             the source element to be added
     *
     * @exception IndexOutOfBoundsException
     *            if index < 0 or index > number of elements
     *
     */
    public synchronized void addElementAt(int index, OLAPLimitValue lv)
    {
        m_OLAPLimitValueList.add(index, lv);
    }

    /**
     * Returns OLAPLimitValue element which is at specified position.
     *
     * @param index
     *            the position of the element
     *
     * @return an OLAPLimitValue
     *
     * @exception IndexOutOfBoundsException
     *            if index < 0 or index >= number of elements
     *
     */
    public synchronized OLAPLimitValue elementAt(int index)
    {
        return (OLAPLimitValue) m_OLAPLimitValueList.get(index);
    }

    /**
     * Removes element which is at specified position.
     *
     * @param index
     *            the position of the element
     *
     * @exception IndexOutOfBoundsException
     *          if index < 0 or index >= number of elements
     *
     */
    public synchronized void removeElementAt(int index)
    {
        m_OLAPLimitValueList.remove(index);
    }

    /**
     * Removes all the elements from this OLAPLimitValueList.
     *
     */
    public synchronized void removeAllElements()
    {
        // Removing the list's own contents from itself empties it, the same result as clear().
        m_OLAPLimitValueList.removeAll(m_OLAPLimitValueList);
    }

    public void marshal(TRCP TRCPOutputStream) throws Exception
    {
        // Superclass state goes first, then the whole list; unmarshal reads them in the same
        // order.
        super.marshal(TRCPOutputStream);
        TRCPOutputStream.sendArrayList(m_OLAPLimitValueList);
    }

    public void unmarshal(TRCP TRCPInputStream, File file)
        throws Exception
    {
        super.unmarshal(TRCPInputStream, file);
        // Replaces the backing list with the one received, so anything added before unmarshal is
        // dropped.
        m_OLAPLimitValueList = TRCPInputStream.receiveArrayList(file);
    }

    /**
    * Clones the current OLAPLimitValueList object and returns an
    * OLAPLimitValueList.
    *
    * @return the clone of this object
    */
    public Object clone()
    {
        // Each element is cloned, so changing a value in the copy does not reach this list. Each
        // elementAt call locks on its own; the loop as a whole is not synchronized.
        OLAPLimitValueList lvList= new OLAPLimitValueList();
        int size = size();
        for(int ix=0;ix<size; ix++)
        {
            OLAPLimitValue lv=elementAt(ix);
            lvList.addElement((OLAPLimitValue)lv.clone());
        }
        return lvList;
    }
}
