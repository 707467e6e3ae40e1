/*
 * A named, described rating level with an int value and an icon Uuid. Here the value can only be
 * read; PublisherRatingModel adds its setter.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Uuid;

public interface PublisherRating extends Named, Described
{
    /**
     * Rating values: NOT_RATED is 0, NORMAL_RATING is 1 and HIGH_RATING is 2.
     */
    public static final int NOT_RATED = 0;
    public static final int NORMAL_RATING = 1;
    public static final int HIGH_RATING = 2;

    public int getValue();
    public Uuid getIcon() throws BaseException;
    public void setIcon(Uuid icon) throws BaseException;
}
