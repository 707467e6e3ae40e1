package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.idl.IBQYDocInfo;

import java.io.Serializable;

/**
 * Local copy of the document state, filled all at once by set() from an IBQYDocInfo.
 */
public class BQYDocInfo implements Serializable
{
  /**
   * getInstanceId returns this fixed id until set() replaces it.
   */
  private Uuid               mInstanceId = new Uuid("00000000-0000-0000-0000000000000000");
  private boolean            mOpenStatus = false;
  private boolean            mPasswordProtected;
  /**
   * Not assigned in the constructor, so getInitialTCSection returns null until set() runs.
   */
  private String             mInitialTCSection;
  private String             mReservedString1 ;
  private String             mReservedString2 ;
  private boolean            mTCEnabled ;
  private boolean            mProcessable ;
  private int                mDocVersion ;
  private int                mReservedLong2 ;
   /**
    * Defaults to true, unlike every other flag here, so a document counts as a supported language
    * combination before set() runs.
    */
   private boolean            mIsSupportedLanguageCombo;

  public BQYDocInfo()
  {
    mPasswordProtected = false ;
    mReservedString1 = null ;
    mReservedString2 = null ;
    mTCEnabled = false;
    mProcessable = false;
    mDocVersion = 0 ;
    mReservedLong2 = 0 ;
    mIsSupportedLanguageCombo = true;
  }

  /**
   * This function returns a unique Id for this document instance
   * @return Uuid - Unique Id for document instance
   */
  public Uuid getInstanceId()
  {
    return ( mInstanceId );
  }

  /**
   * This function returns a boolean value indicating whether the document is password protected
   * @return boolean - true if document is password protected
   */
  public boolean isPasswordProtected()
  {
    return ( mPasswordProtected );
  }

  /**
   * This function returns a boolean value indicating whether
   * the document is processable
   * @return boolean - value of mProcessable
   */
  public boolean isProcessable()
  {
    return ( mProcessable );
  }

  /**
   * This function returns a boolean value indicating whether
   * the document is TC enabled
   * @return boolean - value of mTCEnabled
   */
  public boolean isTCEnabled()
  {
    return ( mTCEnabled );
  }

  /**
   *  Indicates whether or not the document was successfully opened.
   *  @return bool <B>true</B> if the document was opened successfully.
   */
  public boolean isOpenSuccessful()
  {
    return ( mOpenStatus );
  }
  
  public String getInitialTCSection()
  {
    return mInitialTCSection;
  }
  
  /**
   * idocInfo must not be null. Every field is overwritten, including those with no getter here,
   * and the id is rebuilt from idocInfo.docInstId.
   */
  public void set( IBQYDocInfo idocInfo )
  {
    mInstanceId = new Uuid( idocInfo.docInstId );
    mOpenStatus = idocInfo.openStatus;
    mPasswordProtected = idocInfo.passwordProtected ;
    mInitialTCSection = idocInfo.initialTCSection;
    mReservedString1 = idocInfo.reservedString1 ;
    mReservedString2 = idocInfo.reservedString2 ;
    mTCEnabled = idocInfo.tcEnabled;
    mProcessable = idocInfo.processable ;
    mDocVersion = idocInfo.docVersion ;
    mReservedLong2 = idocInfo.reservedLong2 ;
    mIsSupportedLanguageCombo = idocInfo.isSupportedLanguageCombo;
  }
  public boolean isSupportedLanguageCombo () {
      return mIsSupportedLanguageCombo;
  }
}
