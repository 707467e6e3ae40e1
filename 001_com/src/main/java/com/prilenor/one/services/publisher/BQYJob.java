package com.prilenor.one.services.publisher;

/**
 * A BQYJob is a specialization of the Job object type.
 */

public interface BQYJob extends BQYCommonProperties, Job
{   
    
    
}
