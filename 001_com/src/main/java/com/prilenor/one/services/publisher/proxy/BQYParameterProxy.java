/*
 * Exposes a report parameter's cycle data, limit settings, prompt, stored procedure, positions and
 * query flags through the BQYParameter interface. Each call is forwarded to the BQYParameterInfo
 * held by the ParameterProxy base. The proxy keeps no state of its own, so reads and writes go
 * straight to that info object, and anything sharing the same info sees the changes. Construction
 * either wraps a ready BQYParameterInfo or builds one from a generic ParameterInfo.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.BQYParameter;
import com.prilenor.one.services.publisher.LimitStateEnum;
import com.prilenor.one.services.publisher.LimitValueEnum;
import com.prilenor.one.services.publisher.ParamCycleData;
import com.prilenor.one.services.publisher.info.BQYParameterInfo;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

public class BQYParameterProxy extends ParameterProxy implements BQYParameter {

    /**
     * Overloaded constructer with two parameters.
     *
     * @param service        the publisher service proxy.
     * @param bqyParameterInfo BQYParameterInfo object.
     */
    public BQYParameterProxy(PublisherServiceProxy service, BQYParameterInfo bqyParameterInfo) {
        super(service, bqyParameterInfo);
    }

    /**
     * Overloaded constructer with two parameters.
     */
    public BQYParameterProxy(PublisherServiceProxy service, ParameterInfo parameterInfo) throws BaseException {
        // The generic info is converted to its IDL form, turned into a BQY-specific IDL structure,
        // and then wrapped in a new BQYParameterInfo. The proxy therefore holds a different info
        // object from the one passed in, and conversion failures surface as the declared
        // BaseException.
        super(service, new BQYParameterInfo(BQYParameterInfo.createIBQYParameterInfo(PublisherIDLUtility.convert(parameterInfo))));
    }

    /**
     * Method to get the bqyParameterInfo object.
     * @return bqyParameterInfo object.
     */
    public BQYParameterInfo getBQYParameterInfo() {
        // Every accessor in this class goes through this cast. It holds for the BQYParameterInfo
        // installed by either constructor; any other info type stored in the base would raise
        // ClassCastException.
        return (BQYParameterInfo) getInfo();
    }

    public int getCycleCount() throws BaseException {
        return getBQYParameterInfo().getCycleCount();
    }

    /**
     * Index i reaches the info object unchecked, so BQYParameterInfo alone decides how an
     * out-of-range index is handled.
     */
    public ParamCycleData getCycleData(int i) {
        return getBQYParameterInfo().getCycleData(i);
    }

    /**
     * The array comes back exactly as the info object returns it, with no copy made at this level.
     */
    public ParamCycleData[] getCycleData() {
        return getBQYParameterInfo().getCycleData();
    }

    public String getLimitOperator() {
        return getBQYParameterInfo().getLimitOperator();
    }

    /**
     * Setters only change the info object held in memory; nothing in this class sends the change
     * anywhere else.
     */
    public void setLimitOperator(String s) {
        getBQYParameterInfo().setLimitOperator(s);
    }

    public LimitValueEnum getLimitValueType() throws BaseException {
        return getBQYParameterInfo().getLimitValueType();
    }

    public void setLimitValueType(LimitValueEnum limitValueEnum) throws BaseException {
        getBQYParameterInfo().setLimitValueType(limitValueEnum);
    }

    public LimitStateEnum getLimitStateType() throws BaseException {
        return getBQYParameterInfo().getLimitStateType();
    }

    public void setLimitStateType(LimitStateEnum limitStateEnum) throws BaseException {
        getBQYParameterInfo().setLimitStateType(limitStateEnum);
    }

    public String getSectionName() throws BaseException {
        return getBQYParameterInfo().getSectionName();
    }

    public void setSectionName(String s) throws BaseException {
        getBQYParameterInfo().setSectionName(s);
    }

    public String[] getCustomValues() {
        return getBQYParameterInfo().getCustomValues();
    }

    public void setCustomValues(String[] strings) throws BaseException {
        getBQYParameterInfo().setCustomValues(strings);
    }

    public int getVariablePosition() throws BaseException {
        return getBQYParameterInfo().getVariablePosition();
    }

    /**
     * Variable position is kept apart from the plain position set by setPosition, because each
     * uses its own pair of info methods.
     */
    public void setVariablePosition(int i) throws BaseException {
        getBQYParameterInfo().setVariablePosition(i);
    }

    public void setNegate(boolean b) {
        getBQYParameterInfo().setNegate(b);
    }

    public boolean getNegate() {
        return getBQYParameterInfo().getNegate();
    }

    public String getPrompt() {
        return getBQYParameterInfo().getPrompt();
    }

    public void setPrompt(String s) {
        getBQYParameterInfo().setPrompt(s);
    }

    public String getStoredProcName() {
        return getBQYParameterInfo().getStoredProcName();
    }

    public void setStoredProcName(String s) {
        getBQYParameterInfo().setStoredProcName(s);
    }

    /**
     * This position is independent of the variable position, so setting one leaves the other
     * unchanged.
     */
    public void setPosition(int i) {
        getBQYParameterInfo().setPosition(i);
    }

    public int getPosition() {
        return getBQYParameterInfo().getPosition();
    }

    public void setParentQueryName(String s) {
        getBQYParameterInfo().setParentQueryName(s);
    }

    public String getParentQueryName() {
        return getBQYParameterInfo().getParentQueryName();
    }

    public boolean isUnionQuery() {
        return getBQYParameterInfo().isUnionQuery();
    }

    /**
     * The union-query and sub-query flags are separate booleans, and this class does nothing to
     * keep them mutually exclusive.
     */
    public void setUnionQuery(boolean b) {
        getBQYParameterInfo().setUnionQuery(b);
    }

    public boolean isSubQuery() {
        return getBQYParameterInfo().isSubQuery();
    }

    public void setSubQuery(boolean b) {
        getBQYParameterInfo().setSubQuery(b);
    }
}
