/*
 * Describes and marshals the IUsageEvent union, whose discriminator is an IUsageEventEnum and
 * whose fourteen branches each carry a different event-info value. type() builds the union
 * TypeCode once from the per-branch helpers' type codes and caches it. insert and extract wrap
 * write and read around an Any, and extract first checks the Any's type code. read and write share
 * one wire layout, the discriminator followed only by the selected branch's value, so both
 * switches must keep the same value-to-branch pairing.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUsageEventHelper
{

	/**
	 * Union type code, null until the first type() call builds it; later calls, including the
	 * comparison in extract, reuse the same object.
	 */
	private static TypeCode _type;


  /**
  * This method is used to insert an IUsageEvent instance into an Any. 
  */
	public static void insert (Any a, IUsageEvent that)
	{
		// The Any's type code is set to this union before the value is written through a stream
		// the Any created, so a later extract on it sees a matching type.
		a.type (type ());
		write (a.create_output_stream (), that);
	}


  /**
  * This method is used to extract an IUsageEvent instance out of an Any. 
  */
	public static IUsageEvent extract (Any a)
	{
		// Uses equal rather than equivalent, so an Any typed with an alias of this union, or with
		// different member names, fails here with BAD_TYPECODE instead of being decoded.
		if (!a.type ().equal (type ()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (a.create_input_stream ());
	}


  /**
  * This method is used to get the TypeCode describing the union IUsageEvent. 
  */
	public static TypeCode type()
	{
		if (_type == null)
    {
			// One UnionMember per branch, fourteen in all; each label is an Any holding the
			// IUsageEventEnum constant that selects the branch, paired with the branch name and
			// that branch's type code.
			UnionMember[] members = new UnionMember[14];
			Any any; TypeCode member_type;

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.CLOSE_BQY);
			member_type = ICloseBQYDocumentEventInfoHelper.type ();
      members[0] = new UnionMember
      (
       "doc",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.DATABASE_LOGIN);
			member_type = IDatabaseLoginEventInfoHelper.type ();
      members[1] = new UnionMember
      (
			 "dbloggin",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.FOUNDATION_LOGIN);
			member_type = IFoundationLoginEventInfoHelper.type ();
      members[2] = new UnionMember
      (
			 "foundationLogin",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.OPEN_BQY_DOC);
			member_type = IOpenBQYDocumentEventInfoHelper.type ();
      members[3] = new UnionMember
      (
			 "openBQYDoc",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.OPEN_STANDARD_DOC);
			member_type = IOpenStandardDocumentEventInfoHelper.type ();
      members[4] = new UnionMember
      (
			 "openStandardDoc",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.PROCESS_BQY_DOC);
			member_type = IProcessBQYEventInfoHelper.type ();
      members[5] = new UnionMember
      (
			 "processBQY",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.PROCESS_QUERY);
			member_type = IProcessQueryEventInfoHelper.type ();
      members[6] = new UnionMember
      (
			 "processQuery",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.RUN_BQY_JOB);
			member_type = IRunBQYJobEventInfoHelper.type ();
      members[7] = new UnionMember
      (
			 "runBQYJob",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.RUN_GENERIC_JOB);
			member_type = IRunGenericJobEventInfoHelper.type ();
      members[8] = new UnionMember
      (
			 "runGenericJob",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.RUN_SQR_JOB);
			member_type = IRunSQRJobEventInfoHelper.type ();
      members[9] = new UnionMember
      (
			 "runSQRJob",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.TIMED_QUERY);
			member_type = ITimedQueryEventInfoHelper.type ();
      members[10] = new UnionMember
      (
			 "timedQuery",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.VIEW_BQY_OUTPUT);
			member_type = IViewBQYOutputEventInfoHelper.type ();
      members[11] = new UnionMember
      (
			 "viewBQYoutput",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.VIEW_GENERIC_OUTPUT);
			member_type = IViewGenericOutputEventInfoHelper.type ();
      members[12] = new UnionMember
      (
			 "viewGenericOutput",
			 any,
			 member_type,
			 null
      );

			any = _orb().create_any();
			IUsageEventEnumHelper.insert (any, IUsageEventEnum.VIEW_SQR_OUTPUT);
			member_type = IViewSQROutputEventInfoHelper.type ();
      members[13] = new UnionMember
      (
			 "viewSQROutput",
			 any,
			 member_type,
			 null
      );

			// The discriminator type is the IUsageEventEnum type code, which must agree with the
			// enum constants inserted as labels above; create_union_tc combines it with the
			// repository id from id() and the members.
			member_type = IUsageEventEnumHelper.type ();
			_type = _orb().create_union_tc (IUsageEventHelper.id (), "IUsageEvent", member_type, members);
    }
		return _type;
	}


  /**
  * This method returns the singleton ORB. 
  */
	public static ORB _orb()
	{
		return ORB.init();
	}


  /**
  * This method returns the repository id of the union. 
  */
	public static String id()
	{
		// This repository id is built into the union type code in type(), so it is part of what
		// extract compares against.
		return "IDL:com/prilenor/one/mgmt/usage/idl/IUsageEvent:1.0";
	}


  /**
  * This method is used to read an instance of the union from the 
  * stream. The discriminator is read first and selects the branch.
  * @return an IUsageEvent object.
  */
	public static IUsageEvent read (InputStream in)
	{
		IUsageEvent that = new IUsageEvent ();
		// The discriminator comes first on the wire and decides which helper consumes the
		// following bytes; for example, a discriminator with value 1 makes
		// IDatabaseLoginEventInfoHelper.read decode the next value.
		IUsageEventEnum _ds_disc = IUsageEventEnumHelper.read (in);
		switch (_ds_disc.value ())
    {
			case 0:
				// Each branch setter is handed the decoded value together with the discriminator
				// just read, not a fixed constant.
				that.doc (
					ICloseBQYDocumentEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 1:
				that.dbloggin (
					IDatabaseLoginEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 2:
				that.foundationLogin (
					IFoundationLoginEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 3:
				that.openBQYDoc (
					IOpenBQYDocumentEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 4:
				that.openStandardDoc (
					IOpenStandardDocumentEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 5:
				that.processBQY (
					IProcessBQYEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 6:
				that.processQuery (
					IProcessQueryEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 7:
				that.runBQYJob (
					IRunBQYJobEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 8:
				that.runGenericJob (
					IRunGenericJobEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 9:
				that.runSQRJob (
					IRunSQRJobEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 10:
				that.timedQuery (
					ITimedQueryEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 11:
				that.viewBQYoutput (
					IViewBQYOutputEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 12:
				that.viewGenericOutput (
					IViewGenericOutputEventInfoHelper.read (in),
					_ds_disc);
				break;
			case 13:
				that.viewSQROutput (
					IViewSQROutputEventInfoHelper.read (in),
					_ds_disc);
				break;
			// For a discriminator value outside 0 to 13 nothing further is read from the stream,
			// and the union is returned without any branch setter being called.
			default:
				break;
    }
		return that;
	}


  /**
  * This method is used to write an IUsageEvent object into the
  * CDR stream. 
  */
	public static void write (OutputStream out, IUsageEvent that)
	{
		// The discriminator is written before the branch body, matching the order read expects;
		// swapping them would make read take body bytes as the discriminator.
		IUsageEventEnumHelper.write (out, that.discriminator ());
		// The integer value of the discriminator picks which helper writes the body; for value 13
		// only viewSQROutput() is written, through IViewSQROutputEventInfoHelper.
		switch (that.discriminator ().value ())
    {
			case 0:
				ICloseBQYDocumentEventInfoHelper.write (out, that.doc ());
				break;
			case 1:
				IDatabaseLoginEventInfoHelper.write (out, that.dbloggin ());
				break;
			case 2:
				IFoundationLoginEventInfoHelper.write (out, that.foundationLogin ());
				break;
			case 3:
				IOpenBQYDocumentEventInfoHelper.write (out, that.openBQYDoc ());
				break;
			case 4:
				IOpenStandardDocumentEventInfoHelper.write (out, that.openStandardDoc ());
				break;
			case 5:
				IProcessBQYEventInfoHelper.write (out, that.processBQY ());
				break;
			case 6:
				IProcessQueryEventInfoHelper.write (out, that.processQuery ());
				break;
			case 7:
				IRunBQYJobEventInfoHelper.write (out, that.runBQYJob ());
				break;
			case 8:
				IRunGenericJobEventInfoHelper.write (out, that.runGenericJob ());
				break;
			case 9:
				IRunSQRJobEventInfoHelper.write (out, that.runSQRJob ());
				break;
			case 10:
				ITimedQueryEventInfoHelper.write (out, that.timedQuery ());
				break;
			case 11:
				IViewBQYOutputEventInfoHelper.write (out, that.viewBQYoutput ());
				break;
			case 12:
				IViewGenericOutputEventInfoHelper.write (out, that.viewGenericOutput ());
				break;
			case 13:
				IViewSQROutputEventInfoHelper.write (out, that.viewSQROutput ());
				break;
			// For any other value only the discriminator reaches the stream, which read meets with
			// its own default branch and reads nothing more.
			default:
				break;
    }
	}

}
