package com.prilenor.one.services.resourcetype;

/** This interface defines the resource type properties needed for  SQRProgram. */
public interface SQRProgramTypeConst extends ProgramTypeConst {

}
