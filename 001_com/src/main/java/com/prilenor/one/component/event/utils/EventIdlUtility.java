/*
 * Converts event data between the component's local Java classes and the IDL-generated structs,
 * enums and object references used over CORBA, in both directions. Value converters nest: a
 * CommonEvent goes through the header and body converters, which call the type, filter, field,
 * priority, change-type, BitVector and Uuid converters, and every array form loops over the
 * matching single-element form. One-argument forms turn a null input into a default-constructed
 * value, while two-argument forms with allowNull false return null (or, for several local-to-IDL
 * forms, an empty value) for a null input. Reference methods either recover the local S* object
 * from a tie on the default POA, activate a new tie around an S* object, or wrap and unwrap
 * references in proxy classes, testing kinds in a fixed order that starts with sink, then source.
 * The class keeps no state of its own; activation state sits behind POAFactory.
 */
package com.prilenor.one.component.event.utils;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBase;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventFilter;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventServiceFilter;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.component.event.idl.ICommonEvent;
import com.prilenor.one.component.event.idl.IEventBase;
import com.prilenor.one.component.event.idl.IEventBaseHelper;
import com.prilenor.one.component.event.idl.IEventBasePOATie;
import com.prilenor.one.component.event.idl.IEventBody;
import com.prilenor.one.component.event.idl.IEventExtraBody;
import com.prilenor.one.component.event.idl.IEventField;
import com.prilenor.one.component.event.idl.IEventFieldChangeType;
import com.prilenor.one.component.event.idl.IEventFilter;
import com.prilenor.one.component.event.idl.IEventHeader;
import com.prilenor.one.component.event.idl.IEventMask;
import com.prilenor.one.component.event.idl.IEventPlayer;
import com.prilenor.one.component.event.idl.IEventPlayerHelper;
import com.prilenor.one.component.event.idl.IEventPlayerPOATie;
import com.prilenor.one.component.event.idl.IEventPriority;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventQueuePOATie;
import com.prilenor.one.component.event.idl.IEventServiceFilter;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.idl.IEventSinkPOATie;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.event.idl.IEventSourcePOATie;
import com.prilenor.one.component.event.idl.IEventType;
import com.prilenor.one.component.event.idl.impl.IEventBaseImpl;
import com.prilenor.one.component.event.idl.impl.IEventPlayerImpl;
import com.prilenor.one.component.event.idl.impl.IEventQueueImpl;
import com.prilenor.one.component.event.idl.impl.IEventSinkImpl;
import com.prilenor.one.component.event.idl.impl.IEventSourceImpl;
import com.prilenor.one.component.event.impl.SEventBase;
import com.prilenor.one.component.event.impl.SEventPlayer;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.component.event.proxy.EventBaseProxy;
import com.prilenor.one.component.event.proxy.EventPlayerProxy;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.proxy.EventSinkProxy;
import com.prilenor.one.component.event.proxy.EventSourceProxy;
import com.prilenor.one.utils.BitVector;
import com.prilenor.one.utils.POAFactory;

import java.util.Iterator;

import org.omg.CORBA.Any;

/**
 * Every converter is an overload named convert (or convertUuid, convertToImpl and the like),
 * chosen by the static type of the argument, so a bare literal null is ambiguous and will not
 * compile; callers need a typed variable or a cast.
 */
public class EventIdlUtility {

    /**
     * Only static methods; the private constructor keeps the class from being instantiated.
     */
    private EventIdlUtility () {
    }
    
    //
    // IEventPriority & EventPriority
    //
    public static IEventPriority convert (EventPriority priority, boolean allowNull) {
        
        // With allowNull false a null priority comes back as null. With allowNull true it falls
        // through to the one-argument form, which maps null to EP_MEDIUM. Every two-argument
        // convert in this class uses the same flag test.
        if (!allowNull && priority == null) {
            return null;
        }
        return convert (priority);

    }

    /**
     * Maps by integer value: from_int receives the local enum's value(), so the two enums must
     * keep matching numbers. For an IDL-generated enum, from_int rejects an out-of-range number
     * with org.omg.CORBA.BAD_PARAM. A null priority becomes EP_MEDIUM, so the IDL side never gets
     * a missing priority.
     */
    public static IEventPriority convert (EventPriority priority) {

        if (priority != null) {
            return IEventPriority.from_int (priority.value());
        }
        else {
            return IEventPriority.EP_MEDIUM;
        }
    }

    public static EventPriority convert (IEventPriority priority, boolean allowNull) {

        // With allowNull false a null IDL priority stays null, which is how the header converter
        // keeps a missing priority missing on the local side.
        if (!allowNull && priority == null) {
            return null;
        }
        return convert (priority);
    }
    
    /**
     * Reverse mapping, also by integer value. Here a null input becomes EP_DEFAULT, not EP_MEDIUM,
     * so each side has its own default.
     */
    public static EventPriority convert (IEventPriority priority) {

        if (priority != null) {
            return EventPriority.from_int (priority.value());
        }
        else {
            return EventPriority.EP_DEFAULT;
        }
    }

    //
    // IEventFieldChangeType & EventFieldChangeType
    //
    public static IEventFieldChangeType convert (EventFieldChangeType changeType, boolean allowNull) {

        // Same flag rule: false keeps null as null, true lets the one-argument form substitute
        // EF_ANY.
        if (!allowNull && changeType == null) {
            return null;
        }
        return convert (changeType);
    }

    /**
     * Maps by integer value through from_int, so both change-type enums need the same numbering.
     * Null becomes EF_ANY, the same named default that the reverse direction uses.
     */
    public static IEventFieldChangeType convert (EventFieldChangeType changeType) {

        if (changeType != null) {
            return  IEventFieldChangeType.from_int (changeType.value());
        }
        else {
            return  IEventFieldChangeType.EF_ANY;
        }
    }

    public static EventFieldChangeType convert (IEventFieldChangeType changeType, boolean allowNull) {

        // allowNull false keeps a null IDL change type as null; the field converter relies on
        // this.
        if (!allowNull && changeType == null) {
            return null;
        }
        return convert (changeType);
    }
    
    /**
     * Null maps to EF_ANY here as well. Any other value is looked up by its integer in the local
     * enum.
     */
    public static EventFieldChangeType convert (IEventFieldChangeType changeType) {

        if (changeType != null) {
            return EventFieldChangeType.from_int (changeType.value());
        }
        else {
            return EventFieldChangeType.EF_ANY;
        }
    }
    
