/*
 * Adds no behaviour to InputOutput; its only constructor calls the no-argument superclass
 * constructor, so every setting comes from InputOutput.
 */
package com.garsaza.transformer;

/**
 * The InputOutput that com.prilenor.one.testdriver.AAMenu's main loads by name. It takes its
 * run script, build script and output file from the system properties "runscript",
 * "buildscript" and "output", as InputOutput's no-argument constructor does.
 * THIS CODE MUST NOT SHIP!
 */
public class AAInputOutput extends InputOutput {

    public AAInputOutput()
    {
        super();
    }
}
