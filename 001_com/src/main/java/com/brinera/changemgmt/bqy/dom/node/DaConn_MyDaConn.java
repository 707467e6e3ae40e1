/*
 * Lets callers read and write a BqyNode's named properties through typed get_/set_ methods instead
 * of passing key strings themselves. Each accessor forwards to one of three base-class families,
 * chosen by the property's stored kind: byte and DWord properties travel as Java int, and string
 * properties travel as String. The constructor and newInstance both pass the name, sub-nodes and
 * properties straight to the superclass, so a node built through newInstance has this same class.
 * _keyForAssociativeArray reports the OpenCatalogExt string, the same value get_OpenCatalogExt
 * returns, as the node's key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * The class declares no fields. Everything it reads or writes goes through methods inherited from
 * BqyNode, so its behaviour depends entirely on how those methods store and look up properties.
 */
public class DaConn_MyDaConn extends BqyNode {
	public DaConn_MyDaConn(String name, BaseNode[] subNodes, BaseProperty[] properties) {
		// All three arguments are passed on untouched and nothing is checked here, so null or
		// empty arrays reach the superclass exactly as given.
		super(name, subNodes, properties);

	}

	/**
	 * Overriding the factory means code that builds new nodes by calling newInstance on an
	 * existing one gets a DaConn_MyDaConn back, keeping the typed accessors below available on the
	 * result.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
		// None of the receiver's own properties are copied. The new node depends only on the three
		// arguments.
		return new DaConn_MyDaConn(name, subNodes, properties);
	}
	
	/**
	 * The key is the OpenCatalogExt string, read through exactly the same call as
	 * get_OpenCatalogExt, so the two methods always return the same value. Two nodes with equal
	 * OpenCatalogExt strings therefore yield equal keys.
	 */
	@Override
	public String _keyForAssociativeArray() {
		// Whatever getStringPropertyValue returns for this key, including for an absent property,
		// is returned as the key unchanged.
		return getStringPropertyValue("OpenCatalogExt");
	}
	
	/**
	 * Access functions
	 */
	
