package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.Subject;

/** 
 * Favorite items contain methods to set and remove user preferences
 */
public interface FavoriteItem
{
    /**
     * Single and array overloads let one call mark or unmark several subjects at once.
     */
    public void setFavorite( Subject subject) throws BaseException;
    public void setFavorite( Subject[] subjects) throws BaseException;
    public void removeFavorite( Subject subject) throws BaseException;
    public void removeFavorite( Subject[] subjects) throws BaseException;
}
