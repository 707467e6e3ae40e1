package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the BrioQueryJobLink ResourceTye<br>
 *<UL><LI>Identification for the BrioQueryJobLink Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>VersionedProgramCollectionLinkTypeConst</LI> </UL>
 *
 */

public interface BrioQueryJobLinkConst extends VersionedProgramCollectionLinkTypeConst {

}
