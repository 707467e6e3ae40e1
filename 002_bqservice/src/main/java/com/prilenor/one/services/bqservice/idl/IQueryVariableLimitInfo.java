/*
 * Pairs one extended limit, an IQueryVariableLimit2, with its IQueryVariableLimitPreferences.
 * IQueryVariableLimitInfoHelper encodes Limit first, then Preferences. Both fields start null, and
 * the constructor keeps the given references as they are.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitInfo:1.0
//
public final class IQueryVariableLimitInfo implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 Limit = null;
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimitPreferences Preferences = null;
  public IQueryVariableLimitInfo () {}
  public IQueryVariableLimitInfo (
    com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2 Limit,
    com.prilenor.one.services.bqservice.idl.IQueryVariableLimitPreferences Preferences
  )
  {
    this.Limit = Limit;
    this.Preferences = Preferences;
  }
}
