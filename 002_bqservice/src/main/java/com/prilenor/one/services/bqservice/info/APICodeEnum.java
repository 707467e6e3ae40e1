/*
 * Represents an API code as one of four shared instances built from fixed integer codes; the
 * constructor is private, so no other instances can be made. from_int turns a raw code into its
 * instance, value gives the code back, valueAsString names it, and convert maps it to the matching
 * IAPICodeEnum constant. All three switches fold any code they do not recognize into the undefined
 * case.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IAPICodeEnum;

/**
 *
 *  API code enumeration type.
 */
public class APICodeEnum
{
  private int mValue;
  /**
   * Written only by valueAsString and null until that method first runs; after that it holds the
   * text from the latest call.
   */
  private String mString;
  private static final int _API_CODE_ESSBASE      = 0;
  private static final int _API_CODE_DB2OLAP      = 1;
  private static final int _API_CODE_OLEDB        = 2;
  private static final int _API_CODE_UNDEFINED    = 3;

  public static final APICodeEnum API_CODE_ESSBASE = new APICodeEnum( _API_CODE_ESSBASE );
  public static final APICodeEnum API_CODE_DB2OLAP = new APICodeEnum( _API_CODE_DB2OLAP );
  public static final APICodeEnum API_CODE_OLEDB   = new APICodeEnum( _API_CODE_OLEDB );

  /**
   * Returned for any unknown code.
   */
  public static final APICodeEnum API_CODE_UNDEFINED = new APICodeEnum( _API_CODE_UNDEFINED );

  private APICodeEnum( int value )
  {
    mValue = value;
  }

  /**
   * Maps a raw code to its shared instance; 1 gives API_CODE_DB2OLAP, while 3 and any unknown
   * value such as 9 give API_CODE_UNDEFINED.
   */
  public static APICodeEnum from_int( int value )
  {
    switch( value )
    {
      case _API_CODE_ESSBASE:
      {
        return API_CODE_ESSBASE;
      }

      case _API_CODE_DB2OLAP:
      {
        return API_CODE_DB2OLAP;
      }

      case _API_CODE_OLEDB:
      {
        return API_CODE_OLEDB;
      }

      default :
      {
        return API_CODE_UNDEFINED;
      }
    }
  }

  public int value()
  {
    return ( mValue );
  }

  public String valueAsString()
  {
    switch( mValue )
    {
      case _API_CODE_ESSBASE:
      {
        mString = new String( "API_CODE_ESSBASE" );
        break;
      }

      case _API_CODE_DB2OLAP:
      {
        mString = new String( "API_CODE_DB2OLAP" );
        break;
      }

      case _API_CODE_OLEDB:
      {
        mString = new String( "API_CODE_OLEDB" );
        break;
      }

      default :
      {
        mString = new String( "API_CODE_UNDEFINED" );
        break;
      }
    }
    return ( mString );
  }

  /**
   * Switches on apice.value() rather than on identity, so a null argument throws
   * NullPointerException.
   */
  public static IAPICodeEnum convert( APICodeEnum apice )
  {
    switch( apice.value() )
    {
      case _API_CODE_ESSBASE:
      {
        return IAPICodeEnum.API_CODE_ESSBASE;
      }
      case _API_CODE_DB2OLAP:
      {
        return IAPICodeEnum.API_CODE_DB2OLAP;
      }
      case _API_CODE_OLEDB:
      {
        return IAPICodeEnum.API_CODE_OLEDB;
      }
      default :
      {
        return IAPICodeEnum.API_CODE_UNDEFINED;
      }
    }
  }
}
