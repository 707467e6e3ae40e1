/*
 * Exception whose constructors pass straight through to TransformerException and whose getType
 * always reports the fixed code 47.
 */
package com.garsaza.transformer;

public class NoDefaultCategoryException extends TransformerException {

    public NoDefaultCategoryException(String filename, String function,
            Object[] params ) {
        super(filename, function, params);
    }

    public NoDefaultCategoryException(String message) {
        super(message);
    }

    public NoDefaultCategoryException() {
        super();
    }

    public int getType() {
        return 47;
    }
}
