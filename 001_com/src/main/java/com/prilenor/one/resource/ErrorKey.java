/*
 * Gathers the listed error-key interfaces into one type, so code that implements or names ErrorKey
 * reaches all their constants. It also adds its own general keys for names, events, system
 * start-up and general exceptions. If two parent interfaces declared a field of the same name, a
 * simple reference to it through ErrorKey would be ambiguous and fail to compile.
 */
package com.prilenor.one.resource;

public interface ErrorKey extends
       PropertyErrorKey, AuthenticationErrorKey, AuthorizationErrorKey,
       SystemExceptionKey, SessionManagerErrorKey,
       GlobalServiceManagerErrorKey, PublisherErrorKey, ServiceErrorKey,
       CommonErrorKey
{
   String GSM_NOT_FOUND = "GsmNotFound";
   String ONLY_STRING_CREDENTIALS_CURRENTLY_SUPPORTED = "ONLY_STRING_CREDENTIALS_CURRENTLY_SUPPORTED";
   String NULL_OBJECT_EXCEPTION = "NullObjectException";
   String INVALID_EVENT_OBJECT = "InvalidEventObject";
   String INVALID_EVENT_MASK = "InvalidEventMask";
   String INVALID_EVENT_TYPE = "InvalidEventType" ;
   String NULL_NAME = "NullName";
   String NAME_TOO_LONG = "NameTooLong" ;
   String DUPLICATE_NAME = "DuplicateName" ;
   String INVALID_NAME = "InvalidName";

   /**
    * The SYSINIT_ constants keep only the part after the prefix in their values, so
    * SYSINIT_BAD_PASSWORD holds BadPassword.
    */
   String SYSINIT_FATAL_ERROR  = "FatalError";
   String SYSINIT_SESSION_CREATE_FAILED = "SessionCreateFailed" ;
   String SYSINIT_BAD_PASSWORD = "BadPassword" ;

   String GENERAL_EXCEPTION = "GeneralException" ;
   String GENERAL_TRANSFORMER_EXCEPTION = "GeneralTransformerException" ;

   String CODE_INIT_ERROR = "CodeIsNotInitializedCorrectly" ;

   String UNSUPPORTED_INTERFACE = "UnsupportedInterface" ;
}
