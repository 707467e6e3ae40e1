/*
 * Declares a package-private way for an object to hand out its IPOData for one version, chosen by
 * an int.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.idl.IPOData;

/**
 * An object that can hand out the data of one of its versions.
 */
interface VersionedDataContainer
{
    IPOData getVersionedData(int version) throws BaseException;
}
