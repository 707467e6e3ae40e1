/*
 * Mutable value type holding a name, an int input type id and a string array; the no-argument
 * constructor leaves them null and 0.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IParameter implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public int inputTypeId = (int)0;
  public String[] values = null;

  public IParameter ()
  {
  } // ctor

  public IParameter (String _name, int _inputTypeId, String[] _values)
  {
    name = _name;
    inputTypeId = _inputTypeId;
    values = _values;
  } // ctor

} // class IParameter
