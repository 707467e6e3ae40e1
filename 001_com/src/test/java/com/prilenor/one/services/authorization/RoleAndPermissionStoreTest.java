package com.prilenor.one.services.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.DBConnection;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authentication.NativeSignInTest;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.impl.database.RoleDBFactory;
import com.prilenor.one.services.authorization.impl.database.RoleDBLocator;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Roles, role assignments and object permissions in MariaDB through the authorization stores.
 */
public class RoleAndPermissionStoreTest {

    private static DBConfigHolderImpl holder;

    @BeforeClass
    public static void setUp() throws Exception {
        NativeSignInTest.loadSchema();
        DatabaseConfigurationImpl config = new DatabaseConfigurationImpl("root", "",
            "jdbc:mysql://127.0.0.1:3306/test", "com.mysql.cj.jdbc.Driver");
        config.loadDriver();
        holder = new DBConfigHolderImpl(config, null);
    }

    @Test
    public void businessRoleAndPermissionAreStoredAndRead() throws Exception {
        RoleDBLocator locator = new RoleDBLocator(holder);
        RoleDBFactory factory = new RoleDBFactory(holder);
        RoleDBUtility utility = new RoleDBUtility(holder);
        DBConnection con = locator.getDBConnection();
        try {
            // The seeded administrator holds the global administrator role.
            Uuid[] adminRoles = locator.getUserRoleIds(con, new Uuid[] {AuthenticationConst.ADMINISTRATOR_UUID});
            assertTrue(Arrays.asList(adminRoles).contains(RoleDef.GLOBAL_ADMINISTRATOR));

            // A business role that contains the system role VIEW.
            Uuid roleId = new Uuid(true);
            NamedRoleInfo role = new NamedRoleInfo(new FederatedNameImpl(roleId, Role.type, Role.version,
                "Readers" + System.currentTimeMillis(), ""));
            role.setTypeClassification(RoleClassification.BUSINESS_ROLE);
            role.addRole(new Uuid[] {RoleDef.VIEW});
            assertTrue(factory.insertRole(con, role));
            HashMap businessToSystem = locator.getBusinessRolesContainingSystemRoles(con);
            assertEquals(RoleDef.VIEW, businessToSystem.get(roleId));

            // A permission: the world group gets the new role on a resource, the administrator
            // VIEW; the accessor kinds come back as they were written.
            Uuid resource = new Uuid(true);
            ArrayList groupRoles = new ArrayList();
            groupRoles.add(roleId);
            ArrayList userRoles = new ArrayList();
            userRoles.add(RoleDef.VIEW);
            utility.setAccessControl(con, resource, new Accessor[] {
                new AccessorInfo(AuthenticationConst.WORLD_GROUP_UUID, AccessorType.GROUP, false, groupRoles, null),
                new AccessorInfo(AuthenticationConst.ADMINISTRATOR_UUID, AccessorType.SUBJECT, false, userRoles, null)});
            Accessor[] accessors = locator.getObjectPermission(con,
                new FederatedNameImpl(resource, Uuid.NULL_UUID, Uuid.NULL_UUID, "", "").getInstanceIdentifier()).getAccessorList();
            assertEquals(2, accessors.length);
            for (int i = 0; i < accessors.length; i++) {
                if (AccessorType.GROUP.equals(accessors[i].getAccessorType())) {
                    assertEquals(AuthenticationConst.WORLD_GROUP_UUID, accessors[i].getAccessorId());
                    assertEquals(roleId, accessors[i].getRoleList()[0]);
                } else {
                    assertEquals(AccessorType.SUBJECT, accessors[i].getAccessorType());
                    assertEquals(RoleDef.VIEW, accessors[i].getRoleList()[0]);
                }
            }
        } finally {
            locator.putDBConnection(con);
        }
    }
}
