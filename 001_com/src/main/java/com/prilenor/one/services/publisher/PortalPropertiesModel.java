/*
 * Joins the portal properties contract with the publisher model marker type.
 */
package com.prilenor.one.services.publisher;

public interface PortalPropertiesModel extends PortalProperties, PublisherModel
{

}
