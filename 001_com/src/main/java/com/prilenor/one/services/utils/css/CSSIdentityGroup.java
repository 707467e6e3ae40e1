package com.prilenor.one.services.utils.css;

import com.prilenor.one.utils.PrintUtility;

import java.util.ArrayList;

/**
 * This holds a new CSS Identity and the old CSS Idenitties to be replaced with
 * this new identity.
 */
public class CSSIdentityGroup {

  /**
   * The default constructor leaves an empty list and a null new identity.
   */
  private ArrayList  oldIdentities = new ArrayList();
  private String     newIdentity = null;


  /** Default constructor.
   */
  public CSSIdentityGroup() {
  }

  /** Sets new and old css identities
   * @param newIdentity new CSS Identity
   * @param oldIdentities old CSS identities
   */
  public CSSIdentityGroup( String newIdentity, ArrayList oldIdentities ) {
    this.newIdentity = newIdentity;
    // The list is stored as given. populateCSSIdGroup adds to it through getOldIdentities.
    this.oldIdentities = oldIdentities;
  }

  /** Get arraylist of old css identities
   * @return arraylist of old css identities
   */
  public ArrayList getOldIdentities() {
    // Returns the stored list itself, so additions change this group.
    return oldIdentities;
  }

  /** Get the new css identity string
   */
  public String getNewIdentity() {
    return newIdentity;
  }


  /** Print CSS Identity group information
   * @param buf string buffer
   * @param indent indentation level
   */
  public void print( StringBuffer buf, int indent ) {
    PrintUtility.addLine( buf, indent, "new CSSIdentity", newIdentity );
    int size = oldIdentities.size();
    for( int i=0; i<size; i++ ) {
      // Every element must be a String, or the cast fails.
      PrintUtility.addLine( buf, indent, "old CSSIdentity",
			    ((String)oldIdentities.get(i)) );
    }
  }
}
