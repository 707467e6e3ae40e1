package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
    Class for keeping constants for Resource Type "Global
    Service Manager".
 */
public interface GlobalServiceManagerConst extends BusinessServiceConst
{
  /**
      ID of <I>modifyBIServiceProperties</I> <B>method</B>.
   */
  public static final Uuid M_MODIFY_BI_SERVICE_PROPERTIES =
      MethodDef.M_MODIFY_BI_SERVICE_PROPERTIES_ID;
  /**
      ID of <I>modifyUsageServiceProperties</I> <B>method</B>.
   */
  public static final Uuid M_MODIFY_USAGE_SERVICE_PROPERTIES =
      MethodDef.M_MODIFY_USAGE_SERVICE_PROPERTIES_ID;
}
