/*
 * Lets a parser run setup, called once per new factory-made instance.
 */
package com.brinera.wsearch.keywords.document;

public interface Initable {
    public void initialize();
}
