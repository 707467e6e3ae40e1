/*
 * Builds a delete of every row in V8_PUB_RATINGS, because the where clause is empty.
 */
package com.garsaza.transformer;

class
PubRatingDelete extends DeleteStatement
{
  PubRatingDelete()
  {
    this.setWhere("");
    this.setTable("V8_PUB_RATINGS");
    buildStatement();
  }

  public int
  execute(DBStatement			s)
    throws DatabaseException
  {
    return super.execute(s);
  }
}
