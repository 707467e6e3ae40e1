/*
 * Carries a job description together with two flags; the no-argument constructor leaves bqyJobInfo
 * null for IBQYDocumentInfoHelper.read to fill.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYDocumentInfo implements org.omg.CORBA.portable.IDLEntity {

    public	IBQYJobInfo 		bqyJobInfo;
    public	boolean 					maximized;
    public	boolean						pregenExec;

    public	IBQYDocumentInfo () {
    }

    public IBQYDocumentInfo (
            IBQYJobInfo bqyJobInfo,
            boolean maximized,
            boolean pregenExec) {
        this.bqyJobInfo = bqyJobInfo;
        this.maximized	= maximized;
        this.pregenExec = pregenExec;
    }
}
