package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;

/**
* Utilities for retrieving categories and BusinessObjects from a Brio Portal server.
*/
public interface PortalBrowser
{
  /**
  * Method used to set the Category context for fetching a category.  
  *
  * @param category  the Uuid of the Category to set as the active category
  * @exception BaseException
  */
  public void setActiveCategory(Uuid category) throws BaseException;

   /**
   * Method used to set the Category context for the session.
   * @param  categoryPath String -- generally use the '/' for categories.
   * e.g. "/Sales/Reports"
  */
  public void setActiveCategory(String categoryPath) throws BaseException;
  /**
   * Method used to retrieve the active Category for the session.
   * @return Category  Return the active Category
   * @exception BaseException
   * 
  */
  public Category getActiveCategory() throws BaseException;

  /**
   * Method used to retrieve the current active Category for the session.
   * @param prefetchAdvice PrefetchAdvice
   * @return Category  Return the Category
   * @exception BaseException
   */
   public Category getActiveCategory(PrefetchAdvice prefetchAdvice) throws BaseException;

  /**
   * Convenience method used to retrieve a Category Uuid.
   * @param categoryPath String pathname to the required category.
   * @exception BaseException 
  */
  public Uuid getCategoryId(String categoryPath) throws BaseException;

  /**
   * Convenience method used to retrieve a Category.
   * @param categoryPath String pathname to the required category.
   * @param prefetchAdvice PrefetchAdvice
   * @return Category
   * @exception BaseException 
  */
  public Category getCategory(String categoryPath, PrefetchAdvice prefetchAdvice) throws BaseException;

   /**
    * Returns the children of a category.
    *
    * @param categoryId Categories uuid
    * @return SearchResult[]
    */
   public SearchResult[] getCategoryChildren(Uuid categoryId, PrefetchAdvice prefetchAdvice, 
                                      Boolean includeCategories, Boolean includeObjects, 
                                      ObjectType[] objectTypes)
    throws BaseException;

  /** Method used to retrieve the concrete instance of an entity via its UUID.
   *
   * @param   objectId
   * @exception com.prilenor.one.common.BaseException
   */
   public BusinessObject getObjectByUuid(Uuid objectId, PrefetchAdvice prefetchAdvice)
      throws BaseException;
    
  /** Method used to retrieve the concrete instance of an entity via its UUID.
   *  
   * @param objectId  objectId
   * @param prefetchAdvice PrefetchAdvice
   * @param entityType the PortalEntityType
   * @exception com.prilenor.one.common.BaseException
   * @return BusinessObject
   */
  public BusinessObject getObjectByUuid(Uuid objectId, PrefetchAdvice prefetchAdvice,
      PortalEntityType entityType)
      throws BaseException;

  /** Method used to retrieve arrays of concrete instances of entities via their UUIDs.
   *
   * @param iteratable    Array of objectid's
   * @exception com.prilenor.one.common.BaseException
   */
   public BusinessObject[] getObjectsByUuid(Uuid[] iteratable, PrefetchAdvice prefetchAdvice)
     throws BaseException;
  
  /** Method used to retrieve arrays of concrete instances of entities via their UUIDs.
   *  
   * @param iteratable    Array of objectid's
   * @param prefetchAdvice PrefetchAdvice
   * @param entityType the PortalEntityType
   * @return Array of BusinessObjects
   * @exception com.prilenor.one.common.BaseException
   */
  public BusinessObject[] getObjectsByUuid(Uuid[] iteratable, 
	  PrefetchAdvice prefetchAdvice, PortalEntityType entityType)
	  throws BaseException;
    
    /**
   * Retrieves objects by path name and object type.
   * 
   * @return       BusinessObject[]
   */
  public BusinessObject[] getObjectByPathAndType(String pathName, ObjectType objectType, PrefetchAdvice prefetchAdvice)
    throws BaseException;
    
  /**
   * An alternate version of the same method taking the object type's Uuid.
   * 
   * @return       BusinessObject[]
   */
  public BusinessObject[] getObjectByPathAndType(String pathName, 
                                                 Uuid objectTypeUuid, 
                                                 PrefetchAdvice prefetchAdvice)
    throws BaseException;

  
 /**
  * This method returns a local copy of the SearchDescriptor
  * structure. 
  *
  * @return SearchDescriptor
  * @exception BaseException
  *
  */
  public SearchDescriptor getSearchDescriptor() throws BaseException;

  /**
  * Searches the Portal for entities matching the passed descriptor.
  *
  * @param searchDescriptor
  * @return SearchResult[]
  * @exception BaseException
  */
  public SearchResult[] search(SearchDescriptor searchDescriptor) throws BaseException;

    
  /**
  * move an object from one parent to another parent.
  */
  public void move(Uuid objectId, Uuid parentId) throws BaseException;

  /**
   * Link the object specified by sourceId to the Portal in the category specified
   * by the active category.
   *
   * @param sourceId Uuid of the object to be linked in.
   *
   * 
   * @return Uuid of the Link object created.
   * @exception BaseException Indicates that the server encountered an error while trying to
   *            execute the requested action.
  */
  public Uuid link(Uuid sourceId) throws BaseException;

  /**
   * Method used to link a portal entity to a category specified by the active
   * category.
   * @param sourceId   Uuid of the object to be linked
   * @param linkName   Link name
   * @param description   Link description
   * @return  Uuid of the Link
   * 
   * @throws BaseException
   *
   */
  public Uuid link(Uuid sourceId, String linkName, String description) throws BaseException;
  
  /**
 * Method used to obtain a list of ObjectIDs by querying for a
 * specific attributeName and attributeValue.
 * @param attributeName  A string denoting the kind of attribute to search
 * @param attributeValue A string denoting the value of the attribute
 * @return Uuid[] of matching objects
 * @exception BaseException
 */
  public Uuid[] getObjectIDListByAttribute(String attributeName, String attributeValue)
    throws BaseException;
}
