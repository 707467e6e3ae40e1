/*
 * Marker interface for folders; it adds no members to BaseInf.
 */
package com.garsaza.transformer;

public interface FolderInf extends BaseInf {

}
