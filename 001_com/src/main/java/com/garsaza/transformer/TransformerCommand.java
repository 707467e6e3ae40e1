/*
 * Marker interface with no methods, implemented by the command classes alongside their command
 * base classes.
 */
package com.garsaza.transformer;

public interface TransformerCommand
{
}
