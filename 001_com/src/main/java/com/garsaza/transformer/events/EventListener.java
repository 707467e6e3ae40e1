/*
 * Empty abstract base type for the listeners that an event queue's addListener accepts.
 */
package com.garsaza.transformer.events;

public abstract class EventListener
{

}
