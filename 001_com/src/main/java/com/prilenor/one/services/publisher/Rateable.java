/*
 * Lets an object report and replace its PublisherRating; either call may throw BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

public interface Rateable
{
    public abstract PublisherRating getPublisherRating() throws BaseException;
    public abstract void setPublisherRating(PublisherRating rating) throws BaseException;
}
