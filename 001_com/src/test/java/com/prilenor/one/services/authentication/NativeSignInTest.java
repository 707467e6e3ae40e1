package com.prilenor.one.services.authentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.DBConnection;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.impl.SubjectLocatorImpl;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.impl.database.SubjectDBManager;
import com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager;
import com.prilenor.one.services.authentication.proxy.SubjectModelProxy;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Native users in MariaDB through the install-time configuration manager and the subject store:
 * the seeded administrator and a new user sign in with their passwords, a wrong one is refused.
 */
public class NativeSignInTest {

    private static final String URL = "jdbc:mysql://127.0.0.1:3306/test";
    private static final String DRIVER = "com.mysql.cj.jdbc.Driver";

    /** Loads the services schema and its seed rows (the file can run again). */
    @BeforeClass
    public static void loadSchema() throws Exception {
        StringBuffer sql = new StringBuffer();
        BufferedReader in = new BufferedReader(new InputStreamReader(
            NativeSignInTest.class.getResourceAsStream("/schema/services.sql"), "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.startsWith("--")) sql.append(line).append('\n');
        }
        in.close();
        Connection con = DriverManager.getConnection(URL, "root", "");
        Statement st = con.createStatement();
        String[] statements = sql.toString().split(";\n");
        for (int i = 0; i < statements.length; i++) {
            if (statements[i].trim().length() > 0) st.execute(statements[i]);
        }
        con.close();
    }

    @Test
    public void usersSignInWithTheirPasswordsOnly() throws Exception {
        AuthenticationConfigurationManager manager =
            new AuthenticationConfigurationManager("root", "", URL, DRIVER, null);
        AuthenticationSystem[] systems = manager.getAuthenticationSystems();
        assertTrue(systems.length >= 1);
        assertTrue(systems[0].isSystem() || systems.length > 1);

        SubjectModel model = manager.getSubjectModel();
        ((SubjectModelProxy) model).getSubject().setName("user" + System.currentTimeMillis());
        model.setFullName("Second User");
        model.setCredential(new StringCredential("secret42", 0));
        Subject user = manager.createSubject(model, RoleDef.USER);

        AuthenticationDBManager db = new AuthenticationDBManager(
            new DBConfigHolderImpl(new DatabaseConfigurationImpl("root", "", URL, DRIVER), null));
        SubjectDBManager subjects = db.getSubjectDBManager();
        DBConnection con = subjects.getDBConnection();
        try {
            String admin = subjects.getCredential(AuthenticationConst.ADMINISTRATOR_UUID, con);
            assertTrue(SubjectLocatorImpl.validatePassword("administrator", admin));
            assertFalse(SubjectLocatorImpl.validatePassword("Administrator", admin));

            String stored = subjects.getCredential(user.getIdentifier(), con);
            assertFalse("secret42".equals(stored));
            assertTrue(SubjectLocatorImpl.validatePassword("secret42", stored));
            assertFalse(SubjectLocatorImpl.validatePassword("secret43", stored));
        } finally {
            subjects.putDBConnection(con);
        }
    }
}
