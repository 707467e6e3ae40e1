package com.prilenor.one.services.authentication;

import com.prilenor.one.common.Model;

/**
 * This interface defines the operations used in a model of a Subject object.
 *
 */
public interface SubjectModel extends Subject, Model {

} // interface SubjectModel
