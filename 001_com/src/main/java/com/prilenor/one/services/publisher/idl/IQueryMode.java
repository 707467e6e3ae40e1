package com.prilenor.one.services.publisher.idl;

/**
* Defines the query modes for queries that use portal domain
* search.
*/
public class IQueryMode implements org.omg.CORBA.portable.IDLEntity {
  // Instances are only created for the constants below
  private IQueryMode(int v) {
    // The constructor is private, so only the constants below exist. from_int always returns one
    // of them, so == comparison works.
    __value = v;
  }

  // Fields
  private int __value;
  /**
   * These ints are the wire ordinals. They must match the member order in IQueryModeHelper.type().
   */
  public static final int _FUZZY = (int) 0;

  /**
  * The query mode is specified by heuristic fuzzy search query.
  */
  public static final IQueryMode FUZZY = new IQueryMode(_FUZZY);
  public static final int _TEXT = (int) 1;

  /**
  * The query mode is specified by text searching only over the
  * fields of text documents.
  */
  public static final IQueryMode TEXT = new IQueryMode(_TEXT);
  public static final int _GETALL = (int) 2;

  /**
  * The get-all query mode.
  */
  public static final IQueryMode GETALL = new IQueryMode(_GETALL);

  // Marker to indicate maximum enum value
  public static final IQueryMode IT_ENUM_MAX = new IQueryMode(Integer.MAX_VALUE);

  // Methods
  public static IQueryMode from_int(int value) {
    // Values outside 0-2 map to IT_ENUM_MAX instead of throwing. For example, from_int(5) returns
    // IT_ENUM_MAX.
    switch (value) {
      case _FUZZY:
        return FUZZY;
      case _TEXT:
        return TEXT;
      case _GETALL:
        return GETALL;
      default:
        return IT_ENUM_MAX;
    }
  }

  public int value() {
    return __value;
  }
  /**
   * Returns the shared constant rather than a new object.
   */
  public Object clone() {
    return from_int(__value);
  }

}
