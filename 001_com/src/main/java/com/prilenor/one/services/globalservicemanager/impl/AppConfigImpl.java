/*
 * Bundles one product configuration object and one launch-template configuration object, created
 * together in the constructor. Both getters hand them out unchanged, so every caller of a given
 * instance shares the same pair.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.AppConfig;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.ProductConfig;

/**
 * AppConfig implementation.
 */
public class AppConfigImpl implements AppConfig
{
    private ProductConfig m_prodConfig = null;
    private LaunchTemplateConfig m_ltConfig = null;


    /**
     * Constructor.
     */
    public AppConfigImpl()
    {
        // Both fields are filled here, so neither getter returns null for an object built through
        // this constructor.
        m_prodConfig = new ProductConfigImpl();
        m_ltConfig = new LaunchTemplateConfigImpl();
    }


    /**
     * Gets the ProductConfig object.
     *
     * @return ProductConfig
     */
    public ProductConfig getProductConfig()
        throws BaseException
    {
        // Returns the same instance on every call, and nothing in this body throws.
        return m_prodConfig;
    }


    /**
     * Gets the LaunchTemplateConfig object.
     *
     * @return LaunchTemplateConfig
     */
    public LaunchTemplateConfig getLaunchTemplateConfig()
        throws BaseException
    {
        return m_ltConfig;
    }
}
