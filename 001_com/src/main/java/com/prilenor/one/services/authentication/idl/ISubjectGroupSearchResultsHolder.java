/*
 * Holds an ISubjectGroupSearchResults for out and inout CORBA parameters. _read, _write and _type
 * each delegate to ISubjectGroupSearchResultsHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISubjectGroupSearchResultsHolder implements Streamable
{
  public ISubjectGroupSearchResults value;

  public ISubjectGroupSearchResultsHolder ()
  {
  }

  public ISubjectGroupSearchResultsHolder (ISubjectGroupSearchResults initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Replaces value with a newly built struct instead of filling in the existing one.
    value = ISubjectGroupSearchResultsHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ISubjectGroupSearchResultsHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ISubjectGroupSearchResultsHelper.type ();
  }

}
