/*
 * Exposes per-section facts of a BQY document: its type, Dimension, pregeneration page count and
 * name of its master data model. It also holds flags for pregeneration, export, OCE, processing,
 * thin client, cascading limits and inclusion in process-all.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;

/**
 * The BQYSectionInfo interface exposes pieces of information about sections within a BQY document
 */
public interface BQYSectionInfo extends Named
{
    /**
     * Shared zero-length array for an empty section list; having no elements, it holds nothing a
     * caller could change, so one instance can serve every use.
     */
    public static BQYSectionInfo[] EMPTY_SECTION_LIST = new BQYSectionInfo[]{};
    public SectionTypeEnum getSectionType() throws BaseException;
    public void setSectionType( SectionTypeEnum sectionType) throws BaseException;
    public Dimension getDimension();
    public void setDimension( Dimension dimension);
    public int getPregeneratePageCount();
    public void setPregeneratePageCount( int pregeneratePageCount);
    public boolean isForPregeneration();
    public void setForPregeneration( boolean forPregeneration);
    public boolean isExportable();
    public void setExportable( boolean exportable);
    public boolean isOCEEnabled();
    public void setOCEEnabled( boolean ocEnabled);
    public boolean isProcessable();
    public void setProcessable( boolean processable);
    public boolean isThinClientEnabled();
    public void setThinClientEnabled( boolean thinClientEnabled);
    public void setIsCascadingLimit( boolean cascadingLimit);
    public boolean isCascadingLimit();
    public void setIncludedInProcessAll( boolean includedInProcessAll);
    public boolean isIncludedInProcessAll();
    public String getMasterDataModelName();
    public void setMasterDataModelName( String masterDataModelName);
}