    //
    // BitVector & long[]
    //
    public static BitVector convert (long[] longArray) {
        
        // Makes one bit position per array element and sets bit i when element i is nonzero. For
        // example, {0, 7, 0, -3} gives a BitVector built with 4 and bits 1 and 3 set; the values 7
        // and -3 themselves are not kept. Unlike most converters here, a null array stays null
        // instead of becoming a default.
        if (longArray != null) {
            
            int longArrayLen        = longArray.length;
            BitVector bitVector     = new BitVector (longArrayLen);
            
            for (int i = 0 ; i < longArrayLen ; i++) {
                
                if (longArray[i] != 0) {
                    
                    bitVector.set (i);
                }
            }
            return bitVector;
        }
        else {
            return null;
        }
    }

    /**
     * Delegates to BitVector.toArray. Null stays null, matching the long[] direction above.
     */
    public static long[] convert (BitVector bitVector) {

        if (bitVector != null) {
            return bitVector.toArray();
        }
        else {
            return null;
        }
    }

    //
    // EventServiceFilter & IEventServiceFilter
    //
    public static EventServiceFilter convert (IEventServiceFilter serviceFilter, boolean allowNull) {

        // With allowNull false a null service filter stays null; with true the one-argument form
        // builds an empty EventServiceFilter.
        if (!allowNull && serviceFilter == null ) {
            return null;
        }

        return convert (serviceFilter);
    }

    /**
     * A null input gives an empty EventServiceFilter. The type id goes through convertUuid with
     * allowNull false, so a null id stays null and never reaches CommonIdlUtility. The version is
     * copied unchanged.
     */
    public static EventServiceFilter convert (IEventServiceFilter serviceFilter) {

        if (serviceFilter == null ) {
            return new EventServiceFilter ();
        }
        return new EventServiceFilter (convertUuid (serviceFilter.typeId, false), serviceFilter.version);
    }

    public static IEventServiceFilter convert (EventServiceFilter serviceFilter, boolean allowNull) {

        if (!allowNull && serviceFilter == null ) {
            return null;
        }

        return convert (serviceFilter);
    }

    /**
     * A null input gives an empty IEventServiceFilter. The id uses the one-argument convertUuid,
     * so even a null Uuid is handed to CommonIdlUtility.convert, and that call decides what string
     * is sent.
     */
    public static IEventServiceFilter convert (EventServiceFilter serviceFilter) {

        if (serviceFilter == null ) {
            return new IEventServiceFilter ();
        }

        return new IEventServiceFilter (convertUuid (serviceFilter.getTypeId ()), serviceFilter.getVersion ());
    }

    //
    // EventServiceFilter[] & IEventServiceFilter[]
    //
    public static EventServiceFilter[] convert (IEventServiceFilter[] serviceFilterArray, boolean allowNull) {

        // allowNull false turns a null IDL array into null; true gives an empty array.
        if (!allowNull && serviceFilterArray == null ) {
            return null;
        }

        return convert (serviceFilterArray);
    }

    /**
     * Converts element by element. A null array gives a zero-length array, and a null element
     * becomes an empty EventServiceFilter through the one-argument form. For example, {f, null}
     * gives {converted f, new EventServiceFilter()}, so the result has no null entries.
     */
    public static EventServiceFilter[] convert (IEventServiceFilter[] serviceFilterArray) {

        if (serviceFilterArray == null ) {
            return new EventServiceFilter[0];
        }

        int elementCount                = serviceFilterArray.length;
        EventServiceFilter[] serviceFilter = new EventServiceFilter[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            serviceFilter[i] = convert (serviceFilterArray[i]);
        }

        return serviceFilter;
    }

    public static IEventServiceFilter[] convert (EventServiceFilter[] serviceFilter, boolean allowNull) {

        // In this direction both flag values give an empty array for a null input: this branch
        // returns one directly, and the one-argument form returns one too.
        if (!allowNull && serviceFilter == null) {
            return new IEventServiceFilter[0];
        }
        return convert (serviceFilter);
    }

    /**
     * Same loop as the IDL-to-local form. A null element becomes an empty IEventServiceFilter, so
     * the array sent over IDL has no null slots.
     */
    public static IEventServiceFilter[] convert (EventServiceFilter[] serviceFilter) {

        if (serviceFilter == null) {
            return new IEventServiceFilter[0];
        }
        else {

            int numFilter                   = serviceFilter.length;
            IEventServiceFilter[] serviceFilterArray = new IEventServiceFilter[numFilter];
            
            for (int i = 0 ; i < numFilter ; i++) {
                serviceFilterArray[i] = convert (serviceFilter [i]);
            }
            return serviceFilterArray;
        }
    }

    //
    // EventFilter & IEventFilter
    //
    public static EventFilter convert (IEventFilter eventFilter, boolean allowNull) {

        // allowNull false keeps a null IDL filter null; true gives an empty EventFilter.
        if (!allowNull && eventFilter == null) {
            return null;
        }

        return convert (eventFilter);
    }

    /**
     * A null input gives an empty EventFilter. The service filter array is converted with
     * allowNull false, so a null array stays null on the local side. minorFilters is passed to the
     * constructor without conversion.
     */
    public static EventFilter convert (IEventFilter eventFilter) {

        if (eventFilter == null) {
            return new EventFilter ();
        }

        return new EventFilter (convert (eventFilter.serviceFilter, false), eventFilter.minorFilters);
    }

    public static IEventFilter convert (EventFilter eventFilter, boolean allowNull) {

        // allowNull false returns null for a null local filter, even though the one-argument form
        // would build an empty IEventFilter.
        if (!allowNull && eventFilter == null) {
            return null;
        }

        return convert (eventFilter);
    }

    /**
     * Uses the one-argument array converter, so a null service filter list becomes a zero-length
     * IEventServiceFilter array. Minor filters are passed on without conversion, as in the reverse
     * direction.
     */
    public static IEventFilter convert (EventFilter eventFilter) {

        if (eventFilter == null) {
            return new IEventFilter ();
        }

        return new IEventFilter (convert (eventFilter.getServiceFilter()), eventFilter.getMinorFilters());
    }

    //
    // EventFilter[] & IEventFilter[]
    //
    public static EventFilter[] convert (IEventFilter[] eventFilterArray ,boolean allowNull) {

        // allowNull false gives null for a null array; true gives a zero-length EventFilter array.
        if (!allowNull && eventFilterArray == null) {
            return null;
        }

        return convert (eventFilterArray);
    }

    /**
     * Each element goes through the one-argument form, so a null IEventFilter entry becomes an
     * empty EventFilter.
     */
    public static EventFilter[] convert (IEventFilter[] eventFilterArray) {

        if (eventFilterArray == null) {
            return new EventFilter[0];
        }
        
        int elementCount            = eventFilterArray.length;
        EventFilter[] eventFilter   = new EventFilter[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            eventFilter[i] = convert (eventFilterArray[i]);
        }

        return eventFilter;
    }

