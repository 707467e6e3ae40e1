package com.prilenor.one.resource;

/**
 * This is the interface that contains all of the exception
 * keys for a ExceptionDecoder (and Exceptiondescriptor).
 *
 */
public interface SystemExceptionKey
{
	/**
	 * This is the name of the resource bundle that holds the text for the CORBA keys below.
	 */
	public static final String CORBA_BUNDLE_NAME = "corba";

	// These are used internal to the exception decoder classes for storing the returned string
	// as the details of the ErrorDescriptor and for the resource file.
	// CORBA base System exceptions.
	public static final String CORBA_BAD_OPERATION = "InvalidMethodCalled";
	/**
	 * Constant names follow the standard CORBA system exception names. The values are the readable
	 * keys stored in their place.
	 */
	public static final String CORBA_BAD_PARAM = "InvalidParameterPassed";
	public static final String CORBA_COMM_FAILURE = "CommunicationFailure";
	public static final String CORBA_DATA_CONVERSION = "DataConversionError";
	public static final String CORBA_FREE_MEMORY = "UnableToFreeMemory";
	public static final String CORBA_IMPLEMENTATION_LIMIT = "ImplementationLimitReached";
	public static final String CORBA_INITIALIZE_ERROR = "OrbInitializationError";
	public static final String CORBA_INTERNAL_ERROR = "InternalOrbError";
	public static final String CORBA_NO_IMPLEMENT = "MethodNotImplemented";
	public static final String CORBA_NO_MEMORY = "OutOfMemory";
	public static final String CORBA_NO_RESOURCES = "NotEnoughResources";
	public static final String CORBA_NO_RESPONSE = "NotResponseReceived";
	public static final String CORBA_OBJ_ADAPTER = "ObjectAdapterError";
	public static final String CORBA_OBJECT_NOT_EXIST = "ServerObjectDoesNotExist";
	public static final String CORBA_TRANSIENT = "TransientErrorRetryCall";
	/**
	 * Because this value equals CORBA_TRANSIENT's, a lookup by string cannot tell an unknown error
	 * from a transient one, and both show the same text.
	 */
	public static final String CORBA_UNKNOWN_ERROR = "TransientErrorRetryCall"; // same as TRANSIENT.
	public static final String CORBA_GENERIC_ERROR = "SystemExceptionError";   // this is the default from
																		   // SystemExceptionDescriptor
																		   // but needed for re-mapping.
}
