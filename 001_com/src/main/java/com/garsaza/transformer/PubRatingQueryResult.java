/*
 * Gives typed access to the columns of a PubRatingQuery result.
 */
package com.garsaza.transformer;

class 
PubRatingQueryResult extends QueryResult 
{
  /**
   * These indexes follow the column order set in PubRatingQuery: NAME 0, VALUE 1, ICON_UUID 2,
   * DESCRIPTION 3. Reordering either side breaks the casts.
   */
  private final int m_name        = 0;
  private final int m_value       = 1;
  private final int m_icon_uuid   = 2;
  private final int m_description = 3;

  PubRatingQueryResult(QueryResult qr)
  {
    super(qr);
  }
    
  public Identifier getIconID() {
    return new Identifier((String)value(m_icon_uuid));
  }
  
  public String getDescription() {
    return (String)value(m_description);
  }
    
  public int getValue() {
    return ((Integer)value(m_value)).intValue();
  }
  
  public String getName() {
    return (String)value(m_name);
  }
}
