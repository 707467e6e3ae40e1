/*
 * Plain data struct pairing two strings for validation, marshalled field by field by
 * IJSValidationHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IJSValidation implements IDLEntity {
  /**
   * Function to validate strings
   */
  public String validationFunction;
  /**
   * Mask to validate strings
   */
  public String validationMask;

  /**
   * Leaves both fields null until they are set.
   */
  public IJSValidation() {
  }

  public IJSValidation(String validationFunction, String validationMask) {
    this.validationFunction = validationFunction;
    this.validationMask = validationMask;
  }

}
