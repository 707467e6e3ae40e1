/*
 * Holds a versioned collection: an ICollectionVersionInfo whose version part goes to VersionInfo
 * and whose members array pairs each object identifier with a version ID. updateInfo fills it from
 * a transformer CollectionVersion. It sizes the array with allocateElements, then writes each slot
 * through setElementAt. Readers rebuild Uuid or VersionedElementInfo objects from the members on
 * each call. The methods that change members call setModified afterwards. Adding a duplicate, or
 * removing an absent identifier, still calls it.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.idl.ICollectionVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionElementInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.CollectionVersion;
import com.garsaza.transformer.ContainerVersion;

public class CollectionVersionInfo extends VersionInfo {
    
    private static Log log = Log.getLog(CollectionVersionInfo.class);
    /**
     * The wrapped structure. getICollectionVersionInfo returns this reference, and
     * convertToIVersionInfo places it in a new IVersionInfo.
     */
    ICollectionVersionInfo m_col;

    // constructors
    public CollectionVersionInfo() {
        this(createICollectionVersionInfo());
    }

    public CollectionVersionInfo(ICollectionVersionInfo col) {
        // Passes keepChanges as true; use the two-argument constructor to choose otherwise.
        this(col, true);
    }
    
    public CollectionVersionInfo(ICollectionVersionInfo col, boolean keepChanges) {
        super(col.versionInfo, keepChanges);
        m_col = col;
    }

    //  methods
    public ICollectionVersionInfo getICollectionVersionInfo() {
        return m_col;
    }
    
    
    public IVersionInfo convertToIVersionInfo() {
        IVersionInfo vi = new IVersionInfo();
        vi.collectionVersion(getICollectionVersionInfo());
        return vi;
    }
        
    public void print(StringBuffer sb, int indent) {
        super.print(sb, indent);
        // Any failure while reading the members is logged, and printing stops at that point.
        try {
            PrintUtility.addLine(sb, indent, 
                             "isEmpty", "" + isEmpty()); 
            PrintUtility.addLine(sb, indent, 
                             "size", "" + size()); 
            VersionedElement[] elements = getVersionedElements();
            PrintUtility.addLine(sb, indent, 
                                 "members", "" + size() + " elements");    
            for (int i = 0; i < elements.length; ++i) {
                ((VersionedIdentifierInfo) elements[i]).print(sb, indent + 1);
            }
        } catch (Throwable t) {
            log.error(t);
        }
    }

    /**
     * Base attributes are filled first by VersionInfo.updateInfo. Members are replaced only when
     * cv is a CollectionVersion; for any other type the members array is left as it was.
     */
    public void updateInfo(CommandDispatcher dispatcher, 
			   PrefetchAdvice prefetch, 
			   ContainerVersion cv) 
			   throws BaseException {

	//fill attributes data into this object
	super.updateInfo(dispatcher, prefetch, cv); 
    
	//fill members data into this object
	if(cv instanceof CollectionVersion) {
	   CollectionVersion collectionVersion = (CollectionVersion) cv;

           // Allocating first is required because setElementAt writes by index and would fail on a
           // shorter array. For a collection of three members the array gets three slots, each
           // then overwritten with that member's identifier and version ID.
           allocateElements(collectionVersion.size());

	   for(int i = 0; i < collectionVersion.size(); i++) {
		ContainerVersion member = collectionVersion.getContainerVersion(i);

		// Each write goes through setElementAt, so setModified runs once per member.
		setElementAt(i, member.getCVersion().getIdentifier(),
                             member.getCVersion().getVersion().getID());
	   }
	   
	}       
  
    }
     

    /**
     * A zero or negative size gives an empty array. Every slot gets its own default element, so no
     * entry is null before it is set. Unlike the other mutators, this does not call setModified.
     */
    public void allocateElements(int size) throws BaseException {
	IVersionElementInfo[] members = 
          new IVersionElementInfo[size > 0 ? size : 0];
	for (int i = 0; i < members.length; ++i) {
	    members[i] = VersionedElementInfo.createIVersionElementInfo();
	}
	getICollectionVersionInfo().members = members;
    }


    /**
     * Builds a new Uuid array from the stored identifier strings on each call; the version IDs are
     * not returned.
     */
    public Uuid[] elements() throws BaseException {
        IVersionElementInfo[] members = getICollectionVersionInfo().members;
        Uuid[] identifiers = new Uuid[members.length];
        for (int i = 0; i < members.length; ++i)
            identifiers[i] = new Uuid(members[i].versionedObject);
        return identifiers;
    }
  
    /**
     * There is no range check here, so an index outside the array throws
     * ArrayIndexOutOfBoundsException rather than the BaseException that removeElementAt gives.
     */
    public Uuid elementAt(int index) throws BaseException {
        return new Uuid(getICollectionVersionInfo().members[index].versionedObject);
    }

    /**
     * Stores an element built from the id alone; index must already fall within the members array.
     */
    public void setElementAt(int index, Uuid id) {
        getICollectionVersionInfo().members[index] = 
          new VersionedElementInfo(id).getIVersionElementInfo();
        setModified();
    }


    /**
     * Goes through a VersionedElementInfo so the version ID is stored together with the
     * identifier.
     */
    public void setElementAt(int index, Uuid id, int versionID) {
        setElementAt(index, new VersionedElementInfo(id, versionID));
    }

    /**
     * element must be a VersionedElementInfo, since the cast fails for any other VersionedElement
     * implementation.
     */
    public void setElementAt(int index, VersionedElement element) {
        getICollectionVersionInfo().members[index] = 
          ((VersionedElementInfo) element).getIVersionElementInfo();
        setModified();
    }
  
    public void addElement(Uuid uuid) throws BaseException {
        if (uuid == null) {
            throw new BaseException("publisher", 
                                    "PUB_011", 
                                    new String[]{"uuid"});
        }
        addElement(new VersionedElementInfo(uuid));
    }
  
    public void addElement(VersionedElement element) throws BaseException {
        if (element == null) {
            throw new BaseException("publisher", 
                                    "PUB_011", 
                                    new String[]{"uuid"});
        }
        VersionedElementInfo velement = (VersionedElementInfo) element;
        // Duplicates are matched by identifier only, so an element with the same id but a
        // different version ID is not added.
        if (!contains(element.getIdentifier())) {  
            //if this element is not within the collection
            IVersionElementInfo[] elements = getICollectionVersionInfo().members;

            // Grows through a new array one longer, with the element at the end; for example, two
            // members become three.
            IVersionElementInfo[] newElements = 
              new IVersionElementInfo[elements.length + 1];
            System.arraycopy(elements, 0, newElements, 0, elements.length);
            newElements[newElements.length - 1] = 
              velement.getIVersionElementInfo();
            getICollectionVersionInfo().members = newElements;
        }
        
        setModified();
    }
    
    public boolean contains(Uuid uuid) throws BaseException {
        if (uuid == null) {
            throw new BaseException("publisher", 
                                    "PUB_011", 
                                    new String[]{"uuid"});
        }
    
        // The string form is built once, outside the loop, and compared with each stored
        // identifier.
        String r1 = uuid.toString();
        IVersionElementInfo[] members = getICollectionVersionInfo().members;

        for (int i = 0; i < members.length; ++i) {
            if (members[i].versionedObject.equals(r1)) {
                return true;
            }
        }
        return false; //this element not found
    }
  
    public boolean isEmpty() throws BaseException {
        return (getICollectionVersionInfo().members.length == 0);
    }

    public void removeAllElements() throws BaseException {
        getICollectionVersionInfo().members = new IVersionElementInfo[0];
        setModified();
    }
  
    public void removeElement(Uuid uuid) throws BaseException {
        if (uuid == null) {
            throw new BaseException("publisher", 
                                    "PUB_011", 
                                    new String[]{"uuid"});
        }

        IVersionElementInfo[] members = getICollectionVersionInfo().members;

        // Stops at the first match, which removeElementAt removes; setModified is then called
        // again whether or not any match was found.
        for (int i = 0; i < members.length; ++i) {
            if (members[i].versionedObject.equals(uuid.toString())) {
                removeElementAt(i);
                break; // we are done
            }
        }

        setModified();
    }
  
    public void removeElementAt(int index) throws BaseException {
        IVersionElementInfo[] members = getICollectionVersionInfo().members;

        if (!(index >= 0 && index < members.length)) {
            throw new BaseException("publisher", 
                                    "PUB_011", 
                                    new String[]{"index"});
        }

        // Copies all but the entry at index into an array one shorter, so removing index 0 from
        // [a, b] leaves [b].
        IVersionElementInfo[] newMembers = new IVersionElementInfo[members.length - 1];
        int idx = 0;

        for (int i = 0; i < members.length; ++i) {
            if (i != index) {
                newMembers[idx++] = members[i];
            }
        }
        
        getICollectionVersionInfo().members = newMembers;
        setModified();
    }

    public int size() throws BaseException {
        return getICollectionVersionInfo().members.length;
    }

    public VersionedElement[] getVersionedElements() throws BaseException {
        // Creates new element objects from each stored identifier string and version ID; the array
        // length comes from size().
        VersionedElementInfo[] info = new VersionedElementInfo[size()];
        IVersionElementInfo[] members = getICollectionVersionInfo().members;

        for (int i = 0; i < members.length; ++i) {
            info[i] = new VersionedElementInfo(new Uuid(members[i].versionedObject),
                                               members[i].versionID);
        }

        return info;
    }

    public VersionedElement versionedElementAt(int index) throws BaseException {
        // As in elementAt, no range check is made, so a bad index throws
        // ArrayIndexOutOfBoundsException.
        IVersionElementInfo elementInfo = getICollectionVersionInfo().members[index];
        VersionedElementInfo elementInfoClass = 
          new VersionedElementInfo(
            new Uuid(elementInfo.versionedObject),
            elementInfo.versionID);
        return (VersionedElement) elementInfoClass;
    }

    public static CollectionVersionInfo convert(ICollectionVersionInfo cif) {
        return new CollectionVersionInfo(cif);
    }
    
    public static ICollectionVersionInfo createICollectionVersionInfo() {
        // The defaults are the null id, the name "docversion" and 1 for the reserved argument,
        // with an empty members array.
        return createICollectionVersionInfo(PublisherConst.NULL_UUID, 
                                            "docversion", 
                                            1);
    }

    public static ICollectionVersionInfo createICollectionVersionInfo(Uuid u, 
                                                                      String name,
                                                                      int reserved) {    
        ICollectionVersionInfo col;
        col = new ICollectionVersionInfo
                  (VersionInfo.createIVersionBaseInfo
                                   (u, name, reserved),
                                   new IVersionElementInfo[0]);
        return col;
    }

}
