/*
 * Mutable record for one limit. It holds a name and section, a position, custom SQL text, ignore,
 * nulls and negate flags, an operator, a value source, a data type, a prompt, three string lists
 * of selected, available and custom values, and query-context fields. The constructors copy
 * strings and array elements into new objects. The string setters store references as given, while
 * the array setters copy. Getters return the stored objects themselves, so a caller that edits a
 * returned array changes this limit.
 */
package com.prilenor.one.services.bqservice.info;

public class QueryVariableLimit {

	private String mLimitName;

	private String mSectionName;

	/**
	 * Neither the constructors nor the setter check the range, so any int is kept.
	 */
	private int mPosition;

	private String mCustomSQL;

	private boolean mIgnore;

	private boolean mIncludeNulls;

	private LimitValueTypeEnum mLimitValueSource;

	private boolean mNegate;

	private LimitOperatorEnum mLimitOperator;

	private DataTypeEnum mLimitDataType;

	private String mPrompt;

	private String[] mSelectedValues;

	private String[] mAvailableValues;

	private String[] mCustomValues;

	private boolean mIsUnionQuery;

	private boolean mIsSubQuery;

	private boolean mIsDataModel;

	private String mParentQueryName;

	private String mProcessingSection;

	private boolean mIsDerivedTable;

	/**
	 * Defaults avoid nulls: every string starts empty and each value list is a one-element array
	 * holding an empty string, so callers can read element 0 without a length check.
	 */
	public QueryVariableLimit() {
		mLimitName = new String("");
		mSectionName = new String("");
		mPosition = 0;
		mCustomSQL = new String("");
		mIgnore = false;
		mIncludeNulls = false;
		// The three typed fields start at their NONE constants rather than null.
		mLimitValueSource = LimitValueTypeEnum.LIMITVALUETYPE_NONE;
		mNegate = false;
		mLimitOperator = LimitOperatorEnum.LIMITOP_NONE;
		mLimitDataType = DataTypeEnum.DATATYPE_NONE;
		mPrompt = new String("");
		mSelectedValues = new String[1];
		mSelectedValues[0] = new String("");
		mAvailableValues = new String[1];
		mAvailableValues[0] = new String("");
		mCustomValues = new String[1];
		mCustomValues[0] = new String("");
		mIsUnionQuery = false;
		mIsSubQuery = false;
		mParentQueryName = new String("");
		mProcessingSection = new String("");
		mIsDataModel = false;
		mIsDerivedTable = false;
	}

	/**
	 * Every String and array argument must be non-null, and so must each array element; otherwise
	 * new String or .length throws NullPointerException. This constructor sets the three trailing
	 * fields to defaults.
	 */
	public QueryVariableLimit(String limitName, String sectionName, int position, String CustomSQL, boolean ignore,
			boolean includeNulls, LimitValueTypeEnum limitValueSource, boolean negate, LimitOperatorEnum limitOperator,
			DataTypeEnum limitDataType, String prompt, String[] selectedValues, String[] availableValues,
			String[] customValues, boolean isUnionQuery, boolean isSubQuery, String parentQueryName) {
		mLimitName = new String(limitName);
		mSectionName = new String(sectionName);
		mPosition = position;
		mCustomSQL = new String(CustomSQL);
		mIgnore = ignore;
		mIncludeNulls = includeNulls;
		mLimitValueSource = limitValueSource;
		mNegate = negate;
		mLimitOperator = limitOperator;
		mLimitDataType = limitDataType;
		mPrompt = new String(prompt);

		// Each array is copied element by element into a new array of the same length. An empty
		// input gives an empty array here, unlike the setters, which store null. For example,
		// selectedValues of {"A","B"} becomes a new two-element array holding fresh strings.
		int i = 0, arraySize = 0;

		arraySize = selectedValues.length;
		mSelectedValues = new String[arraySize];
		for (i = 0; i < arraySize; i++) {
			mSelectedValues[i] = new String(selectedValues[i]);
		}

		arraySize = availableValues.length;
		mAvailableValues = new String[arraySize];
		for (i = 0; i < arraySize; i++) {
			mAvailableValues[i] = new String(availableValues[i]);
		}

		arraySize = customValues.length;
		mCustomValues = new String[arraySize];
		for (i = 0; i < arraySize; i++) {
			mCustomValues[i] = new String(customValues[i]);
		}

		mIsUnionQuery = isUnionQuery;
		mIsSubQuery = isSubQuery;
		mParentQueryName = new String(parentQueryName);

		mProcessingSection = new String("");
		mIsDataModel = false;
		mIsDerivedTable = false;
	}

