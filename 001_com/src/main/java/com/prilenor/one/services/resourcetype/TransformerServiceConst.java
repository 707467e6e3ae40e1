package com.prilenor.one.services.resourcetype;

/**
 *
 * Constants for Transformer Service.
 *
 */
public interface TransformerServiceConst extends BusinessServiceConst
{
}
