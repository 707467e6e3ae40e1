package com.prilenor.one.common.idl;

/**
 * Interface definition: com.prilenor.one.common.idl.IIdentity
 */
public interface IIdentityOperations
{
    /**
     * Operation ping
     */
    public long ping();

    /**
     * Attribute getter uuid
     */
    public String getUuid();

    /**
     * Attribute setter uuid
     */
    public void setUuid(String the_value);

    /**
     * Attribute getter federatedName
     */
    public com.prilenor.one.common.idl.IFederatedName getFederatedName();

    /**
     * Attribute setter federatedName
     */
    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName the_value)
        throws com.prilenor.one.common.idl.IBaseException;

    /**
     * Attribute getter description
     */
    public String getDescription()
        throws com.prilenor.one.common.idl.IBaseException;

    /**
     * Attribute setter description
     */
    public void setDescription(String the_value)
        throws com.prilenor.one.common.idl.IBaseException;

}
