package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.Vector;

/**
* This class contains information of an OLAP Param object.
* OLAP Param is contructed by OLAP section, dimension,
* and hierarchy.
*/
public class OLAPParam extends Param
{
    /**
     * These are also the numbers marshal writes for m_label, so changing them changes what earlier
     * streams mean.
     */
    private static final int LIMIT_TOP=0;
    private static final int LIMIT_SIDE=1;
    private static final int LIMIT_MEASURE=2;

    String m_sectionName;
    String m_dimensionName;
    String m_hierarchyName;

    /*
    * Per-occurrence flags telling whether the OLAP limit should be
    * ignored for that occurrence.
    */
    Vector m_ignoreLimit = new Vector();

    /*
     * If this is true, the limit will be prompted.
     */
    Vector is_prompt = new Vector();

    /*
    * OLAP Limit value is stored in this vector.
    * The limit value list corresponds to a real OLAP limit in captured
    * document string.  In a OLAP limit, it may contains several limits
    * which are connected by "or".  For example, on time dimension, one
    * OLAP limit may be "Year.name='1998' or Year.name='1999'". It means
    * you want year 1998 and 1999. A OLAP Limit value list contains
    * two OLAPLimmitValues. One is "Yaer.name='1998', the other is
    * "Year.name='1999'".
    * Each occurrence has its own OLAPLimitValueList.
    */
    Vector m_limitValueList = new Vector();

    /*
    * The unique DBCode for OLAP hierarchy's database configuration.
    */
    String m_databaseCode;

    /**
     * The field to tell an OLAP parameter represents a top measure or side.
     */
    int m_label;

    public OLAPParam()
    {

        // OLAPSlicerParam sets 3 here, so the two param classes carry different object types.
        setParamObjectType(2);
    }

    /**
     * Gets OLAP section's name
     */
    public String getSectionName()
    {
        return m_sectionName;
    }

    /**
     * Sets OLAP section's name
     */
    public void setSectionName(String sectionName)
    {
        this.m_sectionName = sectionName;
    }

    /**
     * Gets OLAP dimension's name
     */
    public String getDimensionName()
    {
        return m_dimensionName;
    }

    /**
     * Sets OLAP dimension's name
     */
    public void setDimensionName(String dimensionName)
    {
        this.m_dimensionName = dimensionName;
    }

    /**
     * Gets OLAP hierarchy's name
     */
    public String getHierarchyName()
    {
        return m_hierarchyName;
    }

    /**
     * Sets OLAP hierarchy's name
     */
    public void setHierarchyName(String hierarchyName)
    {
        this.m_hierarchyName = hierarchyName;
    }

    /**
        * Gets database code.
        */
    public String getDatabaseCode()
    {
        return m_databaseCode;
    }

    /**
     * Sets database code.
     */
    public void setDatabaseCode(String databaseCode)
    {
        this.m_databaseCode = databaseCode;
    }

    /**
     * Checks whether this OLAP param represent a measures.
     * Each OLAP param may only represent one of side, top, or measure.
     */
    public boolean isMeasure()
    {
        if(m_label==LIMIT_MEASURE)
            return true;
        else
            return false;
    }

    /**
     * Sets this OLAP param to be a measure.
     */
    public void setMeasure(boolean measure)
    {
        // A single int holds the kind, so setting measure clears top and side. Passing false
        // leaves the label unchanged rather than clearing it.
        if(measure)
            setLabel(LIMIT_MEASURE);
    }

    /**
     * Checks whether this OLAP param represent a top object.
     */
    public boolean isTop()
    {
        if(m_label==LIMIT_TOP)
            return true;
        else
            return false;
    }

    /**
     * Sets this OLAP param to be a top object.
     */
    public void setTop(boolean top)
    {
        // Passing false changes nothing; only true moves the label to top.
        if(top)
            setLabel(LIMIT_TOP);
    }

    /**
     * Checks whether this OLAP is side.
     */
    public boolean isSide()
    {
        if(m_label==LIMIT_SIDE)
            return true;
        else
            return false;
    }

    /**
     * Sets whether this OLAP param to be a side.
     */
    public void setSide(boolean side)
    {
        // Passing false changes nothing; only true moves the label to side.
        if(side)
            setLabel(LIMIT_SIDE);
    }

    /**
     * Sets type of OLAP, measure, top, or side
     */
    public void setLabel(int type)
    {
        // Any int is stored. A value other than 0, 1 or 2 makes isTop, isSide and isMeasure all
        // return false.
        m_label=type;
    }

    /**
     * Gets type of OLAP, measure, top, or side
     */
    public int getLabel()
    {
        return m_label;
    }

    /**
     * Gets the flag ignoreLimit which indicates whether the OLAP limit should be ignored
     * for the i-th component of the given OLAP param.
     *
     * @param index the index of components, the components may occur more than one
     * times in the captured contribution if it is in the document body
     *
     * @return the flag for the i-th component, true if the OLAP limit should be
     * ignored for this component
     */
    public boolean isIgnoreLimit(int index)
    {
        // A null vector, an index past the end, or a null slot left by setSize all read as false,
        // so an occurrence is not ignored unless set.
        if(m_ignoreLimit!=null && index<m_ignoreLimit.size())
        {
            Boolean bflag=(Boolean) m_ignoreLimit.elementAt(index);
            if(bflag==null)
                return false;
            else
                return bflag.booleanValue();
        }
        else
            return false;
    }

