package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.mgmt.logging.Log;

import org.mozilla.javascript.Scriptable;

/**
 * Class containing mappings between the event names used by scripts
 * and the integer event type numbers.
 * 
 */
public class ScriptEventName {
	
	/**
	 * Log for printing debugging messages
	 */
	private final static Log log = Log.getLog( ScriptEventName.class );
	
	/**
	 * Name of the event
	 */
	private String name;
	
	/**
	 * Number assigned to this event 
	 */
	private int type;
	
	/**
	 * List of all script event names 
	 */
	private static ScriptEventName[] EVENT_TYPES = new ScriptEventName[] {
				new ScriptEventName( "OnStartup",           0  ),
				new ScriptEventName( "OnShutdown",          1  ),
		        new ScriptEventName( "OnActivate",          2  ),
				new ScriptEventName( "OnDeactivate",        3  ),
				new ScriptEventName( "OnSelection",         4  ),
				new ScriptEventName( "OnChange",            5  ),
				new ScriptEventName( "OnEnter",             6  ),
				new ScriptEventName( "OnExit",              7  ),
				new ScriptEventName( "OnClick",             8  ),
				new ScriptEventName( "OnDoubleClick",       9  ),
				new ScriptEventName( "OnCalculate",         10 ),
				new ScriptEventName( "OnRowDoubleClick",    11 ),
				new ScriptEventName( "OnPreProcess",        12 ),
				new ScriptEventName( "OnPostProcess",       13 ),
				new ScriptEventName( "OnClientClick",       14 ),
				new ScriptEventName( "OnClientEnter",       15 ),
				new ScriptEventName( "OnClientExit",        16 ),
				new ScriptEventName( "OnClientSelection",   17 ),
				new ScriptEventName( "OnCellDoubleClick",   18 ),
				new ScriptEventName( "OnSessionValuesUpdate",   19 ),
				};

	/**
	 * Class can only be instantiated locally
	 */
	private ScriptEventName( String name, int type ) {
		this.name = name.intern();
		this.type = type;
	}
	
	/**
	 * Retrieves event type of this event
	 * 
	 * @return Integer type of the event
	 */
	private int getType() {
		return type;
	}
	
	/**
	 * Retrieves event name of this event
	 * 
	 * @return Event name of this ScriptEventName object
	 */
	private String getName() {
		return name;
	}
	
	/**
	 * Retrieves name of the event corresponding to this integer type 
	 * 
	 * @return String name of the event, or an "UNKNOWN EVENT TYPE NUMBER" text
	 *         if the type does not match any known event 
	 */
	public static String forType( int type ) {
		
		// Linear scan over the table. Type numbers run 0 to 19 with no duplicates, so at most one
		// entry matches.
		for ( int ii=0; ii<EVENT_TYPES.length; ++ii ) {
			if ( EVENT_TYPES[ii].type == type )
				return EVENT_TYPES[ii].name;
		}
		
		// An unknown number is logged rather than thrown. The caller gets text such as "UNKNOWN
		// EVENT TYPE NUMBER 42".
		log.error( "Unknown event type number " + type );
		return "UNKNOWN EVENT TYPE NUMBER " + Integer.toString( type );
	}

    /**
     * Adds new public constants to the specified javascript scope, one for each
     * of the defined event types, named "bq" followed by the event name.
     * 
     * @param scope Scope to which to add the constants
     */
    public static void addConstants( Scriptable scope ) {
        
        for ( int ii=0; ii<EVENT_TYPES.length; ++ii ) {
            ScriptEventName event = EVENT_TYPES[ii];
            Integer       value = new Integer( event.getType() );
            // Creates one constant per event, e.g. bqOnStartup = 0 and bqOnSessionValuesUpdate =
            // 19. An existing scope property with the same name is replaced.
            scope.put( "bq" + event.getName(), scope, value );
        }
    }
}
