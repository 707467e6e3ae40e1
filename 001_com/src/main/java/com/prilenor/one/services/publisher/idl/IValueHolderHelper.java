/*
 * Converts IValueHolder to and from CORBA streams and Any values, and describes it with a union
 * TypeCode. On the wire the discriminator goes first as an IValueState enum, followed only by the
 * active branch. That branch is a string through IStringHelper for SINGLE_VALUED, or a string
 * array through IStringArrayHelper for MULTI_VALUED. read mirrors write and rebuilds the holder
 * through its checked setters, so the labels and their order in read, write and type must agree.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;

public class IValueHolderHelper
{
    private static TypeCode typeCode;

    public static void insert(org.omg.CORBA.Any a, IValueHolder that)
    {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IValueHolder extract(org.omg.CORBA.Any a)
    {
        // equal compares TypeCodes strictly, so an Any holding any other TypeCode is refused with
        // BAD_TYPECODE before a byte is read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        // The first call builds the TypeCode and caches it in the static field; each later call
        // returns that same object.
        if (typeCode == null)
        {
            // Create union members
            UnionMember[] members = new UnionMember[2];
            // Value of '0'
            Any _singleValue_discrim_any = _orb().create_any();
            IValueStateHelper.insert(_singleValue_discrim_any, IValueState.SINGLE_VALUED);
            // Type of 'singleValue'
            TypeCode _singleValue_type = IStringHelper.type();
            // Each member ties a branch name and type to an Any carrying the discriminator label
            // that selects it.
            members[0] = new UnionMember("singleValue", _singleValue_discrim_any, _singleValue_type, null);
            // Value of '1'
            Any _multiValue_discrim_any = _orb().create_any();
            IValueStateHelper.insert(_multiValue_discrim_any, IValueState.MULTI_VALUED);
            // Type of 'multiValue'
            TypeCode _multiValue_type = IStringArrayHelper.type();
            members[1] = new UnionMember("multiValue", _multiValue_discrim_any, _multiValue_type, null);
            // Type of discriminator
            TypeCode discriminator_type = IValueStateHelper.type();
            typeCode = _orb().create_union_tc(id(), "IValueHolder", discriminator_type, members);
        }
        return typeCode;
    }

    public static ORB _orb()
    {
        return ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IValueHolder:1.0";
    }

    public static IValueHolder read(org.omg.CORBA.portable.InputStream istream)
    {
        IValueHolder new_one = new IValueHolder();
        IValueState discriminator = IValueStateHelper.read(istream);
        // A label other than 0 or 1 matches no case, so the returned holder keeps a fresh
        // instance's null discriminator and no branch bytes are read.
        switch (discriminator.value())
        {
          case 0:  // Value of '0'
              {
                  String singleValue = IStringHelper.read(istream);
                  new_one.singleValue(singleValue, discriminator);
              } break;
          case 1:  // Value of '1'
              {
                  String[] multiValue = IStringArrayHelper.read(istream);
                  new_one.multiValue(multiValue, discriminator);
              } break;
        }
        return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IValueHolder that)
    {
        IValueStateHelper.write(ostream, that.discriminator());
        // A holder in the IT_ENUM_MAX state writes only its discriminator, Integer.MAX_VALUE, and
        // no branch.
        switch (that.discriminator().value())
        {
          case 0:  // Value of '0'
              IStringHelper.write(ostream, that.singleValue());
              break;
          case 1:  // Value of '1'
              IStringArrayHelper.write(ostream, that.multiValue());
              break;
        }
    }
}
