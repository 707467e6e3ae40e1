/*
 * Runs the access install tool's main against the test database and checks the owner and access
 * rows it writes for one new container and one new identity. Both rows get fresh random ids, so
 * the tool's results can be picked out by RESOURCE_ID. The two tables the tool writes are first
 * copied into temporary tables and then restored in full in finally. That also removes rows the
 * tool added for any other resource. update and rows are public static because
 * PublisherUpgradeManagerTest imports them.
 */
package com.prilenor.one.services.authorization;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.install.AccessInstallManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * The access install tool through its main, pointed at MariaDB by its settings: a container with
 * no owner gets the administrator as owner and the user role a view grant; a subject that is not
 * its own owner goes to the global administrator with no access for the user role and the world
 * group. The two tables it fills are put back as they were. Needs the MariaDB database of .ci/run.
 */
public class AccessInstallManagerTest
{
	/**
	 * The same database the tool reaches through the property prefix plus its third argument.
	 */
	static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

	@Test(timeout = 60000)
	public void setsUpAccessForContainersAndSubjectsWithout() throws Exception
	{
		String container = new Uuid(true).toString();
		String subject = new Uuid(true).toString();
		Connection con = DriverManager.getConnection(URL, "root", "");
		Statement st = con.createStatement();
		// Temporary tables exist only in this connection's session, so the restore in finally has
		// to use con. They disappear when con closes.
		st.execute("CREATE TEMPORARY TABLE aim_owner AS SELECT * FROM V8_RESOURCE_OWNER");
		st.execute("CREATE TEMPORARY TABLE aim_access AS SELECT * FROM V8_ACCESS_CTRL");
		try
		{
			update(con, "INSERT INTO V8_CONTAINER (CONTAINER_UUID, NAME, CLASSNAME) VALUES (?, 'aim-test-folder', 'com.garsaza.transformer.Folder')", container);
			update(con, "INSERT INTO V8_IDENTITY (ID, TYPE_ID, NAME) VALUES (?, '0ad72298-0000-0ccc-000000e750e0e6d4', 'aim-test-user')", subject);

			System.setProperty("jdbcurlprefix", "jdbc:mysql:");
			System.setProperty("jdbcdriver", "com.mysql.cj.jdbc.Driver");
			AccessInstallManager.main(new String[] {"root", "", "//127.0.0.1:3306/test"});

			// One row, with the owner id and type id joined by '|' as rows() formats them.
			assertEquals("0ad72237-008e-0d59-000000e4d26d0c20|0ad72298-0000-0ccc-000000e750dc47f8", rows(con, "SELECT OWNER_ID, TYPE_ID FROM V8_RESOURCE_OWNER WHERE RESOURCE_ID = ?", container));
			assertEquals("0ad72262-0000-1053-000000e9590bde18|1|0ad72262-0000-0a78-000000e95839004b|1",
				rows(con, "SELECT ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE FROM V8_ACCESS_CTRL WHERE RESOURCE_ID = ?", container));
			assertEquals("0ad72237-0090-0d59-000000e4d26d0c66", rows(con, "SELECT OWNER_ID FROM V8_RESOURCE_OWNER WHERE RESOURCE_ID = ?", subject));
			// Two rows joined by ';'. ORDER BY ACCESSOR_ID fixes their order so the string
			// comparison is stable.
			assertEquals("0ad72237-008c-0d59-000000e4d26d0c20|2|0ad72237-004d-0d59-000000e4d26d0945;0ad72262-0000-1053-000000e9590bde18|1|0ad72237-004d-0d59-000000e4d26d0945",
				rows(con, "SELECT ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID FROM V8_ACCESS_CTRL WHERE RESOURCE_ID = ? ORDER BY ACCESSOR_ID", subject));
		}
		finally
		{
			update(con, "DELETE FROM V8_CONTAINER WHERE CONTAINER_UUID = ?", container);
			update(con, "DELETE FROM V8_IDENTITY WHERE ID = ?", subject);
			// The tables are wiped and refilled from the copies rather than deleted by id, because
			// the tool may also have given other unowned resources rows.
			st.execute("DELETE FROM V8_RESOURCE_OWNER");
			st.execute("INSERT INTO V8_RESOURCE_OWNER SELECT * FROM aim_owner");
			st.execute("DELETE FROM V8_ACCESS_CTRL");
			st.execute("INSERT INTO V8_ACCESS_CTRL SELECT * FROM aim_access");
			con.close();
		}
	}

	/**
	 * Runs a statement whose only parameter is the id as a string; the update count is ignored.
	 */
	public static void update(Connection con, String sql, String id) throws Exception
	{
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, id);
		ps.executeUpdate();
		ps.close();
	}

	/** The rows the query gives for the id, columns joined with '|', rows with ';'. */
	public static String rows(Connection con, String sql, String id) throws Exception
	{
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, id);
		ResultSet rs = ps.executeQuery();
		StringBuffer b = new StringBuffer();
		while(rs.next())
		{
			if(b.length() > 0) b.append(';');
			// Columns are 1-based. For example, two rows of three columns give "a|b|c;d|e|f", a
			// one-column query has no '|', and no rows at all give "".
			for(int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				b.append(i > 1 ? "|" : "").append(rs.getString(i));
		}
		ps.close();
		return b.toString();
	}
}
