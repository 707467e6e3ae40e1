package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.OLAPLimitValue;
import com.garsaza.transformer.OLAPLimitValueList;
import com.garsaza.transformer.OLAPParam;
import com.garsaza.transformer.OLAPSlicerParam;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The multi value input storage is mainly used to load 
 * the parameter values of a template from the database along
 * with the value cycle they belong to
 *
 */
public class TaskMultiValueInputStorage implements JDBCConstructor
{
  private CommonServices m_cs;

  /*template id*/
  private static final int m_TASK_UUID = 1;
  /*job definition id*/
  private static final int m_JOBDEF_UUID = 2;

  /**
   * These positions are 1-based JDBC column indexes, so the query must return its columns in this
   * order. Columns 1 to 4 are never read by construct.
   */
  private static final int m_SEQUENCE_NUMBER = 3;
  /* value position of the value*/
  private static final int m_SEQNO = 4; 
  /*value of the parameter*/
  private static final int m_VALUE = 5;
  /*value cycle number*/
  private static final int m_CYCLE_NUMBER = 6;
  /*is the parameter ignored/enabled*/
  private static final int m_ENABLED = 7; 
  /*flag indicating whether NULL should be included along with the
    values*/
  private static final int m_INCLUDE_NULLS = 8;
  /*is the parameter a prompt*/
  private static final int m_IS_PROMPT = 9;
  /*custom sql used for building the list of resources*/
  private static final int m_CUSTOM_SQL = 10;
  /*script used for OLAP slicers*/
  private static final int m_SCRIPT = 11;
  /*unique name of the slicer*/
  private static final int m_UNIQUE_NAME = 12;
  /*display name of the slicer element*/
  private static final int m_DISPLAY_NAME = 13;
  /*olap limit value*/
  private static final int m_STR_VALUE = 14;
  /*OLAP limit value unique name*/
  private static final int m_STR_UNIQUE_VALUE = 15;
  /*OLAP limit value real value*/
  private static final int m_REAL_VALUE = 16;
  /* olap data Operator type*/
  private static final int m_DATA_OPER_TYPE = 17;
  /*olap operator type*/
  private static final int m_OPER_TYPE = 18;
  /*Top n measure*/
  private static final int m_TOP_MEASURE = 19;
  /*Measure Operator syntax*/
  private static final int m_MEASURE_SYNTAX = 20;
  /*Measure Operator value*/
  private static final int m_MEASURE_VALUE = 21;
  /*Top index value*/
  private static final int m_TOP_INDEX = 22;
  /*OLAP operator type index*/
  private static final int m_OP_TYPE_INDEX =23 ;
  /*Olap data operator type index*/
  private static final int m_DATA_OP_INDEX = 24;
  /*column index*/
  private static final int m_COLUMN_INDEX = 25;
  /*calculated type*/
  private static final int m_CALC_TYPE = 26;
  
  /*vector string for values (string or string array)*/
  private Vector m_values;

  /*Vector of values for the enabled flags*/
  private Vector m_enabled;

  /*Vector of values for the includenulls flags*/
  private Vector m_include_nulls;

  /*Vector of values for the is_prompt flags*/
  private Vector m_is_prompt;

  /*Vector of values for the customsql*/
  private Vector m_custom_sql;

  /* olap limit value */
  private OLAPLimitValue olapValue;
  
  /*the script for the OLAP slicer*/
  private Vector m_script;
  /*the unique name for the OLAP slicer element*/
  private Vector m_uniqueName;
  /*the display name for the OLAP slicer element*/
  private Vector m_displayName;

  /*flag indicating the type of parameter*/
  private int m_paramType;
  /*flag indicating the type of parameter is OLAP*/
  boolean isOLAPParam;
  /*flag indicating the type of parameter is BQ*/
  boolean isBQParam;
  /*flag indicating the type of this parameter is SLICER*/
  boolean isOLAPSlicer;

