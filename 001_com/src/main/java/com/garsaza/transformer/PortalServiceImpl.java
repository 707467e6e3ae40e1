package com.garsaza.transformer;

/**
 * Marker interface used to identify portal services.
*/

public interface PortalServiceImpl {

}
