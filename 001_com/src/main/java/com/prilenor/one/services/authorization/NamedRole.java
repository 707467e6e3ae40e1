/*
 * Adds to Role two-way links between named roles and a limited-role flag; every link change has
 * both a single-role and an array form.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;

/**
 * A named role. Named roles may contain other named roles and be contained in them.
 */
public interface NamedRole extends Role
{
    /** An empty list of named roles. */
    public static final NamedRole[] EMPTYLIST = new NamedRole[0];

    /**
     * Container roles are the roles this one is placed inside. addRole and removeRole act in the
     * other direction, on the roles it contains.
     */
    public void addContainerRole(NamedRole[] roles) throws BaseException, UnauthorizedException;

    public void addContainerRole(NamedRole role) throws BaseException, UnauthorizedException;

    public void removeContainerRole(NamedRole[] roles) throws BaseException, UnauthorizedException;

    public void removeContainerRole(NamedRole role) throws BaseException, UnauthorizedException;

    public void addRole(NamedRole[] roles) throws BaseException, UnauthorizedException;

    public void addRole(NamedRole role) throws BaseException, UnauthorizedException;

    public void removeRole(NamedRole[] roles) throws BaseException, UnauthorizedException;

    public void removeRole(NamedRole role) throws BaseException, UnauthorizedException;

    /**
     * Unlike getContainedRoles, this returns only Uuids and declares no UnauthorizedException.
     */
    public Uuid[] getContainedRoleIds() throws BaseException;

    public NamedRole[] getContainedRoles() throws BaseException, UnauthorizedException;

    public NamedRole[] getContainerRoles() throws BaseException, UnauthorizedException;

    public boolean isLimitedRole();

    public Object clone() throws CloneNotSupportedException;
}
