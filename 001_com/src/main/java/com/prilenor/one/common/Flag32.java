/*
 * Keeps up to 32 boolean flags packed in one int that callers address by bit masks. Methods OR
 * bits in, mask them out, replace the whole word, or test a mask for all or any of its bits.
 */
package com.prilenor.one.common;

import java.io.Serializable;

public class Flag32 implements Serializable {
  
    int m_flagword;
    
    public Flag32(final int flagword) {
        this.m_flagword = flagword;
    }
    
    public Flag32() {
        this(0);
    }
    
    public boolean isSet(final int mask) {
        // Every mask bit must be set. For example, with word 6 and mask 3, isSet is false while
        // anyOf is true; a mask of 0 is always set.
        return (this.m_flagword & mask) == mask;
    }
    
    public void zap(final int flagword) {
        this.m_flagword = flagword;
    }
    
    public void set(final int flags) {
        this.m_flagword |= flags;
    }
    
    public boolean anyOf(final int mask) {
        return (this.m_flagword & mask) != 0;
    }
    
    public boolean isClear(final int mask) {
        return !this.isSet(mask);
    }
    
    public void clear(final int mask) {
        this.m_flagword &= ~mask;
    }
    
    public int getValue() {
        return this.m_flagword;
    }
    
}
