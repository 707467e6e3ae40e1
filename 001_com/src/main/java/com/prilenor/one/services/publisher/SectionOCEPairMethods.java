package com.prilenor.one.services.publisher;

/**
 * A collection of Uuids for SectionOCEPair methods
 */
public interface SectionOCEPairMethods
{
}
