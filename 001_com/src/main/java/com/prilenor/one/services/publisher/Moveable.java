package com.prilenor.one.services.publisher;

/** Marks objects which can be moved in the PortalBrowser hierarchy.
 */
public interface Moveable 
{
}
