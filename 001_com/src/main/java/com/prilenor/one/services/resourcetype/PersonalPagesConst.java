package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Personal
    Pages".
 */
public interface PersonalPagesConst extends WebApplicationConst
{
}
