package com.prilenor.one.services.resourcetype;

/**
 *
 * Constants for Metadata Service.
 *
 */
public interface MetadataServiceConst extends BusinessServiceConst
{
}
