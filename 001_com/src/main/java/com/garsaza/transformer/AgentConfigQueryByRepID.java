/*
 * An AgentConfigQuery fixed at construction to its repository-identifier search mode.
 */
package com.garsaza.transformer;

class AgentConfigQueryByRepID extends AgentConfigQuery {

	AgentConfigQueryByRepID(Identifier id) {
		searchByRepositoryID(id);
	}
}