    /**
     * Sets the flag ignoreLimit for the i-th component of the
     * given OLAP param.
     *
     * @param flag boolean indicates whether the OLAP limit should be ignored for
     * the i-th component
     *
     * @param  index                      the index of the i-th component
     */
    public void setIgnoreLimit(boolean flag, int index)
    {
        if(m_ignoreLimit==null)
            m_ignoreLimit=new Vector();
        // Grows the vector so setElementAt cannot go out of range; slots below index that were
        // never set stay null and read as false.
        if(index>=m_ignoreLimit.size())
            m_ignoreLimit.setSize(index+1);
        m_ignoreLimit.setElementAt(new Boolean(flag), index);
    }

    /**
     * Set the whole list of ignore limit boolean vector.
     */
    void setIgnoreLimit(Vector vec)
    {
        m_ignoreLimit=vec;
    }

    /**
     * Gets whether to prompt for limit value for a specified component.
     */
    public boolean isPrompt(int id)
    {
        if(is_prompt!=null && id<is_prompt.size())
        {
            Boolean prompt = (Boolean) is_prompt.elementAt(id);
            // Unlike the ignore flag, a missing or null entry reads as true: an occurrence is
            // prompted unless explicitly set to false.
            return (prompt == null || prompt.booleanValue());
        }
        else
            return true;
    }

    /**
     * sets the prompt flag of the i-th limit which indicates whether the
     * limit should be get from the dialog.
     *
     * @param value boolean indicates whether the limit should be get from
     * the dialog
     *
     * @param  index                      the index of the limit
     */
    public void setPrompt(boolean value, int index)
    {
        if(is_prompt == null)
            is_prompt = new Vector();
        // Grows the vector with null slots first; those gaps read as true from isPrompt.
        if(index >= is_prompt.size())
            is_prompt.setSize(index + 1);
        is_prompt.setElementAt(new Boolean(value), index);
    }

    /**
     * Set the whole list of is prompt boolean vector.
     */
    void setPrompt(Vector vec)
    {
        is_prompt=vec;
    }

    /**
     * Sets two dimensional OLAP limit value list.
     */
    void setOLAPLimitValueList(Vector lvlist)
    {
        m_limitValueList=lvlist;
    }

    /**
     * Sets OLAP limit value list for a specified occurrence.
     *
     * @param lvlist OLAPLimitValueList for an occurrence
     * @param occurId occurrence id
     */
    public void setOLAPLimitValueList(OLAPLimitValueList lvlist, int occurId)
    {
        if(m_limitValueList==null)
            m_limitValueList=new Vector();

        // Example: with 2 lists held and occurId 4, the vector grows to size 5 and slots 2 and 3
        // stay null.
        if(occurId>=m_limitValueList.size())
            m_limitValueList.setSize(occurId+1);
        m_limitValueList.setElementAt(lvlist, occurId);
    }

    /**
     * Gets OLAP limit value list for a specified occurrence.
     *
     * @param occurId an occurrence
     * @return the OLAP limit value list for that occurrence
     */
    public OLAPLimitValueList getOLAPLimitValueList(int occurId)
    {
        // A null or empty vector gives null. Otherwise occurId must be below the size or elementAt
        // throws ArrayIndexOutOfBoundsException; a slot left empty by setSize also gives null.
        if(m_limitValueList==null || m_limitValueList.size()==0)
            return null;
        else
            return  (OLAPLimitValueList) m_limitValueList.elementAt(occurId);
    }

    /**
     * Gets two dimensional OLAP limit value list.
     */
    Vector getOLAPLimitValueList()
    {
        return m_limitValueList;
    }

    /**
     * Gets number of occurrence of OLAP limit value.
     */
    public int getCycleCount()
    {
        // The occurrence count comes from the limit value lists only; the prompt and ignore
        // vectors can be shorter or longer.
        if(m_limitValueList==null)
            return 0;
        else
            return m_limitValueList.size();
    }

    /**
     * Overlays the prompt flags, ignore limit flags and OLAP limit value lists
     * of the given param onto this one, occurrence by occurrence.
     *
     * @param param the Param object whose values are copied
     */
    public void overLayRuntimeValues(OLAPParam param)
    {
        // Only occurrences that exist in param are overlaid; entries here beyond its count stay as
        // they are. Flags go through the getters, so gaps arrive as prompt true and ignore false.
        int occCnt = param.getCycleCount();
        for(int i=0; i<occCnt; i++)
        {
            setPrompt(param.isPrompt(i),i);
            setIgnoreLimit(param.isIgnoreLimit(i), i);
            setOLAPLimitValueList(param.getOLAPLimitValueList(i), i);
        }
    }

