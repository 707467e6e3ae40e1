/*
 * Holds the world group, administrator and global administrator identifiers in static fields
 * seeded from AuthenticationConst, so every instance and both static getters read the same shared
 * values.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationConst;

public class GlobalConfigurationImpl {

    private static Uuid worldGroup = AuthenticationConst.WORLD_GROUP_UUID;
    private static Uuid administrator = AuthenticationConst.ADMINISTRATOR_UUID;
    private static Uuid globalAdministrator =  AuthenticationConst.GLOBAL_ADMINISTRATOR_UUID;

    public Uuid getWorldGroupId() {
        return worldGroup;
    }

    /**
     * Writes the static field, so the new value is seen through every instance, not just this one.
     */
    public void setWorldGroupId(Uuid worldGroup) {
    	GlobalConfigurationImpl.worldGroup = worldGroup;
    }
    
    public static Uuid getAdministratorId() {
        return administrator;
    }

    public void setAdministratorId(Uuid administrator) {
    	GlobalConfigurationImpl.administrator = administrator;
    }
    
    public static Uuid getGlobalAdministratorId() {
    	return globalAdministrator;
    }

    
}
