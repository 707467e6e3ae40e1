/*
 * Plain value struct for a section's settings, with public mutable fields. It has a no-argument
 * constructor that leaves every field at null, false or 0, and a constructor that sets all
 * thirteen fields in declaration order. ISectionAttributesHelper streams the fields in that same
 * order, and ISectionAttributes2 nests a whole instance as its first member.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes:1.0
//
public final class ISectionAttributes implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * The settings of one section of a BQY document, in the order the report service exchanges
   * them; the OCE uuid goes last.
   */
  public String SectionName = null;
  public com.prilenor.one.services.bqservice.idl.ISectionTypeEnum SectionType = null;
  public boolean IsExportable = false;
  public boolean IsTCEnabled = false;
  public boolean IsProcessable = false;
  public boolean IsOCEEnabled = false;
  /**
   * Width and height are Java ints, which the helper carries as 32-bit IDL long values;
   * BoundingRectUnits below gives their unit.
   */
  public int BoundingRectWidth = 0;
  public int BoundingRectHeight = 0;
  public com.prilenor.one.services.bqservice.idl.IBoundingUnitEnum BoundingRectUnits = null;
  public int PreGeneratePageCount = 0;
  public boolean GenerateAllPages = false;
  public boolean UseCascadingLimits = false;
  public String OCEUuid = null;
  /**
   * ISectionAttributesHelper.read starts from this constructor and then overwrites every field
   * from the stream.
   */
  public ISectionAttributes () {}
  /**
   * Parameters follow field order. Type does not tell apart the six boolean parameters, nor the
   * three int ones, so swapped arguments still compile and are sent in the wrong slots.
   */
  public ISectionAttributes (
    String SectionName,
    com.prilenor.one.services.bqservice.idl.ISectionTypeEnum SectionType,
    boolean IsExportable,
    boolean IsTCEnabled,
    boolean IsProcessable,
    boolean IsOCEEnabled,
    int BoundingRectWidth,
    int BoundingRectHeight,
    com.prilenor.one.services.bqservice.idl.IBoundingUnitEnum BoundingRectUnits,
    int PreGeneratePageCount,
    boolean GenerateAllPages,
    boolean UseCascadingLimits,
    String OCEUuid
  )
  {
    this.SectionName = SectionName;
    this.SectionType = SectionType;
    this.IsExportable = IsExportable;
    this.IsTCEnabled = IsTCEnabled;
    this.IsProcessable = IsProcessable;
    this.IsOCEEnabled = IsOCEEnabled;
    this.BoundingRectWidth = BoundingRectWidth;
    this.BoundingRectHeight = BoundingRectHeight;
    this.BoundingRectUnits = BoundingRectUnits;
    this.PreGeneratePageCount = PreGeneratePageCount;
    this.GenerateAllPages = GenerateAllPages;
    this.UseCascadingLimits = UseCascadingLimits;
    this.OCEUuid = OCEUuid;
  }
}
