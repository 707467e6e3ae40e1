/*
 * Joins the rating contract with the publisher model marker type and adds a setter for the rating
 * value.
 */
package com.prilenor.one.services.publisher;

public interface PublisherRatingModel extends PublisherRating, PublisherModel
{
    public void setValue(int value);
}
