/*
 * Usage access event carrying the number of items a copy command copied.
 */
package com.prilenor.one.mgmt.usage;

public interface FoundationCopyCommandEvent extends UsageAccess {
    public static final String FQN = FoundationCopyCommandEvent.class.getName();

    public long getNumberOfCopiedItems();
    
    public void setNumberOfCopiedItems(long number);
    
}
