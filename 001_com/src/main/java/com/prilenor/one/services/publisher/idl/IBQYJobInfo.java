/*
 * Carries generic job info together with the list of job actions and two flags, thinView and
 * actionsLocked; the constructor stores the array reference and does not copy it.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYJobInfo implements org.omg.CORBA.portable.IDLEntity {

    public	IJobInfo				jobInfo;
    public	IBQYJobActionInfo[]		jobAction;
    public	boolean					thinView;
    public 	boolean					actionsLocked;

    public	IBQYJobInfo () {
    }

    public IBQYJobInfo (
            IJobInfo jobInfo,
            IBQYJobActionInfo[] jobAction,
            boolean thinView,
            boolean actionsLocked) {
        this.jobInfo 		= jobInfo;
        this.jobAction 		= jobAction;
        this.thinView 		= thinView;
        this.actionsLocked	= actionsLocked;
    }
}
