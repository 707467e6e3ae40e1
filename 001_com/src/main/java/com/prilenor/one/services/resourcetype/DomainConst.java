package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the Domain Resource Type .
 *<UL><LI>Identification for the Domain Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>BusinessObjectConst</LI> </UL>
 */

public interface DomainConst extends BusinessObjectConst {


    /**
     * Add a subject to the domain.
     * @exception ResourceNotFoundException - could not add subject.
     * @exception BaseException if method failed for some other reason.
     */
    Uuid M_ADD_SUBJECT = MethodDef.M_ADD_SUBJECT_ID;

    /**
     * Add a subject group to the domain.
     * @exception ResourceNotFoundException - could not add subject group.
     * @exception BaseException if method failed for some other reason.
     */
    Uuid M_ADD_SUBJECT_GROUP = MethodDef.M_ADD_SUBJECT_GROUP_ID;

    /**
     * Remove a subject from the domain.
     * @exception ResourceNotFoundException - could not remove subject.
     * @exception BaseException if method failed for some other reason.
     */
    Uuid M_REMOVE_SUBJECT = MethodDef.M_REMOVE_SUBJECT_ID;

    /**
     * Remove a subject group from the domain.
     * @exception ResourceNotFoundException - could not remove subject_group.
     * @exception BaseException if method failed for some other reason.
     */
    Uuid M_REMOVE_SUBJECT_GROUP = MethodDef.M_REMOVE_SUBJECT_GROUP_ID;

}
