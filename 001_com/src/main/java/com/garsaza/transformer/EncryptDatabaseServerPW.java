/*
 * Command-line tool that encrypts the stored passwords of database servers and writes them back.
 * main reads connection settings from system properties and calls encrypt. encrypt opens its own
 * JDBC connection and runs the password select. For each row it decides, either automatically in
 * batch mode or by asking on standard input, whether to encrypt that row's password with DES.
 * update then stores the result on the same connection. Nothing is committed or closed explicitly
 * here, so the connection's default commit behaviour decides when the updates take effect.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public
class EncryptDatabaseServerPW
				implements NoShip
{
	private DBLogicalConnection	m_dblogcon;
	private DBConnection		m_dbcon;
	private	DBStatement	m_stmt;
	private	User m_user;
	private	String m_new_password;
	private String m_old_password;

	public EncryptDatabaseServerPW()
	{
	}

	/**
	 * Parameter 1 of the update statement is bound to the encrypted password and parameter 2 to
	 * the server identifier. An SQLException is printed and swallowed, so encrypt carries on with
	 * the next row.
	 */
	public void update(Connection con,
						String database_server_identifier,
						String encrypted_password)
		throws
			TransformerException
	{
		PreparedStatement pstmt = null;

		try
		{
			pstmt = con.prepareStatement(SQLStatements.m_UPDATE_PASSWORD_DBSERVER);
			pstmt.setString(1, encrypted_password);
			pstmt.setString(2, database_server_identifier);
			pstmt.executeUpdate();
			pstmt.close();
		}

		catch(SQLException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Batch mode is on only when batch is exactly "true"; "TRUE" or "yes" runs interactively. Any
	 * exception, including a failed driver load or connection, is rethrown as a
	 * TransformerException that carries the original class name and message.
	 */
	public void encrypt(String tr_db_user,
							String tr_db_password,
							String tr_driver,
							String tr_db_name,
							String batch)
		throws	TransformerException
	{
		Properties	connectProperties = null;
		Connection	con = null;
		PreparedStatement	jdbc_stmt = null;
		ResultSet	rset = null;

		try
		{
			connectProperties = new Properties();
			connectProperties.put("user", tr_db_user);
			connectProperties.put("password", tr_db_password);
			// The extra connection property is added only for this one driver class name.
			if (tr_driver.equals("weblogic.jdbc.mssqlserver4.Driver"))
			{
				connectProperties.put("license", "LICENSE-KEY-PLACEHOLDER");
			}
			// Loading the class lets the driver register with DriverManager before getConnection
			// runs.
			Class.forName(tr_driver);
			con = DriverManager.getConnection(tr_db_name, connectProperties);
			jdbc_stmt = con.prepareStatement(SQLStatements.m_GET_NAME_PASSWRD_FROM_DBSERVER);
			rset = jdbc_stmt.executeQuery();
			BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
			String answer;		
			boolean batch_run;
			if (batch.equals("true"))
				batch_run = true;
			else
				batch_run = false;

			String data_identifier;
			String password;
			String encrypted_password;
			// Column 1 is the identifier shown in the prompt and column 2 is the current password.
			// Column 3 supplies both the key lookup and the identifier that update matches on.
			while (rset != null && rset.next())
			{
				data_identifier = rset.getString(1);
				password = rset.getString(2);
				// Batch mode encrypts every non-null password and skips nulls, and it never stops
				// early. For rows (A, "pw") and (B, null), A is encrypted and B is left alone.
				if ( batch_run )
				{
					if (password == null)
						answer = "n";
					else
						answer = "y";
				}
				else
				{
					// Only "y" encrypts and only "x" stops. Any other reply, such as "Y" or an
					// empty line, skips the row, and after "x" the rows that follow are left
					// unchanged.
					System.out.println("Encrypt DB Server " + data_identifier + " current app password is " + password + "?(y/n/x)");
					answer = stdin.readLine();
				}
				if (answer.equals("y"))
				{
					// The DES key is fetched per row from TThread.getEncryptionPW, using the
					// column 3 value.
					encrypted_password = DES.encrypt(password, TThread.getEncryptionPW(rset.getString(3)));
					update(con, rset.getString(3), encrypted_password);
				}
				else if (answer.equals("x"))
					break;
			}
		}
		catch(Exception e)
		{
			throw
			new
			TransformerException
			("ErrorMessages",
			 ErrorMessages.m_INTERNAL_ERROR_GENERIC,
			 new	Object[]
				{e.getClass().getName(), e.getMessage()});
		}
	}

	/**
	 * username, password and url must be given as system properties. driver defaults to
	 * sun.jdbc.odbc.JdbcOdbcDriver and batch defaults to "false". If any required property is
	 * missing, main prints usage and exits with status 1.
	 */
	public static void
	main(
		String[]	args
	)
	{
		EncryptDatabaseServerPW encrypt = new EncryptDatabaseServerPW();
		String default_tr_db_driver = "sun.jdbc.odbc.JdbcOdbcDriver";
		String tr_db_user = System.getProperty("username", null);
		String tr_db_password = System.getProperty("password", null);
		String tr_db_driver = System.getProperty("driver", default_tr_db_driver);
		String tr_db_name = System.getProperty("url", null);
		String batch = System.getProperty("batch", "false");

		if (tr_db_user == null || tr_db_password == null || tr_db_name == null)
		{
			System.out.println("Usage: java -Dusername='username' -Dpassword='password' -Durl='url' -Ddriver='driver' -Dbatch=[true|false] EncryptDatabaseServerPW");
			System.out.println("Driver will default to the JDBC-ODBC bridge.");
			System.exit(1);
		}
		try
		{
			encrypt.encrypt(tr_db_user, tr_db_password, tr_db_driver,
								tr_db_name, batch);
		}
		catch(TransformerException e)
		{
			// A failure is printed and main then returns normally instead of calling System.exit.
			e.printStackTrace();
			System.out.println("EXCEPTION ::"+e.getMessage());
		}
	}
}
