/*
 * Declares no members of its own and exposes only what it inherits from WebApplicationConst.
 */
package com.prilenor.one.services.resourcetype;

public interface AdministratorConst extends WebApplicationConst {

}
