/*
 * Wraps the four request-axis codes 0 to 3 as fixed instances. from_int turns an int into one of
 * them, convert maps one to the matching IOLAPRequestAxes constant, and toString gives a short
 * label.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOLAPRequestAxes;

public class OLAPRequestAxesEnum
{
  private final static int _REQAXIS_NONE = 0;
  private final static int _REQAXIS_ROWS = 1;
  private final static int _REQAXIS_COLUMNS = 2;
  private final static int _REQAXIS_FILTERS = 3;

  /**
   * Indexed by value, so the order of these labels must follow the int codes 0 to 3.
   */
  public static final String STRING_VALUES[] = {"(none)",   // REQAXIS_NONE
      "(row)",    // REQAXIS_ROWS
      "(col)",    // REQAXIS_COLUMNS
      "(filt)"     // REQAXIS_FILTERS
  };

  public static final OLAPRequestAxesEnum REQAXIS_NONE = new OLAPRequestAxesEnum(_REQAXIS_NONE);
  public static final OLAPRequestAxesEnum REQAXIS_ROWS = new OLAPRequestAxesEnum(_REQAXIS_ROWS);
  public static final OLAPRequestAxesEnum REQAXIS_COLUMNS = new OLAPRequestAxesEnum(_REQAXIS_COLUMNS);
  public static final OLAPRequestAxesEnum REQAXIS_FILTERS = new OLAPRequestAxesEnum(_REQAXIS_FILTERS);

  private final int value;

  private OLAPRequestAxesEnum(int value)
  {
    this.value = value;
  }

  public static OLAPRequestAxesEnum from_int(int value)
  {
    switch (value)
    {
      case _REQAXIS_NONE:
        return REQAXIS_NONE;

      case _REQAXIS_ROWS:
        return REQAXIS_ROWS;

      case _REQAXIS_COLUMNS:
        return REQAXIS_COLUMNS;

      case _REQAXIS_FILTERS:
        return REQAXIS_FILTERS;

      // Any code outside 0 to 3, such as 7 or -1, comes back as REQAXIS_NONE rather than failing.
      default:
        return REQAXIS_NONE;
    }
  }

  public int value()
  {
    return this.value;
  }

  public static IOLAPRequestAxes convert(OLAPRequestAxesEnum type)
  {
    // A null type throws NullPointerException here.
    switch (type.value())
    {
      case _REQAXIS_NONE:
        return IOLAPRequestAxes.REQAXIS_NONE;

      case _REQAXIS_ROWS:
        return IOLAPRequestAxes.REQAXIS_ROWS;

      case _REQAXIS_COLUMNS:
        return IOLAPRequestAxes.REQAXIS_COLUMNS;

      case _REQAXIS_FILTERS:
        return IOLAPRequestAxes.REQAXIS_FILTERS;

      default:
        return IOLAPRequestAxes.REQAXIS_NONE;
    }
  }

  @Override
  public String toString()
  {
    // The private constructor is called only with 0 to 3, so value always lies within
    // STRING_VALUES; REQAXIS_COLUMNS prints as "(col)".
    return OLAPRequestAxesEnum.STRING_VALUES[value];
  }

}
