/*
 * Collects the string keys for status and error messages of the analytic bridge service. They are
 * interface constants and so are implicitly public static final.
 */
package com.prilenor.one.resource;

public interface AnalyticBridgeErrorKey {

   /**
    * The keys without an ERR prefix name start-up and implementation-loading steps.
    */
   String ABS_STARTING_SERVICE                      = "ABS_starting_service";
   String ABS_SERVICE_STARTED                      = "ABS_started";
   String ABS_LOADED_IMPL                  = "ABS_impl_loaded";
   String ABS_LOADED_IMPL_FAILED            = "ABS_impl_loaded_failed";
   String ABS_LOADED_IMPL_FAILED_UNKNOWN            = "ABS_impl_loaded_failed_unknown";
   /**
    * From here on, every key value begins with ABS_err_.
    */
   String ABS_ERR_EMPTY_RESULT                  = "ABS_err_empty_result";
   String ABS_ERR_MALFORMED_URL                  = "ABS_err_malformed_url";
   String ABS_ERR_SERVER_NOT_RUNNING                  = "ABS_err_server_not_running";
   String ABS_ERR_BAD_URL_REQUEST                  = "ABS_err_bad_URL_request";
   String ABS_ERR_UNAUTHORIZED_URL                  = "ABS_err_unauthorized_url";
   String ABS_ERR_FAILED_READING_RESPONSE                  = "ABS_err_failed_reading_response";
   /**
    * This key is distinct from ABS_LOADED_IMPL_FAILED: its value adds err_, so the two keys
    * resolve separately and must not be swapped.
    */
   String ABS_ERR_LOADED_IMPL_FAILED            = "ABS_err_impl_loaded_failed";
   String ABS_ERR_HROW_IS_EMPTY                  = "ABS_err_hrow_is_empty";
   String ABS_ERR_INVALID_XML                  = "ABS_err_invalid_xml";
   String ABS_ERR_SQRIMPL_PLACEHOLDER                  = "ABS_err_SQRImpl_placeholder";
   String ABS_ERR_SQRIMPL_NO_DOC                  = "ABS_err_SQRImpl_no_doc";



}
