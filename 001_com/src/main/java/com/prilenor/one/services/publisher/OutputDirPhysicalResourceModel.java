package com.prilenor.one.services.publisher;

/** OutputDirPhysicalResource Model Interface.  All
 * methods must be called against the parent interface 
 * (OutputDirPhysicalResource) and then the model interface
 * commit method must be called to apply the change to the portal. */
public interface OutputDirPhysicalResourceModel extends OutputDirPhysicalResource, PublisherModel
{
}
