package com.garsaza.transformer;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Settings for one query section. They travel over TRCP as two parallel string arrays, names first
 * and then values. BrioQuerySectionInfoStorage stores them, and the twelve layout attributes from
 * m_verticalPageBreak on share one ';'-joined pair of columns.
 */
public class BrioQuerySectionInfo extends Transferable
{
    private String   m_name;
    private int      m_type;           // SectionTypes
    
    /**
     * Whether this section is a selected section to export if user only  
     * wants it
     */
    private boolean  m_is_exportable;
    
    /**
     * Whether this section is a selected section to enable for TC if user 
     * only wants it
     */
    private boolean  m_is_tc_enabled;
    
    /** 
     * Whether this section is a selected section to process
     */
    private boolean  m_is_processable;
    
    /**
     * Whether this section is a selected section to enable for OCE if user 
     * only wants it
     */
    private boolean  m_is_oce_enabled;
    
    /**
     * The max bounding rectangle width for Table and Crosstab. Valid only 
     * if m_bounding_unit is not MAX
     */
    private int      m_bound_rect_width;
    
    /**
     * The max bounding rectangle height for Table and Crosstab. Valid only 
     * if m_bounding_unit is not MAX
     */
    private int      m_bound_rect_height;
    
    /**
     * The actual bounding rectangle unit defined for Table and Crosstab
     * MAX, POINTS, INCHES and CENTIMETRES
     */
    private int      m_bounding_unit;
    
    /**
     * The number of pages to pre-generate for this section
     * -1: all; 0: no pre-generate; positive number: pre-generate the 
     * specified number of pages
     */
    private int      m_pregenerate_page_count = -1;
    
    /**
     * Provide user option of selecting only a few sections for pregeneration
     */
    private boolean  m_user_selected_section_for_pregeneration;
    
    /** 
     * This is a indicator which DrillDown Query has limit
     * because of cascading Dynamic Filter
     */
    private boolean  m_cascadingLimit = false;
    
    /**
     * Provide additional attributes for table, crosstab, bar and line sub sections
     * e.g. vertical and horizontal page break for Table and Crosstab
     */
    private int m_verticalPageBreak = 0;
    private int m_horizontalPageBreak = 0;
    private int m_xAxisMaxBars = 0;
    private int m_zAxisMaxBars = 0;
    private boolean m_isVerticalPageBreakEnabled = false;
    private boolean m_isHorizontalPageBreakEnabled = false;
    private int m_horizontalUnits = 0;
    private int m_verticalUnits = 0;
    private boolean m_isXAxisMaxBarsEnabled = false;
    private boolean m_isZAxisMaxBarsEnabled = false;
    private boolean m_isChartBoundariesEnabled = false;
    /** 
     * Section attributes enum to indicate special meaning like included for processAll
     */
    private int m_sectionAttEnum = 0;
    
    /**
     * Name of query section which is the master DM
     */
    private String m_masterDmSection = null;
    
    /**
     * Bit mask within m_sectionAttEnum. Value 1 is the lowest bit, so the other bits of that field
     * can carry further flags independently.
     */
    public final static int 
         INCLUDED_IN_PROCESS_ALL_ENUM = 1;
    /**
     * Specifies the number of pages to pre-generate - the number
     * can be any positive number (to indicate a certain number of pages)
     * or -1 (to specify all pages)
     */
    public static final int PREGENERATE_ALL_PAGES = -1;

    /* Any changes should be done with caution to names in String array */
    private static final String[] NAMES = {
        "m_name", "m_type", "m_is_exportable", "m_is_tc_enabled",
        "m_is_processable", "m_is_oce_enabled", "m_bound_rect_width", 
        "m_bound_rect_height", "m_bounding_unit", 
        "m_pregenerate_page_count", "m_user_selected_section_for_pregeneration",
        "m_cascadingLimit","vPageBreak","hPageBreak","m_xAxisMaxBars",
        "m_zAxisMaxBars","isVPageBreakEnabled","isHPageBreakEnabled","hUnits",
        "vUnits","isXMaxBarsEnabled","isZMaxBarsEnabled","isCBoundariesEnabled",
        "sectionAttEnum","masterDmName"
    };
    
    
    /**
     * Non-parameter constructor.  
     */
    public BrioQuerySectionInfo() 
    {
        
    }

