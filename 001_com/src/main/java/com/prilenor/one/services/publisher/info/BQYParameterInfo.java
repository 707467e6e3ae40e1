/*
 * Wraps a query parameter struct (IBQYParameterInfo) under the ParameterInfo API. It adds limit
 * operator, value and state, section and stored-procedure names, prompt, positions, custom values,
 * and union and sub-query flags. The constructor taking a BQParam builds a default struct and then
 * runs updateInfo, which calls the base update and copies the query-specific fields from the
 * transformer parameter. Base data such as cycle data sits in the struct's nested parmInfo. Static
 * factories build structs with default values, while convert and the struct constructor wrap an
 * existing struct without copying it.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.BQYParameter;
import com.prilenor.one.services.publisher.LimitStateEnum;
import com.prilenor.one.services.publisher.LimitValueEnum;
import com.prilenor.one.services.publisher.ParamCycleData;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IBQYParameterInfo;
import com.prilenor.one.services.publisher.idl.IParameterInfo;
import com.prilenor.one.services.publisher.idl.IValueType;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.Param;

public class BQYParameterInfo
    extends ParameterInfo
    implements BQYParameter
{
    /**
     * This is the wrapped struct; accessors read and write its fields directly, and its parmInfo
     * holds the base parameter data.
     */
    private IBQYParameterInfo m_bqparam;
    private static Log log = Log.getLog(BQYParameterInfo.class);

    public BQYParameterInfo(BQParam bqparam) throws BaseException
    {
        // Starts from a default struct built from the parameter's UUID and value, then copies the
        // remaining fields through updateInfo.
        this(createIBQYParameterInfo(bqparam.getUuid(), bqparam.getValue()));
        updateInfo(bqparam);
    }

    public BQYParameterInfo() throws BaseException
    {
        this(createIBQYParameterInfo());
    }

    public BQYParameterInfo(IBQYParameterInfo bqparam)
    {
        // Keeps the given struct as is; the base class is built with its no-argument constructor.
        m_bqparam = bqparam;
    }

    public BQYParameterInfo(String label) throws BaseException
    {
        // Makes a default struct with the null UUID and the label as its parameter name.
        this(createIBQYParameterInfo(PublisherConst.NULL_UUID, label));
    }

    protected void updateInfo(Param param) throws BaseException
    {
        super.updateInfo(param);
        // param must be a BQParam; any other type throws ClassCastException after the base update
        // has already run.
        BQParam bqparam = (BQParam) param;

        this.setNegate(bqparam.getNegate());
        this.setLimitOperator(bqparam.getLimitOperator());
        this.setLimitStateType(new LimitStateEnumInfo(bqparam.getLimitState()));
        // The transformer's value type is reduced to its int and rewrapped, then setLimitValueType
        // maps it to an IValueType.
        this.setLimitValueType(new LimitValueEnumInfo(bqparam.getParameterValueType().value()));
        this.setPrompt(bqparam.getPrompt());
        this.setSectionName(bqparam.getSectionName());
        this.setStoredProcName(bqparam.getStoredProcName());
        // Only position_index is copied here; varPosition and the union and sub-query flags keep
        // their current values.
        this.setPosition(bqparam.getPosition());
        this.setParentQueryName(bqparam.getParentQueryName());
    }

    public IBQYParameterInfo getIBQYParameterInfo()
    {
        return m_bqparam;
    }

    /////////////////////////////////
    // start BQYParameter methods  ////
    /////////////////////////////////
    public int getCycleCount()
        throws BaseException
    {
        // Counts the cycle entries held in the nested parmInfo.
        return getIBQYParameterInfo().parmInfo.cycleData.length;
    }

    public ParamCycleData getCycleData(int cycle)
    {
        // Indexes the array from the inherited getCycleData(); a cycle outside that array throws
        // ArrayIndexOutOfBoundsException.
        return getCycleData()[cycle];
    }

    public String getLimitOperator()
    {
        return getIBQYParameterInfo().limitOperator;

    }

    public void setLimitOperator(String limitOperator)
    {
        // Null is stored as an empty string; the section and stored-procedure setters below follow
        // the same rule.
        getIBQYParameterInfo().limitOperator = (limitOperator != null)
                                               ? limitOperator
                                               : "";

    }

    public LimitValueEnum getLimitValueType()
        throws BaseException
    {
        // Rebuilds the enum wrapper from the stored IValueType's int on each call.
        return new LimitValueEnumInfo(getIBQYParameterInfo().limitValueType.value());

    }

    public void setLimitValueType(LimitValueEnum limitValueType)
        throws BaseException
    {
        // limitValueType must be non-null; its int is turned into an IValueType by
        // IValueType.from_int.
        getIBQYParameterInfo().limitValueType = IValueType.from_int(limitValueType.value());
    }

    public LimitStateEnum getLimitStateType()
        throws BaseException
    {
        return new LimitStateEnumInfo(getIBQYParameterInfo().limitState);

    }

    public void setLimitStateType(LimitStateEnum limitState)
        throws BaseException
    {
        // Only the int value is stored; a null limitState throws NullPointerException here.
        getIBQYParameterInfo().limitState = limitState.value();
    }

    public String getSectionName()
        throws BaseException
    {
        return getIBQYParameterInfo().sectionName;

    }

    public void setSectionName(String sectionName)
        throws BaseException
    {
        getIBQYParameterInfo().sectionName = (sectionName == null) ? "" : sectionName;
    }

    public String[] getCustomValues()
    {
        return getIBQYParameterInfo().customValues;
    }

    public void setCustomValues(String[] customValues)
        throws BaseException
    {
        // Null becomes the shared empty string list, so values set here never read back as null.
        getIBQYParameterInfo().customValues = (customValues != null)
                                              ? customValues
                                              : PublisherIDLUtility.EMPTY_STRING_LIST;

    }

    public int getVariablePosition()
        throws BaseException
    {
        // This field is separate from position_index, which getPosition returns.
        return getIBQYParameterInfo().varPosition;
    }

    public void setVariablePosition(int position)
        throws BaseException
    {
        getIBQYParameterInfo().varPosition = position;
    }

    /////////////////////////////////
    // end BQYParameter methods  ////
    /////////////////////////////////
    public void setNegate(boolean negate)
    {
        getIBQYParameterInfo().negateAttrib = negate;
    }

    public boolean getNegate()
    {
        return getIBQYParameterInfo().negateAttrib;
    }

    public String getPrompt()
    {
        return getIBQYParameterInfo().prompt;
    }

    public void setPrompt(String prompt)
    {
        // The prompt passes through PublisherIDLUtility.convert before it is stored, as the parent
        // query name does below.
        getIBQYParameterInfo().prompt = PublisherIDLUtility.convert(prompt);
    }

    public String getStoredProcName()
    {
        return getIBQYParameterInfo().storedProc;
    }

    public void setStoredProcName(String storedProcName)
    {
        getIBQYParameterInfo().storedProc = (storedProcName != null)
                                            ? storedProcName
                                            : "";
    }

    public void setPosition(int position_index)
    {
        getIBQYParameterInfo().position_index = position_index;
    }

    public int getPosition()
    {
        return getIBQYParameterInfo().position_index;
    }

    public void setParentQueryName(String parentName)
    {
        getIBQYParameterInfo().parentName = PublisherIDLUtility.convert(parentName);
    }

    public String getParentQueryName()
    {
        return getIBQYParameterInfo().parentName;
    }

    public boolean isUnionQuery()
    {
        return getIBQYParameterInfo().isUnionQuery;
    }

    public void setUnionQuery(boolean isunion)
    {
        getIBQYParameterInfo().isUnionQuery = isunion;
    }

    public boolean isSubQuery()
    {
        return getIBQYParameterInfo().isSubQuery;
    }

    public void setSubQuery(boolean issub)
    {
        getIBQYParameterInfo().isSubQuery = issub;
    }

    public void print(StringBuffer sb, int indentDepth)
    {
        super.print(sb, indentDepth);

        try
        {
            String[] customValues = getCustomValues();
            // A null list skips the custom value lines instead of failing the dump.
            if(customValues != null)
            {
                PrintUtility.addLine(sb, indentDepth, "custom values", customValues.length + " elements");
                for(int i = 0; i < customValues.length; ++i)
                    PrintUtility.addLine(sb, indentDepth + 1, "[" + i + "]", customValues[i]);
            }
            // Any failure from here on, such as a getter throwing BaseException, is logged and
            // ends the dump; earlier lines stay in sb.
            PrintUtility.addLine(sb, indentDepth, "cycle count", new Integer(getCycleCount()));
            PrintUtility.addLine(sb, indentDepth, "cycle data", getIBQYParameterInfo().parmInfo.cycleData);
            PrintUtility.addLine(sb, indentDepth, "limit state", getLimitStateType() + "");
            PrintUtility.addLine(sb, indentDepth, "limit value", getLimitValueType() + "");
            PrintUtility.addLine(sb, indentDepth, "negate", getNegate() + "");
            PrintUtility.addLine(sb, indentDepth, "operator", getLimitOperator());
            PrintUtility.addLine(sb, indentDepth, "prompt", getPrompt() + "");
            PrintUtility.addLine(sb, indentDepth, "section name", getSectionName());
            PrintUtility.addLine(sb, indentDepth, "stored proc name", getStoredProcName());
            PrintUtility.addLine(sb, indentDepth, "var position", getVariablePosition() + "");
            PrintUtility.addLine(sb, indentDepth, "parentName", getParentQueryName() + "");
            PrintUtility.addLine(sb, indentDepth, "position_index", getPosition() + "");
        }
        catch (Throwable ex)
        {
            log.error(ex);
        }
    }

    public static BQYParameterInfo convert(IBQYParameterInfo bpi)
    {
        // Wraps bpi itself, so setters on the result change the caller's struct.
        return new BQYParameterInfo(bpi);
    }

    static public IBQYParameterInfo createIBQYParameterInfo()
        throws BaseException
    {
        // Defaults to the null UUID and the name job.
        return createIBQYParameterInfo(PublisherConst.NULL_UUID, "job");
    }

    static public IBQYParameterInfo createIBQYParameterInfo(Uuid referent, String name)
        throws BaseException
    {
        // Builds a plain ParameterInfo for the referent and name, then converts it to the IDL form
        // that the next overload stores as parmInfo.
        return createIBQYParameterInfo(PublisherIDLUtility.convert(new ParameterInfo(referent, name)));
    }


    static public IBQYParameterInfo createIBQYParameterInfo(IParameterInfo parmInfo)
    {
        // Every query-specific field starts from a fixed default: empty strings, the shared empty
        // string list, false flags, IValueType.PARAM_KIND_NORMAL and small integer constants.
        return new IBQYParameterInfo(parmInfo,
                IValueType.PARAM_KIND_NORMAL,
                "",
                1,
                0,
                false,
                "",
                PublisherIDLUtility.EMPTY_STRING_LIST,
                "",
                "",
                "",
                false,
                false,
                0);
    }

}
