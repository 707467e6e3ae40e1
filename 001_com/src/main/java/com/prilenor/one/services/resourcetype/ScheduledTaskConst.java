package com.prilenor.one.services.resourcetype;

/**
 * This interface defines the resource type properties needed for the ScheduledTask class to create
 * a new resource of type ScheduledTask.
 */
public interface ScheduledTaskConst {

}
