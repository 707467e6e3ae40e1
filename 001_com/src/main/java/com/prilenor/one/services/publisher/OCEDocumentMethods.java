package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * This interface is designed to provide access to WebPublisher methods.
 * It is not meant for use by customer code, but for use by interfaces
 * which require direct access to the Webpublisher.
 */

public interface OCEDocumentMethods 
{
  /**
   * Interface fields are implicitly public, static and final. Each accessor has one shared id,
   * built once when the interface is initialized.
   */
  static final Uuid GET_DEFAULT_DB_USERNAME_METHOD = new Uuid("FD08DFBC-5541-11d5-8F29-00B0D0245C96");
  static final Uuid SET_DEFAULT_DB_USERNAME_METHOD = new Uuid("FD08DFBD-5541-11d5-8F29-00B0D0245C96");
  static final Uuid GET_DEFAULT_DB_PASSWORD_METHOD = new Uuid("FD08DFBE-5541-11d5-8F29-00B0D0245C96");
  static final Uuid SET_DEFAULT_DB_PASSWORD_METHOD = new Uuid("FD08DFBF-5541-11d5-8F29-00B0D0245C96");
}