    public static IEventFilter[] convert (EventFilter[] eventFilter, boolean allowNull) {

        // Both flag values give a zero-length array for a null input.
        if (!allowNull && eventFilter == null) {
            return new IEventFilter[0];
        }

        return convert (eventFilter);
    }

    /**
     * Null elements become empty IEventFilter structs, keeping the IDL array free of null entries.
     */
    public static IEventFilter[] convert (EventFilter[] eventFilter) {

        if (eventFilter == null) {
            return new IEventFilter[0];
        }
        else {

            int numFilter               = eventFilter.length;
            IEventFilter[] eventFilterArray  = new IEventFilter[numFilter];
            
            for (int i = 0 ; i < numFilter ; i++) {
                
                eventFilterArray[i] = convert (eventFilter[i]);
            }
            return eventFilterArray;
        }
    }

    //
    // EventType & IEventType
    //
    public static EventType convert (IEventType eventType, boolean allowNull) {

        // allowNull false keeps a null event type null; true gives an empty EventType.
        if (!allowNull && eventType == null) {
            return null;
        }

        return convert (eventType);
    }

    /**
     * The id uses convertUuid with allowNull false, and the filters use the array converter with
     * allowNull false, so a null id or a null filter array stays null in the EventType.
     */
    public static EventType convert (IEventType eventType) {

        if (eventType == null) {
            return new EventType ();
        }

        return new EventType (convertUuid (eventType.id, false), convert (eventType.filters, false));
    }

    public static IEventType convert (EventType eventType, boolean allowNull) {

        // allowNull false returns null for a null local EventType; only the one-argument form
        // substitutes an empty IEventType.
        if (!allowNull && eventType == null) {
            return null;
        }

        return convert (eventType);
    }

    /**
     * The one-argument converters used here turn a null filter list into a zero-length array, and
     * they pass a null id to CommonIdlUtility, so no null array reaches the IDL struct from this
     * step.
     */
    public static IEventType convert (EventType eventType) {

        if (eventType == null) {
            return new IEventType ();
        }

        return new IEventType (convertUuid (eventType.getId()), convert (eventType.getFilters()));
    }

    //
    // EventType[] & IEventType[]
    //
    public static EventType[] convert (IEventType[] eventTypeArray ,boolean allowNull) {

        // allowNull false keeps a null array null; true yields a zero-length EventType array.
        if (!allowNull && eventTypeArray == null) {
            return null;
        }

        return convert (eventTypeArray);
    }

    /**
     * A null IEventType element becomes an empty EventType through the one-argument form.
     */
    public static EventType[] convert (IEventType[] eventTypeArray) {

        if (eventTypeArray == null) {
            return new EventType[0];
        }
        
        int elementCount            = eventTypeArray.length;
        EventType[] eventType       = new EventType[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            eventType[i] = convert (eventTypeArray[i]);
        }

        return eventType;
    }

    public static IEventType[] convert (EventType[] eventType, boolean allowNull) {

        // Both flag values give a zero-length IEventType array for a null input.
        if (!allowNull && eventType == null) {
            return new IEventType[0];
        }

        return convert (eventType);
    }

    /**
     * Converts each EventType in order; a null entry becomes an empty IEventType.
     */
    public static IEventType[] convert (EventType[] eventType) {

        if (eventType == null) {
            return new IEventType[0];
        }
        else {

            int numFilter               = eventType.length;
            IEventType[] eventTypeArray = new IEventType[numFilter];
            
            for (int i = 0 ; i < numFilter ; i++) {
                
                eventTypeArray[i] = convert (eventType[i]);
            }
            return eventTypeArray;
        }
    }

    //
    // EventMask & IEventMask
    //
    public static EventMask convert (IEventMask eventMask, boolean allowNull) {

        // allowNull false keeps a null mask null; true gives an empty EventMask.
        if (!allowNull && eventMask == null) {
            return null;
        }

        return convert (eventMask);
    }

    /**
     * Builds a fresh EventMask and adds each converted type in array order through addEventType.
     * Elements go through the one-argument converter, so a null entry is added as an empty
     * EventType. A non-null mask must have a non-null eventTypes array, because its length is read
     * directly.
     */
    public static EventMask convert (IEventMask eventMask) {

        EventMask mask  = new EventMask ();
        
        if (eventMask != null) {
            int elementCount    = eventMask.eventTypes.length;
            EventType[] types   = new EventType[elementCount];
            
            for (int i = 0 ; i < elementCount ; i++) {
                
                types[i] = convert (eventMask.eventTypes[i]);
                mask.addEventType (types[i]);
            }
            return mask;
        }
        else {
            return mask;
        }
    }

    public static IEventMask convert (EventMask eventMask, boolean allowNull) {

        // Both flag values give a new IEventMask for a null input: this branch builds one, and the
        // one-argument form builds one too.
        if (!allowNull && eventMask == null) {
            return new IEventMask ();
        }

        return convert (eventMask);
    }

    /**
     * Sizes the IDL array from size() and fills it from iterator(), so the iterator must yield
     * exactly size() elements. More would overflow the array, and fewer would leave trailing null
     * slots.
     */
    public static IEventMask convert (EventMask eventMask) {

        IEventMask mask  = new IEventMask ();
        
        if (eventMask != null) {
            
            IEventType[] types  = new IEventType[eventMask.size()];
            int i               = 0;
            
            // Raw iterator with a cast: every element in the mask must be an EventType, or a
            // ClassCastException escapes to the caller.
            for (Iterator eventTypeIt = eventMask.iterator() ; eventTypeIt.hasNext() ;) {

                EventType eventType = (EventType)eventTypeIt.next();
                types[i++]          = convert (eventType);
            }
            mask.eventTypes      = types;
            
            return mask;
        }
        else {
            return mask;
        }
    }

    //
    // EventMask[] & IEventMask[]
    //
    public static EventMask[] convert (IEventMask[] eventMaskArray ,boolean allowNull) {

        // allowNull false returns null for a null array; true gives a zero-length EventMask array.
        if (!allowNull && eventMaskArray == null) {
            return null;
        }

        return convert (eventMaskArray);
    }

    /**
     * Each IEventMask becomes its own EventMask. A null element becomes an empty mask, not a null
     * slot.
     */
    public static EventMask[] convert (IEventMask[] eventMaskArray) {

        if (eventMaskArray == null) {
            return new EventMask[0];
        }
        
        int elementCount            = eventMaskArray.length;
        EventMask[] eventMask       = new EventMask[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            eventMask[i] = convert (eventMaskArray[i]);
        }
        
        return eventMask;
    }

