package com.garsaza.transformer;

import java.io.File;

/**
* This class contains an OLAP limit value.
* An OLAP limit may look like (OM4J example)"CT0605"."BIS_QTY" > 1000.
* "CT0605" is the limit value.
* So a OLAPLimitValue object stores information like this.
*/
public class OLAPLimitValue extends Transferable
{
    /*
    * the limit value string
    */
    String  m_strValue;

    /*
    * For those values need to be unique in c_table (and agg table upto
    * lowest level), if we only stores member name of a dimension, it
    * is not guaranteed to be unique. For example, two dimensions may have
    * the member of the same name. So we use the member's unique name
    * instead of its member name.
    */
    String  m_strUniqueValue;

    /*
    * the display name
    */
    String m_displayName;

    /*
     * There are also real values for values. These real values are used
     * to replace virtual members.
     */
    String m_realValue;

    /*
     * field top value for measure case limit, name of the top
     * measure is stored in top value.
     */
    String  m_topMeasure;

    /*
     * measure's syntax
     */
    String  m_measureSyntax;

    /* measure's value.
    * If the navigate OLAP value limit is a measure value, we need store
     * the selected measure value in following field
     */
    String  m_measureValue;

    /* the top number specified in top ... case
     */
    int m_topIndex;

    /*
     * for side case limit, the index of the operator type
     */
    int m_opTypeIndex;

    /*
     * for measure case limit, the index of the operator type
     */
    int m_dataOpIndex;

    /*
     * for side/top case limit, the index of the column operator
     */
    int m_columnIndex;

    /*
     * data operator type, operators between measures.  see class OLAPLimitData
     * for the integer values
     */
    int m_OLAPDataOperator;

    /* OLAP column operator.  See class OLAPColumnOperator for the integer.
     */
    int m_OLAPOperator;

    /* OLAP Calc values type(real or virtual),.  See class OLAPCalc for
     * the integer.
     */
    int m_OLAPCalcType;

    /**
    * Whether this OLAPLimitValue is measure or not.
    * On opening a captured document, if the OLAP limit does not
    * contain Top or Measure, this OLAPLimitValue
    * is a limit value on OLAP simple column case.
    * Otherwise, it is a limit value on OLAP top case or measure case.
    * In captured document, the limit value list for simple column case
    * only has one limit value in it. The size of the limit value list
    * for top case or measure case may be more.
    */
    boolean is_measure;

    /**
     * Sets limit value
     */
    public void  setStringValue(String value)
    {
        m_strValue=value;
    }

    /**
     * Gets limit value
     */
    public String getStringValue()
    {
        return m_strValue;
    }

    /**
     * Sets unique value
     */
    public void setUniqueValue(String strUniqueValue)
    {
        // Stored next to the plain value because member names can repeat across dimensions; both
        // strings travel through marshal and clone.
        m_strUniqueValue=strUniqueValue;
    }

    /**
     * Gets unique value
     */
    public String getUniqueValue()
    {
        return m_strUniqueValue;
    }

    /**
     * Sets display value
     */
    public void setDisplayName(String DisplayName)
    {
        this.m_displayName = DisplayName;
    }

    /**
     * Gets display name
     */
    public String getDisplayName()
    {
        return m_displayName;
    }

    /**
     * Sets real value
     */
    public void setRealValue(String RealValue)
    {
        this.m_realValue = RealValue;
    }

    /**
     * Gets real value
     */
    public String getRealValue()
    {
        return m_realValue;
    }

    /**
     * Sets name of the top measure
     */
    public void setTopMeasure(String TopMeasure)
    {
        this.m_topMeasure = TopMeasure;
    }

    /**
     * Gets name of the top measure
     */
    public String getTopMeasure()
    {
        return m_topMeasure;
    }

    /**
     * Sets measure syntax
     */
    public void setMeasureSyntax( String syntax)
    {
        m_measureSyntax=syntax;
    }

    /**
     * Gets measure syntax
     */
    public String getMeasureSyntax()
    {
        return m_measureSyntax;
    }

    /**
     * Sets measure value
     */
    public void setMeasureValue( String value)
    {
        m_measureValue=value;
    }

    /**
     * Gets measure value
     */
    public String getMeasureValue()
    {
        return m_measureValue;
    }

    /**
     * Sets top index
     */
    public void setTopIndex( int id)
    {
        // No range check is made; the number is stored and later marshalled as given.
        m_topIndex=id;
    }

    /**
     * Gets top index
     */
    public int getTopIndex()
    {
        return m_topIndex;
    }

    /**
     * Sets operator index
     */
    public void setOPTypeIndex( int id)
    {
        m_opTypeIndex=id;
    }

    /**
     * Gets operator index
     */
    public int getOPTypeIndex()
    {
        return m_opTypeIndex;
    }

    /**
     * Sets data operator index
     */
    public void setDataOPIndex( int id)
    {
        m_dataOpIndex=id;
    }

    /**
     * Gets data operator index
     */
    public int getDataOPIndex()
    {
        return m_dataOpIndex;
    }

    /**
     * Sets column index
     */
    public void setColumnIndex( int id)
    {
        m_columnIndex=id;
    }

    /**
     * Gets column index
     */
    public int getColumnIndex()
    {
        return m_columnIndex;
    }

    /**
     * Sets OLAP data operator enum value
     */
    public void setOLAPDataOperatorType( int dataOperatorType)
    {
        m_OLAPDataOperator=dataOperatorType;
    }

    /**
     * Gets OLAP data operator enum value
     */
    public int getOLAPDataOperatorType()
    {
        return m_OLAPDataOperator;
    }

