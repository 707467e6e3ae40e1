/*
 * Wraps one node of the parsed document tree as typed accessors over its stored properties, and
 * can turn it into an Im model column. Each get_ and set_ pair reads or writes one named property
 * through BqyNode helpers: DWord and Byte values travel as int, and text travels as String.
 * getStringArray scans the node's children by name to expose the two StrArr child lists.
 * toImTabularColumn picks an Im column type from the Class property, and for SourceCol also from a
 * target code the caller passes. It takes the column name from Name and, for computed items, the
 * Formula property.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.harvester.im.ImComputedItem;
import com.brinera.changemgmt.harvester.im.ImGroupingColumn;
import com.brinera.changemgmt.harvester.im.ImImportColumn;
import com.brinera.changemgmt.harvester.im.ImResultColumn;
import com.brinera.changemgmt.harvester.im.ImTableColumn;
import com.brinera.changemgmt.harvester.im.ImTabularColumn;
import com.brinera.changemgmt.harvester.im.ModelException;

///////////////////////////////////////////////////////////////////////////////////////////////////
// Definition class for node Label_MyLabel
///////////////////////////////////////////////////////////////////////////////////////////////////
public class Label_MyLabel extends BqyNode
{
  private static final String NODE_TYPE = "Label";

  /**
   * Holds no state of its own: the name, child nodes and properties go to BqyNode, and every
   * accessor below reads them back from there.
   */
  public Label_MyLabel(String name, BaseNode[] children, BaseProperty[] properties)
  {
    super(name, children, properties);
  }

  /**
   * Lets code that holds only a BqyNode create another node of this same subclass from a name,
   * children and properties, so the new node keeps these typed accessors.
   */
  public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties)
  {
    return new Label_MyLabel(name, children, properties);
  }

  /**
   * DWord properties such as this one come back as a Java int. Each key string must match the
   * property name stored on the node exactly: a method can be renamed freely, but changing its key
   * string points it at a different property.
   */
  public int get_CachedDataType()
  {
    return getDWordPropertyValue("CachedDataType");
  }
  
  public void set_CachedDataType( int value )
  {
    setDWordProperty("CachedDataType", value);
  }
  
  /**
   * Byte properties are widened to int here and in every other Byte getter; the matching setter
   * takes an int and leaves storage to setByteProperty.
   */
  public int get_CachedValues()
  {
    return getBytePropertyValue("CachedValues");
  }
  
  public void set_CachedValues( int value )
  {
    setByteProperty("CachedValues", value);
  }
  
  /**
   * Reads the same Class property as getRuntimeClassName. toImTabularColumn matches this value
   * against SourceCol, SrcComputedCol and SrcGroupCol, so set_Class with any other text makes that
   * conversion throw ModelException.
   */
  public String get_Class()
  {
    return getStringPropertyValue("Class");
  }
  
  public void set_Class( String value )
  {
    setStringProperty("Class", value);
  }
  
  /**
   * A separate property from Formula; when toImTabularColumn builds a computed item it reads only
   * Formula, not this one.
   */
  public String get_ComputedDefintion()
  {
    return getStringPropertyValue("ComputedDefintion");
  }
  
  public void set_ComputedDefintion( String value )
  {
    setStringProperty("ComputedDefintion", value);
  }
  
  public int get_ComputedType()
  {
    return getDWordPropertyValue("ComputedType");
  }
  
  public void set_ComputedType( int value )
  {
    setDWordProperty("ComputedType", value);
  }
  
  public int get_DataType()
  {
    return getDWordPropertyValue("DataType");
  }
  
  public void set_DataType( int value )
  {
    setDWordProperty("DataType", value);
  }
  
  public int get_DataTypeAutoCalc()
  {
    return getDWordPropertyValue("DataTypeAutoCalc");
  }
  
  public void set_DataTypeAutoCalc( int value )
  {
    setDWordProperty("DataTypeAutoCalc", value);
  }
  
  public int get_DataW()
  {
    return getDWordPropertyValue("DataW");
  }
  
  public void set_DataW( int value )
  {
    setDWordProperty("DataW", value);
  }
  
  public int get_Descending()
  {
    return getBytePropertyValue("Descending");
  }
  
  public void set_Descending( int value )
  {
    setByteProperty("Descending", value);
  }
  
  /**
   * Each dimension and hierarchy name has its own ...UniqueName property, and nothing in this
   * class ties a name to its unique name when either is set.
   */
  public String get_DimensionName()
  {
    return getStringPropertyValue("DimensionName");
  }
  
  public void set_DimensionName( String value )
  {
    setStringProperty("DimensionName", value);
  }
  
  public String get_DimensionUniqueName()
  {
    return getStringPropertyValue("DimensionUniqueName");
  }
  
  public void set_DimensionUniqueName( String value )
  {
    setStringProperty("DimensionUniqueName", value);
  }
  
  public String get_DocCompName()
  {
    return getStringPropertyValue("DocCompName");
  }
  
  public void set_DocCompName( String value )
  {
    setStringProperty("DocCompName", value);
  }
  
  /**
   * Passed as the second argument to ImComputedItem when Class is SrcComputedCol; the other
   * conversion branches ignore it.
   */
  public String get_Formula()
  {
    return getStringPropertyValue("Formula");
  }
  
  public void set_Formula( String value )
  {
    setStringProperty("Formula", value);
  }
  
  /**
   * Grouped, GroupOptionType and GroupOptionStr are independent properties. None of them affects
   * which Im column toImTabularColumn builds, because that choice depends only on Class and the
   * target code.
   */
  public int get_Grouped()
  {
    return getBytePropertyValue("Grouped");
  }
  
  public void set_Grouped( int value )
  {
    setByteProperty("Grouped", value);
  }
  
  public String get_GroupOptionStr()
  {
    return getStringPropertyValue("GroupOptionStr");
  }
  
  public void set_GroupOptionStr( String value )
  {
    setStringProperty("GroupOptionStr", value);
  }
  
  public int get_GroupOptionType()
  {
    return getDWordPropertyValue("GroupOptionType");
  }
  
  public void set_GroupOptionType( int value )
  {
    setDWordProperty("GroupOptionType", value);
  }
  
  public int get_HasRelDesc()
  {
    return getBytePropertyValue("HasRelDesc");
  }
  
  public void set_HasRelDesc( int value )
  {
    setByteProperty("HasRelDesc", value);
  }
  
  public int get_HassDescription()
  {
    return getBytePropertyValue("HassDescription");
  }
  
  public void set_HassDescription( int value )
  {
    setByteProperty("HassDescription", value);
  }
  
  public String get_HierarchyName()
  {
    return getStringPropertyValue("HierarchyName");
  }
  
  public void set_HierarchyName( String value )
  {
    setStringProperty("HierarchyName", value);
  }
  
  public String get_HierarchyUniqueName()
  {
    return getStringPropertyValue("HierarchyUniqueName");
  }
  
  public void set_HierarchyUniqueName( String value )
  {
    setStringProperty("HierarchyUniqueName", value);
  }
  
  public int get_Id()
  {
    return getDWordPropertyValue("Id");
  }
  
  public void set_Id( int value )
  {
    setDWordProperty("Id", value);
  }
  
  /**
   * The Is... flags from here through IsWeighted are Byte properties read as int, and this class
   * never checks their values.
   */
  public int get_IsAllLevelsReturned()
  {
    return getBytePropertyValue("IsAllLevelsReturned");
  }
  
  public void set_IsAllLevelsReturned( int value )
  {
    setByteProperty("IsAllLevelsReturned", value);
  }
  
  public int get_IsAttribute()
  {
    return getBytePropertyValue("IsAttribute");
  }
  
  public void set_IsAttribute( int value )
  {
    setByteProperty("IsAttribute", value);
  }
  
  public int get_IsDescription()
  {
    return getBytePropertyValue("IsDescription");
  }
  
  public void set_IsDescription( int value )
  {
    setByteProperty("IsDescription", value);
  }
  
  public int get_IsExternal()
  {
    return getBytePropertyValue("IsExternal");
  }
  
  public void set_IsExternal( int value )
  {
    setByteProperty("IsExternal", value);
  }
  
  public int get_IsHALabel()
  {
    return getBytePropertyValue("IsHALabel");
  }
  
  public void set_IsHALabel( int value )
  {
    setByteProperty("IsHALabel", value);
  }
  
  public int get_IsHidden()
  {
    return getBytePropertyValue("IsHidden");
  }
  
  public void set_IsHidden( int value )
  {
    setByteProperty("IsHidden", value);
  }
  
  public int get_IsHierarchy()
  {
    return getBytePropertyValue("IsHierarchy");
  }
  
  public void set_IsHierarchy( int value )
  {
    setByteProperty("IsHierarchy", value);
  }
  
  public int get_IsMeasure()
  {
    return getBytePropertyValue("IsMeasure");
  }
  
  public void set_IsMeasure( int value )
  {
    setByteProperty("IsMeasure", value);
  }
  
  public int get_IsProperty()
  {
    return getBytePropertyValue("IsProperty");
  }
  
  public void set_IsProperty( int value )
  {
    setByteProperty("IsProperty", value);
  }
  
  public int get_IsShown()
  {
    return getBytePropertyValue("IsShown");
  }
  
  public void set_IsShown( int value )
  {
    setByteProperty("IsShown", value);
  }
  
  public int get_IsVariable()
  {
    return getBytePropertyValue("IsVariable");
  }
  
  public void set_IsVariable( int value )
  {
    setByteProperty("IsVariable", value);
  }
  
  public int get_IsWeight()
  {
    return getBytePropertyValue("IsWeight");
  }
  
  public void set_IsWeight( int value )
  {
    setByteProperty("IsWeight", value);
  }
  
  public int get_IsWeighted()
  {
    return getBytePropertyValue("IsWeighted");
  }
  
  public void set_IsWeighted( int value )
  {
    setByteProperty("IsWeighted", value);
  }
  
  public int get_KeyFlags()
  {
    return getBytePropertyValue("KeyFlags");
  }
  
  public void set_KeyFlags( int value )
  {
    setByteProperty("KeyFlags", value);
  }
  
  public String get_LastDrilledLevel()
  {
    return getStringPropertyValue("LastDrilledLevel");
  }
  
  public void set_LastDrilledLevel( String value )
  {
    setStringProperty("LastDrilledLevel", value);
  }
  
  public int get_LevelNumber()
  {
    return getDWordPropertyValue("LevelNumber");
  }
  
  public void set_LevelNumber( int value )
  {
    setDWordProperty("LevelNumber", value);
  }
  
  public int get_LimitCount()
  {
    return getDWordPropertyValue("LimitCount");
  }
  
  public void set_LimitCount( int value )
  {
    setDWordProperty("LimitCount", value);
  }
  
  public int get_MDDCalcType()
  {
    return getDWordPropertyValue("MDDCalcType");
  }
  
  public void set_MDDCalcType( int value )
  {
    setDWordProperty("MDDCalcType", value);
  }
  
  /**
   * Name supplies the column name for every Im column toImTabularColumn builds. set_Name goes
   * through setStringProperty, while setName at the end writes into the existing StringProperty
   * object.
   */
  public String get_Name()
  {
    return getStringPropertyValue("Name");
  }
  
  public void set_Name( String value )
  {
    setStringProperty("Name", value);
  }
  
  public int get_Offset()
  {
    return getDWordPropertyValue("Offset");
  }
  
  public void set_Offset( int value )
  {
    setDWordProperty("Offset", value);
  }
  
  public int get_PropertyCount()
  {
    return getDWordPropertyValue("PropertyCount");
  }
  
  public void set_PropertyCount( int value )
  {
    setDWordProperty("PropertyCount", value);
  }
  
  public String get_PropertyUniqueName()
  {
    return getStringPropertyValue("PropertyUniqueName");
  }
  
  public void set_PropertyUniqueName( String value )
  {
    setStringProperty("PropertyUniqueName", value);
  }
  
  public int get_ResultSave()
  {
    return getBytePropertyValue("ResultSave");
  }
  
  public void set_ResultSave( int value )
  {
    setByteProperty("ResultSave", value);
  }
  
  public String get_SlicerDimension()
  {
    return getStringPropertyValue("SlicerDimension");
  }
  
  public void set_SlicerDimension( String value )
  {
    setStringProperty("SlicerDimension", value);
  }
  
  public String get_SlicerDimensionUniqueName()
  {
    return getStringPropertyValue("SlicerDimensionUniqueName");
  }
  
  public void set_SlicerDimensionUniqueName( String value )
  {
    setStringProperty("SlicerDimensionUniqueName", value);
  }
  
  public String get_SlicerLevel()
  {
    return getStringPropertyValue("SlicerLevel");
  }
  
  public void set_SlicerLevel( String value )
  {
    setStringProperty("SlicerLevel", value);
  }
  
  public String get_SlicerScript()
  {
    return getStringPropertyValue("SlicerScript");
  }
  
  public void set_SlicerScript( String value )
  {
    setStringProperty("SlicerScript", value);
  }
  
  public String get_SlicerUniqueName()
  {
    return getStringPropertyValue("SlicerUniqueName");
  }
  
  public void set_SlicerUniqueName( String value )
  {
    setStringProperty("SlicerUniqueName", value);
  }
  
  /**
   * SrcColId and SrcType are not read by toImTabularColumn, so the source kind used there comes
   * from Class, not from SrcType.
   */
  public int get_SrcColId()
  {
    return getDWordPropertyValue("SrcColId");
  }
  
  public void set_SrcColId( int value )
  {
    setDWordProperty("SrcColId", value);
  }
  
  public int get_SrcType()
  {
    return getDWordPropertyValue("SrcType");
  }
  
  public void set_SrcType( int value )
  {
    setDWordProperty("SrcType", value);
  }
  
  /**
   * Returns a new StringArray around the first child whose node name equals name, comparing
   * case-sensitively. Later children with the same name are never reached. A node with no children
   * or no match yields null rather than an empty array. Each child is cast to BqyNode as it is
   * reached, so a child of another BaseNode type throws ClassCastException. Example: for children
   * named StrArr.EmptyGroupNameArr and StrArr.GroupNameArr, asking for StrArr.GroupNameArr stops
   * at the second child and wraps it. Each call builds a fresh wrapper.
   */
  public StringArray getStringArray( String name )
    throws DomException
  {
    BaseNode[] nodes = getChildren();
    for (int i = 0; i < nodes.length; i++)
    {
      BqyNode node = (BqyNode)nodes[i];
      if (node.getNodeName().equals(name))
        return new StringArray(node);
    }

    return null;
  }

  /**
   * The child name includes the StrArr. prefix. The result is null when no such child exists, so
   * callers must check for null before using it.
   */
  public StringArray get_StrArr_EmptyGroupNameArr()
    throws DomException
  {
    return getStringArray("StrArr.EmptyGroupNameArr");
  }

  public StringArray get_StrArr_GroupNameArr()
    throws DomException
  {
    return getStringArray("StrArr.GroupNameArr");
  }

  public String get_TipName()
  {
    return getStringPropertyValue("TipName");
  }
  
  public void set_TipName( String value )
  {
    setStringProperty("TipName", value);
  }
  
  public int get_Total()
  {
    return getBytePropertyValue("Total");
  }
  
  public void set_Total( int value )
  {
    setByteProperty("Total", value);
  }
  
  /**
   * UniqueName is stored apart from Name, so renaming through set_Name or setName leaves this
   * value as it was.
   */
  public String get_UniqueName()
  {
    return getStringPropertyValue("UniqueName");
  }
  
  public void set_UniqueName( String value )
  {
    setStringProperty("UniqueName", value);
  }
  
  public String get_WCol()
  {
    return getStringPropertyValue("WCol");
  }
  
  public void set_WCol( String value )
  {
    setStringProperty("WCol", value);
  }
  
  /**
   * Chooses the column type from Class first and from target second. For SourceCol, target 10
   * gives an ImResultColumn, 11 an ImTableColumn and 5 an ImImportColumn; any other target returns
   * null, so callers must handle null. SrcComputedCol and SrcGroupCol ignore target. Any other
   * Class text, including one that differs only in case, throws ModelException naming it. Example:
   * Class SrcComputedCol, Name Profit and Formula A+B give ImComputedItem("Profit", "A+B") for any
   * target.
   */
  public ImTabularColumn toImTabularColumn(int target)
    throws ModelException
  {
    String className = getRuntimeClassName();
    String name = get_Name();
    
    if (className.equals("SourceCol"))
    {
      if (target == 10)
        return new ImResultColumn(name);
      if (target == 11)
        return new ImTableColumn(name);
      if (target == 5)
        return new ImImportColumn(name);
      // An unlisted target for a SourceCol yields null, whereas an unknown class throws.
      return null;
    }
    if (className.equals("SrcComputedCol"))
      return new ImComputedItem(name, get_Formula());
    if (className.equals("SrcGroupCol"))
      return new ImGroupingColumn(name);
    throw new ModelException("Unknown TableColumn type: " + className);
  }

  /**
   * Returns the raw Class property text, the same value get_Class returns. toImTabularColumn
   * compares it with equals, so case and spacing must match exactly.
   */
  public String getRuntimeClassName()
  {
    return getStringPropertyValue("Class");
  }

  /**
   * Changes the value inside the node's existing Name property object instead of calling
   * setStringProperty as set_Name does. The cast requires that property to be a StringProperty;
   * otherwise ClassCastException is thrown.
   */
  public void setName(String value)
  {
    StringProperty prop = (StringProperty)getProperty("Name");
    prop.setValue(value);
  }
}
