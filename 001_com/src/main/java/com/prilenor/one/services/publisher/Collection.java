package com.prilenor.one.services.publisher;

/**
 * A collection contains many related objects
 */
public interface Collection extends Keywordable, UuidArray {}
