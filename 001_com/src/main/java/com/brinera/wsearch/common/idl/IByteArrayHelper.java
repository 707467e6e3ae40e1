package com.brinera.wsearch.common.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IByteArrayHelper.
 */
public class IByteArrayHelper
{

  /**
   * Cached typecode, built by type() on first use and returned unchanged afterward.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * Insert {@link IByteArray} into an {@link Any}
   * @param any @param s_t the {@link IByteArray} value
   */
  public static void insert(org.omg.CORBA.Any any, byte[] s_t)
  {
    any.type(type());
    write(any.create_output_stream(), s_t);
  }

  /**
   * Extract {@link IByteArray} from an {@link Any}
   *
   * @param any the source any
   * @return the {@link IByteArray} value
   */
  public static byte[] extract(final org.omg.CORBA.Any any)
  {
    // equivalent() looks through aliases, so an Any typed as a plain octet sequence is accepted as
    // well as one typed with the IByteArray alias.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    else
      return read(any.create_input_stream());
  }

  /**
   * @return the {@link TypeCode} for {@link IByteArray}
   */
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      final org.omg.CORBA.TypeCode _t_byteArray = _orb().get_primitive_tc(TCKind.tk_octet);
      // A bound of 0 makes the octet sequence unbounded.
      final org.omg.CORBA.TypeCode _t_seq = _orb().create_sequence_tc(0, _t_byteArray);
      // The repository id here must stay equal to the string returned by id().
      _type = _orb().create_alias_tc("IDL:com/brinera/wsearch/common/idl/IByteArray:1.0", "IByteArray", _t_seq);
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
   * @return the id of the {@link IByteArray}
   */
  public static String id()
  {
    return "IDL:com/brinera/wsearch/common/idl/IByteArray:1.0";
  }

  /**
   * Read {@link IByteArray} from an {@link InputStream}
   *
   * @param istream the input stream
   * @return the {@link IByteArray} value
   */
  public static byte[] read(org.omg.CORBA.portable.InputStream istream)
  {
    byte[] s_t;
    {
      // Wire layout is a ulong length followed by that many octets; a length of 0 gives an empty
      // array.
      final int _l0_szs_t = istream.read_ulong();
      s_t = new byte[_l0_szs_t];
      istream.read_octet_array(s_t, 0, _l0_szs_t);
    }
    return s_t;
  }

  /**
   * Write {@link IByteArray} into an {@link OutputStream}
   *
   * @param ostream the output stream
   * @param s_t the {@link IByteArray} value
   */
  public static void write(org.omg.CORBA.portable.OutputStream ostream, final byte[] s_t)
  {
    // s_t must be non-null, because its length is read before anything is written.
    ostream.write_ulong(s_t.length);
    ostream.write_octet_array(s_t, 0, s_t.length);
  }
}
