/*
 * Joins BQY section information and OCE attributes, and adds a section name, so one object
 * describes a section and how it connects.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * A section of a BQY document paired with its OCE document and database logon.
 */
public interface SectionOCEPair extends BQYSectionInfo, SectionOCEAttributes
{
    /**
     * A shared zero-length array; it has no elements, so every caller can reuse it without
     * copying.
     */
    public static final SectionOCEPair[] EMPTY_LIST = new SectionOCEPair[0];

    public String getSectionName() throws BaseException;

    public void setSectionName(String sectionName) throws BaseException;
}
