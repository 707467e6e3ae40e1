/*
 * Loads the stored values of one parameter from a JDBC result set and hands them to a Param
 * object. The constructor picks one of three modes from the parameter type and creates only the
 * vectors that mode uses. construct then reads every row, groups values and flags by cycle number,
 * and returns this object. The caller applies the collected data with the setters that match the
 * mode: slicer rows feed setScript, setUniqueName and setDisplayName, OLAP limit rows feed
 * setOLAPValues, and BQ rows feed setValues, setIncludeNulls and setCustomSQL. setEnabled and
 * setIsPrompt serve both the OLAP limit and BQ modes.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Utility class used by Param to retrieve the saved values from
 * the sdi database.
 *
 * @see Param,BQParam
 */
public class ParameterValuesStorage implements JDBCConstructor
{
  /**
   * Used only to log an SQLException before it is replaced by a TransformerException.
   */
  private CommonServices m_cs;

	/**
	 * These are 1-based JDBC column positions, so the query must return its columns in exactly
	 * this order or each getter reads the wrong field.
	 */
	private static final int m_PARAMETER_UUID = 1;
	private static final int m_SEQNO = 2;
	private static final int m_VALUE = 3;
	private static final int m_CYCLE_NUMBER = 4;
	private static final int m_ENABLED = 5;
	private static final int m_INCLUDE_NULLS = 6;           
	private static final int m_IS_PROMPT = 7;           
	private static final int m_CUSTOM_SQL = 8;   
	private static final int m_SCRIPT = 9;   
	private static final int m_UNIQUE_NAME = 10;   
	private static final int m_DISPLAY_NAME = 11;   
	private static final int m_STR_VALUE = 12;
	private static final int m_STR_UNIQUE_VALUE = 13;
	private static final int m_REAL_VALUE = 14;
	private static final int m_DATA_OPER_TYPE = 15;
	private static final int m_OPER_TYPE = 16;
	private static final int m_TOP_MEASURE = 17;
	private static final int m_MEASURE_SYNTAX = 18;
	private static final int m_MEASURE_VALUE = 19;
	private static final int m_TOP_INDEX = 20;
	private static final int m_OP_TYPE_INDEX = 21;
	private static final int m_DATA_OP_INDEX = 22;
	private static final int m_COLUMN_INDEX = 23;
	private static final int m_CALC_TYPE = 24;
	
	/**
	 * Read from the first row only and never updated by later rows.
	 */
	private String m_parameter_uuid;
	/**
	 * Indexed by cycle number. In BQ mode each slot is a Vector of String values, in OLAP limit
	 * mode an OLAPLimitValueList, and slots for cycles with no rows stay null.
	 */
	private Vector m_values;
	/**
	 * Per-cycle flags indexed by cycle number: each slot holds the flag of the first row read for
	 * that cycle, or null for a cycle with no rows.
	 */
	private Vector m_enabled;
	private Vector m_include_nulls;
	private Vector m_is_prompt;
	private Vector m_custom_sql;
	/**
	 * Only a scratch reference; a fresh OLAPLimitValue is built for every OLAP limit row.
	 */
	private OLAPLimitValue olapValue;
	/**
	 * Used in slicer mode only: each slot is a Vector of strings for that cycle, kept in row
	 * order.
	 */
	private Vector m_script;
	private Vector m_uniqueName;
	private Vector m_displayName;
	private int m_paramType;
	
	boolean isOLAPParam;
	boolean isBQParam;

