package com.prilenor.one.resource;

/**
 * ErrorDescrptors constants for use with the com.prilenor.one.service package.
 * This should be used in conjunction with a ResourceBundleAccessor.
 */
public interface ServiceErrorKey
{
	/**
	 * Values use the SERVICE_ prefix, matching the package these keys serve.
	 */
	public static final String SERVICE_ENCRYPTION_KEY_NOT_FOUND =
		"SERVICE_EncryptionKeyNotFound";
	public static final String SERVICE_ENCRYPTION_MISSING_PROXY_ID =
		"SERVICE_EncryptionMissingProxyId";
	public static final String SERVICE_BAD_PARAMETER_PASSED_TO_METHOD =
		"SERVICE_BadParameterPassedToMethod";
}
