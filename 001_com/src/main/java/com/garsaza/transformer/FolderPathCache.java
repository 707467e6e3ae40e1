package com.garsaza.transformer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * maintains a cache mapping recently accessed folder UUIDs to full paths
 */
class FolderPathCache {

    /**
     * Maximum number of uuid-to-path entries; past this, the oldest entry is dropped.
     */
    private static final int CACHE_SIZE = 256;

    /**
     * Entries hash and compare by uuid only; the path takes no part.
     */
    class Entry {
        public String uuid;
        public String path;

        public Entry(String id, String p) {
            uuid = id;
            path = p;
        }

        public int hashCode() {
            return uuid.hashCode();
        }

        public boolean equals(Object o) {
            if (!(o instanceof Entry))
                return false;
            if (!uuid.equals(((Entry)o).uuid))
                return false;
            return true;
        }
    }

    /**
     * Both collections are static and guarded by this Vector's monitor. The vector orders entries
     * by recency, and pathHashtable indexes the same entries by path.
     */
    private static Vector cache = new Vector (CACHE_SIZE);
    private static Hashtable pathHashtable =
        new Hashtable (CACHE_SIZE);
    private static Folder m_rootFolder = null;

    public FolderPathCache () {

    }

    /**
     * Cache a Folder object as the root folder
     */
    public void setRootFolder (Folder f) {
        synchronized (cache) {
            m_rootFolder = f;
        }
    }
    
    public Folder getRootFolder () {
        return m_rootFolder;
    }
    
    /**
     * Look for the path by full path name
     *  @return String UUID of the path
     */
    public String lookupUUIDByPath (String path) {
        String result = null;
        Entry e = null;
        synchronized (cache) {
            e = (Entry)pathHashtable.get(path);
            if (e != null) {
                result = e.uuid;
                moveToTop (e);
            }
        }
        return result;
    }

    /**
     * Look for the full path by folder id
     *  @return String path name of the UUID
     */
    public String lookupPathByUUID (String uuid) {
        String result = null;
        Entry e = null;
        synchronized (cache) {
            e = findInCache (uuid);
            if (e != null) {
                result = e.path;
                moveToTop (e);
            }
        }
        return result;
    }
    
    /**
     * Remove given folder from cache
     */
    public void invalidate (String uuid) {
        synchronized (cache) {
            Entry e = null;
            e = findInCache (uuid);
            if (e != null) {
                String p = e.path;
                // remove from hash
                pathHashtable.remove(p);
                // remove from vector cache
                cache.removeElement(e);
            }
            // Invalidating the uuid "REPORTMART" also clears the cached root folder, even when no
            // entry was found.
            if ("REPORTMART".equals(uuid))
                m_rootFolder = null;
        }
    }
    
    /**
     * Invalidates the cache
     */
    public static void invalidateAll () {
        synchronized (cache) {
            cache.removeAllElements ();
            pathHashtable.clear ();
            m_rootFolder = null;
        }
    }

    /**
     * The forms that the invalidation commands call (see ContainerCache.remove(Identifier,
     * boolean)): the entries are static, so any instance removes them.
     */
    public static void invalidateAll (boolean propagate) {
        invalidateAll ();
    }

    public static void invalidate (String uuid, boolean propagate) {
        new FolderPathCache ().invalidate (uuid);
    }

    /**
     * Adds an entry to the cache
     */
    public void addEntry (String uuid, String path) {
        // sanity test
        if (path == null
                || path.length () <= 1
                || uuid == null) return; // error
        
        // Only absolute paths are cached. Null paths and paths of length 0 or 1, such as "/", were
        // already rejected above.
        if (path.charAt(0) != '/') return; // invalid path
        
        // A single trailing slash is stripped, so "/a/b/" and "/a/b" share one key.
        int pos = path.lastIndexOf('/');
        if (pos == path.length()-1) {
            path = path.substring(0, pos);
        }
        Entry e = new Entry(uuid, path);
        synchronized (cache) {
            int sz = cache.size ();
            // On overflow the last entry is removed from both the vector and the hashtable so the
            // two stay in step.
            if (sz >= CACHE_SIZE) {
                Entry e2 = (Entry) cache.elementAt (sz - 1);  // last element
                cache.removeElementAt (sz - 1); // remove
                pathHashtable.remove (e2.path);  // remove also from hash
            }
            cache.insertElementAt (e, 0);       // insert as first
            pathHashtable.put (path, e);        // in hashtable
        }
    }

    /*
     * finds an entry by its uuid, or null if not found.
     * this takes no lock itself : keep it private
     * or at least, don't break monitor access!
     */
    private Entry findInCache (String uuid) {
        int i,sz = cache.size ();
        Entry r = null;
        for (i = 0 ; i < sz ; ++ i) {
            r = (Entry) cache.elementAt (i);
            if (r.uuid.equals (uuid)) break;
        }
        if (i < sz) return r; else return null;
    }

    /*
     * moves an entry to the top of the cache when it lies
     * at or beyond position CACHE_SIZE>>1. assumes the monitor
     * on cache is held !
     */
    private void moveToTop (Entry e) {
        int pos = cache.indexOf (e);
        // Only entries at index 128 or later are moved to the front.
        if (pos >= (CACHE_SIZE>>1)) {
            Object o = cache.elementAt (pos);
            cache.removeElementAt (pos);
            cache.insertElementAt (o,0);
        }
    }

}
