/*
 * Joins the printer resource contract with the publisher model marker type.
 */
package com.prilenor.one.services.publisher;

public interface PrinterPhysicalResourceModel extends PrinterPhysicalResource, PublisherModel
{

}
