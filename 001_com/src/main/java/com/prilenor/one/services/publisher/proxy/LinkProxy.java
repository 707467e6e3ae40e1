/*
 * Presents a link stored as a LinkInfo through the Link interface. The referenced object's Uuid
 * and the keyword settings are read and written on the info the base class holds.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Link;
import com.prilenor.one.services.publisher.info.LinkInfo;

public class LinkProxy extends BaseObjectProxy implements Link
{
   //###########################################################################
   // Constructors
   //###########################################################################

   public LinkProxy(PublisherServiceProxy proxy, LinkInfo info) throws BaseException
   {
      super(proxy, info);
   }

   //###########################################################################
   // Implementation
   //###########################################################################

   public LinkInfo getLinkInfo()
   {
      // Casts the info passed at construction, and each accessor that reads or writes link data
      // goes through this method.
      return (LinkInfo)getInfo();
   }

   public Uuid getReferencedObject() throws BaseException
   {
      // The reference is a bare Uuid, with no version part.
      return getLinkInfo().getReferencedObject();
   }

   //###########################################################################
   public void setReferencedObject(Uuid object) throws BaseException
   {
      getLinkInfo().setReferencedObject(object);
   }

   //###########################################################################
   public void move(Uuid collectionUuid) throws BaseException
   {
      throw new RuntimeException("not implemented");
   }

   //###########################################################################
   public String[] getKeywords() throws BaseException
   {
      return getLinkInfo().getKeywords();
   }

   //###########################################################################
   public void setKeywords(String[] keywords) throws BaseException
   {
      // The explicit keyword list and the default-keywords switch below are stored separately on
      // the info; how the two combine is left to LinkInfo.
      getLinkInfo().setKeywords(keywords);
   }

   //###########################################################################
   public void setDefaultKeywords(boolean value)
         throws BaseException
   {
      getLinkInfo().setDefaultKeywords(value);
   }
}
