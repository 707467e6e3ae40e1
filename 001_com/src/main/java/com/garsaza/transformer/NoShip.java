/*
 * Declares no members, so implementing it adds only the type marker.
 */
package com.garsaza.transformer;

public interface NoShip {
}
