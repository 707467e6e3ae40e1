package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.utils.StringParser;

import java.util.Enumeration;

/**
 * This class is used to store the Local Namespace. The NodeTree contains
 * the services local and remote to this ServiceManager.
 */
public class NameSpace
{
	/**
	 * Root of the NodeTree. The NodeTree contains services local and remote
	 * to this ServiceManager.
	 *
	 * @serial The <code>mRootNode</code> node of this node tree.
	**/
	private Node mRootNode;
	/**
	 * When true, the root and every node created by addNodes get a domain ID and are indexed by
	 * it. Otherwise mDomainID stays null until Polling assigns one.
	 */
	boolean mboolCreateIDs = false;
	private NodeIterator mNodeIterator;

	/**
	 * Private LSMReference object to hold a reference to the service
	 * provided by this LSM. <code>mReference</code> will be passed
	 * from <code>addToNameSpace</code> to <code>addNodes</code> and
	 * then to <code>addServiceToNode</code> which will provide the
	 * reference for this service.
	 */
	private LSMReference	mReference = null;

	/**
	 * Private boolean to denote whether or not a service has been
	 * registered locally.  <code>mLocal</code> will default to
	 * <code>false</code> until the <code>addToNameSpace</code> is
	 * called at which time it will be set to the value passed as one
	 * of the arguments.
	 */
	private boolean			mLocal = false;

	/**
	 * Set while the services that another GSM holds are added
	 * (GetServiceRegInfoFromGSMsThread): they are remote, even when their XML file ID matches
	 * this machine's.
	 */
	private boolean			mRemoteGSM = false;

	public synchronized void setRemoteGSM() {
		mRemoteGSM = true;
	}

	public synchronized void resetRemoteGSM() {
		mRemoteGSM = false;
	}

	private static Log log = Log.getLog(NameSpace.class);

	/**
	 * Constructor to build the namespace.  This will create the root node as well
	 * as the <code>NodeIterator</code>.
	 */
	public NameSpace(boolean createIDs) {
			mboolCreateIDs = createIDs;
			mNodeIterator = new NodeIterator();
			// The root is level 0. addNodes reads a node's level as the count of names already
			// matched, so a hierarchy with no match starts at index 0.
			mRootNode = new Node("/", null, null, 0);
			mRootNode.mPathName = "/";
			// The root is indexed under "/". Child paths are built as "/a", "/a/b" and so on, so
			// they never reuse the root's key.
			mNodeIterator.addDomainName("/", mRootNode);

			if(mboolCreateIDs)
			{
				mRootNode.mDomainID = Domain.ROOT_DOMAIN;
				mNodeIterator.addDomainID(mRootNode.mDomainID, mRootNode);
			}

			// The root's federated name has empty folder and resource strings. Its ID is null here
			// unless mboolCreateIDs is set.
			FederatedNameImpl temp = new FederatedNameImpl(
				mRootNode.mDomainID,
					Domain.type,
					Domain.default_version,
					"",
					"",
					"");
			mRootNode.info.setFederatedName(temp);

	}

	/**
	 * Return's the iterator for the nodeTree
	 *
	 * @return NodeIterator - The iterator for this nodeTree
	**/
	public NodeIterator getIterator() {
		return mNodeIterator;
	}

	/**
	 * Return the Nodetree which contains local and remote information.
	 *
	 * @return Node - The root node for this nodeTree
	**/
	public Node getRootNode(){
		return mRootNode;
	}
	/**
	 * The interface for Local Services to add themselves to the NameSpace.
	 *
	 * @exception <code>GSMException</code> if the service cannot be added to the namespace
	 * @see <code>GSMException</code>
	 * @param <i>ServiceRegInfo sRegInfo</i> The object to be added to the NodeTree.
	 * @throws <code>GSMException</code>
	**/
	public synchronized void addToNameSpace(ServiceRegInfo sRegInfo, LSMReference serviceRef, boolean local)
			throws GSMException, BaseException
	{
		Node node = null;

		// These fields carry per-call state into addServiceToNode. The method is synchronized, so
		// concurrent registrations cannot mix one caller's reference or locality with another's.
		mReference = serviceRef;
		mLocal = local;

		// Need to grab the domain hierarchy as an array of names. The set of nodes
		// which are returned needs to be connected with the current node tree for
		// correct viewing functionality.
		String[] DomainNameList;
		DomainNameList = sRegInfo.mInfo.getFederatedName().getDomainHierarchyList();

		if(DomainNameList != null)
		{
			// Returns the deepest node matching a prefix of the list, or null if even the first
			// name is missing. Example: the tree holds /a/b and the list is {a,b,c}. This returns
			// b (level 2), and addNodes creates only c (level 3).
			node = lookForNode(mRootNode,DomainNameList,0);

			addNodes(DomainNameList, node, sRegInfo);
		}
		else
		{
			//
			// If the DomainNameList is null, add the Service to the Root Node.
			//
			addServiceToNode(mRootNode, sRegInfo);
		}
	}

