/*
 * Implements the descendant step of a section pattern. From the given section it visits every
 * child, grandchild and deeper section depth first, and at each one hands the remaining segments
 * to the next pattern.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.transformer.TransformerConstants;

/** represents a wildcard pattern expression for descendants (i.e., &quot;//&quot;) */
class DescendantPattern extends NodePattern {

    private static final Log smLogger = TransformerConstants.smLogger;

    public DescendantPattern(final SectionMatcher.Handler handler) {
        super(handler);
    }

    /**
     * This method recursively traverses the tree of Brio nodes looking for
     * matches.
     */
    @Override
    public void match(final NodePattern[] patterns, final int index,
            final BrioSection section) {
        BrioSection[] sections = section.getChildSections(-1);
        for (int i = 0; i < sections.length; i++) {
            BrioSection child = sections[i];
            smLogger.debug(
                            "DescendantPattern.match()"
                                            + " -- child section = "
                                            + child
                                                    .getPathWithContext());
            // Each visited section is tried as the start of the rest of the pattern; when no
            // segments remain, nothing is handed on and the walk only recurses.
            if (index < patterns.length) {
                patterns[index].match(patterns, index + 1, child);
            }
            // Recursing with the same index keeps this step active one level further down.
            match(patterns, index, child);
        }
    }

    @Override
    public String asXPath() {
        return "//";
    }
}
