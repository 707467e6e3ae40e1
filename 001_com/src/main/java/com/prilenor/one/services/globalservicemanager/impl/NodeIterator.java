package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.GSMException;

import java.util.Hashtable;

/**
 * A NodeIterator object contains a set of methods to access the services and domains contained
 * in the nodetree within the namespace. By calling the <code>getIterator()</code> operation
 * on the namespace class, a NodeIterator is returned to move through the nodetree.
 */
public class NodeIterator
{
	/**
	 * Five separate indexes over one tree. Services are keyed by resource-instance Uuid, each in
	 * one of the local, remote or same-machine tables. Nodes are keyed by domain ID and by full
	 * path. Hashtable rejects null keys and values.
	 */
	private Hashtable mLocalServiceHash;
	private	Hashtable mDomainIdHash;
	private Hashtable mDomainNameHash;
	private Hashtable mRemoteServiceHash;
	private Hashtable mRemoteServiceSameMachineHash;


	/**
	 * Constructor to Initialize the hashes of all services and all domains
	 * that will be used to return the iteration information.
	**/
	public NodeIterator()
	{
		mLocalServiceHash = new Hashtable();
		mDomainIdHash = new Hashtable();
		mDomainNameHash = new Hashtable();
		mRemoteServiceHash = new Hashtable();
		mRemoteServiceSameMachineHash = new Hashtable();
	}

	/**
	 * Add a local Service to the LocalService hash table.
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid
	 * @param <i>Service theService</i> The service assoicated with the ID
	**/
	public void addService(Uuid fedID, Service theService)
	{
		// A null fedID makes Hashtable throw NullPointerException. The find methods return null
		// for a null ID instead.
		mLocalServiceHash.put(fedID,theService);
	}

	/**
	 * Delete a local service from the hash table
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid to delete from the table.
	**/
	public void deleteService(Uuid fedID)
	{
		mLocalServiceHash.remove(fedID);
	}

	/**
	 * Find a local service in the hash table
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid to search for.
	 * @return <code>Service</code> The service assoicated with the ID. This can be null if not in the hashtable
	**/
	public Service findService(Uuid fedID)
	{
		Service result = null;

		if(fedID != null)
		{
			result = (Service)mLocalServiceHash.get(fedID);
		}

		return result;
	}

	/**
	 * Returns the entire list of local Services for the NodeTree
	 * <br>
	 *
	 * @return <code>Hashtable</code> The Hashtable  containing the entire list of local Services
	**/
	public Hashtable getLocalServiceHash()
	{
		// Returns the live table, so changes made through it affect this iterator.
		return mLocalServiceHash;
	}

	/**
	 * Add a domain ID and a node to the internal structure of the nodetree
	 * <br>
	 *
	 * @param <i>Uuid domainID</i> The domain ID to add to the hash.
	 * @param <i>Node toAdd</i> The node associated with this domain id.
	**/
	public void addDomainID(Uuid domainID, Node toAdd)
	{
		// A node may be added again under a new ID by Polling. Earlier IDs for the same node
		// remain in the table.
		mDomainIdHash.put(domainID,toAdd);
	}

	/**
	 * Delete a local domainID based on the DomainID
	 * <br>
	 *
	 * @param <i>Uuid domainID</i> Delete based on this ID
	**/
	public void deleteDomainID(Uuid domainID)
	{
		mDomainIdHash.remove(domainID);
	}

	/**
	 * Return the node based on the DomainID.
	 * <br>
	 *
	 * @param <i>Uuid domainID</i> search based on this ID
	 * @return <code>Node</code> The node corresponding to the DomainID, this can be null if not in the hash.
	**/
	public Node findDomainID(Uuid domainID)
	{
		Node result = null;

		if(domainID != null)
		{
			result = (Node)mDomainIdHash.get(domainID);
		}

		return result;
	}

	/**
	 * Return the entire list of nodes within the node tree that are keyed by DomainID
	 * <br>
	 *
	 * @return <code>Hashtable</code> The entire list of Node keyed by DomainID
	**/
	public Hashtable getDomainIDHash()
	{
		return mDomainIdHash;
	}
	/**
	 * Add a domain name and a node to the internal structure of the nodetree
	 * <br>
	 *
	 * @param <i>String domainName</i> The domain name to add to the hash.
	 * @param <i>Node toAdd</i> The node associated with this domain name.
	**/
	public void addDomainName(String domainName, Node toAdd)
	{
		// A later put with the same path replaces the earlier node.
		mDomainNameHash.put(domainName,toAdd);
	}

	/**
	 * Delete a local domain name based on the domain name String
	 * <br>
	 *
	 * @param <i>String domainName</i> Delete based on this domain name
	**/
	public void deleteDomainName(String domainName)
	{
		mDomainNameHash.remove(domainName);
	}

