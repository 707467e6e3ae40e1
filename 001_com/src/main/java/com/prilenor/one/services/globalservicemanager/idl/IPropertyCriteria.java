/*
 * A plain IDL struct that pairs a search type with a property value. IPropertyCriteriaHelper
 * marshals its two public fields, searchtype first and then val.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.portable.IDLEntity;

public final class IPropertyCriteria implements IDLEntity {
  public GSMPropertyCriteriaSearchType searchtype;
  public IPropertyValue val;

  public IPropertyCriteria()
  {
  }
  public IPropertyCriteria(GSMPropertyCriteriaSearchType elem1, IPropertyValue elem2) {
    this.searchtype = elem1;
    this.val = elem2;
  }
}
