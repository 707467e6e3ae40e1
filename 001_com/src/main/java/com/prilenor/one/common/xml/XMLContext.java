package com.prilenor.one.common.xml;

/**
 * This is a marker interface for the context that manages XML parsing.
 */

public interface XMLContext {
}
