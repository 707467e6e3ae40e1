/*
 * Plain holder for one repository entry: its uuid, name, parent folder uuid, MIME type and a
 * folder flag, all set by the constructor and publicly mutable.
 */
package com.brinera.changemgmt.transformer.service.db;

/**
 * Class representing a repository item.
 */
public class RepositoryItem {
    public String uuid;
    public String name;
    public String parentFolderUuid;
    public String mimeType;
    public boolean isFolder;

    public RepositoryItem(String uuid, String name, String parentFolderUuid, String mimeType, boolean isFolder) {
        super();
        this.uuid = uuid;
        this.name = name;
        this.parentFolderUuid = parentFolderUuid;
        this.mimeType = mimeType;
        this.isFolder = isFolder;
    }

}
