/*
 * Joins the product contract with the publisher model marker type.
 */
package com.prilenor.one.services.publisher;

public interface ProductModel extends Product, PublisherModel
{

}
