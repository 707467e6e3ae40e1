package com.brinera.changemgmt.transformer.service.db.view;

/**
 * The ScriptRepositoryFolderView class is the view for the script repository folder
 * 
 */
public class ScriptRepositoryFolderView {
    /**
     * The constructor
     * 
     * @param uuid uuid
     * @param path path
     */
    public ScriptRepositoryFolderView(String uuid, String path) {
        // Both values are stored as given, with no null check.
        this.uuid = uuid;
        this.path = path;
    }

    /** uuid */
    public String uuid;

    /** path */
    public String path;
}
