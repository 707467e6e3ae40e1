/*
 * Extends Parameter with the settings of a BQY query limit: its operator, value and state types,
 * custom values, negation and prompt. It also records where the limit sits (section, parent query,
 * stored procedure, union or subquery, positions) and keeps per-cycle data.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * The BQYParameter interface handles standard BQY report parameters used to define query limits
 */
public interface BQYParameter extends Parameter 
{
    /**
     * getCycleCount reports how many cycles exist, getCycleData(int) reads one of them and
     * getCycleData() returns them all as one array.
     */
    public int getCycleCount() throws BaseException;
    public ParamCycleData getCycleData( int cycle);
    public ParamCycleData[] getCycleData();
    public String getLimitOperator();
    public void setLimitOperator( String operator);
    public LimitValueEnum getLimitValueType() throws BaseException;
    public void setLimitValueType( LimitValueEnum valueType) throws BaseException;
    public LimitStateEnum getLimitStateType () throws BaseException;
    public void setLimitStateType( LimitStateEnum state) throws BaseException;
    public String getSectionName() throws BaseException;
    public void setSectionName( String sectionName) throws BaseException;
    public String[] getCustomValues();
    public void setCustomValues( String[] customValues) throws BaseException;
    /**
     * Two separate int positions are kept: getVariablePosition may throw BaseException, while
     * getPosition below declares no checked exception.
     */
    public int getVariablePosition() throws BaseException;
    public void setVariablePosition( int position) throws BaseException;
    public void setNegate( boolean negate);
    public boolean getNegate();
    public String getPrompt();
    public void setPrompt( String prompt);
    public String getStoredProcName();
    public void setStoredProcName( String storedProcName);
    public int getPosition();
    public void setPosition( int position);
    public String getParentQueryName();
    public void setParentQueryName( String parentQueryName);
    public boolean isUnionQuery();
    public void setUnionQuery( boolean unionQuery);
    public boolean isSubQuery();
    public void setSubQuery( boolean subQuery);
}
