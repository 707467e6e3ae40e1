package com.garsaza.transformer;

/**This interface acts as a hook that adds
 * function to be invoked before the service 
 * agent actually starts listening for client connections.
**/
interface ServiceAgentPreStart {
	void preStart() throws TransformerException;
}
