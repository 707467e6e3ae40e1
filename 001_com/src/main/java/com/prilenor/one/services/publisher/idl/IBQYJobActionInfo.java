/*
 * Carries one job action: its generic action info, the output file settings, a section name and
 * two save flags.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYJobActionInfo implements org.omg.CORBA.portable.IDLEntity {

    public	IJobActionInfo	jobAction;
    public	IBQYOutputFileInfo fileOutput;
    public	boolean			saveResultsWithDocument;
    public	String			bqySection;
    public	boolean			saveComputedWithDocument;

    // Constructors

    public	IBQYJobActionInfo () {
    }

    /**
     * Stores the arguments as given; bqySection is marshalled through IStringHelper, so a null
     * here is handed straight to that helper on write.
     */
    public IBQYJobActionInfo (
            IJobActionInfo jobAction,
            IBQYOutputFileInfo fileOutput,
            boolean saveResultsWithDocument,
            String bqySection,
            boolean saveComputedWithDocument) {
        this.jobAction						= jobAction;
        this.fileOutput					= fileOutput;
        this.saveResultsWithDocument 	= saveResultsWithDocument;
        this.bqySection					= bqySection;
        this.saveComputedWithDocument	= saveComputedWithDocument;
    }
}
