package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the .biqjob ResourceTye<br>
 *<UL><LI>Identification for the BrioQueryJob Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *      <LI>VersionedProgramCollectionTypeConst</LI> </UL>
 *
 */

public interface BrioQueryJobConst extends VersionedProgramCollectionTypeConst {

}