  /**
   * paramType 3 is a slicer, 2 an OLAP parameter and any other value a BQ parameter. Only the
   * vectors that kind reads are created and the rest stay null, so only the setters for that kind
   * may be called (setIncludeNulls after type 2 would dereference a null vector).
   */
  TaskMultiValueInputStorage (CommonServices cs,int paramType)
  {
    m_cs = cs;
    m_paramType = paramType;
    /*3 is a slicer parameter, 2 an OLAP parameter*/
    if(m_paramType == Param.OLAPSlicer)
    {
      isOLAPSlicer = true;
      m_script = new Vector();
      m_uniqueName = new Vector();
      m_displayName = new Vector();
    }else if( m_paramType == Param.OLAPParam)
    {
  	  // In OLAP mode each m_values slot holds an OLAPLimitValueList instead of a Vector of
  	  // strings, and setOLAPValues casts to that type.
  	  isOLAPParam = true;
      m_values = new Vector();
      m_enabled = new Vector();
      m_is_prompt = new Vector();
    }else{
      m_values = new Vector();
      m_enabled = new Vector();
      m_include_nulls = new Vector();
      m_is_prompt = new Vector();
      m_custom_sql = new Vector();
    }
  }

  /**construct the object based on the result set and transaction object.
   * @param rs result set used for constructing the object
   * @param tr database transaction object
   * @return object to be constructed
  */
  public Object construct(ResultSet rs, DBTransaction tr)
  throws TransformerException
  {		    
    /*fill with the values to set*/
    String str = null;
    boolean enabled;
    boolean include_nulls;
    boolean is_prompt;
    String customSql;
    int index, top_index, opType_index, dataOp_index; 
    int calcType;
    String str_values = null;
    String uniqueName = null;
    String str_unique_value = null;
    String displayName = null;
    String real_value = null;
    int oLAPDataOperatorType;
    int oLAPOperatorType;
    String topMeasure = null;
    String measureSyntax = null;
    String measureValue = null;
    int column_index;
    
    // The result set must already be on its first row, because the do-while reads the current row
    // before calling next().
    try
    {
      do
      {
        if(isOLAPParam)
        {
          enabled = StorageUtil.intToboolean(rs.getInt(m_ENABLED));
          is_prompt = StorageUtil.intToboolean(rs.getInt(m_IS_PROMPT));
          index= rs.getInt(m_CYCLE_NUMBER);
          str_values = rs.getString(m_STR_VALUE);
          str_unique_value = rs.getString(m_STR_UNIQUE_VALUE);
		  displayName = rs.getString(m_DISPLAY_NAME);
		  real_value = rs.getString(m_REAL_VALUE);
		  oLAPDataOperatorType = rs.getInt(m_DATA_OPER_TYPE);
		  oLAPOperatorType =  rs.getInt(m_OPER_TYPE);
		  topMeasure = rs.getString(m_TOP_MEASURE);
		  measureSyntax = rs.getString(m_MEASURE_SYNTAX);
		  measureValue = rs.getString(m_MEASURE_VALUE);
		  top_index = rs.getInt(m_TOP_INDEX);
		  opType_index = rs.getInt(m_OP_TYPE_INDEX);
		  dataOp_index = rs.getInt(m_DATA_OP_INDEX);
		  column_index = rs.getInt(m_COLUMN_INDEX);
		  calcType = rs.getInt(m_CALC_TYPE);

		  // Each cycle number owns one slot. setSize pads with nulls, so cycles 0 and 2 with no
		  // cycle 1 give size 3 with slot 1 null, and the flag setters skip null slots. A flag is
		  // stored only when its cycle first grows the vector, so the first row of a cycle decides
		  // it.
		  if (index >= m_is_prompt.size())
          {
            m_is_prompt.setSize(index + 1);
            m_is_prompt.setElementAt(new Boolean(is_prompt), index);
          }

          if (index >= m_enabled.size())
          {
            m_enabled.setSize(index + 1);
            m_enabled.setElementAt(new Boolean(enabled), index);
          }

          // Rows are expected grouped in ascending cycle order. A new list is created only when a
          // cycle grows the vector, and a cycle below the current size is appended to the list
          // already in its slot.
          if (index >= m_values.size())
          {
            m_values.setSize(index + 1);
            m_values.setElementAt(new OLAPLimitValueList(), index);
          }

          // A new OLAPLimitValue is built for every row, so each row adds its own entry to its
          // cycle's list.
          olapValue = new OLAPLimitValue();
	      olapValue.setStringValue(str_values);
	      olapValue.setUniqueValue(str_unique_value);
	      olapValue.setDisplayName(displayName);
	      olapValue.setRealValue(real_value);
	      olapValue.setOLAPDataOperatorType(oLAPDataOperatorType);
	      olapValue.setOLAPOperatorType(oLAPOperatorType);
	      olapValue.setTopMeasure(topMeasure);
	      olapValue.setMeasureSyntax(measureSyntax);
	      olapValue.setMeasureValue(measureValue);
	      olapValue.setTopIndex(top_index);
	      olapValue.setOPTypeIndex(opType_index);
	      olapValue.setDataOPIndex(dataOp_index);
	      olapValue.setColumnIndex(column_index);
	      olapValue.setOLAPCalcType(calcType);
          ((OLAPLimitValueList)m_values.elementAt(index)).addElement(olapValue);
          
        }
		else if(isOLAPSlicer)
		{
		  // Script, unique name and display name of one row land at the same position in three
		  // parallel per-cycle lists, which keeps them aligned row by row.
		  index= rs.getInt(m_CYCLE_NUMBER);
		  str_values = rs.getString(m_SCRIPT);
		  uniqueName = rs.getString(m_UNIQUE_NAME);
		  displayName = rs.getString(m_DISPLAY_NAME);
          if (index >= m_script.size())
          {
            m_script.setSize(index + 1);
            m_script.setElementAt(new Vector(), index);
          }
          ((Vector)m_script.elementAt(index)).addElement(str_values);
          if (index >= m_uniqueName.size())
          {
            m_uniqueName.setSize(index + 1);
            m_uniqueName.setElementAt(new Vector(), index);
          }
          ((Vector)m_uniqueName.elementAt(index)).addElement(uniqueName);
          if (index >= m_displayName.size())
          {
            m_displayName.setSize(index + 1);
            m_displayName.setElementAt(new Vector(), index);
          }
          ((Vector)m_displayName.elementAt(index)).addElement(displayName);
		}
        else {
          str = rs.getString(m_VALUE);
          index= rs.getInt(m_CYCLE_NUMBER);

          enabled = StorageUtil.intToboolean(rs.getInt(m_ENABLED));
          include_nulls = StorageUtil.intToboolean(rs.getInt(m_INCLUDE_NULLS));
          is_prompt = StorageUtil.intToboolean(rs.getInt(m_IS_PROMPT));
          customSql = rs.getString(m_CUSTOM_SQL);
          // Custom SQL, like the flags, is taken from the first row of each cycle, and every row
          // adds its value to that cycle's list.
          if (index >= m_values.size())
          {
            m_values.setSize(index + 1);
            m_values.setElementAt(new Vector(), index);
          }
  
          if (index >= m_enabled.size())
          {
            m_enabled.setSize(index + 1);
            m_enabled.setElementAt(new Boolean(enabled), index);
          }
  
          if (index >= m_include_nulls.size())
          {
            m_include_nulls.setSize(index + 1);
            m_include_nulls.setElementAt(new Boolean(include_nulls), index);
          }
  
          if (index >= m_is_prompt.size())
          {
            m_is_prompt.setSize(index + 1);
            m_is_prompt.setElementAt(new Boolean(is_prompt), index);
          }
  
          if (index >= m_custom_sql.size())
          {
            m_custom_sql.setSize(index + 1);
            m_custom_sql.setElementAt(customSql, index);
          }
  
          ((Vector)m_values.elementAt(index)).addElement(str);
        }
      }while(rs.next());
    }catch(SQLException se)
    {
       // The SQL error is logged and rethrown as a TransformerException. Values gathered from
       // earlier rows stay in the vectors.
       m_cs.log(se);
       throw new TransformerException("ErrorMessages", 
                                      ErrorMessages.m_PARAM_FETCH_ERROR);
    }
    // The storage object is returned itself, and the caller then copies its contents into a
    // parameter through the setters below.
    return this;
  }