	/**
	 * Return the node based on the domain name String.
	 * <br>
	 *
	 * @param <i>String domainName</i> search based on this domain name
	 * @return <code>Node</code> The node corresponding to the domain name, this can be null if not in the hash.
	**/
	public Node findDomainName(String domainName)
	{
		Node result = null;

		if(domainName != null)
		{
			result = (Node)mDomainNameHash.get(domainName);
		}

		return result;
	}

	/**
	 * Return the entire list of nodes within the node tree that are keyed by domain name
	 * <br>
	 *
	 * @return <code>Hashtable</code> The entire list of Node keyed by domain name
	**/
	public Hashtable getDomainNameHash()
	{
		return mDomainNameHash;
	}

	/**
	 * Add a Remote Service to the RemoteService hash table.
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid
	 * @param <i>Service theService</i> The service assoicated with the ID
	**/
	public void addRemoteService(Uuid fedID, Service theService)
	{
		mRemoteServiceHash.put(fedID,theService);
	}

	/**
	 * Delete a remote service from the hash table
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid to delete from the table.
	**/
	public void deleteRemoteService(Uuid fedID)
	{
		mRemoteServiceHash.remove(fedID);
	}

	/**
	 * Find a remote service in the hash table
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid to search for.
	 * @return <code>Service</code> The service assoicated with the ID, this can be null
	**/
	public Service findRemoteService(Uuid fedID)
	{
		Service  result = null;

		if(fedID != null)
		{
			result = (Service)mRemoteServiceHash.get(fedID);
		}

		return result;
	}

	/**
	 * Returns the entire list of remote Services for the NodeTree
	 * <br>
	 *
	 * @return <code>Hashtable</code> The Hashtable  containing all of the remote services.
	**/
	public Hashtable getRemoteServiceHash()
	{
		return mRemoteServiceHash;
	}

	/**
	 * Add a Remote Same Machine Service to the RemoteServiceSameMachine hash table.
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid
	 * @param <i>Service theService</i> The service assoicated with the ID
	**/
	public void addRemoteServiceSameMachine(Uuid fedID, Service theService)
	{
		mRemoteServiceSameMachineHash.put(fedID,theService);
	}

	/**
	 * Delete a remote same machine service from the hash table
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid to delete from the table.
	**/
	public void deleteRemoteServiceSameMachine(Uuid fedID)
	{
		mRemoteServiceSameMachineHash.remove(fedID);
	}

	/**
	 * Find a remote same machine service in the hash table
	 * <br>
	 *
	 * @param <i>Uuid fedID</i> The service Uuid to search for.
	 * @return <code>Service</code> The service assoicated with the ID, this can be null
	**/
	public Service findRemoteServiceSameMachine(Uuid fedID)
	{
		Service  result = null;

		if(fedID != null)
		{
			result = (Service)mRemoteServiceSameMachineHash.get(fedID);
		}

		return result;
	}

	/**
	 * Returns the entire list of remote same machine Services for the NodeTree
	 * <br>
	 *
	 * @return <code>Hashtable</code> The Hashtable  containing all of the remote same machine services.
	**/
	public Hashtable getRemoteServiceSameMachineHash()
	{
		return mRemoteServiceSameMachineHash;
	}

	/**
	 * Find a service for the service ID specified by parameter uuid.
	 * <br>
	 *
	 * @param <i>Uuid uuid</i> The service ID to search for.
	 * @param <i>Node currentNode</i> The current node, at the first call it will be the root of the namespace.
	 * @return <code>BusinessService</code> The interface for the service.
	 * @throws <code>GSMException</code>
	**/
	public BusinessService find(Uuid uuid, Node currentNode) throws GSMException
	{
		// Depth-first search. It checks the current node, then each child's own services, then
		// that child's subtree in child order. It returns the first match, or null.
		BusinessService businessService = null;

		if(currentNode == null)
		{
			return businessService;
		}

		Service serviceFound 	= currentNode.getNodeContext().getServices().findService(uuid);

		// A match at the current node skips the children.
		if(serviceFound == null && currentNode.getNodeChildren() != null)
		{
			BusinessService temp = null;
			for(int i = 0; i < currentNode.getNodeChildren().size(); i++)
			{
				serviceFound = ((Node)currentNode.getNodeChildren().elementAt(i)).getNodeContext().getServices().findService(uuid);

				if(null != serviceFound)
				{
					// If we found it, stop searching!!!
					return serviceFound.getBusinessService();
				}
				else
				{
					// If we could not find it, keep on looking!!!
					temp = find(uuid, (Node)currentNode.getNodeChildren().elementAt(i));
					if(temp != null)
					{
						return temp;
					}
				}
			}

			// Null here means no child subtree held the ID.
			return temp;
		}
		else if(serviceFound != null)
		{
			businessService = serviceFound.getBusinessService();
		}

		return businessService;
	}
}
