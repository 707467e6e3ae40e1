/*
 * Wraps a BqyNode and gives each known property a get_/set_ pair that reads or writes it by name
 * through the inherited typed accessors. String properties use the String accessors and most
 * numeric ones use the DWord accessors. ColSupDuplicate alone uses the Byte accessors, so the
 * accessor kind chosen must match the property. Label serves twice: it is an ordinary field and
 * also the key this node reports for associative-array lookups.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColColl_Item extends BqyNode {

	/**
	 * Passes the tag, child nodes and properties unchanged to BqyNode; this constructor does no
	 * checking of its own, so null or empty arrays are handled only as far as BqyNode handles
	 * them.
	 */
	public ColColl_Item(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	/**
	 * Factory override that keeps the concrete type: a caller holding only a BqyNode reference
	 * still gets a ColColl_Item back, built from the tag, children and properties it passes in.
	 */
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		return new ColColl_Item(tag, myChildren, myProperties);
	}

	/**
	 * Uses the Label string as the key, so two items with the same label give the same key. The
	 * key also follows any later set_Label call, because both read the same property name.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return this.getStringPropertyValue("Label");
	}

	/** "ColDispTitleForm" : String */
	public String  get_ColDispTitleForm() {return getStringPropertyValue("ColDispTitleForm");}
	/**
	 * Each setter writes under the exact name its getter reads, so a misspelt name in either one
	 * breaks the round trip without any compile error.
	 */
	public void set_ColDispTitleForm(final String value) {setStringProperty("ColDispTitleForm", value);}

	/** "ColFontName" : String */
	public String  get_ColFontName() {return getStringPropertyValue("ColFontName");}
	public void set_ColFontName(final String value) {setStringProperty("ColFontName", value);}

	/** "ColFontPointsPX" : int */
	public int  get_ColFontPointsPX() {return getDWordPropertyValue("ColFontPointsPX");}
	/**
	 * PX and PY are two independent properties; each setter passes only its own name to
	 * setDWordProperty.
	 */
	public void set_ColFontPointsPX(final int value) {setDWordProperty("ColFontPointsPX", value);}

	/** "ColFontPointsPY" : int */
	public int  get_ColFontPointsPY() {return getDWordPropertyValue("ColFontPointsPY");}
	public void set_ColFontPointsPY(final int value) {setDWordProperty("ColFontPointsPY", value);}

	/** "ColFontStyle" : int */
	public int  get_ColFontStyle() {return getDWordPropertyValue("ColFontStyle");}
	public void set_ColFontStyle(final int value) {setDWordProperty("ColFontStyle", value);}

	/** "ColFormat" : String */
	public String  get_ColFormat() {return getStringPropertyValue("ColFormat");}
	public void set_ColFormat(final String value) {setStringProperty("ColFormat", value);}

	/** "ColJustFlag" : int */
	public int  get_ColJustFlag() {return getDWordPropertyValue("ColJustFlag");}
	public void set_ColJustFlag(final int value) {setDWordProperty("ColJustFlag", value);}

	/** "ColSupDuplicate" : int */
	public int  get_ColSupDuplicate() {return getBytePropertyValue("ColSupDuplicate");}
	/**
	 * Unlike its neighbours, this pair uses the Byte accessors even though it takes and returns an
	 * int; keep the getter and setter on the same accessor kind when changing either one.
	 */
	public void set_ColSupDuplicate(final int value) {setByteProperty("ColSupDuplicate", value);}

	/** "ColTextStyle" : int */
	public int  get_ColTextStyle() {return getDWordPropertyValue("ColTextStyle");}
	public void set_ColTextStyle(final int value) {setDWordProperty("ColTextStyle", value);}

	/** "ColTip" : String */
	public String  get_ColTip() {return getStringPropertyValue("ColTip");}
	public void set_ColTip(final String value) {setStringProperty("ColTip", value);}

	/** "ColWidth" : int */
	public int  get_ColWidth() {return getDWordPropertyValue("ColWidth");}
	public void set_ColWidth(final int value) {setDWordProperty("ColWidth", value);}

	/** "DataBgFillStyleType" : int */
	public int  get_DataBgFillStyleType() {return getDWordPropertyValue("DataBgFillStyleType");}
	public void set_DataBgFillStyleType(final int value) {setDWordProperty("DataBgFillStyleType", value);}

	/** "DataBgWidth" : int */
	public int  get_DataBgWidth() {return getDWordPropertyValue("DataBgWidth");}
	public void set_DataBgWidth(final int value) {setDWordProperty("DataBgWidth", value);}

	/** "Label" : String */
	public String  get_Label() {return getStringPropertyValue("Label");}
	/**
	 * Changing the label here also changes the value _keyForAssociativeArray returns for this
	 * node.
	 */
	public void set_Label(final String value) {setStringProperty("Label", value);}

	/** "ThreshCount" : int */
	public int  get_ThreshCount() {return getDWordPropertyValue("ThreshCount");}
	public void set_ThreshCount(final int value) {setDWordProperty("ThreshCount", value);}

	/** "TitleBgFillStyleType" : int */
	public int  get_TitleBgFillStyleType() {return getDWordPropertyValue("TitleBgFillStyleType");}
	public void set_TitleBgFillStyleType(final int value) {setDWordProperty("TitleBgFillStyleType", value);}

	/** "TitleBgWidth" : int */
	public int  get_TitleBgWidth() {return getDWordPropertyValue("TitleBgWidth");}
	public void set_TitleBgWidth(final int value) {setDWordProperty("TitleBgWidth", value);}

	/** "TitleContentFontName" : String */
	public String  get_TitleContentFontName() {return getStringPropertyValue("TitleContentFontName");}
	/**
	 * The TitleContent* properties have names separate from the Col* ones, so setting a Col* value
	 * never updates its TitleContent counterpart.
	 */
	public void set_TitleContentFontName(final String value) {setStringProperty("TitleContentFontName", value);}

	/** "TitleContentFontPointsPX" : int */
	public int  get_TitleContentFontPointsPX() {return getDWordPropertyValue("TitleContentFontPointsPX");}
	public void set_TitleContentFontPointsPX(final int value) {setDWordProperty("TitleContentFontPointsPX", value);}

	/** "TitleContentFontPointsPY" : int */
	public int  get_TitleContentFontPointsPY() {return getDWordPropertyValue("TitleContentFontPointsPY");}
	public void set_TitleContentFontPointsPY(final int value) {setDWordProperty("TitleContentFontPointsPY", value);}

	/** "TitleContentFontStyle" : int */
	public int  get_TitleContentFontStyle() {return getDWordPropertyValue("TitleContentFontStyle");}
	public void set_TitleContentFontStyle(final int value) {setDWordProperty("TitleContentFontStyle", value);}

	/** "TitleContentFormat" : String */
	public String  get_TitleContentFormat() {return getStringPropertyValue("TitleContentFormat");}
	public void set_TitleContentFormat(final String value) {setStringProperty("TitleContentFormat", value);}

	/** "TitleContentJustFlag" : int */
	public int  get_TitleContentJustFlag() {return getDWordPropertyValue("TitleContentJustFlag");}
	public void set_TitleContentJustFlag(final int value) {setDWordProperty("TitleContentJustFlag", value);}

	/** "TitleContentTextStyle" : int */
	public int  get_TitleContentTextStyle() {return getDWordPropertyValue("TitleContentTextStyle");}
	public void set_TitleContentTextStyle(final int value) {setDWordProperty("TitleContentTextStyle", value);}

	/** "TitleContentTip" : String */
	public String  get_TitleContentTip() {return getStringPropertyValue("TitleContentTip");}
	public void set_TitleContentTip(final String value) {setStringProperty("TitleContentTip", value);}

	/** "TitleContentWidth" : int */
	public int  get_TitleContentWidth() {return getDWordPropertyValue("TitleContentWidth");}
	/**
	 * Adding a property means adding another get_/set_ pair in this form, with matching name
	 * strings and the same accessor kind.
	 */
	public void set_TitleContentWidth(final int value) {setDWordProperty("TitleContentWidth", value);}

}
