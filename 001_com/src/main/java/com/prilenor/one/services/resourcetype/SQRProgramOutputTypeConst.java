package com.prilenor.one.services.resourcetype;

/**
 * This interface defines the resource type properties needed for SQRProgramOutput.
 */
public interface SQRProgramOutputTypeConst extends ControlledContainerTypeConst {

}