    public static IEventMask[] convert (EventMask[] eventMask, boolean allowNull) {

        // Both flag values give a zero-length array for a null input.
        if (!allowNull && eventMask == null) {
            return new IEventMask[0];
        }

        return convert (eventMask);
    }

    /**
     * Each EventMask is converted in order, and a null element becomes an empty IEventMask.
     */
    public static IEventMask[] convert (EventMask[] eventMask) {

        if (eventMask == null) {
            return new IEventMask[0];
        }
        else {

            int numFilter                   = eventMask.length;
            IEventMask[] eventMaskArray     = new IEventMask[numFilter];
            
            for (int i = 0 ; i < numFilter ; i++) {
                eventMaskArray[i] = convert (eventMask[i]);
            }
            return eventMaskArray;
        }
    }

    //
    // EventHeader & IEventHeader
    //
    public static EventHeader convert (IEventHeader eventHeader, boolean allowNull) {

        // allowNull false keeps a null header null; true gives an empty EventHeader.
        if (!allowNull && eventHeader == null) {
            return null;
        }

        return convert (eventHeader);
    }

    /**
     * Type, priority and source are all converted with allowNull false, so a missing value in the
     * IDL header stays null in the EventHeader instead of taking a default. The time value is
     * copied unchanged.
     */
    public static EventHeader convert (IEventHeader eventHeader) {

        if (eventHeader == null) {
            return new EventHeader ();
        }

        return new EventHeader (convert (eventHeader.type, false), convert (eventHeader.priority, false), convertUuid (eventHeader.source, false), eventHeader.time);
    }

    public static IEventHeader convert (EventHeader eventHeader, boolean allowNull) {

        // allowNull false returns null for a null local header; only the one-argument form builds
        // an empty IEventHeader.
        if (!allowNull && eventHeader == null) {
            return null;
        }

        return convert (eventHeader);
    }

    /**
     * Uses the one-argument converters, so a null type becomes an empty IEventType, a null
     * priority becomes EP_MEDIUM, and the source Uuid is always handed to CommonIdlUtility. The
     * IDL header therefore gets a value in every position except what those calls themselves
     * return.
     */
    public static IEventHeader convert (EventHeader eventHeader) {

        if (eventHeader == null) {
            return new IEventHeader ();
        }

        return new IEventHeader (convert (eventHeader.getType()), convert (eventHeader.getPriority ()), convertUuid (eventHeader.getSource()), eventHeader.getTime());
    }

    //
    // EventHeader[] & IEventHeader[]
    //
    public static EventHeader[] convert (IEventHeader[] eventHeaderArray ,boolean allowNull) {

        // allowNull false keeps a null array null; true gives a zero-length EventHeader array.
        if (!allowNull && eventHeaderArray == null) {
            return null;
        }

        return convert (eventHeaderArray);
    }

    /**
     * Converts each IDL header in order; a null entry becomes an empty EventHeader.
     */
    public static EventHeader[] convert (IEventHeader[] eventHeaderArray) {

        if (eventHeaderArray == null) {
            return new EventHeader[0];
        }
        
        int elementCount            = eventHeaderArray.length;
        EventHeader[] eventFields   = new EventHeader[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            eventFields[i] = convert (eventHeaderArray[i]);
        }

        return eventFields;
    }

    /**
     * Both flag values give a zero-length IEventHeader array for a null input.
     */
    public static IEventHeader[] convert (EventHeader[] eventFields, boolean allowNull) {

        if (!allowNull && eventFields == null) {
            return new IEventHeader[0];
        }

        return convert (eventFields);
    }

    /**
     * A null EventHeader entry becomes an empty IEventHeader, so the result has no null slots.
     */
    public static IEventHeader[] convert (EventHeader[] eventFields) {

        if (eventFields == null) {
            return new IEventHeader[0];
        }
        else {
            
            int numFields                       = eventFields.length;
            IEventHeader[] eventHeaderArray     = new IEventHeader[numFields];
            
            for (int i = 0 ; i < numFields ; i++) {
                
                eventHeaderArray[i] = convert (eventFields[i]);
            }
            return eventHeaderArray;
        }
    }

    //
    // EventField & IEventField
    //
    public static EventField convert (IEventField eventField, boolean allowNull) {

        // allowNull false keeps a null field null; true gives an empty EventField.
        if (!allowNull && eventField == null) {
            return null;
        }

        return convert (eventField);
    }

    /**
     * The field id and the change type use allowNull false, so each stays null if missing on the
     * IDL side. The subcontext goes through the one-argument converter that matches its type.
     */
    public static EventField convert (IEventField eventField) {

        if (eventField == null) {
            return new EventField ();
        }

        return new EventField (convertUuid (eventField.fieldId, false), convert (eventField.changeType, false), convert (eventField.subcontext));
    }

    public static IEventField convert (EventField eventField, boolean allowNull) {

        // allowNull false returns null for a null local field instead of an empty IEventField.
        if (!allowNull && eventField == null) {
            return null;
        }

        return convert (eventField);
    }

    /**
     * The one-argument change-type converter is used, so a null change type goes out as EF_ANY.
     * The field id is always handed to CommonIdlUtility.
     */
    public static IEventField convert (EventField eventField) {

        if (eventField == null) {
            return new IEventField ();
        }

        return new IEventField (convertUuid (eventField.getFieldId()), convert (eventField.getChangeType()), convert (eventField.getSubcontext()));
    }

    //
    // EventField[] & IEventField[]
    //
    public static EventField[] convert (IEventField[] eventFieldArray ,boolean allowNull) {

        // allowNull false keeps a null array null; true gives a zero-length EventField array.
        if (!allowNull && eventFieldArray == null) {
            return null;
        }

        return convert (eventFieldArray);
    }

    /**
     * A null IEventField entry becomes an empty EventField.
     */
    public static EventField[] convert (IEventField[] eventFieldArray) {

        if (eventFieldArray == null) {
            return new EventField[0];
        }
        
        int elementCount            = eventFieldArray.length;
        EventField[] eventFields    = new EventField[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            eventFields[i] = convert (eventFieldArray[i]);
        }
        
        return eventFields;
    }

    public static IEventField[] convert (EventField[] eventFields, boolean allowNull) {

        // Both flag values give a zero-length IEventField array for a null input.
        if (!allowNull && eventFields == null) {
            return new IEventField[0];
        }
        
        return convert (eventFields);
    }

