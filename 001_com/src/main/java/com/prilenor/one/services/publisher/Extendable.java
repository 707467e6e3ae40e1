package com.prilenor.one.services.publisher;

/**
 * The class that implements this interface can be used as an extension
 */
public interface Extendable
{}
