package com.prilenor.one.services.publisher;

/**
 * Model interface for categories; allows child objects to be added.
 */
public interface CategoryModel extends Category, PublisherModel
{
    /**
     * Declares no checked exception, so implementations cannot throw BaseException from here.
     */
    public void addChild( BaseObject baseObject);
}
