package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the DataAccessService Resource Type<br>.
 *<UL><LI>Identification for the DataAccessService Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst</LI>
 *     <LI>BusinessServiceConst</LI>
 * </UL>
 *
 */

public interface DataAccessServiceConst extends BusinessServiceConst {


    /**
     *
     * This process a bqm request message that has been decoded from a particular calling data domain.
     *
     * @param context   - the context in which this method is called.
     * @param requestContent The server's Transferable.
     *
     * @return a response transferable to be returned to the client http agent.
     *
     * @exception RuntimeException - if method failed for any reason.
     */
    Uuid M_PROCESS_REQUEST_METHOD = MethodDef.M_PROCESS_REQUEST_METHOD_ID;

}
