/*
 * Plain data carrier for one limit entry, marshalled field by field by IOLAPQueryLimitValueHelper
 * in declaration order. The no-argument constructor leaves the strings and both enums null and the
 * numbers zero; OpType must be set before the struct is written, because
 * IOLAPOperatorTypeEnumHelper.write calls value() on it.
 */
package com.prilenor.one.services.bqservice.idl;

final public class IOLAPQueryLimitValue implements org.omg.CORBA.portable.IDLEntity
{
  public String StrValue = null;
  public String StrUniqueValue = null;
  public String DisplayName = null;
  /**
   * RealValue travels as a 32-bit IDL float, while MeasureValue travels as a 64-bit double.
   */
  public float RealValue = (float)0;
  public com.prilenor.one.services.bqservice.idl.IOLAPDataOperatorEnum DataOp = null;
  public com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum OpType = null;
  public String TopMeasure = null;
  public String MeasureSyntax = null;
  public double MeasureValue = (double)0;
  /**
   * These four int fields travel as IDL long, a signed 32-bit value, so any Java int round-trips
   * unchanged.
   */
  public int TopIndex = (int)0;
  public boolean IsMeasure = false;
  public int OpTypeIndex = (int)0;
  public int DataOpIndex = (int)0;
  public int ColumnIndex = (int)0;

  public IOLAPQueryLimitValue ()
  {
  } // ctor

  public IOLAPQueryLimitValue (String _StrValue, String _StrUniqueValue, String _DisplayName, float _RealValue, com.prilenor.one.services.bqservice.idl.IOLAPDataOperatorEnum _DataOp, com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum _OpType, String _TopMeasure, String _MeasureSyntax, double _MeasureValue, int _TopIndex, boolean _IsMeasure, int _OpTypeIndex, int _DataOpIndex, int _ColumnIndex)
  {
    StrValue = _StrValue;
    StrUniqueValue = _StrUniqueValue;
    DisplayName = _DisplayName;
    RealValue = _RealValue;
    DataOp = _DataOp;
    OpType = _OpType;
    TopMeasure = _TopMeasure;
    MeasureSyntax = _MeasureSyntax;
    MeasureValue = _MeasureValue;
    TopIndex = _TopIndex;
    IsMeasure = _IsMeasure;
    OpTypeIndex = _OpTypeIndex;
    DataOpIndex = _DataOpIndex;
    ColumnIndex = _ColumnIndex;
  } // ctor

} // class IOLAPQueryLimitValue
