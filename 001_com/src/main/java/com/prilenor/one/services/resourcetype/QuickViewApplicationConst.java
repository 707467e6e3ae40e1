/*
 * Declares an empty constants interface whose members all come from WebApplicationConst.
 */
package com.prilenor.one.services.resourcetype;

public interface QuickViewApplicationConst extends WebApplicationConst {
}
