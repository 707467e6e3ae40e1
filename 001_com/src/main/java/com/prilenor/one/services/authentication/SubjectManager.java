package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;

/**
 * This interface adds subject creation to the subject locator.
 *
 */
public interface SubjectManager extends SubjectLocator {
    /**
     * Creates a new subject.
     *
     * @param subject The model of the subject to create.
     * @return The subject object that was created.
     * @throws BaseException
     */
    Subject createSubject(SubjectModel subject) throws BaseException;

}// interface SubjectManager
