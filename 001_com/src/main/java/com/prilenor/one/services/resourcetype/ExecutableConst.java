package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the Executable Resource Type (BrioQuery) .
 *<UL><LI>Identification for the Executable Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ControlledContainerTypeConst</LI> </UL>
 *
 */

public interface ExecutableConst extends ControlledContainerTypeConst {


    /**
     * Execute the all associations.
     * @param target String representation of the target uuid.
     * @exception ExecUnauthorizedException if not authorized to EXEC
     * @exception InvalidUUIDException invalid target String or some other error.
     * @exception PermissionDeniedException could not get read permission.
     * @exception ResourceNotFoundException can't find the role (security named
     *                                     ACL) on the associations being executed.
     */
    Uuid M_EXEC = MethodDef.M_EXEC_ID;

}