	/**
	 * Browse the nodetree to see if we can find a compatible node for the given
	 * DomainName String.
	 *
	 * @exception <code>GSMException</code> if the service cannot be added to the namespace
	 * @param <i>Node current</i> At the first call, this will be the root node.<br>
	 * 	In recursive calls, it will be the current node.<br>
	 * @param <i>String[] domainNameList</i> The Namelist to search for.<br>
	 * @param <i>int index</i> The current index in the Namelist<br>
	 * @return <code>Node</code> The returned node.<br>
	 * @see <code>addToNameSpace()</code>
	 * @throws <code>GSMException</code>
	**/
	protected synchronized Node lookForNode(Node current,String[] domainNameList, int index)
			throws GSMException
	{
		Node toReturn = null;
		String nodeName;

		//
		//  If there is no Children to this node, or the Namelist is exhausted, return NULL.
		//  This is the end of this branch of the Namespace.
		//
		if(null == current.getNodeChildren() || index >= domainNameList.length)
		{
			return null;
		}

		//
		// Loop through all of the Children of the current node. Try to find the the DomainNameList entry
		// that matches the current node.
		//
		for(int i=0; i < current.getNodeChildren().size();i++)
		{
			nodeName = ((Node)current.getNodeChildren().elementAt(i)).getNodeName();

			//
			// If the DomainNameList entry and the current Children of the current node match up, then
			// recursively call lookForNode until we hit the end of the Namespace.
			//
			if(domainNameList[index].equals(nodeName))
			{
				// Each matched name descends one level. If nothing matches deeper, the matched
				// child itself is the result.
				toReturn = lookForNode((Node)current.getNodeChildren().elementAt(i), domainNameList, index+1);

				if(null == toReturn)
				{
					toReturn = (Node)current.getNodeChildren().elementAt(i);
				}
				// Only the first child with a matching name is followed. Later siblings with the
				// same name are not searched.
				break;
			}
		}

		return toReturn;
	}

	/**
	 * Add the DomainNames to the namespace, starting below the given node.
	 *
	 * @exception <code>GSMException</code> if the service cannot be added to the namespace
	 * @see <code>GSMException</code>
	 * @param <i>String[] domainNameList</i> Contains the names to add to the Node Tree.
	 * @param <i>Node startNode</i> Contains the start node for the domainNameList entries.
	 * @param <i>ServiceRegInfo sRegInfo</i> Contains the Registration info of the service
	 * @return <code>Node</code> The last node added, or the start node if none was added.
	 * @throws <code>GSMException</code>
	**/
	protected synchronized Node addNodes(String[] domainNameList, Node startNode, ServiceRegInfo sRegInfo)
			throws GSMException, BaseException
	{
		Node start;
		start = startNode;

		// Locate the last match node in the given tree and start from
		// there
		if (start == null)
		{
			start = mRootNode;
		}

		// A node at level n was built from index n-1, so its level equals the number of names
		// already matched. The loop resumes at the first unmatched name. Example: start b (level
		// 2) with {a,b,c} creates only c.
		int startFrom = start.getLevel();

		for (int i=startFrom; i < domainNameList.length; i++)
		{
			// add to the node tree
			Node newNode = new Node(domainNameList[i], start, null, i+1);

			//
			//  Set the pathname variable in the node, so I can find the nodes faster
			//
			StringBuffer tempString = new StringBuffer();
			// Builds the path from the first level names of the list. Level 3 with {a,b,c} gives
			// "/a/b/c". This relies on the level matching the node's depth in this list.
			for (int j = 0; j < newNode.getLevel() ; j++)
			{
				tempString.append('/');
				tempString.append(domainNameList[j]);
			}

			//
			//  Put the node into my node hashes
			//
			mNodeIterator.addDomainName(tempString.toString(),newNode);
			newNode.mPathName = tempString.toString();

			if(mboolCreateIDs)
			{
				newNode.mDomainID = new Uuid(true);
				mNodeIterator.addDomainID(newNode.mDomainID,newNode);
			}

			// The folder and resource parts come from the path just set, so mPathName must be
			// assigned before this call.
			FederatedNameImpl temp = new FederatedNameImpl(
					newNode.mDomainID,
					Domain.type,
					Domain.default_version,
					StringParser.parseVirtualFolder(newNode.mPathName),
					"",
					StringParser.parseResourceName(newNode.mPathName));
			newNode.info.setFederatedName(temp);

			// add to the Children list
			start.getNodeChildren().addElement(newNode);
			// The next name in the list becomes a child of the node just created.
			start = newNode;
		}

		//
		// add the service to the node
		//
		addServiceToNode(start, sRegInfo);

		return start;
	}

