/*
 * Exposes the Permissions held by an implementing object through one getter.
 */
package com.garsaza.transformer;

public interface PermissionsInterface {
    Permissions getPermissions();
}
