/*
 * Sets up the old layout in a temporary home and three v1_ tables, runs Upgrade24To29.main with
 * its connection taken from system properties, and checks the rewritten rows and the renamed
 * files. The Repository row's home directory is where the program's /prog paths are found, under
 * root/prog. The tables are dropped in finally so that the next run can create them again.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * The 2.4 to 2.9 upgrade through its main, pointed at MariaDB by its settings (the URL asks for
 * the concatenation that its SQL uses): each data container's file URL gets its version, and each
 * SQR program's files move to names made of its container id. The old tables are made for the
 * test and dropped after it. Needs the MariaDB database of .ci/run.
 */
public class Upgrade24To29Test
{
	@Test(timeout = 60000)
	public void upgradesDataContainersAndSQRPrograms() throws Exception
	{
		File home = Files.createTempDirectory("rm24").toFile();
		File prog = new File(home, "root/prog");
		prog.mkdirs();
		// The program's source and its .sqt file, which the upgrade renames to SQR24.sqr and
		// SQR24.sqt.
		Files.write(new File(prog, "report").toPath(), "begin-report".getBytes());
		Files.write(new File(prog, "report.sqt").toPath(), "sqt".getBytes());

		Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		Statement st = con.createStatement();
		try
		{
			st.execute("CREATE TABLE v1_serviceagent (sa_type VARCHAR(64), home_directory VARCHAR(1000))");
			st.execute("CREATE TABLE v1_data_container (container_uuid VARCHAR(100), file_system_url VARCHAR(1000), file_system_version INT)");
			st.execute("CREATE TABLE v1_sqr_program (container_uuid VARCHAR(100), source_url VARCHAR(1000), sqt_url VARCHAR(1000))");
			// The Repository row's home_directory is where the upgrade finds root/prog.
			st.execute("INSERT INTO v1_serviceagent VALUES ('Repository', '" + home.getPath() + "')");
			// Worked example: URL /dc/sales at version 3 becomes /dc/sales.3.
			st.execute("INSERT INTO v1_data_container VALUES ('DC24', '/dc/sales', 3)");
			// The container id SQR24 becomes the new name, so /prog/report turns into /prog/SQR24.
			st.execute("INSERT INTO v1_sqr_program VALUES ('SQR24', '/prog/report', '/prog/report.sqt')");

			System.setProperty("user", "root");
			System.setProperty("password", "");
			// PIPES_AS_CONCAT makes || concatenate strings in MariaDB, as the upgrade's SQL
			// expects.
			System.setProperty("url", "jdbc:mysql://127.0.0.1:3306/test?sessionVariables=sql_mode=PIPES_AS_CONCAT");
			System.setProperty("driver", "com.mysql.cj.jdbc.Driver");
			Upgrade24To29.main(new String[0]);

			ResultSet rs = st.executeQuery("SELECT file_system_url FROM v1_data_container");
			rs.next();
			assertEquals("/dc/sales.3", rs.getString(1));
			rs = st.executeQuery("SELECT source_url FROM v1_sqr_program");
			rs.next();
			assertEquals("/prog/SQR24", rs.getString(1));
			assertTrue(new File(prog, "SQR24.sqr").isFile() && new File(prog, "SQR24.sqt").isFile());
		}
		finally
		{
			// Dropped whatever the outcome, so that a failed run does not make the next run's
			// CREATE TABLE fail.
			st.execute("DROP TABLE IF EXISTS v1_serviceagent, v1_data_container, v1_sqr_program");
			con.close();
		}
	}
}
