/*
 * Subclass of BrioSection that only passes its DOM node to the superclass constructor.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import org.w3c.dom.Node;

public class TopLevelSection extends BrioSection
{
    public TopLevelSection(Node tNode)
    {
        super(tNode);
    }

}
