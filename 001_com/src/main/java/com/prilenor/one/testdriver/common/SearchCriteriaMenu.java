/*
 * Builds a search criteria object step by step from console input and prints it on request.
 * doChoice sends each numbered choice to a method that does one of two things: it replaces the
 * held searchCriteria with a fresh SearchCriteria or AuthenticationSearchCriteria, or it prompts
 * for one value and writes that value into the held object. Every setter first calls
 * validateSearchCriteria, which creates a plain SearchCriteria if none exists, so values can be
 * set in any order. Choosing a new criteria later discards everything set before, and callers read
 * the result through getSearchCriteria.
 */
package com.prilenor.one.testdriver.common;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SearchCriteriaMenu extends BaseMenu {
  /**
   * Filled once at class load and shared by all instances; position 0 is Exit, and each later
   * position matches its case number in doChoice.
   */
  private static Vector menu = new Vector();
  private static String menuHeading = "\nSearch Criteria Menu";

  /**
   * Null until a "new" option or the first setter runs; it is protected so subclasses work on the
   * same object.
   */
  protected SearchCriteria searchCriteria = null;

  public SearchCriteriaMenu(Session session, InputOutput io) 
                            throws BaseException {
    super(session, io, menu, menuHeading);

    if (session == null) {
      throw new BaseException(
                "Error: No session created. You must create a session " +
                "through the ConnectionMenu");
    }
  }

  /**
   * Lets a subclass supply its own entries and heading; unlike the public constructor, it does not
   * reject a null session.
   */
  protected SearchCriteriaMenu(Session session, InputOutput io, 
                               Vector menuItems, String heading) 
                            throws BaseException {
    super(session, io, menuItems, heading);
  }

  static {
    menu.addElement("Exit");
    menu.addElement("new SearchCriteria()");
    menu.addElement("new AuthenticationSearchCriteria()");
    menu.addElement("setStartIndex()");
    menu.addElement("setMaxNumberOfObjects()");
    menu.addElement("setSearchAttribute()");
    menu.addElement("setStringSearchType()");
    menu.addElement("setSearchString()");
    menu.addElement("setDomain()");
    menu.addElement("setDomainSearchType()");
    menu.addElement("setActiveType()");
    menu.addElement("setAuthenticationSystem (for AuthenticationSearchCriteria only)");
    menu.addElement("toString()");
    menu.addElement("setResultType()");
  }

  protected void doChoice(int choice) throws BaseException {
    switch (choice) {
      case 1 :
        newSearchCriteria();
        break;
      case 2 :
        newAuthenticationSearchCriteria();
        break;
      case 3 :
        setStartIndex();
        break;
      case 4 :
        setMaxNumberOfObjects();
        break;
      case 5 :
        setSearchAttribute();
        break;
      case 6 :
        setStringSearchType();
        break;
      case 7 :
        setSearchString();
        break;
      case 8 :
        setDomain();
        break;
      case 9 :
        setDomainSearchType();
        break;
      case 10 :
        setActiveType();
        break;
      case 11 :
        setAuthenticationSystem();
        break;
      case 12 :
        searchCriteriaToString();
        break;
      case 13 :
        setResultType();
        break;
      // Unknown choices are ignored without any message.
      default:
    }
  }

  public SearchCriteria getSearchCriteria() {
    return searchCriteria;
  }

  public void newSearchCriteria() {
    // Replaces any existing criteria, so values set earlier are lost.
    searchCriteria = new SearchCriteria();
  }

  public void newAuthenticationSearchCriteria() {
    // Must be chosen before setAuthenticationSystem can store anything, because the default
    // created by validateSearchCriteria is a plain SearchCriteria.
    searchCriteria = new AuthenticationSearchCriteria();
  }

  public void setStartIndex() {
    validateSearchCriteria();
    // The number is passed on unchecked; any range rule is left to SearchCriteria.
    int startIndex = io.getInt("Enter start index (0 for the beginning)");
    searchCriteria.setStartIndex(startIndex);
  }

  public void setMaxNumberOfObjects() {
    validateSearchCriteria();
    int maxNumberOfObjects = io.getInt(
            "Enter max number of objects (-1 for all)");
    searchCriteria.setMaxNumberOfObjects(maxNumberOfObjects);
  }

  public void setSearchAttribute() {
    validateSearchCriteria();
    String title = "\nChoose Search Attribute";
    Vector options = new Vector();
    options.addElement("NAME");
    options.addElement("SUBJECT_FULL_NAME");
    int choice = io.getMenuChoice(title, options);
    // The byte sent is the zero-based position of the chosen option, so SUBJECT_FULL_NAME gives 1;
    // any choice outside the listed cases leaves 0, the value for the first option.
    int type = 0;
    switch (choice) {
      case 0 :
        type = 0; break;
      case 1 :
        type = 1; break;
      default:
    }
    searchCriteria.setSearchAttribute((byte)type);
  }

  public void setStringSearchType() {
    validateSearchCriteria();
    String title = "\nChoose String Search Type";
    Vector options = new Vector();
    options.addElement("Equals");
    options.addElement("Contains");
    options.addElement("HasPrefix");
    options.addElement("HasSuffix");
    int choice = io.getMenuChoice(title, options);
    // Uses the same mapping: HasSuffix at position 3 sends 3, and a choice that no case matches
    // falls back to 0 (Equals).
    int type = 0;
    switch (choice) {
      case 0 :
        type = 0; break;
      case 1 :
        type = 1; break;
      case 2 :
        type = 2; break;
      case 3 :
        type = 3; break;
      default:
    }
    searchCriteria.setStringSearchType((byte)type);
  }

  public void setResultType() {
    validateSearchCriteria();
    String title = "\nChoose Result Type";
    Vector options = new Vector();
    options.addElement("Return Total Count");
    options.addElement("Return Exact Count");
    options.addElement("Return Has More");
    int choice = io.getMenuChoice(title, options);
    // Return Has More sends 2; an unmatched choice sends 0, the same as Return Total Count.
    int type = 0;
    switch (choice) {
      case 0 :
        type = 0; break;
      case 1 :
        type = 1; break;
      case 2 :
        type = 2; break;
      default:
    }
    searchCriteria.setResultType((byte)type);
  }


  public void setSearchString() {
    validateSearchCriteria();
    String searchString = io.getString("Enter search string");
    searchCriteria.setSearchString(searchString);
  }

  public void setDomain() throws BaseException {
    validateSearchCriteria();
    Domain d = chooseDomain();
    // A null domain leaves any domain id already held by the criteria unchanged.
    if (d != null) {
      searchCriteria.setDomainId(d.getIdentifier());
    } else {
      System.out.println("domain is null - not setting this as criteria");
    }
  }

  public void setDomainSearchType() {
    validateSearchCriteria();
    String title = "\nChoose Domain Search Type";
    Vector options = new Vector();
    options.addElement("SearchCurrent");
    options.addElement("SearchAncestors");
    options.addElement("SearchDescendents");
    int choice = io.getMenuChoice(title, options);
    // SearchDescendents sends 2; with no default branch, an unmatched choice keeps 0.
    int type = 0;
    switch (choice) {
      case 0 : type = 0; break;
      case 1 : type = 1; break;
      case 2 : type = 2; break;
    }
    searchCriteria.setDomainSearchType((byte)type);
  }

  public void setActiveType() {
    validateSearchCriteria();
    String title = "\nChoose Active Type";
    Vector options = new Vector();
    options.addElement("Active Only");
    options.addElement("Inactive Only");
    options.addElement("All");
    int choice = io.getMenuChoice(title, options);
    // Inactive Only sends 1 and All sends 2; an unmatched choice keeps 0, the same as Active Only.
    int type = 0;
    switch (choice) {
      case 0 : type = 0; break;
      case 1 : type = 1; break;
      case 2 : type = 2; break;
    }
    searchCriteria.setActiveType((byte)type);
  }

  public void setAuthenticationSystem() throws BaseException {
    validateSearchCriteria();
    // This check runs after validateSearchCriteria, so when nothing existed yet a plain
    // SearchCriteria is created and the method returns here; choose the
    // AuthenticationSearchCriteria option first.
    if (!(searchCriteria instanceof AuthenticationSearchCriteria)) {
      System.out.println("Can only set if use AuthenticationSearchCriteria");
      return;
    }
    // The chosen system's identifier, not the system object itself, is stored in the criteria.
    AuthenticationSystem as = chooseAuthenticationSystem();
    ((AuthenticationSearchCriteria)searchCriteria).setAuthenticationSystemId(as.getIdentifier());
  }

  public void validateSearchCriteria() {
    // Never replaces an existing object, so the type chosen earlier and every value already set
    // are kept.
    if (searchCriteria == null) {
      searchCriteria = new SearchCriteria();
    }
  }

  public void searchCriteriaToString() {
    // Prints nothing when no criteria exists; unlike the setters, it does not create one.
    if (searchCriteria != null) {
      System.out.println(searchCriteria);
    }
  }

}
