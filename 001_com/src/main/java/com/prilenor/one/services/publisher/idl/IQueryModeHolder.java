/*
 * Streamable box for one IQueryMode, used for out and inout arguments; reading and writing go
 * through IQueryModeHelper.
 */
package com.prilenor.one.services.publisher.idl;

/**
* Holder class for : IQueryMode
*/
public final class IQueryModeHolder implements org.omg.CORBA.portable.Streamable{
  // Constructors
  public IQueryModeHolder() {

  }

  public IQueryModeHolder(IQueryMode value) {
    this.value = value;
  }

  /**
   * Stores the decoded constant, which is IT_ENUM_MAX for an unknown number.
   */
  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = com.prilenor.one.services.publisher.idl.IQueryModeHelper.read(_in);
  }

  /**
   * value must be non-null, because write calls value() on it.
   */
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    com.prilenor.one.services.publisher.idl.IQueryModeHelper.write(_out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.services.publisher.idl.IQueryModeHelper.type();
  }


  // Fields
  public IQueryMode value;

}
