/*
 * Orders limit-expression tokens for sorting, first by their TokenSQL string and then, when those
 * are equal, by LimitName.
 */
package com.brinera.changemgmt.bqy.dom;

import com.brinera.changemgmt.bqy.dom.node.NewLimitExp_LimitExpToken;

import java.util.Comparator;

public class BqyQueryLimitComparator implements Comparator {
	public int compare(Object pO1, Object pO2) {
		int result;
		// Any argument that is not this token type fails the cast with a ClassCastException.
		NewLimitExp_LimitExpToken obj1 = (NewLimitExp_LimitExpToken)pO1;
		NewLimitExp_LimitExpToken obj2 = (NewLimitExp_LimitExpToken)pO2;

		result = obj1.get_TokenSQL().compareTo(obj2.get_TokenSQL());
		if (result != 0) {
		    return result;

		} else {
		    return obj1.get_LimitName().compareTo(obj2.get_LimitName());
		}
	}
}
