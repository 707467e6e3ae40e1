// Stand-in for com.garsaza.comutil.Util (outside utility library): a marker interface that
// com.prilenor.one.common.Uuid implements.
package com.garsaza.comutil;

public interface Util {
}
