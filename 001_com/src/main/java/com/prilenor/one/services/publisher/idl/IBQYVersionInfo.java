/*
 * Wraps a single IBQYJobVersionInfo as a struct, which IBQYVersionInfoHelper streams.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYVersionInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IBQYJobVersionInfo bqyJobInfo = null;

  public IBQYVersionInfo ()
  {
  } // ctor

  public IBQYVersionInfo (IBQYJobVersionInfo _bqyJobInfo)
  {
    bqyJobInfo = _bqyJobInfo;
  } // ctor

} // class IBQYVersionInfo
