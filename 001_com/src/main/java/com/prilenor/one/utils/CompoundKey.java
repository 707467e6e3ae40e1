package com.prilenor.one.utils;

/**
 * This class implements compound key for storing in HashTable or HashMap.
 */
public class CompoundKey {
  /** All keys are here. */
  private Object[] key;

  /**
   * Constructor. Set key.
   *
   * @param keys  array of key objects.
   */
  public CompoundKey(final Object[] keys) {
    setKey(keys);
  }

  /**
   * Get current key.
   *
   * @return key.
   */
  public Object[] getKey() {
    return key.clone();
  }

  /**
   * Set key.
   *
   * @param key  array of key objects.
   */
  public void setKey(final Object[] key) {
    if ((key == null) || (key.length < 1)) {
      throw new IllegalArgumentException();
    } else {  // Array is not null & size >= 1
      // The caller's array is stored as it is, so later changes to it change equals and hashCode.
      // getKey returns a copy.
      this.key = key;
    }
  }

  /**
   * @inheritDoc
   */
  public boolean equals(final Object obj) {
    if (obj == this) {  // the same object
      return true;
    }

    if (!(obj instanceof CompoundKey)) {
      return false;
    }

    CompoundKey compKey = (CompoundKey)obj;

    Object[] tempKey = compKey.key; // alias

    if (key.length != tempKey.length) {   // compare sizes
      return false;
    }

    // compare components one by one
    int i = key.length;
    // Compared position by position, where null equals only null. Order matters, so {a,b} differs
    // from {b,a}.
    while (i-- > 0) {
      Object o = key[i];
      if (o == null) {
        if (tempKey[i] != null) {
          return false;
        }
      } else {
        if (!o.equals(tempKey[i])) {
          return false;
        }
      }
    }

    return true;    // Identical keys.
  }

  /**
   * @inheritDoc
   */
  public int hashCode() {
    int hashcode = 0;
    int n = 1;      // Multiplier grows as 1, 7, 49, ...

    // For every component add its weighted hash (or the weight itself for null)
    int i = key.length;
    while (i-- > 0) {
      Object o = key[i];
      hashcode += (o != null) ? (o.hashCode() * n) : n;
      // (n<<3)-n is 7n. For {a,b}, the hash is hash(b)*1 + hash(a)*7, and a null adds its weight.
      // Overflow wraps silently.
      n = (n << 3) - n;
    }

    return hashcode;
  }
}
