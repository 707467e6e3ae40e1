package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.Vector;

/**
* This class contains information of an OLAP Slicer Param object.
*/
public class OLAPSlicerParam extends Param
{

    /* OLAP section name */
    private String m_sectionName;
    /* OLAP Dimension name */
    private String m_dimensionName;

    /**
    * level name. The representation of this level is
    * [section_name].[dimension_name].[level_name]
    */
    private String m_levelName;

    /* the list of scripts.
    * The synatx is [section_name].[dimension_name].[level_name].member
    * or [section_name].[dimension_name].[level_name].firstchild
    */
    private Vector m_script;

    /**
    * The unique name. It is used in actual slicing case.
    * The representation is the full syntax
    * [section_name].[dimension_name].[level_name].[member_name]
     */
    private Vector m_uniqueName;

    /* The display name
    * Eg. North America
    */
    private Vector m_displayName;

    public OLAPSlicerParam()
    {
        // Every slicer param starts with this fixed name and object type 3; OLAPParam sets only
        // its type.
        setName("OLAP Slicer");
        setParamObjectType(3);
    }

    /**
     * Gets section name
     */
    public String getSectionName()
    {
        return m_sectionName;
    }

    /**
     * Sets section name
     */
    public void setSectionName(String m_sectionName)
    {
        this.m_sectionName = m_sectionName;
    }

    /**
     * Gets dimension name
     */
    public String getDimensionName()
    {
        return m_dimensionName;
    }

    /**
     * Sets dimension name
     */
    public void setDimensionName(String m_dimensionName)
    {
        this.m_dimensionName = m_dimensionName;
    }

    /**
     * Gets level name
     */
    public String getLevelName()
    {
        return m_levelName;
    }

    /**
     * Sets level name
     */
    public void setLevelName(String m_levelName)
    {
        this.m_levelName = m_levelName;
    }

    /**
     * Gets scripts for the specified occurrence
     *
     * @param occurId the specified occurrence id
     * @return the String[] for the specified occurrence
     */
    public String[] getScript(int occurId)
    {
        // A null or empty vector gives null. Otherwise occurId must be below the size or elementAt
        // throws; a slot left empty by setSize also gives null.
        if(m_script==null || m_script.size()==0)
            return null;
        else
            return  (String []) m_script.elementAt(occurId);
    }

    /**
     * Gets scripts for all occurrence
     *
     * @return the Vector represents scripts for all occurrence
     */
    Vector getScript()
    {
        return m_script;
    }

    /**
     * Sets script
     *
     * @param script the Vector stores the script for all occurrence
     */
    void setScript(Vector script )
    {
        this.m_script = script;
    }
    /**
     * Sets scripts for the specified occurrence
     *
     * @param scripts the String[] stores scripts for one occurrence
     * @param occurId the specified occurrence id of this String[]
     */
    public void setScript(String []scripts, int occurId)
    {
        if(m_script==null)
            m_script=new Vector();

        // Grows the vector so setElementAt stays in range. Example: size 1 and occurId 3 gives
        // size 4 with slots 1 and 2 null.
        if(occurId>=m_script.size())
            m_script.setSize(occurId+1);
        m_script.setElementAt(scripts, occurId);
    }

    /**
     * Gets unique names for the specified occurrence
     *
     * @param occurId the specified occurrence id
     * @return the String[] for the specified occurrence
     */
    public String[] getUniqueName(int occurId)
    {
        // Same rules as getScript: null for an empty vector, an exception for an index past the
        // end.
        if(m_uniqueName==null || m_uniqueName.size()==0)
            return null;
        else
            return  (String []) m_uniqueName.elementAt(occurId);
    }

    /**
     * Gets unique names for all occurrence
     *
     * @return the Vector represents unique names for all occurrence
     */
    Vector getUniqueName()
    {
        return m_uniqueName;
    }

    /**
     * Sets unique names
     *
     * @param uniId the Vector stores the unique names for all occurrence
     */
    void setUniqueName(Vector uniId )
    {
        this.m_uniqueName = uniId;
    }
    /**
     * Sets unique names for the specified occurrence
     *
     * @param uniId the String[] stores unique names for one occurrence
     * @param occurId the specified occurrence id of this String[]
     */
    public void setUniqueName(String []uniId, int occurId)
    {
        if(m_uniqueName==null)
            m_uniqueName=new Vector();

        // Grows the vector first; the new size is what getCycleCount reports.
        if(occurId>=m_uniqueName.size())
            m_uniqueName.setSize(occurId+1);
        m_uniqueName.setElementAt(uniId, occurId);
    }

    /**
     * Gets display names for the specified occurrence
     * @param occurId the specified occurrence id
     * @return the String[] for the specified occurrence
     */
    public String[] getDisplayName(int occurId)
    {
        if(m_displayName==null || m_displayName.size()==0)
            return null;
        else
        return  (String []) m_displayName.elementAt(occurId);
    }

    /**
     * Gets display names for all occurrence
     *
     * @return the Vector represents display names for all occurrence
     */
    Vector getDisplayName()
    {
        return m_displayName;
    }

    /**
     * Sets display names
     *
     * @param disId the Vector stores the display names for all occurrence
     */
    void setDisplayName(Vector disId )
    {
        this.m_displayName = disId;
    }

