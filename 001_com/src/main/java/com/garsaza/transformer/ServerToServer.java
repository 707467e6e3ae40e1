package com.garsaza.transformer;

/**
 * Empty interface, used to identify objects which are controlled 
 * server-to-server.
 */
    
interface ServerToServer
{
    // Empty
}
