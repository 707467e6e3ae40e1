/*
 * IDL struct value wrapping one run-job base record; runjobevent is null after the no-argument
 * constructor.
 */
package com.prilenor.one.mgmt.usage.idl;


public final class IRunBQYJobEventInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IRunJobBaseEventInfo runjobevent;
  public IRunBQYJobEventInfo ()
  {
  } // ctor

  public IRunBQYJobEventInfo (IRunJobBaseEventInfo _runjobevent)
  {
    runjobevent = _runjobevent;
  } // ctor

} // class IRunBQYJobEventInfo
