/*
 * Gives typed access to the settings stored on one node of the bqy document tree. Each get_/set_
 * pair reads or writes one property by a fixed string key through the inherited BqyNode helpers.
 * The helper chosen fixes the kind of value: byte, DWord or string. Byte and DWord values both
 * travel as Java int. The class holds no fields, so all reads and writes go through BqyNode, which
 * receives the name, children and properties from the constructor. newInstance lets code that
 * holds only a BqyNode create another node of this exact type.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * The key passed to each helper is the text after get_ or set_ in the method name, and both
 * methods of a pair use the same literal. If the two literals drifted apart, a value written by
 * the setter would not be the one the getter reads.
 */
public class DaConn_RepConnect extends BqyNode {
    
    /**
     * Hands name, children and properties to BqyNode unchanged. This class does no check or copy
     * of its own, so what null or empty arrays lead to is decided by BqyNode.
     */
    public DaConn_RepConnect(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        super(name, children, properties);
    }


    /**
     * Builds a fresh DaConn_RepConnect from the three arguments alone; the receiver's own name,
     * children and properties are not read or reused. Returning this subclass instead of a plain
     * BqyNode keeps the typed accessors below on the result.
     */
    @Override
    public BqyNode newInstance(java.lang.String name, BaseNode[] children,
            BaseProperty[] properties) {
        return new DaConn_RepConnect(name, children, properties);
    }

    
    /**
     * Byte-kind key, read through getBytePropertyValue and returned as int. This method adds no
     * default, so the result for a node lacking the key is whatever that inherited method gives.
     */
    public int get_AdvOption() {
        return getBytePropertyValue("AdvOption");
    }

    /**
     * Passes the int unchanged to setByteProperty. Nothing here checks the range, so whether a
     * value outside a byte is refused or cut down depends on the inherited setter.
     */
    public void set_AdvOption(final int propValue) {
        setByteProperty("AdvOption", propValue);
    }

    public int get_AdvSetOperations() {
        return getBytePropertyValue("AdvSetOperations");
    }

    public void set_AdvSetOperations(final int propValue) {
        setByteProperty("AdvSetOperations", propValue);
    }

    public int get_AllowNonJoin() {
        return getBytePropertyValue("AllowNonJoin");
    }

    public void set_AllowNonJoin(final int propValue) {
        setByteProperty("AllowNonJoin", propValue);
    }

    /**
     * DWord-kind key, read with getDWordPropertyValue rather than the byte helper. Swapping
     * helpers in a pair would read or write this key under a different kind than the one stored.
     */
    public int get_ApiCode() {
        return getDWordPropertyValue("ApiCode");
    }

    /**
     * Any int, including zero and negative values, goes to setDWordProperty as is; this method
     * does no validation.
     */
    public void set_ApiCode(final int propValue) {
        setDWordProperty("ApiCode", propValue);
    }

    /**
     * ChangeDBQ is a byte key of its own. Writing it leaves CurrDB and DBList untouched, since
     * each setter here writes only the one key named in it.
     */
    public int get_ChangeDBQ() {
        return getBytePropertyValue("ChangeDBQ");
    }

    public void set_ChangeDBQ(final int propValue) {
        setByteProperty("ChangeDBQ", propValue);
    }

    /**
     * Returned as the raw stored int; no set of allowed values is defined or checked in this
     * class.
     */
    public int get_ConnType() {
        return getDWordPropertyValue("ConnType");
    }

    public void set_ConnType(final int propValue) {
        setDWordProperty("ConnType", propValue);
    }

    /**
     * String-kind key, read with getStringPropertyValue. No default or trimming is applied here,
     * so any null or empty result comes straight from the inherited getter.
     */
    public java.lang.String get_CurrDB() {
        return getStringPropertyValue("CurrDB");
    }

    /**
     * The reference, null included, is passed unchanged to setStringProperty; nothing here copies,
     * trims or validates the text.
     */
    public void set_CurrDB(final java.lang.String propValue) {
        setStringProperty("CurrDB", propValue);
    }

    /**
     * CurrOCETab, CurrRepManTab and CurrTab are three separate DWord keys. Setting one never
     * changes the others, and no code here keeps them in step.
     */
    public int get_CurrOCETab() {
        return getDWordPropertyValue("CurrOCETab");
    }

    public void set_CurrOCETab(final int propValue) {
        setDWordProperty("CurrOCETab", propValue);
    }

    public int get_CurrRepManTab() {
        return getDWordPropertyValue("CurrRepManTab");
    }

    public void set_CurrRepManTab(final int propValue) {
        setDWordProperty("CurrRepManTab", propValue);
    }

