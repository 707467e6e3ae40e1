/*
 * Models operator types as fourteen shared instances keyed by private int codes 0–13, each with a
 * fixed display label. from_int maps a raw code to its instance, and value() returns the code.
 * Three overloads of convert share the same code table: one turns an instance into the IDL
 * constant of the same name, one turns a raw code into its label, and one turns an IDL constant
 * back into a local instance by shifting its value. Every lookup ends in the UNDEFINED entry for
 * codes it does not recognise, so none of them throws for out-of-range numbers.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOLAPOperatorTypeEnum;

public class OLAPOperatorTypeEnum {
	
	/**
	 * The code given at construction; there is no setter, so each shared instance keeps its code.
	 */
	private int mValue;
	
	/**
	 * The codes are private, so outside code can only reach them through from_int, value() and
	 * convert(int).
	 */
	private static final int _OPTYPE_UNDEFINED = 0;

	private static final int _OPTYPE_SELECTMEMBERS = 1;
	private static final int _OPTYPE_SELECTMEMBERSFROMDB = 2;
	private static final int _OPTYPE_SELECTMEMBERSFROMFILE = 3;
	private static final int _OPTYPE_SELECTBYMEASURE = 4;
	private static final int _OPTYPE_TOPN= 5;
	private static final int _OPTYPE_TOPNPERCENT = 6;
	private static final int _OPTYPE_BOTTOMN = 7;
	private static final int _OPTYPE_BOTTOMNPERCENT = 8;
	private static final int _OPTYPE_TOPSUM = 9;
	private static final int _OPTYPE_BOTTOMSUM = 10;

	/**
	 * The numbering carries on from the ranking operators, so 11–13 are the highest codes. They
	 * are also the last ones the IDL-side convert can reach.
	 */
	private static final int _OPTYPE_UDA=11;
	private static final int _OPTYPE_MEASURE=12;
	private static final int _OPTYPE_SUBSTITUTIONVARIABLES= 13;

	/**
	 * The labels are returned only by convert(int), matched by code; they are never stored on an
	 * instance.
	 */
	private static final String _OPTYPE_SELECTMEMBERS_STRING = "Select Members";
	private static final String _OPTYPE_SELECTMEMBERSFROMDB_STRING = "Select Members from DB";
	private static final String _OPTYPE_SELECTMEMBERSFROMFILE_STRING = "Select members from file";
	private static final String _OPTYPE_SELECTBYMEASURE_STRING = "Select by Measure";
	private static final String _OPTYPE_TOPN_STRING= "Top N";
	private static final String _OPTYPE_TOPNPERCENT_STRING = "Top N Percent";
	private static final String _OPTYPE_BOTTOMN_STRING = "Bottom N";
	private static final String _OPTYPE_BOTTOMNPERCENT_STRING = "Bottom N Percent";
	private static final String _OPTYPE_TOPSUM_STRING = "Top Sum";
	private static final String _OPTYPE_BOTTOMSUM_STRING = "Bottom Sum";
	private static final String _OPTYPE_UDA_STRING="User Defined Attributes";
	private static final String _OPTYPE_MEASURE_STRING="Measure";
	private static final String _OPTYPE_SUBSTITUTIONVARIABLES_STRING="Substitution variables";
	private static final String _OPTYPE_UNDEFINED_STRING = "Undefined";
	
	/**
	 * Each instance wraps the code of the same name. OPTYPE_UNDEFINED is declared last but holds
	 * code 0.
	 */
	public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERS = new OLAPOperatorTypeEnum(_OPTYPE_SELECTMEMBERS);
	public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERSFROMDB = new OLAPOperatorTypeEnum(_OPTYPE_SELECTMEMBERSFROMDB);
	public static final OLAPOperatorTypeEnum OPTYPE_SELECTMEMBERSFROMFILE = new OLAPOperatorTypeEnum(_OPTYPE_SELECTMEMBERSFROMFILE);
	public static final OLAPOperatorTypeEnum OPTYPE_SELECTBYMEASURE = new OLAPOperatorTypeEnum(_OPTYPE_SELECTBYMEASURE);
	public static final OLAPOperatorTypeEnum OPTYPE_TOPN = new OLAPOperatorTypeEnum(_OPTYPE_TOPN);
	public static final OLAPOperatorTypeEnum OPTYPE_TOPNPERCENT = new OLAPOperatorTypeEnum(_OPTYPE_TOPNPERCENT);
	public static final OLAPOperatorTypeEnum OPTYPE_BOTTOMN = new OLAPOperatorTypeEnum(_OPTYPE_BOTTOMN);
	public static final OLAPOperatorTypeEnum OPTYPE_BOTTOMNPERCENT = new OLAPOperatorTypeEnum(_OPTYPE_BOTTOMNPERCENT);
	public static final OLAPOperatorTypeEnum OPTYPE_TOPSUM = new OLAPOperatorTypeEnum(_OPTYPE_TOPSUM);
	public static final OLAPOperatorTypeEnum OPTYPE_BOTTOMSUM = new OLAPOperatorTypeEnum(_OPTYPE_BOTTOMSUM);
	public static final OLAPOperatorTypeEnum OPTYPE_UDA = new OLAPOperatorTypeEnum(_OPTYPE_UDA);
	public static final OLAPOperatorTypeEnum OPTYPE_MEASURE = new OLAPOperatorTypeEnum(_OPTYPE_MEASURE);
	public static final OLAPOperatorTypeEnum OPTYPE_SUBSTITUTIONVARIABLES = new OLAPOperatorTypeEnum(_OPTYPE_SUBSTITUTIONVARIABLES);
	public static final OLAPOperatorTypeEnum OPTYPE_UNDEFINED = new OLAPOperatorTypeEnum(_OPTYPE_UNDEFINED);
	
	/**
	 * Private so the static instances are the only ones, which keeps identity comparisons valid.
	 */
	private OLAPOperatorTypeEnum(int iValue)
	{
		mValue = iValue;
	}
	
	/**
	 * Returns one of the static instances. For example, from_int(5) gives OPTYPE_TOPN, while
	 * from_int(14) or from_int(-3) gives OPTYPE_UNDEFINED.
	 */
	public static OLAPOperatorTypeEnum from_int(int iValue) {
		
		switch (iValue) {
		case _OPTYPE_SELECTMEMBERS: 	return OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERS;
		case _OPTYPE_SELECTMEMBERSFROMDB: return OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMDB;
		case _OPTYPE_SELECTMEMBERSFROMFILE:	return OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMFILE;
		case _OPTYPE_SELECTBYMEASURE: 	return OLAPOperatorTypeEnum.OPTYPE_SELECTBYMEASURE;
		case _OPTYPE_TOPN: 		return OLAPOperatorTypeEnum.OPTYPE_TOPN;
		case _OPTYPE_TOPNPERCENT: 				
								return OLAPOperatorTypeEnum.OPTYPE_TOPNPERCENT;
		case _OPTYPE_BOTTOMN: 	return OLAPOperatorTypeEnum.OPTYPE_BOTTOMN;
		case _OPTYPE_BOTTOMNPERCENT: 			
								return OLAPOperatorTypeEnum.OPTYPE_BOTTOMNPERCENT;
		case _OPTYPE_TOPSUM: 	return OLAPOperatorTypeEnum.OPTYPE_TOPSUM;
		case _OPTYPE_BOTTOMSUM: return OLAPOperatorTypeEnum.OPTYPE_BOTTOMSUM;
		case _OPTYPE_UDA: 		return OLAPOperatorTypeEnum.OPTYPE_UDA;
		case _OPTYPE_MEASURE: 	return OLAPOperatorTypeEnum.OPTYPE_MEASURE;
		case _OPTYPE_SUBSTITUTIONVARIABLES: 	
					return OLAPOperatorTypeEnum.OPTYPE_SUBSTITUTIONVARIABLES;
		// Code 0 is listed on purpose but falls through to the same result as any unknown code.
		case _OPTYPE_UNDEFINED: 
		default:
			return OLAPOperatorTypeEnum.OPTYPE_UNDEFINED;
		}
	}
	
	/**
	 * Returns the code that the convert overloads switch on.
	 */
	public int value() { return mValue; }
	
	/**
	 * Maps by the instance's code to the IDL constant of the same name. For example, an instance
	 * holding code 9 returns IOLAPOperatorTypeEnum.OPTYPE_TOPSUM. A null argument throws
	 * NullPointerException at value().
	 */
	public static IOLAPOperatorTypeEnum convert(OLAPOperatorTypeEnum olapote) {
		switch (olapote.value()) {
		case _OPTYPE_SELECTMEMBERS: return IOLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERS;
		case _OPTYPE_SELECTMEMBERSFROMDB: return IOLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMDB;
		case _OPTYPE_SELECTMEMBERSFROMFILE: return IOLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMFILE;
		case _OPTYPE_SELECTBYMEASURE: return IOLAPOperatorTypeEnum.OPTYPE_SELECTBYMEASURE;
		case _OPTYPE_TOPN: return IOLAPOperatorTypeEnum.OPTYPE_TOPN;
		case _OPTYPE_TOPNPERCENT: return IOLAPOperatorTypeEnum.OPTYPE_TOPNPERCENT;
		case _OPTYPE_BOTTOMN: return IOLAPOperatorTypeEnum.OPTYPE_BOTTOMN;
		case _OPTYPE_BOTTOMNPERCENT: return IOLAPOperatorTypeEnum.OPTYPE_BOTTOMNPERCENT;
		case _OPTYPE_TOPSUM: return IOLAPOperatorTypeEnum.OPTYPE_TOPSUM;
		case _OPTYPE_BOTTOMSUM: return IOLAPOperatorTypeEnum.OPTYPE_BOTTOMSUM;
		case _OPTYPE_UDA: return IOLAPOperatorTypeEnum.OPTYPE_UDA;
		case _OPTYPE_MEASURE: return IOLAPOperatorTypeEnum.OPTYPE_MEASURE;
		case _OPTYPE_SUBSTITUTIONVARIABLES: return IOLAPOperatorTypeEnum.OPTYPE_SUBSTITUTIONVARIABLES;
		case _OPTYPE_UNDEFINED:
		default:
			return IOLAPOperatorTypeEnum.OPTYPE_UNDEFINED;
		}
	}
	// Return the Name of Operator Type
	public static String convert(int iValue)
	{
		// Takes a raw code rather than an instance, so to label an instance, pass its value(). For
		// example, convert(9) returns "Top Sum", and convert(99) returns "Undefined".
		switch (iValue) {
		case _OPTYPE_SELECTMEMBERS: return _OPTYPE_SELECTMEMBERS_STRING;
		case _OPTYPE_SELECTMEMBERSFROMDB: return _OPTYPE_SELECTMEMBERSFROMDB_STRING;
		case _OPTYPE_SELECTMEMBERSFROMFILE: return _OPTYPE_SELECTMEMBERSFROMFILE_STRING;
		case _OPTYPE_SELECTBYMEASURE: return _OPTYPE_SELECTBYMEASURE_STRING;
		case _OPTYPE_TOPN: return _OPTYPE_TOPN_STRING;
		case _OPTYPE_TOPNPERCENT: return _OPTYPE_TOPNPERCENT_STRING;
		case _OPTYPE_BOTTOMN: return _OPTYPE_BOTTOMN_STRING;
		case _OPTYPE_BOTTOMNPERCENT: return _OPTYPE_BOTTOMNPERCENT_STRING;
		case _OPTYPE_TOPSUM: return _OPTYPE_TOPSUM_STRING;
		case _OPTYPE_BOTTOMSUM: return _OPTYPE_BOTTOMSUM_STRING;
		case _OPTYPE_UDA: return _OPTYPE_UDA_STRING;
		case _OPTYPE_MEASURE: return _OPTYPE_MEASURE_STRING;
		case _OPTYPE_SUBSTITUTIONVARIABLES: return _OPTYPE_SUBSTITUTIONVARIABLES_STRING;
		// Unknown codes get the "Undefined" label rather than null, so callers can print the
		// result without checking it.
		case _OPTYPE_UNDEFINED:
		default:
			return _OPTYPE_UNDEFINED_STRING;
		}
	}
	
	// The IDL values are zero-based, one below the local ones
	public static OLAPOperatorTypeEnum convert(IOLAPOperatorTypeEnum iolapote)
	{
		// Switches on the IDL value. For example, IDL value 4 returns OPTYPE_TOPN, which holds
		// local code 5, and IDL value 12 returns OPTYPE_SUBSTITUTIONVARIABLES with code 13. A null
		// argument throws NullPointerException here.
		switch(iolapote.value())
		{
		case 0: return OPTYPE_SELECTMEMBERS;
								
		case 1: return OPTYPE_SELECTMEMBERSFROMDB;
								
		case 2: return OPTYPE_SELECTMEMBERSFROMFILE;
									
		case 3: return OPTYPE_SELECTBYMEASURE;
									
		case 4: return OPTYPE_TOPN;
								
		case 5: return OPTYPE_TOPNPERCENT;
									
		case 6: return OPTYPE_BOTTOMN;
								
		case 7: return OPTYPE_BOTTOMNPERCENT;
									
		case 8: return OPTYPE_TOPSUM;
									
		case 9: return OPTYPE_BOTTOMSUM;
									
		case 10: return OPTYPE_UDA;
									
		case 11: return OPTYPE_MEASURE;
									
		case 12: return OPTYPE_SUBSTITUTIONVARIABLES;
							
		// Any IDL value outside 0–12 yields OPTYPE_UNDEFINED, so no IDL value produces local code
		// 0 except through this branch.
		default:
			return OPTYPE_UNDEFINED;
		}
	}
}
