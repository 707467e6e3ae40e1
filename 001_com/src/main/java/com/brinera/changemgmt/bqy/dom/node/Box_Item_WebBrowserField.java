/*
 * Represents an embedded web browser node whose settings are held in named properties inherited
 * from Box_Item. Each method forwards a fixed name to the typed get or set helpers, and the class
 * holds no state itself. Besides the shared layout, font, spring and script properties, it carries
 * document fields (name, folder path, UUID, version, type), URL and server strings, and numeric
 * toolbar, scrollbar and menu style values. Unlike the text box and line nodes, it does not
 * override _keyForAssociativeArray, so its key comes from whatever Box_Item supplies.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * 网页
 */
public class Box_Item_WebBrowserField extends Box_Item {
	/**
	 * Forwards the name, child nodes and properties to Box_Item unchanged. Every getter and setter
	 * here works on this property set.
	 */
	public Box_Item_WebBrowserField(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		super(nodeName, nodes, propertys);
	}

	/**
	 * Creates another Box_Item_WebBrowserField from the given parts, so generic code that copies
	 * or rebuilds nodes keeps this subclass instead of a plain Box_Item.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_Item_WebBrowserField(nodeName, nodes, propertys);
	}

	/**
	 * ActionCount is a DWord returned as int. This class exposes only the count and no list of
	 * actions.
	 */
	public int get_ActionCount() {
		return this.getDWordPropertyValue("ActionCount");
	}

	public void set_ActionCount(int value) {
		this.setDWordProperty("ActionCount", value);
	}

	public int get_Active() {
		return this.getBytePropertyValue("Active");
	}

	public void set_Active(int value) {
		this.setByteProperty("Active", value);
	}

	/**
	 * String properties such as BrowseListingURL are returned as stored; nothing here parses or
	 * validates them.
	 */
	public String get_BrowseListingURL() {
		return this.getStringPropertyValue("BrowseListingURL");
	}

	public void set_BrowseListingURL(String value) {
		this.setStringProperty("BrowseListingURL", value);
	}

	public String get_DispFormat() {
		return this.getStringPropertyValue("DispFormat");
	}

	public void set_DispFormat(String value) {
		this.setStringProperty("DispFormat", value);
	}

	/**
	 * The getter and setter share the literal key DocFoldePath. They must change together, or they
	 * will address different properties.
	 */
	public String get_DocFoldePath() {
		return this.getStringPropertyValue("DocFoldePath");
	}

	public void set_DocFoldePath(String value) {
		this.setStringProperty("DocFoldePath", value);
	}

	public String get_DocName() {
		return this.getStringPropertyValue("DocName");
	}

	public void set_DocName(String value) {
		this.setStringProperty("DocName", value);
	}

	/**
	 * DocType is numeric, while DocName, DocUUID and DocVersion are strings, so the version is
	 * kept as text rather than a number.
	 */
	public int get_DocType() {
		return this.getDWordPropertyValue("DocType");
	}

	public void set_DocType(int value) {
		this.setDWordProperty("DocType", value);
	}

	public String get_DocUUID() {
		return this.getStringPropertyValue("DocUUID");
	}

	public void set_DocUUID(String value) {
		this.setStringProperty("DocUUID", value);
	}

	public String get_DocVersion() {
		return this.getStringPropertyValue("DocVersion");
	}

	public void set_DocVersion(String value) {
		this.setStringProperty("DocVersion", value);
	}

	/**
	 * Reads an EScript entry by position from the getValues array. An index at or past the array
	 * length throws ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return this.getStringProperty("EScript").getValues()[index];
	}

	/**
	 * Writes into an existing slot only; growing the list goes through add_EScript.
	 */
	public void set_EScript(int index, String value) {
		this.getStringProperty("EScript").getValues()[index] = value;
	}

	/**
	 * Appends via addValue without updating EScriptCount, which in this class only
	 * set_EScriptCount changes.
	 */
	public void add_EScript(String value) {
		this.getStringProperty("EScript").addValue(value);
	}

	public int get_EScriptCount() {
		return this.getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int value) {
		this.setDWordProperty("EScriptCount", value);
	}

	public int get_EScriptEncrypt() {
		return this.getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int value) {
		this.setDWordProperty("EScriptEncrypt", value);
	}

	/**
	 * EType holds DWord values under the same positional rules as EScript.
	 */
	public int get_EType(int index) {
		return this.getDWordProperty("EType").getValues()[index];
	}

	public void set_EType(int index, int value) {
		this.getDWordProperty("EType").getValues()[index] = value;
	}

	public void add_EType(int value) {
		this.getDWordProperty("EType").addValue(value);
	}

	/**
	 * ExtURL, IntURL and the isExtURL flag are three separate properties, and setting one leaves
	 * the others unchanged.
	 */
	public String get_ExtURL() {
		return this.getStringPropertyValue("ExtURL");
	}

	public void set_ExtURL(String value) {
		this.setStringProperty("ExtURL", value);
	}

