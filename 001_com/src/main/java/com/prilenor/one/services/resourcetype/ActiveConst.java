package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Holds only the method id for changing an object's activation state.
 */
public interface ActiveConst {

    /**
     * Change the activation state of the object.
     * Objects that are inactive cannont be used by other agents.
     */
    Uuid M_CHANGE_ACTIVATION = MethodDef.M_CHANGE_ACTIVATION_ID;

}
