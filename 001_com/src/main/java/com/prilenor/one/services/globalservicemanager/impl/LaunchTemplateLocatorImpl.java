package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;

/**
 * LaunchTemplateLocator implementation.
 */
public class LaunchTemplateLocatorImpl implements LaunchTemplateLocator
{
    /**
     * Constructor.
     */
    public LaunchTemplateLocatorImpl()
    {
    }


    /**
     * Gets the LaunchTemplateInfo object of the given LaunchTemplate.
     * Always returns a new, empty LaunchTemplateInfo.
     */
    public LaunchTemplateInfo getLaunchTemplateByName(String name) 
        throws BaseException
    {
        return new LaunchTemplateInfo();
    }


    /**
     * Lists LaunchTemplates.
     */
    public String[] listLaunchTemplatesByName() 
        throws BaseException
    {
        // Returns an empty array, never null, so callers can loop without a null check.
        return (new String[0]);
    }
}
