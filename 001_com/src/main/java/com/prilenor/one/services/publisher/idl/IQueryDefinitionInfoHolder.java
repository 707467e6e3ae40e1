/*
 * Wraps one IQueryDefinitionInfo in a Streamable so it can travel as a CORBA out or inout
 * argument, handing marshalling and the TypeCode to IQueryDefinitionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

/**
* Holder class for : IQueryDefinitionInfo
*/
public final class IQueryDefinitionInfoHolder implements org.omg.CORBA.portable.Streamable{
  // Constructors
  public IQueryDefinitionInfoHolder() {

  }

  public IQueryDefinitionInfoHolder(IQueryDefinitionInfo value) {
    this.value = value;
  }

  /**
   * Replaces value with a newly read struct.
   */
  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = com.prilenor.one.services.publisher.idl.IQueryDefinitionInfoHelper.read(_in);
  }

  /**
   * value must be set first, since the helper reads its fields directly.
   */
  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    com.prilenor.one.services.publisher.idl.IQueryDefinitionInfoHelper.write(_out, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return com.prilenor.one.services.publisher.idl.IQueryDefinitionInfoHelper.type();
  }


  // Fields
  public IQueryDefinitionInfo value;

}
