/*
 * Builds one insert into V8_PUB_RATINGS from a rating's name, value, icon identifier and
 * description. The constructor stores the fields, and then buildInsert adds each column with its
 * type and value.
 */
package com.garsaza.transformer;

class 
PubRatingInsert extends InsertStatement
{
  private String      m_name;
  private int         m_value;
  private Identifier  m_icon_id;
  private String      m_desc;

  PubRatingInsert(String name, int value, Identifier icon_id, String desc)
  {
    m_icon_id = icon_id;
    m_name  = name;
    m_value = value;
    m_desc  = desc;

    buildInsert();
  }

  private void 
  buildInsert()
  {
    setTable("V8_PUB_RATINGS");
    
    addColNameType("NAME", "varchar");
    addColValue(m_name);
    
    addColNameType("VALUE", "integer");
    addColValue(Integer.toString(m_value));
    
    addColNameType("ICON_UUID", "varchar");
    // Values are passed as strings. A null icon identifier stores null instead of calling
    // toString.
    if(m_icon_id == null) {
      addColValue(null);
    } else {
      addColValue(m_icon_id.toString());
    }
    
    addColNameType("DESCRIPTION", "varchar");
    addColValue(m_desc);
    
    buildStatement();
  }
}