    /**
     * Constructor
     */
    public BrioQuerySectionInfo(String a_name, int a_type, 
        boolean a_is_exportable, boolean a_is_tc_enabled, boolean a_is_processable, 
        boolean a_is_oce_enabled, int a_bound_rect_width, 
        int a_bound_rect_height, int a_bounding_unit, int a_pregenerate_page_count)
    {
        // Only these ten fields are set here. The pregeneration selection, cascading limit and
        // layout attributes keep their field defaults (false or 0), and the master data model name
        // stays null.
        setName(a_name);
        setType(a_type);
        setIsExportable(a_is_exportable);
        setIsTCEnabled(a_is_tc_enabled);
        setIsProcessable(a_is_processable);
        setIsOCEEnabled(a_is_oce_enabled);
        setBoundRectWidth(a_bound_rect_width);
        setBoundRectHeight(a_bound_rect_height);
        setBoundingUnit(a_bounding_unit);
    
        // -1 (PREGENERATE_ALL_PAGES) means all pages, 0 none, and a positive number that many
        // pages. The no-arg constructor leaves it at -1.
        setPregeneratePageCount(a_pregenerate_page_count);
    
    }
    
    /**
     * Setters store values as given, with no range or null checks.
     */
    public void setName(String a_name) 
    {
        m_name = a_name;
    }

    public String getName() 
    {
        return m_name;
    }
    
    public void setType(int a_type) 
    {
        m_type = a_type;
    }

    public int getType() 
    {
        return m_type;
    }
    
    public void setIsExportable(boolean a_is_exportable) 
    {
        m_is_exportable = a_is_exportable;
    }

    public boolean isExportable() 
    {
        return m_is_exportable;
    }
    
    public void setIsTCEnabled(boolean a_is_tc_enabled) 
    {
        m_is_tc_enabled = a_is_tc_enabled;
    }

    public boolean isTCEnabled() 
    {
        return m_is_tc_enabled;
    }
    
    public void setIsProcessable(boolean a_is_processable) 
    {

        m_is_processable = a_is_processable;
    }

    public boolean isProcessable() 
    {
    
        return m_is_processable;
    }
    
    public void setIsOCEEnabled(boolean a_is_oce_enabled) 
    {
        m_is_oce_enabled = a_is_oce_enabled;
    }

    public boolean isOCEEnabled() 
    {
        return m_is_oce_enabled;
    }
    
    public void setBoundRectWidth(int a_bound_rect_width) 
    {
        m_bound_rect_width = a_bound_rect_width;
    }

    public int getBoundRectWidth() 
    {
        return m_bound_rect_width;
    }
    
    public void setBoundRectHeight(int a_bound_rect_height) 
    {
        m_bound_rect_height = a_bound_rect_height;
    }

    public int getBoundRectHeight() 
    {
        return m_bound_rect_height;
    }
    
    public void setBoundingUnit(int a_bounding_unit) 
    {
        m_bounding_unit = a_bounding_unit;
    }

    public int getBoundingUnit() 
    {
        return m_bounding_unit;
    }
    
    public void setPregeneratePageCount(int a_pregenerate_page_count)
    {
        m_pregenerate_page_count = a_pregenerate_page_count;
    }

    public int getPregeneratePageCount()
    {
        return m_pregenerate_page_count;
    }

    public void setUserSelectedSectionForPregeneration(boolean a_user_selected)
    {
        m_user_selected_section_for_pregeneration = a_user_selected;
    }

    public boolean getUserSelectedSectionForPregeneration()
    {
        return m_user_selected_section_for_pregeneration;
    }
    
    /**
    * This is a indicator which DrillDown Query has limit
    * because of cascading Dynamic Filter
    **/
    public void setIsCascadingLimit(boolean a_cascadingLimit)
    {
        this.m_cascadingLimit = a_cascadingLimit;
    }

    public boolean isCascadingLimit()
    {
        return m_cascadingLimit;
    }
    
    //Starts Set/Get methods for new attributes
    public void setVerticalPageBreak(int a_vPageBreak)
    {
        this.m_verticalPageBreak = a_vPageBreak;
    }
    
    public int getVerticalPageBreak()
    {
        return m_verticalPageBreak;
    }
    
    public void setVerticalPageBreakEnabled(boolean a_isVPageBreakEnabled)
    {
        this.m_isVerticalPageBreakEnabled = a_isVPageBreakEnabled;
    }
    
    public boolean isVerticalPageBreakEnabled()
    {
        return m_isVerticalPageBreakEnabled;
    }
    
    public void setHorizontalPageBreak(int a_hPageBreak)
    {
        this.m_horizontalPageBreak = a_hPageBreak;
    }
    
    public int getHorizontalPageBreak()
    {
        return m_horizontalPageBreak;
    }