    /**
     * Converts the fields in order; a null entry becomes an empty IEventField.
     */
    public static IEventField[] convert (EventField[] eventFields) {

        if (eventFields == null) {
            return new IEventField[0];
        }
        else {

            int numFields                   = eventFields.length;
            IEventField[] eventFieldArray   = new IEventField[numFields];
            
            for (int i = 0 ; i < numFields ; i++) {
                
                eventFieldArray[i] = convert (eventFields[i]);
            }
            return eventFieldArray;
        }
    }

    //
    // EventBody & IEventBody
    //
    public static EventBody convert (IEventBody eventBody, boolean allowNull) {

        // allowNull false keeps a null body null; true gives an empty EventBody.
        if (!allowNull && eventBody == null) {
            return null;
        }

        return convert (eventBody);
    }

    /**
     * Converts every IDL field with the one-argument form, so null entries become empty
     * EventFields, then hands the whole array to addEventFieldList in one call. A non-null body
     * must carry a non-null eventFields array, because its length is read directly.
     */
    public static EventBody convert (IEventBody eventBody) {

        EventBody body  = new EventBody ();
        
        if (eventBody != null) {
            
            int numFields       = eventBody.eventFields.length;
            EventField[] fields = new EventField[numFields];
            
            for (int i = 0 ; i < numFields ; i++) {
                
                fields[i] = convert (eventBody.eventFields[i]);
            }
            body.addEventFieldList (fields);
            
            return body;
        }
        else {
            return body;
        }
    }

    public static IEventBody convert (EventBody eventBody, boolean allowNull) {

        // Both flag values give a new IEventBody for a null input.
        if (!allowNull && eventBody == null) {
            return new IEventBody ();
        }

        return convert (eventBody);
    }

    /**
     * Like the mask converter, this sizes the array from size() and fills it from iterator(), so
     * the two must agree on the element count.
     */
    public static IEventBody convert (EventBody eventBody) {

        IEventBody body  = new IEventBody ();
        
        if (eventBody != null) {
            
            IEventField[] fields    = new IEventField[eventBody.size()];
            int i                   = 0;

            // Every element in the body must be an EventField; any other type throws
            // ClassCastException from the cast.
            for (Iterator eventFieldIt = eventBody.iterator() ; eventFieldIt.hasNext() ;) {
                EventField eventField   = (EventField)eventFieldIt.next();
                fields[i++]             = convert (eventField);
            }
            
            body.eventFields = fields;
            return body;
        }
        else {
            return body;
        }
    }

    //
    // EventBody[] & IEventBody[]
    //
    public static EventBody[] convert (IEventBody[] eventBodyArray ,boolean allowNull) {

        // allowNull false keeps a null array null; true gives a zero-length EventBody array.
        if (!allowNull && eventBodyArray == null) {
            return null;
        }

        return convert (eventBodyArray);
    }

    /**
     * A null IEventBody entry becomes an empty EventBody.
     */
    public static EventBody[] convert (IEventBody[] eventBodyArray) {

        if (eventBodyArray == null) {
            return new EventBody[0];
        }
        
        int elementCount        = eventBodyArray.length;
        EventBody[] eventBody   = new EventBody[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            eventBody[i] = convert (eventBodyArray[i]);
        }
        
        return eventBody;
    }

    public static IEventBody[] convert (EventBody[] eventBody, boolean allowNull) {

        // Both flag values give a zero-length IEventBody array for a null input.
        if (!allowNull && eventBody == null) {
            return new IEventBody[0];
        }

        return convert (eventBody);
    }

    /**
     * Each EventBody is converted in order; null entries become empty IEventBody structs.
     */
    public static IEventBody[] convert (EventBody[] eventBody) {

        if (eventBody == null) {
            return new IEventBody[0];
        }
        else {

            int numFilter                   = eventBody.length;
            IEventBody[] eventBodyArray     = new IEventBody[numFilter];
            
            for (int i = 0 ; i < numFilter ; i++) {
                
                eventBodyArray[i] = convert (eventBody[i]);
            }
            return eventBodyArray;
        }
    }

    //
    // CommonEvent & ICommonEvent
    //
    public static CommonEvent convert (ICommonEvent commonEvent, boolean allowNull) {

        // allowNull false keeps a null event null; true gives an empty CommonEvent.
        if (!allowNull && commonEvent == null) {
            return null;
        }

        return convert (commonEvent);
    }

    /**
     * Only the header and the body are read, each with allowNull false, so a missing header or
     * body stays null in the CommonEvent. Nothing else in the ICommonEvent is carried over.
     */
    public static CommonEvent convert (ICommonEvent commonEvent) {

        if (commonEvent == null) {
            return new CommonEvent ();
        }

        return new CommonEvent (convert (commonEvent.header, false), convert (commonEvent.body, false));
    }

    public static ICommonEvent convert (CommonEvent commonEvent, boolean allowNull) {

        // allowNull false returns null for a null local event; only the one-argument form builds
        // an empty ICommonEvent.
        if (!allowNull && commonEvent == null) {
            return null;
        }

        return convert (commonEvent);
    }

    /**
     * The one-argument converters turn a null header or body into empty IDL structs. Every
     * converted event gets an IEventExtraBody holding a zero-length Any array, so the extra body
     * always goes out empty.
     */
    public static ICommonEvent convert (CommonEvent commonEvent) {

        if (commonEvent == null) {
            return new ICommonEvent ();
        }

        return new  ICommonEvent (convert (commonEvent.getHeader ()), convert (commonEvent.getBody ()), new IEventExtraBody (new Any[0]));
    }

    //
    // CommonEvent[] & ICommonEvent[]
    //
    public static CommonEvent[] convert (ICommonEvent[] commonEventArray ,boolean allowNull) {

        // allowNull false keeps a null array null; true gives a zero-length CommonEvent array.
        if (!allowNull && commonEventArray == null) {
            return null;
        }
        return convert (commonEventArray);
    }
    
    /**
     * Converts each event in order; a null entry becomes an empty CommonEvent.
     */
    public static CommonEvent[] convert (ICommonEvent[] commonEventArray) {

        if (commonEventArray == null) {
            return new CommonEvent[0];
        }
        
        int elementCount                = commonEventArray.length;
        CommonEvent[] commonEventArray2 = new CommonEvent[elementCount];
        
        for (int i = 0 ; i < elementCount ; i++) {
            
            commonEventArray2[i] = convert (commonEventArray[i]);
        }
        
        return commonEventArray2;
    }

