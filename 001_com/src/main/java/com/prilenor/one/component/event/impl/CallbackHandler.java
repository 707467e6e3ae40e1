/*
 * Receives a batch of Callback objects from a CallbackMaster.
 */
package com.prilenor.one.component.event.impl;

public interface CallbackHandler {

    public void handle(Callback[] callbackArray);

}
