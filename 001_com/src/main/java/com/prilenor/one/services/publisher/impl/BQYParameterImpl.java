package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.publisher.LimitStateEnum;
import com.prilenor.one.services.publisher.LimitValueEnum;
import com.prilenor.one.services.publisher.ParamCycleData;
import com.prilenor.one.services.publisher.info.BQYParameterInfo;
import com.garsaza.transformer.BQParam;

/**
 * Publisher wrapper around a BQParam. Every property getter and setter reads or writes the wrapped
 * param directly, and the info object is a separate copy kept in step only by updateInfo and
 * updateParam.
 */
public class BQYParameterImpl extends ParameterImpl {

	public BQYParameterImpl( CommandDispatcher dispatcher, BQParam p )
			throws BaseException
	{
		// Wrapping an existing BQParam: the info starts empty and is filled from the param, so the
		// param's values win.
		super( dispatcher, p, new BQYParameterInfo() );
		updateInfo( PrefetchAdvice.FULL );
	}

	public BQYParameterImpl( CommandDispatcher dispatcher, BQYParameterInfo info )
			throws BaseException
	{
		// Building from an info: a fresh BQParam is created and then filled from the info, the
		// reverse direction of the other constructor.
		super( dispatcher, new BQParam(), info );
		updateParam();
	}

	public BQParam getTAPIBQParam(){
		// This cast holds because both constructors hand a BQParam to the superclass as the
		// transferable.
		return (BQParam)getTransferable();
	}


	/**
	 * Copies the BQ-specific fields from the wrapped param into the info after the base fields.
	 * Limit state and limit value type always arrive as null, because their getters here return
	 * null.
	 */
	void updateInfo( PrefetchAdvice advice ) throws BaseException {
		super.updateInfo( advice );
		BQYParameterInfo info = (BQYParameterInfo) getInfo();

		info.setLimitOperator( getLimitOperator() );
		info.setLimitValueType( getLimitValueType() );
		info.setCustomValues( getCustomValues() );
		info.setLimitStateType( getLimitStateType() );
		info.setNegate( getNegate() );
		info.setPrompt( getPrompt() );
		info.setSectionName( getSectionName() );
		info.setStoredProcName( getStoredProcName() );
		info.setVariablePosition( getVariablePosition() );
		info.setPosition( getPosition() );
		info.setParentQueryName( getParentQueryName() );

		// cycle data is not transferred
		for ( int i = 0; i < getCycleCount(); i++ ) {
		}
	}


	/**
	 * Reverse of updateInfo: pushes the info's fields into the wrapped param. Limit state and
	 * limit value type from the info are dropped, because their setters do nothing. Keep this
	 * field list matched with updateInfo, or a round trip loses values.
	 */
	void updateParam() throws BaseException {
		super.updateParam();

		BQYParameterInfo info = (BQYParameterInfo) getInfo();
		setLimitOperator( info.getLimitOperator() );
		setLimitValueType( info.getLimitValueType() );
		setCustomValues( info.getCustomValues() );
		setLimitStateType( info.getLimitStateType() );
		setNegate( info.getNegate() );
		setPrompt( info.getPrompt() );
		setSectionName( info.getSectionName() );
		setStoredProcName( info.getStoredProcName() );
		setVariablePosition( info.getVariablePosition() );
		setPosition( info.getPosition() );
		setParentQueryName( info.getParentQueryName() );

		// cycle data is not transferred
		for ( int i = 0; i < info.getCycleCount(); i++ ) {
		}

	}


	/**
	 * The count comes from the wrapped param and is independent of getCycleData, which never
	 * returns entries.
	 */
	public int getCycleCount() {

		return getTAPIBQParam().getCycleCount();
	}

	/**
	 * Cycle data for a single cycle is not supported; always returns null.
	 * @param cycle - cycle number
	 * @return null
	 */
	public ParamCycleData getCycleData( int cycle ) {
		return null;
	}

	/**
	 * Cycle data is not supported; always returns an empty array.
	 * @return empty array
	 */
	public ParamCycleData[] getCycleData() {

		return new ParamCycleData[ 0 ];
	}

	/**
	 * Limit state type is not supported; always returns null.
	 *
	 * @see LimitStateEnum
	 * @return	null
	 */
	public LimitStateEnum getLimitStateType()
			throws BaseException {
		return null;
	}

	/**
	 * Limit state type is not supported; does nothing.
	 * @see LimitStateEnum
	 */
	public void setLimitStateType( LimitStateEnum lse ) throws BaseException {

	}


	/**
	 * Limit value type is not supported; always returns null.
	 *
	 * @see LimitValueEnum
	 * @return	null
	 */
	public LimitValueEnum getLimitValueType() throws BaseException {
		return null;
	}

