package com.brinera.changemgmt.view.dmUpdate;

import java.util.Collection;

/**
 * A view of a selected set of a BQY's columns
 */
public class DmuBqyInfoView
{
    public String uuid;
    public int version;
    public String encoding;
    public Collection dmSectionsWithTables; // collection of DmuSectionView


    /**
     * The collection is kept by reference, so later changes through either reference are shared.
     */
    public DmuBqyInfoView(String uuid, int version, String encoding,
                          Collection dmSectionsWithTables)
    {

        this.uuid = uuid;
        this.version = version;
        this.encoding = encoding;
        this.dmSectionsWithTables = dmSectionsWithTables;
    }
}
