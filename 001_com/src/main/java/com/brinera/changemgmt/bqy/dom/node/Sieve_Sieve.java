/*
 * Wraps one node of the document tree whose data sits in typed properties, with a get/set pair per
 * property keyed by a fixed name string. Single values go through the inherited DWord, byte and
 * string property helpers. ActiveValues, AvailValues and UserValues are multi-valued string
 * properties: they are read or overwritten by index and grown by add. On top of the plain
 * accessors the class offers whole-list reads of those three lists that turn an absent property
 * into an empty array, extraction of column references from the formula text, and removal of the
 * node from its parent. No state is held apart from what the base node stores.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.util.Collection;

public class Sieve_Sieve extends BqyNode {

	/**
	 * Hands name, children and properties straight to the base node; every accessor below finds
	 * its value by the literal property name it passes, so reads depend on the properties array
	 * holding entries under those names.
	 */
	public Sieve_Sieve(String nodeName, BaseNode[] childNodes, BaseProperty[] properties) {
		super(nodeName, childNodes, properties);
	}

	/**
	 * Builds a fresh node of this same subclass from the given parts, so code holding only a
	 * BqyNode can produce another instance with these accessors.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] childNodes, BaseProperty[] properties) {
		return new Sieve_Sieve(nodeName, childNodes, properties);
	}

	/**
	 * Reads one entry of the multi-valued ActiveValues property. If getStringProperty yields null
	 * this throws NullPointerException, and an index outside 0 to length minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_ActiveValues(int index) {
		return getStringProperty("ActiveValues").getValues()[index];
	}

	/**
	 * Stores into a slot of the array that getValues returns. It cannot grow the list, so a new
	 * entry must go through add_ActiveValues.
	 */
	public void set_ActiveValues(int index, String value) {
		getStringProperty("ActiveValues").getValues()[index] = value;
	}

	/**
	 * Appends through the property's own addValue, the only accessor here that changes how many
	 * ActiveValues there are.
	 */
	public void add_ActiveValues(String value) {
		getStringProperty("ActiveValues").addValue(value);
	}

	/**
	 * DWord-backed values are exposed as Java int and pass through getDWordPropertyValue and
	 * setDWordProperty unchanged.
	 */
	public int get_ActSource() {
		return getDWordPropertyValue("ActSource");
	}

	public void set_ActSource(int value) {
		setDWordProperty("ActSource", value);
	}

	public String get_AvailValues(int index) {
		return getStringProperty("AvailValues").getValues()[index];
	}

	public void set_AvailValues(int index, String value) {
		getStringProperty("AvailValues").getValues()[index] = value;
	}

	public void add_AvailValues(String value) {
		getStringProperty("AvailValues").addValue(value);
	}

	public int get_BoxHeight() {
		return getDWordPropertyValue("BoxHeight");
	}

	public void set_BoxHeight(int value) {
		setDWordProperty("BoxHeight", value);
	}

	public int get_BoxWidth() {
		return getDWordPropertyValue("BoxWidth");
	}

	public void set_BoxWidth(int value) {
		setDWordProperty("BoxWidth", value);
	}

	public String get_ClientStr() {
		return getStringPropertyValue("ClientStr");
	}

	public void set_ClientStr(String value) {
		setStringProperty("ClientStr", value);
	}

	public String get_CorrTableColName() {
		return getStringPropertyValue("CorrTableColName");
	}

	public void set_CorrTableColName(String value) {
		setStringProperty("CorrTableColName", value);
	}

	public String get_CorrTableName() {
		return getStringPropertyValue("CorrTableName");
	}

	public void set_CorrTableName(String value) {
		setStringProperty("CorrTableName", value);
	}

	public int get_DecimalDigits() {
		return getDWordPropertyValue("DecimalDigits");
	}

	public void set_DecimalDigits(int value) {
		setDWordProperty("DecimalDigits", value);
	}

	public int get_DescActiveCount() {
		return getDWordPropertyValue("DescActiveCount");
	}

	public void set_DescActiveCount(int value) {
		setDWordProperty("DescActiveCount", value);
	}

	public int get_DescAvailCount() {
		return getDWordPropertyValue("DescAvailCount");
	}

	public void set_DescAvailCount(int value) {
		setDWordProperty("DescAvailCount", value);
	}

	public int get_DescUserCount() {
		return getDWordPropertyValue("DescUserCount");
	}

	public void set_DescUserCount(int value) {
		setDWordProperty("DescUserCount", value);
	}

	public int get_EnableQ() {
		return getDWordPropertyValue("EnableQ");
	}

	public void set_EnableQ(int value) {
		setDWordProperty("EnableQ", value);
	}

	public String get_FormulaStr() {
		return getStringPropertyValue("FormulaStr");
	}

	public void set_FormulaStr(String value) {
		setStringProperty("FormulaStr", value);
	}

	public String get_FSStr() {
		return getStringPropertyValue("FSStr");
	}

	public void set_FSStr(String value) {
		setStringProperty("FSStr", value);
	}

	public String get_FSTp() {
		return getStringPropertyValue("FSTp");
	}

	public void set_FSTp(String value) {
		setStringProperty("FSTp", value);
	}

	public int get_Function() {
		return getDWordPropertyValue("Function");
	}

	public void set_Function(int value) {
		setDWordProperty("Function", value);
	}

	public int get_IncludeNullsQ() {
		return getDWordPropertyValue("IncludeNullsQ");
	}

	public void set_IncludeNullsQ(int value) {
		setDWordProperty("IncludeNullsQ", value);
	}

	/**
	 * IsDMSectionLimit, IsDownloadedLimit and UseDescValues go through the byte-property helpers
	 * even though their accessors take and return int.
	 */
	public int get_IsDMSectionLimit() {
		return getBytePropertyValue("IsDMSectionLimit");
	}

	public void set_IsDMSectionLimit(int value) {
		setByteProperty("IsDMSectionLimit", value);
	}

	public int get_IsDownloadedLimit() {
		return getBytePropertyValue("IsDownloadedLimit");
	}

	public void set_IsDownloadedLimit(int value) {
		setByteProperty("IsDownloadedLimit", value);
	}

	public int get_LimitType() {
		return getDWordPropertyValue("LimitType");
	}

	public void set_LimitType(int value) {
		setDWordProperty("LimitType", value);
	}

	public int get_LoadFromFileQ() {
		return getDWordPropertyValue("LoadFromFileQ");
	}

	public void set_LoadFromFileQ(int value) {
		setDWordProperty("LoadFromFileQ", value);
	}

	public String get_Name() {
		return getStringPropertyValue("Name");
	}

	public void set_Name(String value) {
		setStringProperty("Name", value);
	}

	public int get_Not() {
		return getDWordPropertyValue("Not");
	}

	public void set_Not(int value) {
		setDWordProperty("Not", value);
	}

	public int get_SizeBoxMinHt() {
		return getDWordPropertyValue("SizeBoxMinHt");
	}

	public void set_SizeBoxMinHt(int value) {
		setDWordProperty("SizeBoxMinHt", value);
	}

	public int get_SizeBoxMinWd() {
		return getDWordPropertyValue("SizeBoxMinWd");
	}

	public void set_SizeBoxMinWd(int value) {
		setDWordProperty("SizeBoxMinWd", value);
	}

	public String get_SubQueryName() {
		return getStringPropertyValue("SubQueryName");
	}

	public void set_SubQueryName(String value) {
		setStringProperty("SubQueryName", value);
	}

	public int get_UseDescValues() {
		return getBytePropertyValue("UseDescValues");
	}

	public void set_UseDescValues(int value) {
		setByteProperty("UseDescValues", value);
	}

	public int get_UserValInProgress() {
		return getDWordPropertyValue("UserValInProgress");
	}

	public void set_UserValInProgress(int value) {
		setDWordProperty("UserValInProgress", value);
	}

	/**
	 * Same indexed pattern and failure cases as get_ActiveValues; getCustomValues below returns
	 * the whole list instead.
	 */
	public String get_UserValues(int index) {
		return getStringProperty("UserValues").getValues()[index];
	}

	public void set_UserValues(int index, String value) {
		getStringProperty("UserValues").getValues()[index] = value;
	}

	/**
	 * Appends through addValue, the only way here to lengthen UserValues.
	 */
	public void add_UserValues(String value) {
		getStringProperty("UserValues").addValue(value);
	}

	public int get_ValueTp() {
		return getDWordPropertyValue("ValueTp");
	}

	public void set_ValueTp(int value) {
		setDWordProperty("ValueTp", value);
	}

	public static final String NODE_TYPE = "Query Column";
	/**
	 * Passes the FormulaStr text to BqyStringConverter.extractColumnReferences and returns that
	 * Collection as is; what an absent or empty formula yields depends on the converter.
	 */
	public Collection getReferencedColumns() {return BqyStringConverter.extractColumnReferences(getFormulaString());}
	/**
	 * Reads the same FormulaStr property as get_FormulaStr.
	 */
	public String getFormulaString() {return getStringPropertyValue("FormulaStr");}
	/**
	 * Returns the full UserValues list, or a new empty array when the property is absent, so
	 * callers can loop over it without a null check. By contrast, get_UserValues throws in that
	 * case.
	 */
	public String[] getCustomValues() {
		StringProperty prop = getStringProperty("UserValues");
		if (prop == null) {return new String[0];}
		return prop.getValues();
	}
	/**
	 * Same absent-means-empty rule, applied to AvailValues.
	 */
	public String[] get_AvailableValues() {
		StringProperty prop = getStringProperty("AvailValues");
		if (prop == null) {return new String[0];}
		return prop.getValues();		
	}
	/**
	 * Same rule for ActiveValues, exposed under a different name than the stored property.
	 */
	public String[] get_SelectedValues() {
		StringProperty prop = getStringProperty("ActiveValues");
		if (prop == null) {return new String[0];}
		return prop.getValues();
	}
	/**
	 * Detaches the node by asking its parent to remove it. A null parent gives
	 * NullPointerException, a parent that is not a BqyNode fails the cast, and removeChild may
	 * throw DomException.
	 */
	public void remove() throws DomException {((BqyNode) getParent()).removeChild(this); }

}
