package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * This is the Object Type Model interface that implements the base object
 * models to modify, delete, and add the Object Types for use in the Portal.
 */
public interface ObjectTypeModel extends ObjectType, PublisherModel 
{
  /** 
   * Sets the MimeType.
   *
   * @param aMimeType
   *          The MimeTypes to set.
   * @throws BaseException
   */
  public void setMimeType(String aMimeType) 
  throws BaseException;
}
