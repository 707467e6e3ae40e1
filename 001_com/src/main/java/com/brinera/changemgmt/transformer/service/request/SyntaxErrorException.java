/*
 * Checked exception for syntax errors; each of the four constructors hands its message, cause or
 * both straight to Exception and adds no state.
 */
package com.brinera.changemgmt.transformer.service.request;

/**
 * Exception class for syntax error exceptions.
 */
public class SyntaxErrorException extends Exception {

    public SyntaxErrorException() {
        super();
    }


    public SyntaxErrorException(String s) {
        super(s);
    }


    public SyntaxErrorException(Throwable t) {
        super(t);
    }


    public SyntaxErrorException(String s, Throwable t) {
        super(s, t);
    }

}
