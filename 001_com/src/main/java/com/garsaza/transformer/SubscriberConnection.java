/*
 * Agent connection that accepts subscription commands and returns each result as a Transferable.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.subscription.SubscriberCommand;

public interface SubscriberConnection extends MultiTypeServerAgentConnection 
{
	public Transferable submit(SubscriberCommand cmd)
	throws TransformerException;
}
