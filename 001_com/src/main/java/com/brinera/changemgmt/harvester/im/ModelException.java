/*
 * Checked exception that carries only a message, so callers have to catch it or declare it.
 */
package com.brinera.changemgmt.harvester.im;

/**
 * Thrown when a document cannot be turned into its information model.
 */
public class ModelException extends Exception {

    public ModelException(String message) {
        super(message);
    }
}
