/*
 * Extends Query with the flags and the sort order of a folder listing, and carries them over TRCP
 * after the base query's fields. The six booleans and the sort integer are written and read in one
 * fixed order, so sender and receiver must agree on it. The internal flag lives in Query but
 * travels here.
 */
package com.garsaza.transformer;

/**
 * A Query that asks only for the identifiers of the matching containers of one folder, with the
 * browse, keyword and sort choices that UUIDQueryUtil reads.
 */
public class UUIDQuery extends Query
{
  private boolean m_browseQuery = false;
  private boolean m_excludeFolders = false;
  private boolean m_showDuplicates = false;
  private boolean m_keywordsNone = false;
  private boolean m_phraseSearch = false;
  /**
   * Sorts ascending by name when the sender never calls setSortOrderBy.
   */
  private int m_sortOrderBy = UUIDQuerySortCriterion.ORDER_BY_NAME_ASC.getSortCriterion();

  public UUIDQuery()
  {
    super();
  }

  public boolean isBrowseQuery()
  {
    return m_browseQuery;
  }

  public boolean isExcludeFolders()
  {
    return m_excludeFolders;
  }

  public boolean isShowDuplicates()
  {
    return m_showDuplicates;
  }

  public boolean getKeywordsNone()
  {
    return m_keywordsNone;
  }

  public boolean getPhraseSearch()
  {
    return m_phraseSearch;
  }

  public int getSortOrderBy()
  {
    return m_sortOrderBy;
  }

  public void setSortOrderBy(int sortOrderBy)
  {
    m_sortOrderBy = sortOrderBy;
  }

  public void marshal(TRCP t)
    throws Exception
  {
    super.marshal(t);
    t.sendboolean(m_browseQuery);
    t.sendboolean(m_excludeFolders);
    // The internal flag belongs to Query but is sent here, third in the sequence, and unmarshal
    // must read it at the same position.
    t.sendboolean(isInternal());
    t.sendboolean(m_showDuplicates);
    t.sendboolean(m_keywordsNone);
    t.sendboolean(m_phraseSearch);
    t.sendinteger(m_sortOrderBy);
  }

  public void unmarshal(TRCP t, java.io.File catalogDir)
    throws Exception
  {
    super.unmarshal(t, catalogDir);
    m_browseQuery = t.receiveboolean();
    m_excludeFolders = t.receiveboolean();
    setInternal(t.receiveboolean());
    m_showDuplicates = t.receiveboolean();
    m_keywordsNone = t.receiveboolean();
    m_phraseSearch = t.receiveboolean();
    m_sortOrderBy = t.receiveinteger();
  }
}
