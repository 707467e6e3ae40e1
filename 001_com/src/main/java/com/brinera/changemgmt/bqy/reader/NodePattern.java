/*
 * One step of a node pattern; match gets the whole pattern array, its own index in it, and the
 * node to match from.
 */
package com.brinera.changemgmt.bqy.reader;

import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;

abstract class NodePattern
{
    protected BqySectionMatcher.Handler handler;

    public NodePattern(BqySectionMatcher.Handler handler)
    {
        this.handler = handler;
    }

    public abstract void match(NodePattern[] pattern, int index, BqyNode root) throws DomException;
    
    public abstract String asXPath();
}
