package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.TimedObject;

/**
 * Container class for a timed object.
 */
public class TimedObjectInfo extends UsageObjectInfo implements TimedObject
{
}
