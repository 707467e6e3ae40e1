package com.brinera.changemgmt.rhino;

import com.brinera.changemgmt.rhino.fileformats.bqy.Section;
import com.brinera.changemgmt.rhino.fileformats.bqy.SectionKey;

/**
 * Set of Section objects retrieved by key.
 */
public abstract class SectionRepository {

	/**
	 * What happens for an unknown key is up to each subclass.
	 */
	public abstract Section getSection(SectionKey sectionKey);
}
