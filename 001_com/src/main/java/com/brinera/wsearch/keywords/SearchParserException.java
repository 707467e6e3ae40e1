/*
 * A SearchException subtype with no state of its own. Its four constructors pass a message, a
 * cause, both or neither straight to the superclass.
 */
package com.brinera.wsearch.keywords;

import com.brinera.wsearch.SearchException;

public class SearchParserException extends SearchException {

    public SearchParserException() {
        super();
    }

    public SearchParserException(String message) {
        super(message);
    }

    public SearchParserException(Throwable cause) {
        super(cause);
    }
    
    public SearchParserException(String message, Throwable cause) {
        super(message, cause);
    }

}