	boolean isOLAPSlicer;

	
	/**
	 * Creates the storage for the given kind of parameter:
	 * 3 is an OLAP slicer, 2 an OLAP limit, anything else a BQ param.
	 */
	ParameterValuesStorage(CommonServices cs, int paramType)
	{
    m_cs = cs;		
		m_paramType = paramType;
		// Only the vectors of the chosen mode are created, so callers must use only the setters
		// that read those vectors.
		if (m_paramType == 3){
			isOLAPSlicer = true;
			m_script = new Vector ();
			m_uniqueName = new Vector ();
			m_displayName = new Vector ();			
		}
	else if (m_paramType == 2){
		isOLAPParam = true;
		m_values = new Vector();
		m_enabled = new Vector();	
		m_is_prompt = new Vector();		
	}
		else{
			m_values = new Vector();
			m_enabled = new Vector();
			m_include_nulls = new Vector ();
			m_is_prompt = new Vector();
			m_custom_sql = new Vector();
		}
	}
	/**
	 *@param rs
	 *@return Object
	 */
	public Object construct(ResultSet rs,DBTransaction tran)
		throws TransformerException
	{
		try
		{
			String value;
			int cycle_number;
			boolean enabled, include_nulls, is_prompt;
			m_parameter_uuid = rs.getString(m_PARAMETER_UUID);
			// The first row is processed before next() is called, so the caller must have moved
			// the cursor onto the first row before calling construct.
			do
			{
				if(isOLAPSlicer){
					cycle_number = rs.getInt(m_CYCLE_NUMBER);
					String script = rs.getString(m_SCRIPT);
					String uniqueName = rs.getString(m_UNIQUE_NAME);
					String displayName = rs.getString(m_DISPLAY_NAME);		
					// setSize pads with nulls up to the new cycle, so rows for cycles 0 and 2
					// leave slot 1 null, which the setters skip. A slot is created only when the
					// cycle lies beyond the current end, so rows must arrive in ascending cycle
					// order: a later row for a skipped earlier cycle would find its slot null.
					if(cycle_number >= m_script.size())
					{
						m_script.setSize(cycle_number+1);
						m_script.setElementAt(new Vector(),cycle_number);
					}
					// Null scripts become empty strings, while null unique and display names are
					// stored as null.
					if(script == null)
						script = "";
					((Vector)m_script.elementAt(cycle_number)).addElement(script);
					if(cycle_number >= m_uniqueName.size())
					{
						m_uniqueName.setSize(cycle_number+1);
						m_uniqueName.setElementAt(new Vector(),cycle_number);
					}
					((Vector)m_uniqueName.elementAt(cycle_number)).addElement(uniqueName);				
					if(cycle_number >= m_displayName.size())
					{
						m_displayName.setSize(cycle_number+1);
						m_displayName.setElementAt(new Vector(),cycle_number);
					}
					((Vector)m_displayName.elementAt(cycle_number)).addElement(displayName);								
				}else if(isOLAPParam){
					cycle_number = rs.getInt(m_CYCLE_NUMBER);
					is_prompt = StorageUtil.intToboolean(rs.getInt(m_IS_PROMPT));
					enabled = StorageUtil.intToboolean(rs.getInt(m_ENABLED));
					String strValue = rs.getString(m_STR_VALUE);
					String uniqueValue = rs.getString(m_STR_UNIQUE_VALUE);
					String displayName = rs.getString(m_DISPLAY_NAME);		
					String realValue = rs.getString(m_REAL_VALUE);
					int dataOperatorType = rs.getInt(m_DATA_OPER_TYPE);
					int operatorType = rs.getInt(m_OPER_TYPE);
					String topMeasure = rs.getString(m_TOP_MEASURE);
					String measureSyntax = rs.getString(m_MEASURE_SYNTAX);
			 		String measureValue = rs.getString(m_MEASURE_VALUE);
					int topIndex = rs.getInt(m_TOP_INDEX);
					int opTypeIndex = rs.getInt(m_OP_TYPE_INDEX);
					int dataOpIndex = rs.getInt(m_DATA_OP_INDEX);
					int columnIndex = rs.getInt(m_COLUMN_INDEX);
					int calcType = rs.getInt(m_CALC_TYPE);
					// The flag is stored only when the slot is first created, so the first row of
					// each cycle decides it; later rows of the same cycle only add values.
					if(cycle_number >= m_is_prompt.size())
					{
						m_is_prompt.setSize(cycle_number+1);
						m_is_prompt.setElementAt(new Boolean(is_prompt),cycle_number);
					}	
					if(cycle_number >= m_enabled.size())
					{
						m_enabled.setSize(cycle_number+1);
						m_enabled.setElementAt(new Boolean(enabled),cycle_number);
					}
					if(cycle_number >= m_values.size())
					{
						m_values.setSize(cycle_number+1);
						m_values.setElementAt(new OLAPLimitValueList(),cycle_number);															
					}
					// Every row adds one OLAPLimitValue to its cycle's list, copying all the limit
					// columns into it.
					olapValue = new OLAPLimitValue();
					olapValue.setStringValue(strValue);
					olapValue.setUniqueValue(uniqueValue);
					olapValue.setDisplayName(displayName);
					olapValue.setRealValue(realValue);
					olapValue.setOLAPDataOperatorType(dataOperatorType);
					olapValue.setOLAPOperatorType(operatorType);
					olapValue.setTopMeasure(topMeasure);
					olapValue.setMeasureSyntax(measureSyntax);
					olapValue.setMeasureValue(measureValue);
					olapValue.setTopIndex(topIndex);
					olapValue.setOPTypeIndex(opTypeIndex);
					olapValue.setDataOPIndex(dataOpIndex);
					olapValue.setColumnIndex(columnIndex);
					olapValue.setOLAPCalcType(calcType);
					((OLAPLimitValueList)m_values.elementAt(cycle_number)).addElement(olapValue);				
				}
				else{									
					value = rs.getString(m_VALUE);
					cycle_number = rs.getInt(m_CYCLE_NUMBER);
					enabled = StorageUtil.intToboolean(rs.getInt(m_ENABLED));
					include_nulls = StorageUtil.intToboolean(rs.getInt(m_INCLUDE_NULLS));
					 is_prompt = StorageUtil.intToboolean(rs.getInt(m_IS_PROMPT));
					String custom = rs.getString(m_CUSTOM_SQL);
					// Example: rows (cycle 0, a), (cycle 0, b), (cycle 1, c) give m_values [[a,
					// b], [c]], with the enabled, include nulls, prompt and custom SQL values
					// taken from the rows for a and c.
					if(cycle_number >= m_values.size())
					{
						m_values.setSize(cycle_number+1);
						m_values.setElementAt(new Vector(),cycle_number);
					}
					if(cycle_number >= m_enabled.size())
					{
						m_enabled.setSize(cycle_number+1);
						m_enabled.setElementAt(new Boolean(enabled),cycle_number);
					}
					if(cycle_number >= m_include_nulls.size())
					{
						m_include_nulls.setSize(cycle_number+1);
						m_include_nulls.setElementAt(new Boolean(include_nulls),cycle_number);
					}
					if(cycle_number >= m_is_prompt.size())
					{
						m_is_prompt.setSize(cycle_number+1);
						m_is_prompt.setElementAt(new Boolean(is_prompt),cycle_number);
					}
					if(cycle_number >= m_custom_sql.size())
					{
						m_custom_sql.setSize(cycle_number+1);
						m_custom_sql.setElementAt(custom,cycle_number);
					}
					((Vector)m_values.elementAt(cycle_number)).addElement(value);
				}
			}while(rs.next());
		}
		catch(SQLException e)
		{
			// The SQL error is logged and replaced by a fetch error message; fields keep whatever
			// rows were read before the failure.
			m_cs.log(e);
			throw
				new TransformerException(
					"ErrorMessages",
					ErrorMessages.m_PARAM_FETCH_ERROR);
		}
		// Returns this storage object itself rather than a new one, so the caller casts the result
		// and calls the setters on it.
		return this;
	}
	/**
	 * @param Param bqParam
	 */
	void setEnabled(Param p)
	{
		// Null slots come from cycles with no rows and are skipped. For OLAP limit params the
		// stored flag goes to setIgnoreLimit, otherwise to setEnabled of a BQParam.
		for(int i = 0; i < m_enabled.size(); i++)
		{
			Boolean isEnabled = (Boolean )m_enabled.elementAt(i); 
			if(isEnabled != null)
			{
				if(isOLAPParam) 
					((OLAPParam)p).setIgnoreLimit(isEnabled.booleanValue(), i);
				else
					((BQParam )p).setEnabled(isEnabled.booleanValue(), i);
			}


		}
	}
	/**
	 * @param Param bqParam
	 */
	void setIncludeNulls(Param p)
	{
		for(int i = 0; i < m_include_nulls.size(); i++)
		{
			Boolean isInclude = (Boolean )m_include_nulls.elementAt(i); 
			if(isInclude != null)
				((BQParam )p).setIncludeNulls(isInclude.booleanValue(), i);
		}
	}
	/**
	 * @param Param bqParam
	 */
	void setIsPrompt(Param p)
	{
		// The same flag goes to setPrompt for OLAP limit params or to setIsPrompt otherwise.
		for(int i = 0; i < m_is_prompt.size(); i++)
		{
			Boolean isprompt = (Boolean)m_is_prompt.elementAt(i); 
			if(isprompt != null)
			{
				if(isOLAPParam)
					((OLAPParam)p).setPrompt(isprompt.booleanValue(), i);
				else
					((BQParam )p).setIsPrompt(isprompt.booleanValue(), i);
			}
		}
	}
	/**
	 * @param Param bqParam
	 */
	void setCustomSQL(Param p)
	{
		// Unlike the other setters, this passes every slot, including null ones for cycles without
		// rows, straight to setCustomSQL.
		for(int i = 0; i < m_custom_sql.size(); i++)
			((BQParam )p).setCustomSQL((String)m_custom_sql.elementAt(i), i);
	}
	/**
	 * @param p the param receiving the values
	 * @param isMultiSelect whether all values or only the first one are set
	 */
	void setValues(Param p,boolean isMultiSelect)
	{
		Vector values;
		// Multi-select passes all values of a cycle as an array, single select only the first. For
		// a cycle holding [a, b], that is {a, b} or a.
		if(isMultiSelect)
		{
			for(int i = 0; i < m_values.size(); i++)
			{
				values = (Vector)m_values.elementAt(i);
				if((values != null)&&(!values.isEmpty()))
				{
					String[] array = new String[values.size()];
					values.copyInto(array);
					// A BadParameterException from one cycle is dropped, and the loop continues
					// with the next cycle.
					try{
					p.setValue(array,i);
					} catch (BadParameterException e){}
				}
			}
		}
		else
		{
			for(int i = 0; i < m_values.size(); i++)
			{
				values = (Vector)m_values.elementAt(i);
				if((values != null)&&(!values.isEmpty()))
					p.setValue((String)values.elementAt(0),i);
			}
		}
	}
	/**
	 * @param Param Olapparam
	 */
	void setScript(Param p)
	{
		Vector script;
		// Each non-null cycle slot is copied into a String array and passed with its cycle index.
		// A slot is never empty, because construct creates it together with its first entry.
		for(int i = 0; i < m_script.size(); i++)
		{
			script = (Vector)m_script.elementAt(i);
			if(script == null)
				continue;
			String[] array = new String[script.size()];
			script.copyInto(array);
			((OLAPSlicerParam)p).setScript(array,i);
		}
	}
	/**
	 * @param Param Olapparam
	 */		
	void setUniqueName(Param p)
	{
		Vector uniqueName;
		for(int i = 0; i < m_uniqueName.size(); i++)
		{
			uniqueName = (Vector)m_uniqueName.elementAt(i);
			if(uniqueName == null)
				continue;
			String[] array = new String[uniqueName.size()];
			uniqueName.copyInto(array);
			((OLAPSlicerParam)p).setUniqueName(array,i);
		}
	}
	/**
	 * @param Param Olapparam
	 */			
	void setDisplayName(Param p)
	{
		Vector displayName;
		for(int i = 0; i < m_displayName.size(); i++)
		{
			displayName = (Vector)m_displayName.elementAt(i);
			if(displayName == null)
				continue;
			String[] array = new String[displayName.size()];
			displayName.copyInto(array);
			((OLAPSlicerParam)p).setDisplayName(array,i);
		}
	}
		/**
	 * @param Param Olapparam
	 */			
	void setOLAPValues(Param p)
	{
		OLAPLimitValueList tmp;
		// Casts each slot to OLAPLimitValueList, so this must only run on OLAP limit storage; null
		// or empty lists are not passed on.
		for(int i = 0; i < m_values.size(); i++)
		{
			tmp = (OLAPLimitValueList)m_values.elementAt(i);
			if((tmp != null)&&(tmp.size() != 0))
			((OLAPParam)p).setOLAPLimitValueList(tmp,i);
		}
	}



}