	public String get_FontFontName() {
		return this.getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String value) {
		this.setStringProperty("FontFontName", value);
	}

	public int get_FontFontPointsPX() {
		return this.getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int value) {
		this.setDWordProperty("FontFontPointsPX", value);
	}

	public int get_FontFontPointsPY() {
		return this.getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int value) {
		this.setDWordProperty("FontFontPointsPY", value);
	}

	public int get_FontFontStyle() {
		return this.getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int value) {
		this.setDWordProperty("FontFontStyle", value);
	}

	public String get_GSM() {
		return this.getStringPropertyValue("GSM");
	}

	public void set_GSM(String value) {
		this.setStringProperty("GSM", value);
	}

	public String get_IntURL() {
		return this.getStringPropertyValue("IntURL");
	}

	public void set_IntURL(String value) {
		this.setStringProperty("IntURL", value);
	}

	/**
	 * The byte-valued flags here, including isExtURL, isMaintainState, RunJob, UseRelPath,
	 * TabOrder and Active, all go through the byte helpers and are returned as int.
	 */
	public int get_isExtURL() {
		return this.getBytePropertyValue("isExtURL");
	}

	public void set_isExtURL(int value) {
		this.setByteProperty("isExtURL", value);
	}

	public int get_isMaintainState() {
		return this.getBytePropertyValue("isMaintainState");
	}

	public void set_isMaintainState(int value) {
		this.setByteProperty("isMaintainState", value);
	}

	public int get_OriginPX() {
		return this.getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int value) {
		this.setDWordProperty("OriginPX", value);
	}

	public int get_OriginPY() {
		return this.getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int value) {
		this.setDWordProperty("OriginPY", value);
	}

	public int get_RunJob() {
		return this.getBytePropertyValue("RunJob");
	}

	public void set_RunJob(int value) {
		this.setByteProperty("RunJob", value);
	}

	public String get_RuntimeClassName() {
		return this.getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String value) {
		this.setStringProperty("RuntimeClassName", value);
	}

	public String get_ScriptName() {
		return this.getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String value) {
		this.setStringProperty("ScriptName", value);
	}

	/**
	 * ScrollbarType, SpdMenuStyle and ToolbarStyle are DWord values passed through unchanged; this
	 * class does not check their allowed values.
	 */
	public int get_ScrollbarType() {
		return this.getDWordPropertyValue("ScrollbarType");
	}

	public void set_ScrollbarType(int value) {
		this.setDWordProperty("ScrollbarType", value);
	}

	/**
	 * SelFileNamePos and SelSecNamePos are stored as DWord integers and returned as int.
	 */
	public int get_SelFileNamePos() {
		return this.getDWordPropertyValue("SelFileNamePos");
	}

	public void set_SelFileNamePos(int value) {
		this.setDWordProperty("SelFileNamePos", value);
	}

	public int get_SelSecNamePos() {
		return this.getDWordPropertyValue("SelSecNamePos");
	}

	public void set_SelSecNamePos(int value) {
		this.setDWordProperty("SelSecNamePos", value);
	}

	public String get_Servlet() {
		return this.getStringPropertyValue("Servlet");
	}

	public void set_Servlet(String value) {
		this.setStringProperty("Servlet", value);
	}

	public int get_SizePX() {
		return this.getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int value) {
		this.setDWordProperty("SizePX", value);
	}

	public int get_SizePY() {
		return this.getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int value) {
		this.setDWordProperty("SizePY", value);
	}

	public int get_SpdMenuStyle() {
		return this.getDWordPropertyValue("SpdMenuStyle");
	}

	public void set_SpdMenuStyle(int value) {
		this.setDWordProperty("SpdMenuStyle", value);
	}

	public int get_SpringOffsetPX() {
		return this.getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int value) {
		this.setDWordProperty("SpringOffsetPX", value);
	}

	public int get_SpringOffsetPY() {
		return this.getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int value) {
		this.setDWordProperty("SpringOffsetPY", value);
	}

	public String get_SpringTo() {
		return this.getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String value) {
		this.setStringProperty("SpringTo", value);
	}

	public int get_TabOrder() {
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int value) {
		this.setByteProperty("TabOrder", value);
	}

	public int get_ToolbarStyle() {
		return this.getDWordPropertyValue("ToolbarStyle");
	}

	public void set_ToolbarStyle(int value) {
		this.setDWordProperty("ToolbarStyle", value);
	}

	public int get_UseRelPath() {
		return this.getBytePropertyValue("UseRelPath");
	}

	public void set_UseRelPath(int value) {
		this.setByteProperty("UseRelPath", value);
	}

	/**
	 * WebServer and Servlet are independent string properties; nothing here combines them with the
	 * URL strings.
	 */
	public String get_WebServer() {
		return this.getStringPropertyValue("WebServer");
	}

	public void set_WebServer(String value) {
		this.setStringProperty("WebServer", value);
	}
}
