/*
 * Holds one version of an SPF file collection: a flag for propagating permissions, the identifier
 * and version number of an SQR program output, a data container, output options and an output file
 * collection. Scalar values use keys declared here. The three nested objects are stored under
 * their own classes' TYPE keys, so each version holds one of each.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.brinera.datamodel.CommonContainer;
import com.brinera.datamodel.hpsu.ContainerVersion;
import com.brinera.datamodel.hpsu.jobs.SPFOutputOptions;
import com.garsaza.transformer.Identifier;

public class SPFFileCollectionVersion extends ContainerVersion {
    /**
     * Each key takes propertyIndex's current value and then advances it. Superclass initialization
     * runs first, so these keys come after any keys allocated there.
     */
    public static final Integer TYPE = new Integer(propertyIndex++);
    public static final Integer PROPAGATE_PERMS = new Integer(propertyIndex++);
    public static final Integer SQR_PROGRAM_OUTPUT_UUID = new Integer(propertyIndex++);
    public static final Integer SQR_PROGRAM_VERSION_NUMBER = new Integer(propertyIndex++);

    public boolean isPropogatePerms() {
        return getBooleanProperty(PROPAGATE_PERMS);
    }

    public void setPropogatePerms(boolean propagatePerms) {
        setBooleanProperty(PROPAGATE_PERMS, propagatePerms);
    }

    /**
     * Reads the SQR_PROGRAM_OUTPUT_UUID slot, which is the same key the setter below writes.
     */
    public Identifier getSQRProgramUUID() {
        return (Identifier)getProperty(SQR_PROGRAM_OUTPUT_UUID);
    }

    public void setSQRProgramUUID(Identifier sqrProgramUUID) {
        setProperty(SQR_PROGRAM_OUTPUT_UUID,sqrProgramUUID);
    }

    public int getSQRProgramVersionNumber() {
        return getIntProperty(SQR_PROGRAM_VERSION_NUMBER);
    }

    public void setSQRProgramVersionNumber(int sqrProgramVersionNumber) {
        setIntProperty(SQR_PROGRAM_VERSION_NUMBER, sqrProgramVersionNumber);
    }

    /**
     * Stored under the generic CommonContainer.TYPE key, so any container subclass can be placed
     * here, and the getter returns it as a plain CommonContainer.
     */
    public CommonContainer getSPFDataContainer() {
        return (CommonContainer)getProperty(CommonContainer.TYPE);
    }

    public void setSPFDataContainer(CommonContainer spfDataContainer) {
        setProperty(CommonContainer.TYPE,spfDataContainer);
    }

    public SPFOutputOptions getSPFOutputOptions() {
        return (SPFOutputOptions)getProperty(SPFOutputOptions.TYPE);
    }

    public void setSPFOutputOptions(SPFOutputOptions spfOutputOptions) {
        setProperty(SPFOutputOptions.TYPE,spfOutputOptions);
    }

    public SPFFileOutputCollection getSPFFileOutputCollection() {
        return (SPFFileOutputCollection)getProperty(SPFFileOutputCollection.TYPE);
    }

    public void setSPFFileOutputCollection(SPFFileOutputCollection spfFileOutputCollection) {
        setProperty(SPFFileOutputCollection.TYPE,spfFileOutputCollection);
    }
}
