package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Named;
import com.prilenor.one.common.Updateable;

/**
 * Represents a PhysicalResource object.
 */
public interface PhysicalResource extends PortalEntity, Updateable, Named
{
   
    /**
     * The codes run from 0 to 4 and PR_ALL is 0, so an int field never assigned equals PR_ALL.
     */
    public static final int PR_ALL = 0;
    public static final int PR_PRINTERS = 1;
    public static final int PR_ALL_OUTDIRS = 2;
    public static final int PR_ONLY_OUTDIRS = 3;
    public static final int PR_ONLY_FTPDIRS = 4;
    

    /** 
     * Returns the type of this physical resource.  
     * 
     * @return type
     */
    public int getType();
}
