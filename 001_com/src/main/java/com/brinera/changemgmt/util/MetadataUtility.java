/*
 * Splits a slash-separated lineage at its last '/' into parent path and final name.
 */
package com.brinera.changemgmt.util;

public class MetadataUtility {
    
    /**
     * For "a/b/c" this gives "a/b"; with no slash it gives "", and "/c" also gives "".
     */
    public static String getPath(String lineage) {
        final int offset = lineage.lastIndexOf('/');
        String path;
        if (offset < 0) {
            path = "";
        } else {
            path = lineage.substring(0, offset);
        }
        return path;
    }    

    /**
     * For "a/b/c" this gives "c"; with no slash the whole lineage comes back, and a trailing slash
     * gives "".
     */
    public static String getFilename(String lineage) {
        final int offset = lineage.lastIndexOf('/');
        String fileName;
        if (offset < 0) {
            fileName = lineage;
        } else {
            fileName = lineage.substring(offset + 1);
        }
        return fileName;
    }    


}
