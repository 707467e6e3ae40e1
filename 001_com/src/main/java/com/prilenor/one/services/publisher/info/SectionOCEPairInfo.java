/*
 * Adapts an IBQYSectionInfo IDL struct to SectionOCEPair. Most getters and setters read or write a
 * field of the one struct in m_sectionInfo, so every change shows up in getIBQYSectionInfo. The
 * static createIBQYSectionInfo builds that struct with empty values in place of a null name, user,
 * password or document, and with fixed defaults for the flags. The dimension is cached as a
 * DimensionInfo built from the struct's bounds and is dropped by setDimension. The password is
 * held as IEncryptedText, which encrypt and decrypt replace through an Encryptor.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.SectionTypeEnum;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;
import com.prilenor.one.services.publisher.idl.IBQYSectionInfo;
import com.prilenor.one.services.publisher.idl.IBQYSectionType;
import com.prilenor.one.services.publisher.proxy.DimensionProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

public class SectionOCEPairInfo extends BusinessObjectInfo implements SectionOCEPair, PublisherConst{
	private static Log log = Log.getLog(SectionOCEPairInfo.class);

	/**
	 * Arguments go to the IBQYSectionInfo constructor by position, so their order must follow the
	 * struct. promptForPassword and type must be non-null because value() is called on both. For
	 * example, a type value of 3 or 0 makes isEIS true, while 6 (query in s_typeNames) makes it
	 * false.
	 */
	static public IBQYSectionInfo createIBQYSectionInfo(
		String sectionName,
		String dbUserName,
		IEncryptedText dbPassword,
		Uuid oceDocument,
		UserPromptForPasswordEnum promptForPassword,
		SectionTypeEnum type) {
		// section type 3 is EIS, 0 is chart
		boolean isEIS = (type.value()  == 3) || (type.value() == 0);
		// The struct's bounds start as the converted EMPTY_DIMENSION_INFO, so getDimension works
		// on a new section before setDimension is ever called.
		return new IBQYSectionInfo(
			SimpleUtility.equals(sectionName, null) ? "" : sectionName,
			SimpleUtility.equals(dbUserName, null) ? "" : dbUserName,
			dbPassword != null ? dbPassword : PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT,
			SimpleUtility.equals(oceDocument, null) ? "00000000-0000-0000-0000000000000000" : oceDocument.toString(),
			promptForPassword.value(),
			IBQYSectionType.from_int(type.value()),
			PublisherIDLUtility.convert(EMPTY_DIMENSION_INFO),
			isEIS,
			0,
			true, //isExportable
			true, //isOCEEnabled
			true, //isProcessable
			true, //isThinClientEnabled
			false,
            0,
            ""); // master data model
	}

	/**
	 * Wraps a plain String password in a new IEncryptedText the same way setDBPassword does, with
	 * null becoming the empty encrypted text, and then delegates to the overload above.
	 */
	static public IBQYSectionInfo createIBQYSectionInfo(
		String sectionName,
		String dbUserName,
		String dbPassword,
		Uuid oceDocument,
		UserPromptForPasswordEnum promptForPassword,
		SectionTypeEnum type) {
			return createIBQYSectionInfo(sectionName,
							dbUserName,
							SimpleUtility.equals(dbPassword, null) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT : new IEncryptedText(false, dbPassword),			
							oceDocument,
							promptForPassword,
							type);
	}

	/**
	 * Pairs an int section type value with the name that getPrintableSectionType prints for it.
	 */
	static private class SectionTypeAssociator {
		int m_type;
		String m_name;
		
		SectionTypeAssociator(int type, String name) {
			m_type = type;
			m_name = name;
		}
	}
	
	/**
	 * String representations for the types.  These must stay synchronized with
	 * the IBQYSectionType struct
	 */
	static SectionTypeAssociator[] s_typeNames = new SectionTypeAssociator[] {
		new SectionTypeAssociator(1, "BQY_TYPE_DATA_MODEL"),
		new SectionTypeAssociator(6, "BQY_TYPE_QUERY"),
		new SectionTypeAssociator(8, "BQY_TYPE_RESULTS"),
		new SectionTypeAssociator(9, "BQY_TYPE_TABLE"),
		new SectionTypeAssociator(5, "BQY_TYPE_PIVOT"),
		new SectionTypeAssociator(0, "BQY_TYPE_CHART" ),
		new SectionTypeAssociator(2, "BQY_TYPE_DETAIL"),
		new SectionTypeAssociator(3, "BQY_TYPE_EIS" ),
		new SectionTypeAssociator(7, "BQY_TYPE_REPORT"),
		new SectionTypeAssociator(4, "BQY_TYPE_OLAP_QUERY")
	};
		
	/**
	 * The struct all accessors act on. The constructor stores the caller's reference, so whoever
	 * else holds the struct sees every change made here.
	 */
	private IBQYSectionInfo m_sectionInfo;
	/**
	 * Shared default used both for the bounds of newly built structs and when setDimension gets
	 * null.
	 */
	private static final DimensionInfo EMPTY_DIMENSION_INFO = new DimensionInfo();
	/**
	 * Lazily built view of the struct's bounds; null means not built yet or dropped by
	 * setDimension.
	 */
	private DimensionInfo dimensionInfo = null;

	public SectionOCEPairInfo(
		String sectionName,
		String dbUserName,
		String dbPassword,
		Uuid oceDocument,
		UserPromptForPasswordEnum promptForPassword,
		SectionTypeEnum type) {
			this(createIBQYSectionInfo(sectionName, dbUserName, dbPassword, oceDocument, promptForPassword, type));
	}

	public SectionOCEPairInfo(
		String sectionName,
		String dbUserName,
		IEncryptedText dbPassword,
		Uuid oceDocument,
		UserPromptForPasswordEnum promptForPassword,
		SectionTypeEnum type) {
			this(createIBQYSectionInfo(sectionName, dbUserName, dbPassword, oceDocument, promptForPassword, type));
	}

	public SectionOCEPairInfo(IBQYSectionInfo section) {
		m_sectionInfo = section;
	}
	
	public IBQYSectionInfo getIBQYSectionInfo() {
		return m_sectionInfo;
	}
	
	/**
	 * @see SectionOCEPair#getSectionName
	 */
	public String getSectionName() {
		// The section name is stored in the struct's query field.
		return getIBQYSectionInfo().query;
	}

	/**
	 * @see SectionOCEPair#setSectionName
	 */
	public void setSectionName(String name) {
		getIBQYSectionInfo().query = SimpleUtility.equals(name, null) ? "" : name;
	}


	/**
	 * @see SectionOCEPair#getOCEDocument
	 */
	public Uuid getOCEDocument() {
		// Parses the stored string on each call, so every call returns a new Uuid.
		return new Uuid(getIBQYSectionInfo().oceDocument);
	}

	/**
	 * @see SectionOCEPair#setOCEDocument
	 */
	public void setOCEDocument(Uuid oceDocument) {
		// oceDocument must be non-null; unlike the other setters, this one puts no default in
		// place of null.
		getIBQYSectionInfo().oceDocument = oceDocument.toString();
	}


	/**
	 * @see SectionOCEPair#getDBUserName
	 */
	public String getDBUserName() {
		return getIBQYSectionInfo().dbUserName;
	}
	
	/**
	 * @see SectionOCEPair#setDBUserName
	 */
	public void setDBUserName(String name) {
		getIBQYSectionInfo().dbUserName = SimpleUtility.equals(name, null) ? "" : name;
	}


	/**
	 * @see SectionOCEPair#getDBPassword
	 */
	public String getDBPassword() {
		// Returns the text of whatever IEncryptedText is stored, so after encrypt or decrypt it is
		// the text the Encryptor produced.
		return getIBQYSectionInfo().dbPassword.text;
	}

	/**
	 * @see SectionOCEPair#setDBPassword
	 */
	public void setDBPassword(String password) {
		// Null becomes the shared empty encrypted text; any other value is wrapped in a new
		// IEncryptedText with false as its flag.
		getIBQYSectionInfo().dbPassword = SimpleUtility.equals(password, null) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT : new IEncryptedText(false, password);
	}


	/**
	 * @see SectionOCEPair#getPromptForDBInfo
	 */
	public UserPromptForPasswordEnum getPromptForDBInfo() {
		// The struct holds only the int; it is turned back into an enum on each call.
		return UserPromptForPasswordEnumInfo.fromInt(getIBQYSectionInfo().promptDBInfo);
	}

	/**
	 * @see SectionOCEPair#setPromptForDBInfo
	 */
	public void setPromptForDBInfo(UserPromptForPasswordEnum bool) {
		getIBQYSectionInfo().promptDBInfo = bool.value();
	}


	/**
	 * @see SectionOCEPair#getSectionType
	 */
	public SectionTypeEnum getSectionType() throws BaseException {
		// fromInt wraps whatever int is stored, without checking it against the known types.
		return SectionTypeEnumInfo.fromInt(getIBQYSectionInfo().sectionType.value());
	}

	/**
	 * @see SectionOCEPair#setSectionType
	 */
	public void setSectionType(SectionTypeEnum type) throws BaseException {
		// Mapping goes through the IDL type, so only values that IBQYSectionType knows can be
		// stored.
		IBQYSectionType sectionType = IBQYSectionType.from_int(type.value());
		// A result whose value is Integer.MAX_VALUE is treated as invalid, and the exception is
		// thrown before the struct is touched.
		if (sectionType.value() ==  Integer.MAX_VALUE) {
			throw new BaseException("publisher", "PUB_014", new String[] {"type"});
		}
		getIBQYSectionInfo().sectionType = sectionType;
	}
	
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#getDimension()
	 */
	public Dimension getDimension() {
			// Built on first use and reused until setDimension drops it.
			if(dimensionInfo == null) {
				dimensionInfo = new DimensionInfo(getIBQYSectionInfo().bounds);
			}
			return dimensionInfo;
	}
	
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#setDimension(com.prilenor.one.services.publisher.Dimension)
	 */
	public void setDimension(Dimension _dimension) {
		// Null resets the bounds to the empty dimension rather than failing.
		if (_dimension == null) {
			_dimension = EMPTY_DIMENSION_INFO;
		}

		// A proxy is unwrapped because the cast below requires a DimensionInfo; any other
		// Dimension implementation would fail with ClassCastException.
		if (_dimension instanceof DimensionProxy) {
			// In case a proxied dimension is being set here, convert
			// it first.
			_dimension = ((DimensionProxy)_dimension).getDimensionInfo();
		}

		// The cache is cleared after the new bounds are stored, so the next getDimension rebuilds
		// it from them.
		getIBQYSectionInfo().bounds = 
			PublisherIDLUtility.convert((DimensionInfo)_dimension);
		
		// Invalidate the info dimension.
		dimensionInfo = null;
	}
	
	
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#getPregeneratePageCount()
	 */
	public int getPregeneratePageCount() {
		return getIBQYSectionInfo().pregenPages;
	}
	
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#setPregeneratePageCount(int)
	 */
	public void setPregeneratePageCount(int num_pages) {
		getIBQYSectionInfo().pregenPages = num_pages;
	}

	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#isForPregeneration()
	 */	
	public boolean isForPregeneration() {
		return getIBQYSectionInfo().isPregenerated;
	}
	
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#setForPregeneration()
	 */	
	 public void setForPregeneration(boolean bool) 
	{ 
		 getIBQYSectionInfo().isPregenerated = bool;
	}

	public boolean isExportable()
	{
	return getIBQYSectionInfo().isExportable;
	}
	public void setExportable(boolean bool) 
	{ 
		 getIBQYSectionInfo().isExportable = bool;
	}
	
	public boolean isOCEEnabled()
	{
	return getIBQYSectionInfo().isOCEEnabled;
	}
	public void setOCEEnabled(boolean bool) 
	{ 
		 getIBQYSectionInfo().isOCEEnabled = bool;
	}
	
	public boolean isProcessable()
	{
	return getIBQYSectionInfo().isProcessable;
	}
	public void setProcessable(boolean bool) 
	{ 
		 getIBQYSectionInfo().isProcessable = bool;
	}

	// Hidden and set-to-process flags of the section, as the BQY document reports them. The IDL
	// structure carries neither, so they are kept here only.
	private boolean isHidden;
	private boolean isSetToProcess;

	public void setIsHidden(boolean bool)
	{
		isHidden = bool;
	}

	public void setIsSetToProcess(boolean bool)
	{
		isSetToProcess = bool;
	}

	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#isThinClientEnabled()
	 */	
	public boolean isThinClientEnabled() {
		return getIBQYSectionInfo().isTCEnabled;
	}
	
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#setThinClientEnabled()
	 */	
	 public void setThinClientEnabled(boolean bool) 
	{ 
		 getIBQYSectionInfo().isTCEnabled = bool;
	}
	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#setIsCascadingLimit()
	 * true if this section defines a cascading section limit list 
	 * that filters other sections.
	 */	
	public void setIsCascadingLimit(boolean isCascadingLimit)	
	{ 
		getIBQYSectionInfo().isCascadingLimit = isCascadingLimit;
	}

	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#isCascadingLimit()
	 */	
	public boolean isCascadingLimit()
	{
		return getIBQYSectionInfo().isCascadingLimit;
	}
	
	/*
	 * 	@see com.prilenor.one.services.publisher.SectionOCEPair#setSectionAttributeEnum(int)
	 */
	public void setSectionAttributeEnum(int attrs)
	{
		// Replaces the whole attribute word, including the lowest bit that the process-all methods
		// use.
		getIBQYSectionInfo().sectionAttribute = attrs;
	}

	/*
	 * @see com.prilenor.one.services.publisher.SectionOCEPair#getSectionAttributeEnum()
	 */
	public int getSectionAttributeEnum()
	{
		return getIBQYSectionInfo().sectionAttribute;
	}

	
	/**
	 * Sets or clears bit 1 of the section attributes, the "included in process all" flag.
	 */
	public void setIncludedInProcessAll(boolean included)
	{
		if (included)
		{
			// Sets only the lowest bit; for example 6 becomes 7 and 7 stays 7.
			getIBQYSectionInfo().sectionAttribute = 1 | getIBQYSectionInfo().sectionAttribute ;
		}
		else
		{
			// Clears only the lowest bit; for example 7 becomes 6 and the other bits are kept.
			getIBQYSectionInfo().sectionAttribute = ~1 & getIBQYSectionInfo().sectionAttribute ;
		}
	}

	/**
	 * indicates whether this section should be included in process all
	 * @return true if it is to be included in processAll, false otherwise
	 */
	public boolean isIncludedInProcessAll()
	{
		// For example 5 gives true and 6 gives false.
		return (1 & getIBQYSectionInfo().sectionAttribute ) == 1;
	}


	/**
	 * @see SectionOCEPair#getMasterDataModelName
	 */
	public String getMasterDataModelName() {
		return getIBQYSectionInfo().masterDataModel;
	}

	/**
	 * @see SectionOCEPair#setMasterDataModelName
	 */
	public void setMasterDataModelName(String name) {
		getIBQYSectionInfo().masterDataModel = CommonIdlUtility.convert(name);
	}

	public void print(StringBuffer buf, int level) {
		// Any Throwable is logged and stops the remaining lines, and whatever was already added
		// stays in buf.
		try {
			PrintUtility.addLine(buf, level, "section name", getSectionName());
			PrintUtility.addLine(buf, level, "db name", getDBUserName());
			PrintUtility.addLine(buf, level, "db password", getDBPassword());
			PrintUtility.addLine(buf, level, "pregen Pages", ""+getPregeneratePageCount() );
			PrintUtility.addLine(buf, level, "oce", getOCEDocument());
			PrintUtility.addLine(buf, level, "prompt", ""+getPromptForDBInfo());
			// Uses the name from s_typeNames rather than SectionTypeEnumInfo.toString.
			PrintUtility.addLine(buf, level, "type", ""+getPrintableSectionType() );
			PrintUtility.addLine(buf, level, "pregenerate", ""+isForPregeneration());
			PrintUtility.addLine(buf, level, "exportable", ""+isExportable());
			PrintUtility.addLine(buf, level, "oce enabled", ""+isOCEEnabled());
			PrintUtility.addLine(buf, level, "processable", ""+isProcessable());
			PrintUtility.addLine(buf, level, "thinClientEnabled", ""+isThinClientEnabled());
			// getDimension only ever returns a DimensionInfo, so the cast holds.
			PrintUtility.addInfo(buf, level, "dimension", (DimensionInfo)getDimension());
		} catch(Throwable t) {
			log.error(t);
		}
	}



	/**
	 * Linear search of s_typeNames; for example 8 gives "BQY_TYPE_RESULTS", and a value missing
	 * from the table gives "UNKNOWN TYPE".
	 */
	private String getPrintableSectionType() throws BaseException {
		SectionTypeEnum type = getSectionType();
		for (int sectionIndex = 0; sectionIndex < s_typeNames.length; sectionIndex++) {
			if (type.value() == s_typeNames[sectionIndex].m_type) {
				return s_typeNames[sectionIndex].m_name;
			}
		}
		return "UNKNOWN TYPE";
	}

	/**
	 * @see SectionOCEPair#encrypt
	 */
	public void encrypt(Encryptor encryptor) throws BaseException {
		// Replaces the stored IEncryptedText with the one the Encryptor returns; decrypt below
		// does the reverse.
		getIBQYSectionInfo().dbPassword = encryptor.encryptText(getIBQYSectionInfo().dbPassword);
	}
	
	/**
	 * @see SectionOCEPair#decrypt
	 */
	public void decrypt(Encryptor encryptor) throws BaseException {
		getIBQYSectionInfo().dbPassword = encryptor.decryptText(getIBQYSectionInfo().dbPassword);
	}

	  
        /**
         * Same as the IBQYSectionInfo constructor, so the result shares the input struct.
         */
        public static SectionOCEPairInfo convert ( IBQYSectionInfo input ) {
            return new SectionOCEPairInfo ( input );
        }
}
