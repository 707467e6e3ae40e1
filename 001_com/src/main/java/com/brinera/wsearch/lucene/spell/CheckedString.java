/*
 * Immutable result of a spell check, holding whether a correction was made and the string it
 * produced.
 */
package com.brinera.wsearch.lucene.spell;

import java.io.Serializable;

/**
 * Instances of this class represent a checked and possibly
 * corrected string.
 *
 */
public final class CheckedString implements Serializable {

    public final boolean isCorrected;
    public final String checkedString;


    public CheckedString(boolean isCorrected, String checkedString) {
        this.isCorrected = isCorrected;
        this.checkedString = checkedString;
    }


    /**
     * The checked string is printed only when isCorrected is true.
     */
    public String toString() {
        if (isCorrected) {
            return "[corrected] " + checkedString;
        } else {
            return "[not corrected]";
        }
    }
}
