/*
 * Stores the settings of one data-source query parameter as entries in the property store
 * inherited from Parameter, each keyed by an Integer constant: names of the section, parent,
 * processing section and stored procedure, limit operator, state and custom values, prompt text
 * and flag, custom SQL, position numbers, and flags for negation, enablement, union, sub-query,
 * data-model and derived-table cases. Every accessor is a single read or write of one key with no
 * checks or derived values, so changing a field means keeping its getter, setter and key in step.
 */
package com.brinera.datamodel.hpsu.jobs;

import java.util.List;

/**
 * This extension of the Parameter class is used to hold the actual parameters
 * for a Brio data source.
 */

public class BQParameter extends Parameter
{
  /**
   * Each constant takes the next value of the static propertyIndex counter, which this class
   * shares through Parameter with sibling classes such as AskParameter; key values therefore
   * depend on declaration order and on which of these classes is initialized first, and reordering
   * the constants changes the value every later one receives.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );

  public static final Integer SECTION_NAME =
          new Integer( propertyIndex++ );
  
  public static final Integer VARIABLE_POSITION =
          new Integer( propertyIndex++ );
  
  public static final Integer NEGATE =
          new Integer( propertyIndex++ );
  
  public static final Integer LIMIT_OPERATOR =
          new Integer( propertyIndex++ );
  
  public static final Integer CUSTOM_VALUES =
          new Integer( propertyIndex++ );
  
  public static final Integer PROMPT =
          new Integer( propertyIndex++ );
  
  public static final Integer INCLUDE_NULLS =
          new Integer( propertyIndex++ );
  
  public static final Integer ENABLED =
          new Integer( propertyIndex++ );
  
  public static final Integer STORED_PROC_NAME =
          new Integer( propertyIndex++ );
  
  public static final Integer IS_PROMPT =
          new Integer( propertyIndex++ );
  
  public static final Integer CUSTOM_SQL =
          new Integer( propertyIndex++ );
  
  public static final Integer LIMIT_STATE =
          new Integer( propertyIndex++ );
  
  public static final Integer POSITION_INDEX =
          new Integer( propertyIndex++ );
  
  public static final Integer PARENT_NAME =
          new Integer( propertyIndex++ );
  
  public static final Integer PROCESSING_SECTION =
          new Integer( propertyIndex++ );
  
  public static final Integer IS_UNION_QUERY =
          new Integer( propertyIndex++ );
  
  public static final Integer IS_SUB_QUERY =
          new Integer( propertyIndex++ );
  
  public static final Integer IS_DATA_MODEL =
          new Integer( propertyIndex++ );

  public static final Integer IS_DERIVED_TABLE =
          new Integer( propertyIndex++ );
  
  public static final Integer VALUE_TYPE =
          new Integer( propertyIndex++ );

  public static final Integer ATTRIBS =
          new Integer( propertyIndex++ );
  
  public static final Integer CUST_VAL_UNCHANGED =
          new Integer( propertyIndex++ );

  /**
   * The String getters cast the stored value, so an entry of another type under the same key
   * throws ClassCastException here rather than returning null.
   */
  public String getSectionName()
  {
    return (String) getProperty( SECTION_NAME );
  }

  public void setSectionName( String sectionName )
  {
    setProperty( SECTION_NAME, sectionName );
  }

  public int getVariablePosition()
  {
    return getIntProperty( VARIABLE_POSITION );
  }

  public void setVariablePosition( int variablePosition )
  {
    setIntProperty( VARIABLE_POSITION, variablePosition );
  }

  public boolean isNegate()
  {
    return getBooleanProperty( NEGATE );
  }

  public void setNegate( boolean negate )
  {
    setBooleanProperty( NEGATE, negate );
  }

  public String getLimitOperator()
  {
    return (String) getProperty( LIMIT_OPERATOR );
  }

  public void setLimitOperator( String limitOperator )
  {
    setProperty( LIMIT_OPERATOR, limitOperator );
  }

  /**
   * The custom values are a raw List, so nothing checks the element type when the list is stored
   * or read back.
   */
  public List getCustomValues()
  {
    return (List) getProperty( CUSTOM_VALUES );
  }

  public void setCustomValues( List customValues )
  {
    setProperty( CUSTOM_VALUES, customValues );
  }

  /**
   * Prompt text lives under PROMPT, while isPrompt and setPrompt use the separate IS_PROMPT key;
   * setting one leaves the other unchanged.
   */
  public String getSPrompt()
  {
    return (String) getProperty( PROMPT );
  }