    /**
     * Marshal this object to a outputStream through TRCP.
     */
    public void marshal(TRCP TRCPOutputStream) throws Exception
    {
        super.marshal(TRCPOutputStream);

        TRCPOutputStream.sendString(m_sectionName);
        TRCPOutputStream.sendString(m_dimensionName);
        TRCPOutputStream.sendString(m_hierarchyName);
        TRCPOutputStream.sendString(m_databaseCode);
        // Field order is the wire format and must match unmarshal.
        TRCPOutputStream.sendinteger(m_label);

        // Each vector is written as a count followed by its entries; a null vector is written as
        // count 0.
        TRCPOutputStream.sendinteger((is_prompt != null) ? is_prompt.size() : 0);
        if(is_prompt != null)
            for(int i = 0; i < is_prompt.size(); i++)
                TRCPOutputStream.sendBoolean((Boolean)is_prompt.elementAt(i));

        // send m_ignoreLimit
        TRCPOutputStream.sendinteger((m_ignoreLimit != null) ? m_ignoreLimit.size() : 0);
        if(m_ignoreLimit != null)
            for(int i = 0; i < m_ignoreLimit.size(); i++)
                TRCPOutputStream.sendBoolean((Boolean)m_ignoreLimit.elementAt(i));

        // send m_limitValueList
        TRCPOutputStream.sendinteger((m_limitValueList != null) ? m_limitValueList.size() : 0);
        if(m_limitValueList != null)
            for(int i = 0; i < m_limitValueList.size(); i++)
                TRCPOutputStream.sendTransferable((Transferable)m_limitValueList.elementAt(i));
    }

    /**
     * Unmarshal the specified trcp inputStream to this object
     *
     */
    public void unmarshal(TRCP TRCPInputStream, File file)
        throws Exception
    {
        super.unmarshal(TRCPInputStream, file);

        m_sectionName=TRCPInputStream.receiveString();
        m_dimensionName=TRCPInputStream.receiveString();
        m_hierarchyName=TRCPInputStream.receiveString();
        m_databaseCode=TRCPInputStream.receiveString();
        m_label=TRCPInputStream.receiveinteger();

        // receive is_prompt
        int vectorCount = TRCPInputStream.receiveinteger();
        // A count of 0 leaves the current vector in place, so the field keeps whatever this object
        // held before unmarshal.
        if (vectorCount > 0) {
            is_prompt = new Vector();
            for (int i = 0; i < vectorCount; i++)
                is_prompt.addElement(TRCPInputStream.receiveBoolean());
        }

        // receive m_ignoreLimit
        vectorCount = TRCPInputStream.receiveinteger();
        if (vectorCount > 0) {
            m_ignoreLimit = new Vector();
            for (int i = 0; i < vectorCount; i++)
                m_ignoreLimit.addElement(TRCPInputStream.receiveBoolean());
        }

        // receive m_limitValueList
        vectorCount = TRCPInputStream.receiveinteger();
        if (vectorCount > 0) {
            m_limitValueList = new Vector();
            for (int i = 0; i < vectorCount; i++)
                m_limitValueList.addElement(
                    TRCPInputStream.receiveTransferable(file));
        }
    }

    /**
     * Clones the current object and returns a OLAP parameter.
     *
     * @return the clone of this object
     */
    public Object clone()
    {
        OLAPParam pm=new OLAPParam();
        // Base Param state is copied into the new instance before the OLAP fields are set.
        super.clone(pm);
        pm.setSectionName(getSectionName());
        pm.setDimensionName(getDimensionName());
        pm.setHierarchyName(getHierarchyName());
        pm.setDatabaseCode(getDatabaseCode());
        pm.setLabel(getLabel());

        pm.setPrompt(SimpleUtility.cloneBooleanVector(is_prompt));
        pm.setIgnoreLimit(SimpleUtility.cloneBooleanVector(m_ignoreLimit));

        // Vector.clone is shallow: the new vector holds the same OLAPLimitValueList objects, so
        // changing a list's contents through the clone also changes it here.
        pm.setOLAPLimitValueList((Vector)getOLAPLimitValueList().clone());

        return pm;
    }

    /**
     * for test
     */
    public void print(int tabsNum)
    {
        super.print(tabsNum);
        Transferable.printLine(tabsNum,"OLAP section name:", m_sectionName);
        Transferable.printLine(tabsNum, "OLAP Dimension name:", m_dimensionName);
        Transferable.printLine(tabsNum, "OLAP Hierarchy name:", m_hierarchyName);
        printObject(tabsNum, "m_label, represent top, side and measure: ", new Integer(m_label));
        Transferable.printLine(tabsNum, "OLAP database code:", m_databaseCode);

        // Every occurrence's values are printed at the same indent, one occurrence after another.
        for(int i=0; i<getCycleCount();i++)
        {
            OLAPLimitValueList lvList=getOLAPLimitValueList(i);
            int size = lvList.size();
            for(int ix=0; ix<size;ix++)
            {
                OLAPLimitValue lv = lvList.elementAt(ix);
                lv.print(tabsNum);
            }
        }
    }
}