  /** Set the enabled flag for each value 
   * @param param parameter to be set
   */
  void setEnabled(Param param)
  {
    int size = m_enabled.size();

    for (int i = 0; i < size; i++)
    {
      Boolean b = (Boolean)m_enabled.elementAt(i);

      if (b != null)
      {
        // In OLAP mode the stored enabled flag is passed unchanged to setIgnoreLimit.
        if (isOLAPParam)
        {
          ((OLAPParam)param).setIgnoreLimit(b, i);  
        }
        else{
          ((BQParam)param).setEnabled(b, i);  
        }
      }
    }
  }

  /** Set the nulls flag to include
   * @param param parameter to be set
   */
  void setIncludeNulls(Param param)
  {  
    int size = m_include_nulls.size();

    for (int i = 0; i < size; i++)
    {
      Boolean b = (Boolean)m_include_nulls.elementAt(i);

      if (b != null)
      {
        ((BQParam)param).setIncludeNulls(b, i);
      }
    }
  }

  /** Set the is_prompt flag 
   * @param param parameter to be set
   */
  void setIsPrompt(Param param)
  {
    int size = m_is_prompt.size();

    for (int i = 0; i < size; i++)
    {
      Boolean b = (Boolean)m_is_prompt.elementAt(i);

      if (b != null)
      {
        if (isOLAPParam)
        {
          ((OLAPParam)param).setPrompt(b, i);  
        }
        else{
          ((BQParam)param).setIsPrompt(b, i);  
        }
      }
    }
  }