    public int get_CurrTab() {
        return getDWordPropertyValue("CurrTab");
    }

    public void set_CurrTab(final int propValue) {
        setDWordProperty("CurrTab", propValue);
    }

    /**
     * A run of byte keys starts here: CustColQ, CustomJoinQ, CustTblQ and CustTblQryQ each map to
     * their own key and are read and written independently.
     */
    public int get_CustColQ() {
        return getBytePropertyValue("CustColQ");
    }

    public void set_CustColQ(final int propValue) {
        setByteProperty("CustColQ", propValue);
    }

    public int get_CustomJoinQ() {
        return getBytePropertyValue("CustomJoinQ");
    }

    public void set_CustomJoinQ(final int propValue) {
        setByteProperty("CustomJoinQ", propValue);
    }

    public int get_CustTblQ() {
        return getBytePropertyValue("CustTblQ");
    }

    public void set_CustTblQ(final int propValue) {
        setByteProperty("CustTblQ", propValue);
    }

    public int get_CustTblQryQ() {
        return getBytePropertyValue("CustTblQryQ");
    }

    public void set_CustTblQryQ(final int propValue) {
        setByteProperty("CustTblQryQ", propValue);
    }

    /**
     * DBCancelOpt uses the DWord helpers although the keys around it use byte or string ones. The
     * kind follows the helper chosen for each key, not its neighbours in the alphabetical order.
     */
    public int get_DBCancelOpt() {
        return getDWordPropertyValue("DBCancelOpt");
    }

    public void set_DBCancelOpt(final int propValue) {
        setDWordProperty("DBCancelOpt", propValue);
    }

    /**
     * DBList is stored as one string. This class neither splits nor joins it, so any inner
     * structure must be handled by callers.
     */
    public java.lang.String get_DBList() {
        return getStringPropertyValue("DBList");
    }

    public void set_DBList(final java.lang.String propValue) {
        setStringProperty("DBList", propValue);
    }

    /**
     * DefineOwnerQ, DefineTableQ and DefineTypeQ are three independent byte keys; each setter
     * writes only its own key.
     */
    public int get_DefineOwnerQ() {
        return getBytePropertyValue("DefineOwnerQ");
    }

    public void set_DefineOwnerQ(final int propValue) {
        setByteProperty("DefineOwnerQ", propValue);
    }

    public int get_DefineTableQ() {
        return getBytePropertyValue("DefineTableQ");
    }

    public void set_DefineTableQ(final int propValue) {
        setByteProperty("DefineTableQ", propValue);
    }

    public int get_DefineTypeQ() {
        return getBytePropertyValue("DefineTypeQ");
    }

    public void set_DefineTypeQ(final int propValue) {
        setByteProperty("DefineTypeQ", propValue);
    }

    /**
     * The string-kind event keys are only stored and returned here: DetailEvent, DMRefEvent,
     * LimitEvent, LogoffEvent, LogonEvent, NewDMEvent, PostEvent and PreEvent. Nothing in this
     * class runs or parses their text.
     */
    public java.lang.String get_DetailEvent() {
        return getStringPropertyValue("DetailEvent");
    }

    public void set_DetailEvent(final java.lang.String propValue) {
        setStringProperty("DetailEvent", propValue);
    }

    public int get_DisableAsync() {
        return getBytePropertyValue("DisableAsync");
    }

    public void set_DisableAsync(final int propValue) {
        setByteProperty("DisableAsync", propValue);
    }

    public int get_DisTrans() {
        return getBytePropertyValue("DisTrans");
    }

    public void set_DisTrans(final int propValue) {
        setByteProperty("DisTrans", propValue);
    }

    public java.lang.String get_DMRefEvent() {
        return getStringPropertyValue("DMRefEvent");
    }

    public void set_DMRefEvent(final java.lang.String propValue) {
        setStringProperty("DMRefEvent", propValue);
    }

    public java.lang.String get_DMRepName() {
        return getStringPropertyValue("DMRepName");
    }

    public void set_DMRepName(final java.lang.String propValue) {
        setStringProperty("DMRepName", propValue);
    }

    public int get_EdaHardQuit() {
        return getBytePropertyValue("EdaHardQuit");
    }

    public void set_EdaHardQuit(final int propValue) {
        setByteProperty("EdaHardQuit", propValue);
    }

    /**
     * The key is Extra1_1, underscore included, exactly as it appears after get_ in the method
     * name. The literal must keep that form to address the stored property.
     */
    public java.lang.String get_Extra1_1() {
        return getStringPropertyValue("Extra1_1");
    }

