/*
 * Pairs one new UUID with a list of old UUIDs and writes them as labelled lines. The default
 * constructor gives a null new UUID and an empty list. The other constructor keeps the caller's
 * list by reference, so later changes to it show here.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.utils.PrintUtility;

import java.util.ArrayList;

public class UuidGroup
{
  private String newUuid = null;
  private ArrayList oldUuids = new ArrayList();

  public UuidGroup()
  {
  }

  public UuidGroup(String newuuid, ArrayList oldUuids)
  {
    this.newUuid = newuuid;
    this.oldUuids = oldUuids;
  }

  public ArrayList getOldUuids() {
    return this.oldUuids;
  }

  public String getNewUuid() {
    return this.newUuid;
  }

  /**
   * Writes the new UUID line first, then one line per old entry in list order; each entry must be
   * a String, or the cast fails.
   */
  public void print(StringBuffer buffer, int indentationLength) {
    PrintUtility.addLine(buffer, indentationLength, "new Uuid", this.newUuid);
    int count = this.oldUuids.size();
    for (int i = 0; i < count; i++)
      PrintUtility.addLine(buffer, indentationLength, "old Uuid", (String)this.oldUuids.get(i));
  }
}
