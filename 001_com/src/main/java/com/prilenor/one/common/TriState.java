package com.prilenor.one.common;

/**
 * This class represents an unique instance of type TriState.
 * A TriState attribute can be either TRUE, FALSE or INVALID.
 * INVALID represents an uninitialized value.
 */

public class TriState {
  /** Object can only be FALSE   */
    protected static final byte false_ = 0;
  /** Object can only be TRUE   */
    protected static final byte true_ = 1;
  /** Object can only be INVALID    */
    protected static final byte invalid_ = 2;
    /** True Object*/
    public static TriState TRUE = new TriState(true_);
    /** False Object*/
    public static TriState FALSE = new TriState(false_);
    /** InValid Object.*/
    public static TriState INVALID = new TriState(invalid_);
/** Type of TriState   */
  private byte type=invalid_;

/**
 * Private, so the three shared constants are the only instances. findState and clone hand them out
 * instead of new objects.
 */
private TriState(byte type) {
    this.type=type;
}
/**
 * get the type of TriState
 * @return byte true_, false_, invalid_
 */
public byte getState() {
    return type;
}

/**
 * Any byte other than true_ or false_ maps to INVALID.
 */
public static TriState findState(byte type)  {
    switch (type) {
        case true_:
            return TriState.TRUE;
        case false_:
            return TriState.FALSE;
        default:
            return TriState.INVALID;
    }
}

public static byte getState(TriState triState) {
    return (triState != null) ? triState.getState() : invalid_;
}

public String toString()  {
    switch (type)  {
        case true_:
            return "TRUE";
        case false_:
            return "FALSE";
        case invalid_:
            return "INVALID";
        default:
            // Unreachable while type holds only the three defined values.
            return null;
    }
}

/**
 * Compare two objects of type TriState
 * @param object object to compare with
 * @return boolean true if they are equal
 */
public boolean equals(Object object) {
    if (object == this) {
        return true;
    }
	if (!(object instanceof TriState)) {
    	return false;
    }
    TriState triState = (TriState) object;
    return (type == triState.getState());
}
/** Compare two TriState attributes
 * @param triState object to be compared
 * @return boolean true if they are equal
 */

public boolean equals(TriState triState) {
    // A null argument counts as invalid_, so INVALID.equals((TriState) null) is true.
    return (type == getState(triState));
}
/**
 * Clones the existing object.
 */
public Object clone() throws CloneNotSupportedException {
    // Returns the shared constant rather than a copy, keeping one instance per state.
    return TriState.findState(type);
 }
}
