/*
 * CORBA IDL enum for the four job save actions, with ordinals 0 to 3 in IDL member order plus a
 * sentinel for values it does not know.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IBQYJobSaveActionEnum  implements IDLEntity {
  private        int __value;

  public static final int _INHERITBQYTYPE = 0;
  public static final IBQYJobSaveActionEnum INHERITBQYTYPE = new IBQYJobSaveActionEnum(_INHERITBQYTYPE);
  public static final int _RESULTNCOMPUTEDITEMTYPE = 1;
  public static final IBQYJobSaveActionEnum RESULTNCOMPUTEDITEMTYPE = new IBQYJobSaveActionEnum(_RESULTNCOMPUTEDITEMTYPE);
  public static final int _RESULTTYPE = 2;
  public static final IBQYJobSaveActionEnum RESULTTYPE = new IBQYJobSaveActionEnum(_RESULTTYPE);
  public static final int _NORESULTTYPE = 3;
  public static final IBQYJobSaveActionEnum NORESULTTYPE = new IBQYJobSaveActionEnum(_NORESULTTYPE);

  /**
   * Sentinel that from_int returns for any value outside 0 to 3; its value() is Integer.MAX_VALUE.
   */
  public static final IBQYJobSaveActionEnum IT_ENUM_MAX = new IBQYJobSaveActionEnum(Integer.MAX_VALUE);

  public int value() { return __value; }

  /**
   * For example, from_int(2) returns RESULTTYPE and from_int(7) returns IT_ENUM_MAX. Because the
   * constructor is private, results can be compared with ==.
   */
  public static IBQYJobSaveActionEnum from_int (int value) {
    switch (value) {
      case _INHERITBQYTYPE: return INHERITBQYTYPE;
      case _RESULTNCOMPUTEDITEMTYPE: return RESULTNCOMPUTEDITEMTYPE;
      case _RESULTTYPE: return RESULTTYPE;
      case _NORESULTTYPE: return NORESULTTYPE;
      default: return IT_ENUM_MAX;
    }
  }

  @Override
  public Object clone() { return from_int(__value); }

  private IBQYJobSaveActionEnum (int value) {
    __value = value;
  }
}