    /**
     * Sets display names for the specified occurrence
     *
     * @param disId the String[] stores a member's display names for one occurrence
     * @param occurId the specified occurrence id of this String[]
     */
    public void setDisplayName(String []disId, int occurId)
    {
        if(m_displayName==null)
            m_displayName=new Vector();

        if(occurId>=m_displayName.size())
            m_displayName.setSize(occurId+1);
        m_displayName.setElementAt(disId, occurId);
    }
    /**
     * Gets number of occurrence
     */
    public int getCycleCount()
    {
        // The occurrence count comes from the unique names only; the script and display name
        // vectors are not counted.
        if(m_uniqueName==null)
            return 0;
        else
            return m_uniqueName.size();
    }

    /**
     * Overlays the scripts, unique names and display names of the given
     * slicer param onto this one, occurrence by occurrence.
     */
    public void overLayRuntimeValues(OLAPSlicerParam slicerParam)
    {
        // Copies only as many occurrences as the source reports. A source vector that is empty
        // makes its getter return null, and that null is stored.
        int occCnt = slicerParam.getCycleCount();
        for(int i=0; i<occCnt; i++)
        {
            setScript((slicerParam.getScript()!=null && i<slicerParam.getScript().size()) ? slicerParam.getScript(i) : null, i);
            setUniqueName(slicerParam.getUniqueName(i), i);
            setDisplayName((slicerParam.getDisplayName()!=null && i<slicerParam.getDisplayName().size()) ? slicerParam.getDisplayName(i) : null, i);
        }
    }

    /**
     * Marshal this object to the outputStream.
     */
    public void marshal(TRCP TRCPOutputStream) throws Exception
    {
        super.marshal(TRCPOutputStream);

        TRCPOutputStream.sendString(m_sectionName);
        TRCPOutputStream.sendString(m_dimensionName);
        TRCPOutputStream.sendString(m_levelName);

        // send m_script
        TRCPOutputStream.sendinteger((m_script != null) ? m_script.size() : 0);
        // Each occurrence is one String array: the count goes first, then one array per
        // occurrence, matching the reads in unmarshal.
        if(m_script != null)
            for(int i = 0; i < m_script.size(); i++)
                TRCPOutputStream.sendStringArray((String[])m_script.elementAt(i));

        // send m_uniqueName
        TRCPOutputStream.sendinteger((m_uniqueName != null) ? m_uniqueName.size() : 0);
        if(m_uniqueName != null)
            for(int i = 0; i < m_uniqueName.size(); i++)
                TRCPOutputStream.sendStringArray((String[])m_uniqueName.elementAt(i));

        // send m_displayName
        TRCPOutputStream.sendinteger((m_displayName != null) ? m_displayName.size() : 0);
        if(m_displayName != null)
            for(int i = 0; i < m_displayName.size(); i++)
                TRCPOutputStream.sendStringArray((String[])m_displayName.elementAt(i));
    }

    /**
     * Unmarshal the specified inputstream to this object.
     * @param TRCPInputStream TRCP inputStream to read
     * @param file the source file in trcp stream pointer to, may be null
     */
    public void unmarshal(TRCP TRCPInputStream, File file)
        throws Exception
    {
        super.unmarshal(TRCPInputStream, file);

        m_sectionName=TRCPInputStream.receiveString();
        m_dimensionName=TRCPInputStream.receiveString();
        m_levelName=TRCPInputStream.receiveString();

        // receive m_script
        int vectorCount = TRCPInputStream.receiveinteger();
        // A count of 0 leaves the current vector in place instead of clearing it.
        if (vectorCount > 0) {
            m_script = new Vector();
            for (int i = 0; i < vectorCount; i++)
                m_script.addElement(TRCPInputStream.receiveStringArray());
        }

        // receive m_uniqueName
        vectorCount = TRCPInputStream.receiveinteger();
        if (vectorCount > 0) {
            m_uniqueName = new Vector();
            for (int i = 0; i < vectorCount; i++)
                m_uniqueName.addElement(TRCPInputStream.receiveStringArray());
        }

        // receive m_displayName
        vectorCount = TRCPInputStream.receiveinteger();
        if (vectorCount > 0) {
            m_displayName = new Vector();
            for (int i = 0; i < vectorCount; i++)
                m_displayName.addElement(TRCPInputStream.receiveStringArray());
        }
    }

    /**
         * Clones the current object and returns a OLAP slicer objects parameter.
         *
         * @return the clone of this object
         */
    public Object clone()
    {
        OLAPSlicerParam pm=new OLAPSlicerParam();
        super.clone(pm);
        pm.setSectionName(getSectionName());
        pm.setDimensionName(getDimensionName());
        pm.setLevelName(getLevelName());

        pm.setScript(SimpleUtility.cloneStringArrayVector(getScript()));
        pm.setUniqueName(SimpleUtility.cloneStringArrayVector(getUniqueName()));
        pm.setDisplayName(SimpleUtility.cloneStringArrayVector(getDisplayName()));

        return pm;
    }

    public void print(int tabsNum)
    {
        Transferable.printLine(tabsNum,"section name:", getSectionName());
        Transferable.printLine(tabsNum,"dimension name:", getDimensionName());
        Transferable.printLine(tabsNum,"level name", getLevelName());

        // The unique name and display name arrays are walked with the script array's length, so
        // each must hold at least that many entries.
        for(int i=0; i<getCycleCount(); i++)
        {
            String []scripts=getScript(i);
            int num=scripts.length;
            for(int ix=0; ix<num; ix++)
                Transferable.printLine(tabsNum+1,"script:", scripts[ix]);

            String []uniname=getUniqueName(i);
            for(int ix=0; ix<num; ix++)
                Transferable.printLine(tabsNum+1,"unique name:", uniname[ix]);
            String []displayname=getDisplayName(i);
            for(int ix=0; ix<num; ix++)
                Transferable.printLine(tabsNum+1, "display name:", displayname[ix]);
        }
    }
}
