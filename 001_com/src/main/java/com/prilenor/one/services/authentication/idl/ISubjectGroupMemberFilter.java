/*
 * Models a three-valued CORBA enum as a class with one shared instance per value, plus IT_ENUM_MAX
 * for codes outside the known range. from_int maps integers to those instances, so values it
 * returns can be compared by identity.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

public class ISubjectGroupMemberFilter implements IDLEntity
{
  /**
   * Set only by the private constructor and never changed afterwards.
   */
  private        int __value;

  public static final int _SUBJECTS_ONLY = 0;
  public static final ISubjectGroupMemberFilter SUBJECTS_ONLY = new ISubjectGroupMemberFilter(_SUBJECTS_ONLY);
  public static final int _SUBJECT_GROUPS_ONLY = 1;
  public static final ISubjectGroupMemberFilter SUBJECT_GROUPS_ONLY = new ISubjectGroupMemberFilter(_SUBJECT_GROUPS_ONLY);
  public static final int _ALL = 2;
  public static final ISubjectGroupMemberFilter ALL = new ISubjectGroupMemberFilter(_ALL);
  public static final ISubjectGroupMemberFilter IT_ENUM_MAX= new ISubjectGroupMemberFilter(Integer.MAX_VALUE);
  
  public int value ()
  {
    return __value;
  }

  public static ISubjectGroupMemberFilter from_int (int value)
  {
    switch (value)
    {
      case _SUBJECTS_ONLY:
        return SUBJECTS_ONLY;
      case _SUBJECT_GROUPS_ONLY:
        return SUBJECT_GROUPS_ONLY;
      case _ALL:
        return ALL;
      default:
        // Any unknown code, such as 5 or -1, collapses to IT_ENUM_MAX, whose own value is
        // Integer.MAX_VALUE.
        return IT_ENUM_MAX;
    }
  }

  // private constructor
  private ISubjectGroupMemberFilter (int value)
  {
    this.__value = value;
  }

  public java.lang.Object clone ()
  {
    // Returns the shared constant instead of a new object, so clone() == this holds for all four
    // constants, including IT_ENUM_MAX.
    return from_int(__value);
  }
} // class ISubjectGroupMemberFilter