    public void setHorizontalPageBreakEnabled(boolean a_isHPageBreakEnabled)
    {
        this.m_isHorizontalPageBreakEnabled = a_isHPageBreakEnabled;
    }
    
    public boolean isHorizontalPageBreakEnabled()
    {
        return m_isHorizontalPageBreakEnabled;
    }
    
    public void setXAxisMaxBars(int a_xAxisMaxBars)
    {
        this.m_xAxisMaxBars = a_xAxisMaxBars;
    }
    
    public int getXAxisMaxBars()
    {
        return m_xAxisMaxBars;
    }
    
    public void setHorizontalUnits(int a_hUnits)
    {
        this.m_horizontalUnits = a_hUnits;
    }
    
    public int getHorizontalUnits()
    {
        return m_horizontalUnits;
    }
    
    public void setVerticalUnits(int a_vUnits)
    {
        this.m_verticalUnits = a_vUnits;
    }
    
    public int getVerticalUnits()
    {
        return m_verticalUnits;
    }
    
    public void setXAxisMaxBarsEnabled(boolean a_isXMaxBarsEnabled)
    {
        this.m_isXAxisMaxBarsEnabled = a_isXMaxBarsEnabled;
    }
    
    public boolean isXAxisMaxBarsEnabled()
    {
        return m_isXAxisMaxBarsEnabled;
    }
    
    public void setZAxisMaxBars(int a_zAxisMaxBars)
    {
        this.m_zAxisMaxBars = a_zAxisMaxBars;
    }
    
    public int getZAxisMaxBars()
    {
        return m_zAxisMaxBars;
    }
    
    public void setZAxisMaxBarsEnabled(boolean a_isZMaxBarsEnabled)
    {
        this.m_isZAxisMaxBarsEnabled = a_isZMaxBarsEnabled;
    }
    
    public boolean isZAxisMaxBarsEnabled()
    {
        return m_isZAxisMaxBarsEnabled;
    }
    
    public void setChartBoundariesEnabled(boolean a_isCBoundariesEnabled)
    {
        this.m_isChartBoundariesEnabled = a_isCBoundariesEnabled;
    }
    
    public boolean isChartBoundariesEnabled()
    {
        return m_isChartBoundariesEnabled;
    }
    
    /**
    * Ends Set/Get methods for new attributes
    */
    
    /**
     * Set the section attributes by enum
     */
    public void setSectionAttributesEnum(int a_sectionAttEnum)
    {   this.m_sectionAttEnum = a_sectionAttEnum;
    }
    
    /**
     * Get section attributes by enum
     */
    public int getSectionAttributesEnum()
    {    return m_sectionAttEnum;
    }
    
    /**
     * Set IncludeForProcessAll flag in m_sectionAttEnum
     */
    public void setIncludedInProcessAll(boolean a_isIncluded)
    {   if (a_isIncluded == true)
        {  
            // Only the INCLUDED_IN_PROCESS_ALL_ENUM bit changes and the other bits survive. With
            // m_sectionAttEnum at 6, setting gives 7 and clearing 7 gives 6 again.
            this.m_sectionAttEnum = 
                m_sectionAttEnum | INCLUDED_IN_PROCESS_ALL_ENUM;
        }else     
        { this.m_sectionAttEnum = 
              m_sectionAttEnum & ~INCLUDED_IN_PROCESS_ALL_ENUM;
        }
    }
    
    /**
     * If the section is in included condition for processAll
     */
     public boolean isIncludedInProcessAll()
     {
         // True whenever that bit is set, whatever the other bits: 3 and 1 give true, 2 and 0 give
         // false.
         return (m_sectionAttEnum & INCLUDED_IN_PROCESS_ALL_ENUM) == 
             INCLUDED_IN_PROCESS_ALL_ENUM;
     }

     
    /**
    * Return the master data model section name
    */
    public String getMasterDataModelName()
    { return m_masterDmSection;
    }
    
