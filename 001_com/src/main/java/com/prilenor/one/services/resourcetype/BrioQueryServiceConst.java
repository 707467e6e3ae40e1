package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the BrioQueryService Resource Type .
 *<UL><LI>Identification for the BrioQueryService Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst </LI>
 *     <LI>BusinessServiceConst</LI>
 * </UL>
 *
 */

public interface BrioQueryServiceConst extends BusinessServiceConst {

}
