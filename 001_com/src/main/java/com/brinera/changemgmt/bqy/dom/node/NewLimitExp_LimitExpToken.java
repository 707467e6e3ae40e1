/*
 * Typed accessor view over one token of a limit expression in the bqy tree, with named access to
 * the limit, table, column, derived-item and subquery names, the token SQL, and Word or DWord
 * flags. Beyond plain property access it offers two derived results. get_Sieve climbs two levels
 * up to the owning query component, asks it for its data model and finds the Sieve node for this
 * token's table and column there. getCleanTokenSql returns the token SQL with a leading identifier
 * removed, or nothing when the token is disabled.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.util.BqyStringConverter;

public class NewLimitExp_LimitExpToken extends BqyNode {
  private static final BqyStringConverter CONVERTER = new BqyStringConverter();

  public static final int TYPE_CONNECTOR = 0;
  public static final int TYPE_DATAMODEL_COLUMN = 1;
  public static final int TYPE_COMPUTED_ITEM = 2;

  public NewLimitExp_LimitExpToken(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    super(name, subNodes, properties);
  }

  /**
   * Returns the same subtype, so that copying through the base type keeps the typed accessors and
   * the two derived methods.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    return new NewLimitExp_LimitExpToken(name, subNodes, properties);
  }

  public int get_Enabled() {
    return getWordPropertyValue("Enabled");
  }

  public void set_Enabled(int value) {
    setWordProperty("Enabled", value);
  }

  public int get_LimitedObjectType() {
    return getDWordPropertyValue("LimitedObjectType");
  }

  public void set_LimitedObjectType(int value) {
    setDWordProperty("LimitedObjectType", value);
  }

  public String get_LimitName() {
    return getStringPropertyValue("LimitName");
  }

  public void set_LimitName(String value) {
    setStringProperty("LimitName", value);
  }

  public String get_NewLimitCorrTableColName() {
    return getStringPropertyValue("NewLimitCorrTableColName");
  }

  public void set_NewLimitCorrTableColName(String value) {
    setStringProperty("NewLimitCorrTableColName", value);
  }

  public String get_NewLimitCorrTableName() {
    return getStringPropertyValue("NewLimitCorrTableName");
  }

  public void set_NewLimitCorrTableName(String value) {
    setStringProperty("NewLimitCorrTableName", value);
  }

  public String get_NewLimitDerivedItem() {
    return getStringPropertyValue("NewLimitDerivedItem");
  }

  public void set_NewLimitDerivedItem(String value) {
    setStringProperty("NewLimitDerivedItem", value);
  }

  public String get_NewLimitDerivedName() {
    return getStringPropertyValue("NewLimitDerivedName");
  }

  public void set_NewLimitDerivedName(String value) {
    setStringProperty("NewLimitDerivedName", value);
  }

  public String get_NewLimitQryColName() {
    return getStringPropertyValue("NewLimitQryColName");
  }

  public void set_NewLimitQryColName(String value) {
    setStringProperty("NewLimitQryColName", value);
  }

  public String get_NewLimitSubQryName() {
    return getStringPropertyValue("NewLimitSubQryName");
  }

  public void set_NewLimitSubQryName(String value) {
    setStringProperty("NewLimitSubQryName", value);
  }

  public String get_NewLimitTableColName() {
    return getStringPropertyValue("NewLimitTableColName");
  }

  public void set_NewLimitTableColName(String value) {
    setStringProperty("NewLimitTableColName", value);
  }

  public String get_NewLimitTableName() {
    return getStringPropertyValue("NewLimitTableName");
  }

  public void set_NewLimitTableName(String value) {
    setStringProperty("NewLimitTableName", value);
  }

  public int get_Selected() {
    return getWordPropertyValue("Selected");
  }

  public void set_Selected(int value) {
    setWordProperty("Selected", value);
  }

  public String get_TableName() {
    return getStringPropertyValue("TableName");
  }

  public void set_TableName(String value) {
    setStringProperty("TableName", value);
  }

  public String get_TokenName() {
    return getStringPropertyValue("TokenName");
  }

  public void set_TokenName(String value) {
    setStringProperty("TokenName", value);
  }

  public String get_TokenSQL() {
    return getStringPropertyValue("TokenSQL");
  }

  public void set_TokenSQL(String value) {
    setStringProperty("TokenSQL", value);
  }

  public int get_TokenType() {
    return getDWordPropertyValue("TokenType");
  }

  public void set_TokenType(int value) {
    setDWordProperty("TokenType", value);
  }

  public int get_Variable() {
    return getWordPropertyValue("Variable");
  }

  public void set_Variable(int value) {
    setWordProperty("Variable", value);
  }

  /**
   * Requires the grandparent node to be a Rpt_DocComp_QryComp; any other type makes the cast throw
   * ClassCastException. The pattern is built from NewLimitTableName and NewLimitTableColName, not
   * from TableName. For example, table Orders and column Amount give
   * ./DM.MyDM/DMTab.MyDMTab[Name='Orders']/DMTabCol.Col[Name='Amount']/Sieve.Sieve, which is then
   * resolved inside the data model and cast to Sieve_Sieve.
   */
  public Sieve_Sieve get_Sieve() throws DomException {
    Rpt_DocComp_DataModelComp dataModel = ((Rpt_DocComp_QryComp) getParent().getParent()).getDatamodelDependency();
    String sTableName = get_NewLimitTableName();
    String sColName = get_NewLimitTableColName();
    String sPath = "./DM.MyDM/DMTab.MyDMTab[Name='" + sTableName + "']/DMTabCol.Col[Name='"
        + sColName + "']/Sieve.Sieve";

    Sieve_Sieve sieveNode = (Sieve_Sieve) dataModel.findNodeByPattern(sPath);

    return sieveNode;
  }

  /**
   * Strips sIdentifier only when the token SQL starts with it. With TokenSQL "AND x > 5" and
   * identifier "AND ", indexOf gives 0 and substring(4) returns "x > 5". With identifier "OR ",
   * indexOf gives -1 and substring(0) returns the whole text unchanged. An identifier found later
   * in the string, say at index 3, is not removed either.
   */
  public String getCleanTokenSql(String sIdentifier) {
    // A token whose Enabled word is zero yields an empty string rather than its SQL, whatever
    // TokenSQL holds; any nonzero value counts as enabled.
    if (get_Enabled() == 0) {
      return "";
    }
    String rawTokenSql = get_TokenSQL();
    String beforeSeparator = rawTokenSql.substring(rawTokenSql.indexOf(sIdentifier) == 0 ? sIdentifier.length() : 0);

    return beforeSeparator;
  }
}
