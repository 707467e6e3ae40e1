/*
 * A pattern step that moves down one level: it passes each child of the current node to the next
 * step in the array. Matching therefore proceeds depth-first in child order. This step never calls
 * the handler itself; only later steps can report a match.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.transformer.TransformerConstants;

class ChildPattern extends NodePattern {

    private static final Log bsmLogger = TransformerConstants.bsmLogger;

    public ChildPattern(BqySectionMatcher.Handler handler) {
        super(handler);
    }

    /**
     * The ChildPattern matches <b>*</b>, situated at idx of the array, against the children of node.
     */
    @Override
    public void match(NodePattern[] pattern, int idx, BqyNode node) throws DomException {

        // A ChildPattern as the last step, such as from a trailing "*", matches nothing, and its
        // children are never read.
        if (idx == pattern.length - 1) {
            // If final NodePattern is a ChildPattern then ignore it.
            return;
        }

        BaseNode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++) {

            BaseNode child = children[i];
            // The cast assumes every child is a BqyNode; any other BaseNode subtype throws
            // ClassCastException.
            BqyNode section = (BqyNode) child;

            bsmLogger.debug("ChildPattern.match() -- child section = " + section.getPathWithContext());
            pattern[idx + 1].match(pattern, idx + 1, section);
        }

    }

    @Override
    public String asXPath() {
        return "*";
    }

    @Override
    public String toString() {
        return "ChildPattern";
    }

}
