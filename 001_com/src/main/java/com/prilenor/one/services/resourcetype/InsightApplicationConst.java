package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Insight Application".
 */
public interface InsightApplicationConst extends WebApplicationConst
{
}
