package com.prilenor.one.services.utils.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.info.AuthenticationConfigurationInfo;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

/**
 * The CSS manager of the external (CSS) authentication, over the CSS stand-in: the settings it
 * stores (trusted password, passthrough, synchronization interval) are read back by a new manager
 * from the database. Needs the MariaDB database of .ci/run.
 */
public class CSSManagerTest {

    @Test
    public void storedSettingsAreReadBackByANewManager() throws Exception {
        DatabaseConfigurationImpl db = new DatabaseConfigurationImpl("root", "", "jdbc:mysql://127.0.0.1:3306/test",
            "com.mysql.cj.jdbc.Driver");
        db.loadDriver();
        CSSManager manager = new CSSManager(db, false);
        AuthenticationConfigurationInfo settings = new AuthenticationConfigurationInfo();
        settings.setTrustedPassword("trusted");
        settings.enableTrustedPassword(true);
        settings.setUseUserLoginCredentialForPassthrough(true);
        settings.setSynchronizationInterval(1800);
        manager.setConfiguration(settings);
        try {
            AuthenticationConfigurationInfo read = new CSSManager(db, false).getConfiguration();
            assertEquals("trusted", read.getTrustedPassword());
            assertTrue(read.isTrustedPasswordEnabled());
            assertTrue(read.useUserLoginCredentialForPassthrough());
            assertEquals(false, read.allowUserToSpecificCredentialForPassthrough());
            assertEquals(1800, read.getSynchronizationInterval());
        } finally {
            Connection con = DriverManager.getConnection(db.getDBURL(), "root", "");
            PreparedStatement ps = con.prepareStatement("DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID = ? AND PROP_NAME LIKE ?");
            ps.setString(1, AuthenticationService.type.toString());
            ps.setString(2, "AuthenticationConfiguration.%");
            ps.executeUpdate();
            con.close();
        }
    }

    @Test
    public void theSettingsTextDoesNotShowTheTrustedPassword() {
        AuthenticationConfigurationInfo settings = new AuthenticationConfigurationInfo();
        settings.setTrustedPassword("s3cret-pw");
        assertFalse(settings.toString(), settings.toString().contains("s3cret-pw"));
    }
}
