// Stand-in for the original vendor ORB's extension types (com.iona.corba), which no registry serves;
// only the types that lines use. The served ORB (glassfish-corba) does not know these policies.
package com.iona.corba.IT_PortableServer;

/**
 * Unlike a class generated from an IDL enum, this one has no from_int, so an int cannot be turned
 * back into one of these values here.
 */
public class PersistenceModePolicyValue {
    public static final int _DIRECT_PERSISTENCE = 0;
    public static final int _INDIRECT_PERSISTENCE = 1;
    public static final PersistenceModePolicyValue DIRECT_PERSISTENCE = new PersistenceModePolicyValue(_DIRECT_PERSISTENCE);
    public static final PersistenceModePolicyValue INDIRECT_PERSISTENCE = new PersistenceModePolicyValue(_INDIRECT_PERSISTENCE);

    private final int value;

    protected PersistenceModePolicyValue(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
