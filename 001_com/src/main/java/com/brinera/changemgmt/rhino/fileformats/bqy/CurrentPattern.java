package com.brinera.changemgmt.rhino.fileformats.bqy;

/** represents a reference to the current node (i.e., &quot;.&quot;) */
class CurrentPattern extends NodePattern {
    
	/**
     * Constructs an instance of this class with the specified handler.
     * 
     * @param handler
     *            the handler to process the pattern's match
     */
    public CurrentPattern(final SectionMatcher.Handler handler) {
		super(handler);
	}

    /**
     * Processes the specified pattern, if a match occurs.
     * 
     * @param patterns
     *            the pattern to be processed
     * @param index
     *            the index to be used for the match
     * @param section
     *            the section to be matched
     */
	@Override
    public void match(final NodePattern[] patterns, final int index,
			final BrioSection section) {
		// "." consumes a segment without moving. It reports this same section if it is the last
		// segment, or passes this same section to the next segment.
		if (index == patterns.length) {
            handler.handle(section);
		} else {
			patterns[index].match(patterns, index + 1, section);
		}
	}

    /**
     * Returns this object's XPath expression.
     * 
     * @return the XPath expression for this object
     */
	@Override
    public String asXPath() {
		return ".";
	}
}
