/*
 * Derives the sort keys of a group of output collections from its job outputs: the highest
 * publisher rating and the latest modification date. Each is computed once and cached in the
 * inherited derivedPublisherRating and derivedDateLastModified fields. Later changes to
 * m_jobOutputs are therefore not reflected until those fields are reset.
 */
package com.garsaza.transformer;

import java.util.Date;

public class MiniOutputCollectionGroup extends MiniOutputGroup
{
  static private final String  className =
      MiniOutputCollectionGroup.class.getName() ;

public MiniOutputCollectionGroup()
  {
    super() ;
  }

  int getSortRating() {
      // Null means not yet computed. For ratings 3, 7 and 5 the result is 7; an empty group yields
      // 0.
      if(derivedPublisherRating == null) {
            int local_rating = 0 ;
            for(int i=0 ; i < m_jobOutputs.size() ; i++) {
                MiniOutputCollection mr = (MiniOutputCollection)m_jobOutputs.elementAt(i) ;
                int rating = mr.getSortRating() ;
                if(rating > local_rating) local_rating = rating ;
            }
            derivedPublisherRating = new Integer(local_rating) ;
      }
      return derivedPublisherRating.intValue() ;
  }

  Date getSortModificationDate() {
        // Keeps the latest date seen; the first output's date seeds the search, and an empty group
        // caches null.
        if(derivedDateLastModified == null) {
              Date local_date = null ;
              for(int i=0 ; i < m_jobOutputs.size() ; i++) {
                  MiniOutputCollection mc = (MiniOutputCollection)m_jobOutputs.elementAt(i) ;
                  Date curdate = mc.getSortModificationDate() ;
                  if(local_date==null || curdate.after(local_date)) local_date = curdate ;
              }
              derivedDateLastModified = local_date ;
        }
        return derivedDateLastModified ;
  }
 }
