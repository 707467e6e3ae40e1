/*
 * Holds three type-safe enumerations written as final classes. Each class pairs a public int code
 * with one shared instance, and has a from_int lookup plus a catch-all MAX instance for codes it
 * does not know. Private constructors mean the listed statics are the only instances, so callers
 * can compare them with ==. The nested int constants can also serve as switch case labels.
 */
package com.prilenor.one.services.analyticbridge;

/**
 * Holder class for the AB service interface enums.
 */
public final class AnalyticBridgeServiceEnums 
{
	/**
	 * Enum describing possible return values of getNextResult
	 */
	public static final class ResultStatusEnum
	{	
		public final static int _HAS_MORE_RESULTS_ = 0;	
		/**
		 * Each int code sits right before the instance that wraps it. New values must follow the
		 * same pattern and need a matching case in from_int.
		 */
		public final static ResultStatusEnum HAS_MORE_RESULTS = new ResultStatusEnum(_HAS_MORE_RESULTS_);
		
		public final static int _COMPLETED_ = 1;	
		public final static ResultStatusEnum COMPLETED = new ResultStatusEnum(_COMPLETED_);
	
		/**
		 * Sentinel returned for any code without its own instance. Its value, Integer.MAX_VALUE,
		 * sends it back to itself through from_int.
		 */
		public final static ResultStatusEnum RESULT_STATUS_ENUM_MAX = new ResultStatusEnum(Integer.MAX_VALUE);
		
		/**
		 * Maps a code back to its shared instance. For example, 1 gives COMPLETED, while -1 or 7
		 * gives RESULT_STATUS_ENUM_MAX rather than null or an exception.
		 */
		static public ResultStatusEnum from_int(int value) 
		{
			switch (value) {
			case _HAS_MORE_RESULTS_:
				return HAS_MORE_RESULTS;
			case _COMPLETED_:
				return COMPLETED;
			default:
				return RESULT_STATUS_ENUM_MAX;
			}
		}
		
		public int value()
		{
			return ___value;
		}
		
		/**
		 * Every instance has a distinct code, so from_int hands back this very object. The clone
		 * is therefore identical to the original, and == comparisons keep working.
		 */
		public Object clone()
		{
			return from_int(___value);
		}
		
		/**
		 * Being private, this constructor allows only the static instances above.
		 */
		private ResultStatusEnum(int value)
		{
			___value = value;
		}
		private int ___value;
	}

	/**
	 * Repeats the status codes as plain ints, with no instances, for code that works with int
	 * values directly.
	 */
	public final static class ResultStatusEnumEx
	{
		public final static int HAS_MORE_RESULTS = ResultStatusEnum._HAS_MORE_RESULTS_;
		public final static int COMPLETED = ResultStatusEnum._COMPLETED_;
	};
	
	/**
	 * The codes are positions from 0 to 16 in this list, not the numbers that appear inside the
	 * names. For example, _CODEPAGE_1252_WinLatin1_ is 7, so from_int(7) returns
	 * CODEPAGE_1252_WinLatin1, while from_int(1252) returns CODE_PAGE_ENUM_MAX.
	 */
	public static final class CodePageEnum
	{
		public final static int _CODEPAGE_874_DOSThai_ = 0;	
		public final static CodePageEnum CODEPAGE_874_DOSThai = new CodePageEnum(_CODEPAGE_874_DOSThai_);
	
		public final static int _CODEPAGE_932_ShiftJIS_ = 1;
		public final static CodePageEnum CODEPAGE_932_ShiftJIS = new CodePageEnum(_CODEPAGE_932_ShiftJIS_);
	
		public final static int _CODEPAGE_936_GBK_ = 2;	
		public final static CodePageEnum CODEPAGE_936_GBK = new CodePageEnum(_CODEPAGE_936_GBK_);
	
		public final static int _CODEPAGE_949_UnifiedHangul_ = 3;
		public final static CodePageEnum CODEPAGE_949_UnifiedHangul = new CodePageEnum(_CODEPAGE_949_UnifiedHangul_);
		
		public final static int _CODEPAGE_950_Big5_ = 4;
		public final static CodePageEnum CODEPAGE_950_Big5 = new CodePageEnum(_CODEPAGE_950_Big5_);
		
		public final static int _CODEPAGE_1250_WinLatin2_ = 5;	
		public final static CodePageEnum CODEPAGE_1250_WinLatin2 = new CodePageEnum(_CODEPAGE_1250_WinLatin2_);
		
		public final static int _CODEPAGE_1251_WinCyrillic_ = 6;
		public final static CodePageEnum CODEPAGE_1251_WinCyrillic = new CodePageEnum(_CODEPAGE_1251_WinCyrillic_);
		
		public final static int _CODEPAGE_1252_WinLatin1_ = 7;	
		public final static CodePageEnum CODEPAGE_1252_WinLatin1 = new CodePageEnum(_CODEPAGE_1252_WinLatin1_);
	
		public final static int _CODEPAGE_1253_WinGreek_ = 8; 	
		public final static CodePageEnum CODEPAGE_1253_WinGreek = new CodePageEnum(_CODEPAGE_1253_WinGreek_);
		
		public final static int _CODEPAGE_1254_WinTurkish_ = 9; 
		public final static CodePageEnum CODEPAGE_1254_WinTurkish = new CodePageEnum(_CODEPAGE_1254_WinTurkish_);
	
		public final static int _CODEPAGE_1255_WinHebrew_ = 10;	
		public final static CodePageEnum CODEPAGE_1255_WinHebrew = new CodePageEnum(_CODEPAGE_1255_WinHebrew_);
	
