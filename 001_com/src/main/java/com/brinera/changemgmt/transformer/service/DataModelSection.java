package com.brinera.changemgmt.transformer.service;

/**
 * Pairs a data model section with its current and previous master flags.
 */
public class DataModelSection
{
    public String documentUuid;
    public int documentVersion;
    public String sectionName;
    public boolean isMasterDataModel;
    public boolean wasMasterDataModel;

    /**
     * Constructor.
     * 
     * @param aDocumentUuid UUID of data model document.
     * @param aDocumentVersion Version of data model document.
     * @param aSectionName Name of data model.
     * @param aIsMasterDataModel True if this data model is currently a master.
     * @param aWasMasterDataModel True if this data model was previously a master.
     */
    public DataModelSection(String aDocumentUuid, int aDocumentVersion, String aSectionName, boolean aIsMasterDataModel, boolean aWasMasterDataModel)
    {
        this.documentUuid = aDocumentUuid;
        this.documentVersion = aDocumentVersion;
        this.sectionName = aSectionName;
        this.isMasterDataModel = aIsMasterDataModel;
        this.wasMasterDataModel = aWasMasterDataModel;
    }

    /**
     * Returns true if the master flag differs from its previous value.
     * 
     * @return True if the master flag has changed.
     */
    public boolean hasMasterFlagChanged()
    {
        // This is the same as isMasterDataModel != wasMasterDataModel: it is true only when the
        // flag flipped.
        return this.isMasterDataModel ? !this.wasMasterDataModel : this.wasMasterDataModel;
    }

    /**
     * Returns a human readable string containing the state of this DataModelSection.
     * 
     * @return String containing representation of the data model.
     */
    public String toString()
    {
        return new StringBuffer("DataModelSection(").append(this.documentUuid).append("|").append(this.documentVersion).append("|").append(this.sectionName).
            append("|").append(this.isMasterDataModel).append("|").append(this.wasMasterDataModel).append(")").toString();
    }

    public boolean equals(Object anotherDataModelSection)
    {
        if (this == anotherDataModelSection) {
            return true;
        }
        if (anotherDataModelSection == null) {
            return false;
        }

        // Only an exact class match can be equal, so a subclass instance never equals this one.
        // This keeps equals symmetric.
        if (!getClass().equals(anotherDataModelSection.getClass())) {
            return false;
        }

        DataModelSection dataModel = (DataModelSection)anotherDataModelSection;

        // A null documentUuid or sectionName on this object throws NullPointerException here.
        return this.documentUuid.equals(dataModel.documentUuid) && this.documentVersion == dataModel.documentVersion && this.sectionName.equals(dataModel.sectionName) &&
            this.isMasterDataModel == dataModel.isMasterDataModel && this.wasMasterDataModel == dataModel.wasMasterDataModel;
    }
    
    public int hashCode()
    {
        // Every field compared by equals is mixed in. The two flag terms add 2 when the flags
        // agree and 3 when they differ, e.g. true/true gives 1 ^ 3 = 2 and false/false gives 0 ^ 2
        // = 2.
        return this.documentUuid.hashCode() ^ this.documentVersion ^ this.sectionName.hashCode() ^
                (this.isMasterDataModel ? 0x01 : 0x00) ^ (this.wasMasterDataModel ? 0x03 : 0x02);
    }
}
