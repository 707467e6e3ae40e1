/*
 * Marshals IBQLanguage as a CORBA enum. type() builds the enum TypeCode from the ordered
 * member-name list on first use and caches it in a static field. insert and extract wrap the
 * stream calls for Any values, and extract checks the TypeCode first. read and write carry only
 * the ordinal as an unsigned 32-bit number.
 */
package com.prilenor.one.services.bqservice.idl;

public class IBQLanguageHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any a,IBQLanguage
	 that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out =
		 a.create_output_stream();
		write(out,that);
	}
	public static IBQLanguage extract(org.omg.CORBA.Any a)
	{
		// equal requires an identical TypeCode, so an Any built under another repository id or
		// member list is rejected.
		if(!a.type().equal(type()))
		throw new org.omg.CORBA.BAD_TYPECODE(
		"Error inserting/extracting value from typecode.");
		return read(a.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// Position in this array is the ordinal: Afrikaans is 0 and Vietnamese is 48, matching
			// the IBQLanguage constants.
			String[] members =
			{
				"Afrikaans",
				 "Albanian",
				 "Arabic",
				 "Basque",
				 "Catalan",
				 "Chinese_Simp",
				 "Chinese_Trad",
				 "Chinese_GB2312_Sort",
				 "Chinese_Stroke_Sort",
				 "Croatian",
				 "Czech",
				 "Danish",
				 "Dutch",
				 "English",
				 "UKEnglish",
				 "Estonian",
				 "Finnish",
				 "French",
				 "German",
				 "German_Phonebook_Sort",
				 "Greek",
				 "Hebrew",
				 "Hungarian",
				 "Icelandic",
				 "Indonesian",
				 "Italian",
				 "Japanese",
				 "Korean",
				 "Latvian",
				 "Lithuanian",
				 "Macedonian",
				 "Malay",
				 "Norwegian_Bokmal",
				 "Norwegian_Nynorsk",
				 "Polish",
				 "Portuguese",
				 "Romanian",
				 "Russian",
				 "Serbian_Cyrillic",
				 "Serbian_Latin",
				 "Slovak",
				 "Slovenian",
				 "Spanish",
				 "Spanish_Trad_Sort",
				 "Swedish",
				 "Thai",
				 "Turkish",
				 "Ukrainian",
				 "Vietnamese"	
			};
			 _type =
			_orb().create_enum_tc(id(),"IBQLanguage",members);
		}
		return _type;
	}
	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	public static String id()
	{
		return "IDL:com/prilenor/one/services/bqservice/idl/IBQLanguage:1.0";
	}
	public static IBQLanguage
	 read(org.omg.CORBA.portable.InputStream in)
	{
		// An unknown number maps to IT_ENUM_MAX instead of throwing.
		return IBQLanguage.from_int(
		in.read_ulong());
	}
	public static void write(org.omg.CORBA.portable.OutputStream
	 out, IBQLanguage val)
	{
		out.write_ulong(val.value());
	}
}
