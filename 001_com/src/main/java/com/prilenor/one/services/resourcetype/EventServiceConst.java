package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the EventService     . <br>
 * <UL><LI>Identification for the EventService   Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 * <br>
 *
 *
 *<UL>
 *  <LI>AttributeDef </LI>
 *  <LI>AssociationDef </LI>
 *  <LI>MethodDef   </LI>
 *  <LI>ServiceAgentConst</LI>
 * </UL>
 */

public interface EventServiceConst extends ServiceAgentConst {

    /**
     * Each constant aliases the MethodDef id with the same name plus "_ID". The mixed-case names
     * are kept to match MethodDef, so any rename has to be made in both places. These entries
     * carry no documentation of their own.
     */
    Uuid M_ChangeCustomCalendarProperties
        = MethodDef.M_ChangeCustomCalendarProperties_ID;

    Uuid M_ChangeEventProperties
        = MethodDef.M_ChangeEventProperties_ID;

    Uuid M_ChangeRecurringTimeEventProperties
        = MethodDef.M_ChangeRecurringTimeEventProperties_ID;

    Uuid M_CreateCustomCalendar = MethodDef.M_CreateCustomCalendar_ID;

    Uuid M_CreateExternallyTriggeredEvent
        = MethodDef.M_CreateExternallyTriggeredEvent_ID;

    Uuid M_CreateRecurringTimeEvent = MethodDef.M_CreateRecurringTimeEvent_ID;

    Uuid M_DeleteCustomCalendar = MethodDef.M_DeleteCustomCalendar_ID;

    Uuid M_DeleteEvent = MethodDef.M_DeleteEvent_ID;

    Uuid M_DeleteRecurringTimeEvent = MethodDef.M_DeleteRecurringTimeEvent_ID;

    Uuid M_DeleteSchedulerAdminLogEntry
        = MethodDef.M_DeleteSchedulerAdminLogEntry_ID;

    Uuid M_DeleteSubscriberAdminLogEntry
        = MethodDef.M_DeleteSubscriberAdminLogEntry_ID;

    Uuid M_QueryAdminLog = MethodDef.M_QueryAdminLog_ID;

    Uuid M_SuperListScheduledTasks = MethodDef.M_SuperListScheduledTasks_ID;

    Uuid M_SuperListSubscriptions = MethodDef.M_SuperListSubscriptions_ID;

    Uuid M_SuperQueryInterestLog = MethodDef.M_SuperQueryInterestLog_ID;

    Uuid M_TriggerExternallyTriggeredEvent
        = MethodDef.M_TriggerExternallyTriggeredEvent_ID;
}
