/*
 * Exception of the authorization component. It is built either from a resource bundle name and
 * message key, with optional arguments, or from a plain message, and getType reports it as
 * AUTHORIZATION_EXCEPTION.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.LogLevel;

import org.apache.log4j.Level;

public class AuthorizationException extends BaseException {
        /**
         * Constructors that take no level fall back to LogLevel.ERROR.
         */
        public AuthorizationException(String bundle, String key, Object[] args) {
            this(bundle, key, args, LogLevel.ERROR);
        }

        public AuthorizationException(String bundle, String key, Object[] args, Level level) {
            super(bundle, key, args, level);
        }

        public AuthorizationException(String bundle, String key) {
            this(bundle, key, LogLevel.ERROR);
        }

        public AuthorizationException(String bundle, String key, Level level) {
            super(bundle, key, level);
        }

        public AuthorizationException(String message) {
            super(message);
        }

        public int getType() {
            return AUTHORIZATION_EXCEPTION;
        }
}
