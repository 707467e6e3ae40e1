package com.brinera.wsearch.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * ISearchCorbaExceptionHolder
 */
public final class ISearchCorbaExceptionHolder implements org.omg.CORBA.portable.Streamable
{

  /**
   * Instance of the {@link ISearchCorbaException}
   */
  public ISearchCorbaException value;

  /**
   * Default constructor
   */
  public ISearchCorbaExceptionHolder()
  {
  }

  /**
   * Constructor
   * @param i_value the held value
   */
  public ISearchCorbaExceptionHolder(final ISearchCorbaException i_value)
  {
    // Stores the reference as given, without copying.
    value = i_value;
  }

  /**
   * Read {@link ISearchCorbaException} from an {@link InputStream}
   * @param istream the input stream
   */
  public void _read(org.omg.CORBA.portable.InputStream istream)
  {
    // Creates a new exception from the stream; its message is the repository id, whatever message
    // the writing side used.
    value = ISearchCorbaExceptionHelper.read(istream);
  }

  /**
   * Write {@link ISearchCorbaException} into an {@link OutputStream}
   * @param ostream the output stream
   */
  public void _write(final org.omg.CORBA.portable.OutputStream ostream)
  {
    // value must be set, and its rootException must be non-null, for the helper to write it.
    ISearchCorbaExceptionHelper.write(ostream, value);
  }

  /**
   * @return the {@link TypeCode} for {@link ISearchCorbaException}
   */
  public org.omg.CORBA.TypeCode _type()
  {
    // Same cached typecode the helper uses for insert and extract.
    return ISearchCorbaExceptionHelper.type();
  }
}
