package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.OCEDocument;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IOCEDocumentInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

/**
 * Wraps one IOCEDocumentInfo and reads and writes its fields directly, so every setter changes the
 * struct held in m_oce.
 */
public class OCEDocumentInfo extends DocumentInfo
	implements
		ConvertableToPortalObject
		, OCEDocument, EncryptionCallback
{
  /* static */
  private static Log log = Log.getLog(OCEDocumentInfo.class);

  /* constructors */
  public OCEDocumentInfo()
  {
    this(createIOCEDocumentInfo());
  }

  public OCEDocumentInfo(IOCEDocumentInfo d)
  {
    // d must not be null: its docInfo goes to the superclass before m_oce is set.
    super(d.docInfo);
    m_oce = d;
  }

  public OCEDocumentInfo(Uuid id, String name)
  {
    this(createIOCEDocumentInfo(id, name));
  }

  public IOCEDocumentInfo getIOCEDocumentInfo()
  {
    return m_oce;
  }

  public IVersionInfo createIVersionInfo(Uuid id, String docname, int vnum) throws BaseException
  {
    IVersionInfo vi = new IVersionInfo();
    vi.oceVersion(OCEVersionInfo.createIOCEVersionInfo(id, docname, vnum));
    return vi;
  }

  public VersionInfo getVersionInfo() throws BaseException
  {
    // Reads the entry at the active version index, which must be in range and must hold the
    // oceVersion variant.
    VersionInfo vi = new OCEVersionInfo(getIVersionedDocumentInfo().vbInfo.versions[getActiveVersion()].oceVersion(), getLocalTransfer());
    // Gives the new version this document's transport manager so it moves files the same way.
    vi.setFileTransportManager(this.getTransportManager());
    return vi;
  }

  /* overloaded methods */
  public void print(StringBuffer sb, int indent)
  {
    super.print(sb, indent);
    // A failure in any getter below is logged and the remaining lines are skipped, while lines
    // already added stay in sb.
    try
    {
      // OCEDocument interface
      PrintUtility.addLine(sb, indent, "dbusername"        , this.getDefaultDBUserName());
      PrintUtility.addLine(sb, indent, "dbpassword"        , "********");
      PrintUtility.addLine(sb, indent, "meta-oce"          , this.getMetaOCEDocument ().getIdentifier().toString());
      PrintUtility.addLine(sb, indent, "meta-oce required" , new Boolean(this.isMetaOCERequired()));
      PrintUtility.addLine(sb, indent, "meta-oce useThis"  , new Boolean(this.getMetaOCEUseThis()));
      PrintUtility.addLine(sb, indent, "meta-oce dbuser"   , this.getMetaOCEUserName());
      PrintUtility.addLine(sb, indent, "meta-oce dbpass"   , "********");
      PrintUtility.addLine(sb, indent, "prompt user"       , new Boolean(this.isPromptUser()));
    }
    catch (Throwable t)
    {
      log.error(t);
    }
  }

  /* interface methods */

  /**
   * Obtains default database user name.
   *
   * @return default database user name.
   * @exception UnauthorizedException Raised when user name cannot be
   *     obtained.
   */
  public String getDefaultDBUserName() throws UnauthorizedException
  {
    return getIOCEDocumentInfo().defDBUserName;
  }

  /**
   * Sets default database user name.
   *
   * @param oceDBUserName New default database user name.
   * @exception UnauthorizedException Raised when user name cannot be
   *     modified.
   */
  public void setDefaultDBUserName(String oceDBUserName) throws UnauthorizedException
  {
    // A value SimpleUtility.equals matches with null is stored as "", anything else trimmed, so "
    // dbuser " is kept as "dbuser".
    getIOCEDocumentInfo().defDBUserName = SimpleUtility.equals(oceDBUserName, null) ? "" : oceDBUserName.trim();
  }

  /**
   * Only the two password fields pass through the Encryptor and the user names stay as they are;
   * decrypt must handle the same two fields.
   */
  public void encrypt(Encryptor encr) throws BaseException
  {
      getIOCEDocumentInfo().defDBPassword = encr.encryptText(getIOCEDocumentInfo().defDBPassword);
      getIOCEDocumentInfo().oceDBPassword = encr.encryptText(getIOCEDocumentInfo().oceDBPassword);
  }

  public void decrypt(Encryptor encr) throws BaseException
  {
      getIOCEDocumentInfo().defDBPassword = encr.decryptText(getIOCEDocumentInfo().defDBPassword);
      getIOCEDocumentInfo().oceDBPassword = encr.decryptText(getIOCEDocumentInfo().oceDBPassword);
  }

  /**
   * Obtains default database password.
   *
   * @return Default database password.
   * @exception UnauthorizedException Raised when password cannot be obtained.
   */
  public String getDefaultDBPassword() throws UnauthorizedException
  {
    // Returns the stored text as is with no decryption here, so the result depends on whether
    // encrypt or decrypt ran last.
    return getIOCEDocumentInfo().defDBPassword.text;
  }

  /**
   * Sets default database password.
   *
   * @param oceDBPassword New default database password.
   * @exception UnauthorizedException Raised when password cannot be modified.
   */
  public void setDefaultDBPassword(String oceDBPassword) throws UnauthorizedException
  {
    // A null match maps to the shared EMPTY_ENCRYPTED_TEXT; any other value is wrapped in a new
    // IEncryptedText with the flag false.
    getIOCEDocumentInfo().defDBPassword = (SimpleUtility.equals(oceDBPassword, null)) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT : new IEncryptedText(false, oceDBPassword);
  }

  public boolean isPromptUser() throws BaseException
  {
    return getIOCEDocumentInfo().ocePromptUser;
  }

  public void setPromptUser(boolean promptUser) throws BaseException
  {
    getIOCEDocumentInfo().ocePromptUser = promptUser;
  }

  public boolean isMetaOCERequired() throws BaseException
  {
    // Derived, not stored: there is no separate flag, so setting or clearing the meta document is
    // what changes this result.
    return ! getMetaOCEDocument().getIdentifier().isNull();
  }

  public VersionedIdentifier getMetaOCEDocument() throws BaseException
  {
    // Builds a new wrapper around the stored metaOCE on every call.
    return new VersionedElementInfo(getIOCEDocumentInfo().metaOCE);
  }

  public void setMetaOCEDocument(VersionedIdentifier v) throws BaseException
  {
    // Null resets metaOCE to the default element; otherwise a new element is built from v's
    // identifier and id.
    getIOCEDocumentInfo().metaOCE = (v == null) ? VersionedIdentifierInfo.createIVersionElementInfo() : VersionedIdentifierInfo.createIVersionElementInfo(v.getIdentifier(), v.getID());
  }

  /**
   * Obtains user name of OCE document for Meta Data.
   *
   * @return OCE user name for Meta Data.
   * @exception BaseException Raised when user name cannot be obtained.
  */
  public String getMetaOCEUserName() throws BaseException
  {
    return getIOCEDocumentInfo().oceDBUserName;
  }

  /**
   * Sets user name of OCE document for Meta Data.
   *
   * @param oceDBUserName OCE user name for Meta Data.
   * @exception BaseException Raised when user name cannot be modified.
   */
  public void setMetaOCEUserName(String oceDBUserName) throws BaseException
  {
    // Same rule as the default user name: a null match becomes "" and other values are trimmed.
    getIOCEDocumentInfo().oceDBUserName = SimpleUtility.equals(oceDBUserName, null) ? "" : oceDBUserName.trim();
  }

  /**
   * Obtains password of OCE document for Meta Data.
   *
   * @return Password of OCE DBMS account for Meta Data.
   * @exception BaseException Raised when password cannot be obtained.
  */
  public String getMetaOCEPassword() throws BaseException
  {
    return getIOCEDocumentInfo().oceDBPassword.text;
  }

  /**
   * Sets password of OCE document for Meta Data.
   *
   * @param oceDBPassword Password of OCE DBMS account for Meta Data.
   * @exception BaseException Raised when password cannot be modified.
  */
  public void setMetaOCEPassword(String oceDBPassword) throws BaseException
  {
    // Same rule as the default password: a null match becomes EMPTY_ENCRYPTED_TEXT.
    getIOCEDocumentInfo().oceDBPassword = (SimpleUtility.equals(oceDBPassword, null)) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT : new IEncryptedText(false, oceDBPassword);
  }

  /**
   * Does user should use default OCE to access Meta Data.
   *
   * @return true, if user should use default OCE, false otherwise.
   * @exception BaseException Raised when result cannot be obtained.
   */
  public boolean getMetaOCEUseThis() throws BaseException
  {
    return getIOCEDocumentInfo().oceMetaUseThis;
  }

  /**
   * Is single sign on to dbms protected by single sign protocol is allowed.
   *
   * @return true, if single sign on is allowed.
   * @exception BaseException Raised if access is denied.
   */
  public boolean isSSOAllowed() throws BaseException
  {
      return getIOCEDocumentInfo().ssoAllowed;
  }

  /**
   * Sets if single sign on to dbms protected by single sign protocol is allowed.
   *
   * @param ssoAllowed defines if single sign on is allowed.
   * @exception BaseException Raised if access is denied.
   */
  public void setSSOAllowed(boolean ssoAllowed) throws BaseException
  {
      getIOCEDocumentInfo().ssoAllowed = ssoAllowed;
  }

  /**
   * Is single sign on to dbms protected by single sign protocol supported by this document.
   *
   * @return true, if single sign on is supported.
   * @exception BaseException Raised if access is denied.
   */
  public boolean isSSOSupported() throws BaseException
  {
      return getIOCEDocumentInfo().ssoSupported;
  }

  /**
   * Sets if single sign on to dbms protected by single sign protocol is supported.
   *
   * @param ssoSupported defines if single sign on is supported.
   * @exception BaseException Raised if access is denied.
   */
  public void setSSOSupported(boolean ssoSupported) throws BaseException
  {
      getIOCEDocumentInfo().ssoSupported = ssoSupported;
  }


  /**
   * Sets whether user is to use default OCE to access Meta Data.
   *
   * @param metaUseThis If true, user will use default OCE.
   * @exception BaseException Raised when property cannot be modified.
   */
  public void setMetaOCEUseThis(boolean metaUseThis) throws BaseException
  {
    getIOCEDocumentInfo().oceMetaUseThis = metaUseThis;
  }

  /* factory methods */
  public static OCEDocumentInfo convert(IOCEDocumentInfo d)
  {
    // Wraps d itself, so changes made through the returned object land in d.
    return new OCEDocumentInfo(d);
  }

  public IPortalObject convert()
  {
    IPortalObject obj = new IPortalObject();
    // Passes the held struct itself rather than a newly built one.
    obj.oceDocumentInfo(getIOCEDocumentInfo());
    return obj;
  }

  public static IOCEDocumentInfo createIOCEDocumentInfo()
  {
    // Defaults to NULL_UUID with the name "Document".
    return createIOCEDocumentInfo(PublisherConst.NULL_UUID, "Document");
  }

  public static IOCEDocumentInfo createIOCEDocumentInfo(Uuid id, String docname)
  {
    // Strings start empty, both encrypted-text slots take EMPTY_ENCRYPTED_TEXT, all flags start
    // false and the meta document is the default element, so the getters never meet null on a
    // fresh object.
    return new IOCEDocumentInfo(DocumentInfo.createIDocumentInfo(id, docname), "", PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT, "", PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT, false, false, VersionedIdentifierInfo.createIVersionElementInfo(), false, false);
  }

  /* instance fields */
  private IOCEDocumentInfo m_oce;

} // end class OCEDocumentInfo
