package com.prilenor.one.services.resourcetype;

/**
 *
 * Constants for Harvester Service.
 *
 */
public interface HarvesterServiceConst extends BusinessServiceConst
{
}
