package com.prilenor.one.common;

/**
 * Interface to indicate that persister properties corresponding to
 * this object can be updated
 */
public interface Updateable {
  /**
   * Update persister properties corresponding to this object
   */
  public void update() throws BaseException;

  /**
   * Delete persister properties corresponding to this object
   */
  public void delete() throws BaseException;
}
