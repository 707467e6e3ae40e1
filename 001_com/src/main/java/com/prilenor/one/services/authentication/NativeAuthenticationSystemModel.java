package com.prilenor.one.services.authentication;

import com.prilenor.one.common.Model;

/**
 * This is the model for the native authentication systems.
 *
 */
public interface NativeAuthenticationSystemModel extends NativeAuthenticationSystem, Model {

}// interface NativeAuthenticationSystemModel
