package com.prilenor.one.services.publisher.info;

/**
 * Marker interface for info classes that write and read their own state
 * through serializeOut and serializeIn.
 */
public interface Serialize {
}