    /**
     * Set the master data model section name
     * Default is null
     * @param a_masterDmSection - name of master data model section
     * 
     */
    public void setMasterDataModelName(String a_masterDmSection)
    {   
        m_masterDmSection = a_masterDmSection;
    }
    /**
     * This function is used to resolve the attribute names and values
     */
    void resolveAttributesValues(String a_attrNames, String a_attrValues)
    {
        // A null on either side leaves every field unchanged, so the defaults stay in place.
        if (a_attrNames == null || a_attrValues == null)
        {
            return;
        }
        // StringTokenizer skips empty tokens, so names and values are paired purely by position
        // among non-empty tokens. constructAttributeValues never produces an empty value or one
        // containing ';', which keeps that pairing aligned.
        StringTokenizer tokenizerNames = new StringTokenizer(a_attrNames,";");
        StringTokenizer tokenizerValues = new StringTokenizer(a_attrValues,";");
        String attrName = null;
        String attrValue = null;
        
        // Stops at the shorter list; surplus names or values are ignored.
        while(tokenizerNames.hasMoreTokens() && tokenizerValues.hasMoreTokens())
        {
            attrName = tokenizerNames.nextToken();
            attrValue = tokenizerValues.nextToken();
            setInternalNameValue(attrName, attrValue);
        }    
    }
    
    /**
     * This function is used to form String of attribute names separated by ";"
     */
    String constructAttributeNames()
    {
       
        // Must list exactly NAMES[12] to NAMES[23], in the same order as constructAttributeValues.
        // resolveAttributesValues pairs them by position and setInternalNameValue matches these
        // exact strings. The result is "vPageBreak;hPageBreak;...;sectionAttEnum", twelve entries.
        StringBuffer attrnames = new StringBuffer();
        attrnames.append("vPageBreak");
        attrnames.append(";");
        attrnames.append("hPageBreak");
        attrnames.append(";");
        attrnames.append("m_xAxisMaxBars");
        attrnames.append(";");
        attrnames.append("m_zAxisMaxBars");
        attrnames.append(";");
        attrnames.append("isVPageBreakEnabled");
        attrnames.append(";");
        attrnames.append("isHPageBreakEnabled");
        attrnames.append(";");
        attrnames.append("hUnits");
        attrnames.append(";");
        attrnames.append("vUnits");
        attrnames.append(";");
        attrnames.append("isXMaxBarsEnabled");
        attrnames.append(";");
        attrnames.append("isZMaxBarsEnabled");
        attrnames.append(";");
        attrnames.append("isCBoundariesEnabled");
        attrnames.append(";");
        attrnames.append("sectionAttEnum");
        
        return attrnames.toString();
        
    }
    
