/*
 * TransformerException subtype whose getType returns 37; the constructors pass through to the
 * superclass, and the two-argument form supplies CommonIdlUtility's empty string list as the
 * substitution values.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.utils.CommonIdlUtility;

public class GenericJobException extends TransformerException {

    public GenericJobException(String text, String source, Object[] substitution) {
        super(text, source, substitution);
    }

    public GenericJobException(String text, String source) {
        super(text, source, CommonIdlUtility.EMPTY_STRING_LIST);
    }

    public GenericJobException(String text) {
        super(text);
    }

    public GenericJobException() {}

    public int getType() {
        return 37;
    }
}
