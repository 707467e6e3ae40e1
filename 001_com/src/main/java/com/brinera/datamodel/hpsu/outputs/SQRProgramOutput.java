/*
 * Records an SQR program's output: the inherited output file list plus the program container
 * identifier, version number and a list of SPF file collections. The collections list is stored
 * under SPFFileCollection's TYPE key, and each getter casts whatever is stored in its slot.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.garsaza.transformer.Identifier;

import java.util.List;

/**
 * SQR program output
 */

public class SQRProgramOutput extends BaseOutputCollection {
    /**
     * Superclass initialization assigns the base keys first, so these three keys come after them.
     */
    public static final Integer TYPE = new Integer(propertyIndex++);

    public static final Integer SQR_PROGRAM_CONTAINER_UUID = new Integer(propertyIndex++);

    public static final Integer SQR_PROGRAM_VERSION_NUMBER = new Integer(propertyIndex++);

    public Identifier getSQRProgramContainerUuid() {
        return (Identifier)getProperty(SQR_PROGRAM_CONTAINER_UUID);
    }

    public void setSQRProgramContainerUuid(Identifier sqrProgramContainerUuid) {
        setProperty(SQR_PROGRAM_CONTAINER_UUID, sqrProgramContainerUuid);
    }

    public int getSQRProgramVersionNumber() {
        return getIntProperty(SQR_PROGRAM_VERSION_NUMBER);
    }

    public void setSQRProgramVersionNumber(int sqrProgramVersionNumber) {
        setIntProperty(SQR_PROGRAM_VERSION_NUMBER,sqrProgramVersionNumber);
    }

    /**
     * The list shares its key with SPFFileCollection.TYPE, and the cast expects a List in that
     * slot.
     */
    public List getSPFFileCollections() {
        return (List)getProperty(SPFFileCollection.TYPE);
    }

    public void setSPFFileCollections(List spfFileCollections) {
        setProperty(SPFFileCollection.TYPE, spfFileCollections);
    }
}
