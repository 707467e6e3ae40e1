/*
 * Carries one query limit as public fields. IQueryVariableLimitHelper writes and reads these
 * fields in exactly their declaration order, and IQueryVariableLimit2 holds one as its baseInfo.
 * No checking is done: the full constructor only stores each argument.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit:1.0
//
public final class IQueryVariableLimit implements org.omg.CORBA.portable.IDLEntity
{
  public String LimitName = null;
  public String SectionName = null;
  /**
   * Position travels as an IDL long, a 32-bit signed integer, so every Java int value round-trips
   * unchanged.
   */
  public int Position = (int)0;
  public String CustomSQL = null;
  public boolean Ignore = false;
  public boolean IncludeNulls = false;
  public com.prilenor.one.services.bqservice.idl.ILimitValueTypeEnum LimitValueType = null;
  public boolean Negate = false;
  public com.prilenor.one.services.bqservice.idl.ILimitOperatorEnum LimitOperator = null;
  public com.prilenor.one.services.bqservice.idl.IDataTypeEnum LimitDataType = null;
  public String Prompt = null;
  /**
   * The three arrays are stored by reference, not copied, so later edits to the caller's array
   * show through this object and through anything written from it afterwards.
   */
  public String[] SelectedValues = null;
  public String[] AvailableValues = null;
  public String[] CustomValues = null;
  public boolean IsUnionQuery = false;
  public boolean IsSubQuery = false;
  public String ParentQueryName = null;
  /**
   * The no-argument constructor leaves every reference field null, Position at 0 and every flag
   * false. The helper reads every field when writing, so each one is sent as it stands.
   */
  public IQueryVariableLimit () {}
  public IQueryVariableLimit (
    String LimitName,
    String SectionName,
    int Position,
    String CustomSQL,
    boolean Ignore,
    boolean IncludeNulls,
    com.prilenor.one.services.bqservice.idl.ILimitValueTypeEnum LimitValueType,
    boolean Negate,
    com.prilenor.one.services.bqservice.idl.ILimitOperatorEnum LimitOperator,
    com.prilenor.one.services.bqservice.idl.IDataTypeEnum LimitDataType,
    String Prompt,
    String[] SelectedValues,
    String[] AvailableValues,
    String[] CustomValues,
    boolean IsUnionQuery,
    boolean IsSubQuery,
    String ParentQueryName
  )
  {
    this.LimitName = LimitName;
    this.SectionName = SectionName;
    this.Position = Position;
    this.CustomSQL = CustomSQL;
    this.Ignore = Ignore;
    this.IncludeNulls = IncludeNulls;
    this.LimitValueType = LimitValueType;
    this.Negate = Negate;
    this.LimitOperator = LimitOperator;
    this.LimitDataType = LimitDataType;
    this.Prompt = Prompt;
    this.SelectedValues = SelectedValues;
    this.AvailableValues = AvailableValues;
    this.CustomValues = CustomValues;
    this.IsUnionQuery = IsUnionQuery;
    this.IsSubQuery = IsSubQuery;
    this.ParentQueryName = ParentQueryName;
  }
}