    public void set_Extra1_1(final java.lang.String propValue) {
        setStringProperty("Extra1_1", propValue);
    }

    public int get_FastModeQ() {
        return getBytePropertyValue("FastModeQ");
    }

    public void set_FastModeQ(final int propValue) {
        setByteProperty("FastModeQ", propValue);
    }

    public int get_FilterBRIOTblsSetting() {
        return getBytePropertyValue("FilterBRIOTblsSetting");
    }

    public void set_FilterBRIOTblsSetting(final int propValue) {
        setByteProperty("FilterBRIOTblsSetting", propValue);
    }

    /**
     * FilterOwnerQ, FilterTableQ and FilterTypeQ are three more independent byte keys. This class
     * does not link a Filter key to the Define key of the same suffix.
     */
    public int get_FilterOwnerQ() {
        return getBytePropertyValue("FilterOwnerQ");
    }

    public void set_FilterOwnerQ(final int propValue) {
        setByteProperty("FilterOwnerQ", propValue);
    }

    public int get_FilterTableQ() {
        return getBytePropertyValue("FilterTableQ");
    }

    public void set_FilterTableQ(final int propValue) {
        setByteProperty("FilterTableQ", propValue);
    }

    public int get_FilterTypeQ() {
        return getBytePropertyValue("FilterTypeQ");
    }

    public void set_FilterTypeQ(final int propValue) {
        setByteProperty("FilterTypeQ", propValue);
    }

    public int get_GuessJoinQ() {
        return getBytePropertyValue("GuessJoinQ");
    }

    public void set_GuessJoinQ(final int propValue) {
        setByteProperty("GuessJoinQ", propValue);
    }

    public int get_InformaticaWritten() {
        return getBytePropertyValue("InformaticaWritten");
    }

    public void set_InformaticaWritten(final int propValue) {
        setByteProperty("InformaticaWritten", propValue);
    }

    public int get_IsHPIW() {
        return getBytePropertyValue("IsHPIW");
    }

    public void set_IsHPIW(final int propValue) {
        setByteProperty("IsHPIW", propValue);
    }

    public int get_JoinInfoQ() {
        return getBytePropertyValue("JoinInfoQ");
    }

    public void set_JoinInfoQ(final int propValue) {
        setByteProperty("JoinInfoQ", propValue);
    }

    /**
     * LimitDefine, LimitEvent and LimitFlag are two DWord keys and one string key, each stored
     * separately. No code here checks that they agree or sets one from another.
     */
    public int get_LimitDefine() {
        return getDWordPropertyValue("LimitDefine");
    }

    public void set_LimitDefine(final int propValue) {
        setDWordProperty("LimitDefine", propValue);
    }

    public java.lang.String get_LimitEvent() {
        return getStringPropertyValue("LimitEvent");
    }

    public void set_LimitEvent(final java.lang.String propValue) {
        setStringProperty("LimitEvent", propValue);
    }

    public int get_LimitFlag() {
        return getDWordPropertyValue("LimitFlag");
    }

    public void set_LimitFlag(final int propValue) {
        setDWordProperty("LimitFlag", propValue);
    }

    public java.lang.String get_LogoffEvent() {
        return getStringPropertyValue("LogoffEvent");
    }

    public void set_LogoffEvent(final java.lang.String propValue) {
        setStringProperty("LogoffEvent", propValue);
    }

    public java.lang.String get_LogonEvent() {
        return getStringPropertyValue("LogonEvent");
    }

    public void set_LogonEvent(final java.lang.String propValue) {
        setStringProperty("LogonEvent", propValue);
    }

    public int get_MDDMode() {
        return getBytePropertyValue("MDDMode");
    }

    public void set_MDDMode(final int propValue) {
        setByteProperty("MDDMode", propValue);
    }

    public int get_MemberProperties() {
        return getBytePropertyValue("MemberProperties");
    }

    public void set_MemberProperties(final int propValue) {
        setByteProperty("MemberProperties", propValue);
    }

    /**
     * MetaData_Save keeps its underscore, unlike MetaDataKey and MetaDataOwnerName below. The
     * three are distinct keys: MetaDataKey is a DWord, and the other two are strings.
     */
    public java.lang.String get_MetaData_Save() {
        return getStringPropertyValue("MetaData_Save");
    }

    public void set_MetaData_Save(final java.lang.String propValue) {
        setStringProperty("MetaData_Save", propValue);
    }

    public int get_MetaDataKey() {
        return getDWordPropertyValue("MetaDataKey");
    }

    public void set_MetaDataKey(final int propValue) {
        setDWordProperty("MetaDataKey", propValue);
    }

