package com.prilenor.one.services.authentication;

import com.prilenor.one.common.Model;

/**
 * This interface defines the operations used in a model of a SubjectGroup object.
 *
 */
public interface SubjectGroupModel extends SubjectGroup, Model {

} // interface SubjectGroupModel
