/*
 * Hands out one repository per root string from a static map, creating it on first request under a
 * lock on that map so concurrent callers share one instance. getSection casts its key to
 * BrioSectionKey and reads both names, but returns null for every key.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.brinera.changemgmt.rhino.SectionRepository;

import java.util.HashMap;

public class BrioSectionRepository extends SectionRepository {

	private static final HashMap<String, SectionRepository> repositories = new HashMap<String, SectionRepository>();

	public static SectionRepository forRoot(String root) {
		SectionRepository repository = null;
		synchronized (repositories) {
			if (repositories.containsKey(root)) {
				repository = repositories.get(root);
			} else {
				repository = new BrioSectionRepository(root);
				repositories.put(root, repository);
			}
		}
		return repository;
	}

	private BrioSectionRepository(String root) {
	}
	
	@Override
    public Section getSection(SectionKey key) {
		BrioSectionKey bKey = (BrioSectionKey)key;
		String docName = bKey.getDocumentName();
		String sectName = bKey.getSectionName();
		// section lookup is not implemented
		return null;
	}
}
