package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * This class represents the configuration information for a parameter.
 * A parameter represents a text fragment that can be substituted into a
 * report query (SQL query).  Each parameter has a name, value, type and
 * presentation.
 */
public class Param extends Persistent
{
// Various constants for parameters

    // Parameter Type
    public static final int STANDARD = 0;       // Parameter with value that user inputs
    public static final int STATIC_LIST = 1;    // Parameter with set of 1 to many values
    public static final int DYNAMIC_LIST = 2;   // Parameter with values that come from a table
    // Presentation Style
    public static final int TEXT_EDIT   = 0;
    public static final int DROPDOWN_LIST = 1;
    public static final int RADIO_BUTTONS = 2;
    public static final int LIST_BOX  = 3;

    // Parameter Object Type
    public static final int PARAM      = 0;
    /**
     * These codes overlap numerically with the parameter type and presentation constants (0 is
     * PARAM, STANDARD and TEXT_EDIT), so a value only has meaning together with the field it came
     * from.
     */
    public static final int BQParam    = 1;  // Business query param.
    public static final int OLAPParam  = 2;  // OLAP param.
    public static final int OLAPSlicer = 3;  // OLAP slicer.

    private boolean m_allowMultipleValues;
    private boolean m_is_dynamic;
    private boolean m_modifiable;
    private boolean m_optional;
    protected boolean m_valueChanged;

    private int m_parameter_type;
    private int m_presentation_style;
    private int m_seq_no;

