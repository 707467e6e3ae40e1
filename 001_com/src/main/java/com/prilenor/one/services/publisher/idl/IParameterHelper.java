/*
 * Marshals the IParameter union, whose IParameterEnum discriminator picks either an IParameterInfo
 * branch or an IBQYParameterInfo branch. write puts the discriminator first and then only the
 * chosen branch. read reads the discriminator and uses its number to decide which branch helper to
 * call. type() builds the union TypeCode from the enum and both branch TypeCodes, then caches it.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParameterHelper {
    private static TypeCode _type;

    public static void insert(Any a, IParameter that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static IParameter extract(Any a) {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            UnionMember[] _members = new UnionMember[2];
            // Each union label is an Any carrying an enum value, so the label type matches the
            // discriminator TypeCode passed to create_union_tc.
            Any _tmpAny2 = _orb().create_any();
            IParameterEnumHelper.insert(_tmpAny2, IParameterEnum.BASEPARAM_ENUM);
            TypeCode _tmpTc3 = IParameterInfoHelper.type();
            _members[0] = new UnionMember("baseParam", _tmpAny2, _tmpTc3, null);

            Any _tmpAny4 = _orb().create_any();
            IParameterEnumHelper.insert(_tmpAny4, IParameterEnum.BQYPARAM_ENUM);
            TypeCode _tmpTc5 = IBQYParameterInfoHelper.type();
            _members[1] = new UnionMember("bqyParam", _tmpAny4, _tmpTc5, null);

            TypeCode _discTc1 = IParameterEnumHelper.type();

            _type = _orb().create_union_tc(id(), "IParameter", _discTc1, _members);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb() {
        return ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/services/publisher/idl/IParameter:1.0";
    }

    public static IParameter read(InputStream istream) {
        IParameter that = new IParameter();
        IParameterEnum disc;
        disc = IParameterEnumHelper.read(istream);
        // Case numbers follow the enum order: 0 selects baseParam and 1 selects bqyParam. For
        // example, a stream holding 1 followed by an IBQYParameterInfo yields a union set to
        // bqyParam with discriminator BQYPARAM_ENUM. Any other number reads nothing more and
        // returns the new union without calling a branch setter.
        switch (disc.value()) {
        case 0:
            that.baseParam(IParameterInfoHelper.read(istream), disc);
            break;
        case 1:
            that.bqyParam(IBQYParameterInfoHelper.read(istream), disc);
            break;
        default:
            break;
        }
        return that;
    }

    public static void write(OutputStream ostream, IParameter value) {
        IParameterEnumHelper.write(ostream, value.discriminator());
        switch (value.discriminator().value()) {
        case 0:
            IParameterInfoHelper.write(ostream, value.baseParam());
            break;
        case 1:
            IBQYParameterInfoHelper.write(ostream, value.bqyParam());
            break;
        default:
            break;
        }
    }

}
