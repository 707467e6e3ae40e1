/*
 * Counter contract in which only incrementing can fail, with JobLimitException.
 */
package com.garsaza.transformer;

public interface JobLimitInf {
	void incrementJobCount() throws JobLimitException;
	void decrementJobCount();
}