		public final static int _CODEPAGE_1256_WinArabic_ = 11;	
		public final static CodePageEnum CODEPAGE_1256_WinArabic = new CodePageEnum(_CODEPAGE_1256_WinArabic_);
	
		public final static int _CODEPAGE_1257_WinBaltic_ = 12;	
		public final static CodePageEnum CODEPAGE_1257_WinBaltic = new CodePageEnum(_CODEPAGE_1257_WinBaltic_);
	
		public final static int _CODEPAGE_1258_WinVietnamese_ = 13;
		public final static CodePageEnum CODEPAGE_1258_WinVietnamese = new CodePageEnum(_CODEPAGE_1258_WinVietnamese_);
	
		public final static int _CODEPAGE_US_ASCII_ = 14;
		public final static CodePageEnum CODEPAGE_US_ASCII = new CodePageEnum(_CODEPAGE_US_ASCII_);
	
		public final static int _CODEPAGE_UTF_8_ = 15;
		public final static CodePageEnum CODEPAGE_UTF_8 = new CodePageEnum(_CODEPAGE_UTF_8_);
	
		public final static int _CODEPAGE_UTF_16_ = 16;
		public final static CodePageEnum CODEPAGE_UTF_16 = new CodePageEnum(_CODEPAGE_UTF_16_);
	
		/**
		 * Returned by from_int for any code outside 0 to 16.
		 */
		public final static CodePageEnum CODE_PAGE_ENUM_MAX = new CodePageEnum(Integer.MAX_VALUE);
	
		/**
		 * A new code page needs a constant, an instance and a case here. Without the case, its
		 * code would resolve to CODE_PAGE_ENUM_MAX.
		 */
		static public CodePageEnum from_int(int value) 
		{
			switch (value) {
			case _CODEPAGE_874_DOSThai_:
				return CODEPAGE_874_DOSThai;
			case _CODEPAGE_932_ShiftJIS_:
				return CODEPAGE_932_ShiftJIS;
			case _CODEPAGE_936_GBK_:
				return CODEPAGE_936_GBK;
			case _CODEPAGE_949_UnifiedHangul_:
				return CODEPAGE_949_UnifiedHangul;
			case _CODEPAGE_950_Big5_:
				return CODEPAGE_950_Big5;
			case _CODEPAGE_1250_WinLatin2_:
				return CODEPAGE_1250_WinLatin2;
			case _CODEPAGE_1251_WinCyrillic_:
				return CODEPAGE_1251_WinCyrillic;
			case _CODEPAGE_1252_WinLatin1_:
				return CODEPAGE_1252_WinLatin1;
			case _CODEPAGE_1253_WinGreek_:
				return CODEPAGE_1253_WinGreek;
			case _CODEPAGE_1254_WinTurkish_:
				return CODEPAGE_1254_WinTurkish;
			case _CODEPAGE_1255_WinHebrew_:
				return CODEPAGE_1255_WinHebrew;
			case _CODEPAGE_1256_WinArabic_:
				return CODEPAGE_1256_WinArabic;
			case _CODEPAGE_1257_WinBaltic_:
				return CODEPAGE_1257_WinBaltic;
			case _CODEPAGE_1258_WinVietnamese_:
				return CODEPAGE_1258_WinVietnamese;
			case _CODEPAGE_US_ASCII_:
				return CODEPAGE_US_ASCII;
			case _CODEPAGE_UTF_8_:
				return CODEPAGE_UTF_8;
			case _CODEPAGE_UTF_16_:
				return CODEPAGE_UTF_16;
			default:
				return CODE_PAGE_ENUM_MAX;
			}
		}
		public int value()
		{
			return ___value;
		}
	
		/**
		 * Returns the same shared instance, just as ResultStatusEnum.clone does.
		 */
		public Object clone()
		{
			return from_int(___value);
		}
	
		private CodePageEnum(int value)
		{
			___value = value;
		}
		private int ___value;
	}

	/**
	 * Document kinds numbered 0 to 2. Any other code maps to DOC_TYPE_ENUM_MAX.
	 */
	public static final class DocTypeEnum
	{
		public final static int _DOC_TYPE_Analyzer_ = 0;	
		public final static DocTypeEnum DOC_TYPE_Analyzer = new DocTypeEnum(_DOC_TYPE_Analyzer_);
		
		public final static int _DOC_TYPE_SQR_ = 1;	
		public final static DocTypeEnum DOC_TYPE_SQR = new DocTypeEnum(_DOC_TYPE_SQR_);
		
		public final static int _DOC_TYPE_Reports_ = 2;
		public final static DocTypeEnum DOC_TYPE_Reports = new DocTypeEnum(_DOC_TYPE_Reports_);
		
		public final static DocTypeEnum DOC_TYPE_ENUM_MAX = new DocTypeEnum(Integer.MAX_VALUE);
		
		static public DocTypeEnum from_int(int value) 
		{
			switch (value) {
			case _DOC_TYPE_Analyzer_:
				return DOC_TYPE_Analyzer;
			case _DOC_TYPE_SQR_:
				return DOC_TYPE_SQR;
			case _DOC_TYPE_Reports_:
				return DOC_TYPE_Reports;
			default:
				return DOC_TYPE_ENUM_MAX;
			}
		}
		
		public int value()
		{
			return ___value;
		}
		
		public Object clone()
		{
			return from_int(___value);
		}
		
		private DocTypeEnum(int value)
		{
			___value = value;
		}
		private int ___value;
	}
	
	/**
	 * The holder only groups the nested classes and is never instantiated.
	 */
	private AnalyticBridgeServiceEnums() {}
}