    public java.lang.String get_MetaDataOwnerName() {
        return getStringPropertyValue("MetaDataOwnerName");
    }

    public void set_MetaDataOwnerName(final java.lang.String propValue) {
        setStringProperty("MetaDataOwnerName", propValue);
    }

    /**
     * Name1 is read through the string helper by the key Name1. The name given to the constructor
     * is a separate argument handled by BqyNode.
     */
    public java.lang.String get_Name1() {
        return getStringPropertyValue("Name1");
    }

    public void set_Name1(final java.lang.String propValue) {
        setStringProperty("Name1", propValue);
    }

    public java.lang.String get_NewDMEvent() {
        return getStringPropertyValue("NewDMEvent");
    }

    public void set_NewDMEvent(final java.lang.String propValue) {
        setStringProperty("NewDMEvent", propValue);
    }

    /**
     * NewOCEName is read with the byte helper, so it returns an int, not text.
     */
    public int get_NewOCEName() {
        return getBytePropertyValue("NewOCEName");
    }

    public void set_NewOCEName(final int propValue) {
        setByteProperty("NewOCEName", propValue);
    }

    /**
     * NumApiListNums and NumSvrListNums are plain DWord values. Nothing here ties them to any list
     * or to the children array, so keeping a count correct falls to the code that sets it.
     */
    public int get_NumApiListNums() {
        return getDWordPropertyValue("NumApiListNums");
    }

    public void set_NumApiListNums(final int propValue) {
        setDWordProperty("NumApiListNums", propValue);
    }

    public int get_NumSvrListNums() {
        return getDWordPropertyValue("NumSvrListNums");
    }

    public void set_NumSvrListNums(final int propValue) {
        setDWordProperty("NumSvrListNums", propValue);
    }

    public java.lang.String get_OpenCatalogExt() {
        return getStringPropertyValue("OpenCatalogExt");
    }

    public void set_OpenCatalogExt(final java.lang.String propValue) {
        setStringProperty("OpenCatalogExt", propValue);
    }

    /**
     * OracleBufferSize and PacketSize pass any int through, zero and negative values included. Any
     * limit on them would have to be enforced outside this class.
     */
    public int get_OracleBufferSize() {
        return getDWordPropertyValue("OracleBufferSize");
    }

    public void set_OracleBufferSize(final int propValue) {
        setDWordProperty("OracleBufferSize", propValue);
    }

    public int get_PacketSize() {
        return getDWordPropertyValue("PacketSize");
    }

    public void set_PacketSize(final int propValue) {
        setDWordProperty("PacketSize", propValue);
    }

    /**
     * PostDefine, PostEvent and PostFlag repeat the DWord, string, DWord layout of the Limit
     * group, again as unlinked keys.
     */
    public int get_PostDefine() {
        return getDWordPropertyValue("PostDefine");
    }

    public void set_PostDefine(final int propValue) {
        setDWordProperty("PostDefine", propValue);
    }

    public java.lang.String get_PostEvent() {
        return getStringPropertyValue("PostEvent");
    }

    public void set_PostEvent(final java.lang.String propValue) {
        setStringProperty("PostEvent", propValue);
    }

    public int get_PostFlag() {
        return getDWordPropertyValue("PostFlag");
    }

    public void set_PostFlag(final int propValue) {
        setDWordProperty("PostFlag", propValue);
    }

    /**
     * The Pre group uses the same three-key layout. Setting PreFlag, for example, leaves PreDefine
     * and PreEvent exactly as they were.
     */
    public int get_PreDefine() {
        return getDWordPropertyValue("PreDefine");
    }

    public void set_PreDefine(final int propValue) {
        setDWordProperty("PreDefine", propValue);
    }

    public java.lang.String get_PreEvent() {
        return getStringPropertyValue("PreEvent");
    }

    public void set_PreEvent(final java.lang.String propValue) {
        setStringProperty("PreEvent", propValue);
    }

    public int get_PreFlag() {
        return getDWordPropertyValue("PreFlag");
    }

    public void set_PreFlag(final int propValue) {
        setDWordProperty("PreFlag", propValue);
    }

    public int get_QuotedQ() {
        return getBytePropertyValue("QuotedQ");
    }

    public void set_QuotedQ(final int propValue) {
        setByteProperty("QuotedQ", propValue);
    }

    public int get_RetainDateFormat() {
        return getBytePropertyValue("RetainDateFormat");
    }

    public void set_RetainDateFormat(final int propValue) {
        setByteProperty("RetainDateFormat", propValue);
    }

    public int get_SavePwd() {
        return getBytePropertyValue("SavePwd");
    }

