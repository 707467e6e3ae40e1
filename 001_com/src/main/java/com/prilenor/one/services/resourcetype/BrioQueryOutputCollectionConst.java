package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the BrioQueryOutputCollection Resource Type<br>
 *<UL><LI>Identification for the BrioQueryOutputCollection Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *  <UL><LI>AttributeDef </LI><LI>AssociationDef </LI><LI>MethodDef   </LI>
 *  <LI>AdaptiveStateTypeConst </LI><LI>OutputCollectionTypeConst</LI>
 *  </UL>
 *
 */

public interface BrioQueryOutputCollectionConst extends OutputCollectionTypeConst, AdaptiveStateTypeConst {

}
