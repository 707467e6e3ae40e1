package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
    Class for keeping constants for Resource Type "META OBJECT
    Type".
 */
public interface MetaObjectTypeConst
{
  /**
      ID of <I>access</I> <B>method</B>.
   */
  public static final Uuid M_ACCESS =
                                             MethodDef.M_ACCESS_ID;
}
