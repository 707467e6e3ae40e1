package com.garsaza.transformer.drivers.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.BuiltInDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * The built-in drivers load, and the database driver signs a user in against a table: the right
 * password is accepted and a bad one refused.
 */
public class JDBCAuthDriverTest
{
    private static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

    @Test
    public void badPasswordIsRefused() throws Exception
    {
        Connection c = DriverManager.getConnection(URL, "root", "");
        Statement st = c.createStatement();
        st.execute("CREATE TABLE IF NOT EXISTS D1_AUTH_USERS (USER_NAME VARCHAR(64), PASSWORD VARCHAR(64))");
        st.execute("DELETE FROM D1_AUTH_USERS");
        st.execute("INSERT INTO D1_AUTH_USERS VALUES ('alice', 'secret')");
        st.close();
        c.close();

        BuiltInDriver[] drivers = BuiltInDriver.getDrivers();
        String jdbcDriverClass = drivers[drivers.length - 1].getClassname();
        assertEquals(JDBCAuthDriver.class.getName(), jdbcDriverClass);

        AuthDriver driver = AuthDriverManager.getDriver(jdbcDriverClass);
        AuthDriverProperty[] props = driver.getProperties();
        for (int i = 0; i < props.length; i++)
        {
            if (JDBCAuthDriver.DB_USER.equals(props[i].getName()))
                props[i].setValue("root");
            else if (JDBCAuthDriver.PASSWORD_QUERY.equals(props[i].getName()))
                props[i].setValue("SELECT PASSWORD FROM D1_AUTH_USERS WHERE USER_NAME = ?");
        }
        driver.configure(props);
        driver.validateProperties();

        assertNull(driver.authenticate("alice", "secret"));
        try
        {
            driver.authenticate("alice", "wrong");
            fail("a bad password was accepted");
        }
        catch (AuthException expected)
        {
        }
        try
        {
            driver.authenticate("nobody", "secret");
            fail("an unknown user was accepted");
        }
        catch (AuthException expected)
        {
        }
    }
}
