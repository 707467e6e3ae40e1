package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the BrioQuery (.bqy) custom Resource Type. <br>
 *<UL><LI>Identification for the BrioQueryDocument Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 * The BrioQueryDocument derives from:
 *  <UL><LI>AttributeDef </LI>
 *    <LI>AssociationDef   </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>FileTypeConst  </LI>
 *     <LI>AdaptiveStateTypeConst</LI>
 *     </UL>
 *
 */

public interface BrioQueryDocumentConst extends AdaptiveStateTypeConst, FileTypeConst {

}