	public QueryVariableLimit(String limitName, String sectionName, int position, String CustomSQL, boolean ignore,
			boolean includeNulls, LimitValueTypeEnum limitValueSource, boolean negate, LimitOperatorEnum limitOperator,
			DataTypeEnum limitDataType, String prompt, String[] selectedValues, String[] availableValues,
			String[] customValues, boolean isUnionQuery, boolean isSubQuery, String parentQueryName,
			String processingSection, boolean isDataModel, boolean isDerivedTable) {
		// Runs the shorter constructor first, which sets the three trailing fields to defaults,
		// then overwrites them. processingSection is stored without the copy the other strings
		// get.
		this(limitName, sectionName, position, CustomSQL, ignore, includeNulls, limitValueSource, negate, limitOperator,
				limitDataType, prompt, selectedValues, availableValues, customValues, isUnionQuery, isSubQuery,
				parentQueryName);
		mProcessingSection = processingSection;
		mIsDataModel = isDataModel;
		mIsDerivedTable = isDerivedTable;
	}

	public String getLimitName() {
		return mLimitName;
	}

	/**
	 * Stores the reference as given, without the copy the constructors make, and accepts null.
	 */
	public void setLimitName(String LimitName) {
		mLimitName = LimitName;
	}

	public String getSectionName() {
		return mSectionName;
	}

	public void setSectionName(String SectionName) {
		mSectionName = SectionName;
	}

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public String getCustomSQL() {
		return mCustomSQL;
	}

	public void setCustomSQL(String CustomSQL) {
		mCustomSQL = CustomSQL;
	}

	public boolean getIgnore() {
		return mIgnore;
	}

	public void setIgnore(boolean ignore) {
		mIgnore = ignore;
	}

	public boolean getIncludeNulls() {
		return mIncludeNulls;
	}

	public void setIncludeNulls(boolean includeNulls) {
		mIncludeNulls = includeNulls;
	}

	public LimitValueTypeEnum getLimitValueSource() {
		return mLimitValueSource;
	}

	public void setLimitValueSource(LimitValueTypeEnum limitValueSource) {
		mLimitValueSource = limitValueSource;
	}

	public boolean getNegate() {
		return mNegate;
	}

	public void setNegate(boolean negate) {
		mNegate = negate;
	}

	public LimitOperatorEnum getLimitOperator() {
		return mLimitOperator;
	}

	public void setLimitOperator(LimitOperatorEnum limitOperator) {
		mLimitOperator = limitOperator;
	}

	public DataTypeEnum getLimitDataType() {
		return mLimitDataType;
	}

	public void setLimitDataType(DataTypeEnum limitDataType) {
		mLimitDataType = limitDataType;
	}

	public String getPrompt() {
		return mPrompt;
	}

	public void setPrompt(String prompt) {
		mPrompt = prompt;
	}

	/**
	 * Returns the stored array itself, which is null after a setter was given an empty array.
	 */
	public String[] getSelectedValues() {
		return mSelectedValues;
	}

	/**
	 * Copies into a fresh array when the input has elements. A zero-length input stores null
	 * instead of an empty array, so getSelectedValues can then return null. A null input throws
	 * NullPointerException at .length.
	 */
	public void setSelectedValues(String[] selectedValues) {

		int arraySize = selectedValues.length;

		if (arraySize > 0) {
			mSelectedValues = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				mSelectedValues[i] = new String(selectedValues[i]);
			}
		} else {
			mSelectedValues = null;
		}

	}

	public String[] getAvailableValues() {
		return mAvailableValues;
	}

	/**
	 * Same rule as setSelectedValues: elements are copied, and an empty array stores null.
	 */
	public void setAvailableValues(String[] AvailableValues) {

		int arraySize = AvailableValues.length;
		if (arraySize > 0) {
			mAvailableValues = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				mAvailableValues[i] = new String(AvailableValues[i]);
			}
		} else {
			mAvailableValues = null;
		}
	}

	public String[] getCustomValues() {
		return mCustomValues;
	}

	/**
	 * Same copy-or-null rule: {"X"} stores a one-element copy, and {} stores null.
	 */
	public void setCustomValues(String[] customValues) {

		int arraySize = customValues.length;
		if (arraySize > 0) {
			mCustomValues = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				mCustomValues[i] = new String(customValues[i]);
			}
		} else {
			mCustomValues = null;
		}
	}

	public boolean getIsUnionQuery() {
		return mIsUnionQuery;
	}

	public void setIsUnionQuery(boolean isUnionQuery) {
		mIsUnionQuery = isUnionQuery;
	}

	public boolean getIsSubQuery() {
		return mIsSubQuery;
	}

	public void setIsSubQuery(boolean isSubQuery) {
		mIsSubQuery = isSubQuery;

	}

	public String getParentQueryName() {
		return mParentQueryName;
	}

	public void setParentQueryName(String parentQueryName) {
		mParentQueryName = parentQueryName;

	}

	public String getProcessingSection() {
		return mProcessingSection;
	}

	/**
	 * Like the longer constructor, stores the reference without copying.
	 */
	public void setProcessingSection(String processingSection) {
		mProcessingSection = processingSection;

	}

	public boolean getIsDataModel() {
		return mIsDataModel;
	}

	public void setIsDataModel(boolean isDataModel) {
		mIsDataModel = isDataModel;
	}

	public boolean getIsDerivedTable() {
		return mIsDerivedTable;
	}

	public void setIsDerivedTable(boolean isDerivedTable) {
		mIsDerivedTable = isDerivedTable;
	}
}
