/*
 * Gives a typed view over one generic node, exposing its named properties as Java getters and
 * setters. Most properties are strings: SQL syntax pieces, function templates, date and time
 * wrappers and server formats. Six are byte-kind flags. Each getter reads a property by its
 * literal key through an inherited BqyNode helper, and each setter writes back under the same key,
 * so a getter and its setter stay paired only while their key strings match exactly. No state
 * lives in this class beyond what the base node keeps, and no method needs another to be called
 * first.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ODSOCEInfo_ODSOCEItem extends BqyNode {

    /**
     * Passes name, child nodes and properties unchanged to BqyNode, which holds all the state that
     * the accessors below read and write.
     */
    public ODSOCEInfo_ODSOCEItem(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Builds a new node of this same concrete class from the given parts, so code that creates
     * nodes through an existing instance gets an ODSOCEInfo_ODSOCEItem and keeps these typed
     * accessors.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new ODSOCEInfo_ODSOCEItem(name,nodes,properties);
    }

    /**
     * The key here must be spelled exactly as in set_CountDistinctFuncTemplate, because the two
     * methods share data only through that string.
     */
    public String get_CountDistinctFuncTemplate(){
        return getStringPropertyValue("CountDistinctFuncTemplate");
    }

    /**
     * Writes under the same key the getter reads; what a null value does is left to
     * setStringProperty.
     */
    public void set_CountDistinctFuncTemplate(final String i_Value){
        setStringProperty("CountDistinctFuncTemplate",i_Value);
    }

    public String get_CountFuncTemplate(){
        return getStringPropertyValue("CountFuncTemplate");
    }

    public void set_CountFuncTemplate(final String i_Value){
        setStringProperty("CountFuncTemplate",i_Value);
    }

    public String get_DateWrapper(){
        return getStringPropertyValue("DateWrapper");
    }

    public void set_DateWrapper(final String i_Value){
        setStringProperty("DateWrapper",i_Value);
    }

    public String get_DBOwnerSep(){
        return getStringPropertyValue("DBOwnerSep");
    }

    public void set_DBOwnerSep(final String i_Value){
        setStringProperty("DBOwnerSep",i_Value);
    }

    /**
     * Kept as a byte-kind property but passed as an int in both directions; this class does no
     * range check and leaves that to the inherited byte helpers.
     */
    public int get_GroupByNumAllowed(){
        return getBytePropertyValue("GroupByNumAllowed");
    }

    public void set_GroupByNumAllowed(final int i_Value){
        setByteProperty("GroupByNumAllowed",i_Value);
    }

    /**
     * Byte-kind like GroupByNumAllowed, read and written through the same pair of byte helpers.
     */
    public int get_InClauseAllowed(){
        return getBytePropertyValue("InClauseAllowed");
    }

    public void set_InClauseAllowed(final int i_Value){
        setByteProperty("InClauseAllowed",i_Value);
    }

    /**
     * Another byte-kind value; changing it to the string helpers would read a different property
     * kind under the same key.
     */
    public int get_IsJoinSyntaxDominant(){
        return getBytePropertyValue("IsJoinSyntaxDominant");
    }

    public void set_IsJoinSyntaxDominant(final int i_Value){
        setByteProperty("IsJoinSyntaxDominant",i_Value);
    }

    public String get_LeftJoinSyn(){
        return getStringPropertyValue("LeftJoinSyn");
    }

    public void set_LeftJoinSyn(final String i_Value){
        setStringProperty("LeftJoinSyn",i_Value);
    }

    /**
     * The LimitMapSql keys from here through LimitMapSqlWhere form one group of ten properties,
     * and LimitMapSqlIsCustom is the only byte-kind one among them.
     */
    public String get_LimitMapSqlColDesc(){
        return getStringPropertyValue("LimitMapSqlColDesc");
    }

    public void set_LimitMapSqlColDesc(final String i_Value){
        setStringProperty("LimitMapSqlColDesc",i_Value);
    }

    public String get_LimitMapSqlColValue(){
        return getStringPropertyValue("LimitMapSqlColValue");
    }

    public void set_LimitMapSqlColValue(final String i_Value){
        setStringProperty("LimitMapSqlColValue",i_Value);
    }

    public String get_LimitMapSqlDBName(){
        return getStringPropertyValue("LimitMapSqlDBName");
    }

    public void set_LimitMapSqlDBName(final String i_Value){
        setStringProperty("LimitMapSqlDBName",i_Value);
    }

    public String get_LimitMapSqlFrom(){
        return getStringPropertyValue("LimitMapSqlFrom");
    }

    public void set_LimitMapSqlFrom(final String i_Value){
        setStringProperty("LimitMapSqlFrom",i_Value);
    }

    /**
     * Uses the byte helpers, unlike the other LimitMapSql accessors around it.
     */
    public int get_LimitMapSqlIsCustom(){
        return getBytePropertyValue("LimitMapSqlIsCustom");
    }

    public void set_LimitMapSqlIsCustom(final int i_Value){
        setByteProperty("LimitMapSqlIsCustom",i_Value);
    }

    public String get_LimitMapSqlLookupId(){
        return getStringPropertyValue("LimitMapSqlLookupId");
    }

    public void set_LimitMapSqlLookupId(final String i_Value){
        setStringProperty("LimitMapSqlLookupId",i_Value);
    }

    public String get_LimitMapSqlLookupWhere(){
        return getStringPropertyValue("LimitMapSqlLookupWhere");
    }

    public void set_LimitMapSqlLookupWhere(final String i_Value){
        setStringProperty("LimitMapSqlLookupWhere",i_Value);
    }

    public String get_LimitMapSqlOwnerName(){
        return getStringPropertyValue("LimitMapSqlOwnerName");
    }

    public void set_LimitMapSqlOwnerName(final String i_Value){
        setStringProperty("LimitMapSqlOwnerName",i_Value);
    }

    public String get_LimitMapSqlTable(){
        return getStringPropertyValue("LimitMapSqlTable");
    }

    public void set_LimitMapSqlTable(final String i_Value){
        setStringProperty("LimitMapSqlTable",i_Value);
    }

    public String get_LimitMapSqlWhere(){
        return getStringPropertyValue("LimitMapSqlWhere");
    }

    public void set_LimitMapSqlWhere(final String i_Value){
        setStringProperty("LimitMapSqlWhere",i_Value);
    }

    public String get_OCEFileName(){
        return getStringPropertyValue("OCEFileName");
    }

    public void set_OCEFileName(final String i_Value){
        setStringProperty("OCEFileName",i_Value);
    }

    /**
     * Byte-kind, while OuterJoinSyn just below is its string counterpart under a different key.
     */
    public int get_OuterJoinOK(){
        return getBytePropertyValue("OuterJoinOK");
    }

    public void set_OuterJoinOK(final int i_Value){
        setByteProperty("OuterJoinOK",i_Value);
    }

    public String get_OuterJoinSyn(){
        return getStringPropertyValue("OuterJoinSyn");
    }

    public void set_OuterJoinSyn(final String i_Value){
        setStringProperty("OuterJoinSyn",i_Value);
    }

    public String get_RightJoinSyn(){
        return getStringPropertyValue("RightJoinSyn");
    }

    public void set_RightJoinSyn(final String i_Value){
        setStringProperty("RightJoinSyn",i_Value);
    }

    /**
     * The last of the six byte-kind accessors in this class; all the rest go through the string
     * helpers.
     */
    public int get_RightLeftJoinOK(){
        return getBytePropertyValue("RightLeftJoinOK");
    }

    public void set_RightLeftJoinOK(final int i_Value){
        setByteProperty("RightLeftJoinOK",i_Value);
    }

    public String get_SectionName(){
        return getStringPropertyValue("SectionName");
    }

    public void set_SectionName(final String i_Value){
        setStringProperty("SectionName",i_Value);
    }

    public String get_SvrJoinLimitStr(){
        return getStringPropertyValue("SvrJoinLimitStr");
    }

    public void set_SvrJoinLimitStr(final String i_Value){
        setStringProperty("SvrJoinLimitStr",i_Value);
    }

    public String get_TimeStampWrapper(){
        return getStringPropertyValue("TimeStampWrapper");
    }

    public void set_TimeStampWrapper(final String i_Value){
        setStringProperty("TimeStampWrapper",i_Value);
    }

    public String get_TimeWrapper(){
        return getStringPropertyValue("TimeWrapper");
    }

    public void set_TimeWrapper(final String i_Value){
        setStringProperty("TimeWrapper",i_Value);
    }

    /**
     * ToSvrDateFormat, ToSvrTimeFormat and ToSvrTStampFormat are three separate string keys;
     * setting one leaves the other two unchanged.
     */
    public String get_ToSvrDateFormat(){
        return getStringPropertyValue("ToSvrDateFormat");
    }

    public void set_ToSvrDateFormat(final String i_Value){
        setStringProperty("ToSvrDateFormat",i_Value);
    }

    public String get_ToSvrTimeFormat(){
        return getStringPropertyValue("ToSvrTimeFormat");
    }

    public void set_ToSvrTimeFormat(final String i_Value){
        setStringProperty("ToSvrTimeFormat",i_Value);
    }

    public String get_ToSvrTStampFormat(){
        return getStringPropertyValue("ToSvrTStampFormat");
    }

    public void set_ToSvrTStampFormat(final String i_Value){
        setStringProperty("ToSvrTStampFormat",i_Value);
    }

    public String get_WhereJoinClauseSyn(){
        return getStringPropertyValue("WhereJoinClauseSyn");
    }

    public void set_WhereJoinClauseSyn(final String i_Value){
        setStringProperty("WhereJoinClauseSyn",i_Value);
    }

}
