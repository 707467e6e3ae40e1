/*
 * Java mapping of the four-value IDL enum IPrefetchAdvice, with one shared instance per value,
 * looked up by number through from_int.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IPrefetchAdvice 
	implements IDLEntity
{
        public static final int _NONE = 0;
        public static final IPrefetchAdvice NONE = new IPrefetchAdvice(_NONE);
        public static final int _MINIMAL = 1;
        public static final IPrefetchAdvice MINIMAL = new IPrefetchAdvice(_MINIMAL);
        public static final int _PARTIAL = 2;
        public static final IPrefetchAdvice PARTIAL = new IPrefetchAdvice(_PARTIAL);
        public static final int _FULL = 3;
        public static final IPrefetchAdvice FULL = new IPrefetchAdvice(_FULL);
        /**
         * Sentinel holding 0x7fffffff, which from_int returns for any number outside 0 to 3.
         */
        public static final IPrefetchAdvice IT_ENUM_MAX = new IPrefetchAdvice(0x7fffffff);

public static IPrefetchAdvice from_int(int value) {
        switch (value) {
          case _NONE: return NONE;
          case _MINIMAL: return MINIMAL;
          case _PARTIAL: return PARTIAL;
          case _FULL: return FULL;
          // For example, from_int(7) and from_int(-1) both give IT_ENUM_MAX, so results can be
          // compared by reference against the constants.
          default: return IT_ENUM_MAX;
        }
}
        public int value() {
                return ___value;
        }
    
        private int ___value;
        private IPrefetchAdvice (int value) {
                this.___value = value;
        }
        /**
         * Returns the shared instance rather than a copy, so reference equality between values
         * still holds.
         */
        public Object clone() {
                return from_int(___value);
        }
}