    public void set_SavePwd(final int propValue) {
        setByteProperty("SavePwd", propValue);
    }

    public int get_SaveUserNameQ() {
        return getBytePropertyValue("SaveUserNameQ");
    }

    public void set_SaveUserNameQ(final int propValue) {
        setByteProperty("SaveUserNameQ", propValue);
    }

    /**
     * SelectCommit is a DWord key placed among byte keys, so its setter writes a full int value
     * through setDWordProperty.
     */
    public int get_SelectCommit() {
        return getDWordPropertyValue("SelectCommit");
    }

    public void set_SelectCommit(final int propValue) {
        setDWordProperty("SelectCommit", propValue);
    }

    public int get_StringMode() {
        return getBytePropertyValue("StringMode");
    }

    public void set_StringMode(final int propValue) {
        setByteProperty("StringMode", propValue);
    }

    /**
     * SvrCode, like ApiCode and ConnType above, is returned as the raw int, with no mapping to
     * named values here.
     */
    public int get_SvrCode() {
        return getDWordPropertyValue("SvrCode");
    }

    public void set_SvrCode(final int propValue) {
        setDWordProperty("SvrCode", propValue);
    }

    /**
     * TimeLimit is a DWord value, and UseTimeLimit, further down, is a separate byte key. This
     * class does not check one before returning or storing the other.
     */
    public int get_TimeLimit() {
        return getDWordPropertyValue("TimeLimit");
    }

    public void set_TimeLimit(final int propValue) {
        setDWordProperty("TimeLimit", propValue);
    }

    public int get_UpdValid() {
        return getBytePropertyValue("UpdValid");
    }

    public void set_UpdValid(final int propValue) {
        setByteProperty("UpdValid", propValue);
    }

    public int get_UseDifferentRepConnection() {
        return getBytePropertyValue("UseDifferentRepConnection");
    }

    public void set_UseDifferentRepConnection(final int propValue) {
        setByteProperty("UseDifferentRepConnection", propValue);
    }

    /**
     * The UseODBC and UseOracle keys that follow are all byte keys, each written on its own;
     * setting one never clears another.
     */
    public int get_UseODBCDBNameQ() {
        return getBytePropertyValue("UseODBCDBNameQ");
    }

    public void set_UseODBCDBNameQ(final int propValue) {
        setByteProperty("UseODBCDBNameQ", propValue);
    }

    public int get_UseODBCDlg() {
        return getBytePropertyValue("UseODBCDlg");
    }

    public void set_UseODBCDlg(final int propValue) {
        setByteProperty("UseODBCDlg", propValue);
    }

    public int get_UseODBCOuterJoinOnLimits() {
        return getBytePropertyValue("UseODBCOuterJoinOnLimits");
    }

    public void set_UseODBCOuterJoinOnLimits(final int propValue) {
        setByteProperty("UseODBCOuterJoinOnLimits", propValue);
    }

    public int get_UseODBCOuterJoinSyntax() {
        return getBytePropertyValue("UseODBCOuterJoinSyntax");
    }

    public void set_UseODBCOuterJoinSyntax(final int propValue) {
        setByteProperty("UseODBCOuterJoinSyntax", propValue);
    }

    public int get_UseOracleOuterJoinOpOnLimits() {
        return getBytePropertyValue("UseOracleOuterJoinOpOnLimits");
    }

    public void set_UseOracleOuterJoinOpOnLimits(final int propValue) {
        setByteProperty("UseOracleOuterJoinOpOnLimits", propValue);
    }

    /**
     * User1 is a string key, set and returned unchanged like the other string properties.
     */
    public java.lang.String get_User1() {
        return getStringPropertyValue("User1");
    }

    public void set_User1(final java.lang.String propValue) {
        setStringProperty("User1", propValue);
    }

    public int get_UseTblSqlQ() {
        return getBytePropertyValue("UseTblSqlQ");
    }

    public void set_UseTblSqlQ(final int propValue) {
        setByteProperty("UseTblSqlQ", propValue);
    }

    public int get_UseTimeLimit() {
        return getBytePropertyValue("UseTimeLimit");
    }

    public void set_UseTimeLimit(final int propValue) {
        setByteProperty("UseTimeLimit", propValue);
    }

    /**
     * WholeOceNameSaved closes the list with one more byte pair. Like the rest, it has no default,
     * check or side effect beyond the inherited helper call.
     */
    public int get_WholeOceNameSaved() {
        return getBytePropertyValue("WholeOceNameSaved");
    }

    public void set_WholeOceNameSaved(final int propValue) {
        setByteProperty("WholeOceNameSaved", propValue);
    }

}
