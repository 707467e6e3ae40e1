/*
 * Builds a fixed lookup table, filled once when the class is initialized, that maps integer codes
 * to every dotted name tied to each code. The static block creates the HashMap and then repeats
 * one step per entry: box the code into an Integer, build a String array of names, and put the
 * pair. Reading the table means calling get on the public field with an Integer and casting the
 * raw Object result to String[]; a code that was never put yields null. Keys fall into runs, one
 * or two per name prefix, and several names can share one key.
 */
package com.prilenor.one.utils;

import java.util.HashMap;

/**
 * Declares no methods or constructors of its own, so all behaviour lies in the static block below
 * and all use goes through the static field; an instance of the class adds nothing.
 */
public class CorbaMinorCodes
{
	/**
	 * Raw-typed, so get returns Object and a reader casts it to String[]. Passing an int autoboxes
	 * it to an Integer, which equals a stored key by value, while a Long or a String with the same
	 * digits matches nothing and yields null. Arrays hold from one name up to twenty, the longest
	 * belonging to the key whose first name is IT_Core_MinorCodes.SMCID.
	 */
	public static HashMap map;
	
	/**
	 * Runs once, during class initialization, which the first access to map triggers; the JVM
	 * makes other threads that touch the class wait until the block finishes, so a reader sees the
	 * table only after every put below has run.
	 */
	static
	{
		// The map must exist before the first put. No initial capacity is given, so HashMap starts
		// small and resizes several times as the entries go in, which happens only this once.
		map = new HashMap();
		// key and value are locals reused for every entry. put stores the objects they refer to at
		// that moment, so reassigning them for the next entry leaves earlier entries untouched.
		// Entries are not listed in numeric order, and HashMap lookups ignore insertion order, so
		// the listing order has no effect on results.
		Integer key=new Integer(1230246924);
		// The ATLI_IOP prefix covers every key from 1230246912 to 1230246924, listed from the top
		// down. This key sits 12 above 1230246912, the key whose array starts with the SMCID name,
		// and maps to one name only, so a lookup needs no further choice.
		String[] value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.HOST_UNREACHABLE"};
		// put replaces the value of an equal key, so if one number were entered twice, only the
		// array from the later put would survive, with nothing to signal it.
		map.put(key,value);
		key=new Integer(1230246923);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.HOST_DOWN"};
		map.put(key,value);
		key=new Integer(1230246922);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.CONNECTION_TIMED_OUT"};
		map.put(key,value);
		key=new Integer(1230246921);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.CONNECTION_ALREADY"};
		map.put(key,value);
		key=new Integer(1230246920);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.CONNECTION_ABORT"};
		map.put(key,value);
		key=new Integer(1230246919);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.CONNECTION_REFUSED"};
		map.put(key,value);
		key=new Integer(1230246918);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.CONNECTION_RESET"};
		map.put(key,value);
		key=new Integer(1230246917);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.NET_UNREACHABLE"};
		map.put(key,value);
		key=new Integer(1230246916);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.NET_DOWN"};
		map.put(key,value);
		key=new Integer(1230246915);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.UNSPECIFIED_CONNECTION_ERROR"};
		map.put(key,value);
		// Keys 1230246914 through 1230246924 each carry a single TRANSIENT name; below 1230246914
		// the arrays start holding names from several categories.
		key=new Integer(1230246914);
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.CONNECTION_CREATION_TIMEOUT"};
		map.put(key,value);
		key=new Integer(1230246913);
		// Key 1230246913 carries five names, one each under TRANSIENT, INITIALIZE, NO_MEMORY,
		// BAD_INV_ORDER and TIMEOUT, so the code alone cannot pick a name. Choosing also needs the
		// middle segment: with TIMEOUT the only match is EXPIRED_AWAITING_CONNECTION_MUTEX, and
		// with a segment such as MARSHAL there is no match at all.
		value=new String[]{"IT_ATLI_IOP_MinorCodes.TRANSIENT.WRITE_FAILED","IT_ATLI_IOP_MinorCodes.INITIALIZE.FAILED_TO_LOAD_PLUGIN","IT_ATLI_IOP_MinorCodes.NO_MEMORY.TRANSPORT_BUFFER","IT_ATLI_IOP_MinorCodes.BAD_INV_ORDER.INVALID_STATE_FOR_SHUTDOWN_WRITES","IT_ATLI_IOP_MinorCodes.TIMEOUT.EXPIRED_AWAITING_CONNECTION_MUTEX"};
		map.put(key,value);
		key=new Integer(1230246912);
		// The array for 1230246912 leads with the SMCID name and holds nine in all. Across the
		// table, the key whose array begins with a prefix's SMCID name is the lowest key of that
		// prefix, and the prefix's other keys count up from it, with gaps in some prefixes.
		value=new String[]{"IT_ATLI_IOP_MinorCodes.SMCID","IT_ATLI_IOP_MinorCodes.TRANSIENT.SERVER_ADDR_IN_USE","IT_ATLI_IOP_MinorCodes.INITIALIZE.DEPENDANT_PLUGIN_NOT_LOADED","IT_ATLI_IOP_MinorCodes.NO_MEMORY.MAX_BUFFER_EXCEEDED","IT_ATLI_IOP_MinorCodes.INTERNAL.UNKNOWN_STATE","IT_ATLI_IOP_MinorCodes.BAD_PARAM.INVALID_ADDRESS","IT_ATLI_IOP_MinorCodes.COMM_FAILURE.FAILED_CREATE_LISTENER","IT_ATLI_IOP_MinorCodes.BAD_INV_ORDER.INVALID_STATE_FOR_SHUTDOWN_READS","IT_ATLI_IOP_MinorCodes.TIMEOUT.EXPIRED_SENDING_OUTGOING_MESSAGE"};
		map.put(key,value);
		key=new Integer(1230244871);
		// POA_LOCATOR entries take the eight keys 1230244864 to 1230244871 with no gaps; this top
		// key is 7 above the SMCID key and maps to a single OBJECT_NOT_EXIST name.
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.POA_ACTIVE_ORB"};
		map.put(key,value);
		key=new Integer(1230244870);
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ENDPOINT_ACTIVATION_FAILURE"};
		map.put(key,value);
		key=new Integer(1230244869);
		// Two names share 1230244869, one under OBJECT_NOT_EXIST and one under TRANSIENT; a reader
		// that took only element 0 would report the OBJECT_NOT_EXIST name whatever category came
		// with the code.
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ACTIVE_ENDPOINT_PERSIS_DATA","IT_POA_LOCATOR_MinorCodes.TRANSIENT.USER_EXCEPTION"};
		map.put(key,value);
		key=new Integer(1230244868);
		// From 1230244868 down the arrays grow: five names here and at the next two keys, seven at
		// 1230244865 and eleven at the SMCID key.
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.BAD_PARAM.TRANSIENT_WITH_ORB_NAME","IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.NO_ENDPOINT_INFO_IMR_ENTRY","IT_POA_LOCATOR_MinorCodes.TRANSIENT.ENDPOINT_ACTIVATE_FAILURE","IT_POA_LOCATOR_MinorCodes.INTERNAL.ACTIVE_ORB_CREATION","IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT.ACTIVE_POA_UNREGISTER_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244867);
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.BAD_PARAM.ORB_NAME_NON_EXISTENT","IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.SERVER_ENDPOINT_NON_EXISTENT","IT_POA_LOCATOR_MinorCodes.TRANSIENT.ENDPOINT_NOT_REGISTERED","IT_POA_LOCATOR_MinorCodes.INTERNAL.ACTIVE_ENDPOINT_CREATION","IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT.ACTIVE_POA_REGISTER_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244866);
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.BAD_PARAM.NO_ORB_NAME","IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ENDPOINT_NO_ORB","IT_POA_LOCATOR_MinorCodes.TRANSIENT.ENDPOINT_ACTIVATION_FAILURE","IT_POA_LOCATOR_MinorCodes.INTERNAL.ORB_NAME_DATABASE","IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT.POA_IMR_UNREGISTER_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244865);
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.UNKNOWN.ENDPOINT_INTERCEPTOR_EXCEPTION","IT_POA_LOCATOR_MinorCodes.BAD_PARAM.NO_NAMESPACE_NAME","IT_POA_LOCATOR_MinorCodes.INV_OBJREF.NO_OBJECT_KEY","IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ENDPOINT_REGISTRY_NO_ENTRY","IT_POA_LOCATOR_MinorCodes.TRANSIENT.SERVER_START_FAILURE","IT_POA_LOCATOR_MinorCodes.INTERNAL.ENDPOINT_DATABASE","IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT.POA_IMR_REGISTER_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244864);
		// INITIALIZE appears only as the last of these eleven names, one case showing that a
		// category's position in an array differs from key to key.
		value=new String[]{"IT_POA_LOCATOR_MinorCodes.SMCID","IT_POA_LOCATOR_MinorCodes.UNKNOWN.POA_LOC_INTERCEPTOR_EXCEPTION","IT_POA_LOCATOR_MinorCodes.BAD_PARAM.NO_ENDPOINT_NAME","IT_POA_LOCATOR_MinorCodes.BAD_OPERATION.POA_NOT_PERSISTENT","IT_POA_LOCATOR_MinorCodes.INV_OBJREF.BAD_OBJECT_KEY","IT_POA_LOCATOR_MinorCodes.BAD_INV_ORDER.ENDPOINT_ACTIVATOR_ALREADY_REGISTERED","IT_POA_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ENDPOINT_INFO","IT_POA_LOCATOR_MinorCodes.TRANSIENT.SERVER_NOT_READY","IT_POA_LOCATOR_MinorCodes.INTERNAL.NAMESPACE_DATABASE","IT_POA_LOCATOR_MinorCodes.NO_IMPLEMENT.POA_IMR_DESTROY","IT_POA_LOCATOR_MinorCodes.INITIALIZE.NO_ACTIVE_ORB_FOR_ENDPOINT"};
		map.put(key,value);
		key=new Integer(1230242837);
		// IIOP_Profile uses 1230242816 to 1230242823, then jumps to 1230242836 and 1230242837;
		// keys in between, such as 1230242830, are never put, so get returns null for them and a
		// reader has to handle that null.
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.NO_OBJECT_KEY"};
		map.put(key,value);
		key=new Integer(1230242836);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.NO_ADDRESSING_INFO"};
		map.put(key,value);
		key=new Integer(1230242823);
		// Each IIOP_Profile key above 1230242816 maps to one INV_OBJREF name; only the SMCID key
		// adds a BAD_PARAM name beside its INV_OBJREF one.
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.EXTRA_DATA_IN_COMPONENT"};
		map.put(key,value);
		key=new Integer(1230242822);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.ILL_FORMED_PORT"};
		map.put(key,value);
		key=new Integer(1230242821);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.UNSUPPORTED_VERSION"};
		map.put(key,value);
		key=new Integer(1230242820);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.ILL_FORMED_VERSION"};
		map.put(key,value);
		key=new Integer(1230242819);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.ILL_FORMED_ADDRESS"};
		map.put(key,value);
		key=new Integer(1230242818);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.ILL_FORMED_ENDPOINT_ID_POSITION"};
		map.put(key,value);
		key=new Integer(1230242817);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.INV_OBJREF.OBJECT_KEY_TOO_SHORT"};
		map.put(key,value);
		key=new Integer(1230242816);
		value=new String[]{"IT_IIOP_Profile_MinorCodes.SMCID","IT_IIOP_Profile_MinorCodes.INV_OBJREF.EXTRA_DATA_IN_PROFILE","IT_IIOP_Profile_MinorCodes.BAD_PARAM.UNSUPPORTED_VERSION"};
		map.put(key,value);
		key=new Integer(1230244619);
		// LOCATOR entries fill 1230244608 to 1230244619 without gaps. The top three keys map to
		// one INTERNAL name each, and the arrays widen to between three and six names as keys fall
		// toward the SMCID key.
		value=new String[]{"IT_LOCATOR_MinorCodes.INTERNAL.PROCESS_MONITOR_BAD_EVENT"};
		map.put(key,value);
		key=new Integer(1230244618);
		value=new String[]{"IT_LOCATOR_MinorCodes.INTERNAL.ORB_NAME_DATABASE"};
		map.put(key,value);
		key=new Integer(1230244617);
		value=new String[]{"IT_LOCATOR_MinorCodes.INTERNAL.PROCESS_STATE_DATABASE"};
		map.put(key,value);
		key=new Integer(1230244616);
		// From 1230244616 down, every LOCATOR array includes both an INITIALIZE and a NO_IMPLEMENT
		// name, so lookups by either category succeed across that stretch.
		value=new String[]{"IT_LOCATOR_MinorCodes.INTERNAL.PROCESS_DATABASE","IT_LOCATOR_MinorCodes.INITIALIZE.LOCATOR_MISSING_CONFIG","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.IMR_DESTROY"};
		map.put(key,value);
		key=new Integer(1230244615);
		value=new String[]{"IT_LOCATOR_MinorCodes.INTERNAL.ITLOCTOOL_POA_LOC_NARROW","IT_LOCATOR_MinorCodes.INITIALIZE.PI_MGR_ALREADY_REG","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.ACTIVE_ORB_UNREG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244614);
		value=new String[]{"IT_LOCATOR_MinorCodes.BAD_PARAM.PROCESS_NOT_EXIST","IT_LOCATOR_MinorCodes.INTERNAL.ITLOCTOOL_POA_LOC","IT_LOCATOR_MinorCodes.INITIALIZE.PI_MGR_NOT_REGISTERED","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.ACTIVE_ORB_REG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244613);
		value=new String[]{"IT_LOCATOR_MinorCodes.BAD_PARAM.UNEXPECTED_NULL","IT_LOCATOR_MinorCodes.INTERNAL.ITLOCTOOL_POA_IMR_NARROW","IT_LOCATOR_MinorCodes.INITIALIZE.CIRCULAR_DEPENDENCY","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.ACTIVE_PROC_UNREG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244612);
		value=new String[]{"IT_LOCATOR_MinorCodes.BAD_PARAM.ACTIVATOR_UNREG_NO_NAME","IT_LOCATOR_MinorCodes.INTERNAL.ITLOCTOOL_POA_IMR","IT_LOCATOR_MinorCodes.INITIALIZE.LOCATOR_PLUGIN_FAILED","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.ACTIVE_PROC_REG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244611);
		value=new String[]{"IT_LOCATOR_MinorCodes.BAD_PARAM.ACTIVATOR_REG_NO_REF","IT_LOCATOR_MinorCodes.INTERNAL.ITLOCTOOL_OA_REPOSITORY_REGISTRY","IT_LOCATOR_MinorCodes.INITIALIZE.LOCATOR_NO_OA_PLUGIN_LIST","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.ORB_INFO_UNREG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244610);
		value=new String[]{"IT_LOCATOR_MinorCodes.BAD_PARAM.ACTIVATOR_REG_NO_NAME","IT_LOCATOR_MinorCodes.INTERNAL.PROCESS_STATIC_CREATE_FAILED","IT_LOCATOR_MinorCodes.INITIALIZE.UNKNOWN","IT_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ACTIVE_PROCESS","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.ORB_INFO_REG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244609);
		value=new String[]{"IT_LOCATOR_MinorCodes.BAD_PARAM.NO_ACTIVATOR_INFO","IT_LOCATOR_MinorCodes.INTERNAL.PROCESS_MONITOR_CREATE","IT_LOCATOR_MinorCodes.INITIALIZE.BAD_INITIAL_REFERENCE","IT_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.PROCESS_INFO","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.PROC_INFO_UNREG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230244608);
		// The LOCATOR SMCID array holds six names with no TRANSIENT or MARSHAL among them, so a
		// lookup for those categories at this key finds nothing.
		value=new String[]{"IT_LOCATOR_MinorCodes.SMCID","IT_LOCATOR_MinorCodes.BAD_PARAM.NO_ACTIVATOR_NAME","IT_LOCATOR_MinorCodes.INTERNAL.PROCESS_DYNAMIC_INFO_CREATE","IT_LOCATOR_MinorCodes.INITIALIZE.NOT_OA_LOC_PLUGIN","IT_LOCATOR_MinorCodes.OBJECT_NOT_EXIST.ORB_INFO","IT_LOCATOR_MinorCodes.NO_IMPLEMENT.PROC_INFO_REG_OBSERVER"};
		map.put(key,value);
		key=new Integer(1230242575);
		// IIOP entries use every key from 1230242560 to 1230242575; the top three map to single
		// TRANSIENT names.
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.CONNECTION_CREATION_TIMEOUT"};
		map.put(key,value);
		key=new Integer(1230242574);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.HOST_LOOKUP_TIMEOUT"};
		map.put(key,value);
		key=new Integer(1230242573);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.HOST_LOOKUP_FAILED"};
		map.put(key,value);
		key=new Integer(1230242572);
		// From 1230242572 down to 1230242563 each array is a pair sharing one suffix under two
		// categories, TRANSIENT first and COMM_FAILURE second. For these keys the suffix alone
		// already names the failure: 1230242567 gives SOCKET_BIND_FAILED under either category.
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.INVALID_INTERCEPTOR_STATE","IT_IIOP_MinorCodes.COMM_FAILURE.INVALID_INTERCEPTOR_STATE"};
		map.put(key,value);
		key=new Integer(1230242571);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.PORT_ALLOCATION_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.PORT_ALLOCATION_FAILED"};
		map.put(key,value);
		key=new Integer(1230242570);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_KERNEL_PORT","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_KERNEL_PORT"};
		map.put(key,value);
		key=new Integer(1230242569);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SETSOCKOPT_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SETSOCKOPT_FAILED"};
		map.put(key,value);
		key=new Integer(1230242568);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_ACCEPT_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_ACCEPT_FAILED"};
		map.put(key,value);
		key=new Integer(1230242567);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_BIND_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_BIND_FAILED"};
		map.put(key,value);
		key=new Integer(1230242566);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_LISTEN_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_LISTEN_FAILED"};
		map.put(key,value);
		key=new Integer(1230242565);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_WRITE_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_WRITE_FAILED"};
		map.put(key,value);
		key=new Integer(1230242564);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_READ_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_READ_FAILED"};
		map.put(key,value);
		key=new Integer(1230242563);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_NOT_INITIALIZED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_NOT_INITIALIZED"};
		map.put(key,value);
		key=new Integer(1230242562);
		// 1230242562 and 1230242561 extend the pair with a third name under TIMEOUT, whose suffix
		// differs from the pair's.
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_CONNECT_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_CONNECT_FAILED","IT_IIOP_MinorCodes.TIMEOUT.EXPIRED_DURING_MESSAGE_WRITE"};
		map.put(key,value);
		key=new Integer(1230242561);
		value=new String[]{"IT_IIOP_MinorCodes.TRANSIENT.SOCKET_CREATE_FAILED","IT_IIOP_MinorCodes.COMM_FAILURE.SOCKET_CREATE_FAILED","IT_IIOP_MinorCodes.TIMEOUT.EXPIRED_DURING_CONNECTION_CREATION"};
		map.put(key,value);
		key=new Integer(1230242560);
		// The IIOP SMCID key holds the SMCID name plus six others, each under a different
		// category.
		value=new String[]{"IT_IIOP_MinorCodes.SMCID","IT_IIOP_MinorCodes.TRANSIENT.UNKNOWN_HOSTNAME","IT_IIOP_MinorCodes.COMM_FAILURE.HOST_LOOKUP_FAILED","IT_IIOP_MinorCodes.BAD_PARAM.UNEXPECTED_NULL","IT_IIOP_MinorCodes.BAD_INV_ORDER.INVALID_INTERCEPTOR_FACTORY_ORDER","IT_IIOP_MinorCodes.INITIALIZE.DEPENDANT_PLUGIN_NOT_LOADED","IT_IIOP_MinorCodes.TIMEOUT.EXPIRED_DURING_HOST_LOOKUP"};
		map.put(key,value);
		key=new Integer(1330446362);
		// OMG keys lie above 1330000000, far from every other prefix, whose keys sit between
		// 1230242048 and 1230251012. They form two runs, 1330446359 to 1330446362 here and
		// 1330446336 to 1330446348 further down; 1330446349 to 1330446358 are absent and give
		// null.
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.PROFILE_NOT_FOUND"};
		map.put(key,value);
		key=new Integer(1330446361);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.COMPONENT_NOT_FOUND"};
		map.put(key,value);
		key=new Integer(1330446360);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.NIL_INITIAL_REFERENCE"};
		map.put(key,value);
		key=new Integer(1330446359);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.SERVICE_CONTEXT_NOT_FOUND"};
		map.put(key,value);
		key=new Integer(1230244354);
		// OTS_Lite takes only 1230244352 to 1230244354; its two upper keys each map to one
		// TRANSACTION_ROLLEDBACK name.
		value=new String[]{"IT_OTS_Lite_MinorCodes.TRANSACTION_ROLLEDBACK.MARKED_ROLLBACK"};
		map.put(key,value);
		key=new Integer(1230244353);
		value=new String[]{"IT_OTS_Lite_MinorCodes.TRANSACTION_ROLLEDBACK.COMMIT_FAILED"};
		map.put(key,value);
		key=new Integer(1230244352);
		// The OTS_Lite SMCID array holds eight names and includes a TRANSACTION_ROLLEDBACK one, so
		// that category yields TIMEDOUT at 1230244352, COMMIT_FAILED at 1230244353 and
		// MARKED_ROLLBACK at 1230244354.
		value=new String[]{"IT_OTS_Lite_MinorCodes.SMCID","IT_OTS_Lite_MinorCodes.INITIALIZE.DEPENDANT_PLUGIN_NOT_LOADED","IT_OTS_Lite_MinorCodes.IMP_LIMIT.SINGLE_RESOURCE_ALREADY_REGISTERED","IT_OTS_Lite_MinorCodes.NO_IMPLEMENT.RECREATE_NESTED","IT_OTS_Lite_MinorCodes.BAD_PARAM.PROPAGATION_CONTEXT","IT_OTS_Lite_MinorCodes.INVALID_TRANSACTION.POLICY_ALLOWS_NONE","IT_OTS_Lite_MinorCodes.TRANSACTION_ROLLEDBACK.TIMEDOUT","IT_OTS_Lite_MinorCodes.BAD_INV_ORDER.COMPLETION_IN_PROGRESS"};
		map.put(key,value);
		key=new Integer(1330446348);
		// The second OMG run resumes after the OTS_Lite entries; the break changes nothing, since
		// each put stands on its own.
		value=new String[]{"IT_OMG_MinorCodes.BAD_INV_ORDER.POLICY_ALREADY_EXISTS"};
		map.put(key,value);
		key=new Integer(1330446347);
		value=new String[]{"IT_OMG_MinorCodes.BAD_INV_ORDER.SERVICE_CONTEXT_ALREADY_EXISTS"};
		map.put(key,value);
		key=new Integer(1330446346);
		// 1330446346 down to 1330446343 each hold a BAD_PARAM, a BAD_INV_ORDER and a PERSIST_STORE
		// name in that order, and 1330446341 to 1330446339 repeat that layout.
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.URL_OTHER","IT_OMG_MinorCodes.BAD_INV_ORDER.INVALID_CALL","IT_OMG_MinorCodes.PERSIST_STORE.NO_IDENTITY"};
		map.put(key,value);
		key=new Integer(1330446345);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.URL_BAD_SCHEME_SPECIFIC_PART","IT_OMG_MinorCodes.BAD_INV_ORDER.SET_RESULT_CALLED_MORE_THAN_ONCE","IT_OMG_MinorCodes.PERSIST_STORE.NO_ASSOCIATION"};
		map.put(key,value);
		key=new Integer(1330446344);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.URL_BAD_ADDRESS","IT_OMG_MinorCodes.BAD_INV_ORDER.CTX_CALLED_MORE_THAN_ONCE","IT_OMG_MinorCodes.PERSIST_STORE.READ_ONLY_ATTRIBUTE"};
		map.put(key,value);
		key=new Integer(1330446343);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.URL_BAD_SCHEME_NAME","IT_OMG_MinorCodes.BAD_INV_ORDER.ARGUMENTS_CALLED_MORE_THAN_ONCE","IT_OMG_MinorCodes.PERSIST_STORE.ISOLATION_LEVEL_TOO_HIGH"};
		map.put(key,value);
		key=new Integer(1330446342);
		// 1330446342 breaks the three-name layout of its neighbours with a single PERSIST_STORE
		// name, so a BAD_PARAM lookup at this key finds nothing.
		value=new String[]{"IT_OMG_MinorCodes.PERSIST_STORE.WRITE_ACCESS_DENIED"};
		map.put(key,value);
		key=new Integer(1330446341);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.NAME_CLASH","IT_OMG_MinorCodes.BAD_INV_ORDER.INVOKE_CALLED_MORE_THAN_ONCE","IT_OMG_MinorCodes.PERSIST_STORE.SESSION_PROTOCOL"};
		map.put(key,value);
		key=new Integer(1330446340);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.BAD_CONTAINER","IT_OMG_MinorCodes.BAD_INV_ORDER.ORB_HAS_SHUTDOWN","IT_OMG_MinorCodes.PERSIST_STORE.AMBIGUOUS"};
		map.put(key,value);
		key=new Integer(1330446339);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.NAME_ALREADY_USED_IN_CONTEXT","IT_OMG_MinorCodes.BAD_INV_ORDER.OPERATION_WOULD_DEADLOCK","IT_OMG_MinorCodes.PERSIST_STORE.SESSION_MISMATCH"};
		map.put(key,value);
		key=new Integer(1330446338);
		// Five names at 1330446338 and seven at 1330446337; these two keys are the only OMG ones
		// with NO_IMPLEMENT or INV_POLICY names.
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.ID_ALREADY_DEFINED","IT_OMG_MinorCodes.BAD_INV_ORDER.INDESTRUCTABLE_OBJECT","IT_OMG_MinorCodes.NO_IMPLEMENT.INCOMPATIBLE_VALUE_IMPL","IT_OMG_MinorCodes.PERSIST_STORE.NO_ACTIVE_ASSOCIATION","IT_OMG_MinorCodes.INV_POLICY.POLICY_NOT_FOUND"};
		map.put(key,value);
		key=new Integer(1330446337);
		value=new String[]{"IT_OMG_MinorCodes.BAD_PARAM.UNABLE_TO_REGISTER_VALUE_FACTORY","IT_OMG_MinorCodes.MARSHAL.NO_VALUE_FACTORY","IT_OMG_MinorCodes.BAD_INV_ORDER.DEPENDENCY_EXISTS","IT_OMG_MinorCodes.NO_IMPLEMENT.MISSING_VALUE_IMPL","IT_OMG_MinorCodes.OBJECT_NOT_EXIST.UNACTIVATED_VALUE","IT_OMG_MinorCodes.PERSIST_STORE.STORAGE_OBJECT_DOES_NOT_EXIST","IT_OMG_MinorCodes.INV_POLICY.INVALID_POLICY_TYPE"};
		map.put(key,value);
		key=new Integer(1230243336);
		// A DAL key placed among the OMG entries. The DAL run is 1230243328 to 1230243336 and
		// continues below; where a put appears in the listing does not change the stored table.
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.STATE_NOT_TRANSIENT"};
		map.put(key,value);
		key=new Integer(1330446336);
		// The OMG SMCID key maps to two names: SMCID and one NO_RESOURCES name.
		value=new String[]{"IT_OMG_MinorCodes.SMCID","IT_OMG_MinorCodes.NO_RESOURCES.OPERATION_UNSUPPORTED_BY_LANGUAGE_BINDING"};
		map.put(key,value);
		key=new Integer(1230243335);
		// DAL keys 1230243330 to 1230243336 each hold one PERSIST_STORE name.
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.NO_DATA_INSTREAM"};
		map.put(key,value);
		key=new Integer(1230243334);
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.INCONSIST_OBJ_IN_CACHE"};
		map.put(key,value);
		key=new Integer(1230243333);
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.PRIMARY_KEY_VIOLATION"};
		map.put(key,value);
		key=new Integer(1230243332);
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.DESTROY_ALREADY"};
		map.put(key,value);
		key=new Integer(1230243331);
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.ABSTRACT"};
		map.put(key,value);
		key=new Integer(1230243330);
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.NO_ENTRY_OF_FACTORY"};
		map.put(key,value);
		key=new Integer(1230243329);
		// 1230243329 is the only DAL key with more than one name, under PERSIST_STORE, BAD_PARAM
		// and NO_MEMORY.
		value=new String[]{"IT_DAL_MinorCodes.PERSIST_STORE.FACTORY_NOT_FOUND","IT_DAL_MinorCodes.BAD_PARAM.IN_VALUE_EMPTY","IT_DAL_MinorCodes.NO_MEMORY.NO_MEMORY_FROM_DL"};
		map.put(key,value);
		key=new Integer(1230243328);
		// The DAL SMCID array holds only the SMCID name, which has no middle segment, so a lookup
		// by any category at this key finds nothing.
		value=new String[]{"IT_DAL_MinorCodes.SMCID"};
		map.put(key,value);
		key=new Integer(1230242328);
		// GIOP entries fill all 25 keys from 1230242328 down to 1230242304; the fourteen highest
		// each map to one MARSHAL name.
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REPLY_MESSAGE_NOT_CONSUMED"};
		map.put(key,value);
		key=new Integer(1230242327);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REQUEST_MESSAGE_NOT_CONSUMED"};
		map.put(key,value);
		key=new Integer(1230242326);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_CODESETS_SERVICE_CONTEXT"};
		map.put(key,value);
		key=new Integer(1230242325);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.PRIMITIVE_SPANS_BUFFERS"};
		map.put(key,value);
		key=new Integer(1230242324);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REQUEST_CANCELLED"};
		map.put(key,value);
		key=new Integer(1230242323);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.ARGS_NV_LIST_BOUNDS"};
		map.put(key,value);
		key=new Integer(1230242322);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_LOCATE_REPLY_STATUS"};
		map.put(key,value);
		key=new Integer(1230242321);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_REPLY_STATUS"};
		map.put(key,value);
		key=new Integer(1230242320);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_MSG_TYPE"};
		map.put(key,value);
		key=new Integer(1230242319);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_VERSION"};
		map.put(key,value);
		key=new Integer(1230242318);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REQUESTED_INVALID_DISPOSITION"};
		map.put(key,value);
		key=new Integer(1230242317);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_REPLY"};
		map.put(key,value);
		key=new Integer(1230242316);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.INVALID_ADDR_DISPOSITION"};
		map.put(key,value);
		key=new Integer(1230242315);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REPEATED_ADDRESS_DISPOSITION"};
		map.put(key,value);
		key=new Integer(1230242314);
		// Below 1230242315 the arrays widen: two names here, three at 1230242313 to 1230242310,
		// five at 1230242309 and 1230242308, six at 1230242307, ten at 1230242306, twelve at
		// 1230242305 and fourteen at the SMCID key.
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REPLY_STATUS_VERSION_MISMATCH","IT_GIOP_MinorCodes.BAD_PARAM.UNEXPECTED_NULL"};
		map.put(key,value);
		key=new Integer(1230242313);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.BAD_ADDRESS_DISPOSITION","IT_GIOP_MinorCodes.BAD_PARAM.UNKNOWN_TRANSMISSION_CODESET","IT_GIOP_MinorCodes.NO_IMPLEMENT.DISCARDING_OUT_STREAM"};
		map.put(key,value);
		key=new Integer(1230242312);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.MESSAGE_ERROR","IT_GIOP_MinorCodes.BAD_PARAM.NOT_EXCEPTION","IT_GIOP_MinorCodes.NO_IMPLEMENT.TRANSPORT_TWOWAY_UNSUPPORTED"};
		map.put(key,value);
		key=new Integer(1230242311);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.FINAL_FRAGMENT_ALREADY_REACHED","IT_GIOP_MinorCodes.BAD_PARAM.INVALID_CLIENT_REQUEST","IT_GIOP_MinorCodes.NO_IMPLEMENT.SEND_REPLY_SERVICE_CONTEXTS"};
		map.put(key,value);
		key=new Integer(1230242310);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.NON_ZERO_RESERVED_OCTETS","IT_GIOP_MinorCodes.BAD_PARAM.INVALID_INTERCEPTOR","IT_GIOP_MinorCodes.NO_IMPLEMENT.OPERATION_CONTEXTS"};
		map.put(key,value);
		key=new Integer(1230242309);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.LOCATE_STATUS_VERSION_MISMATCH","IT_GIOP_MinorCodes.TRANSIENT.SERVER_REJECT_HOLDING","IT_GIOP_MinorCodes.BAD_PARAM.BAD_CODESETS_SERVICE_CONTEXT","IT_GIOP_MinorCodes.NO_IMPLEMENT.SERVER_LOCATE_REQUEST_POLICIES","IT_GIOP_MinorCodes.INTERNAL.REQUEST_REPLY_ID_MISMATCH"};
		map.put(key,value);
		key=new Integer(1230242308);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.BAD_LOCATE_STATUS","IT_GIOP_MinorCodes.TRANSIENT.CANNOT_PROCESS_REQUEST","IT_GIOP_MinorCodes.BAD_PARAM.NO_CODESETS_SERVICE_CONTEXT","IT_GIOP_MinorCodes.NO_IMPLEMENT.SERVER_REQUEST_POLICIES","IT_GIOP_MinorCodes.INTERNAL.CODESET_NEGOTIATION_STATE"};
		map.put(key,value);
		key=new Integer(1230242307);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.NON_REPLY_MESSAGE","IT_GIOP_MinorCodes.TRANSIENT.CLOSE_DISORDERLY","IT_GIOP_MinorCodes.BAD_PARAM.UNKNOWN_SERVER_INTERCEPTOR_FACTORY","IT_GIOP_MinorCodes.BAD_INV_ORDER.INVALID_INTERCEPTOR_FACTORY_ORDER","IT_GIOP_MinorCodes.NO_IMPLEMENT.POLLED_REPLY_POLLABLE_SET","IT_GIOP_MinorCodes.INTERNAL.CREATE_OUTSTREAM_VERSION"};
		map.put(key,value);
		key=new Integer(1230242306);
		value=new String[]{"IT_GIOP_MinorCodes.MARSHAL.REPLY_ID_MISMATCH","IT_GIOP_MinorCodes.COMM_FAILURE.REMOTE_CONNECTION_CLOSED","IT_GIOP_MinorCodes.TRANSIENT.CLOSE_CONNECTION","IT_GIOP_MinorCodes.BAD_PARAM.GIOP_1_0_MESSAGE_TYPE","IT_GIOP_MinorCodes.BAD_INV_ORDER.SERVER_LOCATE_REQUEST_WRITE_OUTPUTS","IT_GIOP_MinorCodes.NO_IMPLEMENT.POLLED_REPLY_TIMEOUT","IT_GIOP_MinorCodes.INTERNAL.SERVER_REQUEST_WRITE_OUTPUTS","IT_GIOP_MinorCodes.OBJ_ADAPTER.UNKNOWN_EXCEPTION_OCCURED","IT_GIOP_MinorCodes.NO_MEMORY.DISCARDING_OUT_STREAM","IT_GIOP_MinorCodes.TIMEOUT.EXPIRED_AWAITING_BINDING_COMPLETION"};
		map.put(key,value);
		key=new Integer(1230242305);
		// Names follow no fixed category order: here INITIALIZE comes first and MARSHAL second,
		// while at 1230242306 MARSHAL is first. A reader has to search the array by middle segment
		// rather than assume a category sits at a fixed index.
		value=new String[]{"IT_GIOP_MinorCodes.INITIALIZE.SERVER_BINDING_LIST_UNKNOWN_FACTORY","IT_GIOP_MinorCodes.MARSHAL.REPLY_VERSION_MISMATCH","IT_GIOP_MinorCodes.COMM_FAILURE.LOCAL_CONNECTION_CLOSED","IT_GIOP_MinorCodes.TRANSIENT.INVALID_MESSAGE","IT_GIOP_MinorCodes.INV_OBJREF.NO_CODESETS_COMPONENT","IT_GIOP_MinorCodes.BAD_PARAM.NULL_REQUEST_INVOKED","IT_GIOP_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_WRITE_OUTPUTS","IT_GIOP_MinorCodes.NO_IMPLEMENT.PREPARE_POLLED","IT_GIOP_MinorCodes.INTERNAL.SEND_LOCATE_REPLY_STATUS","IT_GIOP_MinorCodes.OBJ_ADAPTER.SERVER_REJECT_PERMANENT","IT_GIOP_MinorCodes.NO_MEMORY.BUFFER_EXTEND_FAILED","IT_GIOP_MinorCodes.TIMEOUT.EXPIRED_AWAITING_NEXT_FRAGMENT"};
		map.put(key,value);
		key=new Integer(1230242304);
		// The GIOP SMCID key holds fourteen names: SMCID plus thirteen, each under a different
		// category.
		value=new String[]{"IT_GIOP_MinorCodes.SMCID","IT_GIOP_MinorCodes.INITIALIZE.SERVER_BINDING_LIST_SYNTAX","IT_GIOP_MinorCodes.MARSHAL.FRAGMENT_VERSION_MISMATCH","IT_GIOP_MinorCodes.COMM_FAILURE.CONNECTION_LOST","IT_GIOP_MinorCodes.TRANSIENT.MESSAGE_ERROR","IT_GIOP_MinorCodes.INV_OBJREF.BAD_TARGET_ADDRESS","IT_GIOP_MinorCodes.BAD_PARAM.UNKNOWN_PROFILE","IT_GIOP_MinorCodes.BAD_INV_ORDER.POLLED_REPLY_STREAM","IT_GIOP_MinorCodes.NO_IMPLEMENT.SEND_ROUTED_CALLBACK","IT_GIOP_MinorCodes.INTERNAL.SEND_REPLY_STATUS","IT_GIOP_MinorCodes.OBJECT_NOT_EXIST.UNKNOWN_OBJECT","IT_GIOP_MinorCodes.OBJ_ADAPTER.CANNOT_PROCESS_REQUEST","IT_GIOP_MinorCodes.NO_MEMORY.INSTREAM_QUEUE","IT_GIOP_MinorCodes.TIMEOUT.EXPIRED_AWAITING_INCOMING_MESSAGE"};
		map.put(key,value);
		key=new Integer(1230242274);
		// A second Core run, 1230242248 to 1230242274, apart from the main Core run of 1230242048
		// to 1230242083 further down; each of its 27 keys maps to a single NO_IMPLEMENT name, and
		// 1230242084 to 1230242247 are absent.
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.IOR_REQUEST_OP_POLL_RESPONSE"};
		map.put(key,value);
		key=new Integer(1230242273);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.IOR_REQUEST_OP_GET_RESPONSE"};
		map.put(key,value);
		key=new Integer(1230242272);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.IOR_REQUEST_OP_SEND_DEFERRED"};
		map.put(key,value);
		key=new Integer(1230242271);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.COLOC_REQUEST_OP_EXCEPT"};
		map.put(key,value);
		key=new Integer(1230242270);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.COLOC_REQUEST_OP_RESULT"};
		map.put(key,value);
		key=new Integer(1230242269);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.DII_REQUEST_OP_CTX"};
		map.put(key,value);
		key=new Integer(1230242268);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_FILE_CONTEXT_REMOVE_LISTENER"};
		map.put(key,value);
		key=new Integer(1230242267);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_FILE_CONTEXT_ADD_LISTENER"};
		map.put(key,value);
		key=new Integer(1230242266);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_IMPL_REMOVE_LISTENER"};
		map.put(key,value);
		key=new Integer(1230242265);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_IMPL_ADD_LISTENER"};
		map.put(key,value);
		key=new Integer(1230242264);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_REMOVE_LISTENER"};
		map.put(key,value);
		key=new Integer(1230242263);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_ADD_LISTENER"};
		map.put(key,value);
		key=new Integer(1230242262);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_DESTROY_SUBCONTEXT"};
		map.put(key,value);
		key=new Integer(1230242261);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_CREATE_SUBCONTEXT"};
		map.put(key,value);
		key=new Integer(1230242260);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_RENAME"};
		map.put(key,value);
		key=new Integer(1230242259);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_UNBIND"};
		map.put(key,value);
		key=new Integer(1230242258);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_ARG_CONTEXT_REBIND"};
		map.put(key,value);
		key=new Integer(1230242257);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.CONFIG_PDK_LIST_BINDINGS"};
		map.put(key,value);
		key=new Integer(1230242256);
		// A lookup of 1230242256 returns a one-element array holding
		// REPLY_NOTIFIER_UNTYPED_HANDLER, so element 0 is the answer whatever category comes with
		// the code.
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.REPLY_NOTIFIER_UNTYPED_HANDLER"};
		map.put(key,value);
		key=new Integer(1230242255);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.COLOC_REQUEST_OP_ARGUMENTS"};
		map.put(key,value);
		key=new Integer(1230242254);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.IOR_REQUEST_OP_PREPARE"};
		map.put(key,value);
		key=new Integer(1230242253);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.PLUGIN_MGR_OP_UNLOAD_PLUGIN"};
		map.put(key,value);
		key=new Integer(1230242252);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.IOR_COMPONENT_SURROGATE_OP_MARSHAL_OCTETS"};
		map.put(key,value);
		key=new Integer(1230242251);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.IOR_COMPONENT_SURROGATE_OP_OCTETS"};
		map.put(key,value);
		key=new Integer(1230242250);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.EXCEPTION_HOLDER_OP_COPY_VALUE"};
		map.put(key,value);
		key=new Integer(1230242249);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.POLLER_BASE_OP_ASSOCIATED_HANDLER"};
		map.put(key,value);
		key=new Integer(1230242248);
		value=new String[]{"IT_Core_MinorCodes.NO_IMPLEMENT.POLLER_BASE_OP_CREATE_POLLABLE_SET"};
		map.put(key,value);
		key=new Integer(1230248195);
		// TLS takes 1230248192 to 1230248195; its top key holds one NO_PERMISSION name.
		value=new String[]{"IT_TLS_MinorCodes.NO_PERMISSION.CLIENT_CANNOT_SUPPORT_TARGET_SECURITY_REQUIREMENTS"};
		map.put(key,value);
		key=new Integer(1230248194);
		// Four names, two of them under NO_RESOURCES, so matching on the middle segment alone
		// leaves two candidates here, and a reader wanting a single name must still choose between
		// them.
		value=new String[]{"IT_TLS_MinorCodes.INITIALIZE.PRINCIPAL_AUTHENTICATION_ATTEMPT_FAILED","IT_TLS_MinorCodes.NO_PERMISSION.TARGET_CANNOT_SUPPORT_CLIENT_SECURITY_REQUIREMENTS","IT_TLS_MinorCodes.NO_RESOURCES.NO_SUITABLE_CREDENTIALS_AVAILABLE","IT_TLS_MinorCodes.NO_RESOURCES.NO_TRUSTED_CA_SPECIFIED"};
		map.put(key,value);
		key=new Integer(1230248193);
		value=new String[]{"IT_TLS_MinorCodes.BAD_PARAM.UNSUPPORTED_COMMUNICATION_DIRECTION","IT_TLS_MinorCodes.INITIALIZE.PRINCIPAL_SPONSOR_LOGIN_FAILED","IT_TLS_MinorCodes.NO_PERMISSION.PROHIBITED_BY_SECURE_ADMIN_POLICY","IT_TLS_MinorCodes.NO_RESOURCES.NO_CREDENTIALS_AVAILABLE"};
		map.put(key,value);
		key=new Integer(1230248192);
		// Six names at the TLS SMCID key, each under a different category apart from SMCID itself.
		value=new String[]{"IT_TLS_MinorCodes.SMCID","IT_TLS_MinorCodes.BAD_PARAM.MODIFYING_CREDENTIALS_ATTRIBUTES_UNSUPPORTED","IT_TLS_MinorCodes.BAD_OPERATION.ADMIN_POLICY_CANNOT_BE_MODIFIED","IT_TLS_MinorCodes.INITIALIZE.INVALID_VALUE_FOR_CONFIG_SETTING","IT_TLS_MinorCodes.NO_PERMISSION.INVALID_ASSOCIATION_OPTION","IT_TLS_MinorCodes.NO_RESOURCES.NO_SUITABLE_CIPHERSUITES_AVAILABLE"};
		map.put(key,value);
		key=new Integer(1230247172);
		// PortableInterceptor covers 1230247168 to 1230247172. The four keys above the SMCID key
		// each hold one NO_IMPLEMENT name, and the SMCID key adds a NO_IMPLEMENT, an UNKNOWN and a
		// BAD_PARAM name.
		value=new String[]{"IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.TARGET_MDI"};
		map.put(key,value);
		key=new Integer(1230247171);
		value=new String[]{"IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.TARGET_IS_A"};
		map.put(key,value);
		key=new Integer(1230247170);
		value=new String[]{"IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.ARGUMENTS"};
		map.put(key,value);
		key=new Integer(1230247169);
		value=new String[]{"IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.OBJECT_ID"};
		map.put(key,value);
		key=new Integer(1230247168);
		value=new String[]{"IT_PortableInterceptor_MinorCodes.SMCID","IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT.ADAPTER_ID","IT_PortableInterceptor_MinorCodes.UNKNOWN.ILLEGAL_INTERCEPTOR_EXCEPTION","IT_PortableInterceptor_MinorCodes.BAD_PARAM.UNKNOWN_REQUEST_STREAM"};
		map.put(key,value);
		key=new Integer(1230245123);
		// ACTIVATOR uses 1230245120 to 1230245123; the three upper keys each map to one INITIALIZE
		// name.
		value=new String[]{"IT_ACTIVATOR_MinorCodes.INITIALIZE.NO_ACTIVATOR_REGISTRY_IN_IMR"};
		map.put(key,value);
		key=new Integer(1230245122);
		value=new String[]{"IT_ACTIVATOR_MinorCodes.INITIALIZE.INVALID_LOCATOR_REF_IN_CFG"};
		map.put(key,value);
		key=new Integer(1230245121);
		value=new String[]{"IT_ACTIVATOR_MinorCodes.INITIALIZE.UNKNOWN"};
		map.put(key,value);
		key=new Integer(1230245120);
		// With DUPLICATE_REGISTRATION here, an INITIALIZE lookup across the ACTIVATOR run gives a
		// different name at each of its four keys.
		value=new String[]{"IT_ACTIVATOR_MinorCodes.SMCID","IT_ACTIVATOR_MinorCodes.INITIALIZE.DUPLICATE_REGISTRATION","IT_ACTIVATOR_MinorCodes.BAD_PARAM.UNEXPECTED_NULL"};
		map.put(key,value);
		key=new Integer(1230244106);
		// OTS covers 1230244096 to 1230244106 without gaps; 1230244101 to 1230244106 each hold a
		// single BAD_PARAM name.
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.PROPAGATION_CONTEXT"};
		map.put(key,value);
		key=new Integer(1230244105);
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.PROPAGATION_CONTEXT_READ_FAILED"};
		map.put(key,value);
		key=new Integer(1230244104);
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.INTERCEPTOR_FACTORY"};
		map.put(key,value);
		key=new Integer(1230244103);
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.NEXT_INTERCEPTOR"};
		map.put(key,value);
		key=new Integer(1230244102);
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.CLIENT_REQUEST_HANDLER"};
		map.put(key,value);
		key=new Integer(1230244101);
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.REPLY_NOTIFIER"};
		map.put(key,value);
		key=new Integer(1230244100);
		// From 1230244100 down, each OTS array holds TRANSACTION_REQUIRED and
		// TRANSACTION_ROLLEDBACK names beside its BAD_PARAM one; the arrays have three, four, five
		// and five names, then ten at the SMCID key.
		value=new String[]{"IT_OTS_MinorCodes.BAD_PARAM.CLIENT_REQUEST","IT_OTS_MinorCodes.TRANSACTION_REQUIRED.POLICY_REQUIRES_EITHER","IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK.SERVER_SIDE_LAST_CALL_COMMIT_FAILED"};
		map.put(key,value);
		key=new Integer(1230244099);
		value=new String[]{"IT_OTS_MinorCodes.NO_IMPLEMENT.INTEROP_SERVER_SIDE_SHARED","IT_OTS_MinorCodes.BAD_PARAM.SERVER_REQUEST_CALLBACK","IT_OTS_MinorCodes.TRANSACTION_REQUIRED.POLICY_REQUIRES_SHARED","IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK.AUTO_COMMIT_FAILED"};
		map.put(key,value);
		key=new Integer(1230244098);
		value=new String[]{"IT_OTS_MinorCodes.NO_IMPLEMENT.SINGLE_CALL_COMMIT_OPTIMIZATION","IT_OTS_MinorCodes.BAD_PARAM.SERVER_REQUEST_DATA","IT_OTS_MinorCodes.TRANSACTION_MODE.POLICY_UNKNOWN","IT_OTS_MinorCodes.TRANSACTION_REQUIRED.POLICY_REQUIRES_UNSHARED","IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK.not_assigned_yet"};
		map.put(key,value);
		key=new Integer(1230244097);
		value=new String[]{"IT_OTS_MinorCodes.NO_IMPLEMENT.NULL_TRANSACTION_FACTORY","IT_OTS_MinorCodes.BAD_PARAM.TRANSACTION_POLICY_COMPONENT","IT_OTS_MinorCodes.TRANSACTION_MODE.POLICY_REQUIRES_UNSHARED","IT_OTS_MinorCodes.TRANSACTION_REQUIRED.NO_TX_ON_REPLY","IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK.OBJECT_NOT_EXIST_ON_COMMIT"};
		map.put(key,value);
		key=new Integer(1230244096);
		// A TRANSACTION_ROLLEDBACK lookup yields a different name at each of the five keys from
		// 1230244096 to 1230244100, ending with TRANSACTIONAL_ONEWAY at this SMCID key.
		value=new String[]{"IT_OTS_MinorCodes.SMCID","IT_OTS_MinorCodes.INITIALIZE.DEPENDANT_PLUGIN_NOT_LOADED","IT_OTS_MinorCodes.NO_IMPLEMENT.INTERPOSE_NESTED","IT_OTS_MinorCodes.BAD_PARAM.PROPAGATION_CONTEXT_NULL_COORDINATOR","IT_OTS_MinorCodes.MARSHAL.NIL_CONTEXT_LIST","IT_OTS_MinorCodes.INVALID_TRANSACTION.POLICY_ALLOWS_NONE","IT_OTS_MinorCodes.TRANSACTION_MODE.POLICY_ALLOWS_UNSHARED","IT_OTS_MinorCodes.TRANSACTION_REQUIRED.NO_TX_ON_REQUEST","IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK.TRANSACTIONAL_ONEWAY","IT_OTS_MinorCodes.INTERNAL.NO_SERVER_SIDE_CONTEXT_IN_REPLY"};
		map.put(key,value);
		key=new Integer(1230243084);
		// From here, POA keys 1230243072 to 1230243084 and Core keys 1230242048 to 1230242083 are
		// listed in alternation, each POA key followed by the Core key 1000 below it where one
		// exists. The two runs never overlap, so the interleaving changes nothing in the stored
		// table.
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.PARENT_POA_NOT_CONFIGURED_IN_DOMAIN"};
		map.put(key,value);
		key=new Integer(1230243083);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.ORB_NOT_CONFIGURED_IN_DOMAIN"};
		map.put(key,value);
		key=new Integer(1230242083);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.NO_BOX_VALUETYPE_HELPER"};
		map.put(key,value);
		key=new Integer(1230243082);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.POA_NOT_CONFIGURED_AS_PERSISTENT"};
		map.put(key,value);
		key=new Integer(1230242082);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.COLOC_FAILURE","IT_Core_MinorCodes.BAD_PARAM.UNSUPPORTED_ENCODING"};
		map.put(key,value);
		key=new Integer(1230243081);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.POA_CONFIGURED_IN_DIFFERENT_ORB"};
		map.put(key,value);
		key=new Integer(1230242081);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.BAD_NATIVE","IT_Core_MinorCodes.BAD_PARAM.INVALID_STREAMABLE"};
		map.put(key,value);
		key=new Integer(1230243080);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.DUPLICATE_SERVANT"};
		map.put(key,value);
		key=new Integer(1230242080);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.BAD_ABSTRACT_INTERFACE","IT_Core_MinorCodes.BAD_PARAM.BAD_TYPECODE_KIND"};
		map.put(key,value);
		key=new Integer(1230243079);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.BAD_SERVANT_MANAGER"};
		map.put(key,value);
		key=new Integer(1230242079);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.BAD_VALUETYPE","IT_Core_MinorCodes.BAD_PARAM.NO_CODESET_SERVICE_CONTEXT"};
		map.put(key,value);
		key=new Integer(1230243078);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.ARGLIST_NOT_SHAREABLE"};
		map.put(key,value);
		key=new Integer(1230242078);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.VALUEHANDLER","IT_Core_MinorCodes.BAD_PARAM.INCOMPATIBLE_POLICIES"};
		map.put(key,value);
		key=new Integer(1230243077);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.DEFAULT_OA_INVALID"};
		map.put(key,value);
		key=new Integer(1230242077);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.INVALID_TYPECODE","IT_Core_MinorCodes.BAD_PARAM.NIL_INTERCEPTOR_CHAIN","IT_Core_MinorCodes.BAD_INV_ORDER.DOES_NOT_CONTAIN_STREAMABLE"};
		map.put(key,value);
		// POA arrays stay at one OBJ_ADAPTER name from 1230243084 down to 1230243077, then grow to
		// two, three, six, eight and fourteen names as keys near the SMCID key.
		key=new Integer(1230243076);
		value=new String[]{"IT_POA_MinorCodes.OBJ_ADAPTER.SERVANT_MANAGER_NOT_SET","IT_POA_MinorCodes.INTERNAL.POA_NOT_MANAGED"};
		map.put(key,value);
		key=new Integer(1230242076);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.CANNOT_CREATE_STUB","IT_Core_MinorCodes.BAD_PARAM.TC_RECURSIVE","IT_Core_MinorCodes.BAD_INV_ORDER.WORK_QUEUE_SHUTDOWN"};
		map.put(key,value);
		key=new Integer(1230243075);
		value=new String[]{"IT_POA_MinorCodes.BAD_PARAM.NOT_A_SYSTEM_ID","IT_POA_MinorCodes.OBJ_ADAPTER.INVALID_SERVANT","IT_POA_MinorCodes.INTERNAL.INVALID_POA_MANAGER_STATE"};
		map.put(key,value);
		key=new Integer(1230242075);
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.STUB_NOT_FOUND","IT_Core_MinorCodes.BAD_PARAM.INVALID_BOXED_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.INVALID_STATE"};
		map.put(key,value);
		key=new Integer(1230243074);
		// Each of the thirteen POA arrays includes one OBJ_ADAPTER name, so a lookup by that
		// category succeeds at every key in the POA run.
		value=new String[]{"IT_POA_MinorCodes.BAD_PARAM.BAD_POLICY_VALUE","IT_POA_MinorCodes.NO_PERMISSION.DYNAMIC_POA_REGISTRATION_DENIED","IT_POA_MinorCodes.TRANSIENT.SERVER_INACTIVE","IT_POA_MinorCodes.OBJ_ADAPTER.LOCATION_DOMAIN_INVALID","IT_POA_MinorCodes.OBJECT_NOT_EXIST.OBJECT_NOT_LOCAL","IT_POA_MinorCodes.INTERNAL.INVALID_POA_STATE"};
		map.put(key,value);
		key=new Integer(1230242074);
		// The Core arrays from 1230242074 down to 1230242068 hold four names each, in the order
		// INITIALIZE, MARSHAL, BAD_PARAM, BAD_INV_ORDER.
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.OTS_LICENSE_UNAVAILABLE","IT_Core_MinorCodes.MARSHAL.NVLIST_INDEX_OUT_OF_BOUNDS","IT_Core_MinorCodes.BAD_PARAM.ZERO_STRUCT_MEMBERS","IT_Core_MinorCodes.BAD_INV_ORDER.WRITE_ALREADY_COMPLETE"};
		map.put(key,value);
		key=new Integer(1230243073);
		value=new String[]{"IT_POA_MinorCodes.BAD_PARAM.CHARS_NOT_PRINTABLE","IT_POA_MinorCodes.INV_OBJREF.INV_IMPL","IT_POA_MinorCodes.NO_PERMISSION.POA_ALREADY_REGISTERED","IT_POA_MinorCodes.BAD_INV_ORDER.SERVANT_MANAGER_ALREADY_SET","IT_POA_MinorCodes.TRANSIENT.OBJECT_INACTIVE","IT_POA_MinorCodes.OBJ_ADAPTER.LOCATION_DOMAIN_NOT_CONFIGURED","IT_POA_MinorCodes.OBJECT_NOT_EXIST.SERVANT_NOT_FOUND","IT_POA_MinorCodes.INTERNAL.PORTABLE_SERVER_DYNIMPL_LOCAL_NARROW"};
		map.put(key,value);
		key=new Integer(1230242073);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.SSL_IIOP_LICENSE_UNAVAILABLE","IT_Core_MinorCodes.MARSHAL.NO_WCHAR_CONVERSION","IT_Core_MinorCodes.BAD_PARAM.INVALID_STRUCT_MEMBER_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_BINDING_NOT_REGISTERED"};
		map.put(key,value);
		key=new Integer(1230243072);
		value=new String[]{"IT_POA_MinorCodes.SMCID","IT_POA_MinorCodes.INITIALIZE.DEFAULT_POLICY_SYNTAX","IT_POA_MinorCodes.MARSHAL.SERVANT_BASE_REPOS_STREAMABLE","IT_POA_MinorCodes.BAD_PARAM.NULL_SERVANT","IT_POA_MinorCodes.INV_OBJREF.NULL_OBJECT","IT_POA_MinorCodes.NO_PERMISSION.ORB_ALREADY_REGISTERED","IT_POA_MinorCodes.BAD_INV_ORDER.WAIT_NOT_ALLOWED","IT_POA_MinorCodes.TRANSIENT.SERVER_DISCARDING","IT_POA_MinorCodes.COMM_FAILURE.PERSISTENT_POA_UNAVAIL","IT_POA_MinorCodes.OBJ_ADAPTER.LOCATION_DOMAIN_UNAVAIL","IT_POA_MinorCodes.OBJECT_NOT_EXIST.OBJECT_DESTROYED","IT_POA_MinorCodes.NO_MEMORY.OBJECT_ID_ALLOC","IT_POA_MinorCodes.UNKNOWN.INVALID_EXCEPTION_RAISED","IT_POA_MinorCodes.INTERNAL.PORTABLE_SERVER_DYNIMPL_LOOKUP"};
		map.put(key,value);
		key=new Integer(1230242072);
		// This Core array holds two BAD_PARAM names, INVALID_ARRAY_LENGTH and
		// SCALE_GREATER_THAN_DIGITS, so even the code together with its category leaves two
		// candidates at 1230242072.
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.CANNOT_RESOLVE_INITIAL_REFERENCE","IT_Core_MinorCodes.MARSHAL.NO_CHAR_CONVERSION","IT_Core_MinorCodes.BAD_PARAM.INVALID_ARRAY_LENGTH","IT_Core_MinorCodes.BAD_PARAM.SCALE_GREATER_THAN_DIGITS","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_BINDING_ALREADY_CREATED"};
		map.put(key,value);
		key=new Integer(1230242071);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_WRONG_PROG_LANG","IT_Core_MinorCodes.MARSHAL.TRAILING_COMPONENT_DATA","IT_Core_MinorCodes.BAD_PARAM.INVALID_ELEMENT_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.STREAM_NOT_FLUSHED"};
		map.put(key,value);
		key=new Integer(1230242070);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_WRONG_PLATFORM","IT_Core_MinorCodes.MARSHAL.UNION_MEMBER_LABEL_UNMATCHED","IT_Core_MinorCodes.BAD_PARAM.INVALID_ORIGINAL_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_BINDING_ALREADY_REGISTERED"};
		map.put(key,value);
		key=new Integer(1230242069);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_DNS_MISMATCH","IT_Core_MinorCodes.MARSHAL.UNION_DISCRIMINATOR_VALUE","IT_Core_MinorCodes.BAD_PARAM.INVALID_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.INTERCEPTOR_ALREADY_REGISTERED"};
		map.put(key,value);
		key=new Integer(1230242068);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_HOST_MISMATCH","IT_Core_MinorCodes.MARSHAL.CUSTOM_VALUE_TYPE_MISMATCH","IT_Core_MinorCodes.BAD_PARAM.INVALID_EVENTLOG_FILTER","IT_Core_MinorCodes.BAD_INV_ORDER.LOGGING_IN_PROGRESS"};
		map.put(key,value);
		key=new Integer(1230242067);
		// 1230242067 has no BAD_PARAM name, though 1230242068 and 1230242066 both do, so a
		// BAD_PARAM lookup here finds nothing.
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_EXPIRED","IT_Core_MinorCodes.MARSHAL.WRONG_TYPE","IT_Core_MinorCodes.BAD_INV_ORDER.COLOC_REQUEST_WRITE_OUTPUTS"};
		map.put(key,value);
		key=new Integer(1230242066);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_SERVICE_DENIED","IT_Core_MinorCodes.MARSHAL.NO_ORB_AVAILABLE","IT_Core_MinorCodes.BAD_PARAM.TYPECODES_NOT_EQUIVALENT","IT_Core_MinorCodes.BAD_INV_ORDER.COLOC_REQUEST_READ_INPUTS"};
		map.put(key,value);
		key=new Integer(1230242065);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_SERVICE_UNAVAIL","IT_Core_MinorCodes.MARSHAL.FIXED_POINT_RANGE_ERROR","IT_Core_MinorCodes.BAD_PARAM.NIL_SERVER_INTERCEPTOR","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_RESPOND","IT_Core_MinorCodes.NO_IMPLEMENT.LONG_DOUBLE_ID"};
		map.put(key,value);
		key=new Integer(1230242064);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_FILE_BAD","IT_Core_MinorCodes.MARSHAL.TYPECODE_MISMATCH","IT_Core_MinorCodes.BAD_PARAM.INVALID_SLOT_ID","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_SETUP","IT_Core_MinorCodes.NO_IMPLEMENT.STREAMABLE_ID"};
		map.put(key,value);
		key=new Integer(1230242063);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_FILE_NOT_AVAIL","IT_Core_MinorCodes.MARSHAL.MESSAGE_CANCELLED","IT_Core_MinorCodes.BAD_PARAM.SERVER_REQUEST_EXCEPTION_TYPE","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_EXCEPTION","IT_Core_MinorCodes.NO_IMPLEMENT.CDR_STREAM_ID"};
		map.put(key,value);
		key=new Integer(1230242062);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.LICENSE_FILE_NOT_EXIST","IT_Core_MinorCodes.MARSHAL.STREAM_MISALIGNED","IT_Core_MinorCodes.BAD_PARAM.SERVER_REQUEST_ARGS","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_RESULT","IT_Core_MinorCodes.NO_IMPLEMENT.CODEBASE_ID"};
		map.put(key,value);
		key=new Integer(1230242061);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.SERVER_LICENSE_UNAVAILABLE","IT_Core_MinorCodes.MARSHAL.TYPE_VERSION_MISMATCH","IT_Core_MinorCodes.BAD_PARAM.NIL_INTERCEPTOR_FACTORY","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_CTX","IT_Core_MinorCodes.NO_IMPLEMENT.CHUNKING_ID"};
		map.put(key,value);
		key=new Integer(1230242060);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.CLIENT_LICENSE_UNAVAILABLE","IT_Core_MinorCodes.MARSHAL.LOCALITY_CONSTRAINED","IT_Core_MinorCodes.BAD_PARAM.IOR_SERVICE_NOT_FOUND","IT_Core_MinorCodes.BAD_INV_ORDER.SERVER_REQUEST_ARGS","IT_Core_MinorCodes.NO_IMPLEMENT.PRINCIPAL_ID","IT_Core_MinorCodes.NO_MEMORY.IT_WSTRING_DUP_EH"};
		map.put(key,value);
		key=new Integer(1230242059);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.EVENTLOG_FILTER_SYNTAX","IT_Core_MinorCodes.MARSHAL.STREAM_FLUSHED","IT_Core_MinorCodes.BAD_PARAM.IOR_SERVICE_ALREADY_REGISTERED","IT_Core_MinorCodes.BAD_INV_ORDER.BINDING_ALREADY_INSERTED","IT_Core_MinorCodes.NO_IMPLEMENT.GET_SERVICE_INFORMATION","IT_Core_MinorCodes.NO_MEMORY.IT_WSTRING_ALLOC_EH"};
		map.put(key,value);
		key=new Integer(1230242058);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.DEFAULT_POLICY_VALUE","IT_Core_MinorCodes.MARSHAL.VALUE_FACTORY_NOT_FOUND","IT_Core_MinorCodes.BAD_PARAM.IOR_NIL_SERVICE","IT_Core_MinorCodes.BAD_INV_ORDER.IOR_REQUEST_GET_RESPONSE","IT_Core_MinorCodes.NO_IMPLEMENT.IDL_CONTEXTS","IT_Core_MinorCodes.NO_MEMORY.IT_STRING_DUP_EH"};
		map.put(key,value);
		key=new Integer(1230242057);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.DEFAULT_POLICY_SYNTAX","IT_Core_MinorCodes.MARSHAL.INVALID_VALUE_FLAGS","IT_Core_MinorCodes.BAD_PARAM.IOR_COMPONENT_FACTORY_NOT_FOUND","IT_Core_MinorCodes.BAD_INV_ORDER.ALREADY_COMPLETED","IT_Core_MinorCodes.DATA_CONVERSION.WRITE_CHAR","IT_Core_MinorCodes.INV_OBJREF.INVALID_PROXY","IT_Core_MinorCodes.NO_IMPLEMENT.DEPRECATED","IT_Core_MinorCodes.NO_MEMORY.IT_STRING_ALLOC_EH"};
		map.put(key,value);
		key=new Integer(1230242056);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.SERVER_BINDING_LIST_SYNTAX","IT_Core_MinorCodes.MARSHAL.INDIRECTED_STRING_NOT_FOUND","IT_Core_MinorCodes.BAD_PARAM.IOR_PROFILE_FACTORY_NOT_FOUND","IT_Core_MinorCodes.BAD_TYPECODE.TC_RECURSIVE","IT_Core_MinorCodes.BAD_INV_ORDER.ALREADY_INACTIVE","IT_Core_MinorCodes.DATA_CONVERSION.READ_CHAR","IT_Core_MinorCodes.INV_OBJREF.INVALID_OBJECT_KEY","IT_Core_MinorCodes.NO_IMPLEMENT.CHUNKED_VALUETYPE","IT_Core_MinorCodes.NO_MEMORY.CONFIG_FILE_SCOPE_LOOKUP"};
		map.put(key,value);
		key=new Integer(1230242055);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.NO_SERVER_BINDING_LIST","IT_Core_MinorCodes.MARSHAL.INDIRECTED_VALUE_NOT_FOUND","IT_Core_MinorCodes.BAD_PARAM.IOR_TAG_ALREADY_REGISTERED","IT_Core_MinorCodes.BAD_TYPECODE.INVALID_UNION_LABEL","IT_Core_MinorCodes.BAD_INV_ORDER.NO_INTERNAL_REFS_HELD","IT_Core_MinorCodes.DATA_CONVERSION.WRITE_STRING","IT_Core_MinorCodes.INV_OBJREF.INVALID_IOR_STRING","IT_Core_MinorCodes.NO_IMPLEMENT.PRINCIPAL_DEPRECATED","IT_Core_MinorCodes.NO_MEMORY.CONFIG_LIST_FROM_SEQUENCE"};
		map.put(key,value);
		key=new Integer(1230242054);
		// 1230242054 holds seven names while 1230242055 and 1230242053 hold nine, since it lacks
		// BAD_TYPECODE and NO_IMPLEMENT names; the length of an array cannot be read from its key.
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.CLIENT_BINDING_LIST_SYNTAX","IT_Core_MinorCodes.MARSHAL.INDIRECTED_TC_NOT_FOUND","IT_Core_MinorCodes.BAD_PARAM.STREAM_WRITE_STREAMABLE","IT_Core_MinorCodes.BAD_INV_ORDER.INTERNAL_REFS_EXCEED_EXTERNAL_REFS","IT_Core_MinorCodes.DATA_CONVERSION.READ_STRING","IT_Core_MinorCodes.INV_OBJREF.INVALID_IOR","IT_Core_MinorCodes.NO_MEMORY.CONFIG_LIST_FROM_ARG"};
		map.put(key,value);
		key=new Integer(1230242053);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.NO_CLIENT_BINDING_LIST","IT_Core_MinorCodes.MARSHAL.LONG_DOUBLE_UNSUPPORTED","IT_Core_MinorCodes.BAD_PARAM.STREAM_READ_STREAMABLE","IT_Core_MinorCodes.BAD_TYPECODE.INVALID_ELEMENT_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.POLICY_NOT_REGISTERED","IT_Core_MinorCodes.DATA_CONVERSION.WRITE_WCHAR","IT_Core_MinorCodes.INV_OBJREF.ILL_FORMED_IOR","IT_Core_MinorCodes.NO_IMPLEMENT.INVALID_LOCAL_OBJECT_CALL","IT_Core_MinorCodes.NO_MEMORY.CONFIG_GET_LIST"};
		map.put(key,value);
		key=new Integer(1230242052);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.REQUIRED_PLUGIN_NOT_LOADED","IT_Core_MinorCodes.MARSHAL.PRIMITIVE_SPANS_BUFFERS","IT_Core_MinorCodes.TRANSIENT.POLICIES_UNSATISFIED_BY_BINDINGS","IT_Core_MinorCodes.BAD_PARAM.STREAM_WRITE_BUFFER","IT_Core_MinorCodes.BAD_TYPECODE.INVALID_ALIAS_TYPECODE","IT_Core_MinorCodes.BAD_INV_ORDER.WRONG_INVOCATION_STYLE","IT_Core_MinorCodes.DATA_CONVERSION.READ_WCHAR","IT_Core_MinorCodes.INV_OBJREF.UNKNOWN_URL_SCHEME","IT_Core_MinorCodes.NO_IMPLEMENT.ORB_OP_GET_DEFAULT_CONTEXT","IT_Core_MinorCodes.NO_MEMORY.CONFIG_STRING_TO_COMPOUND"};
		map.put(key,value);
		key=new Integer(1230242051);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.NO_DOMAIN_PLUGIN","IT_Core_MinorCodes.MARSHAL.STRING_UNTERMINATED","IT_Core_MinorCodes.TRANSIENT.NO_VALID_POTENTIAL_BINDING","IT_Core_MinorCodes.BAD_PARAM.STREAM_READ_BUFFER","IT_Core_MinorCodes.BAD_TYPECODE.TYPECODES_NOT_EQUIVALENT","IT_Core_MinorCodes.BAD_INV_ORDER.INITIAL_REFERENCE_ALREADY_REGISTERED","IT_Core_MinorCodes.DATA_CONVERSION.WRITE_WSTRING","IT_Core_MinorCodes.INTERNAL.COLOC_REPLY_CONTEXTS","IT_Core_MinorCodes.INV_OBJREF.ILL_FORMED_URL","IT_Core_MinorCodes.NO_IMPLEMENT.CREATE_RECURSIVE_SEQUENCE_TC_DEPRECATED","IT_Core_MinorCodes.NO_MEMORY.STREAM_OCTETS"};
		map.put(key,value);
		key=new Integer(1230242050);
		// 1230242050 has no INITIALIZE name and starts with MARSHAL, while its neighbours
		// 1230242051 and 1230242049 both start with INITIALIZE.
		value=new String[]{"IT_Core_MinorCodes.MARSHAL.STRING_EMPTY","IT_Core_MinorCodes.TRANSIENT.ASYNC_REQUEST_FORWARDED","IT_Core_MinorCodes.BAD_PARAM.ENCLOSING_STREAM","IT_Core_MinorCodes.BAD_TYPECODE.TK_KIND_UNKNOWN","IT_Core_MinorCodes.BAD_INV_ORDER.POLICY_ALREADY_REGISTERED","IT_Core_MinorCodes.DATA_CONVERSION.READ_WSTRING","IT_Core_MinorCodes.INV_OBJREF.OBJECT_KEY_SEGMENT","IT_Core_MinorCodes.NO_IMPLEMENT.ORB_OP_GET_SERVICE_INFORMATION","IT_Core_MinorCodes.NO_MEMORY.IOR_DEMARSHAL_COMPONENTS"};
		map.put(key,value);
		key=new Integer(1230242049);
		value=new String[]{"IT_Core_MinorCodes.INITIALIZE.NO_DOMAIN_HANDLER","IT_Core_MinorCodes.MARSHAL.STREAM_EXHAUSTED","IT_Core_MinorCodes.TRANSIENT.EXCESSIVE_FORWARDING","IT_Core_MinorCodes.BAD_PARAM.FIXED_POINT_DIVIDE_BY_ZERO","IT_Core_MinorCodes.BAD_TYPECODE.TYPECODE_NULL","IT_Core_MinorCodes.BAD_INV_ORDER.INTERCEPTOR_NOT_REGISTERED","IT_Core_MinorCodes.DATA_CONVERSION.FIXED_POINT_RANGE_ERROR","IT_Core_MinorCodes.INTERNAL.ORB_BAD_INTERNAL_STATE","IT_Core_MinorCodes.INV_OBJREF.TRAILING_COMPONENT_DATA","IT_Core_MinorCodes.NO_IMPLEMENT.NOT_RELEVANT_TO_JAVA","IT_Core_MinorCodes.NO_MEMORY.IOR_DEMARSHAL_PROFILES"};
		map.put(key,value);
		key=new Integer(1230242048);
		// The Core SMCID key carries the largest array in the table, twenty names: SMCID plus
		// nineteen, each under a different category. A scan of this array by middle segment takes
		// at most twenty comparisons.
		value=new String[]{"IT_Core_MinorCodes.SMCID","IT_Core_MinorCodes.INITIALIZE.ERROR_IN_DOMAIN","IT_Core_MinorCodes.MARSHAL.LENGTH_TOO_LARGE","IT_Core_MinorCodes.TRANSIENT.CANNOT_BIND","IT_Core_MinorCodes.BAD_PARAM.UNEXPECTED_NULL","IT_Core_MinorCodes.BAD_TYPECODE.TYPECODE_VERSION_MISMATCH","IT_Core_MinorCodes.OBJECT_NOT_EXIST.OBJECT_NOT_FOUND","IT_Core_MinorCodes.BAD_INV_ORDER.BINDING_ALREADY_REMOVED","IT_Core_MinorCodes.REBIND.REBIND_MODE_NOT_TRANSPARENT","IT_Core_MinorCodes.DATA_CONVERSION.INVALID_FIXED_POINT_STRING","IT_Core_MinorCodes.CODESET_INCOMPATIBLE.NEGOTIATION_FAILED","IT_Core_MinorCodes.INTERNAL.INVALID_FORWARD_CLIENT_BINDING_CALL","IT_Core_MinorCodes.INV_POLICY.NO_POSSIBLE_SERVER_BINDING","IT_Core_MinorCodes.INV_OBJREF.ENDPOINT_ID_POSITION","IT_Core_MinorCodes.NO_IMPLEMENT.NOT_RELEVANT_TO_CXX","IT_Core_MinorCodes.NO_MEMORY.ORB_OP_ADD_TO_ARGS","IT_Core_MinorCodes.NO_RESOURCES.NO_SLOT_AVAILABLE","IT_Core_MinorCodes.BAD_OPERATION.INVALID_ANY","IT_Core_MinorCodes.UNKNOWN.NON_CORBA_EXCEPTION","IT_Core_MinorCodes.TIMEOUT.INVOCATION_RETRY_DELAY"};
		map.put(key,value);
		key=new Integer(1230251012);
		// ATLI_TCP takes 1230251008 to 1230251012, the highest keys below the OMG ones; the four
		// upper keys each map to one BAD_PARAM name.
		value=new String[]{"IT_ATLI_TCP_MinorCodes.BAD_PARAM.NO_ADDRESSES_SPECIFIED"};
		map.put(key,value);
		key=new Integer(1230251011);
		value=new String[]{"IT_ATLI_TCP_MinorCodes.BAD_PARAM.INVALID_USE_OF_LISTEN_LIST"};
		map.put(key,value);
		key=new Integer(1230251010);
		value=new String[]{"IT_ATLI_TCP_MinorCodes.BAD_PARAM.INVALID_LISTEN_LIST_SYNTAX"};
		map.put(key,value);
		key=new Integer(1230251009);
		value=new String[]{"IT_ATLI_TCP_MinorCodes.BAD_PARAM.INVALID_PORT_SYNTAX"};
		map.put(key,value);
		key=new Integer(1230251008);
		// The last entry, the ATLI_TCP SMCID key with two names. After this put the block ends and
		// the table is complete; a get for 1230251013, or for any key not listed above, returns
		// null.
		value=new String[]{"IT_ATLI_TCP_MinorCodes.SMCID","IT_ATLI_TCP_MinorCodes.BAD_PARAM.INVALID_USE_OF_KERNEL_PORT"};
		map.put(key,value);
	}
}
