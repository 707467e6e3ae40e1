package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identifiable;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;

/**
 * Represents a Job Cycle Action.
 */
public interface JobCycle extends Named, Identifiable
{
   /**
    * A zero-length array has no elements to change, so this single instance can serve every empty
    * JobCycle result.
    */
   public static final JobCycle[] EMPTY_JOBCYCLE_LIST = new JobCycle[0];
   
   /**
     * Returns the Category Uuid.
     *
     * @return This Categories parent Uuid.
     * @exception UnauthorizedException Indicates insufficient privileges to perform this 
     *            action.
     * @exception BaseException Indicates that the server encountered an error while trying to
     *            execute the requested action.
    */
   public Uuid getCategory()
   throws UnauthorizedException, BaseException;
   
   /**
    * Sets the parent Category of this JobCycleAction.
    *
    * @param category parent Categories Uuid.
    * @throws UnauthorizedException
    * @throws BaseException
    */
   public void setCategory(Uuid category)
   throws UnauthorizedException, BaseException;
}
