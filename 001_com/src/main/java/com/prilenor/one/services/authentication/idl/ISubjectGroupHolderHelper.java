/*
 * Streams ISubjectGroupHolder as a CORBA union. The discriminator is written first through
 * IPrefetchAdviceHelper, followed only by the body of the selected branch. type() builds a union
 * TypeCode whose four members are labelled with the advice constants NONE, MINIMAL, PARTIAL and
 * FULL. read() rebuilds a holder by reading the discriminator, dispatching on its numeric value to
 * the matching body helper, and storing the result through the two-argument setter so that the
 * received discriminator is kept.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;

public class ISubjectGroupHolderHelper
{
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, ISubjectGroupHolder s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.authentication.idl.ISubjectGroupHolder extract(org.omg.CORBA.Any that)
  {
    // equal() demands an exact match with this union TypeCode before the stream is decoded.
    if (that.type().equal(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // Each member pairs a label Any holding an IPrefetchAdvice constant with the TypeCode of
      // that branch's body.
      org.omg.CORBA.UnionMember[] members = new org.omg.CORBA.UnionMember[4];

      org.omg.CORBA.Any _empty_label = _orb().create_any();
      com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert (_empty_label, com.prilenor.one.common.idl.IPrefetchAdvice.NONE);
      // The empty branch carries a plain boolean body.
      org.omg.CORBA.TypeCode _member_empty = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      members[0] = new org.omg.CORBA.UnionMember("empty",_empty_label,_member_empty,null);
      org.omg.CORBA.Any _miniGroup_label = _orb().create_any();
      com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert (_miniGroup_label, com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL);
      org.omg.CORBA.TypeCode _member_miniGroup = IMiniSubjectGroupHelper.type();
      members[1] = new org.omg.CORBA.UnionMember("miniGroup",_miniGroup_label,_member_miniGroup,null);
      org.omg.CORBA.Any _partialGroup_label = _orb().create_any();
      com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert (_partialGroup_label, com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL);
      org.omg.CORBA.TypeCode _member_partialGroup = IPartialSubjectGroupHelper.type();
      members[2] = new org.omg.CORBA.UnionMember("partialGroup",_partialGroup_label,_member_partialGroup,null);
      org.omg.CORBA.Any _fullGroup_label = _orb().create_any();
      com.prilenor.one.common.idl.IPrefetchAdviceHelper.insert (_fullGroup_label, com.prilenor.one.common.idl.IPrefetchAdvice.FULL);
      org.omg.CORBA.TypeCode _member_fullGroup = ISubjectGroupHelper.type();
      members[3] = new org.omg.CORBA.UnionMember("fullGroup",_fullGroup_label,_member_fullGroup,null);
      // The union is discriminated by the IPrefetchAdvice enum TypeCode, matching what read and
      // write put first on the stream.
      org.omg.CORBA.TypeCode discriminator_type = com.prilenor.one.common.idl.IPrefetchAdviceHelper.type();

      _type = _orb().create_union_tc(id(),"ISubjectGroupHolder",discriminator_type,members);

    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISubjectGroupHolder:1.0";
  }

  public static com.prilenor.one.services.authentication.idl.ISubjectGroupHolder read(org.omg.CORBA.portable.InputStream in)
  {
    com.prilenor.one.services.authentication.idl.ISubjectGroupHolder s = new com.prilenor.one.services.authentication.idl.ISubjectGroupHolder();
    // Example: a discriminator whose value is 2 makes the next bytes decode through
    // IPartialSubjectGroupHelper, and the result is stored via partialGroup(value, discrim).
    IPrefetchAdvice discrim = com.prilenor.one.common.idl.IPrefetchAdviceHelper.read(in);
    switch (discrim.value()) {
        case 0:
          s.empty(in.read_boolean(), discrim);
          break;
        case 1:
          s.miniGroup(IMiniSubjectGroupHelper.read(in), discrim);
          break;
        case 2:
          s.partialGroup(IPartialSubjectGroupHelper.read(in), discrim);
          break;
        case 3:
          s.fullGroup(ISubjectGroupHelper.read(in), discrim);
          break;
        // For a value outside 0 to 3, no body is read and the returned holder still has null
        // fields.
        default:
          break;
    }

    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.prilenor.one.services.authentication.idl.ISubjectGroupHolder s)
  {
    // s and its discriminator must be non-null. The discriminator goes out first so the reader can
    // choose which body to decode.
    com.prilenor.one.common.idl.IPrefetchAdviceHelper.write(out, s.discriminator());
    switch (s.discriminator().value()) {
        case 0:
          // Each getter re-checks its branch, so the body written matches the discriminator value
          // just sent.
          out.write_boolean(s.empty());
          break;
        case 1:
          IMiniSubjectGroupHelper.write(out, s.miniGroup());
          break;
        case 2:
          IPartialSubjectGroupHelper.write(out, s.partialGroup());
          break;
        case 3:
          ISubjectGroupHelper.write(out, s.fullGroup());
          break;
        // For an unrecognised value, only the discriminator is written and no body follows.
        default:
          break;
    }
  }
}
