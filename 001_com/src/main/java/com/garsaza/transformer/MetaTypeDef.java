/*
 * MetaTypeDef holds a set of named Identifier constants that other code can refer to by name
 * instead of repeating literal identifier strings. Being interface fields, they are implicitly
 * public, static and final, and each one is created a single time when the interface is
 * initialized, so every use of a name shares one instance.
 */
package com.garsaza.transformer;

/**
 * Each name is paired with its own string, and no two constants in this list share a string, so a
 * name maps to exactly one identifier value.
 */
public interface MetaTypeDef
{
	/**
	 * The strings are not listed in numeric order and the set of numbers has gaps. New entries can
	 * go anywhere, as long as each string stays unique.
	 */
	public static final Identifier BMP = new Identifier("ID26");
	public static final Identifier BP_APPLETWRAP = new Identifier("ID113");
	public static final Identifier BP_IMPACTRPTWRAP = new Identifier("ID114");
	public static final Identifier BP_IMPACTCHARTWRAP = new Identifier("ID115");
	public static final Identifier BP_IMPACTSTATWRAP = new Identifier("ID116");
	public static final Identifier BRIO_QUERY = new Identifier("ID29");
	public static final Identifier BRIO_QUERY_JOB = new Identifier("ID121");
	public static final Identifier BRIO_QUERY_OUTPUT_COLLECTION = new Identifier("ID122");
	public static final Identifier BRIO_QUERY_PROGRAM = new Identifier("ID124");
	public static final Identifier BRIO_QUERY_DATA = new Identifier("ID39");
	public static final Identifier BRIO_QUERY_XML = new Identifier("ID129");
	/**
	 * Some strings carry a leading zero, such as "ID03". The identifier here is built from the
	 * exact text, so writing "ID3" would give a different string.
	 */
	public static final Identifier CATEGORY = new Identifier("ID03");
	public static final Identifier CHANNEL = new Identifier("ID117");
	public static final Identifier CSV = new Identifier("ID31");
	public static final Identifier DATA_CONTAINER = new Identifier("ID98");
	public static final Identifier DATA_FILE = new Identifier("ID06");
	public static final Identifier EPS = new Identifier("ID27");
	public static final Identifier FLOAT = new Identifier("ID11");
	public static final Identifier GIF = new Identifier("ID18");
	public static final Identifier HTML = new Identifier("ID13");
	public static final Identifier HTML_FRAME = new Identifier("ID17");
	public static final Identifier HTML_LAYOUT = new Identifier("ID28");
	public static final Identifier INCLUDEFILE = new Identifier("ID05");
	public static final Identifier INIFILE = new Identifier("ID07");
	public static final Identifier INTEGER = new Identifier("ID09");
	public static final Identifier JAVASCRIPT = new Identifier("ID112");
	public static final Identifier JPEG = new Identifier("ID24");
	public static final Identifier LINE_PRINTER = new Identifier("ID19");
	public static final Identifier LISTING = new Identifier("ID15");
	public static final Identifier LOGFILE = new Identifier("ID10");
	public static final Identifier LOTUS_1_2_3 = new Identifier("ID123");
	public static final Identifier MS_EXCEL = new Identifier("ID21");
	public static final Identifier MS_POWERPOINT = new Identifier("ID22");
	public static final Identifier MS_PROJECT = new Identifier("ID23");
	public static final Identifier MS_WORD = new Identifier("ID20");
	public static final Identifier OCE_FILE = new Identifier("ID120");
	public static final Identifier OUTPUT_COLLECTION = new Identifier("ID34");
	public static final Identifier PDF = new Identifier("ID35");
	public static final Identifier PLAIN = new Identifier("ID38");
	public static final Identifier PORTAL_PAGE = new Identifier("ID119");
	public static final Identifier POSTSCRIPT = new Identifier("ID12");
	public static final Identifier POWERSQRIBE = new Identifier("ID30");
	public static final Identifier PROGRAM_COLLECTION = new Identifier("ID33");
	public static final Identifier RPT = new Identifier("ID40");
	public static final Identifier RTF = new Identifier("ID25");
	public static final Identifier SPF_SECURITY_FILE = new Identifier("ID111");
	public static final Identifier SPF_FILE_COLLECTION = new Identifier("ID36");
	public static final Identifier SPF_FILE_OUTPUT_COLLECTION = new Identifier("ID37");
	/**
	 * The lowest-numbered strings, "ID01" through "ID09", are spread across the list rather than
	 * grouped together.
	 */
	public static final Identifier SQR = new Identifier("ID01");
	public static final Identifier SQR_PROGRAM_OUTPUT = new Identifier("ID04");
	public static final Identifier SQR_VIEWER = new Identifier("ID16");
	public static final Identifier STANDARD_ERROR = new Identifier("ID96");
	public static final Identifier STANDARD_OUTPUT = new Identifier("ID97");
	public static final Identifier STRING = new Identifier("ID08");
	public static final Identifier UNKNOWN = new Identifier("ID99");
	public static final Identifier WAP_WML = new Identifier("ID118");
	public static final Identifier XML = new Identifier("ID110");
	public static final Identifier ZIP_COMPRESSED = new Identifier("ID32");
	public static final Identifier LOTUS_FREELANCE = new Identifier("ID125");
	public static final Identifier LOTUS_WORDPRO = new Identifier("ID126");
	public static final Identifier VISIO = new Identifier("ID127");
	public static final Identifier PNG = new Identifier("ID130");
	/**
	 * This name is mixed case while the others are upper case. Code that uses it must spell it
	 * exactly this way.
	 */
	public static final Identifier Log = new Identifier("ID131");

}