    /**
     * Sets OLAP operator enum value
     */
    public void setOLAPOperatorType( int dataOperatorType)
    {
        m_OLAPOperator=dataOperatorType;
    }

    /**
     * Gets OLAP operator enum value
     */
    public int getOLAPOperatorType()
    {
        return m_OLAPOperator;
    }

    /**
     * Sets OLAP calc enum value
     */
    public void setOLAPCalcType( int dataOperatorType)
    {
        m_OLAPCalcType=dataOperatorType;
    }

    /**
     * Gets OLAP calc enum value
     */
    public int getOLAPCalcType()
    {
        return m_OLAPCalcType;
    } /**
     * Marshal this object to outputstream
     */
    public void marshal(TRCP TRCPOutputStream) throws Exception
    {
        // This write order is the wire format: seven strings, then seven integers. unmarshal reads
        // them back in the same order, so adding, removing or moving a field means changing both
        // methods together.
        TRCPOutputStream.sendString(m_strValue);
        TRCPOutputStream.sendString(m_displayName);
        TRCPOutputStream.sendString(m_realValue);
        TRCPOutputStream.sendString(m_strUniqueValue);
        TRCPOutputStream.sendString( m_topMeasure);
        TRCPOutputStream.sendString( m_measureSyntax);
        TRCPOutputStream.sendString( m_measureValue);
        // The integers do not follow field declaration order: both operator types go first, then
        // the four indexes, then the calc type.
        TRCPOutputStream.sendinteger(m_OLAPDataOperator);
        TRCPOutputStream.sendinteger(m_OLAPOperator);
        TRCPOutputStream.sendinteger(m_topIndex);
        TRCPOutputStream.sendinteger(m_opTypeIndex);
        TRCPOutputStream.sendinteger(m_dataOpIndex);
        TRCPOutputStream.sendinteger(m_columnIndex);
        TRCPOutputStream.sendinteger(m_OLAPCalcType);
    }

    /**
     * Unmarshal the specified instream to this OLAPLimitValue object
     *
     */
    public void unmarshal(TRCP TRCPInputStream, File file)
        throws Exception
    {
        // Values are read by position, so this sequence must match marshal exactly; any difference
        // assigns incoming values to the wrong fields.
        m_strValue = TRCPInputStream.receiveString();
        m_displayName = TRCPInputStream.receiveString();
        m_realValue = TRCPInputStream.receiveString();
        m_strUniqueValue = TRCPInputStream.receiveString();
        m_topMeasure = TRCPInputStream.receiveString();
        m_measureSyntax = TRCPInputStream.receiveString();
        m_measureValue = TRCPInputStream.receiveString();
        // The same integer order as marshal: data operator, column operator, top index, operator
        // index, data operator index, column index, calc type.
        m_OLAPDataOperator = TRCPInputStream.receiveinteger();
        m_OLAPOperator = TRCPInputStream.receiveinteger();
        m_topIndex=TRCPInputStream.receiveinteger();
        m_opTypeIndex=TRCPInputStream.receiveinteger();
        m_dataOpIndex=TRCPInputStream.receiveinteger();
        m_columnIndex=TRCPInputStream.receiveinteger();
        m_OLAPCalcType=TRCPInputStream.receiveinteger();
    }

    /**
    * Clones the current object and returns a OLAPLimitValue object.
    *
    * @return the clone of this object
    */
    public Object clone()
    {
        // Builds a new instance and copies each marshalled field through its setter. The strings
        // are shared rather than copied, which is harmless because String is immutable.
        OLAPLimitValue lv= new OLAPLimitValue();
        lv.setStringValue(getStringValue());
        lv.setUniqueValue(getUniqueValue());
        lv.setDisplayName(getDisplayName());
        lv.setRealValue(getRealValue());
        lv.setTopMeasure(getTopMeasure());
        lv.setMeasureSyntax(getMeasureSyntax());
        lv.setMeasureValue(getMeasureValue());
        lv.setTopIndex(getTopIndex());
        lv.setOPTypeIndex(getOPTypeIndex());
        lv.setDataOPIndex(getDataOPIndex());
        lv.setColumnIndex(getColumnIndex());
        lv.setOLAPDataOperatorType(getOLAPDataOperatorType());
        lv.setOLAPOperatorType(getOLAPOperatorType());
        lv.setOLAPCalcType(getOLAPCalcType());
        return lv;
    }

    /**
     * for test use
         */
        public void print(int tabsNum)
        {
            // The string fields are printed first, then the integer fields boxed into Integer
            // objects for printObject.
            Transferable.printLine(tabsNum, "OLAP String value:", getStringValue());
            Transferable.printLine(tabsNum, "OLAP unique value:", getUniqueValue());
            Transferable.printLine(tabsNum, "OLAP display name:", getDisplayName());
            Transferable.printLine(tabsNum, "OLAP real value:", getRealValue());
            Transferable.printLine(tabsNum, "OLAP top measure:", getTopMeasure());
            Transferable.printLine(tabsNum, "OLAP measure syntax:", getMeasureSyntax());
            Transferable.printLine(tabsNum, "OLAP measure value:", getMeasureValue());
            printObject(tabsNum, "Top index: ",new Integer(getTopIndex()));
            printObject(tabsNum, "Operator type index: ",new Integer(getOPTypeIndex()));
            printObject(tabsNum, "data operator type index: ",new Integer(getDataOPIndex()));
            printObject(tabsNum, "column index: ",new Integer(getColumnIndex()));
            printObject(tabsNum, "Data operator type: ", new Integer(getOLAPDataOperatorType()));
            printObject(tabsNum, "operator type: ", new Integer(getOLAPOperatorType()));
            printObject(tabsNum, "calc type: ", new Integer(getOLAPCalcType()));
        }

}
