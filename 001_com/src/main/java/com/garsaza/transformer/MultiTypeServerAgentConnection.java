package com.garsaza.transformer;

/**
 * 
 * Client-side connection interface for a MultiTypeServer
 * Service Agent.
 *
 */
 
public interface MultiTypeServerAgentConnection extends ServiceAgentConnection {

}
