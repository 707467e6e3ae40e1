package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.FederatedName;

/**
 * Node context and default extensions for the Node object.
 * These objects are in every node object in the nodeTree.
 */
public class NodeContext
{
	/**
	 * Partial fed name for the Node object.
	 *
	 * @serial This <code>node's</code> Partial fedname.
	**/
	private FederatedName mPartialFedName;

	/**
	 * All services contained in the context object.
	 *
	 * @serial This <code>node's</code> Services.
	**/
	private Services mServices;

	/**
	 * All content contained in the context object.
	 *
	 * @serial This <code>node's</code> Content.
	**/
	private Content	 mContent;

	/**
	 * Constructor for the nodecontext object. This Initializes
	 * the Services object and the Content object.
	**/
	public NodeContext()
	{
		// Every node gets its own empty Services and Content, so callers can use them without null
		// checks. mPartialFedName stays null until it is set.
		mServices = new Services();
		mContent  = new Content();
	}

	/**
	 * Sets this classes mPartialFedName.
	*/
	public void setPartialFedName(FederatedName toSet)
	{
		mPartialFedName = toSet;
	}

	/**
	 * Gets the partial federatedName for this node.
	*/
	public FederatedName getPartialFedName()
	{
		return mPartialFedName;
	}

	/**
	 * Return this node's Services.
	 *
	 * @return Services - This <code>node's</code> Services.
	**/
	public Services getServices()
	{
		return mServices;
	}

	/**
	 * Return this node's Content.
	 *
	 * @return Content - This <code>node's</code> Content.
	**/
	public Content getContent()
	{
		return mContent;
	}
}
