/*
 * Marker type for objects handed to a CallbackHandler; it declares no methods.
 */
package com.prilenor.one.component.event.impl;

public interface Callback {
}
