/*
 * Provides the Parameter interface over one ParameterInfo, covering values, data and control type,
 * validation, a dynamic table-and-column source and a static value list. Unlike the portal-entity
 * proxies, it extends no base proxy. It keeps the info reference in its own field, set once in the
 * constructor, and each method reads that field through getParameterInfo and forwards the call.
 * Several settings are written in groups: setDynamicParameters, setStaticList and
 * setValidationFunction each pass related values to the info object in one call. Table name,
 * column name, filter text and static list have getters here but no setters of their own.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.ControlTypeEnum;
import com.prilenor.one.services.publisher.DataTypeEnum;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.ValidationTypeEnum;
import com.prilenor.one.services.publisher.info.ParameterInfo;

/**
 * This class is an implementation of {@link Parameter}.
 *
 */
public class ParameterProxy implements Parameter {

    /**
     * @see #getInfo
     */
    private ParameterInfo m_info = null;

    private Client m_client = null;
    
    /**
     * The service proxy is used at once, so a null svcProxy fails with a NullPointerException. A
     * null info is stored as given and fails only when a delegating method is first called.
     */
    public ParameterProxy(PublisherServiceProxy svcProxy, ParameterInfo info) {
    	m_client  = svcProxy.getClient();
        // The info is held by reference, so changes made through the object returned by getInfo or
        // getParameterInfo are seen by this proxy, and the other way round.
        m_info = info;
    }
    
    /**
     * Convenience method used to get the Info, rather than the Portal entity.
     * @return ParameterInfo
     */
    public ParameterInfo getParameterInfo()
    {
        // Returns the same object as getInfo.
        return m_info; 
    }
        
    /**
     * @see com.prilenor.one.services.publisher.Parameter#getValue()
     */
    public String getValue() throws BaseException {
        // getValue and getValues are separate delegations, and the info object decides how a
        // single value relates to the array.
        return getParameterInfo().getValue();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getValues()
     */
    public String[] getValues() throws BaseException {
        return getParameterInfo().getValues();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setValue(String)
     */
    public void setValue(String val) throws BaseException {
        getParameterInfo().setValue(val);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setValues(String[])
     */
    public void setValues(String[] vals) throws BaseException {
        // Pairs with setAllowMultipleValues, but nothing here checks that multiple values are
        // allowed before the array is passed on.
        getParameterInfo().setValues(vals);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setAllowMultipleValues(boolean)
     */
    public void setAllowMultipleValues(boolean b) {
        // setStaticList also passes its own allowMultipleValues argument to the info object, so
        // calling it sends a multiple-value flag as well.
        getParameterInfo().setAllowMultipleValues(b);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getAllowMultipleValues()
     */
    public boolean getAllowMultipleValues() {
        return getParameterInfo().getAllowMultipleValues();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getModifiable()
     */
    public boolean getModifiable() {
        return getParameterInfo().getModifiable();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setModifiable(boolean)
     */
    public void setModifiable(boolean b) {
        getParameterInfo().setModifiable(b);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getDataType()
     */
    public DataTypeEnum getDataType() throws BaseException {
        return getParameterInfo().getDataType();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setDataType(DataTypeEnum)
     */
    public void setDataType(DataTypeEnum type) throws BaseException {
        getParameterInfo().setDataType(type);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getTableName()
     */
    public String getTableName() {
        // Table and column names have no setters in this class and reach the info object only
        // through setDynamicParameters.
        return getParameterInfo().getTableName();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getColumnName()
     */
    public String getColumnName() {
        return getParameterInfo().getColumnName();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getSequenceNumber()
     */
    public int getSequenceNumber() {
        return getParameterInfo().getSequenceNumber();    
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setSequenceNumber(int)
     */
    public void setSequenceNumber(int seqNo) {
        // The sequence number is forwarded as given, with no range or uniqueness check here.
        getParameterInfo().setSequenceNumber(seqNo);    
    }
    
    /**
     * @see com.prilenor.one.services.publisher.Parameter#getValidationType()
     */
    public ValidationTypeEnum getValidationType() throws BaseException {
        // This class offers clearValidationType but no setter for the validation type.
        return getParameterInfo().getValidationType();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getControlType()
     */
    public ControlTypeEnum getControlType() throws BaseException {
        return getParameterInfo().getControlType();    
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setControlType(ControlTypeEnum)
     */
    public void setControlType(ControlTypeEnum type) throws BaseException {
        // Control type is also one of the arguments of setDynamicParameters and setStaticList.
        getParameterInfo().setControlType(type);    
    }
    /**
     * @see com.prilenor.one.services.publisher.Parameter#clearValidationType()
     */
    public void clearValidationType() {
        getParameterInfo().clearValidationType();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setDynamicParameters(String, String, String, boolean, ControlTypeEnum)
     */
    public void setDynamicParameters(
        String tableName,
        String columnName,
        String filterText,
        boolean optional,
        ControlTypeEnum ctlType)
        throws BaseException
    {
        // Table, column, filter, optional flag and control type are set together in a single call
        // to the info object.
        getParameterInfo().setDynamicParameters(tableName, columnName, filterText, optional, ctlType);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getFilterText()
     */
    public String getFilterText() throws BaseException {
        // Filter text is supplied only through setDynamicParameters in this class.
        return getParameterInfo().getFilterText();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setStaticList(String[], String, boolean, ControlTypeEnum)
     */
    public void setStaticList(
        String[] vals,
        String defvalue,
        boolean allowMultipleValues,
        ControlTypeEnum ctlType)
        throws BaseException
    {
        // Values, default value, multiple-value flag and control type go to the info object in one
        // call, so a caller cannot set a static list without also choosing a control type.
        getParameterInfo().setStaticList(vals, defvalue, allowMultipleValues, ctlType);

    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getStaticList()
     */
    public String[] getStaticList() throws BaseException {
        return getParameterInfo().getStaticList();
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setValidationFunction(String, String, boolean)
     */
    public void setValidationFunction(String functionName, String mask, boolean optional)
        throws BaseException
    {
        // The function name, mask and optional flag are set together. getValidationFunction and
        // getValidationMask read them back.
        getParameterInfo().setValidationFunction(functionName, mask, optional);
    }


    /**
     * @see com.prilenor.one.services.publisher.Parameter#getValidationFunction()
     */
    public String getValidationFunction() throws BaseException {
        return getParameterInfo().getValidationFunction();
    }


    /**
     * @see com.prilenor.one.services.publisher.Parameter#getValidationMask()
     */
    public String getValidationMask() throws BaseException {
        // The mask is set only together with the function name, through setValidationFunction.
        return getParameterInfo().getValidationMask();    
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#setOptional(boolean)
     */
    public void setOptional(boolean optional) throws BaseException {
        // An optional flag is also sent by setDynamicParameters and by setValidationFunction.
        getParameterInfo().setOptional(optional);
    }

    /**
     * @see com.prilenor.one.services.publisher.Parameter#getOptional()
     */
    public boolean getOptional() throws BaseException {
        return getParameterInfo().getOptional();    
    }
    
    /**
     * @see com.prilenor.one.services.publisher.Parameter#setName(String)
     */
    public void setName(String name)
    {
        // ObjectTypeProxy stores its name in a federated name's file hierarchy, but a parameter's
        // name is kept directly on its info object.
        getParameterInfo().setName(name);    
    }
    
    /**
     * @see com.prilenor.one.services.publisher.Parameter#getName()
     */
    public String getName()
    {
        return getParameterInfo().getName();
    }

    /**
     * @return the info object representing the state of the entity at the service
     */
    public ParameterInfo getInfo()
    {
        return m_info;
    }
}
