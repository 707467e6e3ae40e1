package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;

/**
 * This interface adds subject group creation to the subject group locator.
 *
 */
public interface SubjectGroupManager extends SubjectGroupLocator {

    /**
     * Creates a new group.
     *
     * @param group The SubjectGroupModel object that represents the group that we wish to create.
     * @return The subject group that was created based on the given group model.
     * @throws BaseException
     */
    SubjectGroup createSubjectGroup(SubjectGroupModel group) throws BaseException;
}// interface SubjectGroupManager
