/*
 * Declares no methods, so implementing it only marks a class with this type.
 */
package com.garsaza.transformer;

public interface
PropertyModifier
{
}
