/*
 * Plain IDL data carrier with two public holder fields; the no-argument constructor leaves both
 * null and the other stores the given holders without copying them.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A wrapper to hold Subject and SubjectGroup members
 */
public final class IMemberList implements IDLEntity {

    public ISubjectListHolder subjects;

    public ISubjectGroupListHolder subjectGroups;

    public IMemberList() {
    }

    public IMemberList( final ISubjectListHolder subjects, final ISubjectGroupListHolder subjectGroups ) {
        this.subjects = subjects;
        this.subjectGroups = subjectGroups;
    }

}
