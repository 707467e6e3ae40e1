/*
 * Encodes arrays of IQueryVariableLimit2 as an unbounded CDR sequence, named
 * IQueryVariableLimitList2 through an alias type code that is built once and cached. Both the
 * sequence, with bound 0 for no limit, and the element struct's type code come from
 * IQueryVariableLimit2Helper.type(). write emits the length, then each struct in array order; read
 * does the reverse, allocating the array from the length before decoding each element.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitList2:1.0
//
public class IQueryVariableLimitList2Helper
{
  private static org.omg.CORBA.TypeCode _type;
  //
  // Write IDL Type into an Any
  //
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] that)
  {
     a.type (type ());
     write (a.create_output_stream (), that);
  }

  //
  // Extract IDL Type from Any
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] extract (org.omg.CORBA.Any a)
  {
    // Since equivalent ignores aliases, an Any whose type code is the plain sequence of
    // IQueryVariableLimit2 also passes this check.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  //
  // Typecode definition
  //
  public static org.omg.CORBA.TypeCode type ()
  {
      if (_type == null) {
          org.omg.CORBA.TypeCode _atco = com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2Helper.type();
          _atco = _orb().create_sequence_tc( 0, _atco );
          org.omg.CORBA.ORB orb = null;

          orb = _orb();

          org.omg.CORBA.TypeCode tc = orb.create_alias_tc( id(), "IQueryVariableLimitList2", _atco );
          _type = tc;
      }
      return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
     return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
     return "IDL:com/prilenor/one/services/bqservice/idl/IQueryVariableLimitList2:1.0";
  }

  //
  // Write IDL Type to a CDR stream
  //
  public static void write (org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] that)
  {
     // For an array of two limits, the stream receives the count 2 followed by both structs in
     // index order. A zero-length array writes just 0, and a null array throws
     // NullPointerException here.
     out.write_ulong (that.length);
     for (int i_1 = 0; i_1 < that.length; i_1++) {
        com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2Helper.write( out, that[i_1] );
    }
  }

  //
  // Read IDL Type from CDR stream
  //
  public static com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] read (org.omg.CORBA.portable.InputStream in)
  {
     // The count is read as an unsigned long into a Java int, so a value above Integer.MAX_VALUE
     // turns negative and the array allocation throws NegativeArraySizeException.
     int _len_2 = in.read_ulong();
     com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] _value = new com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[_len_2];
     try {
        type().content_type();
        for (int _o_1 = 0; _o_1 < _len_2; ++_o_1) {
           _value[_o_1] = com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2Helper.read( in );
        }
     } catch (org.omg.CORBA.TypeCodePackage.BadKind _ex) {}
  
     return _value;
  }

}