    public static ICommonEvent[] convert (CommonEvent[] commonEventArray, boolean allowNull) {

        // Both flag values give a zero-length ICommonEvent array for a null input.
        if (!allowNull && commonEventArray == null) {
            return new ICommonEvent[0];
        }
        return convert (commonEventArray);
    }
    
    /**
     * A null CommonEvent entry becomes an empty ICommonEvent with an empty extra body.
     */
    public static ICommonEvent[] convert (CommonEvent[] commonEventArray) {

        if (commonEventArray == null) {
            return new ICommonEvent[0];
        }
        
        else {
            
            int numDescriptors                      = commonEventArray.length;
            ICommonEvent[] commonEventDescriptor    = new ICommonEvent[numDescriptors];
            
            for (int i = 0 ; i  < numDescriptors ; i++) {
                
                commonEventDescriptor[i] = convert (commonEventArray[i]);
            }
            return commonEventDescriptor;
        }
    }

    //
    // CORBA objects conversion
    //
    public static SEventBase convertToImpl (IEventBase eventBase) {
        
        // Recovers the local implementation behind an object reference: the tie that this
        // server's POA holds for it. Kinds are tested from most specific (sink, source, player,
        // queue) down to base. The first kind the reference is of decides the result, so
        // reordering the tests changes which implementation type comes back.
        if (eventBase == null) {
            return null;
        }
        // Any exception here is printed and yields null, including a reference of another POA or
        // a failed cast to an *Impl class. Callers must handle null.
        try {
            
            if (eventBase._is_a (IEventSinkHelper.id ())) {
                
                // reference_to_servant looks the reference up in POAFactory's default POA. The tie
                // class in the cast must match the kind just tested, and the tie's delegate is the
                // Impl wrapper that holds the S* object.
                IEventSinkPOATie poaTie = (IEventSinkPOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventBase);
                return ((IEventSinkImpl)poaTie._delegate ()).getEventSinkImpl ();
            }
            else if (eventBase._is_a (IEventSourceHelper.id ())) {

                IEventSourcePOATie poaTie = (IEventSourcePOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventBase);
                return ((IEventSourceImpl)poaTie._delegate ()).getEventSourceImpl ();
            }
            else if (eventBase._is_a (IEventPlayerHelper.id ())) {

                IEventPlayerPOATie poaTie = (IEventPlayerPOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventBase);
                return ((IEventPlayerImpl)poaTie._delegate ()).getEventPlayerImpl ();
            }
            else if (eventBase._is_a (IEventQueueHelper.id ())) {

                IEventQueuePOATie poaTie = (IEventQueuePOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventBase);
                return ((IEventQueueImpl)poaTie._delegate ()).getEventQueueImpl ();
            }
            else {

                // Reached by a plain base reference and by any reference that passed none of the
                // four kind tests.
                IEventBasePOATie poaTie = (IEventBasePOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventBase);
                return ((IEventBaseImpl)poaTie._delegate ()).getEventBaseImpl ();
            }
        }
        catch (Exception x) {
            
            // Only the exception text is printed here, with no stack trace.
            System.out.println (x);
            return null;
        }
    }
    
