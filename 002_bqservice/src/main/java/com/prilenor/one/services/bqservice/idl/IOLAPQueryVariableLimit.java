/*
 * Plain data carrier holding four strings, a sequence of IOLAPQueryLimitValue entries, seven
 * string arrays, four booleans and an IAPICodeEnum, marshalled field by field by
 * IOLAPQueryVariableLimitHelper in declaration order. The constructor stores the references it is
 * given, so the caller and the struct share the same arrays.
 */
package com.prilenor.one.services.bqservice.idl;

final public class IOLAPQueryVariableLimit implements org.omg.CORBA.portable.IDLEntity
{
  public String SectionName = null;
  /**
   * Each element is a full IOLAPQueryLimitValue, so every element needs a non-null OpType before
   * this struct can be written.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] LimitValueList = null;
  public String ItemName = null;
  public String DimensionName = null;
  public String HierarchyName = null;
  public String[] ShowValuesStrList = null;
  public String[] ShowValuesUniqueStringList = null;
  public String[] CalcValuesStrList = null;
  public String[] UDAStrList = null;
  public String[] SubsVarsStrList = null;
  public String[] MeasureList = null;
  public String[] MeasureUniqueList = null;
  /**
   * This flag is separate from the IsMeasure of each entry in LimitValueList; marshalling keeps
   * the two independent.
   */
  public boolean IsMeasure = false;
  public boolean IsTop = false;
  public boolean IsSide = false;
  public boolean IgnoreLimit = false;
  public com.prilenor.one.services.bqservice.idl.IAPICodeEnum APICode = null;

  public IOLAPQueryVariableLimit ()
  {
  } // ctor

  public IOLAPQueryVariableLimit (String _SectionName, com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue[] _LimitValueList, String _ItemName, String _DimensionName, String _HierarchyName, String[] _ShowValuesStrList, String[] _ShowValuesUniqueStringList, String[] _CalcValuesStrList, String[] _UDAStrList, String[] _SubsVarsStrList, String[] _MeasureList, String[] _MeasureUniqueList, boolean _IsMeasure, boolean _IsTop, boolean _IsSide, boolean _IgnoreLimit, com.prilenor.one.services.bqservice.idl.IAPICodeEnum _APICode)
  {
    SectionName = _SectionName;
    LimitValueList = _LimitValueList;
    ItemName = _ItemName;
    DimensionName = _DimensionName;
    HierarchyName = _HierarchyName;
    ShowValuesStrList = _ShowValuesStrList;
    ShowValuesUniqueStringList = _ShowValuesUniqueStringList;
    CalcValuesStrList = _CalcValuesStrList;
    UDAStrList = _UDAStrList;
    SubsVarsStrList = _SubsVarsStrList;
    MeasureList = _MeasureList;
    MeasureUniqueList = _MeasureUniqueList;
    IsMeasure = _IsMeasure;
    IsTop = _IsTop;
    IsSide = _IsSide;
    IgnoreLimit = _IgnoreLimit;
    APICode = _APICode;
  } // ctor

} // class IOLAPQueryVariableLimit
