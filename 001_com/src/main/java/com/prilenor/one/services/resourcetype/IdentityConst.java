package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
    Class for keeping constants for Resource Type "Identity".
 */
public interface IdentityConst
{
  /**
      ID of <I>access</I> <B>method</B>.
   */
  public static final Uuid M_ACCESS =
                                             MethodDef.M_ACCESS_ID;
  /**
      ID of <I>changeIdentity</I> <B>method</B>.
   */
  public static final Uuid M_CHANGE_IDENTITY =
      MethodDef.M_CHANGE_IDENTITY_ID;
  /**
      ID of <I>noop</I> <B>method</B>.
   */
  public static final Uuid M_NOOP =
                                             MethodDef.M_NOOP_ID;
}
