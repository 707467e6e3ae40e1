package com.brinera.wsearch.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * It provides operations needed for the IN/INOUT/OUT parameter passing.
 */
public final class IByteArrayHolder implements org.omg.CORBA.portable.Streamable
{

  /**
   * Instance of the {@link IByteArray}
   */
  public byte[] value;

  /**
   * Default constructor
   */
  public IByteArrayHolder()
  {
  }

  /**
   * Constructor
   * 
   * @param i_value the held value
   */
  public IByteArrayHolder(final byte[] i_value)
  {
    // Stores the caller's array reference as given, so later changes to that array are what gets
    // written.
    value = i_value;
  }

  /**
   * Read {@link IByteArray} from an {@link InputStream}
   * 
   * @param istream the input stream
   * @see #value
   */
  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a freshly read array; the previous reference is dropped.
    value = IByteArrayHelper.read(istream);
  }

  /**
   * Write {@link IByteArray} into an {@link OutputStream}
   * 
   * @param ostream the output stream
   */
  public void _write(final org.omg.CORBA.portable.OutputStream ostream)
  {
    // value must be set first; the default constructor leaves it null, and the helper reads its
    // length.
    IByteArrayHelper.write(ostream, value);
  }

  /**
   * @return the {@link TypeCode} for {@link IByteArray}
   */
  public org.omg.CORBA.TypeCode _type()
  {
    return IByteArrayHelper.type();
  }
}
