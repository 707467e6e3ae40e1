/*
 * Declares canDelete, which lets an access-controlled object say whether the given user may delete
 * it.
 */
package com.garsaza.transformer;

  public interface Deletable extends AccessControl
{
    boolean canDelete (User user);
}
