/*
 * Boxes one IQueryVariableLimit as a Streamable, so it can be passed where CORBA expects out or
 * inout parameters. _read overwrites value with a new object decoded by the helper, _write encodes
 * whatever value holds, and _type returns the helper's cached type code.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimit:1.0
//
final public class IQueryVariableLimitHolder
  implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit value = null;
  public IQueryVariableLimitHolder ()
  {
  }
  public IQueryVariableLimitHolder (com.prilenor.one.services.bqservice.idl.IQueryVariableLimit initial)
  {
    value = initial;
  }
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = com.prilenor.one.services.bqservice.idl.IQueryVariableLimitHelper.read (in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.bqservice.idl.IQueryVariableLimitHelper.write (out,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.bqservice.idl.IQueryVariableLimitHelper.type ();
  }
}
