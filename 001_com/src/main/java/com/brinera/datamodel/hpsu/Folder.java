/*
 * Adds one property to CommonContainer: the folder's full path as a string, stored as passed with
 * no parsing or normalization.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonContainer;

public class Folder extends CommonContainer {

    /* Identifies type of CommonObject */
    public static final Integer TYPE        = new Integer(propertyIndex++);
    public static final Integer FOLDER_FULL_PATH       = new Integer(propertyIndex++);

    public String getFolderFullPath() {
        return (String) getProperty(FOLDER_FULL_PATH); 
    }

    public void setFolderFullPath(String folderFullPath) {
        setProperty(FOLDER_FULL_PATH, folderFullPath);
    }
}
