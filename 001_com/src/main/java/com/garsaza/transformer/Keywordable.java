/*
 * Gives an object's Keywords through one accessor.
 */
package com.garsaza.transformer;

public interface Keywordable {
    Keywords getKeywords();
}
