package com.garsaza.transformer;

import java.util.Hashtable;

/**
 * This class contains a vector of MiniContainers and an internal hashtable
 * for looking up those containers by their id string as well as by the
 * id string of containers to which the MiniLink represents.
 */

class ResultVectorLookup {
     
    private QueryResultVector m_result;       // search results

    /**
     * Top-level entries map to a ListItem. Referenced, added or replaced containers map to the
     * MiniContainer itself. find() accepts both.
     */
    private Hashtable m_hashtable;  // internal hash table that indexes
                                    //  objects by id
                                    // the hash table content is either:
                                    // 1) a pointer to a MiniContainer
                                    // 2) a pointer to a ListItem that points
                                    //    to MiniOutputGroups ...

    private List m_list;            // used internally to order elements

                                    // by sort order
    private boolean m_resultModified; // if true, 1) some output groups
                                      // had to be re-ordered
                                      // 2) some links have been replaced by
                                      //    containers


    /**
     * Contructor links up the hashtable, list, and search result structures
     * from the passed QueryResultVector.
     */

    public ResultVectorLookup(QueryResultVector r) {
           
        // r is kept by reference. Every element must be a MiniContainer, or the cast throws
        // ClassCastException.
        m_result = r;
        m_hashtable = new Hashtable();
        m_list = new List();

        for (int i = 0; i < r.size(); i++) {
            MiniContainer c = (MiniContainer)(r.elementAt(i));
            ListItem li = m_list.add(c);
            // If two top-level entries share an identifier, the later one wins in the hashtable,
            // but both stay in the list.
            m_hashtable.put(c.getIdentifier().toString(), li);

            // If we have a link, add a hashtable entry for the referenced
            // container as well, using the java reference.


            while (c instanceof MiniLink) {
                c = ((MiniLink)c).getReferencedContainer();
                if (c != null) {
                    m_hashtable.put(c.getIdentifier().toString(), c);
                }
            }
        }

        m_resultModified = false;
    }

    public void close() {
        // Only a modified lookup empties the original vector, so call getResult() before close().
        // After close(), the other methods throw NullPointerException.
        if (m_resultModified) {
            m_result.removeAllElements();
            m_result = null;
        }
        m_hashtable.clear();
        m_list.clear();

        m_hashtable = null;
        m_list = null;
    }

    /**
     * Get a QueryResultVector (newly constructed) which contains the
     * modified list of top level authorized objects
     *
     * @return the modified result...
     */

    public QueryResultVector getResult() {
        QueryResultVector r = null;

        if (!m_resultModified) {
            r = m_result;    // just return the original if unmodified...
        } else {
            // create a new one with the items of the list, in list order
            r = new QueryResultVector(m_result.size());
            ListItem li = m_list.head;
            while (li != null) {
                r.addElement(li.cont);
                li = li.next;
            }
        }
        return (r);
    }

    public void addElement(MiniContainer cont) {
        // No list entry is created, so the container can be found but is not part of getResult().
        // Any existing entry for the id, including a ListItem, is overwritten.
        m_hashtable.put(cont.getIdentifier().toString(), cont);
    }

    /**
     * Mark a container that is at top level in the m_result vector as
     * replaced by some other container.
     *
     * @param cont a container to be marked as overwritten
     */

    public void removeFromTopLevel(MiniContainer cont) {
        String id = cont.getIdentifier().toString();
        Object obj = m_hashtable.get(id);
        // Acts only on top-level entries. The id then maps to the container itself, so find()
        // still returns it.
        if (obj != null && obj instanceof ListItem) {
            m_list.remove((ListItem)obj);
            m_hashtable.put(id, cont);
            m_resultModified = true;
        }
    }

    /**
     * Get a mini container (from the internal hashtable) by its identifier
     * in string form. This is much more efficient than looking through
     * the vector linearly!
     *
     * @param id identifier string
     *
     * @return the container with the specified id (or null)
     */

    public MiniContainer find(String id) {
        Object obj = m_hashtable.get(id);
        if (obj == null) {
            return (null);
        } else if (obj instanceof MiniContainer) {
            return ((MiniContainer)obj);
        } else {
            return ((MiniContainer)(((ListItem)obj).cont));
        }
    }

    /**
     * Replace the top level list entry of the input container with the
     * output group
     */

    public void placeOutputGroupInList(MiniOutputGroup og, MiniContainer cont) {
        String id = cont.getIdentifier().toString();
        Object obj = m_hashtable.get(id);
        // An unknown id gives null, which fails instanceof, so the call does nothing.
        if (obj instanceof ListItem) {
            ListItem li = (ListItem)(obj);
            li.cont = og;                       // replace the top level
                                                // container in the list with
                                                // the output group
            m_hashtable.put(id, cont);          // place the top level
                                                // container id back in the
                                                // hashtable
            m_resultModified = true;
        }
    }

    /**
     * size() and elementAt() read the original vector, not the reordered list.
     */
    public int size() {
        return (m_result.size());
    }

    public MiniContainer elementAt(int i) {
        return ((MiniContainer)(m_result.elementAt(i)));
    }

    //
    // inner classes
    //

    /**
     * A List is a linked list with methods to manipulate the list.
     */

    class List {
        ListItem head;              // the head of the list...
        ListItem tail = null;       // the end of the list

        List() {
            head = null;            // head always points to first element...
        }

        /**
         * Add a container to this list
         *
         * @param cont a container to add to this list
         *
         * @return the new ListItem in the list
         */

        ListItem add(MiniContainer cont) {
            ListItem li = new ListItem(cont);
            if (head == null) {
                head = li;
                tail = li;
            } else {
                li.prev = tail;
                tail.next = li;
                tail = li;
            }
            return (li);
        }

        /**
         * Remove a ListItem from this list
         *
         * @param li the item to be removed
         */

        void remove(ListItem li) {

            // remove the link from the previous

            if (li.prev == null) {
                head = li.next;
                if (li.next != null) {
                    li.next.prev = null;
                }
            } else {
                li.prev.next = li.next;
            }

            // remove the link from the next

            if (li.next == null) {
                tail = li.prev;
                if (li.prev != null) {
                    li.prev.next = null;
                }
            } else {
                li.next.prev = li.prev;
            }
        }

        /**
         * Walks the list from tail to head; the items and the head and
         * tail references are left unchanged.
         */

        void clear() {
            for (ListItem li = tail; li != null; ) {
                ListItem tmp = li.prev;
                li = tmp;
            }
        }

    }

    /**
     * A ListItem is just a wrapper for a container which contains prev and
     * next pointers into a doubly linked list.
     */

    class ListItem {
        ListItem prev;          // previous list item
        ListItem next;          // next list item
        Transferable cont;      // a container

        ListItem(Transferable cont) {
            this.cont = cont;
            next = null;
            prev = null;
        }
    }

}
