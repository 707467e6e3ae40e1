/*
 * Marshals the IValidationInfo union. On the wire it is the IValidationType discriminator, as an
 * unsigned long via IValidationTypeHelper, followed by the encoding of the active branch. type()
 * assembles a union TypeCode from four members, each labelled with an Any holding its
 * IValidationType constant. read and write dispatch on the discriminator to the matching branch
 * helper.
 */
package com.prilenor.one.services.publisher.idl;

public class IValidationInfoHelper
{
    public static void insert(org.omg.CORBA.Any any, IValidationInfo that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
    }

    public static IValidationInfo extract(org.omg.CORBA.Any any)
    {
        // Uses strict equal, so only an Any tagged with this exact union TypeCode is decoded.
        if (!any.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        else
        {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        }
    }

    private static org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
        // The union TypeCode is built on the first call and then cached in the static _type.
        if (_type == null)
        {
            // One member per branch, in discriminator order 0 to 3.
            org.omg.CORBA.UnionMember[] unionMembers = new org.omg.CORBA.UnionMember[4];

            {
                // This local _type shadows the static cache. Each block only sets it to a member's
                // TypeCode, and the static field is assigned once, after all four members exist.
                org.omg.CORBA.TypeCode _type;
                org.omg.CORBA.Any label;
                // Every member gets its own Any, because the label is the enum constant stored
                // inside it, tagged with the IValidationType TypeCode by insert.
                org.omg.CORBA.Any any = _orb().create_any();
                IValidationTypeHelper.insert(any, IValidationType.UNVALIDATED_TYPE);
                label = any;
                {
                    _type = INONValidationHelper.type();

                    unionMembers[0] = new org.omg.CORBA.UnionMember("unvalidated",
                                                                    label,
                                                                    _type,
                                                                    (org.omg.CORBA.IDLType)null);
                }
            }

            {
                org.omg.CORBA.TypeCode _type;
                org.omg.CORBA.Any label;
                org.omg.CORBA.Any any = _orb().create_any();
                IValidationTypeHelper.insert(any, IValidationType.VALIDATED_TYPE);
                label = any;
                {
                    _type = IJSValidationHelper.type();

                    unionMembers[1] = new org.omg.CORBA.UnionMember("jsvalidated",
                                                                    label,
                                                                    _type,
                                                                    (org.omg.CORBA.IDLType)null);
                }
            }

            {
                org.omg.CORBA.TypeCode _type;
                org.omg.CORBA.Any label;
                org.omg.CORBA.Any any = _orb().create_any();
                IValidationTypeHelper.insert(any, IValidationType.STATIC_LIST);
                label = any;
                {
                    _type = IStaticValidationHelper.type();

                    unionMembers[2] = new org.omg.CORBA.UnionMember("staticvalidated",
                                                                    label,
                                                                    _type,
                                                                    (org.omg.CORBA.IDLType)null);
                }
            }

            {
                org.omg.CORBA.TypeCode _type;
                org.omg.CORBA.Any label;
                org.omg.CORBA.Any any = _orb().create_any();
                IValidationTypeHelper.insert(any, IValidationType.DYNAMIC_LIST);
                label = any;
                {
                    _type = IDynamicValidationHelper.type();

                    unionMembers[3] = new org.omg.CORBA.UnionMember("dynvalidated",
                                                                    label,
                                                                    _type,
                                                                    (org.omg.CORBA.IDLType)null);
                }
            }
            // The discriminator TypeCode is the IValidationType enum, so the labels and the
            // discriminator share one type.
            org.omg.CORBA.TypeCode discType = IValidationTypeHelper.type();
            _type = _orb().create_union_tc(id(), "IValidationInfo", discType, unionMembers);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static String id()
    {
        return "IDL:com/prilenor/one/services/publisher/idl/IValidationInfo:1.0";
    }

    public static IValidationInfo read(org.omg.CORBA.portable.InputStream in)
    {
        // read starts from an empty union and lets the two-argument setters store both the decoded
        // discriminator and its branch.
        IValidationInfo aUnion = new IValidationInfo();
        IValidationType disc;
        disc = IValidationTypeHelper.read(in);
        // A code outside 0 to 3, such as 7, comes back from from_int as IT_ENUM_MAX and matches no
        // case. No branch data is read, and the union is returned with its discriminator still
        // null.
        switch (disc.value())
        {
            case IValidationType._UNVALIDATED_TYPE:
                aUnion.unvalidated(INONValidationHelper.read(in), disc);
                break;
            case IValidationType._VALIDATED_TYPE:
                aUnion.jsvalidated(IJSValidationHelper.read(in), disc);
                break;
            case IValidationType._STATIC_LIST:
                aUnion.staticvalidated(IStaticValidationHelper.read(in), disc);
                break;
            case IValidationType._DYNAMIC_LIST:
                aUnion.dynvalidated(IDynamicValidationHelper.read(in), disc);
                break;
        }
        return aUnion;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IValidationInfo that)
    {
        // The discriminator is written first because read needs it to choose which branch decoder
        // to run.
        IValidationTypeHelper.write(out, that.discriminator());
        // After __default, the discriminator IT_ENUM_MAX writes Integer.MAX_VALUE and then no
        // branch bytes, since no case matches.
        switch (that.discriminator().value())
        {
            case IValidationType._UNVALIDATED_TYPE:
                INONValidationHelper.write(out, that.unvalidated());
                break;
            case IValidationType._VALIDATED_TYPE:
                IJSValidationHelper.write(out, that.jsvalidated());
                break;
            case IValidationType._STATIC_LIST:
                IStaticValidationHelper.write(out, that.staticvalidated());
                break;
            case IValidationType._DYNAMIC_LIST:
                IDynamicValidationHelper.write(out, that.dynvalidated());
                break;
        }
    }
}
