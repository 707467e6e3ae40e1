/*
 * An AgentConfigQuery fixed at construction to match one port on one host.
 */
package com.garsaza.transformer;

class AgentConfigQueryByPortHostID extends AgentConfigQuery {

	AgentConfigQueryByPortHostID(int port, Identifier id) {
		searchByPortHostID(port, id);
	}
}
