/*
 * Marshals byte arrays as an aliased CORBA octet sequence. write emits a ulong length and then the
 * raw octets, and read consumes the same layout. insert and extract wrap those two calls around an
 * Any tagged with the alias TypeCode that type() builds once and caches.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.Any;
import java.util.Arrays;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ByteArrayHelper
{
  private static TypeCode _type = null;
  private static final int INITIAL_CHUNK = 8192;
  public static void insert (Any any, byte[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }
  public static byte[] extract (Any any)
  {
    // equivalent() compares TypeCodes with aliases stripped, so an Any typed as a plain octet
    // sequence is accepted as well.
    if ( !any.type ().equivalent (type ()) )
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }
  public static TypeCode type ()
  {
    if  (_type == null)
    {
    TypeCode _type_octet = _orb ().get_primitive_tc(TCKind.tk_octet);
    TypeCode _type_seq = _orb ().create_sequence_tc(0, _type_octet);
    _type = _orb ().create_alias_tc (ByteArrayHelper.id (), "ByteArray", _type_seq);
    }
    return _type;
  }
  public static ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id ()
  {
    return "IDL:com/prilenor/one/services/analyticbridge/idl/ByteArray:1.0";
  }
  public static byte[] read (InputStream is)
  {
    byte result[] = null;
	  int _length = is.read_ulong();
	  if (_length < 0)
	    throw new MARSHAL ("Invalid sequence length: " + (_length & 0xFFFFFFFFL));
	  // The buffer starts at no more than 8192 bytes and doubles as octets arrive, so a large
	  // claimed length costs memory only as data is actually read. For example, a length of 20000
	  // reads 8192 bytes, grows to 16384 for the next 8192, then grows to 20000 for the last 3616.
	  byte _value[] = new byte[Math.min(_length, INITIAL_CHUNK)];
	  int _offset = 0;
	  while (_offset < _length)
	  {
	    if (_offset == _value.length)
	      _value = Arrays.copyOf(_value, (int) Math.min((long) _length, 2L * _value.length));
	    int _count = _value.length - _offset;
	    is.read_octet_array(_value, _offset, _count);
	    _offset += _count;
	  }
	  result = _value;
	  return result;
  }
  public static void write (OutputStream os, byte[] val)
  {
	  os.write_ulong(val.length);
	  os.write_octet_array(val, 0, val.length);
  }
}
