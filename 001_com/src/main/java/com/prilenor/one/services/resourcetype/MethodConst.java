package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Method".
 */
public interface MethodConst
{
}
