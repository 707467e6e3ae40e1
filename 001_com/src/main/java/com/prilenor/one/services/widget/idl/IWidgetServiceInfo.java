/*
 * Value struct passed by copy, holding the common business-service info plus a count of widgets;
 * IWidgetServiceInfoHelper marshals the two fields in that order.
 */
package com.prilenor.one.services.widget.idl;

public final class IWidgetServiceInfo implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.idl.IBusinessServiceInfo bsInfo;

  public int numberOfWidgets;

  public IWidgetServiceInfo()
  {
  }

  public IWidgetServiceInfo(com.prilenor.one.services.idl.IBusinessServiceInfo bsInfo, int numberOfWidgets)
  {
    this.bsInfo = bsInfo;
    this.numberOfWidgets = numberOfWidgets;
  }
}
