/*
 * Marker type with no methods; implementations are grouped only by it.
 */
package com.prilenor.one.services.authentication.callback;

public interface Callback
{
}
