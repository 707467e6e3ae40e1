package com.prilenor.one.services.resourcetype;

/**
 * Constants on Analytic Bridge Service
 */
public interface AnalyticBridgeServiceConst extends BusinessServiceConst
{
}
