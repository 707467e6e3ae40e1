/*
 * Holds one limit entry as a mutable bean: text values, a display name, float and double numbers,
 * a data operator, an operator type and several long indexes. There are three ways to build one.
 * The no-argument constructor gives empty strings, zero numbers and the UNDEFINED operators. The
 * full constructor takes each field in declaration order. The copy constructor reads another
 * instance through its getters. Both non-default constructors wrap every string in new String, so
 * each string they receive must be non-null. The plain setters afterwards store whatever reference
 * they are given.
 */
package com.prilenor.one.services.bqservice.info;

public class OLAPQueryLimitValue {
	private String mStrValue;
	private String mStrUniqueValue;
	private String mDisplayName;
	/**
	 * The real value is stored as a float, while mMeasureValue is a double, so converting between
	 * the two loses precision.
	 */
	private float mRealValue;
	/**
	 * The two operator fields hold references to shared constants, so they are never copied into
	 * new objects.
	 */
	private OLAPDataOperatorEnum mDataOp;
	private OLAPOperatorTypeEnum mOpType;
	private String mTopMeasure;
	private String mMeasureSyntax;
	private double mMeasureValue;
	/**
	 * The index fields are plain longs with no range checks in this class.
	 */
	private long mTopIndex;
	private boolean mIsMeasure;
	private long mDataOpIndex;
	private long mOpTypeIndex;
	private long mColumnIndex;
	
	/**
	 * With these defaults, a new object carries empty strings rather than nulls and reports
	 * OPTYPE_UNDEFINED as its operator type.
	 */
	public OLAPQueryLimitValue(){
		mStrValue = new String("");
		mStrUniqueValue = new String("");
		mDisplayName = new String("");
	    mRealValue=0.f;
		mDataOp=OLAPDataOperatorEnum.DATAOP_UNDEFINED;
		mOpType=OLAPOperatorTypeEnum.OPTYPE_UNDEFINED;
		mTopMeasure= new String("");
		mMeasureSyntax= new String("");
		mMeasureValue=0.;
		mTopIndex=0;
		mIsMeasure=false;
		mDataOpIndex=0;
		mOpTypeIndex=0;
		mColumnIndex=0;
	}
	
	/**
	 * Arguments are assigned in the same order as the field declarations. Passing null for any of
	 * the four string parameters throws NullPointerException from new String.
	 */
	public OLAPQueryLimitValue(String strValue, String strUniqueValue,
			String displayName, float realValue, OLAPDataOperatorEnum dataOp,
			OLAPOperatorTypeEnum opType, String topMeasure,
			String measureSyntax, double measureValue, long topIndex,
			boolean isMeasure, long dataOpIndex, long opTypeIndex,
			long columnIndex) {
		super();
		mStrValue = new String(strValue);
		mStrUniqueValue = new String(strUniqueValue);
		mDisplayName = new String(displayName);
		mRealValue = realValue;
		mDataOp = dataOp;
		mOpType = opType;
		mTopMeasure = new String(topMeasure);
		mMeasureSyntax = new String(measureSyntax);
		mMeasureValue = measureValue;
		mTopIndex = topIndex;
		mIsMeasure = isMeasure;
		mDataOpIndex = dataOpIndex;
		mOpTypeIndex = opTypeIndex;
		mColumnIndex = columnIndex;
	}

	/**
	 * Copies the strings into new objects but shares the operator references and copies the
	 * primitives by value. It throws NullPointerException if the source is null or if any of its
	 * string fields was set to null through a setter.
	 */
	public OLAPQueryLimitValue(OLAPQueryLimitValue copyLmtValue){
		super();
		mStrValue = new String(copyLmtValue.getStrValue());
		mStrUniqueValue = new String(copyLmtValue.getStrUniqueValue());
		mDisplayName = new String(copyLmtValue.getDisplayName());
		mRealValue = copyLmtValue.getRealValue();
		mDataOp = copyLmtValue.getDataOp();
		mOpType = copyLmtValue.getOpType();
		mTopMeasure = new String(copyLmtValue.getTopMeasure());
		mMeasureSyntax = new String(copyLmtValue.getMeasureSyntax());
		mMeasureValue = copyLmtValue.getMeasureValue();
		mTopIndex = copyLmtValue.getTopIndex();
		mIsMeasure = copyLmtValue.getIsMeasure();
		mDataOpIndex = copyLmtValue.getDataOpIndex();
		mOpTypeIndex = copyLmtValue.getOpTypeIndex();
		mColumnIndex = copyLmtValue.getColumnIndex();
	}
	/**
	 * The accessors below read and write the fields directly, with no copying or null checks.
	 */
	public String getStrValue() {
		return mStrValue;
	}
	/**
	 * Storing null here makes a later copy of this object fail in the copy constructor.
	 */
	public void setStrValue(String strValue) {
		mStrValue = strValue;
	}
	public String getStrUniqueValue() {
		return mStrUniqueValue;
	}
	public void setStrUniqueValue(String strUniqueValue) {
		mStrUniqueValue = strUniqueValue;
	}
	public String getDisplayName() {
		return mDisplayName;
	}
	public void setDisplayName(String displayName) {
		mDisplayName = displayName;
	}
	public float getRealValue() {
		return mRealValue;
	}
	public void setRealValue(float realValue) {
		this.mRealValue = realValue;
	}
	public OLAPDataOperatorEnum getDataOp() {
		return mDataOp;
	}
	public void setDataOp(OLAPDataOperatorEnum dataOp) {
		mDataOp = dataOp;
	}
	public OLAPOperatorTypeEnum getOpType() {
		return mOpType;
	}
	public void setOpType(OLAPOperatorTypeEnum opType) {
		mOpType = opType;
	}
	public String getTopMeasure() {
		return mTopMeasure;
	}
	public void setTopMeasure(String topMeasure) {
		mTopMeasure = topMeasure;
	}
	public String getMeasureSyntax() {
		return mMeasureSyntax;
	}
	public void setMeasureSyntax(String measureSyntax) {
		mMeasureSyntax = measureSyntax;
	}
	public double getMeasureValue() {
		return mMeasureValue;
	}
	public void setMeasureValue(double measureValue) {
		mMeasureValue = measureValue;
	}
	public long getTopIndex() {
		return mTopIndex;
	}
	public void setTopIndex(long topIndex) {
		mTopIndex = topIndex;
	}

	/**
	 * Named getIsMeasure rather than isMeasure, so code that looks for the usual isX form of a
	 * boolean getter will not find this one.
	 */
	public boolean getIsMeasure() {
		return mIsMeasure;
	}
	public void setIsMeasure(boolean isMeasure) {
		this.mIsMeasure = isMeasure;
	}
	public long getDataOpIndex() {
		return mDataOpIndex;
	}
	public void setDataOpIndex(long dataOpIndex) {
		mDataOpIndex = dataOpIndex;
	}
	public long getOpTypeIndex() {
		return mOpTypeIndex;
	}
	public void setOpTypeIndex(long opTypeIndex) {
		mOpTypeIndex = opTypeIndex;
	}
	public long getColumnIndex() {
		return mColumnIndex;
	}
	/**
	 * The column index is stored as given; nothing here ties it to the other index fields.
	 */
	public void setColumnIndex(long columnIndex) {
		mColumnIndex = columnIndex;
	}
}
