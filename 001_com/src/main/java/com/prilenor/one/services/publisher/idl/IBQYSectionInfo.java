/*
 * Holds the settings of one section as a plain value with public fields: the query text and its
 * database login, the section's kind and bounds, and several flags and counts.
 * IBQYSectionInfoHelper copies every field to and from a CORBA stream in declared order, so the
 * object has no behaviour of its own.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IEncryptedText;

public final class IBQYSectionInfo implements org.omg.CORBA.portable.IDLEntity
{

        // 쿼리 정보

        public String query = null;
  public String dbUserName = null;
  /**
   * Kept as an IEncryptedText object rather than a String, and streamed through
   * IEncryptedTextHelper.
   */
  public IEncryptedText dbPassword = null;
  public String oceDocument = null;
  public int promptDBInfo = (int)0;
  /**
   * Read back through IBQYSectionType.from_int, so an unknown code arrives as IT_ENUM_MAX rather
   * than null.
   */
  public IBQYSectionType sectionType = null;
  public IDimensionInfo bounds = null;

        // 기타 정보

  public boolean isPregenerated = false;
  public int pregenPages = (int)0;
  public boolean isExportable = false; // 익스포뜨 가능하면 true ~ 아니면 false
  public boolean isOCEEnabled = false;
  public boolean isProcessable = false;
  public boolean isTCEnabled = false;
  public boolean isCascadingLimit = false;
  public int sectionAttribute = (int)0;
  public String masterDataModel = null;

        public IBQYSectionInfo ()
        {
        } // ctor

        public IBQYSectionInfo (String _query, String _dbUserName, IEncryptedText _dbPassword, String _oceDocument, int _promptDBInfo, IBQYSectionType _sectionType, IDimensionInfo _bounds, boolean _isPregenerated, int _pregenPages, boolean _isExportable, boolean _isOCEEnabled, boolean _isProcessable, boolean _isTCEnabled, boolean _isCascadingLimit, int _sectionAttribute, String _masterDataModel)
        {
    query = _query;
    dbUserName = _dbUserName;
    dbPassword = _dbPassword;
    oceDocument = _oceDocument;
    promptDBInfo = _promptDBInfo;
    sectionType = _sectionType;
    bounds = _bounds;
    isPregenerated = _isPregenerated;
    pregenPages = _pregenPages;
    isExportable = _isExportable;
    isOCEEnabled = _isOCEEnabled;
    isProcessable = _isProcessable;
    isTCEnabled = _isTCEnabled;
    isCascadingLimit = _isCascadingLimit;
    sectionAttribute = _sectionAttribute;
    masterDataModel = _masterDataModel;
        } // ctor

} // class IBQYSectionInfo