  /** Set the custom sql for each value cycle
   * @param param parameter to be set
   */
  void setCustomSQL(Param param)
  {
    int size = m_custom_sql.size();

    // Unlike the flag setters, this loop has no null check, so a padded cycle passes null custom
    // SQL for its index.
    for (int i = 0; i < size; i++)
    {
      ((BQParam)param).setCustomSQL((String) m_custom_sql.elementAt(i), i);
    }
  }

  /**method used for setting the values
   * @param param param to be set to
   * @param b flag indicating whether the param s values
   *          are multivalued
  */
  void setValues(Param param, boolean b)
  {
    int size = m_values.size();
    int i;

    // When b is true the whole cycle is passed as an array. Otherwise only the first value of each
    // cycle is used, and later rows of that cycle are ignored.
    if (b)
    {
      for (i = 0; i < size; i++)
      {
        Vector v = (Vector) m_values.elementAt(i);
        if((v != null) && !v.isEmpty()) {
          String[] tmpVal = new String[v.size()];
          v.copyInto(tmpVal);
          // A BadParameterException for one cycle is swallowed, and the remaining cycles are still
          // set.
          try
          {
            param.setValue(tmpVal, i);
          }
          catch(BadParameterException bpe)
          {
          }
        }
      }
    }
    else
    {
      for (i = 0; i < size; i++)
      {
        Vector v = (Vector) m_values.elementAt(i);
        if((v != null) && !v.isEmpty()) {
          param.setValue((String) v.elementAt(0), i);
        }
      }
    }
  }

  /** Set the slicer value
   * @param param parameter to be set
  */  
  void setScript(Param param)
  {
    int size = m_script.size();
    int i;

    for (i = 0; i < size; i++)
    {
      // Each cycle's list is copied into an array in row order, and array index i stays the cycle
      // number.
      Vector v = (Vector) m_script.elementAt(i);
      if (v == null)
        continue;
        String[] tmpVal = new String[v.size()];
        v.copyInto(tmpVal);
        ((OLAPSlicerParam)param).setScript(tmpVal, i);
    }
  }

  /** Set the slicer unique name value
   * @param param parameter to be set
  */  
  void setUniqueName(Param param)
  {
    int size = m_uniqueName.size();
    int i;

    for (i = 0; i < size; i++)
    {
      Vector v = (Vector) m_uniqueName.elementAt(i);
      if (v == null)
        continue;
        String[] tmpVal = new String[v.size()];
        v.copyInto(tmpVal);
        ((OLAPSlicerParam)param).setUniqueName(tmpVal, i);
    }
  }

  /** Set the slicer display name value
   * @param param parameter to be set
  */  
   void setDisplayName(Param param)
   {
     int size = m_displayName.size();
     int i;

     for (i = 0; i < size; i++)
     {
       Vector v = (Vector) m_displayName.elementAt(i);
       if (v == null)
         continue;
         String[] tmpVal = new String[v.size()];
         v.copyInto(tmpVal);
         ((OLAPSlicerParam)param).setDisplayName(tmpVal, i);
     }
   }

   /**The method used to set the OLAP Values to the parameters
    * 
    * @param param parameter to be set
    */
   void setOLAPValues(Param param)
   {
     int size = m_values.size();

     for (int i = 0; i < size; i++)
     {
       OLAPLimitValueList v =(OLAPLimitValueList) m_values.elementAt(i);
       // Padded (null) and empty cycles are skipped, so their index receives no list.
       if((v != null) && v.size()!=0)
       {
         ((OLAPParam)param).setOLAPLimitValueList(v, i);
       }
     }
   }
}
