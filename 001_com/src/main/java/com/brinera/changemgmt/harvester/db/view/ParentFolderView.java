/*
 * Pairs a repository node's uuid and name with the uuid and name of its parent folder, as public
 * fields. toString prints them separated by '|', parent first.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A repository node and the folder that holds it.
 */
public class ParentFolderView
{
    public ParentFolderView(String parentFolderUuid, String parentFolderName, String nodeUuid, String nodeName)
    {
        this.parentFolderUuid = parentFolderUuid;
        this.parentFolderName = parentFolderName;
        this.nodeUuid = nodeUuid;
        this.nodeName = nodeName;
    }

    public String toString()
    {
        return "ParentFolderView(" + parentFolderUuid + "|" + parentFolderName + "|" + nodeUuid + "|" + nodeName + ")";
    }

    public String parentFolderUuid;

    public String parentFolderName;

    public String nodeUuid;

    public String nodeName;
}
