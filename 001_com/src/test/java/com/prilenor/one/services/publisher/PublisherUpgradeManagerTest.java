/*
 * Runs PublisherUpgradeManager's main twice on one section row and one job action row that share a
 * random container id. It uses the update and rows helpers from AccessInstallManagerTest. All
 * settings are system properties and must be set before main. The first run adds the process
 * attribute and removes the action. The second run, with a new action, leaves the attributes
 * unchanged. finally removes both tables' rows by container id.
 */
package com.prilenor.one.services.publisher;

import static org.junit.Assert.assertEquals;
import static com.prilenor.one.services.authorization.AccessInstallManagerTest.rows;
import static com.prilenor.one.services.authorization.AccessInstallManagerTest.update;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.install.PublisherUpgradeManager;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/**
 * The publisher upgrade tool through its main, pointed at MariaDB by its jdbc* settings, with
 * -DfixProcess and -Dcleanup: a section with a process job action gets the "process" attribute,
 * then the old action is deleted; a second run keeps the attributes of a section that has it. Needs the MariaDB database of .ci/run.
 */
public class PublisherUpgradeManagerTest
{
	@Test(timeout = 60000)
	public void movesTheProcessActionIntoTheSectionAttributes() throws Exception
	{
		String container = new Uuid(true).toString();
		Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		try
		{
			// The section starts with one attribute, name 'a' and value '1', and IS_PROCESSABLE 0.
			// The action row names it by section 'Results'.
			update(con, "INSERT INTO V8_BQ_SECTION (CONTAINER_UUID, NAME, SECT_ATTRIB_NAMES, SECT_ATTRIB_VALUES, IS_PROCESSABLE) VALUES (?, 'Results', 'a', '1', 0)", container);
			update(con, "INSERT INTO V8_JOB_ACTIONS (CONTAINER_UUID, SECTION, ACTION) VALUES (?, 'Results', '9')", container);

			System.setProperty("jdbcuser", "root");
			System.setProperty("jdbcpass", "");
			System.setProperty("jdbcurl", "jdbc:mysql://127.0.0.1:3306/test");
			System.setProperty("jdbcdriver", "com.mysql.cj.jdbc.Driver");
			System.setProperty("fixProcess", "true");
			System.setProperty("cleanup", "true");
			PublisherUpgradeManager.main(new String[0]);

			// rows joins columns with '|', so the names column reads "a;process" and the values
			// column "1;true". The attribute lists use ';' inside each column.
			assertEquals("a;process|1;true", rows(con, "SELECT SECT_ATTRIB_NAMES, SECT_ATTRIB_VALUES FROM V8_BQ_SECTION WHERE CONTAINER_UUID = ?", container));
			// COUNT(*) comes back as one column, so "0" means the action row is gone.
			assertEquals("0", rows(con, "SELECT COUNT(*) FROM V8_JOB_ACTIONS WHERE CONTAINER_UUID = ?", container));

			// run again on a section that has the attribute already: it keeps its attributes
			update(con, "INSERT INTO V8_JOB_ACTIONS (CONTAINER_UUID, SECTION, ACTION) VALUES (?, 'Results', '9')", container);
			// The system properties from the first run are still set, so this run uses the same
			// settings.
			PublisherUpgradeManager.main(new String[0]);
			assertEquals("a;process|1;true", rows(con, "SELECT SECT_ATTRIB_NAMES, SECT_ATTRIB_VALUES FROM V8_BQ_SECTION WHERE CONTAINER_UUID = ?", container));
		}
		finally
		{
			update(con, "DELETE FROM V8_BQ_SECTION WHERE CONTAINER_UUID = ?", container);
			update(con, "DELETE FROM V8_JOB_ACTIONS WHERE CONTAINER_UUID = ?", container);
			con.close();
		}
	}
}
