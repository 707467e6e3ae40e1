/*
 * Wraps the static Oracle DMS ExecutionContext API for the current thread: it deactivates and
 * re-obtains contexts, serializes them to wrapped strings and restores them from such strings, and
 * sets key/value pairs on the current context. setNewWrappedContext restores a wrapped string only
 * when isEditableContext accepts it. setContextValue skips null or empty values.
 */
package com.prilenor.one.mgmt.logging;

import oracle.dms.context.ExecutionContext;

public class ExecutionContextManager {

	
	/**
	 * Unwraps the given context unless it is empty or already contains the
	 * current ECID.
	 */
	public static void setNewWrappedContext(String wrappedContext) {
            // A wrapped string that is null, empty or already contains the current ECID is
            // ignored, so the current context is kept rather than unwrapped again.
            if (isEditableContext(wrappedContext)) {
                setWrappedContext(wrappedContext);
            }
	}


	/**
	 * Deactivats the contexts.
	 */
	public static void deactivateContext() {
            ExecutionContext.deactivateContext();
	}
        
        public static void createContext() {
            deactivateContext();
            getContext();
        }
        
        /**
	 * returns new generated Wrapped context.
	 */
	public static String getNewWrappedContext() {
		return ExecutionContext.generateNewWrappedContext();
	}
        
	public static String getWrappedContext(){
            return ExecutionContext.wrapContext();
        }

        public static void setWrappedContext(String wrappedContext) {
            ExecutionContext.unwrap(wrappedContext);
        }
        
        public static void setContextValue(String key, String value ){
            if (isExist(value)){
                getContext().setValue(key, value);
            }
        }
        
        private static ExecutionContext getContext (){
            return ExecutionContext.get();
        }
        
        private static boolean isEditableContext(String sWrappedContext) {
            return sWrappedContext != null && sWrappedContext.length() > 0
                        && sWrappedContext.indexOf(getContext().getECID()) == -1;
        }

        private static boolean isExist(String value){
            return value != null && value.length() > 0;
        }
        
}
