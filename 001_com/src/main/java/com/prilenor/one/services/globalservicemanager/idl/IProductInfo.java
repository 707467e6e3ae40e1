package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Specification of a product.
 */
public final class IProductInfo implements org.omg.CORBA.portable.IDLEntity {
    /**
     * The product identifier.
     */
    public String id;
    /**
     * The product name.
     */
    public String name;
    /**
     * The product description.
     */
    public String description;
    /**
     * The URL used to reference the product resource.
     */
    public String urlOfProduct;
    /**
     * Whether this product is shown in the product list.
     */
    public boolean visibleInProductList;
    /**
     * Whether access to this product is allowed.
     */
    public boolean enabled;
    /**
     * References an icon which is used to visualize the product.
     */
    public String iconUrl;
    /**
     * An array of name-value pairs which represent the default arguments of the product.
     */
    public com.prilenor.one.common.idl.IProperty[] defaultArgList;
    /**
     * The list of roles which have access rights for this product.
     */
    public com.prilenor.one.common.idl.IFederatedName[] restrictedToRoles;
    /**
     * The list of domains which have access rights for this product.
     */
    public com.prilenor.one.common.idl.IFederatedName[] restrictedToDomains;
    /**
     * The list of user groups which have access rights for this product.
     */
    public com.prilenor.one.common.idl.IFederatedName[] restrictedToGroups;
    /**
     * The list of users which have access rights for this product.
     */
    public com.prilenor.one.common.idl.IFederatedName[] restrictedToUsers;

    /**
     * Leaves every String and array null and both flags false until the fields are assigned.
     */
    public IProductInfo() {
    }

    /**
     * The arrays are stored by reference, not copied. Later changes to the caller's arrays show
     * through this object.
     */
    public IProductInfo(String id, String name, String description, String urlOfProduct, boolean visibleInProductList,
            boolean enabled, String iconUrl, com.prilenor.one.common.idl.IProperty[] defaultArgList, com.prilenor.one.common.idl.IFederatedName[] restrictedToRoles,
            com.prilenor.one.common.idl.IFederatedName[] restrictedToDomains, com.prilenor.one.common.idl.IFederatedName[] restrictedToGroups,
            com.prilenor.one.common.idl.IFederatedName[] restrictedToUsers) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.urlOfProduct = urlOfProduct;
        // The two flags are adjacent booleans, so swapping them still compiles. Keep the order:
        // visible, then enabled.
        this.visibleInProductList = visibleInProductList;
        this.enabled = enabled;
        this.iconUrl = iconUrl;
        this.defaultArgList = defaultArgList;
        // The four restriction lists share one type, so the compiler does not catch a wrong order.
        // The order is roles, domains, groups, users.
        this.restrictedToRoles = restrictedToRoles;
        this.restrictedToDomains = restrictedToDomains;
        this.restrictedToGroups = restrictedToGroups;
        this.restrictedToUsers = restrictedToUsers;
    }
}
