package com.prilenor.one.services.authentication;

/**
 * An application defined in CSS
 */
public interface CSSApplication {
    /**
     * Get application ID
     */
    public String getApplicationId();
    
    /**
     * Get application name
     */
    public String getApplicationName();
    
    /**
     * Get application version
     */
    public String getApplicationVersion();
    
    /**
     * Get product code
     * 
     * @return - the product code
     */
    public String getProductCode();
}
