/*
 * Bundles one product locator and one launch-template locator, both created once in the
 * constructor. The two getters return those same objects on every call, so all callers of one
 * instance share them.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.AppLocator;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.ProductLocator;

/**
 * AppLocator implementation.
 */
public class AppLocatorImpl implements AppLocator
{
    private ProductLocator m_prodLocator = null;
    private LaunchTemplateLocator m_ltLocator = null;


    /**
     * Constructor.
     */
    public AppLocatorImpl()
    {
        // Filling both fields here is what keeps the getters from ever returning null.
        m_prodLocator = new ProductLocatorImpl();
        m_ltLocator = new LaunchTemplateLocatorImpl();
    }


    /**
     * Gets the ProductLocator object.
     *
     * @return ProductLocator
     */
    public ProductLocator getProductLocator()
        throws BaseException
    {
        // Nothing in this body throws, even though BaseException is declared.
        return m_prodLocator;
    }


    /**
     * Gets the LaunchTemplateLocator object.
     *
     * @return LaunchTemplateLocator
     */
    public LaunchTemplateLocator getLaunchTemplateLocator()
        throws BaseException
    {
        return m_ltLocator;
    }
}
