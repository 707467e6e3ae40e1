/*
 * Runs BQY programs through RunProgramCommand's behaviour; the constructors only pass the program
 * version and optional format to refresh.
 */
package com.garsaza.transformer;

// A RunProgramCommand for BQY programs.
public class RunBQYProgramCommand extends RunProgramCommand {

    
    public RunBQYProgramCommand() {
    }

    public RunBQYProgramCommand(ProgramCollectionVersion pcVer) {
        super();
        refresh(pcVer);
    }

    public RunBQYProgramCommand(ProgramCollectionVersion pcVer, Identifier format ) {
        super();
        refresh(pcVer, format);
    }
    
}
