package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.info.DomainInfo;

import java.util.Vector;

/**
 * Node object is a tree of information with its list of children and its parent.
 * <BR>
 * Nodes hold Service objects in their context.  These objects will contain the registration
 * information about a particular service.
 */
public class Node
{
	/**
	 * Node name.
	 *
	 * @serial This <code>node</code> node's name.
	**/
	private String mName;

	/**
	 * Node parent.
	 *
	 * @serial This <code>node's</code> parent node.
	**/
	private Node mParent;

	/**
	 * Node vector of children.
	 *
	 * @serial This <code>node's</code> vector to store all child nodes.
	**/
	private Vector mVecChildren;

	/**
	 * Current level in the Node tree.
	 *
	 * @serial This <code>node's</code> level in the tree.
	**/
	private int mLevel;

	/**
	 * Node context containing the node's services and content.
	 *
	 * @serial This <code>node's</code> NodeContext.
	**/
	private NodeContext	mNodeContext;
	/**
	 * mDomainID stays null until NameSpace or Polling assigns it. NameSpace sets mPathName to "/"
	 * for the root and to "/a/b"-style paths for other nodes. info holds the node's federated
	 * name.
	 */
	protected Uuid mDomainID;
	protected String mPathName;
	protected DomainInfo info;

	/**
	 * Initialize the Node object, empty vector and create the context object.
	 *
	 * @see <code>Node</code>
	 * @param <i>String name</i> Node name
	 * @param <i>Node parent</i> Node parent
	 * @param <i>Vector children</i> Node children
	 * @param <i>int level</i> Current level in the tree
	**/
	public Node(String name, Node parent, Vector children, int level)
	{

		//
		// Set the name to the parent and the level in the hierarchy
		//
		mName   = name;
		mParent = parent;
		// The level is the depth: 0 for the root, parent plus one for nodes built by addNodes.
		// NameSpace uses it both to resume an insert and to build the path.
		mLevel  = level;

		//
		// Instantiate a node context and a DomainID for the Node tree
		//
		mNodeContext = new NodeContext();
		mDomainID = null;

		//
		// Create the vector to hold all of the children for the node.
		//
		mVecChildren = new Vector();

		//
		// Set the variable mVecChildren to the vector passed in.
		//
		if(children != null)
		{
			// The given vector is used as-is, so changes the caller makes to it show in the tree.
			mVecChildren = children;
		}

		//
		//  Create a DomainInfo object to house the content and Registration Information
		//
		info = new DomainInfo();
	}


	/**
	 * Set the node name.
	 *
	 * @param <i>String name</i> Node name
	**/
	public void setNodeName(String name)
	{
		mName = name;
	}

	/**
	 * Set the node parent.
	 *
	 * @param <i>Node node</i> Node parent to this node
	**/
	public void setNodeParent(Node node)
	{
		mParent = node;
	}

	/**
	 * Set the node Level.
	 *
	 * @param <i>int level</i> Node level to assign
	**/
	public void setLevel(int level)
	{
		// Changing the level without moving the node alters where addNodes resumes and the path it
		// builds beneath this node.
		mLevel = level;
	}

	/**
	 * Return the node name.
	 *
	 * @return String - This <code>node</code> node's name.
	**/
	public String getNodeName()
	{
		return mName;
	}

	/**
	 * Return the node parent.
	 *
	 * @return Node - The <code>node's</code> parent node.
	**/
	public Node getNodeParent()
	{
		return mParent;
	}

	/**
	 * Return the vector array of children of this node
	 *
	 * @return Vector - This <code>node's</code> vector to store all child nodes.
	**/
	public Vector getNodeChildren()
	{
		// Returns the live vector, and NameSpace appends children through it. It is never null,
		// because the constructor always sets one.
		return mVecChildren;
	}

	/**
	 * Return this node's level in the current subdomain
	 *
	 * @return int - This <code>node's</code> level in the tree.
	**/
	public int getLevel()
	{
		return mLevel;
	}

	/**
	 * Return this node's NodeContext
	 *
	 * @return NodeContext - This <code>node's</code> NodeContext.
	**/
	public NodeContext getNodeContext()
	{
		return mNodeContext;
	}

	/**
	 *  Return the DomainID for this node in the NodeTree
	 *
	 *  @return Uuid - The DomainID for this node
	 */
	public Uuid getDomainId()
	{
		return mDomainID;
	}
}
