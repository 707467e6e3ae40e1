/*
 * Second-level section struct: the first-level ISectionAttributes held whole in baseInfo, plus
 * axis, break, horizontal-unit and master-section settings. ISectionAttributes2Helper writes
 * baseInfo's thirteen members before the ten fields added here. ISectionAttributes3 in turn nests
 * this struct as its first member.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes2:1.0
//
public final class ISectionAttributes2 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Wraps a full ISectionAttributes. It goes on the wire first, ahead of the fields added here.
   */
  public com.prilenor.one.services.bqservice.idl.ISectionAttributes baseInfo = null;
  public boolean IncludedInProcessAll = false;
  public boolean IsMaxXAxisChecked = false;
  /**
   * The bar counts are Java ints, which the helper sends as 32-bit IDL long values.
   */
  public int MaxXAxisBarsDisplayed = 0;
  public boolean IsMaxZAxisChecked = false;
  public int MaxZAxisBarsDisplayed = 0;
  public boolean IsVerticalBreakChecked = false;
  public boolean IsHorizontalBreakChecked = false;
  /**
   * Separate from baseInfo.BoundingRectUnits; both use IBoundingUnitEnum, and each is set and sent
   * on its own.
   */
  public com.prilenor.one.services.bqservice.idl.IBoundingUnitEnum HorizontalBoundingRectUnits = null;
  public boolean IsBoundaries = false;
  public String MasterDMSectionName = null;
  /**
   * Leaves baseInfo null. Writing such a value throws a NullPointerException, because
   * ISectionAttributesHelper.write reads baseInfo's fields, so set baseInfo before sending.
   */
  public ISectionAttributes2 () {}
  public ISectionAttributes2 (
    com.prilenor.one.services.bqservice.idl.ISectionAttributes baseInfo,
    boolean IncludedInProcessAll,
    boolean IsMaxXAxisChecked,
    int MaxXAxisBarsDisplayed,
    boolean IsMaxZAxisChecked,
    int MaxZAxisBarsDisplayed,
    boolean IsVerticalBreakChecked,
    boolean IsHorizontalBreakChecked,
    com.prilenor.one.services.bqservice.idl.IBoundingUnitEnum HorizontalBoundingRectUnits,
    boolean IsBoundaries,
    String MasterDMSectionName
  )
  {
    this.baseInfo = baseInfo;
    this.IncludedInProcessAll = IncludedInProcessAll;
    this.IsMaxXAxisChecked = IsMaxXAxisChecked;
    this.MaxXAxisBarsDisplayed = MaxXAxisBarsDisplayed;
    this.IsMaxZAxisChecked = IsMaxZAxisChecked;
    this.MaxZAxisBarsDisplayed = MaxZAxisBarsDisplayed;
    this.IsVerticalBreakChecked = IsVerticalBreakChecked;
    this.IsHorizontalBreakChecked = IsHorizontalBreakChecked;
    this.HorizontalBoundingRectUnits = HorizontalBoundingRectUnits;
    this.IsBoundaries = IsBoundaries;
    this.MasterDMSectionName = MasterDMSectionName;
  }
}
