package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the BrowserPublisher Resource Type<br>.
 *<UL><LI>Identification for the BrowserPublisher Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>WebApplicationConst</LI></UL>
 *
 */

public interface BrowserPublisherConst extends WebApplicationConst {


    /**
     * Access this resource.
     * @exception AuthorizationException if not authorized to ACCESS resource
     * @exception WebListenerFailedException if the web listener isn't active
     */
    Uuid M_ACCESS = MethodDef.M_ACCESS_ID;

}
