package com.garsaza.transformer;

/**
 * Denotes things that can be added to groups
 * @see  com.garsaza.transformer.Group
 */

public interface GroupMember {
  // if it implements this interface it is a Group member
  public String getName();
}
