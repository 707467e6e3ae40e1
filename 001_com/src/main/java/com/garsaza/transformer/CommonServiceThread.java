/*
 * Gives implementing objects a common way to supply their CommonServices reference.
 */
package com.garsaza.transformer;

/**
 * Implemented by classes of objects that provide a reference to CommonServices.
 */
public interface CommonServiceThread {
    CommonServices getCommonServices();
}
