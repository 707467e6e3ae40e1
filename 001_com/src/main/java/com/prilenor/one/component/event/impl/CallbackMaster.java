/*
 * Accepts the CallbackHandler that later receives callbacks.
 */
package com.prilenor.one.component.event.impl;

public interface CallbackMaster{

    public void register(CallbackHandler callbackHandler);

}
