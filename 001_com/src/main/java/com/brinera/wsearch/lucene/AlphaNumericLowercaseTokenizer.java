/*
 * CharTokenizer drives the loop, asking isTokenChar which characters belong to a token and passing
 * each kept character through normalize.
 */
package com.brinera.wsearch.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.CharTokenizer;

/**
 * Splits text into runs of letters and digits, lowercased. "Q1-Sales_2009" gives q1, sales, 2009.
 */
public class AlphaNumericLowercaseTokenizer extends CharTokenizer {

    public AlphaNumericLowercaseTokenizer(Reader in) {
        super(in);
    }

    protected boolean isTokenChar(char c) {
        // isLetterOrDigit also accepts non-ASCII letters, so "Café" stays one token, café.
        return Character.isLetterOrDigit(c);
    }

    protected char normalize(char c) {
        return Character.toLowerCase(c);
    }
}
