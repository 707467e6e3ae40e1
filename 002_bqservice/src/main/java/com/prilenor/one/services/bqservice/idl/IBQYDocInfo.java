package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * BQY info.
 */
public final class IBQYDocInfo implements IDLEntity
{

  /**
   * Document Instance UUID.
   */
  public String docInstId;

  /**
   * Set to TRUE if the document is password protected.
   */
  public boolean passwordProtected;

  /**
   * Open status.
   */
  public boolean openStatus;

  /**
   * Initial Transaction Control section.
   */
  public String initialTCSection;

  /**
   * Reserved string 1.
   */
  public String reservedString1;

  /**
   * Reserved string 2.
   */
  public String reservedString2;

  /**
   * Transaction Control Enabled.
   */
  public boolean tcEnabled;

  /**
   * Processable for document.
   */
  public boolean processable;

  /**
   * Docs version.
   */
  public int docVersion;

  /**
   * Reserved long 2.
   */
  public int reservedLong2;

  /**
   * Is supported language combination?
   */
  public boolean isSupportedLanguageCombo;

  /**
   * Constructs new instance.
   */
  public IBQYDocInfo()
  {
  }

  /**
   * Constructs new instance.
   *
   * @param docInstId document instance UUID.
   * @param passwordProtected set to true if password set.
   * @param openStatus open status.
   * @param initialTCSection Transaction Control section.
   * @param reservedString1 reserved.
   * @param reservedString2 reserved.
   * @param tcEnabled Transaction Control Enabled.
   * @param processable flag.
   * @param docVersion doc version.
   * @param reservedLong2 reserved.
   * @param isSupportedLanguageCombo is supported language combination?.
   */
  public IBQYDocInfo(String docInstId,boolean passwordProtected,boolean openStatus,String initialTCSection,String reservedString1, String reservedString2, boolean tcEnabled,boolean processable,int docVersion,int reservedLong2,boolean isSupportedLanguageCombo)
  {
    // All eleven fields are assigned by name. Wire order is fixed by IBQYDocInfoHelper, which
    // follows the field declaration order above.
    this.docInstId = docInstId;
    this.passwordProtected = passwordProtected;
    this.openStatus = openStatus;
    this.initialTCSection = initialTCSection;
    this.reservedString1 = reservedString1;
    this.reservedString2 = reservedString2;
    this.tcEnabled = tcEnabled;
    this.processable = processable;
    // docVersion and reservedLong2 are 32-bit ints, matching IDL long on the wire.
    this.docVersion = docVersion;
    this.reservedLong2 = reservedLong2;
    this.isSupportedLanguageCombo = isSupportedLanguageCombo;
  }
}
