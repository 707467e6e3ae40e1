/*
 * Represents a column data type as one of six shared instances keyed by codes 0 to 5. from_int
 * turns a raw code into its instance and convert maps an instance to the matching IDataTypeEnum
 * constant. Both send any code outside 0 to 4 to the NONE case, so the two switches must be kept
 * in step when a type is added.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IDataTypeEnum;

import java.io.Serializable;

/**
 * Deserializing creates a new object rather than one of the constants, so compare value() rather
 * than using ==.
 */
public class DataTypeEnum implements Serializable
{
  private int mValue;
  /**
   * The switches compare only these codes, so each must stay unique.
   */
  private static final int _DATATYPE_DATE        = 0;
  private static final int _DATATYPE_INTEGER     = 1;
  private static final int _DATATYPE_NUMBER      = 2;
  private static final int _DATATYPE_STRING      = 3;
  private static final int _DATATYPE_TIMESTAMP   = 4;
  private static final int _DATATYPE_NONE        = 5;

  public static final DataTypeEnum DATATYPE_DATE      = new DataTypeEnum( _DATATYPE_DATE );
  public static final DataTypeEnum DATATYPE_INTEGER   = new DataTypeEnum( _DATATYPE_INTEGER );
  public static final DataTypeEnum DATATYPE_NUMBER    = new DataTypeEnum( _DATATYPE_NUMBER );
  public static final DataTypeEnum DATATYPE_STRING    = new DataTypeEnum( _DATATYPE_STRING );
  public static final DataTypeEnum DATATYPE_TIMESTAMP = new DataTypeEnum( _DATATYPE_TIMESTAMP );
  public static final DataTypeEnum DATATYPE_NONE      = new DataTypeEnum( _DATATYPE_NONE );

  private DataTypeEnum( int value )
  {
    mValue = value;
  }

  /**
   * For example, 4 returns DATATYPE_TIMESTAMP, while 5 and unknown values such as 42 return
   * DATATYPE_NONE.
   */
  public static DataTypeEnum from_int( int value )
  {
    switch( value )
    {
      case _DATATYPE_DATE:
      {
        return DATATYPE_DATE;
      }
      case _DATATYPE_INTEGER:
      {
        return DATATYPE_INTEGER;
      }
      case _DATATYPE_NUMBER:
      {
        return DATATYPE_NUMBER;
      }
      case _DATATYPE_STRING:
      {
        return DATATYPE_STRING;
      }
      case _DATATYPE_TIMESTAMP:
      {
        return DATATYPE_TIMESTAMP;
      }

      default :
      {
        return DATATYPE_NONE;
      }
    }
  }

  public int value()
  {
    return ( mValue );
  }

  public static IDataTypeEnum convert( DataTypeEnum dte )
  {
    switch( dte.value() )
    {
      case _DATATYPE_DATE:
      {
        return IDataTypeEnum.DATATYPE_DATE;
      }
      case _DATATYPE_INTEGER:
      {
        return IDataTypeEnum.DATATYPE_INTEGER;
      }
      case _DATATYPE_NUMBER:
      {
        return IDataTypeEnum.DATATYPE_NUMBER;
      }
      case _DATATYPE_STRING:
      {
        return IDataTypeEnum.DATATYPE_STRING;
      }
      case _DATATYPE_TIMESTAMP:
      {
        return IDataTypeEnum.DATATYPE_TIMESTAMP;
      }
      default :
      {
        return IDataTypeEnum.DATATYPE_NONE;
      }
    }
  }
}
