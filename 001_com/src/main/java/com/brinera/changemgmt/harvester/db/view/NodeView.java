/*
 * Links named nodes into a tree through parent references that are set after construction.
 * getParentPath builds a slash path by walking those links up to the root. The walk recurses once
 * per ancestor, so a cycle in the parent links would recurse without end.
 */
package com.brinera.changemgmt.harvester.db.view;

/**
 * A repository node in the parent graph, linked to the folder that holds it. A node without a
 * parent is the repository root, which is not part of any path.
 */
public class NodeView
{
    private String nodeUuid;
    private String nodeName;
    private NodeView parentNode;

    public NodeView(String nodeUuid, String nodeName)
    {
        this.nodeUuid = nodeUuid;
        this.nodeName = nodeName;
    }

    public String getNodeUuid()
    {
        return nodeUuid;
    }

    public String getNodeName()
    {
        return nodeName;
    }

    public NodeView getParentNode()
    {
        return parentNode;
    }

    public void setParentNode(NodeView parentNode)
    {
        this.parentNode = parentNode;
    }

    /**
     * The path of the folder holding this node, for example "/Sales/Reports", or "/" when it lies
     * in the root.
     */
    public String getParentPath()
    {
        // Trace: root, then Sales, then Reports, then doc. For doc, Reports.getPath() is
        // Sales.getPath() + "/Reports", Sales.getPath() is "" + "/Sales", and the result is
        // "/Sales/Reports". A node directly under the root, or the root itself, gets "" and so
        // returns "/".
        String path = (parentNode == null) ? "" : parentNode.getPath();
        return (path.length() == 0) ? "/" : path;
    }

    private String getPath()
    {
        // The root returns "" rather than its name, which is why its name never appears in a path.
        return (parentNode == null) ? "" : parentNode.getPath() + "/" + nodeName;
    }
}
