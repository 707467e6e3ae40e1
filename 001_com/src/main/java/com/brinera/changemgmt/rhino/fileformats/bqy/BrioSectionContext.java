/*
 * Binds a repository and a section key and looks the section up at once during construction,
 * casting the result to BrioDocumentSection; a null result is stored as null.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.brinera.changemgmt.rhino.SectionRepository;

public class BrioSectionContext {

    private SectionRepository   repository;
    private SectionKey          sectionKey;

    private BrioDocumentSection section;

    public BrioSectionContext(SectionRepository repository, SectionKey sectionKey) {
        this.repository = repository;
        this.sectionKey = sectionKey;
        this.section = (BrioDocumentSection) repository.getSection(sectionKey);
    }
}