    /**
     * This function is used to form String of attribute values separated by ";"
     */
    String constructAttributeValues()
    {
        // Twelve values in the same order as constructAttributeNames. With all defaults and only
        // the process-all bit set this yields "0;0;0;0;false;false;0;0;false;false;false;1".
        StringBuffer attrValues = new StringBuffer();
        attrValues.append(String.valueOf(m_verticalPageBreak));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_horizontalPageBreak));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_xAxisMaxBars));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_zAxisMaxBars));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_isVerticalPageBreakEnabled));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_isHorizontalPageBreakEnabled));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_horizontalUnits));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_verticalUnits));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_isXAxisMaxBarsEnabled));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_isZAxisMaxBarsEnabled));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_isChartBoundariesEnabled));
        attrValues.append(";");
        attrValues.append(String.valueOf(m_sectionAttEnum));
        
        return attrValues.toString();
    }
    
    /** 
     * For marshalling the object into the TRCP at the SC.
     */
    public void marshal(TRCP a_trcp) throws Exception 
    {
        // Superclass state goes first. unmarshal reads in the same order: superclass, then names,
        // then values.
        super.marshal(a_trcp);
        
        // Handle the attributes
        String[] values = {
            m_name, 
            String.valueOf(m_type), 
            String.valueOf(m_is_exportable), 
            String.valueOf(m_is_tc_enabled),
            String.valueOf(m_is_processable), 
            String.valueOf(m_is_oce_enabled), 
            String.valueOf(m_bound_rect_width), 
            String.valueOf(m_bound_rect_height), 
            String.valueOf(m_bounding_unit),
            String.valueOf(m_pregenerate_page_count), 
            String.valueOf(m_user_selected_section_for_pregeneration),
            String.valueOf(m_cascadingLimit),
            String.valueOf(m_verticalPageBreak),
            String.valueOf(m_horizontalPageBreak),
            String.valueOf(m_xAxisMaxBars),
            String.valueOf(m_zAxisMaxBars),
            String.valueOf(m_isVerticalPageBreakEnabled),
            String.valueOf(m_isHorizontalPageBreakEnabled),
            String.valueOf(m_horizontalUnits),
            String.valueOf(m_verticalUnits),
            String.valueOf(m_isXAxisMaxBarsEnabled),
            String.valueOf(m_isZAxisMaxBarsEnabled),
            String.valueOf(m_isChartBoundariesEnabled),
            String.valueOf(m_sectionAttEnum),
            getMasterDataModelName()
        };
        
        // Names are sent first, then the values in the same order
        a_trcp.sendStringArray(NAMES);
        // Values are sent by position and must stay index-aligned with NAMES. Adding a field means
        // appending it to both arrays and adding a branch to setInternalNameValue.
        a_trcp.sendStringArray(values);  
       
    }  // end of marshal
    
    /** 
     * For unmarshalling the object from the TRCP at the SC.
     */
    public void unmarshal(TRCP a_trcp, File a_dir) throws Exception 
    {
        super.unmarshal(a_trcp,a_dir);
        // Names come from the sender, not from NAMES. Fields the sender does not name keep their
        // current values.
        String[] names = a_trcp.receiveStringArray();
        String[] values = a_trcp.receiveStringArray();
        int vlength = values.length;
         
        for(int i=0; i<names.length; i++) 
        {
            // Values missing at the end become "". A boolean field then reads false and a name
            // field becomes empty, but Integer.parseInt("") throws NumberFormatException and ends
            // the unmarshal at that field.
            String value = i<vlength ? values[i] : "";
            setInternalNameValue(names[i], value);      
        }
    } // end of unmarshal
    
    /** 
     * Set name or integer value to internal fields
     */
    private void setInternalNameValue(String a_name, String a_value)
    {
        // Exact, case-sensitive match on the NAMES entries; a name matching none is ignored.
        // Boolean values are true only for "true" in any letter case, so "1" reads false. Integer
        // values that are not decimal numbers throw NumberFormatException.
        if (a_name.equals(NAMES[0])) 
        {
            setName(a_value);
        }
        else if (a_name.equals(NAMES[1])) 
        {
            setType(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[2])) 
        {
            setIsExportable((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[3])) 
        {
            setIsTCEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[4])) 
        {
            setIsProcessable((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[5])) 
        {
            setIsOCEEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[6])) 
        {
            setBoundRectWidth(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[7])) 
        {
            setBoundRectHeight(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[8])) 
        {
            setBoundingUnit(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[9])) 
        {
            setPregeneratePageCount(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[10])) 
        {
            setUserSelectedSectionForPregeneration((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[11])) 
        {
            setIsCascadingLimit((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[12])) 
        {
            setVerticalPageBreak(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[13])) 
        {
            setHorizontalPageBreak(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[14])) 
        {
            setXAxisMaxBars(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[15])) 
        {
            setZAxisMaxBars(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[16])) 
        {
            setVerticalPageBreakEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[17])) 
        {
            setHorizontalPageBreakEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[18])) 
        {
            setHorizontalUnits(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[19])) 
        {
            setVerticalUnits(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[20])) 
        {
            setXAxisMaxBarsEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[21])) 
        {
            setZAxisMaxBarsEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[22])) 
        {
            setChartBoundariesEnabled((new Boolean(a_value)).booleanValue());
        }
        else if (a_name.equals(NAMES[23])) 
        {
            setSectionAttributesEnum(Integer.parseInt(a_value));
        }
        else if (a_name.equals(NAMES[24])) 
        {
            setMasterDataModelName(a_value);
        }
    
    }
    
    /** 
     * For debugging purpose.
     */
    public void print(int a_lvl) 
    {
        // Only the first eleven fields are printed. The cascading limit, layout attributes,
        // attribute flags and master data model name are left out.
        super.print(a_lvl);
        printLine(a_lvl, "Section Name:", m_name);
        printObject(a_lvl, "Section Type: ", new Integer(m_type));
        printObject(a_lvl, "m_is_exportable: ", new Boolean(m_is_exportable));
        printObject(a_lvl, "m_is_tc_enabled: ", new Boolean(m_is_tc_enabled));
        printObject(a_lvl, "m_is_processable: ", new Boolean(m_is_processable));
        printObject(a_lvl, "m_is_oce_enabled: ", new Boolean(m_is_oce_enabled));
        printObject(a_lvl, "m_bound_rect_width: ", new Integer(m_bound_rect_width));
        printObject(a_lvl, "m_bound_rect_height: ", new Integer(m_bound_rect_height));
        printObject(a_lvl, "m_bounding_unit: ", new Integer(m_bounding_unit));
        printObject(a_lvl, "m_pregenerate_page_count: ", new Integer(m_pregenerate_page_count));
        printObject(a_lvl, "m_user_selected_section_for_pregeneration: ", 
                                    new Boolean(m_user_selected_section_for_pregeneration));

    }
}
