// Stand-in for the original vendor ORB's extension types (com.iona.corba), which no registry serves;
// only the types that lines use. The served ORB (glassfish-corba) does not know these policies.
package com.iona.corba.IT_PortableServer;

import org.omg.CORBA.Any;

public class PersistenceModePolicyValueHelper {
    /** Stores the value as an unsigned long, the way an IDL enum travels. */
    public static void insert(Any any, PersistenceModePolicyValue value) {
        // The Any gets the TypeCode of an unsigned long, not the enum TypeCode that a generated
        // IDL helper sets, and there is no extract, read or write as such a helper has.
        any.insert_ulong(value.value());
    }
}
