/*
 * Pairs a Date with the TimeZone it belongs to; the getters return the stored references as they
 * were given, and either one may be null.
 */
package com.prilenor.one.services.publisher;

import java.util.Date;
import java.util.TimeZone;

public class PublisherDate {
  private Date m_date = null;
  private TimeZone m_zone = null;

  public PublisherDate(Date date,TimeZone zone){
    m_date = date;
    m_zone = zone;
  }

  public Date getDate(){
    return m_date;
  }

  public TimeZone getTimeZone(){
    return m_zone;
  }
}
