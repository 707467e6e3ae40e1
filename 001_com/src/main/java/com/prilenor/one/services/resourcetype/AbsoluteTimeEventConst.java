package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the AbsoluteTimeEvent Resource Type .
 *<UL><LI>Identification for the AbsoluteTimeEvent Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI></UL>
 *
 */

public interface AbsoluteTimeEventConst extends ControlledContainerTypeConst {

}
