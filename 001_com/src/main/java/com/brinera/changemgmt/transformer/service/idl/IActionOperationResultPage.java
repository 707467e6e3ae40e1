/*
 * One page of IActionOperationView results plus previous/next-page flags and two operation-id
 * bounds, marshalled field by field in declaration order by IActionOperationResultPageHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionOperationResultPage implements org.omg.CORBA.portable.IDLEntity
{
  public boolean hasPreviousPage;
  public boolean hasNextPage;
  public long minOperationId;
  public long maxOperationId;
  /**
   * Null after the no-argument constructor, so it must be set before writing, since the list
   * helper reads its length.
   */
  public IActionOperationView[] actionOperationViews;

  public IActionOperationResultPage()
  {
  }

  public IActionOperationResultPage(boolean originalHasPreviousPage,
    boolean originalHasNextPage, long originalMinOperationId,
    long originalMaxOperationId,
    IActionOperationView[] originalActionOperationViews)
  {
    this.hasPreviousPage = originalHasPreviousPage;
    this.hasNextPage = originalHasNextPage;
    this.minOperationId = originalMinOperationId;
    this.maxOperationId = originalMaxOperationId;
    this.actionOperationViews = originalActionOperationViews;
  }
}