	/**
	 * Add the ServiceRegInfo to the given node. <br>
	 * The service is also added to the iterator hash matching its locality type.
	 *
	 * @exception <code>GSMException</code> if the service cannot be added to the namespace
	 * @see <code>GSMException</code>
	 * @param <i>Node startNode</i> The node to add the ServiceRegInfo to.
	 * @param <i>ServiceRegInfo sRegInfo</i> The ServiceRegInfo object to add
	 * @throws <code>GSMException</code>
	**/
	private synchronized void addServiceToNode(Node startNode, ServiceRegInfo sRegInfo)
		throws GSMException, BaseException
	{
		// Polling passes null here so that domain nodes are created without attaching any service.
		if (sRegInfo == null)
		{
			return;
		}

		//
		//  Collect some locality information to add to the service class
		//
		LocalityTypes locality;
		String localID = GlobalServiceManagerImpl.getXMLFileID();
		String remoteID = sRegInfo.mInfo.getXMLFileID();

		// mLocal takes precedence. Otherwise a matching XML file ID marks the service as remote on
		// the same machine.
		if(mLocal == true)
		{
			locality = LocalityTypes.LOCAL;
		}
		else if(localID.equals(remoteID) && !mRemoteGSM)
		{
			locality = LocalityTypes.REMOTE_SAME_MACHINE;
		}
		else
		{
			locality = LocalityTypes.REMOTE;
		}

		//
		// add to the node's services
		//
		Services startServices = startNode.getNodeContext().getServices();
		Service newService = new Service(sRegInfo, locality);
		newService.setTime(System.currentTimeMillis());
		startServices.addService(sRegInfo.mInfo.getFederatedName().getResourceInstance(), newService);

		// Add service reference to the new service hash
		// table only if the reference has been provided.
		if (mReference != null)
		{
			// Cleared after use, so the reference applies to this registration only.
			mReference.getServices().addService(sRegInfo.mInfo.getFederatedName().getResourceInstance(), newService);

			// here the reference was set, so now null it out.
			mReference = null;
		}

		//
		//  Add the Service to the HashTables
		//
		if(locality.equals(LocalityTypes.LOCAL))
		{
			mNodeIterator.addService(sRegInfo.mInfo.getFederatedName().getResourceInstance(), newService);
		}
		else if(locality.equals(LocalityTypes.REMOTE_SAME_MACHINE))
		{
			mNodeIterator.addRemoteServiceSameMachine(sRegInfo.mInfo.getFederatedName().getResourceInstance(), newService);
		}
		else
		{
			mNodeIterator.addRemoteService(sRegInfo.mInfo.getFederatedName().getResourceInstance(), newService);
		}

		// The whole block is skipped unless info logging is on, so the messages are never built
		// otherwise.
		if (log.isInfoEnabled())
		{
			StringBuffer localOrRemote = new StringBuffer();
			if (mLocal)
			{
				localOrRemote.append("Service Added Locally to Namespace-- ");
			}
			else
			{
				localOrRemote.append("Service Added Remotely to Namespace -- ");
			}

			localOrRemote.append(sRegInfo.mInfo.getFederatedName().toString());

			log.info(localOrRemote.toString());

			if(sRegInfo.mProps != null)
			{
				for(int i = 0; i < sRegInfo.mProps.length; i++)
				{
					String temp;

					temp = "property[" + i + "] = " + (sRegInfo.mProps[i]).toString();
					log.info(temp);
				}
			}
		}
	}

	/*============
	 DEREGISTER CODE
	=============*/


	/**
	 * Deregister the service from the name space.
	 *
	 * @exception <code>GSMException</code> if the service cannot be removed from the namespace
	 * @see <code>GSMException</code>
	 * @param <i>Service service</i> The service to deregister with.
	 * @throws <code>GSMException</code>
	**/
	public void removeServiceFromNode(Service service)
			throws GSMException, BaseException
	{
		// we want to go through each node in the hashtable and delete the service
		// from it's service hash. This is necesssary because there is no way to know
		// which domains the service lived in.
		Enumeration e = mNodeIterator.getDomainNameHash().elements();
		// Stops at the first node whose Services holds the ID. The order follows the Hashtable's
		// enumeration, not the tree.
		Uuid resourceID = service.getFederatedName().getResourceInstance();
		Node targetNode;

		while(e.hasMoreElements())
		{
			targetNode = (Node)e.nextElement();

			Services targetServices = targetNode.getNodeContext().getServices();
			if(targetServices.findService(resourceID) != null)
			{
				targetServices.deleteService(resourceID);
				break;
			}
		}
	}

}
