/*
 * Extends a base IQueryVariableLimit by composition. baseInfo holds the base limit, and the three
 * extra fields follow it in the encoding that IQueryVariableLimit2Helper produces.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit2:1.0
//
public final class IQueryVariableLimit2 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts null. IQueryVariableLimitHelper.write reads this object's fields, so writing an outer
   * struct whose baseInfo is null throws NullPointerException.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit baseInfo = null;
  public String processingSection = null;
  public boolean IsDataModel = false;
  public boolean IsDerivedTable = false;
  public IQueryVariableLimit2 () {}
  public IQueryVariableLimit2 (
    com.prilenor.one.services.bqservice.idl.IQueryVariableLimit baseInfo,
    String processingSection,
    boolean IsDataModel,
    boolean IsDerivedTable
  )
  {
    this.baseInfo = baseInfo;
    this.processingSection = processingSection;
    this.IsDataModel = IsDataModel;
    this.IsDerivedTable = IsDerivedTable;
  }
}
