/*
 * Converts IParmData union values to and from CORBA streams and Any containers, and builds the
 * union's TypeCode. Each value goes on the wire as an IParmDataEnum discriminator followed by the
 * payload of one branch. read and write each choose that branch with a switch on the
 * discriminator's integer value. insert and extract wrap write and read around an Any's output or
 * input stream, and tag or check the Any with the TypeCode from type(). The TypeCode is built once
 * and cached in a static field, and its member list has to stay in step with the stream layout in
 * read and write.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IParmDataHelper {
  /**
   * Cached union TypeCode; it stays null until the first type() call builds it, and later calls
   * return the same instance.
   */
  private static TypeCode _type;

  /**
   * Sets the Any's TypeCode first, so the Any carries the union type together with the
   * discriminator and payload that write puts into its output stream.
   */
  public static void insert(Any any, IParmData that) {
    any.type(type());
    OutputStream os = any.create_output_stream();
    write(os, that);
  }

  /**
   * Throws BAD_TYPECODE unless the Any's TypeCode is equal to this union's TypeCode, then decodes
   * the Any's content through read.
   */
  public static IParmData extract(Any any) {
    if (!any.type().equal(type())) {
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }
    InputStream is = any.create_input_stream();
    return read(is);
  }

  /**
   * Builds the union TypeCode on first use from twelve members, one for each IParmDataEnum label.
   * Each member holds a name, an Any containing its discriminator label, and the payload TypeCode;
   * the other helpers' type() methods supply the TypeCodes for string, date, struct and array
   * payloads.
   */
  public static TypeCode type() {
    if (_type == null) {
      // Array size must match the number of members filled in below, since each index holds
      // exactly one label and branch pair.
      UnionMember[] members = new UnionMember[12];
      Any _tmp;
      TypeCode _tcOf_tmp;
      // A new Any is created before each label, so each member gets its own label container.
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_NULL);
      // The aNull branch still declares a short payload, so a null value is sent as a
      // discriminator plus a short.
      _tcOf_tmp = _orb().get_primitive_tc(TCKind.tk_short);
      members[0] = new UnionMember(
        "aNull",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_STRING);
      _tcOf_tmp = IStringHelper.type();
      members[1] = new UnionMember(
        "aString",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_DATE);
      _tcOf_tmp = IDateHelper.type();
      members[2] = new UnionMember(
        "aDate",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_UUID);
      _tcOf_tmp = IUuidHelper.type();
      members[3] = new UnionMember(
        "aUuid",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_ANOBJECT);
      _tcOf_tmp = IPortalObjectHelper.type();
      members[4] = new UnionMember(
        "anObject",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_INTEGER);
      // IDL long maps to a 32-bit Java int, which matches read_long and write_long in the
      // anInteger branch.
      _tcOf_tmp = _orb().get_primitive_tc(TCKind.tk_long);
      members[5] = new UnionMember(
        "anInteger",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_SHORT);
      _tcOf_tmp = _orb().get_primitive_tc(TCKind.tk_short);
      members[6] = new UnionMember(
        "aShort",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_LONG);
      // IDL long long maps to a 64-bit Java long, which matches read_longlong and write_longlong
      // in the aLong branch.
      _tcOf_tmp = _orb().get_primitive_tc(TCKind.tk_longlong);
      members[7] = new UnionMember(
        "aLong",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_FLOAT);
      _tcOf_tmp = _orb().get_primitive_tc(TCKind.tk_float);
      members[8] = new UnionMember(
        "aFloat",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_BYTEARRAY);
      _tcOf_tmp = IByteArrayHelper.type();
      members[9] = new UnionMember(
        "aByteArray",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_VERSIONELEMENT);
      _tcOf_tmp = IVersionElementInfoHelper.type();
      members[10] = new UnionMember(
        "aVersionedElement",
        _tmp,
        _tcOf_tmp,
        null);
      _tmp = _orb().create_any();

      IParmDataEnumHelper.insert(_tmp, IParmDataEnum.IS_SEARCHRESULT);
      _tcOf_tmp = ISearchResultInfoHelper.type();
      members[11] = new UnionMember(
        "aSearchResult",
        _tmp,
        _tcOf_tmp,
        null);
      // The discriminator type is the IParmDataEnum TypeCode, so every member label above has to
      // be a value of that enum.
      _tcOf_tmp = IParmDataEnumHelper.type();
      _type = _orb().create_union_tc(id(), "IParmData", _tcOf_tmp, members);
    }
    return _type;
  }

  public static ORB _orb() {
    // The no-argument ORB.init() returns the singleton ORB, which is enough for creating Any and
    // TypeCode objects.
    return ORB.init();
  }

  /**
   * Repository ID of the union, passed to create_union_tc in type().
   */
  public static String id() {
    return "IDL:com/prilenor/one/services/publisher/idl/IParmData:1.0";
  }

  /**
   * Reads the discriminator first, then only the payload for that branch, and stores both through
   * the branch setter. If the discriminator value matches no case, no setter is called and the
   * IParmData is returned just as its constructor left it.
   */
  public static IParmData read(InputStream is) {
    IParmData result = new IParmData();
    // The discriminator must come first because it decides which payload, and how many bytes,
    // follow it.
    IParmDataEnum disc = IParmDataEnumHelper.read(is);
    switch (disc.value()) {
      case 0:
        short _an;
        // The aNull branch still consumes a short from the stream, so anything written after this
        // union stays aligned.
        _an = is.read_short();
        result.aNull(_an, disc);
        break;
      case 1:
        String _as;
        _as = IStringHelper.read(is);
        result.aString(_as, disc);
        break;
      case 2:
        result.aDate(IDateHelper.read(is), disc);
        break;
      case 3:
        result.aUuid(IUuidHelper.read(is), disc);
        break;
      case 4:
        IPortalObject _ao;
        _ao = IPortalObjectHelper.read(is);
        result.anObject(_ao, disc);
        break;
      case 5:
        int _ai;
        _ai = is.read_long();
        result.anInteger(_ai, disc);
        break;
      case 6:
        short _as2;
        _as2 = is.read_short();
        result.aShort(_as2, disc);
        break;
      // Case 8 reads a 64-bit value into aLong and case 7 reads a float into aFloat; write uses
      // the same mapping from value to branch, so the two switches must change together.
      case 8:
        long _al;
        _al = is.read_longlong();
        result.aLong(_al, disc);
        break;
      case 7:
        float _af;
        _af = is.read_float();
        result.aFloat(_af, disc);
        break;
      case 9:
        result.aByteArray(IByteArrayHelper.read(is), disc);
        break;
      case 10:
        IVersionElementInfo _ave;
        _ave = IVersionElementInfoHelper.read(is);
        result.aVersionedElement(_ave, disc);
        break;
      case 11:
        ISearchResultInfo _asri;
        _asri = ISearchResultInfoHelper.read(is);
        result.aSearchResult(_asri, disc);
        break;
    }

    return result;
  }

  /**
   * Writes the discriminator taken from the value, then the payload of its active branch only.
   * that must be non-null. A discriminator value with no case writes the discriminator alone.
   */
  public static void write(OutputStream os, IParmData that) {
    IParmDataEnumHelper.write(os, that.discriminator());
    switch (that.discriminator().value()) {
      case 0:
        os.write_short(that.aNull());
        break;
      case 1:
        IStringHelper.write(os, that.aString());
        break;
      case 2:
        IDateHelper.write(os, that.aDate());
        break;
      case 3:
        IUuidHelper.write(os, that.aUuid());
        break;
      case 4:
        IPortalObjectHelper.write(os, that.anObject());
        break;
      case 5:
        os.write_long(that.anInteger());
        break;
      case 6:
        os.write_short(that.aShort());
        break;
      case 8:
        os.write_longlong(that.aLong());
        break;
      case 7:
        os.write_float(that.aFloat());
        break;
      case 9:
        IByteArrayHelper.write(os, that.aByteArray());
        break;
      case 10:
        IVersionElementInfoHelper.write(os, that.aVersionedElement());
        break;
      case 11:
        ISearchResultInfoHelper.write(os, that.aSearchResult());
        break;
    }
  }

}
