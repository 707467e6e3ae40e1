/*
 * Holds one ISearchCriteria for out and inout parameters, passing marshalling and the TypeCode
 * through to ISearchCriteriaHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder for IDL struct "ISearchCriteria"
 */


public final class ISearchCriteriaHolder
	implements Streamable
{
  /**
   * Must be set before _write, which reads all nine fields through the helper; each _read installs
   * a new instance.
   */
  public ISearchCriteria value;


  public ISearchCriteriaHolder ()
  {
  } // ctor


  public ISearchCriteriaHolder (ISearchCriteria initialValue)
  {
    this.value = initialValue;
  } // ctor


  public void _read (InputStream stream)
  {
    this.value = ISearchCriteriaHelper.read(stream);
  } // _read


  public void _write (OutputStream stream)
  {
    ISearchCriteriaHelper.write(stream, this.value);
  } // _write


  public TypeCode _type ()
  {
    return ISearchCriteriaHelper.type();
  } // _type


} // class ISearchCriteriaHolder
