package com.brinera.changemgmt.rhino;

/**
 * Placeholder for the context in which the Rhino implementation interacts
 * with the outside world.
 *
 */
public class RhinoContext {
}
