package com.prilenor.one.common.idl;

/**
 * A text value together with a flag telling whether it is encrypted.
 */
public final class IEncryptedText
  implements org.omg.CORBA.portable.IDLEntity{
  /**
   * Sent as a boolean and then a string, and the flag and the text always travel together.
   */
  public boolean isEncrypted;
  public String text;

  public IEncryptedText() {}

  public IEncryptedText(boolean _isEncrypted, String _text) {
    isEncrypted = _isEncrypted;
    text = _text;
  } // ctor

} // class IEncryptedText
