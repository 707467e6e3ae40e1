package com.prilenor.one.services.resourcetype;

/**
 * Defines the constants for the Calendar Resource Type .
 *<UL><LI>Identification for the Calendar Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ControlledContainerTypeConst </LI> </UL>
 *
 */

public interface CalendarConst extends ControlledContainerTypeConst {

}