	/**
	 * Limit value type is not supported; does nothing.
	 *
	 * @see LimitValueEnum
	 */
	public void setLimitValueType( LimitValueEnum lve ) throws BaseException {

	}



	/**
	 * Gets the relational operator used to compare the parameter value to
	 * the SELECT expression
	 */
	public String getLimitOperator() {
    	return getTAPIBQParam().getLimitOperator();
	}

	/**
	 * Sets the relational operator (such as, '=', '<>', '<=', 'Begins with',
	 * 'Ends with', etc)used to compare the parameter value to the SELECT
	 * expression
	 */
	public void setLimitOperator( String limitOperator ) {
    	getTAPIBQParam().setLimitOperator( limitOperator );
	}

	/**
	 * Gets the column descriptive text editing box text (section name)
	 */
	public String getSectionName() throws BaseException {

		return getTAPIBQParam().getSectionName();
	}

	/**
	 * Sets the column descriptive text editing box text (section name)
	 */
	public void setSectionName( String sectionName ) throws BaseException {
    	getTAPIBQParam().setSectionName( sectionName );

	}

	/**
	 * Gets the preconfigured values for the parameter that were entered
	 * using the Predefined Values function in Parameter Properties
	 */
	public String[] getCustomValues() {

        return getTAPIBQParam().getCustomValues();

	}

	/**
	 * Sets the preconfigured values for the parameter that can be entered
	 * using the Predefined Values function in Parameter Properties
	 */
	public void setCustomValues( String[] customValues ) throws BaseException {
		getTAPIBQParam().setCustomValues( customValues );
	}

	/**
	 * Returns the relative position offset of the parameter within the
	 * query definition
	 */
	public int getVariablePosition() throws BaseException {

		return getTAPIBQParam().getVariablePosition();

	}

	/**
	 * Sets the relative position offset of the parameter within the query
	 * definition
	 */
	public void setVariablePosition( int pos ) throws BaseException {
		getTAPIBQParam().setVariablePosition( pos );
	}

	/**
	 * Stored only on the wrapped param. updateInfo and updateParam copy it in both directions.
	 */
	public void setNegate(boolean b) {

 		getTAPIBQParam().setNegate(b);
	}

	public boolean getNegate() {
		return getTAPIBQParam().getNegate();
	}


	/**
	 * Gets prompt text
	 */
	public String getPrompt() {
		return getTAPIBQParam().getPrompt();
	}

	/**
	 * Sets prompt text
	 */
	public void setPrompt(String prompt) {
		getTAPIBQParam().setPrompt(prompt);
	}

	/**
	 * Gets stored procedure name
	 */
	public String getStoredProcName() {
		return getTAPIBQParam().getStoredProcName();
	}

	/**
	 * Sets StoredProc Name
	 */
	public void setStoredProcName(String name) {
		getTAPIBQParam().setStoredProcName(name);
	}


	/**
	 * Sets the current position of the parameter.
	 *
	 * Positional parameters are those cycle parameter values that
	 * are used for individual iteration of the cycle parameter.
	 * Positional references to these parameters are ordinal points
	 * which originates at 0 and increments by one of each
	 * subsequent occurrence of the parameter.
	 */
	public void setPosition( int position ) {
		getTAPIBQParam().setPosition(position);
	}

	/*
	 * Gets the current position of the parameter.
	 */
	public int getPosition(){
		return getTAPIBQParam().getPosition();
	}

	/**
	 * Sets the parent query name for the given sub query unique name
	 * @param parentQueryName parent query name
	 */
	public void setParentQueryName( String parentQueryName ) {
		getTAPIBQParam().setParentQueryName(parentQueryName);
	}

	/**
	 * Gets the parent query name for the given sub query unique name
	 * @return parent query name
	 */
	public String getParentQueryName() {
		return getTAPIBQParam().getParentQueryName();
	}

	/**
	 * Represents the "union" sub query.
	 * @return boolean - true if it is union query else false
	 */
	public boolean isUnionQuery() {
		// The union and sub query flags are not copied by updateInfo or updateParam. They live
		// only on the wrapped param and do not travel with the info.
		return getTAPIBQParam().isUnionQuery();
	}

	/**
	 * Represents the "union" sub query.
	 */
	public void setUnionQuery( boolean newValue ) {
		getTAPIBQParam().setUnionQuery( newValue );
	}

	/**
	 * Represents the "sub" query.
	 * @return boolean - true if it is sub query else false
	 */
	public boolean isSubQuery(){
		return getTAPIBQParam().isSubQuery();
	}

	/**
	 * Represents the "sub" query.
	 */
	public void setSubQuery( boolean newValue ) {
		getTAPIBQParam().setSubQuery( newValue );
	}
}
