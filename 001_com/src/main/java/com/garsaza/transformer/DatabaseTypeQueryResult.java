/*
 * Gives named access to a database type query result, reading uuid, name and description from
 * positions 0, 1 and 2. These positions must stay in step with the column order DatabaseTypeQuery
 * builds.
 */
package com.garsaza.transformer;

  class DatabaseTypeQueryResult extends QueryResult
{

   private final int m_uuid_column = 0;
   private final int m_name_column = 1;
   private final int m_description_column = 2;

   /**
    *  Build from a query result.
    *  @param  qr  QueryResult to use.
    */
   DatabaseTypeQueryResult(QueryResult qr)
   {
      super(qr);
   }

   /**
    *  Get the object identifier of this database type.
    *  @return   The object identifier.
    */
   public Identifier getObjectID()
   { return new Identifier((String) value(m_uuid_column)); }

   /**
    *  Get the name of this database type.
    *  @return   The name.
    */
   public String getName()
   { return (String) value(m_name_column); }

   /**
    *  Get the description of this database type.
    *  @return   The description.
    */
   public String getDescription()
   { return (String) value(m_description_column); }
}
