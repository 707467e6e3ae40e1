/*
 * Keeps an ordered set of object identifiers, plus a keyword list and a default-keywords flag, on
 * an ICollectionInfo structure whose base part goes to BaseObjectInfo. Identifiers are held as
 * strings in the structure's elements array and are turned into Uuid objects only when read. Each
 * change to elements builds a new array and assigns it, instead of writing into the old one.
 * addElement skips an identifier that contains already finds. removeElement locates the position
 * by string match and hands it to removeElementAt, which does the copying.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.ICollectionInfo;
import com.prilenor.one.services.publisher.idl.IKeywordInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class CollectionInfo extends BaseObjectInfo {
  
  private static Log log = Log.getLog(CollectionInfo.class);
  private ICollectionInfo m_col;

  // constructors
  public CollectionInfo() {
    this(createICollectionInfo());
  }

  public CollectionInfo(ICollectionInfo col) {
    super(col.baseInfo);
    m_col = col;
  }

  public CollectionInfo(Uuid id, String name) {
    this(createICollectionInfo(id, name));
  }

  //  methods
  public ICollectionInfo getICollectionInfo() {
    return m_col;
  }

  /**
   * The range is checked before reading, so an index outside 0..size()-1 gives PUB_011 naming
   * "index" rather than an array exception; with three elements, index 3 throws.
   */
  public Uuid elementAt(int index) throws BaseException {
    String[] elements = getICollectionInfo().elements;

    if (index >= 0 && index < elements.length) {
      return new Uuid(getICollectionInfo().elements[index]);
    }
    throw new BaseException("publisher", 
                            "PUB_011",
                            new String[]{"index"});
  }
	                        
  public Uuid[] elements() throws BaseException {
    return CommonHelper.convertStringList(getICollectionInfo().elements);
  }

  /**
   * A null argument leaves the collection empty, the same result as removeAllElements.
   */
  public void setElements(Uuid[] elements) throws BaseException {
    if (elements == null){
      elements = PublisherIDLUtility.EMPTY_UUID_LIST;
    }
    getICollectionInfo().elements = PublisherIDLUtility.convert(elements);
  }
  
  /**
   * A null id throws PUB_011 naming "uuid"; an id already present leaves the array untouched.
   */
  public void addElement(Uuid uuid) throws BaseException {
    if (uuid == null) {
      throw new BaseException("publisher", 
                              "PUB_011",
                              new String[]{"uuid"});
    }
    
    if (!contains(uuid)) {  //if this element is not within the collection
      String[] elements = getICollectionInfo().elements;
      // Grows by one through a fresh copy: [a, b] plus c becomes a new array [a, b, c], while the
      // old array is left unchanged.
      String[] newElements = new String[elements.length + 1];
      System.arraycopy(elements, 0, newElements, 0, elements.length);
      newElements[newElements.length - 1] = uuid.toString();
      getICollectionInfo().elements = newElements;
    }
  }

  public boolean contains(Uuid uuid) throws BaseException {
    if (uuid == null) {
      throw new BaseException("publisher", 
                              "PUB_011",
                              new String[]{"uuid"});
    }
    
    String[] elements = getICollectionInfo().elements;

    for (int i = 0; i < elements.length; ++i) {
      // Compares string forms, so a match depends on Uuid.toString giving the same text as the
      // stored string.
      if (elements[i].equals(uuid.toString())) {
        return true;
      }
    }

    return false; //this element not found
  }
  
  public boolean isEmpty() throws BaseException {
    return (getICollectionInfo().elements.length == 0);
  }

  public void removeAllElements() throws BaseException {
    getICollectionInfo().elements = 
      PublisherIDLUtility.EMPTY_STRING_LIST;
  }
  
  public void removeElement(Uuid uuid) throws BaseException {
    if (uuid == null) {
      throw new BaseException("publisher", 
                              "PUB_011",
                              new String[]{"uuid"});
    }
    String[] elements = getICollectionInfo().elements;

    // Only the first match is removed; an absent id leaves the collection unchanged and throws
    // nothing.
    for (int i = 0; i < elements.length; ++i) {
      if (elements[i].equals(uuid.toString())) {
        removeElementAt(i);
        break; // we are done
      }
    }
    
  }

  public void removeElementAt(int index) throws BaseException {
    String[] elements = getICollectionInfo().elements;

    if (!(index >= 0 && index < elements.length)) {
      throw new BaseException("publisher", 
                              "PUB_011",
                              new String[]{"index"});
    }

    // Copies every entry except the one at index into an array one shorter, so removing index 1
    // from [a, b, c] gives [a, c].
    String[] newElements = new String[elements.length - 1];

    int idx = 0;

    for (int i = 0; i < elements.length; ++i) {
      if (i != index) {
        newElements[idx++] = elements[i];
      }
    }

    getICollectionInfo().elements = newElements;
  }

  public int size() throws BaseException {
    return getICollectionInfo().elements.length;
  }

  public String[] getKeywords() throws BaseException {
    // Returns the stored array itself, so writes into it change this collection's keywords.
    return getICollectionInfo().keywords.keywords;
  }
  
  public void setKeywords(String[] keywords) throws BaseException {
    // Null is replaced by the shared empty list, so getKeywords and print can read a length.
    getICollectionInfo().keywords.keywords = (keywords != null) 
                                             ? keywords
                                             : PublisherIDLUtility.EMPTY_STRING_LIST;
  }

  public boolean getDefaultKeywords() throws BaseException {
    return getICollectionInfo().keywords.defaultKeywords;
  }
  
  public void setDefaultKeywords(boolean defaultKeywords) throws BaseException {
    getICollectionInfo().keywords.defaultKeywords = defaultKeywords;
  }
  
  public void print(StringBuffer sb, int indent) {
    super.print(sb, indent);

    // Any failure while reading elements or keywords is logged and ends printing, so the buffer
    // may stop partway through.
    try {
      Uuid[] members = elements();
      PrintUtility.addLine(sb, indent, 
                           "collection elements:", 
                           new Integer(members.length));
      for (int i = 0; i < members.length; ++i) {
        PrintUtility.addLine(sb, indent + 1, "" + i + ": ", members[i]);
      }

      PrintUtility.addLine(sb, indent, "default keywords", 
                           new Boolean(getDefaultKeywords()));
      
      String[] keywords = getKeywords();
      PrintUtility.addLine(sb, indent, "keywords:", new Integer(keywords.length));
      for (int i = 0; i < keywords.length; ++i) {
        PrintUtility.addLine(sb, indent + 1, "" + i + ": ", keywords[i]);
      }

    } catch (Throwable e) {
      log.error(e);
    }
  }

  public static CollectionInfo convert(ICollectionInfo bi) {
    return new CollectionInfo(bi);
  }
  
  public static ICollectionInfo createICollectionInfo() {
    return createICollectionInfo(PublisherConst.NULL_UUID, "collection");
  }

  public static ICollectionInfo createICollectionInfo(Uuid uuid, String name) {
    // A new collection starts with no elements, no keywords and the default-keywords flag set to
    // false.
    ICollectionInfo col = new ICollectionInfo
    (
      BaseObjectInfo.createIBaseObjectInfo(uuid, name), 
      new IKeywordInfo(false, PublisherIDLUtility.EMPTY_STRING_LIST), 
      PublisherIDLUtility.EMPTY_STRING_LIST
    );
    return col;
  }
}
