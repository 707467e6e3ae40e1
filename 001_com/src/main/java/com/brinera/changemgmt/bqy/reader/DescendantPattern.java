/*
 * Matches the "//" step of a node pattern by walking every BqyNode below the given root and, at
 * the root and at each of those nodes, passing matching on to the next pattern element. Because
 * the recursive call on the children runs before the hand-off at the current node, deeper nodes
 * are tried before their ancestors.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.transformer.TransformerConstants;

class DescendantPattern extends NodePattern
{
    private static final Log bsmLogger = TransformerConstants.bsmLogger;
    
    public DescendantPattern(BqySectionMatcher.Handler handler)
    {
        super(handler);
    }

    /* (non-Javadoc)
     * @see com.brinera.changemgmt.bqy.reader.NodePattern#match(com.brinera.changemgmt.bqy.reader.NodePattern[], int, com.brinera.changemgmt.bqy.dom.BqyNode)
     */
    public void match(NodePattern[] pattern, int index, BqyNode root) throws DomException
    {
       bsmLogger.debug("DescendantPattern ... pattern.length = " + pattern.length + "  index = " + index + " root = " + root.getPathWithContext());
        // Only BqyNode children are walked; other BaseNode kinds end the descent on that branch.
        BaseNode[] children = root.getChildren();

        for (int i = 0; i < children.length; ++i)
        {
            if (children[i] instanceof BqyNode)
            {
                BqyNode child = (BqyNode)children[i];
                bsmLogger.debug("DescendantPattern.match() -- child section = " + child.getPathWithContext());
                
                // Recurse with the same index: the call tries the next element at child and visits
                // deeper descendants too. Children that are not BqyNode are skipped.
                match(pattern, index, child);
            }
        }

        // When this step is the last element there is nothing to pass on; otherwise, for example
        // with length 3 and index 1, pattern[2] is tried at root with index 2.
        if (index < (pattern.length - 1))
        {
            pattern[index + 1].match(pattern, index + 1, root);
        }
    }

   /* (non-Javadoc)
    * @see com.brinera.changemgmt.bqy.reader.NodePattern#asXPath()
    */
   public String asXPath()
   {
      // The step has no node test, so its text form is the separator alone.
      return "//";
   }
}
