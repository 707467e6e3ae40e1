package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.LogLevel;

import org.apache.log4j.Level;

/**
 * <tt>AuthenticationException</tt> is a type of OneServer
 * exception indicating that authentication failed, usually
 * a user identity name/password combination is incorrect.
 */
public class AuthenticationException extends BaseException {
        /**
         * Creates an <tt>AuthenticationException</tt> instance of the exception.
         *
         * @param  bundle     the resource bundle of the message
         * @param  key        the key to the message resource
         * @param  args       the message substitution arguments.
         */
        public AuthenticationException(String bundle, String key, Object[] args) {
            // When no level is given, ERROR is used, both here and in the two-argument form.
            this(bundle, key, args, LogLevel.ERROR);
        }

        /**
         * Creates an <tt>AuthenticationException</tt> instance of the exception.
         *
         * @param  bundle     the resource bundle of the message
         * @param  key        the key to the message resource
         * @param  args       the message substitution arguments
         * @param  level      logging level
         */
        public AuthenticationException(String bundle, String key, Object[] args, Level level) {
            // LogLevel.ERROR is passed where a log4j Level is expected, so any log4j Level may be
            // given here.
            super(bundle, key, args, level);
        }

        /**
         * Creates an <tt>AuthenticationException</tt> instance of the exception.
         *
         * @param  bundle     the resource bundle of the message
         * @param  key        the key to the message resource
         */
        public AuthenticationException(String bundle, String key) {
            this(bundle, key, LogLevel.ERROR);
        }

        /**
         * Creates an <tt>AuthenticationException</tt> instance of the exception.
         *
         * @param  bundle     the resource bundle of the message
         * @param  key        the key to the message resource
         * @param  level      logging level
         */
        public AuthenticationException(String bundle, String key, Level level) {
            super(bundle, key, level);
        }

        /**
         * Creates an <tt>AuthenticationException</tt> instance of the exception.
         *
         * @param  message    the detailed message for the exception instance.
         */
        public AuthenticationException(String message) {
            super(message);
        }

        /**
         * Returns 10 for every instance, whichever constructor built it.
         */
        public int getType() {
            return 10;
        }
}
