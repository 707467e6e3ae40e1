package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the BusinessObject Resource Type .
 *<UL><LI>Identification for the BusinessObject Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>ResourceConst  </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     </UL>
 *
 */

public interface BusinessObjectConst extends ResourceConst {

    /**
     * Change the publishing masks of this object
     * @exception AuthorizationException if not authorized to CHANGE PUBLISHING MASK
     */
    Uuid M_CHANGE_PUBLISHING_MASK = MethodDef.M_CHANGE_PUBLISHING_MASK_ID;

    /**
     * View the list of publications (publishing masks)for this object
     * @exception AuthorizationException if not authorized to VIEW PUBLISHING MASK
     */
    Uuid M_VIEW_PUBLISHING_MASK = MethodDef.M_VIEW_PUBLISHING_MASK_ID;

}
