/*
 * An AgentConfigQuery fixed at construction to match agents on one host UUID.
 */
package com.garsaza.transformer;

class AgentConfigQueryByHostID extends AgentConfigQuery {

	AgentConfigQueryByHostID(Identifier id) {
		searchByHostID(id);
	}
}
