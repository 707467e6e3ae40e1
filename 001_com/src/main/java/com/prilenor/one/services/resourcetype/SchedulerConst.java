package com.prilenor.one.services.resourcetype;

/**
 * This interface defines the resource type properties needed for the Scheduler class to create a new
 * resource of type Scheduler.
 */
public interface SchedulerConst extends WebApplicationConst {

}
