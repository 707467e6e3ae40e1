package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the Controlled Container Resource Type .
 *<UL><LI>Identification for the Controlled Container Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst</LI>
 *     </UL>
 *
 */

public interface ControlledContainerTypeConst extends ResourceConst {

    /**
     * Change the publishing masks of this object
     * @exception AuthorizationException if not authorized to CHANGE PUBLISHING MASK
     */
    Uuid M_CHANGE_PUBLISHING_MASK = MethodDef.M_CHANGE_PUBLISHING_MASK_ID;

    /**
     * Delete the associations of this object.
     * The entire object is deleted if its container is also being deleted.
     * @exception AuthorizationException if not authorized to DELETE
     */
    Uuid M_DELETE = MethodDef.M_DELETE_ID;


    /**
     * Push the versioned image to all subscribers.
     * @exception AuthorizationException if not authorized to PUSH
     */
    Uuid M_PUSHED = MethodDef.M_PUSHED_ID;

    /**
     * Read this object          .
     * @exception AuthorizationException if not authorized to READ
     */
    Uuid M_READ = MethodDef.M_READ_ID;

    /**
     * View the list of publications (publishing masks)for this object
     * @exception AuthorizationException if not authorized to VIEW PUBLISHING MASK
     */
    Uuid M_VIEW_PUBLISHING_MASK = MethodDef.M_VIEW_PUBLISHING_MASK_ID;

    /**
     * Write this object          .
     * @exception AuthorizationException if not authorized to WRITE
     */
    Uuid M_WRITE = MethodDef.M_WRITE_ID;

}
