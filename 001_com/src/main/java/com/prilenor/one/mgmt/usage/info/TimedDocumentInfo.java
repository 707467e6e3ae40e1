package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.TimedDocument;

/**
 * Container class for a timed document.
 *
 */
public class TimedDocumentInfo implements TimedDocument
{
}
