package com.brinera.changemgmt.util.service;

/**
 * Implementations receive a bare int; this interface sets no range or unit for val.
 */
public interface ActionProgressListener {
    
    
    /**
     * Called with the current progress of the action.
     *
     * @param val progress value.
     */
    public void setActionProgress(int val);
}
