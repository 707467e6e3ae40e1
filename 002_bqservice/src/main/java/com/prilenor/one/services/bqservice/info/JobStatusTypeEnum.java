/*
 * Represents the outcome of a job as a status code from 0 to 7, with one shared constant per code.
 * from_int maps a raw code to its constant and convert maps an instance to the matching
 * IJobStatusTypeEnum constant; both treat unknown codes as failure. Unlike the other code
 * enumerations, it also has a public constructor and setValue, so instances can be created and
 * changed after construction.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnum;

import java.io.Serializable;

public class JobStatusTypeEnum implements Serializable
{
  private int mValue;
  private static final int _STATUS_SUCCESS        = 0;
  private static final int _STATUS_FAILED         = 1;
  private static final int _STATUS_CANCELLED      = 2;
  private static final int _STATUS_COMPILE_FAILED = 3;
  private static final int _STATUS_EMAIL_FAILED   = 4;
  private static final int _STATUS_EXPORT_FAILED  = 5;
  private static final int _STATUS_PRINT_FAILED   = 6;
  private static final int _STATUS_PROCESS_FAILED = 7;

  /**
   * The declaration order differs from the code order; each constant takes its code from its
   * matching underscore field, not from its position.
   */
  public static final JobStatusTypeEnum STATUS_SUCCESS        = new JobStatusTypeEnum( _STATUS_SUCCESS );
  public static final JobStatusTypeEnum STATUS_CANCELLED      = new JobStatusTypeEnum( _STATUS_CANCELLED );
  public static final JobStatusTypeEnum STATUS_FAILED         = new JobStatusTypeEnum( _STATUS_FAILED );
  public static final JobStatusTypeEnum STATUS_COMPILE_FAILED = new JobStatusTypeEnum( _STATUS_COMPILE_FAILED );
  public static final JobStatusTypeEnum STATUS_PROCESS_FAILED = new JobStatusTypeEnum( _STATUS_PROCESS_FAILED );
  public static final JobStatusTypeEnum STATUS_EXPORT_FAILED  = new JobStatusTypeEnum( _STATUS_EXPORT_FAILED );
  public static final JobStatusTypeEnum STATUS_EMAIL_FAILED   = new JobStatusTypeEnum( _STATUS_EMAIL_FAILED );
  public static final JobStatusTypeEnum STATUS_PRINT_FAILED   = new JobStatusTypeEnum( _STATUS_PRINT_FAILED );

  /**
   * Starts at code 1, the same as _STATUS_FAILED, so a fresh instance reads as a failed job but is
   * a different object from STATUS_FAILED.
   */
  public JobStatusTypeEnum()
  {
    mValue = 1;
  }

  private JobStatusTypeEnum( int value )
  {
    mValue = value;
  }

  /**
   * For example, 5 returns STATUS_EXPORT_FAILED, while an unknown code such as -3 returns
   * STATUS_FAILED rather than a separate undefined value.
   */
  public static JobStatusTypeEnum from_int( int value )
  {
    switch( value )
    {
      case _STATUS_SUCCESS:
      {
        return STATUS_SUCCESS;
      }

      case _STATUS_FAILED:
      {
        return STATUS_FAILED;
      }

      case _STATUS_CANCELLED:
      {
        return STATUS_CANCELLED;
      }

      case _STATUS_COMPILE_FAILED:
      {
        return STATUS_COMPILE_FAILED;
      }

      case _STATUS_EMAIL_FAILED:
      {
        return STATUS_EMAIL_FAILED;
      }

      case _STATUS_EXPORT_FAILED:
      {
        return STATUS_EXPORT_FAILED;
      }

      case _STATUS_PRINT_FAILED:
      {
        return STATUS_PRINT_FAILED;
      }

      case _STATUS_PROCESS_FAILED:
      {
        return STATUS_PROCESS_FAILED;
      }

      default :
      {
        return STATUS_FAILED;
      }
    }
  }

  /**
   * Changes the code in place without range checks. Called on a shared constant such as
   * STATUS_SUCCESS, it changes that constant for every holder. A value like 99 is kept as is, and
   * convert later reports it as failed.
   */
  public void setValue( int i )
  {
    mValue = i;
  }

  public int value()
  {
    return ( mValue );
  }
  
  public static IJobStatusTypeEnum convert( JobStatusTypeEnum jste ) 
  {
    switch( jste.value() )
    {
      case _STATUS_SUCCESS:
      {
        return IJobStatusTypeEnum.STATUS_SUCCESS;
      }
      case _STATUS_FAILED:
      {
        return IJobStatusTypeEnum.STATUS_FAILED;
      }
      case _STATUS_CANCELLED:
      {
        return IJobStatusTypeEnum.STATUS_CANCELLED;
      }
      case _STATUS_COMPILE_FAILED:
      {
        return IJobStatusTypeEnum.STATUS_COMPILE_FAILED;
      }
      case _STATUS_EMAIL_FAILED:
      {
        return IJobStatusTypeEnum.STATUS_EMAIL_FAILED;
      }
      case _STATUS_EXPORT_FAILED:
      {
        return IJobStatusTypeEnum.STATUS_EXPORT_FAILED;
      }  
      case _STATUS_PRINT_FAILED:
      {
        return IJobStatusTypeEnum.STATUS_PRINT_FAILED;
      } 
      case _STATUS_PROCESS_FAILED:
      {
        return IJobStatusTypeEnum.STATUS_PROCESS_FAILED;
      } 
      default :
      {
        return IJobStatusTypeEnum.STATUS_FAILED;
      }
    }
  }
}
