/*
 * Plain CORBA IDL struct with public mutable fields. The no-argument constructor leaves all three
 * fields null, and the other constructor sets them in one step.
 */
package com.prilenor.one.services.authorization.idl;

/**
 * Method record: identifier, name and description.
 */
public final class IMethod implements org.omg.CORBA.portable.IDLEntity
{

  // Method identifier
  public String id = null;

  // Method name
  public String name = null;

  // Method description
  public String description = null;

  public IMethod ()
  {
  } // ctor

  public IMethod (String _id, String _name, String _description)
  {
    id = _id;
    name = _name;
    description = _description;
  } // ctor

} // class IMethod
