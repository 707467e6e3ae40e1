/*
 * Carries a job's output: generic output info, two strings, an array of IBQYSectionInfo held in
 * dbConnectivity, the thinView flag and an array of primary member entries.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYJobOutputInfo implements org.omg.CORBA.portable.IDLEntity {

    public	IJobOutputInfo	jobOutputInfo;
    public	String			bqy;
    public	String			htmlFrame;
    public	IBQYSectionInfo[]	dbConnectivity;
    public	boolean					thinView;
    public 	IPrimaryMemberInfo[]primaryElements;

    // Constructors

    public	IBQYJobOutputInfo () {
    }

    /**
     * Assigns all six arguments directly, so both arrays are shared with the caller rather than
     * copied.
     */
    public IBQYJobOutputInfo (
            IJobOutputInfo jobOutputInfo,
            String bqy,
            String htmlFrame,
            IBQYSectionInfo[] dbConnectivity,
            boolean thinView,
            IPrimaryMemberInfo[] primaryElements) {
        this.jobOutputInfo 	= jobOutputInfo;
        this.bqy 			= bqy;
        this.htmlFrame 		= htmlFrame;
        this.dbConnectivity	= dbConnectivity;
        this.thinView 		= thinView;
        this.primaryElements= primaryElements;
    }
}
