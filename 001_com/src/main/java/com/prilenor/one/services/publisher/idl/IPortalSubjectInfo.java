/*
 * Plain CORBA IDL struct with per-subject portal settings: the subject's base info, email
 * addresses, a default category, favourite items and exception display options;
 * IPortalSubjectInfoHelper encodes its seven fields in declaration order.
 */
package com.prilenor.one.services.publisher.idl;

final public class IPortalSubjectInfo implements org.omg.CORBA.portable.IDLEntity
{
    // core extended properties
  public IBaseObjectMiniInfo subject;           // base object min info

  // portal subject info
  public String[]            emailAddresses;
  /**
   * Kept as a String but encoded as a UUID by IUuidHelper; favoriteItems likewise goes through
   * IUuidArrayHelper.
   */
  public String              defaultCategory;
  public String[]            favoriteItems;
  public boolean             showAllExceptions;
  public boolean             enableExceptionText;
  public String              exceptionIcon;

  public IPortalSubjectInfo ()
  {
  }

  public IPortalSubjectInfo (IBaseObjectMiniInfo subject, String[] emailAddresses, String defaultCategory,
                             String[] favoriteItems, boolean showAllExceptions, boolean enableExceptionText, String exceptionIcon)
  {
     this.subject = subject;
     this.emailAddresses  = emailAddresses;
     this.defaultCategory = defaultCategory;
     this.favoriteItems    = favoriteItems;
     this.showAllExceptions = showAllExceptions;
     this.enableExceptionText = enableExceptionText;
     this.exceptionIcon = exceptionIcon;

  } // ctor

} // end IPortalSubjectInfo
