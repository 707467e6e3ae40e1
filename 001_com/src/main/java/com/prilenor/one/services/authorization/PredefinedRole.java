/*
 * Pairs a role's internal name with its Uuid and derives two string identifiers from the Uuid. The
 * object id has the form PRODUCT_TYPE + ":" + the Uuid's string form, and the native identity
 * string embeds that object id. The constructor computes both once, so the instance getters keep
 * their values even if PRODUCT_TYPE is later reassigned.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;

public class PredefinedRole
{
	public static String PRODUCT_TYPE = "HAVA";
    private String mInternalName;
    private Uuid mPredefinedRoleId;
    private String cssIdentity = null;
    private String cssObjectId = null;

    public PredefinedRole(String internalName, Uuid predefinedRoleId)
    {
        mInternalName = internalName;
        mPredefinedRoleId = predefinedRoleId;
        cssObjectId = getCSSObjectId(predefinedRoleId);
        cssIdentity = getCSSIdentityId(predefinedRoleId);
    }

    public String getInternalName()
    {
        return mInternalName;
    }
    
    public Uuid getUuid()
    {
        return mPredefinedRoleId;
    }
    
	public static String getCSSObjectId(Uuid predefinedRoleId) {
		String roleCSSObjectId = null;
		// Both static builders return null when Uuid.isNullUuid reports the id as null.
		if (!Uuid.isNullUuid(predefinedRoleId))
			roleCSSObjectId = PRODUCT_TYPE + ":" + predefinedRoleId;
		return roleCSSObjectId;
	}
	
	public String getCSSObjectId(){
		
		return this.cssObjectId;
	}
	
	public static String getCSSIdentityId(Uuid predefinedRoleId) {
		String roleCSSIdentity = null;
		if (!Uuid.isNullUuid(predefinedRoleId))
			roleCSSIdentity = "native://DN=cn=" + getCSSObjectId(predefinedRoleId) + ",ou=" + PRODUCT_TYPE
					+ ",ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
		return roleCSSIdentity;
	}
	
	public String getCSSIdentity(){
		
		return this.cssIdentity;
	}

}
