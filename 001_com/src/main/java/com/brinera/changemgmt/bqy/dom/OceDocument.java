/*
 * Adapts the generic Document node to a document flavour that reports a fixed UTF-8 code page and
 * has no insight header, and exposes its document-level settings as typed accessors. Every
 * accessor forwards a literal property key to one of three base-class helpers (byte, DWord or
 * string) and adds no logic of its own. newInstance rebuilds the node from a name, children and
 * properties while carrying over the raw byte state, so copies keep the same binary context as the
 * original.
 */
package com.brinera.changemgmt.bqy.dom;

import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * The get_ and set_ prefixes followed by the exact property key are the pattern that
 * ScriptableProperty searches for by reflection, so renaming an accessor changes what that lookup
 * can find.
 */
public class OceDocument extends Document {

    /**
     * Holds no state of its own; name, child nodes and properties are all kept by Document.
     */
    public OceDocument(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    @Override
    public String getCodePage() {
        // The same literal is returned on every call, whatever the source bytes or header contain.
        return "UTF-8";
    }

    @Override
    public int getInsightHeaderLength() {
        // Reports zero so that it agrees with the empty array returned by getInsightHeader.
        return 0;
    }

    @Override
    public String[] getInsightHeader() {
        // A fresh empty array is built on each call, so callers never share an array instance.
        return new String[0];
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        // The constructor only takes the tree parts, so the binary state must be copied over
        // separately afterwards.
        OceDocument newInstance = new OceDocument(name, nodes, properties);
        // These five setters pass across the raw byte array, compression flag, header, source and
        // endianness, so the new node can be written back in the same layout as this one; without
        // them only the tree would survive.
        newInstance.setByteArray(byteArray);
        newInstance.setCompressed(isCompressed);
        newInstance.setHeader(header);
        newInstance.setSource(source);
        newInstance.setEndianness(endianness);
        // Returned as BqyNode, so callers that need the OceDocument accessors must cast the
        // result.
        return newInstance;
    }

    //<editor-fold desc="Document properties">

    public int get_AdvOption() {
        // Byte-valued keys are read through getBytePropertyValue and widened to int, so scripts
        // and callers work with int on both the getter and the setter.
        return getBytePropertyValue("AdvOption");
    }

    public void set_AdvOption(int value) {
        // The key passed here must match the one used by the getter exactly, because the pair
        // shares one entry in the property list.
        setByteProperty("AdvOption", value);
    }

    public int get_AdvSetOperations() {
        return getBytePropertyValue("AdvSetOperations");
    }

    public void set_AdvSetOperations(int value) {
        setByteProperty("AdvSetOperations", value);
    }

    public int get_AllowNonJoin() {
        return getBytePropertyValue("AllowNonJoin");
    }

    public void set_AllowNonJoin(int value) {
        setByteProperty("AllowNonJoin", value);
    }

    public int get_ApiCode() {
        // DWord-valued keys go through the DWord helpers; a key must always be used with the same
        // helper its property was stored with.
        return getDWordPropertyValue("ApiCode");
    }

    public void set_ApiCode(int value) {
        // Uses the DWord setter, unlike the byte-valued flags above, so the width written comes
        // from the helper that is picked rather than from the int parameter.
        setDWordProperty("ApiCode", value);
    }

    public int get_ChangeDBQ() {
        return getBytePropertyValue("ChangeDBQ");
    }

    public void set_ChangeDBQ(int value) {
        setByteProperty("ChangeDBQ", value);
    }

    public int get_ConnType() {
        return getDWordPropertyValue("ConnType");
    }

    public void set_ConnType(int value) {
        setDWordProperty("ConnType", value);
    }

    public String get_CurrDB() {
        // String-valued keys go through getStringPropertyValue and setStringProperty and pass the
        // string through without changing it.
        return getStringPropertyValue("CurrDB");
    }

    public void set_CurrDB(String value) {
        setStringProperty("CurrDB", value);
    }

    public int get_CurrOCETab() {
        return getDWordPropertyValue("CurrOCETab");
    }

    public void set_CurrOCETab(int value) {
        setDWordProperty("CurrOCETab", value);
    }

    public int get_CurrRepManTab() {
        return getDWordPropertyValue("CurrRepManTab");
    }

    public void set_CurrRepManTab(int value) {
        setDWordProperty("CurrRepManTab", value);
    }

    public int get_CurrTab() {
        return getDWordPropertyValue("CurrTab");
    }

    public void set_CurrTab(int value) {
        setDWordProperty("CurrTab", value);
    }

    public int get_CustColQ() {
        return getBytePropertyValue("CustColQ");
    }

    public void set_CustColQ(int value) {
        setByteProperty("CustColQ", value);
    }

    public int get_CustomJoinQ() {
        return getBytePropertyValue("CustomJoinQ");
    }

    public void set_CustomJoinQ(int value) {
        setByteProperty("CustomJoinQ", value);
    }

    public int get_CustTblQ() {
        return getBytePropertyValue("CustTblQ");
    }

    public void set_CustTblQ(int value) {
        setByteProperty("CustTblQ", value);
    }

    public int get_CustTblQryQ() {
        return getBytePropertyValue("CustTblQryQ");
    }

    public void set_CustTblQryQ(int value) {
        setByteProperty("CustTblQryQ", value);
    }

    public int get_DBCancelOpt() {
        return getDWordPropertyValue("DBCancelOpt");
    }

    public void set_DBCancelOpt(int value) {
        setDWordProperty("DBCancelOpt", value);
    }

    public String get_DBList() {
        return getStringPropertyValue("DBList");
    }

    public void set_DBList(String value) {
        setStringProperty("DBList", value);
    }

    public int get_DefineOwnerQ() {
        return getBytePropertyValue("DefineOwnerQ");
    }

    public void set_DefineOwnerQ(int value) {
        setByteProperty("DefineOwnerQ", value);
    }

    public int get_DefineTableQ() {
        return getBytePropertyValue("DefineTableQ");
    }

    public void set_DefineTableQ(int value) {
        setByteProperty("DefineTableQ", value);
    }

    public int get_DefineTypeQ() {
        return getBytePropertyValue("DefineTypeQ");
    }

    public void set_DefineTypeQ(int value) {
        setByteProperty("DefineTypeQ", value);
    }

    public int get_DisableAsync() {
        return getBytePropertyValue("DisableAsync");
    }

    public void set_DisableAsync(int value) {
        setByteProperty("DisableAsync", value);
    }

    public int get_DisTrans() {
        return getBytePropertyValue("DisTrans");
    }

    public void set_DisTrans(int value) {
        setByteProperty("DisTrans", value);
    }

    public int get_EdaHardQuit() {
        return getBytePropertyValue("EdaHardQuit");
    }

    public void set_EdaHardQuit(int value) {
        setByteProperty("EdaHardQuit", value);
    }

    /**
     * Each Extra1_ key is a separate string property, and the gaps in the numbering are simply
     * keys that have no accessor here.
     */
    public String get_Extra1_1() {
        return getStringPropertyValue("Extra1_1");
    }

    public void set_Extra1_1(String value) {
        setStringProperty("Extra1_1", value);
    }

    public String get_Extra1_2() {
        return getStringPropertyValue("Extra1_2");
    }

    public void set_Extra1_2(String value) {
        setStringProperty("Extra1_2", value);
    }

    public String get_Extra1_5() {
        return getStringPropertyValue("Extra1_5");
    }

    public void set_Extra1_5(String value) {
        setStringProperty("Extra1_5", value);
    }

    public int get_FastModeQ() {
        return getBytePropertyValue("FastModeQ");
    }

    public void set_FastModeQ(int value) {
        setByteProperty("FastModeQ", value);
    }

    public int get_FilterBRIOTblsSetting() {
        return getBytePropertyValue("FilterBRIOTblsSetting");
    }

    public void set_FilterBRIOTblsSetting(int value) {
        setByteProperty("FilterBRIOTblsSetting", value);
    }

    public int get_FilterOwnerQ() {
        return getBytePropertyValue("FilterOwnerQ");
    }

    public void set_FilterOwnerQ(int value) {
        setByteProperty("FilterOwnerQ", value);
    }

    public int get_FilterTableQ() {
        return getBytePropertyValue("FilterTableQ");
    }

    public void set_FilterTableQ(int value) {
        setByteProperty("FilterTableQ", value);
    }

    public int get_FilterTypeQ() {
        return getBytePropertyValue("FilterTypeQ");
    }

    public void set_FilterTypeQ(int value) {
        setByteProperty("FilterTypeQ", value);
    }

    public int get_GuessJoinQ() {
        return getBytePropertyValue("GuessJoinQ");
    }

    public void set_GuessJoinQ(int value) {
        setByteProperty("GuessJoinQ", value);
    }

    public int get_InformaticaWritten() {
        return getBytePropertyValue("InformaticaWritten");
    }

    public void set_InformaticaWritten(int value) {
        setByteProperty("InformaticaWritten", value);
    }

    public int get_IsHPIW() {
        return getBytePropertyValue("IsHPIW");
    }

    public void set_IsHPIW(int value) {
        setByteProperty("IsHPIW", value);
    }

    public int get_JoinInfoQ() {
        return getBytePropertyValue("JoinInfoQ");
    }

    public void set_JoinInfoQ(int value) {
        setByteProperty("JoinInfoQ", value);
    }

    public int get_MDDMode() {
        return getBytePropertyValue("MDDMode");
    }

    public void set_MDDMode(int value) {
        setByteProperty("MDDMode", value);
    }

    public int get_MemberProperties() {
        return getBytePropertyValue("MemberProperties");
    }

    public void set_MemberProperties(int value) {
        setByteProperty("MemberProperties", value);
    }

    public String get_MetaData_Save() {
        return getStringPropertyValue("MetaData_Save");
    }

    public void set_MetaData_Save(String value) {
        setStringProperty("MetaData_Save", value);
    }

    /**
     * MetaDataKey is a DWord number, while the MetaDataOwnerName and MetaData_Save keys next to it
     * are strings.
     */
    public int get_MetaDataKey() {
        return getDWordPropertyValue("MetaDataKey");
    }

    public void set_MetaDataKey(int value) {
        setDWordProperty("MetaDataKey", value);
    }

    public String get_MetaDataOwnerName() {
        return getStringPropertyValue("MetaDataOwnerName");
    }

    public void set_MetaDataOwnerName(String value) {
        setStringProperty("MetaDataOwnerName", value);
    }

    public String get_Name1() {
        return getStringPropertyValue("Name1");
    }

    public void set_Name1(String value) {
        setStringProperty("Name1", value);
    }

    public String get_Name2() {
        return getStringPropertyValue("Name2");
    }

    public void set_Name2(String value) {
        setStringProperty("Name2", value);
    }

    public String get_Name3() {
        return getStringPropertyValue("Name3");
    }

    public void set_Name3(String value) {
        setStringProperty("Name3", value);
    }

    public String get_OpenCatalogExt() {
        return getStringPropertyValue("OpenCatalogExt");
    }

    public void set_OpenCatalogExt(String value) {
        setStringProperty("OpenCatalogExt", value);
    }

    /**
     * OracleBufferSize and PacketSize are both DWord values, passed as whole int values with no
     * range check on this side.
     */
    public int get_OracleBufferSize() {
        return getDWordPropertyValue("OracleBufferSize");
    }

    public void set_OracleBufferSize(int value) {
        setDWordProperty("OracleBufferSize", value);
    }

    public int get_PacketSize() {
        return getDWordPropertyValue("PacketSize");
    }

    public void set_PacketSize(int value) {
        setDWordProperty("PacketSize", value);
    }

    public int get_QuotedQ() {
        return getBytePropertyValue("QuotedQ");
    }

    public void set_QuotedQ(int value) {
        setByteProperty("QuotedQ", value);
    }

    public int get_RetainDateFormat() {
        return getBytePropertyValue("RetainDateFormat");
    }

    public void set_RetainDateFormat(int value) {
        setByteProperty("RetainDateFormat", value);
    }

    public int get_SavePwd() {
        return getBytePropertyValue("SavePwd");
    }

    public void set_SavePwd(int value) {
        setByteProperty("SavePwd", value);
    }

    public int get_SaveUserNameQ() {
        return getBytePropertyValue("SaveUserNameQ");
    }

    public void set_SaveUserNameQ(int value) {
        setByteProperty("SaveUserNameQ", value);
    }

    public int get_SelectCommit() {
        return getDWordPropertyValue("SelectCommit");
    }

    public void set_SelectCommit(int value) {
        setDWordProperty("SelectCommit", value);
    }

    public int get_StringMode() {
        return getBytePropertyValue("StringMode");
    }

    public void set_StringMode(int value) {
        setByteProperty("StringMode", value);
    }

    public int get_SvrCode() {
        return getDWordPropertyValue("SvrCode");
    }

    public void set_SvrCode(int value) {
        setDWordProperty("SvrCode", value);
    }

    /**
     * TimeLimit is a DWord and is separate from the byte flag UseTimeLimit, so setting one never
     * changes the other.
     */
    public int get_TimeLimit() {
        return getDWordPropertyValue("TimeLimit");
    }

    public void set_TimeLimit(int value) {
        setDWordProperty("TimeLimit", value);
    }

    public int get_UpdValid() {
        return getBytePropertyValue("UpdValid");
    }

    public void set_UpdValid(int value) {
        setByteProperty("UpdValid", value);
    }

    public int get_UseDifferentRepConnection() {
        return getBytePropertyValue("UseDifferentRepConnection");
    }

    public void set_UseDifferentRepConnection(int value) {
        setByteProperty("UseDifferentRepConnection", value);
    }

    public int get_UseODBCDBNameQ() {
        return getBytePropertyValue("UseODBCDBNameQ");
    }

    public void set_UseODBCDBNameQ(int value) {
        setByteProperty("UseODBCDBNameQ", value);
    }

    public int get_UseODBCDlg() {
        return getBytePropertyValue("UseODBCDlg");
    }

    public void set_UseODBCDlg(int value) {
        setByteProperty("UseODBCDlg", value);
    }

    public int get_UseODBCOuterJoinOnLimits() {
        return getBytePropertyValue("UseODBCOuterJoinOnLimits");
    }

    public void set_UseODBCOuterJoinOnLimits(int value) {
        setByteProperty("UseODBCOuterJoinOnLimits", value);
    }

    public int get_UseODBCOuterJoinSyntax() {
        return getBytePropertyValue("UseODBCOuterJoinSyntax");
    }

    public void set_UseODBCOuterJoinSyntax(int value) {
        setByteProperty("UseODBCOuterJoinSyntax", value);
    }

    public int get_UseOracleOuterJoinOpOnLimits() {
        return getBytePropertyValue("UseOracleOuterJoinOpOnLimits");
    }

    public void set_UseOracleOuterJoinOpOnLimits(int value) {
        setByteProperty("UseOracleOuterJoinOpOnLimits", value);
    }

    public String get_User1() {
        return getStringPropertyValue("User1");
    }

    public void set_User1(String value) {
        setStringProperty("User1", value);
    }

    public int get_UseTblSqlQ() {
        return getBytePropertyValue("UseTblSqlQ");
    }

    public void set_UseTblSqlQ(int value) {
        setByteProperty("UseTblSqlQ", value);
    }

    /**
     * Byte flag that is stored on its own under its own key and is not tied to TimeLimit in this
     * class.
     */
    public int get_UseTimeLimit() {
        return getBytePropertyValue("UseTimeLimit");
    }

    public void set_UseTimeLimit(int value) {
        setByteProperty("UseTimeLimit", value);
    }

    //</editor-fold>

}
