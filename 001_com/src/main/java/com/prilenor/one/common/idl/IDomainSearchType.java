/*
 * Represents three domain search scopes as shared singletons keyed by the int codes 0, 1 and 2.
 * from_int returns the same instance for a given code, so identity comparison works after
 * decoding, and clone hands back that shared instance rather than a copy.
 */
package com.prilenor.one.common.idl;

/**
 * The type of domain information to be retrieved.
 */
public class IDomainSearchType implements org.omg.CORBA.portable.IDLEntity{
  private        int __value;

  public static final int _SEARCH_CURRENT_DOMAIN = 0;
  public static final IDomainSearchType SEARCH_CURRENT_DOMAIN = new IDomainSearchType(_SEARCH_CURRENT_DOMAIN);
  public static final int _SEARCH_ANCESTOR_DOMAINS = 1;
  public static final IDomainSearchType SEARCH_ANCESTOR_DOMAINS = new IDomainSearchType(_SEARCH_ANCESTOR_DOMAINS);
  public static final int _SEARCH_DESCENDENT_DOMAINS = 2;
  public static final IDomainSearchType SEARCH_DESCENDENT_DOMAINS = new IDomainSearchType(_SEARCH_DESCENDENT_DOMAINS);
  /**
   * Returned for any code outside the three known ones; its value 0x7FFFFFFF lies outside 0..2, so
   * it never matches a valid choice.
   */
  public static final IDomainSearchType IT_ENUM_MAX = new IDomainSearchType(0x7FFFFFFF);

  public int value() {
    return __value;
  }

  public static IDomainSearchType from_int(int value) {
    switch (value) {
    case _SEARCH_CURRENT_DOMAIN:     return SEARCH_CURRENT_DOMAIN;
    case _SEARCH_ANCESTOR_DOMAINS:     return SEARCH_ANCESTOR_DOMAINS;
    case _SEARCH_DESCENDENT_DOMAINS:     return SEARCH_DESCENDENT_DOMAINS;
    default:
      return IT_ENUM_MAX;
    }
  } // from_int

  private IDomainSearchType(int value) {
    __value = value;
  }

  public Object clone () {
    return from_int (__value);
  }

} // class IDomainSearchType
