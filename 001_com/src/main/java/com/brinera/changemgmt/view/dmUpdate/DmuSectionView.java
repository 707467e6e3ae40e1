package com.brinera.changemgmt.view.dmUpdate;

import java.util.Collection;

/**
 * A view of a selected set of a section's columns
 */
public class DmuSectionView
{
    public String sectionName;
    public Collection dependencies;


    /**
     * The dependencies collection is kept by reference, so later changes show here.
     */
    public DmuSectionView(String sectionName, Collection dependencies)
    {
        this.sectionName = sectionName;
        this.dependencies = dependencies;
    }
}
