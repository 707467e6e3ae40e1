package com.brinera.changemgmt.rhino.fileformats.bqy;

/** This is an abstract class that is target of getSection method of the SectionRepository.  It is
 * used to get the actual piece of the document that represents a section. */
public abstract class SectionKey {
	
}
