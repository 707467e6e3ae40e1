/*
 * Boxes an IQueryVariableLimit2 array as a Streamable for CORBA out and inout parameters. _read
 * replaces value with a freshly decoded array, _write encodes the current array, length first, and
 * _type reports IQueryVariableLimitList2Helper's cached alias type code.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitList2:1.0
//
final public class IQueryVariableLimitList2Holder
  implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] value = null;
  public IQueryVariableLimitList2Holder ()
  {
  }
  public IQueryVariableLimitList2Holder (com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] initial)
  {
    value = initial;
  }
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = com.prilenor.one.services.bqservice.idl.IQueryVariableLimitList2Helper.read (in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.bqservice.idl.IQueryVariableLimitList2Helper.write (out,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.bqservice.idl.IQueryVariableLimitList2Helper.type ();
  }
}
