/*
 * Holds one page of action items for CORBA transfer: navigation flags, the transformer action ID
 * bounds and the array of IActionItemView rows, in the order the helper marshals them.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionItemResultPage implements org.omg.CORBA.portable.IDLEntity
{
  public boolean hasPreviousPage = false;
  public boolean hasNextPage = false;
  public long minTransformerActionId = (long)0;
  public long maxTransformerActionId = (long)0;
  /**
   * Null by default; it must be set before writing, since the list helper reads its length.
   */
  public com.brinera.changemgmt.transformer.service.idl.IActionItemView actionItemViews[] = null;

  /**
   * The empty constructor lets the helper's read create an instance and fill the fields in stream
   * order.
   */
  public IActionItemResultPage ()
  {
  } // ctor

  public IActionItemResultPage (boolean _hasPreviousPage, boolean _hasNextPage, long _minTransformerActionId, long _maxTransformerActionId, com.brinera.changemgmt.transformer.service.idl.IActionItemView[] _actionItemViews)
  {
    hasPreviousPage = _hasPreviousPage;
    hasNextPage = _hasNextPage;
    minTransformerActionId = _minTransformerActionId;
    maxTransformerActionId = _maxTransformerActionId;
    actionItemViews = _actionItemViews;
  } // ctor

} // class IActionItemResultPage