    private DataType m_dataType;
    private String   m_name;
    /**
     * m_value holds one string per cycle and m_valueArray one string array per cycle. The value
     * setters fill one and clear the other.
     */
    private Vector   m_value;
    private Vector   m_valueArray;
    private String   m_table_name;
    private String   m_column_name;
    private String   m_edit_mask;
    private String   m_filter;
    private String[] m_static_parameters;
    private String   m_validation_function_name;
    private boolean m_distinct_flag = true;
    private String m_delimiter;
    private int m_paramObjectType;

/**
 * Creates a standard text-edit parameter of type "String" with no value. The superclass gets its
 * no-argument constructor.
 */
public Param()
{
    m_is_dynamic = false;
    m_optional = true;
    m_parameter_type = STANDARD;
    m_presentation_style = TEXT_EDIT;
    m_valueChanged = false;
    m_allowMultipleValues = false;

   try{
	   m_dataType = DataType.getDataType("String");
   }catch(BadParameterException bpe){//nothing to do
   }
}

public Param(Identifier id, String name, DataType dt, String value, boolean modifiable, int seq_no)
{
    super(id);
    m_name = name;
    // setValue runs while m_allowMultipleValues is still false, so the value lands in cycle 0 of
    // m_value. m_valueChanged is reset below so a new parameter starts unchanged.
    setValue(value);
    m_modifiable = modifiable;
    m_seq_no = seq_no;
    m_is_dynamic = false;
    m_table_name = null;
    m_column_name = null;
    m_optional = true;
    m_parameter_type = STANDARD;
    m_presentation_style = TEXT_EDIT;
    m_valueChanged = false;
    m_allowMultipleValues = false;
    m_dataType = dt;
    // A null DataType falls back to the "String" type; if that lookup throws, the field stays
    // null.
    if (m_dataType == null)
       try{
	       m_dataType = DataType.getDataType("String");
       }catch(BadParameterException bpe){//nothing to do
       }
}

public Param(String name, DataType dt, String value, boolean modifiable, int seq_no)
{
    super( null );
    m_name = name;
    setValue(value);
    m_modifiable = modifiable;
    m_seq_no = seq_no;
    m_is_dynamic = false;
    m_table_name = null;
    m_column_name = null;
    m_optional = true;
    m_parameter_type = STANDARD;
    m_presentation_style = TEXT_EDIT;
    m_valueChanged = false;
    m_allowMultipleValues = false;
    m_dataType = dt;
    if (m_dataType == null)
       try{
	       m_dataType = DataType.getDataType("String");
      }catch(BadParameterException bpe){//nothing to do
      }
}
/**
 * Creates a dynamic list parameter that reads from the given table and column, shown as a dropdown
 * list.
 */
Param(Identifier id, String name, DataType dt, String value, int seq_no, String table_name, String column_name)
{
    super( id );
    m_name = name;
    setValue(value);
    m_modifiable = true;
    m_seq_no = seq_no;
    m_is_dynamic = true;
    m_table_name = table_name;
    m_column_name = column_name;
    m_optional = true;
    m_parameter_type = DYNAMIC_LIST;
    m_presentation_style = DROPDOWN_LIST;
    m_valueChanged = false;
    m_allowMultipleValues = false;
    m_dataType = dt;
    if (m_dataType == null)
       try{
	   m_dataType = DataType.getDataType("String");
       }catch(BadParameterException bpe){//nothing to do
       }
}

public Param(String name, DataType dt, String value, int seq_no, String table_name, String column_name)
{
    super(null);
    m_name = name;
    setValue(value);
    m_modifiable = true;
    m_seq_no = seq_no;
    m_is_dynamic = true;
    m_table_name = table_name;
    m_column_name = column_name;
    m_optional = true;
    m_parameter_type = DYNAMIC_LIST;
    m_presentation_style = DROPDOWN_LIST;
    m_valueChanged = false;
    m_allowMultipleValues = false;
    m_dataType = dt;
    if (m_dataType == null)
       try{
	   m_dataType = DataType.getDataType("String");
       }catch(BadParameterException bpe){//nothing to do
       }
}
/**
 * Creates a static list parameter over the given values, shown as a dropdown list. The array is
 * kept by reference.
 */
Param(Identifier id, String name, DataType dt, String value, int seq_no, String[] static_parameters)
{
    super(id);
    m_name = name;
    setValue(value);
    m_modifiable = true;
    m_seq_no = seq_no;
    m_is_dynamic = false;
    m_table_name = null;
    m_column_name = null;
    m_optional = true;
    m_static_parameters = static_parameters;
    m_parameter_type = STATIC_LIST;
    m_presentation_style = DROPDOWN_LIST;
    m_valueChanged = false;
    m_allowMultipleValues = false;
    m_dataType = dt;
    if (m_dataType == null)
       try{
	   m_dataType = DataType.getDataType("String");
       }catch(BadParameterException bpe){//nothing to do
       }
}

public Param(String name, DataType dt, String value, int seq_no, String[] static_parameters)
{
    super(null);
    m_name = name;
    setValue(value);
    m_modifiable = true;
    m_seq_no = seq_no;
    m_is_dynamic = false;
    m_table_name = null;
    m_column_name = null;
    m_optional = true;
    m_static_parameters = static_parameters;
    m_parameter_type = STATIC_LIST;
    m_presentation_style = DROPDOWN_LIST;
    m_valueChanged = false;
    m_allowMultipleValues = false;
    m_dataType = dt;
    if (m_dataType == null)
       try{
	   m_dataType = DataType.getDataType("String");
       }catch(BadParameterException bpe){//nothing to do
       }
}

/**
 * creates a clone of this Param
 * @return a Object representing a clone of this Param
 */


public Object clone() {

    // The identifier and strings are copied, but the DataType reference is shared with the clone.
    Param objParam = new Param((getIdentifier() == null) ? null : new Identifier(getIdentifier().toString()),
                                (getName()         == null) ? null : new String(getName()),
                                getDataType(),
                                (getValue()        == null)  ? null : new String(getValue()),
                                getModifiable(),
                                getSeqNo());

     objParam.setValidationFunctionName((getValidationFunctionName()  == null)
                                       ? null : new String(getValidationFunctionName()));
     objParam.setParameterType(getParameterType());
     objParam.setOptional(getOptional());
     objParam.setFilter(getFilter() == null ? null : new String(getFilter()));
     objParam.setEditMask((getEditMask() == null) ? null : new String(getEditMask()));
     objParam.setPresentationStyle(getPresentationStyle());
     objParam.setDelimiter((getDelimiter() == null) ? null : new String(getDelimiter()));
     objParam.setDistinctOption(getDistinctOption());
     objParam.setParamObjectType(getParamObjectType());
     objParam.setAllowMultipleValues(getAllowMultipleValues());
     // Must follow setAllowMultipleValues. The array setter throws when the copy does not allow
     // multiple values, and overlayRuntimeValues swallows that, so array cycles would be dropped
     // silently. It also replaces the single value the constructor stored with all of the source's
     // cycles.
     objParam.overlayRuntimeValues(this);

     String[] cloneStatParam = null;
     if (m_static_parameters != null) {
        int i;
        int len = m_static_parameters.length;
        cloneStatParam = new String[len];
        for (i = 0;i < len;i++) {
           cloneStatParam[i] = new String(m_static_parameters[i]);
        }
    }
    // Runs last because every setValue call above sets m_valueChanged to true. This restores the
    // source's flag, along with the dynamic, table, column and static-list state that the
    // constructor does not take.
    objParam.cloneCopy(m_is_dynamic,
                        (m_table_name  == null ? null : new String(m_table_name)),
                        (m_column_name == null ? null : new String(m_column_name)),
                        m_valueChanged,
                        cloneStatParam);

    return(objParam);
}


/**
 * copies this Param into the given Param
 * @return the given Param, filled with the values of this Param
 */


public Object clone(Param objParam) {

    objParam.setIdentifier((getIdentifier() == null) ? null : new Identifier(getIdentifier().toString()));
    objParam.setName((getName()         == null) ? null : new String(getName()));
    objParam.setDataType(getDataType());
    objParam.setValue((getValue()        == null)  ? null : new String(getValue()));
    objParam.setModifiable(getModifiable());
    objParam.setSeqNo(getSeqNo());

     objParam.setValidationFunctionName((getValidationFunctionName()  == null)
                                       ? null : new String(getValidationFunctionName()));
     objParam.setParameterType(getParameterType());
     objParam.setOptional(getOptional());
     objParam.setFilter(getFilter() == null ? null : new String(getFilter()));
     objParam.setEditMask((getEditMask() == null) ? null : new String(getEditMask()));
     objParam.setPresentationStyle(getPresentationStyle());
     objParam.setDelimiter((getDelimiter() == null) ? null : new String(getDelimiter()));
     objParam.setDistinctOption(getDistinctOption());
     objParam.setParamObjectType(getParamObjectType());
     objParam.setAllowMultipleValues(getAllowMultipleValues());
     // Must follow setAllowMultipleValues for the same reason as in clone().
     objParam.overlayRuntimeValues(this);

     String[] cloneStatParam = null;
     if (m_static_parameters != null) {
        int i;
        int len = m_static_parameters.length;
        cloneStatParam = new String[len];
        for (i = 0;i < len;i++) {
           cloneStatParam[i] = new String(m_static_parameters[i]);
        }
    }
    // Runs last, as in clone(), so the source's m_valueChanged overrides the true left by the
    // setters above.
    objParam.cloneCopy(m_is_dynamic,
                        (m_table_name  == null ? null : new String(m_table_name)),
                        (m_column_name == null ? null : new String(m_column_name)),
                        m_valueChanged,
                        cloneStatParam);

    return objParam;
}

void cloneCopy(boolean is_dynamic,
               String table_name,
               String column_name,
               boolean valueChanged,
               String[] static_parameters) {

   m_is_dynamic = is_dynamic;
   m_table_name = table_name;
   m_column_name = column_name;
   m_valueChanged = valueChanged;
   m_static_parameters = static_parameters;

}

public int getParamObjectType() {
   return m_paramObjectType;
}

public void setParamObjectType(int objectType) {
   m_paramObjectType = objectType;
}
/**
    @return              The name of this parameter
 */
public String getName()
{
    return m_name;
}

/**
    Sets the name of this parameter
 */
public void setName(String name)
{
    m_name = name;
}

/**
    This method is replaced by appropriate getValue(int) method
    if multiple value option is selected for running the report.
    @return              The single value of this parameter
 */
public String getValue()
{
    return getValue(0); //for runtime simple parameter has only one value
}

/**
    This method is replaced by appropriate setValue(int) method
    if multiple value option is selected for running the report.
    @param value         The single value of this parameter
 */
public void setValue(String value)
{
    // A null value clears both stores whatever the multiple-value flag is, so the cycle count
    // drops to zero.
    if (value == null) {
       m_value = null;
       m_valueArray = null;
       m_valueChanged = true;
       return;
    }
    // With multiple values allowed, the string becomes a one-element array in cycle 0. The
    // exception cannot occur here because the flag was just checked.
    if (m_allowMultipleValues) {
       try{
           setValue(new String[] {value},0);
       }catch(BadParameterException e){
       }
    } else {
       setValue(value,0);
    }
}

/**
    @return              The single value of this parameter
 */
public String getValue(int cycle)
{
    // Returns null when nothing is stored, but a cycle beyond the stored size throws
    // ArrayIndexOutOfBoundsException from Vector.elementAt. A padded gap also reads as null.
    if(m_value == null || m_value.size() == 0)
    {
        return null;
    }
    return (String)m_value.elementAt(cycle);
}

/**
    @param value         Sets the single value for this parameter
    @param index Specifies the order number(index) for the multiple
    parameter values entered for a single parameter per report run.
 */
public void setValue(String value, int index)
{
    if (m_allowMultipleValues) {
       try{
           if (value == null) {
              setValue((String[])null,index);
           } else {
              setValue(new String[] {value},index);
           }
       }catch(BadParameterException e){
       }
       return;
    }
    if(m_value == null) {
        m_value = new Vector();
    }
    // Grows the vector so the index is addressable, padding the gap with nulls. Example: size 1
    // and index 3 give size 4, with cycles 1 and 2 null.
    if (index >= m_value.size()) {
        m_value.setSize(index+1);
    }
    m_value.setElementAt(value, index);
    // Single and array values are kept apart: storing one clears the other, and getCycleCount
    // reads whichever one m_allowMultipleValues selects.
    m_valueArray = null;
    m_valueChanged = true;
}

/**
    This method is replaced by appropriate getValue(int) method
    if multiple value option is selected for running the report.
    @return              The array of values of this parameter
 */
public String[] getValueArray()
{
    return getValueArray(0);
}

/**
    This method is replaced by appropriate setValue(int) method
    if multiple value option is selected for running the report.
    @param value         Sets the array of values for this parameter
 */
public void setValue(String[] value) throws BadParameterException
{
    // A null clears both stores even when multiple values are not allowed; a non-null array still
    // throws in that case.
    if (value == null) {
       m_valueArray = null;
       m_value = null;
       m_valueChanged = true;
       return;
    }
    setValue(value,0);
}

/**
    Each report parameter require only one set of values per
    report run.
    @return              The array of values of this parameter
 */
public String[] getValueArray(int cycle)
{
    // Same rules as getValue(int): null when empty, an exception past the end, and the element
    // cast back to String[].
    if(m_valueArray == null || m_valueArray.size() == 0) {
        return null;
    }
    return (String[])m_valueArray.elementAt(cycle);
}

/**
    @param value         Sets the array of values for this parameter
    @param index Specifies the order number(index) for the multiple
    parameter values entered for a single parameter.
 */
public void setValue(String[] value, int index) throws BadParameterException
{
    // The array store is only open when multiple values are allowed. Callers that swallow this
    // exception lose the value.
    if (!m_allowMultipleValues) {
       throw new BadParameterException("ErrorMessages",ErrorMessages.m_PARAM_MULTIPLE_ERROR);
    }
    if(m_valueArray == null) {
        m_valueArray = new Vector();
    }
    if (index >= m_valueArray.size()) {
        m_valueArray.setSize(index+1);
    }
    m_valueArray.setElementAt(value, index);
    // Clears the single-value store; see setValue(String, int).
    m_value = null;
    m_valueChanged = true;
}

/**
    @return              DataType of this parmeter
 */
public DataType getDataType()
{
    return m_dataType;
}

/**
    @param dt          Sets the DataType for this parameter
 */
public void setDataType(DataType dt)
{
    m_dataType = dt;
    if (m_dataType == null)
       try{
	   m_dataType = DataType.getDataType("String");
       }catch(BadParameterException bpe){//nothing to do
       }
}

/**
 * @return              Will the parameter accept more than one value
 */
public boolean getAllowMultipleValues()
{
    return m_allowMultipleValues;
}

/**
 * Sets whether the parameter can accept more than one value
 */
public void setAllowMultipleValues(boolean allowMultipleValues)
{
    // Only the flag changes; values already stored stay in their current store.
    m_allowMultipleValues = allowMultipleValues;
}

/**
 * Clears the valueChanged flag
 */
void clearValueChangedFlag()
{
    m_valueChanged = false;
}

/**
 * @return              Has the valueChanged flag been set
 */
boolean hasValueChanged()
{
    return m_valueChanged;
}

/**
 * @return              The modifiable/"user input" flag
 */
public boolean getModifiable()
{
    return m_modifiable;
}

/**
 * The modifiable/"user input" flag
 */
public void setModifiable(boolean modifiable)
{
    m_modifiable = modifiable;
}

/**
    @return Which order the parameters should be shown to a user.
    Returns zero if no seq no is defined.
 */
public int getSeqNo()
{
    return m_seq_no;
}

/**
 * Sets the parameter sequence number
 */
public void setSeqNo(int seq_no)
{
    m_seq_no = seq_no;
}

/**
    Does the parameter values come from the datamart or are explicitly
    set by the report developer
 */
public boolean isDataDriven()
{
    // Both list types count as data driven; STANDARD and any other code do not.
    if (m_parameter_type==DYNAMIC_LIST  ||
        m_parameter_type==STATIC_LIST){
        return true;
    }
    return false;
}

/**
 * Makes this a standard parameter
 */
public void makeStatic()
{
    makeStandardParameter();
}

/**
 * @return              The table_name field used when this parameter was created
 */
public String getTableName()
{
    return m_table_name;
}

/**
 * Set the table_name and column_name values for this object
 */
public void setParameterLocation(String table_name, String column_name)
{
    // Passes a null filter, so any earlier filter is dropped.
    setDynamicParameter(table_name, column_name, null);
}

/**
 * @return              The column name field used when this parameter was created
 */

public String getColumnName()
{
    return m_column_name;
}

/**
 * Set the table_name, column_name and parameter_filter for this object.
 */
public void setDynamicParameter(String table_name, String column_name, String filter)
{
    m_table_name = table_name;
    m_column_name = column_name;
    m_filter = filter;
    m_is_dynamic = true;
    m_parameter_type = DYNAMIC_LIST;
    m_static_parameters = null;
    // Only the default text edit is switched to a dropdown. A list style already chosen, such as
    // radio buttons or list box, is kept.
    if (m_presentation_style == TEXT_EDIT)
    {
        m_presentation_style = DROPDOWN_LIST;
    }
}

/**
 * @return              The edit mask used when this parameter was created
 */
public String getEditMask()
{
    return m_edit_mask;
}

/**
 * Set the edit mask for this object
 */
public void setEditMask(String edit_mask)
{
    m_edit_mask = edit_mask;
}

/**
 * @return              The filter string used to get distinct values
 */
public String getFilter()
{
    return m_filter;
}

/**
 * Set the filter string
 */
public void setFilter(String filter)
{
    m_filter = filter;
}

/**
 * @return              True if the parameter is optional
 */
public boolean getOptional()
{
    return m_optional;
}

/**
 * Set the optional flag
 */
public void setOptional(boolean optional)
{
    m_optional = optional;
}

/**
 * @return              The parameter type
 */
public int getParameterType()
{
    return m_parameter_type;
}

/**
 * Set the parameter type
 */
public void setParameterType(int parameter_type)
{
    // Only the type code changes; table, column, static list and presentation style are left as
    // they are.
    m_parameter_type = parameter_type;
}

/**
 * @return              The presentation style
 */
public int getPresentationStyle()
{
    return m_presentation_style;
}

/**
 * Set the presentation style
 */
public void setPresentationStyle(int presentation_style)
{
    m_presentation_style = presentation_style;
}

/**
 * Set this flag to denote that this parameter is a standard (user entered)
 * value and not comming from the database
 */
public void makeStandardParameter()
{
    m_is_dynamic = false;
    m_table_name = null;
    m_column_name = null;
    m_filter = null;
    m_parameter_type = STANDARD;
    // Unlike the list setters, this always resets the presentation style to text edit.
    m_presentation_style = TEXT_EDIT;
    m_static_parameters = null;
}

/**
 * @return              A String array of the possible static values to populate a parameter list
 */
public  String[] getStaticParameters()
{
    return m_static_parameters;
}

/**
 * Set the static parameters for this object
 */
public void setStaticParameters(String[] static_parameters)
{
    m_table_name = null;
    m_column_name = null;
    m_filter = null;
    m_is_dynamic = false;
    m_parameter_type = STATIC_LIST;
    // The array is kept by reference, not copied.
    m_static_parameters = static_parameters;
    if (m_presentation_style == TEXT_EDIT)
    {
        m_presentation_style = DROPDOWN_LIST;
    }
}

/**
 * @return              The name of the function used to validate this parameter's value
 */
public String getValidationFunctionName()
{
    return m_validation_function_name;
}

/**
 * Set the name of the function to validate this parameter's value with
 */
public void setValidationFunctionName(String validation_function_name)
{
    m_validation_function_name = validation_function_name;
}

/**
 * Copies every cycle of rqp into this parameter, choosing the store by rqp's flag. The new vector
 * is only given a capacity; setValue grows it one index at a time. With no cycles, the
 * multiple-value branch leaves an empty m_valueArray and does not touch m_value.
 */
public void overlayRuntimeValues(Param rqp) {
    int len = rqp.getCycleCount();
    if (rqp.getAllowMultipleValues()) {
       m_valueArray = new Vector(len);
       int i=0;
       for (;i<len;i++) {
          try{
              setValue(rqp.getValueArray(i),i);
          }catch(BadParameterException e){
          }
       }
      return;
    }
    m_value = new Vector(len);
    int i=0;
    for (;i<len;i++) {
       setValue(rqp.getValue(i),i);
    }
}

/**
 * The count comes only from the store selected by the current flag. Changing
 * setAllowMultipleValues after values are set can make stored cycles count as zero.
 */
public int getCycleCount() {
   if (m_allowMultipleValues) {
      if (m_valueArray == null) {
         return 0;
      }
      return m_valueArray.size();
   }
   if (m_value == null) {
      return 0;
   }
   return m_value.size();
}

public String getDelimiter() { return m_delimiter; }
public void setDelimiter(String delimiter) { m_delimiter = delimiter; }

public boolean getDistinctOption() { return m_distinct_flag; }
public void setDistinctOption(boolean distinct_flag) { m_distinct_flag = distinct_flag; }

/**
 * The field order here is the wire format and must match unmarshal step for step. Adding or moving
 * a field means changing both.
 */
public void marshal(TRCP c) throws Exception {
    super.marshal( c );
    c.sendString( m_name );
    c.sendTransferableWithoutHeader( m_dataType );
    // A presence flag comes before the count, so a null store and an empty one stay distinct
    // across the round trip.
    c.sendboolean( m_value != null );
    if( m_value != null ) {
        c.sendinteger(m_value.size());
        for (int i=0;i<m_value.size(); i++) {
           c.sendString( (String)m_value.elementAt(i) );
        }
    }
    c.sendboolean( m_modifiable );
    c.sendinteger( m_seq_no );
    c.sendboolean( m_is_dynamic );
    c.sendString( m_table_name );
    c.sendString( m_column_name );
    c.sendString( m_edit_mask );
    c.sendString( m_filter );
    c.sendboolean( m_optional );
    c.sendinteger( m_parameter_type );
    c.sendinteger( m_presentation_style );
    c.sendString( m_validation_function_name );
    c.sendboolean( m_valueChanged );
    c.sendboolean( m_allowMultipleValues );
    c.sendboolean( m_valueArray != null );
    if ( m_valueArray != null ) {
        c.sendinteger(m_valueArray.size());
        for (int i=0;i<m_valueArray.size(); i++) {
           c.sendStringArray( (String[])m_valueArray.elementAt(i) );
        }
    }
    // The static list is sent as a count, followed by the array only when the count is above zero.
    c.sendinteger( m_static_parameters != null ? m_static_parameters.length : 0);
    if ( m_static_parameters != null && m_static_parameters.length > 0 ) {
        c.sendStringArray( m_static_parameters );
    }
    c.sendboolean(m_distinct_flag);
    c.sendString(m_delimiter);
    c.sendinteger( m_paramObjectType );
}



public void unmarshal( TRCP c, File tempFileDir) throws Exception {
    super.unmarshal( c, tempFileDir);
    m_name = c.receiveString();
    m_dataType = (DataType)c.receiveTransferableWithoutHeader( tempFileDir );
    if( c.receiveboolean() ) {
        int arrayLen = c.receiveinteger();
        m_value = new Vector();
        for (int i=0; i<arrayLen; i++) {
           m_value.addElement(c.receiveString());
        }
    }
    else {
      m_value = null;
    }
    m_modifiable = c.receiveboolean();
    m_seq_no = c.receiveinteger();
    m_is_dynamic = c.receiveboolean();
    m_table_name = c.receiveString();
    m_column_name = c.receiveString();
    m_edit_mask = c.receiveString();
    m_filter = c.receiveString();
    m_optional = c.receiveboolean();
    m_parameter_type = c.receiveinteger();
    m_presentation_style = c.receiveinteger();
    m_validation_function_name = c.receiveString();
    m_valueChanged = c.receiveboolean();
    m_allowMultipleValues= c.receiveboolean();
    if ( c.receiveboolean() ) {
        int arrayLen = c.receiveinteger();
        m_valueArray = new Vector();
        for (int i=0; i<arrayLen; i++) {
           m_valueArray.addElement(c.receiveStringArray());
        }
    }
    else {
      m_valueArray = null;
    }
    // An empty static list is sent as count zero with no array, so it comes back as null rather
    // than as an empty array.
    if ( c.receiveinteger() > 0 ) {
        m_static_parameters = c.receiveStringArray();
    }
    else {
      m_static_parameters = null;
    }
    m_distinct_flag = c.receiveboolean();
    m_delimiter = c.receiveString();
    m_paramObjectType = c.receiveinteger();
}

void populate(CommonServices cs, DBConnection connection, Identifier tr_id) throws TransformerException{
}


void store(CommonServices cs, DBConnection connection)throws TransformerException {
}


void delete(CommonServices cs, DBConnection connection)throws TransformerException {
}


public void print(int indent) {
    super.print(indent);
    printLine(indent,"Parameter name:", m_name);
    if (m_value != null) {
       for (int i=0;i<m_value.size();i++) {
          printLine(indent,"Parameter value (cycle "+i+"):", (String)m_value.elementAt(i) );
       }
    }
    printObject(indent,"Sequence number:",new Integer(m_seq_no));
    printObject(indent,"Modifiable:", new Boolean(m_modifiable));
    printTransferable(indent+1, m_dataType,"m_dataType");
    printObject(indent,"Dynamic:", new Boolean(m_is_dynamic));
    printLine(indent, "Table name:", m_table_name);
    printLine(indent,"Column name:", m_column_name);
    printLine(indent,"Edit mask:", m_edit_mask);
    printLine(indent,"Filter:", m_filter);
    printObject(indent,"Optional:", new Boolean(m_optional));
    printLine(indent,"Parameter type:", parameterTypeToString(m_parameter_type));
    printLine(indent,"Presentation style:", presentationStyleToString(m_presentation_style));
    printLine(indent,"Validation function:", m_validation_function_name);
    printLine(indent,"Delimiter:", m_delimiter);
    printObject(indent,"Has Value Changed:", new Boolean(m_valueChanged));
    printObject(indent,"Allow multiple values:", new Boolean(m_allowMultipleValues));
    printObject(indent,"Distinct Option:", new Boolean(m_distinct_flag));

    printLine(indent,"Static parameter values:");
    // The null check sits in the loop condition, so a missing static list prints only the heading.
    for (int i=0;m_static_parameters != null && i<m_static_parameters.length; i++) {
        printLine(indent+1,"",m_static_parameters[i]);
    }
    if (m_valueArray != null) {
       for (int i=0;i<m_valueArray.size();i++) {
          printLine(indent,
                    "Multi parameter value list (cycle "+i+"):");
          String[] svaluesArray = (String[])m_valueArray.elementAt(i);
          for (int j=0;svaluesArray != null && j<svaluesArray.length; j++) {
             printLine(indent+1,"",svaluesArray[j]);
          }
       }
    }
}

/**
 * Convert the parameter type to a human readable string
 */
String parameterTypeToString(int type)
{
    String str = null;

    // Only parameter type codes are named; anything else, including object type codes, prints as
    // UNKNOWN.
    switch (type)
    {
        case STANDARD:
            str = "STANDARD";
            break;
        case STATIC_LIST:
            str = "STATIC LIST";
            break;
        case DYNAMIC_LIST:
            str = "DYNAMIC_LIST";
            break;
        default:
            str = "UNKNOWN";
            break;
    }

    return str;
}

/**
 * Convert the presentation style to a human readable string
 */
String presentationStyleToString(int type)
{
    String str = null;

    switch (type)
    {
        case TEXT_EDIT:
            str = "TEXT EDIT";
            break;
        case DROPDOWN_LIST:
            str = "DROPDOWN LIST";
            break;
        case RADIO_BUTTONS:
            str = "RADIO BUTTONS";
            break;
        case LIST_BOX:
            str = "LIST BOX";
            break;
        default:
            str = "UNKNOWN";
            break;
    }

    return str;
}

/**
 * Later cycles shift down by one. An index outside the store throws
 * ArrayIndexOutOfBoundsException; a null store is ignored.
 */
public void removeCycle(int cycle) {
   if (m_allowMultipleValues) {
       if (m_valueArray != null) {
          m_valueArray.removeElementAt(cycle);
       }
   } else {
      if (m_value != null) {
          m_value.removeElementAt(cycle);
       }
   }

}

}
