/*
 * Describes a named, updateable host by its domain String and Platform; getDomain declares no
 * checked exception while setDomain and both platform accessors may throw BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Updateable;

/**
 * Host methods control a host's domain name and platform
 */
public interface Host extends Named,
                              Updateable,
                              PortalEntity
{
    public String getDomain();
    public void setDomain( String domain) throws BaseException;
    public Platform getPlatform() throws BaseException;
    public void setPlatform( Platform platform) throws BaseException;
}
