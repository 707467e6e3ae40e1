/*
 * Package-private contract for objects backed by a versioned transformer container. It covers
 * adding a version from a VersionInfo and exposing the underlying versionable and controlled
 * container. It also covers rebinding the wrapped transferable and copying VersionInfo properties
 * onto a ContainerVersion.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.Version;

interface PublisherVersionable 
    {
	Version addDocumentVersion(VersionInfo vi) throws BaseException;

	com.garsaza.transformer.Versionable getTAPIVersionable();

	com.garsaza.transformer.ControlledContainer getTAPIControlledContainer();

	void setTransferable(Transferable transferable);

	ContainerVersion updateVersionProperties(VersionInfo vi, Version v) throws BaseException, TransformerException;
}