  public void setSPrompt( String sPrompt )
  {
    setProperty( PROMPT, sPrompt );
  }

  /**
   * Include-nulls is kept as an int rather than a boolean like the other flags, so it can carry
   * more than two states.
   */
  public int getIncludeNulls()
  {
    return getIntProperty( INCLUDE_NULLS );
  }

  public void setIncludeNulls( int includeNulls )
  {
    setIntProperty( INCLUDE_NULLS, includeNulls );
  }

  public boolean isEnabled()
  {
    return getBooleanProperty( ENABLED );
  }

  public void setEnabled( boolean enabled )
  {
    setBooleanProperty( ENABLED, enabled );
  }

  public String getStoredProcName()
  {
    return (String) getProperty( STORED_PROC_NAME );
  }

  public void setStoredProcName( String storedProcName )
  {
    setProperty( STORED_PROC_NAME, storedProcName );
  }

  public boolean isPrompt()
  {
    return getBooleanProperty( IS_PROMPT );
  }

  public void setPrompt( boolean prompt )
  {
    setBooleanProperty( IS_PROMPT, prompt );
  }

  public String getCustomSQL()
  {
    return (String) getProperty( CUSTOM_SQL );
  }

  public void setCustomSQL( String customSQL )
  {
    setProperty( CUSTOM_SQL, customSQL );
  }

  public int getLimitState()
  {
    return getIntProperty( LIMIT_STATE );
  }

  public void setLimitState( int limitState )
  {
    setIntProperty( LIMIT_STATE, limitState );
  }

  /**
   * Both POSITION_INDEX and VARIABLE_POSITION hold int positions under separate keys; these two
   * accessors touch only POSITION_INDEX.
   */
  public int getPositionIndex()
  {
    return getIntProperty( POSITION_INDEX );
  }

  public void setPositionIndex( int positionIndex )
  {
    setIntProperty( POSITION_INDEX, positionIndex );
  }

  public String getParentName()
  {
    return (String) getProperty( PARENT_NAME );
  }

  public void setParentName( String parentName )
  {
    setProperty( PARENT_NAME, parentName );
  }

  public String getProcessingSection()
  {
    return (String) getProperty( PROCESSING_SECTION );
  }

  public void setProcessingSection( String processingSection )
  {
    setProperty( PROCESSING_SECTION, processingSection );
  }

  public boolean isUnionQuery()
  {
    return getBooleanProperty( IS_UNION_QUERY );
  }

  public void setUnionQuery( boolean unionQuery )
  {
    setBooleanProperty( IS_UNION_QUERY, unionQuery );
  }

  public boolean isSubQuery()
  {
    return getBooleanProperty( IS_SUB_QUERY );
  }

  public void setSubQuery( boolean subQuery )
  {
    setBooleanProperty( IS_SUB_QUERY, subQuery );
  }

  public boolean isDataModel()
  {
    return getBooleanProperty( IS_DATA_MODEL );
  }

  public void setDataModel( boolean dataModel )
  {
    setBooleanProperty( IS_DATA_MODEL, dataModel );
  }

  public boolean isDerivedTable()
  {
    return getBooleanProperty( IS_DERIVED_TABLE );
  }

  public void setDerivedTable( boolean derivedTable )
  {
    setBooleanProperty( IS_DERIVED_TABLE, derivedTable );
  }

  public int getValueType()
  {
    return getIntProperty( VALUE_TYPE );
  }

  public void setValueType( int valueType )
  {
    setIntProperty( VALUE_TYPE, valueType );
  }

  /**
   * Unlike the other String fields, attributes go through the inherited getStrProperty and
   * setStrProperty helpers instead of getProperty with a cast, so any conversion or default those
   * helpers apply holds only for this field.
   */
  public String getAttribs()
  {
    return getStrProperty( ATTRIBS );
  }

  public void setAttribs( String attribs )
  {
    setStrProperty( ATTRIBS, attribs );
  }
 
  /**
   * This flag's getter starts with get rather than is, unlike the other boolean accessors in this
   * class.
   */
  public boolean getCustValUnchanged()
  {
    return getBooleanProperty( CUST_VAL_UNCHANGED );
  }
  
  public void setCustValUnchanged( boolean custValUnchanged )
  {
    setBooleanProperty( CUST_VAL_UNCHANGED, custValUnchanged );
  }
}
