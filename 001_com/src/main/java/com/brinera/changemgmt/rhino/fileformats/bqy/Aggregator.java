package com.brinera.changemgmt.rhino.fileformats.bqy;

import java.util.Vector;

/**
 * List of BrioSection objects.
 * 
 * Each matching section handed to this handler is collected, one at a time.
 */
class Aggregator 
	implements SectionMatcher.Handler {

	/**
	 * A Vector keeps the sections in the order they were handled.
	 */
	private Vector vector = new Vector();
	
	public Aggregator() {
		
	}

	public void handle(BrioSection section) {
		vector.add(section);
	}
	
	/**
	 * Builds a new array on each call, and it is empty when nothing was matched.
	 */
	public BrioSection[] getMatches() {
		
		BrioSection sections[] = new BrioSection[vector.size()];		
		vector.toArray(sections);
		return sections;
	}
}
