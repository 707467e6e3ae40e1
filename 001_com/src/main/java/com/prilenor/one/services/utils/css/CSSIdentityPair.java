package com.prilenor.one.services.utils.css;

import com.prilenor.one.utils.PrintUtility;

/** Simple class holding one old and new CSS identity pair.
 */
public class CSSIdentityPair {
  /**
   * Both stay null when the no-argument constructor is used; print writes the old identity, then
   * the new one.
   */
  private String oldIdentity = null;
  private String newIdentity = null;

  public CSSIdentityPair(){}

  public CSSIdentityPair(String oldIdentity, String newIdentity){
    this.oldIdentity= oldIdentity;
    this.newIdentity= newIdentity;
  }

  public String getOldIdentity(){
    return oldIdentity;
  }
  public String getNewIdentity(){
    return newIdentity;
  }

  /** Prints the content of Pair object.
   */
  public void print( StringBuffer buf, int indent ) {
    PrintUtility.addLine( buf, indent, "old CSSIdentity", oldIdentity );
    PrintUtility.addLine( buf, indent, "new CSSIdentity", newIdentity );
  }
}
