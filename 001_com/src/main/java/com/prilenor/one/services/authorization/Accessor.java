/*
 * Contract for one entry of an access control list. An entry names the accessor by id and type,
 * can produce the matching business object through a Client, and holds the granted roles and
 * operations. Roles can be read as a list of ids without a client, or as Role objects through
 * getRoles, which needs a client and may throw.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.config.RoleDef;

import java.io.Serializable;

/**
 * One accessor of an access control list: a subject, group or role (or the job runner), with the
 * roles and operations granted to it.
 *
 * @see com.prilenor.one.services.authorization.info.AccessorInfo
 */
public interface Accessor extends Cloneable, Serializable
{
    /** The accessor id used for the job runner. */
    public static final Uuid JOB_RUNNER_ID = RoleDef.JOB_RUNNER;

    public Uuid getAccessorId();

    public AccessorType getAccessorType();

    public boolean isJobRunner();

    public boolean getUseDefaultAccess();

    public BusinessObject getAccessor(Client client) throws UnauthorizedException, BaseException;

    public boolean isAccessorFetched();

    /**
     * Lets a caller supply the business object directly; isAccessorFetched reports whether one is
     * present.
     */
    public void setAccessorCache(BusinessObject accessor);

    public void addRole(Role role) throws UnauthorizedException;

    public void setRole(Role[] roles) throws UnauthorizedException;

    public Role[] getRoles(Client client) throws BaseException, UnauthorizedException;

    public Uuid[] getRoleList();

    public Uuid[] getOperationList();

    /**
     * Declared public here so callers can clone through the interface. Cloneable alone does not
     * make clone public.
     */
    public Object clone() throws CloneNotSupportedException;
}
