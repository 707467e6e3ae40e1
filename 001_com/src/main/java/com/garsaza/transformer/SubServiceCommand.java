package com.garsaza.transformer;

import java.util.Vector;

/**
 * Implemented by commands that supply the service agents they need.
 */
interface SubServiceCommand
{
	/**
	 * Returns the agents this command needs, resolved through cs.
	 */
	Vector getServiceAgents(CommonServices cs)
	throws TransformerException;
}
