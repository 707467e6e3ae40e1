/*
 * Collects the string keys that mark error conditions raised around the global service manager,
 * with each value a fixed text that other code matches exactly. Because this is an interface,
 * every field is implicitly public, static and final, so the written modifiers add nothing, and a
 * class that implements it can use the keys unqualified. Each initializer is a compile-time
 * constant that Java inlines into the classes that use it, so changing a value means recompiling
 * those classes.
 */
package com.prilenor.one.resource;

/**
 * Constants for use with ErrorDescriptor instances that
 * the GlobalServiceManager throws.
 */
public interface GlobalServiceManagerErrorKey {
	public static final String GSM_LSM_DOES_NOT_HAVE_A_LSMPROXY =
		"GSM_LSMDoesNotHaveALSMPROXY";
	public static final String GSM_LSM_HAS_NO_FEDERATEDNAME_SET_IN_INFO =
		"GSM_LSMHasNoFederatedNameSetInInfo";
	public static final String GSM_FEDERATEDNAME_RESOURCEINSTANCE_NOT_SET_IN_SERVICEINFO =
		"GSM_FederatedNameResourceInstanceNotSetInServiceInfo";
	public static final String GSM_BUSINESSSERVICE_NOT_SET_IN_SERVICEINFO =
		"GSM_BusinessServiceNotSetInServiceInfo";
	public static final String GSM_DOMAIN_NOT_FOUND_COULD_NOT_ADD_DOMAINCONTEXTINFO =
		"GSM_DomainNotFoundCouldNotAddDomainContextInfo";
    public static final String GSM_ID_CANNOT_BE_NULL =
        "GSM_IDCannotBeNull";
	public static final String GSM_SERVICECRITERIATYPE_CANNOT_BE_NULL =
		"GSM_ServiceCriteriaTypeCannotBeNull";
    public static final String GSM_NO_ROOT_NODE_IN_LSM =
        "GSM_NoRootNodeInLSM";
	public static final String GSM_VECTOR_MUST_CONTAIN_LSMREFERENCES =
        "GSM_VectorMustContainLSMReferences";
    public static final String GSM_COULD_NOT_OBTAIN_A_VALID_GSM_NETWORK_ADDRESS =
        "GSM_CouldNotObtainAValidGSMNetworkAddress";
	public static final String GSM_COULD_NOT_CREATE_A_NODE =
        "GSM_CouldNotCreateANode";
	public static final String GSM_GSMPROPERTYMANAGERS_DO_NOT_ALLOW_UPDATES =
        "GSM_GSMPropertyManagersDoNotAllowUpdates";
	public static final String GSM_GSMPROPERTYMANAGERINFO_CANNOT_BE_NULL =
        "GSM_GSMPropertyManagerInfoCannotBeNull";
	public static final String GSM_LSM_FAILED_GSMCONTEXTID_CHECKING =
        "GSM_LSMFailedGSMContextIDChecking";
	/**
	 * Unlike its neighbours, this name lacks the GSM_ prefix while its value keeps it, so search
	 * for "GSM_UnableToAcquireLSM" when tracing where the key is used.
	 */
	public static final String UNABLE_TO_ACQUIRE_LSM =
        "GSM_UnableToAcquireLSM";
	public static final String GSM_GSMPROPERTYMANAGERS_UPDATE_PERMISSION_DENIED =
		"GSM_GSMPropertyManagersUpdatePermissionDenied";
	/**
	 * The value names secure property reads and does not spell out the constant name, so this key
	 * cannot be rebuilt from its name.
	 */
	public static final String GSM_GSMPROPERTYMANAGERS_SECURE_PROPERTIES_PERMISSION_DENIED =
		"GSM_SecureGetPropertiesPermissionDenied";
}
