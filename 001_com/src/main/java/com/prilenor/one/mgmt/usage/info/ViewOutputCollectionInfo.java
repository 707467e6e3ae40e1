package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.ViewOutputCollection;

/**
 * Base class for all events related to viewing document contents.
 *
 */
public class ViewOutputCollectionInfo extends UsageObjectInfo implements ViewOutputCollection
{

}
