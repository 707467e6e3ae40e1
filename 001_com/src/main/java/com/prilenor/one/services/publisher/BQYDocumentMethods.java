/*
 * Holds the two Uuid identifiers for getting and setting a document's section-to-OCE name mapping.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

public interface BQYDocumentMethods
{

  public static final Uuid       GET_SECTION_OCE_MAPPING_METHOD              = new Uuid("FD08DF79-5541-11d5-8F29-00B0D0245C96");
  
  public static final Uuid       SET_SECTION_OCE_MAPPING_METHOD              = new Uuid("FD08DF7A-5541-11d5-8F29-00B0D0245C96");
  
}
