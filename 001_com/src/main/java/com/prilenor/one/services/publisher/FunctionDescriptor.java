package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;

/**
 * A FunctionDescriptor object holds information about a function: its argument count and 
 * sample edit masks
 */
public interface FunctionDescriptor extends Named, Described 
{
    /**
     * When getHasEditMasks is false, read getSampleEditMasks with care.
     */
    public int getArgumentCount();
    public boolean getHasEditMasks();
    public String[] getSampleEditMasks();
}
