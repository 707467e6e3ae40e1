package com.prilenor.one.resource;

/**
 * Common error keys which may be used by different error class.
 */
public interface CommonErrorKey
{
   /** The key used for session not exists error. */
   String COMMON_SESSION_NOT_EXISTS = "COMMON_SessionNotExists";

   /** The key used for error code is not valid. */
   String COMMON_INVALID_ERROR_CODE = "COMMON_InvalidErrorCode";
}
