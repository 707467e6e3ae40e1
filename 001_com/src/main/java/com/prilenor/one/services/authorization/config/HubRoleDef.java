/*
 * Collects fixed role identifiers as constants: three roles have both a Uuid and a native identity
 * string, and the rest have only an identity string. Each identity string has the same layout that
 * PredefinedRole.getCSSIdentityId builds. HUB sits in the product-type places, and a number sits
 * where that method puts the role Uuid.
 */
package com.prilenor.one.services.authorization.config;

import com.prilenor.one.common.Uuid;

public class HubRoleDef {

	public static final Uuid PROVISIONING_MANAGER = new Uuid("00000104e89ae93d-0001-076d-ac1b2841");
	public static final String PROVISIONING_MANAGER_CSS_IDENTITY = "native://DN=cn=HUB:2,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";

	public static final Uuid ADMINISTRATOR = new Uuid("000001076489afd8-0000-0f2f-ac1b2820");
	public static final String ADMINISTRATOR_CSS_IDENTITY = "native://DN=cn=HUB:1,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";

	public static final Uuid DIRECTORY_MANAGER = new Uuid("000001076489b0d2-0000-0f2f-ac1b2820");
	public static final String DIRECTORY_MANAGER_CSS_IDENTITY = "native://DN=cn=HUB:3,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";

	public static final String CREATE_INTEGRATIONS_CSS_IDENTITY = "native://DN=cn=HUB:5,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";

	public static final String LCM_MANAGER_CSS_IDENTITY = "native://DN=cn=HUB:7,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";

	/**
	 * Holds the same string as LCM_MANAGER_CSS_IDENTITY, so an identity equal to one of these
	 * constants is equal to the other.
	 */
	public static final String LCM_ADMINISTRATOR_CSS_IDENTITY = "native://DN=cn=HUB:7,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	
	public static final String PROJECT_MANAGER_CSS_IDENTITY = "native://DN=cn=HUB:4,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	
	public static final String RUN_INTEGRATIONS_CSS_IDENTITY = "native://DN=cn=HUB:6,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	
	public static final String APPLICATION_CREATOR_CSS_IDENTITY = "native://DN=cn=HUB:9,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	public static final String ANALYTIC_SERVICES_APPLICATION_CREATOR_CSS_IDENTITY = "native://DN=cn=HUB:12,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	public static final String FINANCIAL_MANAGEMENT_APPLICATION_CREATOR_CSS_IDENTITY = "native://DN=cn=HUB:10,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	public static final String PLANNING_APPLICATION_CREATOR_CSS_IDENTITY = "native://DN=cn=HUB:11,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";
	
	public static final String DIMENSION_EDITOR_CSS_IDENTITY = "native://DN=cn=HUB:8,ou=HUB,ou=Roles,dc=css,dc=hyperion,dc=com?ROLE";	

}
