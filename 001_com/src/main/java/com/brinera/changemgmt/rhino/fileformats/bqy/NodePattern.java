package com.brinera.changemgmt.rhino.fileformats.bqy;

/**
 * represents an abstract node pattern. Pattern matching is used to identify
 * selected nodes.
 */
abstract class NodePattern {

	/**
	 * Runs for each section reached once the last segment is consumed. In match, index points at
	 * the next segment to apply, and index equal to patterns.length means the pattern is complete.
	 */
	protected SectionMatcher.Handler handler;

    /**
     * Constructs an instance of this class using the handler specified.
     * 
     * @param handler
     *            the handler to be used
     */
    public NodePattern(final SectionMatcher.Handler handler) {
		super();
		this.handler = handler;
	}

    /**
     * Matches the specified pattern.
     * 
     * @param patterns
     *            the pattern to match
     * @param index
     *            the index used in the match
     * @param section
     *            the section to match
     */
	public abstract void match(NodePattern[] patterns, int index,
			BrioSection section);

    /**
     * Returns this pattern as an XPath expression.
     * 
     * @return the pattern to be matched in XPath
     */
	public abstract String asXPath();
}
