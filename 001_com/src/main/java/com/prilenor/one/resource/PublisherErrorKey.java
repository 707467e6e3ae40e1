/*
 * Defines the string keys for publisher events and errors. These cover service and session
 * lifecycle notices, request start, finish and abort, unsupported create, update, delete and other
 * operations, missing objects and files, version limits, and connection and configuration
 * problems. Most values are PUB_ followed by the constant name's words in mixed case. Some names
 * are informational notices rather than failures, such as service started or model table created,
 * so the set is not only for errors.
 */
package com.prilenor.one.resource;

/**
 * This interface defines the error keys used by the CommandServer
 * classes. See ErrorDescriptor.
 *
 * The names of constants must be unique.
 */
public interface PublisherErrorKey
{
    public static final String PUB_GENERIC =
        "PUB_Generic";
    
    public static final String PUB_SERVICE_STARTED =
        "PUB_ServiceStarted";

    public static final String PUB_SERVICE_TERMINATION_STARTED =
        "PUB_ServiceTerminationStarted";

    /**
     * The value ends in Completed rather than Finished, breaking the pattern that
     * PUB_REQUEST_FINISHED follows, so match on the value when tracing this key.
     */
    public static final String PUB_SERVICE_TERMINATION_FINISHED =
        "PUB_ServiceTerminationCompleted";

    public static final String PUB_SESSION_CONTEXT_CREATED =
        "PUB_SessionContextCreated";

    /**
     * The numeric suffix keeps both the names and the values of these two abort keys distinct, as
     * the uniqueness rule above requires. The same holds for the two publish-model-only keys.
     */
    public static final String PUB_REQUEST_ABORTED_1 =
        "PUB_RequestAborted1";

    public static final String PUB_REQUEST_ABORTED_2 =
        "PUB_RequestAborted2";

    public static final String PUB_SESSION_TERMINATED =
        "PUB_SessionTerminated";

    public static final String PUB_CONTEXT_MISMATCH =
        "PUB_ContextMismatch";

    public static final String PUB_REQUEST_STARTED =
        "PUB_RequestStarted";

    public static final String PUB_REQUEST_FINISHED =
        "PUB_RequestFinished";

    public static final String PUB_NULL_ARGUMENT =
        "PUB_NullArgument";

    public static final String PUB_INVALID_ARGUMENT =
        "PUB_InvalidArgument";

    public static final String PUB_VALUE_UNDEFINED =
        "PUB_ValueUndefined";

    public static final String PUB_UPDATE_UNSUPPORTED =
        "PUB_UpdateUnsupported";

    public static final String PUB_DELETE_UNSUPPORTED =
        "PUB_DeleteUnsupported";

    public static final String PUB_CREATE_UNSUPPORTED =
        "PUB_CreateUnsupported";

    public static final String PUB_OPERATION_UNSUPPORTED =
        "PUB_OperationUnsupported";

    public static final String PUB_PUBLISH_MODEL_ONLY_1 =
        "PUB_PublishModelOnly1";

    public static final String PUB_PUBLISH_MODEL_ONLY_2 =
        "PUB_PublishModelOnly2";

    public static final String PUB_MODEL_TABLE_CREATED =
        "PUB_ModelTableCreated";

    public static final String PUB_INVALID_CACHE_TYPE =
        "PUB_InvalidCacheType";

    public static final String PUB_UPDATE_OBJECT_NOT_FOUND =
        "PUB_UpdateObjectNotFound";

    /**
     * PUB_NOT_FOUND, PUB_OBJECT_NOT_FOUND and PUB_UPDATE_OBJECT_NOT_FOUND are three separate keys
     * with different values, so choosing one does not cover the others.
     */
    public static final String PUB_OBJECT_NOT_FOUND =
        "PUB_ObjectNotFound";

    public static final String PUB_OBJECT_TYPE_UNSUPPORTED =
        "PUB_ObjectTypeUnsupported";

    public static final String PUB_VERSION_INVALID =
        "PUB_VersionInvalid";

    public static final String PUB_FILE_INVALID =
        "PUB_FileInvalid";

    public static final String PUB_FILE_UNAVAILABLE =
        "PUB_FileUnavailable";

    public static final String PUB_OBJECT_DATA_UNSUPPORTED =
        "PUB_ObjectDataUnsupported";

    /**
     * This key and PUB_JOB_VERSIONS_MAX both concern version limits but have different values,
     * "PUB_MaxVersionLimit" and "PUB_JobVersionsMax", and are matched independently.
     */
    public static final String PUB_MAX_VERSION_LIMIT =
        "PUB_MaxVersionLimit";

    public static final String PUB_LOGIC_ERROR =
        "PUB_LogicError";

    public static final String PUB_TRCP_CONNECTION =
        "PUB_TrcpConnection";

    public static final String PUB_TRCP_CONFIGURATION_ERROR =
        "PUB_TrcpConfigurationError";

    public static final String PUB_DIRECTORY_REQUIRED =
        "PUB_DirectoryRequired";

    public static final String PUB_CONNECTION_RELEASED =
        "PUB_ConnectionReleased";

    public static final String PUB_NOT_FOUND =
        "PUB_NotFound";
    
    public static final String PUB_MULTI_VALUE_PARAMETER_REQUIRED =
        "PUB_MultiValueParameterRequired";

    public static final String PUB_JOB_VERSIONS_MAX =
        "PUB_JobVersionsMax";
    
    /**
     * Its value keeps SPF in capitals, so it does not follow the mixed-case form of the other
     * values.
     */
    public static final String PUB_INVALID_ARGS_EXECUTE_SPF = "PUB_InvalidArgsExecuteSPF";
    
}
