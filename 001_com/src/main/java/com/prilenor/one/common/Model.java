/*
 * Marker interface with no members; ModelFactory returns model objects through this type.
 */
package com.prilenor.one.common;

public interface Model
{
}
