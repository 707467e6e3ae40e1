package com.brinera.changemgmt.transformer.service.impl;

import com.prilenor.one.security.Key;
import com.prilenor.one.security.KeysStore;
import com.prilenor.one.security.Utils;

public class PassParam
{
  /**
   * Create a Key object using the secret key from the key store.
   * 
   * @return Key
   */
  public static Key getS() {
    Key key = KeysStore.getInstance().getKey(Key.ID.ChangemgmtTranformerKey);
    // The stored key value is a hex representation. Its decoded bytes become a string using the
    // platform default charset.
    String secretKeyString =  new String(Utils.convertFromHexRep(key.getValueAsString()));
    return new Key(secretKeyString);
  }

}
