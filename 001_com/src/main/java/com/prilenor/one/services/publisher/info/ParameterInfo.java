/*
 * Holds one publisher parameter's description and its current values, filled either through the
 * setters or in one pass from a transformer Param by updateInfo. updateInfo copies the common
 * attributes first, then picks one of three validation setups from the param's parameter type: a
 * named validation function with a mask, a static list of allowed values, or a dynamic list read
 * from a table column with a filter. Each setup setter also records the optional flag and the
 * matching validation type, which is what print later switches on. Values live in one string array
 * that setValues replaces and getValues hands back.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.ControlTypeEnum;
import com.prilenor.one.services.publisher.DataTypeEnum;
import com.prilenor.one.services.publisher.ParamCycleData;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.ValidationTypeEnum;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.DataType;
import com.garsaza.transformer.Param;

public class ParameterInfo
    implements Parameter, PublisherConst
{
    private Uuid			m_uuid								= null;

	/**
	 * Used only by print, to record any failure raised while building the text.
	 */
	private static Log		log									= Log.getLog(ParameterInfo.class);
    private String		m_name								= null;
	private boolean		m_isOptional						= false;

	private boolean		m_isModifiable						= true;

	/**
	 * Changed only through setDataType, which rejects an enum whose value is Integer.MAX_VALUE.
	 */
	private DataTypeEnum	m_dataType							= DataTypeEnum.STRING_TYPE;	// the data

	// type for
	// this
	// node

	private int			m_sequenceNumber;
	/**
	 * Stays TEXT_EDIT unless setControlType is called, which updateInfo does only for static and
	 * dynamic lists.
	 */
	private ControlTypeEnum m_controlType						= ControlTypeEnum.TEXT_EDIT;

	/**
	 * Written by setValidationFunction, setStaticList and setDynamicParameters, and reset by
	 * clearValidationType; print uses it to pick which extra fields to show.
	 */
	private ValidationTypeEnum m_validationType				= ValidationTypeEnum.UNVALIDATED;
	/**
	 * Checked by setValues: with this false, an array of more than one value is refused.
	 */
	private boolean		m_allowMultiples					= false;

	// the value/values for this node
	private String[]		m_cycleData;								// the values themselves

    /**
     * Table, column and filter are filled only by setDynamicParameters.
     */
    private String		m_columnName						= null;
    private String		m_tableName							= null;
    private String		m_filterText						= null;

    /**
     * Filled only by setStaticList; it may be null, and print then reads its length.
     */
    private String[]		m_staticList						= null;
    private String		m_validationFunctionName			= null;
    private String		m_validationMask					= null;

	ParamCycleDataInfo[]	m_cycleInfo							= null;

    public ParameterInfo()
    {

	}

	/**
	 *
	 * @exception BaseException
	 *                Thrown while reading or applying the values of the param
	 */
	public ParameterInfo(Param param) throws BaseException
	{
		// Every field comes from the param, and a BaseException from data-type parsing or value
		// storing leaves the constructor.
		updateInfo(param);
	}

	public ParameterInfo(String name) throws BaseException
	{
		// Only the name is set: the other fields keep their defaults and no values are stored, so
		// getValue returns "".
		setName(name);
	}

    public ParameterInfo(Uuid uuid, String name) throws BaseException
    {
        setName(name);
        setIdentifier(uuid);
    }

	/**
	 *
	 * @exception BaseException
	 *                Thrown while reading or applying the values of the param
	 */
    protected void updateInfo(Param param) throws BaseException
    {
        // Multiples, data type, modifiable flag, sequence number and optional flag are set before
        // the type switch, so the setup setters below overwrite the optional flag with the same
        // param value.
        setName(param.getName());
        setAllowMultipleValues(param.getAllowMultipleValues());
        // An unrecognised data type throws here, before any value or validation field is set.
        setDataType(parseFromDataType(param.getDataType()));
        setModifiable(param.getModifiable());
        setSequenceNumber(param.getSeqNo());
        setOptional(param.getOptional());

        // Built before the switch, but it is used only by the static and dynamic list cases; case
        // 0 leaves the control type as it was.
        ControlTypeEnum control = new ControlTypeEnumInfo(param.getPresentationStyle());
        // A parameter type other than 0, 1 or 2 sets only the common attributes above and leaves
        // validation and values untouched.
        switch (param.getParameterType())
        {
            case 0:
                // With no function name, the validation type is not changed here and stays
                // UNVALIDATED on a new object.
                if (param.getValidationFunctionName() != null)
                {
                    setValidationFunction(param.getValidationFunctionName(), param.getEditMask(), param.getOptional());
                }
                // A null param value is stored as "" by setValue.
                setValue(param.getValue());
                break;

            case 1:
                // If the param has no value, setStaticList falls back to the list's first entry.
                setStaticList(param.getStaticParameters(), param.getValue(), param.getOptional(), control);
                break;

            case 2:
                // This case stores no value; the list is described by table, column and filter
                // alone.
                setDynamicParameters(param.getTableName(), param.getColumnName(), param.getFilter(), param.getOptional(), control);
                break;
        }
    }

    /**
     * @param uuid The m_uuid to set.
     */
    public void setIdentifier(Uuid uuid)
    {
        m_uuid = uuid;
    }

    /**
     * @return Returns the m_uuid.
     */
    public Uuid getIdentifier()
    {
        return m_uuid;
    }

    public void setName(String name)
    {
		m_name = name;
	}

    public String getName()
    {
		return m_name;
	}

	/**
	 *
	 * @exception BaseException
	 *                Thrown by invalid datatype
	 */
	protected DataTypeEnum parseFromDataType(DataType dataType) throws BaseException
	{
		// The tests run in this fixed order and the first one that matches wins; a type that
		// matches none of the six raises "invalid datatype".
		if (DataType.isDate(dataType))
		{
			return DataTypeEnum.DATE_TYPE;
		}
		else if (DataType.isFloat(dataType))
		{
			return DataTypeEnum.FLOAT_TYPE;
		}
		else if (DataType.isInteger(dataType))
		{
			return DataTypeEnum.INT_TYPE;
		}
		else if (DataType.isTimeStamp(dataType))
		{
			return DataTypeEnum.TIMESTAMP_TYPE;
		}
		else if (DataType.isTime(dataType))
		{
			return DataTypeEnum.TIME_TYPE;
		}
		else if (DataType.isString(dataType))
		{
			return DataTypeEnum.STRING_TYPE;
		}
		else
		{
            throw new BaseException("publisher", "invalid datatype");
		}
	}

	/**
	 *
	 * @exception BaseException
	 *                Thrown by invalid datatype
	 */
	protected DataType parseToDataType(DataTypeEnum dataType) throws BaseException
	{
		{
            // Every call throws, whatever the argument, so no DataType is ever returned.
            throw new BaseException("publisher", "invalid datatype");
		}

	}

	/**
	 *
	 * @return Returns the first value of the first cycle.
	 */
	public String getValue() throws BaseException
	{
		// Takes element 0 of getValues(0); with nothing stored that is "".
		return (getValues(0))[0];
	}

	/**
	 *
	 * @return Returns the values of the first cycle.
	 */
	public String[] getValues() throws BaseException
	{
		return (getValues(0));
	}

	/**
	 *
	 * @param cycle
	 * @return
	 * @exception BaseException
	 *                Thrown by invalid index
	 */
	public String[] getValues(int cycle) throws BaseException
	{
		// Nothing stored, or an empty array asked for at cycle 0, gives the one-element array {""}
		// rather than null.
		if ((m_cycleData == null) ||
			( (cycle == 0) && (m_cycleData.length == 0)))
		{
            return new String[] {""};
		}
		// For example, with {"x","y"} stored, cycle 2 throws PUB_031 with 2 as its argument, while
		// cycle 1 returns {"x","y"}.
		if (cycle < 0 || cycle >= m_cycleData.length)
		{
            throw new BaseException("publisher", "PUB_031", new Integer[] { new Integer(cycle)});
		}

		// Any accepted cycle returns the whole stored array itself, not a copy.
		return m_cycleData;
	}

	public void setValue(String value) throws BaseException
	{
		this.setValue(value, 0);
	}

	public void setValue(String value, int cycle) throws BaseException
	{
		// Null becomes "", so setValues always receives a one-element array and never fails the
		// multiples check.
		if (value == null)
		{
			value = "";
		}
        setValues(new String[] {value}, cycle);
	}

	public void setValues(String[] value) throws BaseException
	{
		this.setValues(value, 0);
	}

	/**
	 *
	 * @param cycle
	 * @exception BaseException
	 *                Thrown by invalid index, null values or multiple values when not allowed
	 */
	public void setValues(String[] value, int cycle) throws BaseException
	{
		// A negative cycle is refused; other cycles only pass this check and do not select a slot,
		// because the whole array is replaced.
		if (cycle < 0)
		{
            throw new BaseException("publisher", "PUB_031", new Integer[] { new Integer(cycle)});
		}

		if (value != null)
		{
			// For example, {"a","b"} with multiples off throws PUB_036, and the stored values stay
			// as they were.
			if ( (value.length > 1) && (this.getAllowMultipleValues() == false))
			{
                throw new BaseException("publisher", "PUB_036", PublisherConst.NULL_LIST);
			}
		}
		else
		{							// error with null array
            // A null array throws PUB_011 naming "values"; the assignment below is skipped.
            throw new BaseException("publisher", "PUB_011", new String[]{ "values"});
		}

		// The caller's array is kept as is, so later changes to it show through getValues.
		m_cycleData = value;
	}

	public ParamCycleData[] getCycleData()
	{
		// Always returns null.
		return null;
	}

	public void setAllowMultipleValues(boolean allow)
	{
		m_allowMultiples = allow;
	}

	public boolean getAllowMultipleValues()
	{
		return m_allowMultiples;
	}

	public void setOptional(boolean value) throws BaseException
	{
		m_isOptional = value;
	}

	/**
	 *
	 * @return Returns the m_isOptional.
	 */
	public boolean getOptional() throws BaseException
	{
		return m_isOptional;
	}

	/**
	 *
	 * @return Returns the m_isModifiable.
	 */
	public boolean getModifiable()
	{
		return m_isModifiable;
	}

	/**
	 *
	 * @param value
	 */
	public void setModifiable(boolean value)
	{
		m_isModifiable = value;
	}

	/**
	 *
	 * @return Returns the m_dataType.
	 */
	public DataTypeEnum getDataType() throws BaseException
	{
		return m_dataType;
	}

	/**
	 *
	 * @param dataType
	 * @exception BaseException
	 *                Thrown by invalid datatype value
	 */
	public void setDataType(DataTypeEnum dataType) throws BaseException
	{

		// Integer.MAX_VALUE is refused with PUB_031, which carries that value as its argument.
		if (dataType.value() == Integer.MAX_VALUE)
		{
            throw new BaseException("publisher", "PUB_031", new Integer[]{ new Integer(dataType.value())});
		}

		m_dataType = dataType;
	}

	public int getSequenceNumber()
	{
		return m_sequenceNumber;
	}

	public void setSequenceNumber(int seqNum)
	{
		m_sequenceNumber = seqNum;
	}

	/**
	 *
	 * @return Returns the m_validationType.
	 */
	public ValidationTypeEnum getValidationType() throws BaseException
	{
		return m_validationType;
	}

	/**
	 *
	 * @param validationType
	 */
	public void setValidationType(ValidationTypeEnum validationType)
	{
		m_validationType = validationType;
    }

	/**
	 *
	 * @return Returns the m_controlType.
	 */
	public ControlTypeEnum getControlType() throws BaseException
	{
		return m_controlType;
	}

	/**
	 *
	 * @param controlType
	 * @exception BaseException
	 *                Thrown by invalid control type value
	 */
	public void setControlType(ControlTypeEnum controlType) throws BaseException
	{
		// Same rule as setDataType: a value of Integer.MAX_VALUE is refused.
		if (controlType.value() == Integer.MAX_VALUE)
		{
            throw new BaseException("publisher", "PUB_031", new Integer[]{ new Integer(controlType.value())});
		}

		m_controlType = controlType;
	}

	public void clearValidationType()
	{
		// Only the type is reset; the function name, the static list and the table fields stay
		// stored.
		this.setValidationType(ValidationTypeEnum.UNVALIDATED);
	}

	/**
	 *
	 * @exception BaseException
	 *                Thrown by setOptional setControlType
	 */
	public void setDynamicParameters(String tableName, String columnName,
        String filter, boolean optional, ControlTypeEnum controlType)
		throws BaseException
	{
		// the list is dynamic: its values come from a table column
		m_columnName = columnName;
		// The fields of the other setups are not cleared; only the validation type tells which
		// setup applies.
		m_tableName = tableName;
		m_filterText = filter;
		// If setOptional or setControlType throws, the table, column and filter have already been
		// replaced.
		this.setOptional(optional);
		this.setControlType(controlType);
		this.setValidationType(ValidationTypeEnum.DYNAMIC);
	}

	public String getTableName()
	{
		return m_tableName;
	}

	public String getColumnName()
	{
		return m_columnName;
	}

	public String getFilterText() throws BaseException
	{
		return m_filterText;
	}

	/**
	 *
	 * @exception BaseException
	 *                Thrown by setOptional setControlType setValue
	 */
	public void setStaticList(String[] staticList, String value, boolean optional,
        ControlTypeEnum controlType) throws BaseException
	{
		m_staticList = staticList;
		this.setOptional(optional);
		this.setControlType(controlType);
		this.setValidationType(ValidationTypeEnum.STATIC);
		// With no value given, a list {"A","B"} stores "A" and an empty list stores ""; a null
		// list leaves the value null, which setValue turns into "".
		if (value == null && staticList != null)
		{
			if (staticList.length == 0)
			{
				value = "";
			}
			else
			{
				value = staticList[0];
			}
		}
		// Goes through setValue, so the stored array always has exactly one element.
		this.setValue(value);
	}

	public String[] getStaticList() throws BaseException
	{
		return m_staticList;
	}

	/**
	 *
	 * @exception BaseException
	 *                Thrown by setOptional
	 */
	public void setValidationFunction(String validationFunctionName,
        String validationMask, boolean optional) throws BaseException
	{
		// The mask is stored as given, even when it is null.
		m_validationFunctionName = validationFunctionName;
		m_validationMask = validationMask;
		this.setOptional(optional);
		this.setValidationType(ValidationTypeEnum.VALIDATED);
	}

	public String getValidationFunction() throws BaseException
	{
		return m_validationFunctionName;
	}

	public String getValidationMask() throws BaseException
	{
		return m_validationMask;
	}

	public void print(StringBuffer result, int indent)
	{
		try
		{
            PrintUtility.addLine(result, indent, "name", getName());
            PrintUtility.addLine(result, indent, "allow multiples", new Boolean(getAllowMultipleValues()));
            PrintUtility.addLine(result, indent, "data type", new Integer(getDataType().value()));
            PrintUtility.addLine(result, indent, "sequence number", new Integer(getSequenceNumber()));

            // Labels are picked by control type value: 0 text edit, 1 listbox, 2 radio buttons.
            String str[] = new String[] { "text edit", "listbox", "radio buttons"};
            PrintUtility.addLine(result, indent, "control type", str[getControlType().value()]);
            PrintUtility.addLine(result, indent, "value", getValue());
            PrintUtility.addLine(result, indent, "modifiable", "" + getModifiable());
            PrintUtility.addLine(result, indent, "optional", "" + getOptional());

			// Codes 0 to 3 print not validated, builtin function, static list or dynamic list with
			// their fields; any other code adds no validation lines.
			switch (getValidationType().value())
			{
				case 0:
                    PrintUtility.addLine(result, indent, "validation type", "not validated");
					break;
				case 3:
                    PrintUtility.addLine(result, indent, "validation type", "dynamic list");
                    PrintUtility.addLine(result, indent, "table name", getTableName());
                    PrintUtility.addLine(result, indent, "column name", getColumnName());
                    PrintUtility.addLine(result, indent, "filter", getFilterText());
					break;
				case 2:
				{
					String[] staticParams = getStaticList();

                    PrintUtility.addLine(result, indent, "validation type", "static list: " + staticParams.length + " elements");
					for (int index = 0; index < staticParams.length; index++)
					{
                        PrintUtility.addLine(result, indent, "static[" + index + "]", staticParams[index]);
					}
					break;
				}
				case 1:
                    PrintUtility.addLine(result, indent, "validation type", "builtin function");
                    PrintUtility.addLine(result, indent, "validatin function name", getValidationFunction());
                    PrintUtility.addLine(result, indent, "validation mask", getValidationMask());

					break;
			}

		}
		catch (Throwable e)
		{
		    // Any failure, including one from the getters, is logged; the lines already added to
		    // result stay in it.
		    log.error(e);
		}

	}

	public String toString()
	{
		StringBuffer result = new StringBuffer();
		// Prints at indent 0, so toString gives the same lines that print writes.
		print(result, 0);

		return result.toString();
	}
}
