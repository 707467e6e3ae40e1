/*
 * Plain data holder for service search criteria, whose field order matches the struct members that
 * IServiceCriteriaHelper marshals.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IServiceCriteria
  implements IDLEntity
{
  public String type;
  public String version;
  public String domain;
  public GSMPropertyCriteriaSearchOperator search_operator;
  /**
   * Marshalled as an IPropertyCriteriaList sequence by IServiceCriteriaHelper.
   */
  public IPropertyCriteria[] critList;

  public IServiceCriteria()
  {
  }

  public IServiceCriteria(String _type, String _version, String _domain, GSMPropertyCriteriaSearchOperator _search_operator, IPropertyCriteria[] _critList)
  {
    type = _type;
    version = _version;
    domain = _domain;
    search_operator = _search_operator;
    critList = _critList;
  }
}
