/*
 * Defines 49 language and collation choices as fixed singleton instances numbered 0 to 48, and
 * that number is what crosses the wire. from_int turns a received number back into the shared
 * instance. IBQLanguageHelper's member-name table must list the names in this same order for the
 * enum TypeCode to match. Several entries share a base language but differ by suffix, and each of
 * these has its own ordinal.
 */
package com.prilenor.one.services.bqservice.idl;

public class IBQLanguage 
		 implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Ordinals run contiguously from 0, and both the switch in from_int and the helper's name
	 * table rely on each number appearing once, in order.
	 */
	public static final int
		_Afrikaans = 0;
	public static final IBQLanguage
		Afrikaans = new IBQLanguage(_Afrikaans);
	public static final int
		_Albanian = 1;
	public static final IBQLanguage
		Albanian = new IBQLanguage(_Albanian);
	public static final int
		_Arabic = 2;
	public static final IBQLanguage
		Arabic = new IBQLanguage(_Arabic);
	public static final int
		_Basque = 3;
	public static final IBQLanguage
		Basque = new IBQLanguage(_Basque);
	public static final int
		_Catalan = 4;
	public static final IBQLanguage
		Catalan = new IBQLanguage(_Catalan);
	/**
	 * Each int constant is followed by its instance; keep each pair together and keep the value
	 * equal to its position in the helper's members list.
	 */
	public static final int
		_Chinese_Simp = 5;
	public static final IBQLanguage
		Chinese_Simp = new IBQLanguage(_Chinese_Simp);
	public static final int
		_Chinese_Trad = 6;
	public static final IBQLanguage
		Chinese_Trad = new IBQLanguage(_Chinese_Trad);
	/**
	 * Chinese has four entries: Chinese_Simp, Chinese_Trad and two sort variants, each a separate
	 * ordinal. Callers must pick the exact one, since nothing here maps between them.
	 */
	public static final int
		_Chinese_GB2312_Sort = 7;
	public static final IBQLanguage
		Chinese_GB2312_Sort = new IBQLanguage(_Chinese_GB2312_Sort);
	public static final int
		_Chinese_Stroke_Sort = 8;
	public static final IBQLanguage
		Chinese_Stroke_Sort = new IBQLanguage(_Chinese_Stroke_Sort);
	public static final int
		_Croatian = 9;
	public static final IBQLanguage
		Croatian = new IBQLanguage(_Croatian);
	public static final int
		_Czech = 10;
	public static final IBQLanguage
		Czech = new IBQLanguage(_Czech);
	public static final int
		_Danish = 11;
	public static final IBQLanguage
		Danish = new IBQLanguage(_Danish);
	public static final int
		_Dutch = 12;
	public static final IBQLanguage
		Dutch = new IBQLanguage(_Dutch);
	/**
	 * English at 13 and UKEnglish at 14 are separate values, so 14 never reads back as English.
	 */
	public static final int
		_English = 13;
	public static final IBQLanguage
		English = new IBQLanguage(_English);
	public static final int
		_UKEnglish = 14;
	public static final IBQLanguage
		UKEnglish = new IBQLanguage(_UKEnglish);
	/**
	 * Estonian ends this block at 15 and the next resumes at 16 with no gap, so inserting an entry
	 * would shift every later ordinal and break any peer still using the old numbering.
	 */
	public static final int
		_Estonian = 15;
	public static final IBQLanguage
		Estonian = new IBQLanguage(_Estonian);

	public static final int
		_Finnish = 16;
	public static final IBQLanguage
		Finnish = new IBQLanguage(_Finnish);
	public static final int
		_French = 17;
	public static final IBQLanguage
		French = new IBQLanguage(_French);
	public static final int
		_German = 18;
	public static final IBQLanguage
		German = new IBQLanguage(_German);
	/**
	 * Sort variants such as this one, and Spanish_Trad_Sort at 43, sit right after their base
	 * language with their own ordinal.
	 */
	public static final int
		_German_Phonebook_Sort = 19;
	public static final IBQLanguage
		German_Phonebook_Sort = new IBQLanguage(_German_Phonebook_Sort);
	public static final int
		_Greek = 20;
	public static final IBQLanguage
		Greek = new IBQLanguage(_Greek);
	public static final int
		_Hebrew = 21;
	public static final IBQLanguage
		Hebrew = new IBQLanguage(_Hebrew);
	public static final int
		_Hungarian = 22;
	public static final IBQLanguage
		Hungarian = new IBQLanguage(_Hungarian);
	public static final int
		_Icelandic = 23;
	public static final IBQLanguage
		Icelandic = new IBQLanguage(_Icelandic);
	public static final int
		_Indonesian = 24;
	public static final IBQLanguage
		Indonesian = new IBQLanguage(_Indonesian);
	public static final int
		_Italian = 25;
	public static final IBQLanguage
		Italian = new IBQLanguage(_Italian);
	public static final int
		_Japanese = 26;
	public static final IBQLanguage
		Japanese = new IBQLanguage(_Japanese);
	public static final int
		_Korean = 27;
	public static final IBQLanguage
		Korean = new IBQLanguage(_Korean);
	public static final int
		_Latvian = 28;
	public static final IBQLanguage
		Latvian = new IBQLanguage(_Latvian);
	public static final int
		_Lithuanian = 29;
	public static final IBQLanguage
		Lithuanian = new IBQLanguage(_Lithuanian);
	public static final int
		_Macedonian = 30;
	public static final IBQLanguage
		Macedonian = new IBQLanguage(_Macedonian);
	public static final int
		_Malay = 31;
	public static final IBQLanguage
		Malay = new IBQLanguage(_Malay);
	/**
	 * Norwegian, like Serbian at 38 and 39, has two entries, each with a distinct ordinal.
	 */
	public static final int
		_Norwegian_Bokmal = 32;
	public static final IBQLanguage
		Norwegian_Bokmal = new IBQLanguage(_Norwegian_Bokmal);
	public static final int
		_Norwegian_Nynorsk = 33;
	public static final IBQLanguage
		Norwegian_Nynorsk = new IBQLanguage(_Norwegian_Nynorsk);
	public static final int
		_Polish = 34;
	public static final IBQLanguage
		Polish = new IBQLanguage(_Polish);
	public static final int
		_Portuguese = 35;
	public static final IBQLanguage
		Portuguese = new IBQLanguage(_Portuguese);
	public static final int
		_Romanian = 36;
	public static final IBQLanguage
		Romanian = new IBQLanguage(_Romanian);
	public static final int
		_Russian = 37;
	public static final IBQLanguage
		Russian = new IBQLanguage(_Russian);
	public static final int
		_Serbian_Cyrillic = 38;
	public static final IBQLanguage
		Serbian_Cyrillic = new IBQLanguage(_Serbian_Cyrillic);
	public static final int
		_Serbian_Latin = 39;
	public static final IBQLanguage
		Serbian_Latin = new IBQLanguage(_Serbian_Latin);
	public static final int
		_Slovak = 40;
	public static final IBQLanguage
		Slovak = new IBQLanguage(_Slovak);
	public static final int
		_Slovenian = 41;
	public static final IBQLanguage
		Slovenian = new IBQLanguage(_Slovenian);
	public static final int
		_Spanish = 42;
	public static final IBQLanguage
		Spanish = new IBQLanguage(_Spanish);
	public static final int
		_Spanish_Trad_Sort = 43;
	public static final IBQLanguage
		Spanish_Trad_Sort = new IBQLanguage(_Spanish_Trad_Sort);
	public static final int
		_Swedish = 44;
	public static final IBQLanguage
		Swedish = new IBQLanguage(_Swedish);
	public static final int
		_Thai = 45;
	public static final IBQLanguage
		Thai = new IBQLanguage(_Thai);
	public static final int
		_Turkish = 46;
	public static final IBQLanguage
		Turkish = new IBQLanguage(_Turkish);
	public static final int
		_Ukrainian = 47;
	public static final IBQLanguage
		Ukrainian = new IBQLanguage(_Ukrainian);
	/**
	 * Vietnamese at 48 is the highest real ordinal; IT_ENUM_MAX sits far above it, so appending an
	 * entry at 49 does not collide with it.
	 */
	public static final int
		_Vietnamese = 48;
	public static final IBQLanguage
		Vietnamese = new IBQLanguage(_Vietnamese);
	/**
	 * Sentinel for unrecognised ordinals. It is not listed in the helper's TypeCode, and writing
	 * it sends Integer.MAX_VALUE as the ordinal.
	 */
	public static final IBQLanguage IT_ENUM_MAX =
		new IBQLanguage(Integer.MAX_VALUE);
	/**
	 * Maps a wire ordinal to its shared instance. For example, 13 returns English and 99 falls
	 * through to IT_ENUM_MAX, so callers see no exception for unknown input.
	 */
	public static IBQLanguage from_int(int value)
	{
		// The int constants are compile-time constants, which is what lets them serve as case
		// labels here.
		switch(value)
		{
			case _Afrikaans:
				return Afrikaans;
			case _Albanian:
				return Albanian;
			case _Arabic:
				return Arabic;
			case _Basque:
				return Basque;
			case _Catalan:
				return Catalan;
			case _Chinese_Simp:
				return Chinese_Simp;
			case _Chinese_Trad:
				return Chinese_Trad;
			case _Chinese_GB2312_Sort:
				return Chinese_GB2312_Sort;
			case _Chinese_Stroke_Sort:
				return Chinese_Stroke_Sort;
			case _Croatian:
				return Croatian;
			case _Czech:
				return Czech;
			case _Danish:
				return Danish;
			case _Dutch:
				return Dutch;
			case _English:
				return English;
			case _UKEnglish:
				return UKEnglish;
			case _Estonian:
				return Estonian;

			case _Finnish:
				return Finnish;
			case _French:
				return French;
			case _German:
				return German;
			case _German_Phonebook_Sort:
				return German_Phonebook_Sort;
			case _Greek:
				return Greek;
			case _Hebrew:
				return Hebrew;
			case _Hungarian:
				return Hungarian;
			case _Icelandic:
				return Icelandic;
			case _Indonesian:
				return Indonesian;
			case _Italian:
				return Italian;
			case _Japanese:
				return Japanese;
			case _Korean:
				return Korean;
			case _Latvian:
				return Latvian;
			case _Lithuanian:
				return Lithuanian;
			case _Macedonian:
				return Macedonian;
			case _Malay:
				return Malay;
			case _Norwegian_Bokmal:
				return Norwegian_Bokmal;
			case _Norwegian_Nynorsk:
				return Norwegian_Nynorsk;
			case _Polish:
				return Polish;
			case _Portuguese:
				return Portuguese;
			case _Romanian:
				return Romanian;
			case _Russian:
				return Russian;
			case _Serbian_Cyrillic:
				return Serbian_Cyrillic;
			case _Serbian_Latin:
				return Serbian_Latin;
			case _Slovak:
				return Slovak;
			case _Slovenian:
				return Slovenian;
			case _Spanish:
				return Spanish;
			case _Spanish_Trad_Sort:
				return Spanish_Trad_Sort;
			case _Swedish:
				return Swedish;
			case _Thai:
				return Thai;
			case _Turkish:
				return Turkish;
			case _Ukrainian:
				return Ukrainian;
			case _Vietnamese:
				return Vietnamese;
			// Any value outside 0 to 48, including a negative one, lands here.
			default:
				return IT_ENUM_MAX;
		}
	}
	/**
	 * Set once in the private constructor and never changed, so each instance stands for one fixed
	 * ordinal.
	 */
	private int ___value;
	/**
	 * Returns the ordinal that IBQLanguageHelper.write puts on the wire.
	 */
	public int value()
	{
		return	___value;
	}
	/**
	 * Returns the same shared instance instead of a new object, so == still holds between the
	 * clone and the original; IT_ENUM_MAX clones to itself through the default branch.
	 */
	public Object clone()
	{
		return from_int(___value);
	}
	/**
	 * Private, so the static constants are the only instances and identity comparison works.
	 */
	private IBQLanguage(int __value)
	{
		this.___value=__value;
	}
}
