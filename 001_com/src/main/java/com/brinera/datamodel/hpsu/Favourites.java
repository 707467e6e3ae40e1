/*
 * Holds one user's favourites as keyed properties: the owning User and three raw lists for
 * favourite items, favourite categories and hidden favourites. Element types in the lists are not
 * checked, and nothing here keeps the three lists consistent with each other.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.principals.User;

import java.util.List;

public class Favourites extends CommonObject {
    
    /* Identifies type of CommonObject */
    public static final Integer TYPE                        	= new Integer(propertyIndex++);
    public static final Integer FAVOURITE_ITEMS_LIST            = new Integer(propertyIndex++); 
    public static final Integer FAVOURITE_CATEGORIES_LIST       = new Integer(propertyIndex++);
    public static final Integer HIDDEN_FAVOURITES_LIST          = new Integer(propertyIndex++);
    
    /**
     * The owner is stored under User.TYPE rather than under a key of this class.
     */
    public User getOwner() {
        return (User) getProperty(User.TYPE);
    }

    public void setOwner(User user) {
        setProperty(User.TYPE, user);
    }
    
    /**
     * Each list lives under its own key, so replacing one leaves the other two as they were.
     */
    public List getFavouriteItemsList() {
        return (List) getProperty(FAVOURITE_ITEMS_LIST);
    }
    
    public void setFavouriteItemsList(List favItemsList) {
        setProperty(FAVOURITE_ITEMS_LIST, favItemsList);
    }
    
    public List getFavouriteCategoriesList() {
        return (List) getProperty(FAVOURITE_CATEGORIES_LIST);
    }
    
    public void setFavouriteCategoriesList(List favCategoriesList) {
        setProperty(FAVOURITE_CATEGORIES_LIST, favCategoriesList);
    }
    
    public List getHiddenFavouritesList() {
        return (List) getProperty(HIDDEN_FAVOURITES_LIST);
    }
    
    public void setHiddenFavouritesList(List hiddenFavouritesList) {
        setProperty(HIDDEN_FAVOURITES_LIST, hiddenFavouritesList);
    }
}
