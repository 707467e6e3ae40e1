/*
 * Adapts a transformer Param to a ParameterInfo and copies settings between them in both
 * directions: updateParam writes the info onto the Param and updateInfo reads the Param back into
 * the info. The validation type decides which extra group is copied: a static list, a dynamic list
 * from a table column with a filter, or a validation function with a mask. Typed accessors
 * translate between the Param's raw ints and strings and the publisher enums. Every access goes
 * through getTAPIParam, which creates an empty Param when none was given.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.publisher.ControlTypeEnum;
import com.prilenor.one.services.publisher.DataTypeEnum;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.ValidationTypeEnum;
import com.prilenor.one.services.publisher.info.DataTypeEnumInfo;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.info.ValidationTypeEnumInfo;
import com.garsaza.transformer.DataType;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.Transferable;

public class ParameterImpl implements PublisherConst{
    
  /**
   * Created lazily by getTAPIParam when a constructor received null.
   */
  private Param m_param = null;
  private ParameterInfo m_info = null;  
  /**
   * The array index is the int passed to DataTypeEnumInfo.fromInt and read from
   * DataTypeEnum.value(), so the order is fixed: "Float" maps to 1, and value 3 maps to "String".
   */
  static String[] s_typeArray =  {
    "Date", "Float", "Integer", "String", "TimeStamp"};
       
  /**
   * The info is first built from the Param, then updateParam in the delegated constructor writes
   * it back onto the Param, and only then does updateInfo refresh the info from the Param.
   */
  public ParameterImpl(CommandDispatcher dispatcher, Param param)
    throws BaseException {
    this(dispatcher, new ParameterInfo(param));
    updateInfo(PrefetchAdvice.FULL);
  }
  
  public ParameterImpl( CommandDispatcher dispatcher, 
                           Param param,
                           ParameterInfo info) 
    throws BaseException
  {
    
    m_info  = info;
    m_param = param;   
    updateParam();
  }
  
  public ParameterImpl(CommandDispatcher dispatcher, ParameterInfo parameterInfo) 
    throws BaseException
  {
    // The Param is null here, so the first updateParam fills a Param created by getTAPIParam;
    // updateParam then runs a second time.
    this(dispatcher, (Param)null, parameterInfo);
    updateParam();
  }

  public Param getTAPIParam() 
  {
    if( m_param == null )
    {
      m_param = new Param();
    }
    
    return m_param;
  }
  
  void updateInfo(PrefetchAdvice prefetchAdvice) throws BaseException {
  
    ParameterInfo paramInfo = getInfo();
    
    paramInfo.setName(getName());
    paramInfo.setAllowMultipleValues(getAllowMultipleValues());
    paramInfo.setControlType(getControlType());
    paramInfo.setDataType(getDataType());
    paramInfo.setModifiable(getModifiable());
    paramInfo.setOptional(getOptional());    
    paramInfo.setSequenceNumber(getSequenceNumber());
    paramInfo.setValues(getValues());    
    paramInfo.setValue(getValue());

    // Validation type 0 matches no case, so a standard parameter carries no list or function
    // settings into the info; each group's accessors are read only for its own type.
    switch(getValidationType().value())
    {
      // static list
      case 2 :
        paramInfo.setStaticList(getStaticList(), getValue(), getOptional(), getControlType());
        break;

      // dynamic list
      case 3 :
        paramInfo.setDynamicParameters(getTableName(), getColumnName(), 
          getFilterText(), getOptional(), getControlType());
        break;
      
      // validation function
      case 1 :
        paramInfo.setValidationFunction(getValidationFunction(), getValidationMask(), getOptional());
        break;
    }    
  }

  void updateParam() throws BaseException 
  {
    
    ParameterInfo parameterInfo = getInfo();
    
    setName(parameterInfo.getName());
    setAllowMultipleValues(parameterInfo.getAllowMultipleValues());
    setControlType(parameterInfo.getControlType());
    setDataType(parameterInfo.getDataType());
    setModifiable(parameterInfo.getModifiable());
    setOptional(parameterInfo.getOptional());    
    setSequenceNumber(parameterInfo.getSequenceNumber());
    // setAllowMultipleValues above must run first because this test reads the flag back from the
    // Param; only one of the value array or the single value is copied.
    if (getAllowMultipleValues())
      setValues(parameterInfo.getValues());
    else
      setValue(parameterInfo.getValue());

    // This runs after setValue, so the info's value is already on the Param when setStaticList
    // checks for a missing value.
    switch(parameterInfo.getValidationType().value())
    {
      // static list
      case 2 :        
        setStaticList(
          parameterInfo.getStaticList(),
          parameterInfo.getOptional(),
          parameterInfo.getControlType());
        break;

      // dynamic list
      case 3 :
        setDynamicParameters(
          parameterInfo.getTableName(),
          parameterInfo.getColumnName(),
          parameterInfo.getFilterText(),
          parameterInfo.getOptional(),
          parameterInfo.getControlType());
        break;
      
      // validation function
      case 1 :
        setValidationFunction(
          parameterInfo.getValidationFunction(),
          parameterInfo.getValidationMask(), 
          parameterInfo.getOptional());
        break;
    }

               
  }

  public String getValue() throws BaseException
  {
    return getTAPIParam().getValue();
  }

  public String[] getValues() throws BaseException
  {
    return getTAPIParam().getValueArray();
  }
  
  public void setValue( String value ) throws BaseException
  {    
    // Writes only on change: a value equal to the current one, or null over a null, leaves the
    // Param untouched, while null over "x" clears it.
    if (value != null) {
      if (! value.equals(getTAPIParam().getValue())) {
        getTAPIParam().setValue(value);
      }
    }    
    else if (getTAPIParam().getValue() != null) {
      getTAPIParam().setValue(value);
    }
  }

  public void setValues( String[] values ) throws BaseException
  {
    getTAPIParam().setValue(values);
  }
    
  public void setAllowMultipleValues( boolean allowMultipleValues ) 
  {
    getTAPIParam().setAllowMultipleValues(allowMultipleValues);
  }

  public boolean getAllowMultipleValues() 
  {
    return getTAPIParam().getAllowMultipleValues();
  }

  public boolean getModifiable() 
  {
    return getTAPIParam().getModifiable();
  }

  public void setModifiable( boolean modifiable )
  {
    getTAPIParam().setModifiable(modifiable);
  }

  public DataTypeEnum getDataType() throws BaseException
  {
    return translateType(getTAPIParam().getDataType().getType());
  }

  private DataTypeEnum translateType( String tapiDataType )
  {
    // Exact, case-sensitive match; a type name not in the array gives null, and a null name throws
    // NullPointerException.
    for(int i=0; i<s_typeArray.length; i++) {
      if(tapiDataType.equals(s_typeArray[i])) {
        
        return DataTypeEnumInfo.fromInt(i);
      }

    }
    
    return null;
  }

  public void setDataType( DataTypeEnum dataType ) throws BaseException
  {
    // A value outside 0..4 throws ArrayIndexOutOfBoundsException before the Param is touched.
    getTAPIParam().setDataType(DataType.getDataType(s_typeArray[dataType.value()]));
  }

  public String getTableName( ) 
  {
    return getTAPIParam().getTableName();
  }  

  public void setTableName( String tableName ) throws BaseException
  {
    // Goes through setDynamicParameters, so setting a table name also sets parameter type 3 and
    // rewrites optional and control type from their current values; setColumnName works the same
    // way.
    setDynamicParameters(tableName, getColumnName(), getFilterText(), getOptional(), getControlType());
  }

  public String getName() 
  {
    return getTAPIParam().getName();
  }

  public void setName( String name )
  {
    getTAPIParam().setName(name);
  }

  public String getColumnName() 
  {
    return getTAPIParam().getColumnName();
  }  
    
  public void setColumnName( String columnName ) throws BaseException
  {
    setDynamicParameters(getTableName(), columnName, getFilterText(), getOptional(), getControlType());
  }        

  public int getSequenceNumber() 
  {
    return getTAPIParam().getSeqNo();
  }
  
  public void setSequenceNumber( int sequenceNumber ) 
  {
    getTAPIParam().setSeqNo(sequenceNumber);
  }

  public ValidationTypeEnum getValidationType() throws BaseException
  {
    int type = getTAPIParam().getParameterType();
    // a standard parameter with a validation function counts as validation-function type
    if( (type == 0) 
            && getValidationFunction() != null )
    {
      type = 1;
    }
    return ValidationTypeEnumInfo.fromInt(type);
  }

  public ControlTypeEnum getControlType() throws BaseException
  {
    // Only styles 1 and 2 are recognised; every other stored style reads back as TEXT_EDIT.
    switch(getTAPIParam().getPresentationStyle())
    {
      case 1:
        return ControlTypeEnum.LISTBOX;
      case 2:
        return ControlTypeEnum.RADIO_BUTTON;
      default:
        return ControlTypeEnum.TEXT_EDIT;
    }
  }

  public void setControlType( ControlTypeEnum controlType ) throws BaseException
  {
    getTAPIParam().setPresentationStyle(controlType.value());
  }

  public void clearValidationType()
  {
    getTAPIParam().makeStandardParameter();
  }
    
  public void setDynamicParameters( String tableName,
                                    String column, 
                                    String filterText, 
                                    boolean optional, 
                                    ControlTypeEnum controlType )
      throws BaseException
   {
    
    getTAPIParam().setParameterType(3);
    getTAPIParam().setDynamicParameter(tableName, column, filterText);    
    setOptional(optional);
    setControlType(controlType);      
  }

  public String getFilterText() throws BaseException
  {
    return getTAPIParam().getFilter();
  }
    
  public void setStaticList( String[] staticList, 
                             boolean optional, 
                             ControlTypeEnum controlType) throws BaseException
  {
    getTAPIParam().setParameterType(2);
    getTAPIParam().setStaticParameters(staticList);   
    // A default is chosen only when no value is set: for {"A","B"} and a null value the value
    // becomes "A"; an empty or null list leaves it null.
    if( getValue() == null && staticList != null && staticList.length > 0 )
    {
      setValue(staticList[0]);
    }
    setOptional(optional);
    setControlType(controlType);       
  }

  public String[] getStaticList() throws BaseException
  {
    return getTAPIParam().getStaticParameters();
  }

  public void setValidationFunction( String functionName, 
                                     String validationMask, 
                                     boolean optional ) throws BaseException
  {    
    // The reset comes before the name and mask are stored, and no parameter type is set here;
    // getValidationType derives type 1 from a type-0 Param that has a function name.
    clearValidationType();
    getTAPIParam().setValidationFunctionName(functionName);          
    setOptional(optional);
    setValidationMask(validationMask);
  }

  public String getValidationFunction() throws BaseException
  {
    return getTAPIParam().getValidationFunctionName();
  }
  
  public void setValidationMask( String validationMask ) throws BaseException
  {
    getTAPIParam().setEditMask(validationMask);
  }

  public String getValidationMask() throws BaseException
  {
    return getTAPIParam().getEditMask();
  }

  public void setOptional( boolean optional ) throws BaseException
  {    
    getTAPIParam().setOptional(optional);
  }

  public boolean getOptional() throws BaseException
  {    
    return getTAPIParam().getOptional();
  }

  protected ParameterInfo getInfo() {
    return m_info;
  }

  public Transferable getTransferable() {
    return null;
  }

}
