package com.prilenor.one.common;

/** 
 * Indicates the system has failed to perform an action because of invalid
 * or insufficient license.
 * 
 */
public class LicenseException extends BaseException {

  public LicenseException() {
    super();
  }

  public LicenseException(String s) {
    super(s);
  }

  /**
   * The message comes from the cause's localized message, and the cause is kept as the target
   * exception. A null cause throws NullPointerException.
   */
  public LicenseException(Throwable obj) {
    super(obj.getLocalizedMessage());
    super.setTargetException(obj);
  }

  public LicenseException(String sErrorCode, String sSubsystem) {
    super(sErrorCode, sSubsystem);
  }

  public LicenseException(String sErrorCode, String sSubsystem, Object[] objectArray) {
    super(sErrorCode, sSubsystem, objectArray);
  }

  /**
   * Type code 69, taken from BaseExceptionType.
   */
  public int getType() {
    return BaseExceptionType.LICENSE_EXCEPTION;
  }

}
