package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.transformer.TransformerConstants;

/** represents a wildcard pattern expression (i.e., &quot;*&quot;) */
class ChildPattern extends NodePattern {

	private static final Log smLogger = TransformerConstants.smLogger;

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param handler
	 *            the logic to be invoked when a match occurs
	 */
    public ChildPattern(final SectionMatcher.Handler handler) {
		super(handler);
	}

	/**
	 * Traverse the child BrioSection nodes looking for matches.
	 * 
	 * @param patterns
	 *            an array of the segments of the query pattern
	 * @param index
	 *            the index of the current pattern segment
	 * @param section
	 *            a section at some level in the tree
	 */
	@Override
    public void match(final NodePattern[] patterns, final int index,
			final BrioSection section) {
		// Matches one level down: each direct child is tried on its own, so the handler may run
		// once per child.
		BrioSection[] sections = section.getChildSections(-1);
		for (int i = 0; i < sections.length; i++) {
			BrioSection childSection = sections[i];
			smLogger.debug("ChildPattern.match()"
					+ " -- child section = " + childSection.getPathWithContext());
			// When index equals patterns.length this was the last segment, so the child itself is
			// the match. Otherwise the next segment continues from the child.
			if (index == patterns.length) {
                handler.handle(childSection);
			} else {
				patterns[index].match(patterns, index + 1, childSection);
			}
		}
	}

	/**
	 * Return this object's XPath expression.
	 * 
	 * @return the XPath of the object
	 */
	@Override
    public String asXPath() {
		return "*";
	}
}
