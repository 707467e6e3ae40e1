/*
 * Versioned document whose members are VersionedElements, each an object Uuid plus a version id.
 * Because it is also a UuidArray, members can be handled as plain Uuids or as versioned elements;
 * addElement is overloaded for both.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * A versioned document whose versions hold lists of members; each member names one version of
 * another object.
 */
public interface VersionedCollection extends VersionedDocument, UuidArray
{
    public VersionedElement[] getVersionedElements() throws BaseException;

    public VersionedElement versionedElementAt(int index) throws BaseException;

    public void addElement(VersionedElement element) throws BaseException;

    public void setElementAt(int index, VersionedElement element) throws BaseException;
}