    /**
     * Wraps the S* object in a new Impl, a new tie and a new activation on every call, so
     * converting the same object twice gives two activated servants and two separate references.
     * The instanceof order is sink, source, player, queue, then base, the same order convertToImpl
     * uses.
     */
    public static IEventBase convertFromImpl (SEventBase eventBase) {
        
        if (eventBase == null) {
            return null;
        }
        try {
            
            // The return value is not used; the call is made before the static activateObject and
            // getReference calls.
            POAFactory.getInstance ();

            if (eventBase instanceof SEventSink) {

                IEventSinkImpl sinkImpl = new IEventSinkImpl ((SEventSink)eventBase);
                IEventSinkPOATie eventSinkTie = new IEventSinkPOATie (sinkImpl);

                // The result of activateObject, together with the repository id, is passed to
                // getReference, and narrow turns the plain reference into the typed sink
                // interface.
                return IEventSinkHelper.narrow (POAFactory.getReference (IEventSinkHelper.id(), POAFactory.activateObject (eventSinkTie)));
            }
            else if (eventBase instanceof SEventSource) {

                IEventSourceImpl sourceImpl = new IEventSourceImpl ((SEventSource)eventBase);
                IEventSourcePOATie eventSourceTie = new IEventSourcePOATie (sourceImpl);

                return IEventSourceHelper.narrow (POAFactory.getReference (IEventSourceHelper.id(), POAFactory.activateObject (eventSourceTie)));
            }
            else if (eventBase instanceof SEventPlayer) {

                IEventPlayerImpl playerImpl = new IEventPlayerImpl ((SEventPlayer)eventBase);
                IEventPlayerPOATie eventPlayerTie = new IEventPlayerPOATie (playerImpl);

                return IEventPlayerHelper.narrow (POAFactory.getReference (IEventPlayerHelper.id(), POAFactory.activateObject (eventPlayerTie)));
            }
            else if (eventBase instanceof SEventQueue) {

                IEventQueueImpl eventQueueImpl = new IEventQueueImpl ((SEventQueue)eventBase);
                IEventQueuePOATie eventQueueTie = new IEventQueuePOATie (eventQueueImpl);

                return IEventQueueHelper.narrow (POAFactory.getReference (IEventQueueHelper.id(), POAFactory.activateObject (eventQueueTie)));
            }
            else {
                
                IEventBaseImpl eventBaseImpl = new IEventBaseImpl (eventBase);
                IEventBasePOATie eventBaseTie = new IEventBasePOATie (eventBaseImpl);

                return IEventBaseHelper.narrow (POAFactory.getReference (IEventBaseHelper.id(), POAFactory.activateObject (eventBaseTie)));
            }
        }
        catch (Exception x) {
            
            // Any failure during activation or lookup is printed with its stack trace and turns
            // into a null result.
            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }
    
    
    /**
     * A variant of the base lookup that tests only sink and source before taking the player
     * branch. It returns SEventPlayer, so the sink and source getters must return types assignable
     * to SEventPlayer for this to compile.
     */
    public static SEventPlayer convertToImpl (IEventPlayer eventPlayer) {
        
        if (eventPlayer == null) {
            return null;
        }

        try {
            
            // Sink is tested before source; a reference that is both resolves as a sink.
            if (eventPlayer._is_a (IEventSinkHelper.id ())) {
                
                IEventSinkPOATie poaTie = (IEventSinkPOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventPlayer);
                return ((IEventSinkImpl)poaTie._delegate ()).getEventSinkImpl ();
            }
            
            else if (eventPlayer._is_a (IEventSourceHelper.id ())) {

                IEventSourcePOATie poaTie = (IEventSourcePOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventPlayer);
                return ((IEventSourceImpl)poaTie._delegate ()).getEventSourceImpl ();
            }
            else {

                IEventPlayerPOATie poaTie = (IEventPlayerPOATie) POAFactory.getDefaultPOA ().reference_to_servant (eventPlayer);
                return ((IEventPlayerImpl)poaTie._delegate ()).getEventPlayerImpl ();
            }
        }
        catch (Exception x) {
            
            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }

    /**
     * Same pattern as the base version, limited to sink, source and player. Each call activates a
     * fresh tie, so repeated calls do not return the same reference.
     */
    public static IEventPlayer convertFromImpl (SEventPlayer eventPlayer) {
        
        if (eventPlayer == null) {
            return null;
        }
        try {
            
            POAFactory.getInstance ();
            
            if (eventPlayer instanceof SEventSink) {

                IEventSinkImpl sinkImpl = new IEventSinkImpl ((SEventSink)eventPlayer);
                IEventSinkPOATie eventSinkTie = new IEventSinkPOATie (sinkImpl);

                return IEventSinkHelper.narrow (POAFactory.getReference (IEventSinkHelper.id(), POAFactory.activateObject (eventSinkTie)));
            }
            else if (eventPlayer instanceof SEventSource) {

                IEventSourceImpl sourceImpl = new IEventSourceImpl ((SEventSource)eventPlayer);
                IEventSourcePOATie eventSourceTie = new IEventSourcePOATie (sourceImpl);

                return IEventSourceHelper.narrow (POAFactory.getReference (IEventSourceHelper.id(), POAFactory.activateObject (eventSourceTie)));
            }
            else {
                
                IEventPlayerImpl eventPlayerImpl = new IEventPlayerImpl (eventPlayer);
                IEventPlayerPOATie eventPlayerTie = new IEventPlayerPOATie (eventPlayerImpl);

                return IEventPlayerHelper.narrow (POAFactory.getReference (IEventPlayerHelper.id(), POAFactory.activateObject (eventPlayerTie)));
            }

        }
        catch (Exception x) {
            
            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }

    /**
     * Always activates a new sink tie. Here getInstance is called after the tie is built but still
     * before activateObject.
     */
    public static IEventSink convertFromImpl (SEventSink eventSink) {
        
        if (eventSink == null) {
            return null;
        }
        try {
            
            if (eventSink instanceof SEventSink){
                
                IEventSinkImpl sinkImpl = new IEventSinkImpl (eventSink);
                IEventSinkPOATie eventSinkTie = new IEventSinkPOATie (sinkImpl);
                
                POAFactory.getInstance ();
                
                return IEventSinkHelper.narrow (POAFactory.getReference (IEventSinkHelper.id(), POAFactory.activateObject (eventSinkTie)));
            }
            else {
                return null;
            }
        }
        catch (Exception x) {
            
            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }
    
    /**
     * Activates a new source tie on each call, in the same way as the sink form; any exception is
     * printed and gives null.
     */
    public static IEventSource convertFromImpl (SEventSource eventSource) {
        
        if (eventSource == null) {
            return null;
        }
        
        try {
            
            if (eventSource instanceof SEventSource){
                
                IEventSourceImpl sourceImpl = new IEventSourceImpl (eventSource);
                IEventSourcePOATie eventSourceTie = new IEventSourcePOATie (sourceImpl);

                POAFactory.getInstance ();
                
                return IEventSourceHelper.narrow (POAFactory.getReference (IEventSourceHelper.id(), POAFactory.activateObject (eventSourceTie)));
            }
            else {
                return null;
            }
        }
        catch (Exception x) {
            
            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }
    
    /**
     * Activates a new queue tie on each call; any failure is printed and gives null.
     */
    public static IEventQueue convertFromImpl (SEventQueue eventQueue) {
        
        if (eventQueue == null) {
            return null;
        }        
        try {
            
            if (eventQueue instanceof SEventQueue){
                
                IEventQueueImpl eventQueueImpl = new IEventQueueImpl (eventQueue);
                IEventQueuePOATie eventQueueTie = new IEventQueuePOATie (eventQueueImpl);

                POAFactory.getInstance ();
                
                return IEventQueueHelper.narrow (POAFactory.getReference (IEventQueueHelper.id(), POAFactory.activateObject (eventQueueTie)));
            }
            else {
                return null;
            }
        }
        catch (Exception x) {
            
            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }
    
    //
    // CORBA / public mode conversion
    //
    public static EventBase convertToProxy (IEventBase eventBase) {
        
        // Chooses a proxy by trying, in order, to narrow the reference to sink, source, player and
        // queue, and wraps the first match. If none matches, the original reference is wrapped in
        // an EventBaseProxy. This is the proxy-side counterpart of the order in convertToImpl.
        if (eventBase == null) {
            return null;
        }
        try {
            
            IEventSink eventSink        = null;
            IEventSource eventSource    = null;
            IEventPlayer eventPlayer    = null;
            IEventQueue eventQueue      = null;
            
            try {
                
                // Generated helpers signal a type mismatch from narrow with
                // org.omg.CORBA.BAD_PARAM. The empty catch swallows it, leaving the variable null,
                // so control moves on to the next kind. Each failed narrow can involve a remote
                // _is_a check.
                eventSink = IEventSinkHelper.narrow (eventBase);
            }
            catch (Exception x) {
            }

            if (eventSink != null) {

                return new EventSinkProxy (eventSink);
            }
            else {
                
                try {

                    eventSource = IEventSourceHelper.narrow (eventBase);
                }
                catch (Exception x) {
                }
                if (eventSource != null) {

                    return new EventSourceProxy (eventSource);
                }
                else {

                    try {

                        eventPlayer = IEventPlayerHelper.narrow (eventBase);
                    }
                    catch (Exception x) {
                    }
                    if (eventPlayer != null) {

                        return new EventPlayerProxy (eventPlayer);
                    }
                    else {

                        try {

                            eventQueue = IEventQueueHelper.narrow (eventBase);
                        }
                        catch (Exception x) {
                        }
                        if (eventQueue != null) {

                            return new EventQueueProxy (eventQueue);
                        }
                        else {
                            // The fallback keeps the un-narrowed reference as it is.
                            return new EventBaseProxy (eventBase);
                        }
                    }
                }
            }
        }
        catch (Exception x) {

            x.printStackTrace ();
            System.out.println (x);
            return null;
        }
    }
    
    /**
     * Unlike the base version, both narrows are attempted before deciding, even when the sink
     * narrow already succeeded. When both succeed, the sink proxy wins.
     */
    public static EventPlayer convertToProxy (IEventPlayer eventPlayer) { 
        
        if (eventPlayer == null) {
            return null;
        }
        try {
            
            IEventSink eventSink        = null;
            IEventSource eventSource    = null;
            
            try {

                eventSink = IEventSinkHelper.narrow (eventPlayer);
            }
            catch (Exception x) {
            }
            try {

                eventSource = IEventSourceHelper.narrow (eventPlayer);
            }
            catch (Exception x) {
            }
            
            if (eventSink != null) {

                return new EventSinkProxy (eventSink);
            }
            else if (eventSource != null) {

                return new EventSourceProxy (eventSource);
            }
            else {

                return new EventPlayerProxy (eventPlayer);
            }
        }
        catch (Exception x) {
            
            System.out.println (x);
            x.printStackTrace ();
            return null;
        }
    }

    /**
     * Wraps the reference directly, with no type probing; null stays null.
     */
    public static EventSink convertToProxy (IEventSink eventSink) {
        
        if (eventSink == null) {
            return null;
        }
        return new EventSinkProxy (eventSink);
    }
    
    /**
     * Direct wrap in an EventSourceProxy; null stays null.
     */
    public static EventSource convertToProxy (IEventSource eventSource) {
        
        if (eventSource == null) {
            return null;
        }
        return new EventSourceProxy (eventSource);
    }
    
    /**
     * Direct wrap in an EventQueueProxy; null stays null.
     */
    public static EventQueue convertToProxy (IEventQueue eventQueue) {
        
        if (eventQueue == null) {
            return null;
        }
        return new EventQueueProxy (eventQueue);
    }
    
    /**
     * Inverse of convertToProxy: returns the reference held by the proxy, with no new narrowing.
     * Any EventBase that is none of the four specific proxies is cast to EventBaseProxy. If it is
     * not one, the ClassCastException is caught, printed and turned into null.
     */
    public static IEventBase convertFromProxy (EventBase eventBaseProxy) {
        
        if (eventBaseProxy == null) {
            return null;
        }
        try {
            
            if (eventBaseProxy instanceof EventSinkProxy) {
                
                return ((EventSinkProxy)eventBaseProxy).getIEventSink ();
            }
            else if (eventBaseProxy instanceof EventSourceProxy) {

                return ((EventSourceProxy)eventBaseProxy).getIEventSource ();
            }
            else if (eventBaseProxy instanceof EventPlayerProxy) {

                return ((EventPlayerProxy)eventBaseProxy).getIEventPlayer ();
            }
            else if (eventBaseProxy instanceof EventQueueProxy) {

                return ((EventQueueProxy)eventBaseProxy).getIEventQueue ();
            }
            else {

                return ((EventBaseProxy)eventBaseProxy).getIEventBase ();
            }
        }
        catch (Exception x) {
            
            System.out.println (x);
            x.printStackTrace ();
            return null;
        }
    }

    /**
     * Sink and source proxies are unwrapped first. Any other EventPlayer must be an
     * EventPlayerProxy, or the failed cast is caught and null is returned.
     */
    public static IEventPlayer convertFromProxy (EventPlayer eventPlayerProxy) {
        
        if (eventPlayerProxy == null) {
            return null;
        }
        try {
            
            if (eventPlayerProxy instanceof EventSinkProxy) {
                
                return ((EventSinkProxy)eventPlayerProxy).getIEventSink ();
            }
            else if (eventPlayerProxy instanceof EventSourceProxy) {

                return ((EventSourceProxy)eventPlayerProxy).getIEventSource ();
            }
            else {

                return ((EventPlayerProxy)eventPlayerProxy).getIEventPlayer ();
            }
        }
        catch (Exception x) {
            
            System.out.println (x);
            x.printStackTrace ();
            return null;
        }
    }

    /**
     * A sink that is not an EventSinkProxy gives null directly, without going through the
     * exception path.
     */
    public static IEventSink convertFromProxy (EventSink eventSinkProxy) {
        
        if (eventSinkProxy == null) {
            return null;
        }
        try {
            if (!(eventSinkProxy instanceof EventSinkProxy)) {
                
                return null;
            }
            else {
                
                return ((EventSinkProxy)eventSinkProxy).getIEventSink ();
            }
        }
        catch (Exception x) {
            
            System.out.println (x);
            x.printStackTrace ();
            return null;
        }
    }

    /**
     * A source that is not an EventSourceProxy gives null; otherwise the held reference is
     * returned.
     */
    public static IEventSource convertFromProxy (EventSource eventSourceProxy) {
        
        if (eventSourceProxy == null) {
            return null;
        }
        try {
            
            if (!(eventSourceProxy instanceof EventSourceProxy)) {
                return null;
            }
            else {
                return ((EventSourceProxy)eventSourceProxy).getIEventSource ();
            }
        }
        catch (Exception x) {
            
            System.out.println (x);
            return null;
        }
    }

    /**
     * A queue that is not an EventQueueProxy gives null; otherwise the held reference is returned.
     */
    public static IEventQueue convertFromProxy (EventQueue eventQueueProxy) {
        
        if (eventQueueProxy == null) {
            return null;
        }
        try {
            
            if (!(eventQueueProxy instanceof EventQueueProxy)) {
                return null;
            }
            else {
                return ((EventQueueProxy)eventQueueProxy).getIEventQueue ();
            }
        }
        catch (Exception x) {
            
            System.out.println (x);
            return null;
        }
    }
    
    //
    // Uuid & String
    //    
    public static Uuid convertUuid (String uuidString, boolean allowNull) {

        // With allowNull false a null string returns null without calling CommonIdlUtility, which
        // is why the IDL-to-local converters above pass false for ids.
        if (!allowNull && uuidString == null) {
            return null;
        }

        return convertUuid (uuidString);
    }

    /**
     * Passes any input, null included, straight to CommonIdlUtility.convertToUuid, so that method
     * alone decides the result.
     */
    public static Uuid convertUuid (String uuidString) {

        return CommonIdlUtility.convertToUuid (uuidString);
    }

    public static String convertUuid (Uuid uuid, boolean allowNull) {

        // allowNull false returns null for a null Uuid instead of handing it to CommonIdlUtility.
        if (!allowNull && uuid == null) {
            return null;
        }

        return convertUuid (uuid);
    }

    /**
     * Delegates to CommonIdlUtility.convert for every input; the local-to-IDL converters use this
     * form, so their id strings come from that call.
     */
    public static String convertUuid (Uuid uuid) {

        return CommonIdlUtility.convert (uuid);
    }
}
