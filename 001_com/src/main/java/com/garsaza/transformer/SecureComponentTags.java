/*
 * Lets callers ask whether an implementer runs in secure mode, with no setter.
 */
package com.garsaza.transformer;

public interface SecureComponentTags
{
   public boolean getSecureMode();
}