	public int get_AdvOption() { return getBytePropertyValue("AdvOption"); }
	/**
	 * Each getter and setter pair names its property with a literal key string spelled identically
	 * in both calls. Changing one string without the other would make the pair read and write
	 * different properties, so edit both together.
	 */
	public void set_AdvOption(int value) {setByteProperty("AdvOption", value); }
	/**
	 * Byte-kind properties such as AdvSetOperations are exposed as int in both directions. The
	 * setter hands the caller's int to setByteProperty with no range check here, so values outside
	 * a byte's range are left to that base method.
	 */
	public int get_AdvSetOperations() { return getBytePropertyValue("AdvSetOperations"); }
	public void set_AdvSetOperations(int value) {setByteProperty("AdvSetOperations", value); }
	public int get_AllowNonJoin() { return getBytePropertyValue("AllowNonJoin"); }
	public void set_AllowNonJoin(int value) {setByteProperty("AllowNonJoin", value); }
	/**
	 * ApiCode is a DWord-kind property. Throughout this class, every getter and setter pair uses
	 * the same family, byte, DWord or string, for both of its calls; keep that pairing when adding
	 * accessors.
	 */
	public int get_ApiCode() { return getDWordPropertyValue("ApiCode"); }
	public void set_ApiCode(int value) {setDWordProperty("ApiCode", value); }
	public int get_ChangeDBQ() { return getBytePropertyValue("ChangeDBQ"); }
	public void set_ChangeDBQ(int value) {setByteProperty("ChangeDBQ", value); }
	public int get_ConnType() { return getDWordPropertyValue("ConnType"); }
	public void set_ConnType(int value) {setDWordProperty("ConnType", value); }
	/**
	 * String-kind properties such as CurrDB go through getStringPropertyValue and
	 * setStringProperty. The setter forwards a null or empty string exactly as given.
	 */
	public String get_CurrDB() { return getStringPropertyValue("CurrDB"); }
	public void set_CurrDB(String value) {setStringProperty("CurrDB", value); }
	/**
	 * CurrOCETab, CurrRepManTab and CurrTab are three separate DWord keys. Setting one of them
	 * through this class never touches the other two.
	 */
	public int get_CurrOCETab() { return getDWordPropertyValue("CurrOCETab"); }
	public void set_CurrOCETab(int value) {setDWordProperty("CurrOCETab", value); }
	public int get_CurrRepManTab() { return getDWordPropertyValue("CurrRepManTab"); }
	public void set_CurrRepManTab(int value) {setDWordProperty("CurrRepManTab", value); }
	public int get_CurrTab() { return getDWordPropertyValue("CurrTab"); }
	public void set_CurrTab(int value) {setDWordProperty("CurrTab", value); }
	public int get_CustColQ() { return getBytePropertyValue("CustColQ"); }
	public void set_CustColQ(int value) {setByteProperty("CustColQ", value); }
	public int get_CustomJoinQ() { return getBytePropertyValue("CustomJoinQ"); }
	public void set_CustomJoinQ(int value) {setByteProperty("CustomJoinQ", value); }
	public int get_CustTblQ() { return getBytePropertyValue("CustTblQ"); }
	public void set_CustTblQ(int value) {setByteProperty("CustTblQ", value); }
	public int get_CustTblQryQ() { return getBytePropertyValue("CustTblQryQ"); }
	public void set_CustTblQryQ(int value) {setByteProperty("CustTblQryQ", value); }
	public int get_DBCancelOpt() { return getDWordPropertyValue("DBCancelOpt"); }
	public void set_DBCancelOpt(int value) {setDWordProperty("DBCancelOpt", value); }
	/**
	 * The key is passed exactly as written, including its lower-case first letter, and the method
	 * names keep the same spelling.
	 */
	public String get_dbDefaultUser() { return getStringPropertyValue("dbDefaultUser"); }
	public void set_dbDefaultUser(String value) {setStringProperty("dbDefaultUser", value); }
	public String get_DBList() { return getStringPropertyValue("DBList"); }
	public void set_DBList(String value) {setStringProperty("DBList", value); }
	public int get_DefineOwnerQ() { return getBytePropertyValue("DefineOwnerQ"); }
	public void set_DefineOwnerQ(int value) {setByteProperty("DefineOwnerQ", value); }
	public int get_DefineTableQ() { return getBytePropertyValue("DefineTableQ"); }
	public void set_DefineTableQ(int value) {setByteProperty("DefineTableQ", value); }
	public int get_DefineTypeQ() { return getBytePropertyValue("DefineTypeQ"); }
	public void set_DefineTypeQ(int value) {setByteProperty("DefineTypeQ", value); }
	public String get_DetailEvent() { return getStringPropertyValue("DetailEvent"); }
	public void set_DetailEvent(String value) {setStringProperty("DetailEvent", value); }
	public int get_DisableAsync() { return getBytePropertyValue("DisableAsync"); }
	public void set_DisableAsync(int value) {setByteProperty("DisableAsync", value); }
	public int get_DisTrans() { return getBytePropertyValue("DisTrans"); }
	public void set_DisTrans(int value) {setByteProperty("DisTrans", value); }
	public String get_DMRefEvent() { return getStringPropertyValue("DMRefEvent"); }
	public void set_DMRefEvent(String value) {setStringProperty("DMRefEvent", value); }
	public String get_DMRepName() { return getStringPropertyValue("DMRepName"); }
	public void set_DMRepName(String value) {setStringProperty("DMRepName", value); }
	public int get_EdaHardQuit() { return getBytePropertyValue("EdaHardQuit"); }
	public void set_EdaHardQuit(int value) {setByteProperty("EdaHardQuit", value); }
	/**
	 * Underscores and digits are part of the key itself. For example, get_Extra1_2 reads the
	 * string stored under Extra1_2, not a second element of Extra1.
	 */
	public String get_Extra1_1() { return getStringPropertyValue("Extra1_1"); }
	public void set_Extra1_1(String value) {setStringProperty("Extra1_1", value); }
	public String get_Extra1_2() { return getStringPropertyValue("Extra1_2"); }
	public void set_Extra1_2(String value) {setStringProperty("Extra1_2", value); }
	public String get_Extra1_5() { return getStringPropertyValue("Extra1_5"); }
	public void set_Extra1_5(String value) {setStringProperty("Extra1_5", value); }
	public int get_FastModeQ() { return getBytePropertyValue("FastModeQ"); }
	public void set_FastModeQ(int value) {setByteProperty("FastModeQ", value); }
	public int get_FilterBRIOTblsSetting() { return getBytePropertyValue("FilterBRIOTblsSetting"); }
	public void set_FilterBRIOTblsSetting(int value) {setByteProperty("FilterBRIOTblsSetting", value); }
	public int get_FilterOwnerQ() { return getBytePropertyValue("FilterOwnerQ"); }
	public void set_FilterOwnerQ(int value) {setByteProperty("FilterOwnerQ", value); }
	public int get_FilterTableQ() { return getBytePropertyValue("FilterTableQ"); }
	public void set_FilterTableQ(int value) {setByteProperty("FilterTableQ", value); }
	public int get_FilterTypeQ() { return getBytePropertyValue("FilterTypeQ"); }
	public void set_FilterTypeQ(int value) {setByteProperty("FilterTypeQ", value); }
	public int get_GuessJoinQ() { return getBytePropertyValue("GuessJoinQ"); }
	public void set_GuessJoinQ(int value) {setByteProperty("GuessJoinQ", value); }
	public int get_InformaticaWritten() { return getBytePropertyValue("InformaticaWritten"); }
	public void set_InformaticaWritten(int value) {setByteProperty("InformaticaWritten", value); }
	public int get_IsHPIW() { return getBytePropertyValue("IsHPIW"); }
	public void set_IsHPIW(int value) {setByteProperty("IsHPIW", value); }
	public int get_IsUTF8() { return getBytePropertyValue("IsUTF8"); }
	public void set_IsUTF8(int value) {setByteProperty("IsUTF8", value); }
	public int get_JoinInfoQ() { return getBytePropertyValue("JoinInfoQ"); }
	public void set_JoinInfoQ(int value) {setByteProperty("JoinInfoQ", value); }
	/**
	 * The Limit group mixes kinds: LimitDefine and LimitFlag are DWords, while LimitEvent is a
	 * string. The Pre and Post groups further down follow the same split, with Define and Flag as
	 * DWord and Event as string.
	 */
	public int get_LimitDefine() { return getDWordPropertyValue("LimitDefine"); }
	public void set_LimitDefine(int value) {setDWordProperty("LimitDefine", value); }
	public String get_LimitEvent() { return getStringPropertyValue("LimitEvent"); }
	public void set_LimitEvent(String value) {setStringProperty("LimitEvent", value); }
	public int get_LimitFlag() { return getDWordPropertyValue("LimitFlag"); }
	public void set_LimitFlag(int value) {setDWordProperty("LimitFlag", value); }
	public String get_LogoffEvent() { return getStringPropertyValue("LogoffEvent"); }
	public void set_LogoffEvent(String value) {setStringProperty("LogoffEvent", value); }
	public String get_LogonEvent() { return getStringPropertyValue("LogonEvent"); }
	public void set_LogonEvent(String value) {setStringProperty("LogonEvent", value); }
	public int get_MDDMode() { return getBytePropertyValue("MDDMode"); }
	public void set_MDDMode(int value) {setByteProperty("MDDMode", value); }
	public int get_MemberProperties() { return getBytePropertyValue("MemberProperties"); }
	public void set_MemberProperties(int value) {setByteProperty("MemberProperties", value); }
	/**
	 * MetaData_Save is a string, while the neighbouring MetaDataKey is a DWord. Similar names do
	 * not imply the same kind, so check the accessor family before copying a pair.
	 */
	public String get_MetaData_Save() { return getStringPropertyValue("MetaData_Save"); }
	public void set_MetaData_Save(String value) {setStringProperty("MetaData_Save", value); }
	public int get_MetaDataKey() { return getDWordPropertyValue("MetaDataKey"); }
	public void set_MetaDataKey(int value) {setDWordProperty("MetaDataKey", value); }
	public String get_MetaDataOwnerName() { return getStringPropertyValue("MetaDataOwnerName"); }
	public void set_MetaDataOwnerName(String value) {setStringProperty("MetaDataOwnerName", value); }
	public String get_Name1() { return getStringPropertyValue("Name1"); }
	public void set_Name1(String value) {setStringProperty("Name1", value); }
	public String get_Name2() { return getStringPropertyValue("Name2"); }
	public void set_Name2(String value) {setStringProperty("Name2", value); }
	public String get_Name3() { return getStringPropertyValue("Name3"); }
	public void set_Name3(String value) {setStringProperty("Name3", value); }
	public String get_NewDMEvent() { return getStringPropertyValue("NewDMEvent"); }
	public void set_NewDMEvent(String value) {setStringProperty("NewDMEvent", value); }
	/**
	 * NewOCEName is a byte-kind property despite its name, so it is read and written as an int
	 * rather than a String.
	 */
	public int get_NewOCEName() { return getBytePropertyValue("NewOCEName"); }
	public void set_NewOCEName(int value) {setByteProperty("NewOCEName", value); }
	/**
	 * NumApiListNums and NumSvrListNums are plain DWord values. Nothing here ties them to the
	 * length of any list, so keeping them consistent with other properties is the caller's job.
	 */
	public int get_NumApiListNums() { return getDWordPropertyValue("NumApiListNums"); }
	public void set_NumApiListNums(int value) {setDWordProperty("NumApiListNums", value); }
	public int get_NumSvrListNums() { return getDWordPropertyValue("NumSvrListNums"); }
	public void set_NumSvrListNums(int value) {setDWordProperty("NumSvrListNums", value); }
	public String get_oceUUID() { return getStringPropertyValue("oceUUID"); }
	public void set_oceUUID(String value) {setStringProperty("oceUUID", value); }
	/**
	 * set_OpenCatalogExt writes the same key that _keyForAssociativeArray reads. Calling it can
	 * therefore change this node's key, which matters if the node is already filed under its old
	 * key somewhere.
	 */
	public String get_OpenCatalogExt() { return getStringPropertyValue("OpenCatalogExt"); }
	public void set_OpenCatalogExt(String value) {setStringProperty("OpenCatalogExt", value); }
	public int get_OracleBufferSize() { return getDWordPropertyValue("OracleBufferSize"); }
	public void set_OracleBufferSize(int value) {setDWordProperty("OracleBufferSize", value); }
	public int get_PacketSize() { return getDWordPropertyValue("PacketSize"); }
	public void set_PacketSize(int value) {setDWordProperty("PacketSize", value); }
	/**
	 * The key starts with a lower-case letter and is passed exactly as spelled.
	 */
	public int get_passThroughMode() { return getBytePropertyValue("passThroughMode"); }
	public void set_passThroughMode(int value) {setByteProperty("passThroughMode", value); }
	/**
	 * PostDefine, PostFlag, PreDefine and PreFlag are DWords, while PostEvent and PreEvent are
	 * strings, matching the Limit group above.
	 */
	public int get_PostDefine() { return getDWordPropertyValue("PostDefine"); }
	public void set_PostDefine(int value) {setDWordProperty("PostDefine", value); }
	public String get_PostEvent() { return getStringPropertyValue("PostEvent"); }
	public void set_PostEvent(String value) {setStringProperty("PostEvent", value); }
	public int get_PostFlag() { return getDWordPropertyValue("PostFlag"); }
	public void set_PostFlag(int value) {setDWordProperty("PostFlag", value); }
	public int get_PreDefine() { return getDWordPropertyValue("PreDefine"); }
	public void set_PreDefine(int value) {setDWordProperty("PreDefine", value); }
	public String get_PreEvent() { return getStringPropertyValue("PreEvent"); }
	public void set_PreEvent(String value) {setStringProperty("PreEvent", value); }
	public int get_PreFlag() { return getDWordPropertyValue("PreFlag"); }
	public void set_PreFlag(int value) {setDWordProperty("PreFlag", value); }
	public int get_QuotedQ() { return getBytePropertyValue("QuotedQ"); }
	public void set_QuotedQ(int value) {setByteProperty("QuotedQ", value); }
	public int get_RetainDateFormat() { return getBytePropertyValue("RetainDateFormat"); }
	public void set_RetainDateFormat(int value) {setByteProperty("RetainDateFormat", value); }
	public int get_RetrieveLevel0() { return getBytePropertyValue("RetrieveLevel0"); }
	public void set_RetrieveLevel0(int value) {setByteProperty("RetrieveLevel0", value); }
	/**
	 * SavePwd and the SaveUserNameQ flag below are independent byte-kind properties. Setting one
	 * leaves the other as it was.
	 */
	public int get_SavePwd() { return getBytePropertyValue("SavePwd"); }
	public void set_SavePwd(int value) {setByteProperty("SavePwd", value); }
	public int get_SaveUserNameQ() { return getBytePropertyValue("SaveUserNameQ"); }
	public void set_SaveUserNameQ(int value) {setByteProperty("SaveUserNameQ", value); }
	public int get_SelectCommit() { return getDWordPropertyValue("SelectCommit"); }
	public void set_SelectCommit(int value) {setDWordProperty("SelectCommit", value); }
	public int get_StringMode() { return getBytePropertyValue("StringMode"); }
	public void set_StringMode(int value) {setByteProperty("StringMode", value); }
	public int get_SvrCode() { return getDWordPropertyValue("SvrCode"); }
	public void set_SvrCode(int value) {setDWordProperty("SvrCode", value); }
	/**
	 * TimeLimit is a DWord, while UseTimeLimit further down is a separate byte property. This
	 * class does not link them, so updating one never changes the other.
	 */
	public int get_TimeLimit() { return getDWordPropertyValue("TimeLimit"); }
	public void set_TimeLimit(int value) {setDWordProperty("TimeLimit", value); }
	public int get_UpdValid() { return getBytePropertyValue("UpdValid"); }
	public void set_UpdValid(int value) {setByteProperty("UpdValid", value); }
	public int get_UseDifferentRepConnection() { return getBytePropertyValue("UseDifferentRepConnection"); }
	public void set_UseDifferentRepConnection(int value) {setByteProperty("UseDifferentRepConnection", value); }
	public int get_UseODBCDBNameQ() { return getBytePropertyValue("UseODBCDBNameQ"); }
	public void set_UseODBCDBNameQ(int value) {setByteProperty("UseODBCDBNameQ", value); }
	public int get_UseODBCDlg() { return getBytePropertyValue("UseODBCDlg"); }
	public void set_UseODBCDlg(int value) {setByteProperty("UseODBCDlg", value); }
	public int get_UseODBCOuterJoinOnLimits() { return getBytePropertyValue("UseODBCOuterJoinOnLimits"); }
	public void set_UseODBCOuterJoinOnLimits(int value) {setByteProperty("UseODBCOuterJoinOnLimits", value); }
	public int get_UseODBCOuterJoinSyntax() { return getBytePropertyValue("UseODBCOuterJoinSyntax"); }
	public void set_UseODBCOuterJoinSyntax(int value) {setByteProperty("UseODBCOuterJoinSyntax", value); }
	public int get_UseOracleOuterJoinOpOnLimits() { return getBytePropertyValue("UseOracleOuterJoinOpOnLimits"); }
	public void set_UseOracleOuterJoinOpOnLimits(int value) {setByteProperty("UseOracleOuterJoinOpOnLimits", value); }
	/**
	 * User1 is a string property, set and read as given, with no trimming or validation in this
	 * class.
	 */
	public String get_User1() { return getStringPropertyValue("User1"); }
	public void set_User1(String value) {setStringProperty("User1", value); }
	public int get_UseTblSqlQ() { return getBytePropertyValue("UseTblSqlQ"); }
	public void set_UseTblSqlQ(int value) {setByteProperty("UseTblSqlQ", value); }
	public int get_UseTimeLimit() { return getBytePropertyValue("UseTimeLimit"); }
	public void set_UseTimeLimit(int value) {setByteProperty("UseTimeLimit", value); }
	/**
	 * As with every accessor here, the only effect is the single base-class call on the
	 * WholeOceNameSaved key.
	 */
	public int get_WholeOceNameSaved() { return getBytePropertyValue("WholeOceNameSaved"); }
	public void set_WholeOceNameSaved(int value) {setByteProperty("WholeOceNameSaved", value); }
}
