package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Metrics
    Builder".
 */
public interface MetricsBuilderConst extends WebApplicationConst
{
}
