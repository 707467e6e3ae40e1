/*
 * Holds an IFileContent array for out and inout parameters. _read, _write and _type all pass
 * through to IFileContentArrHelper.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Array of file content to be transferred
 *
 */
public final class IFileContentArrHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.logger.idl.IFileContent[] value;

  public IFileContentArrHolder()
  {
  }

  public IFileContentArrHolder(com.prilenor.one.services.logger.idl.IFileContent[] __arg)
  {
    value = __arg;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    // Assigns a newly read array instead of filling the existing one, so holders of the old
    // reference see no change.
    value = com.prilenor.one.services.logger.idl.IFileContentArrHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.logger.idl.IFileContentArrHelper.write(out, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.prilenor.one.services.logger.idl.IFileContentArrHelper.type();
  }

}
