/*
 * Holds string keys for session manager failures. Unlike the other key sets, these values carry no
 * prefix, so each is just the constant name in mixed case, such as JoinSessionFailed.
 */
package com.prilenor.one.resource;

public interface SessionManagerErrorKey {

    static public final String INVALID_USER_TYPE =
        "InvalidUserType";
    static public final String JOIN_SESSION_FAILED =
        "JoinSessionFailed";
    static public final String CREATE_SESSION_FAILED =
        "CreateSessionFailed";
    static public final String GET_CLIENT_FAILED =
        "GetClientFailed";
    static public final String GET_SESSION_FAILED =
        "GetSessionFailed";
    static public final String CLIENT_SESSION_EXISTS =
        "ClientSessionExists";
    static public final String SSO_NOT_SUPPORTED =
        "SSONotSupported";
    static public final String SSO_NOT_ACCESSIBLE =
        "SSONotAccessible";
}
