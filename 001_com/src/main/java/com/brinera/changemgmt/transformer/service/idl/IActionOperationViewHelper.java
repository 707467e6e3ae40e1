/*
 * Marshals IActionOperationView to and from CORBA streams and Any values. type() lazily builds a
 * fifteen-member struct TypeCode and caches it; insert and extract set or check it, then call
 * write or read. write and read walk the fields in one shared order, using primitive calls for
 * numbers and IStringHelper for every string field, so the stream and the TypeCode must always
 * list members identically.
 */
package com.brinera.changemgmt.transformer.service.idl;

public class IActionOperationViewHelper
{
  /**
   * Cached struct TypeCode, null until the first type() call; later calls reuse it.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any any, IActionOperationView that)
  {
    // Setting the TypeCode first tags the Any so that a matching extract can later verify it.
    any.type(type());
    write(any.create_output_stream(),that);
  }

  public static IActionOperationView extract(org.omg.CORBA.Any any)
  {
    // Strict equal() check: a mismatching Any throws BAD_TYPECODE and nothing is read.
    if (!any.type().equal(type()))
      {
        throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // The array size matches the fifteen fields; adding a field means growing this array,
        // adding a member, and updating read and write at the same position.
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[15];

        // create member 0 requestId
        org.omg.CORBA.TypeCode _tk_requestId = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
        _members[0] = new org.omg.CORBA.StructMember("requestId", _tk_requestId, null);

        // create member 1 actionId
        org.omg.CORBA.TypeCode _tk_actionId = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
        _members[1] = new org.omg.CORBA.StructMember("actionId", _tk_actionId, null);

        // create member 2 actionType
        org.omg.CORBA.TypeCode _tk_actionType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[2] = new org.omg.CORBA.StructMember("actionType", _tk_actionType, null);

        // create member 3 scriptName
        org.omg.CORBA.TypeCode _tk_scriptName = IStringHelper.type();
        _members[3] = new org.omg.CORBA.StructMember("scriptName", _tk_scriptName, null);

        // create member 4 executionTime
        org.omg.CORBA.TypeCode _tk_executionTime = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
        _members[4] = new org.omg.CORBA.StructMember("executionTime", _tk_executionTime, null);

        // create member 5 actionStatus
        org.omg.CORBA.TypeCode _tk_actionStatus = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[5] = new org.omg.CORBA.StructMember("actionStatus", _tk_actionStatus, null);

        // create member 6 operationId
        org.omg.CORBA.TypeCode _tk_operationId = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
        _members[6] = new org.omg.CORBA.StructMember("operationId", _tk_operationId, null);

        // create member 7 operationStatus
        org.omg.CORBA.TypeCode _tk_operationStatus = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[7] = new org.omg.CORBA.StructMember("operationStatus", _tk_operationStatus, null);

        // create member 8 commandId
        org.omg.CORBA.TypeCode _tk_commandId = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[8] = new org.omg.CORBA.StructMember("commandId", _tk_commandId, null);

        // create member 9 docUuid
        org.omg.CORBA.TypeCode _tk_docUuid = IStringHelper.type();
        _members[9] = new org.omg.CORBA.StructMember("docUuid", _tk_docUuid, null);

        // create member 10 docVersion
        org.omg.CORBA.TypeCode _tk_docVersion = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
        _members[10] = new org.omg.CORBA.StructMember("docVersion", _tk_docVersion, null);

        // create member 11 docPath
        org.omg.CORBA.TypeCode _tk_docPath = IStringHelper.type();
        _members[11] = new org.omg.CORBA.StructMember("docPath", _tk_docPath, null);

        // create member 12 docName
        org.omg.CORBA.TypeCode _tk_docName = IStringHelper.type();
        _members[12] = new org.omg.CORBA.StructMember("docName", _tk_docName, null);

        // create member 13 description
        org.omg.CORBA.TypeCode _tk_description = IStringHelper.type();
        _members[13] = new org.omg.CORBA.StructMember("description", _tk_description, null);

        // create member 14 actionDesc
        org.omg.CORBA.TypeCode _tk_actionDesc = IStringHelper.type();
        _members[14] = new org.omg.CORBA.StructMember("actionDesc", _tk_actionDesc, null);

        // The repository id from id() and the member list together identify the struct to remote
        // peers.
        _type = _orb().create_struct_tc(id(), "IActionOperationView", _members);
      }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // Returns the singleton ORB from the no-argument init, used only to create TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static java.lang.String id()
  {
    return "IDL:com/brinera/changemgmt/transformer/service/idl/IActionOperationView:1.0";
  }

  public static IActionOperationView read(org.omg.CORBA.portable.InputStream istream)
  {
	// The read order mirrors write exactly. The fixed-width parts total 52 bytes before CDR
	// alignment padding: four long long fields at 8 bytes (32) plus five long fields at 4 bytes
	// (20), with six strings interleaved.
	IActionOperationView result = new IActionOperationView();
    result.requestId = istream.read_longlong();
    result.actionId = istream.read_longlong();
    result.actionType = istream.read_long();
    // scriptName sits between actionType and executionTime; moving a string changes where every
    // later number is decoded.
    result.scriptName = IStringHelper.read(istream);
    result.executionTime = istream.read_longlong();
    result.actionStatus = istream.read_long();
    result.operationId = istream.read_longlong();
    result.operationStatus = istream.read_long();
    result.commandId = istream.read_long();
    result.docUuid = IStringHelper.read(istream);
    result.docVersion = istream.read_long();
    result.docPath = IStringHelper.read(istream);
    result.docName = IStringHelper.read(istream);
    result.description = IStringHelper.read(istream);
    result.actionDesc = IStringHelper.read(istream);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, IActionOperationView value)
  {
    // A null view throws NullPointerException on the first field access.
    ostream.write_longlong(value.requestId);
    ostream.write_longlong(value.actionId);
    ostream.write_long(value.actionType);
    IStringHelper.write(ostream,value.scriptName);
    ostream.write_longlong(value.executionTime);
    ostream.write_long(value.actionStatus);
    ostream.write_longlong(value.operationId);
    ostream.write_long(value.operationStatus);
    ostream.write_long(value.commandId);
    IStringHelper.write(ostream,value.docUuid);
    ostream.write_long(value.docVersion);
    IStringHelper.write(ostream,value.docPath);
    IStringHelper.write(ostream,value.docName);
    IStringHelper.write(ostream,value.description);
    IStringHelper.write(ostream,value.actionDesc);
  }

}
