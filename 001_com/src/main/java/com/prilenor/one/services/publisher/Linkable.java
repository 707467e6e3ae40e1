package com.prilenor.one.services.publisher;

/**
 * Linkables are those portal entities which may be "linked" to from a Category.
 * This should not be confused with a "link" object, rather this interface
 * merely means that the Portal entity (e.g. Program) may have a link set up
 * to it, and this may be displayed in the portal browser.
 */
public interface Linkable
{
}
