/*
 * An AgentConfigQuery fixed at construction to match one agent by name.
 */
package com.garsaza.transformer;

class AgentConfigQueryByName extends AgentConfigQuery {

	AgentConfigQueryByName(String name) {
		searchByAgentName(name);
	}
}
