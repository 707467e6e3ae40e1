/*
 * Maps one limit node's named properties onto typed get/set pairs, each read or written through
 * the inherited DWord, byte or string helpers. Unlike the two other Sieve classes here,
 * ActiveValues is a single string rather than an indexed list, and there are no DecimalDigits,
 * FSStr, FSTp or UserValues accessors. AvailValues stays multi-valued: it is read and overwritten
 * by index and grown by add.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Sieve_TypeLimit extends BqyNode {

	/**
	 * Hands all parts to the base node; the accessors look values up by the literal names they
	 * pass.
	 */
	public Sieve_TypeLimit(String nodeName, BaseNode[] childNodes, BaseProperty[] properties) {
		super(nodeName, childNodes, properties);
	}

	/**
	 * Produces another Sieve_TypeLimit from raw parts, so generic code can rebuild this concrete
	 * type.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] childNodes, BaseProperty[] properties) {
		return new Sieve_TypeLimit(nodeName, childNodes, properties);
	}

	/**
	 * Here ActiveValues is read as one string value through getStringPropertyValue, not by index
	 * as in Sieve_Sieve and Sieve_TableLimit.
	 */
	public String get_ActiveValues() {
		return getStringPropertyValue("ActiveValues");
	}

	/**
	 * Replaces the single ActiveValues string as a whole.
	 */
	public void set_ActiveValues(String value) {
		setStringProperty("ActiveValues", value);
	}

	public int get_ActSource() {
		return getDWordPropertyValue("ActSource");
	}

	public void set_ActSource(int value) {
		setDWordProperty("ActSource", value);
	}

	/**
	 * Indexed read of AvailValues. A missing property makes the null result of getStringProperty
	 * throw NullPointerException, and an index outside 0 to length minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_AvailValues(int index) {
		return getStringProperty("AvailValues").getValues()[index];
	}

	/**
	 * Overwrites an existing slot only; the length of AvailValues does not change.
	 */
	public void set_AvailValues(int index, String value) {
		getStringProperty("AvailValues").getValues()[index] = value;
	}

	/**
	 * Adds one entry to AvailValues through addValue; this is the only way here to grow it.
	 */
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
	 * IsDMSectionLimit, IsDownloadedLimit and UseDescValues use the byte-property helpers even
	 * though the accessors use int.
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
	 * DWord values, like the others in this class, pass through as Java int unchanged.
	 */
	public int get_ValueTp() {
		return getDWordPropertyValue("ValueTp");
	}

	public void set_ValueTp(int value) {
		setDWordProperty("ValueTp", value);
	}

}
