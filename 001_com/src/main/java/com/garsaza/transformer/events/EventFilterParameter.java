/*
 * Empty abstract base for event filter parameters, made transferable by its superclass.
 */
package com.garsaza.transformer.events;

import com.garsaza.transformer.Transferable;

public abstract class EventFilterParameter extends Transferable
{

}
