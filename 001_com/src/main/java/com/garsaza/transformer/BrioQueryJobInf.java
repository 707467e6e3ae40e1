/*
 * Marker interface for Brio query jobs; it declares nothing beyond BaseInf.
 */
package com.garsaza.transformer;

public interface BrioQueryJobInf extends BaseInf
{
}
