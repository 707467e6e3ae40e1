package com.brinera.wsearch.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * ISearchCorbaExceptionHelper
 */
public class ISearchCorbaExceptionHelper
{

  /**
   * Exception typecode cached after the first call to type().
   */
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * Insert {@link ISearchCorbaException} into an {@link Any}
   * 
   * @param any
   * @param s_t the {@link ISearchCorbaException} value
   */
  public static void insert(org.omg.CORBA.Any any, final ISearchCorbaException s_t)
  {
    any.type(type());
    write(any.create_output_stream(), s_t);
  }

  /**
   * Extract {@link ISearchCorbaException} from an {@link Any}
   * 
   * @param any the source any
   * @return the {@link ISearchCorbaException} value
   */
  public static ISearchCorbaException extract(final org.omg.CORBA.Any any)
  {
    // equal() is stricter than the equivalent() used for IByteArray, so an Any whose typecode
    // differs only by aliasing is rejected.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    else
      return read(any.create_input_stream());
  }

  /**
   * @return the {@link TypeCode} for {@link ISearchCorbaException}
   */
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The single member mirrors the rootException field; members must stay in the same order
      // that read() and write() stream them.
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // Reuses the IByteArray typecode, so the member is described as the aliased octet sequence.
      _tcOf_members0 = com.brinera.wsearch.common.idl.IByteArrayHelper.type();
      _members[0] = new org.omg.CORBA.StructMember("rootException", _tcOf_members0, null);
      _type = _orb().create_exception_tc(
          "IDL:com/brinera/wsearch/common/idl/ISearchCorbaException:1.0", "ISearchCorbaException", _members);
    }
    return _type;
  }

  /**
   * @return the {@link ORB} to use for creating {@link TypeCode}s
   */
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  /**
   * @return the id of the {@link ISearchCorbaException}
   */
  public static String id()
  {
    return "IDL:com/brinera/wsearch/common/idl/ISearchCorbaException:1.0";
  }

  /**
   * Read {@link ISearchCorbaException} from an {@link InputStream}
   * 
   * @param istream the input stream
   * @return the {@link ISearchCorbaException} value
   */
  public static ISearchCorbaException read(final org.omg.CORBA.portable.InputStream istream)
  {
    ISearchCorbaException s_t;

    // The stream starts with the exception's repository id; it is read and discarded here without
    // being checked.
    istream.read_string();
    // Built with the default constructor, so the sender's message text is not carried across; only
    // rootException is restored.
    s_t = new ISearchCorbaException();
    s_t.rootException = com.brinera.wsearch.common.idl.IByteArrayHelper.read(istream);

    return s_t;
  }

  /**
   * Write {@link ISearchCorbaException} into an {@link OutputStream}
   * 
   * @param ostream the output stream
   * @param s_t the {@link ISearchCorbaException} value
   */
  public static void write(org.omg.CORBA.portable.OutputStream ostream, final ISearchCorbaException s_t)
  {
    // Writes the id first, then the member, matching what read() consumes; s_t and its
    // rootException must be non-null.
    ostream.write_string(id());
    com.brinera.wsearch.common.idl.IByteArrayHelper.write(ostream, s_t.rootException);
  }
}
