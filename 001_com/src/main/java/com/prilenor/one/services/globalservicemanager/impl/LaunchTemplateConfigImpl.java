package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;

/**
 * LaunchTemplateConfig implementation.
 */
public class LaunchTemplateConfigImpl extends LaunchTemplateLocatorImpl
    implements LaunchTemplateConfig
{
    /**
     * Constructor.
     */
    public LaunchTemplateConfigImpl()
    {
    }


    /**
     * Registers LaunchTemplate.
     */
    public void registerLaunchTemplate(LaunchTemplateInfo lti) 
        throws BaseException
    {
    }


    /**
     * Registers LaunchTemplates.
     */
    public void registerMultipleLaunchTemplates(LaunchTemplateInfo[] ltilist) 
        throws BaseException
    {
    }


    /**
     * Deletes the given LaunchTemplate.
     */
    public void deleteLaunchTemplateByName(String name) 
        throws BaseException
    {
    }
}
