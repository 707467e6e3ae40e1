package com.garsaza.transformer;

/**
 * Declares no members, so an implementer takes on only what BaseInf requires.
 */
public interface SQRProgramInf extends BaseInf {

    // All SQRProgram attributes are inherited from BaseInf
}
