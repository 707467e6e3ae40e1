package com.garsaza.transformer;

// package protected interface
interface ThreadStateInf
{
    /**
     * The ThreadState describing the implementing thread.
     */
    ThreadState threadState();
    
    /**
      * @return user context
      */
    UserContext getContext();
    
    /**
     * Shared services available to the implementing thread.
     */
    CommonServices getCommonServices();
}
