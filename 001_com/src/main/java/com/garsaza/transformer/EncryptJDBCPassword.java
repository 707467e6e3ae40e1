/*
 * Command-line tool that encrypts each agent's stored JDBC password and writes it back. main reads
 * connection settings from system properties and calls encrypt. encrypt opens a JDBC connection
 * and wraps one Statement in a DBStatement. It runs an AgentConfigQuery through that DBStatement
 * and walks the agents it returns. For each agent it decides, automatically in batch mode or by
 * asking on standard input, whether to DES-encrypt the password. update writes the result through
 * the same DBStatement.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

public
class EncryptJDBCPassword
				implements NoShip
{
	private DBLogicalConnection	m_dblogcon;
	private DBConnection		m_dbcon;
	private	DBStatement	m_stmt;
	private	User m_user;
	private	String m_new_password;
	private String m_old_password;

	public EncryptJDBCPassword()
	{
	}

	/**
	 * Builds an UPDATE on table V8_JDBC that sets JDBC_PASSWORD to the encrypted value. The
	 * AGENT_UUID condition is built by joining the quoted agentID into the where text. The column
	 * type is added before its value and buildStatement must run before execute. A
	 * DatabaseException is printed and swallowed, so the loop in encrypt continues.
	 */
	public void update(DBStatement stmt,
						String agentID,
						String encrypted_password)
		throws
			TransformerException
	{
		try {
			UpdateStatement update = new UpdateStatement();
			update.setTable("V8_JDBC");
			update.addColNameType("JDBC_PASSWORD", "VARCHAR");
			update.addColValue(encrypted_password);
			update.setWhere("AGENT_UUID = '"+agentID +"'");
			update.buildStatement();
			update.execute(stmt);	
		}
		catch (DatabaseException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Batch mode is on only when batch is exactly "true". Every exception, from loading the driver
	 * to a failed read of standard input, is rethrown as a TransformerException holding the
	 * original class name and message.
	 */
	public void encrypt(String tr_db_user, String tr_db_password,
			        String tr_driver,   String tr_db_name,
					String batch)
        throws TransformerException
	{
		Properties	connectProperties = null;
		Connection	con = null;
		Statement	jdbc_stmt = null;
		DBStatement rslt =null;
		
		try
		{
			connectProperties = new Properties();
			connectProperties.put("user", tr_db_user);
			connectProperties.put("password", tr_db_password);
			// The extra connection property is added only when this exact driver class name is
			// given.
			if (tr_driver.equals("weblogic.jdbc.mssqlserver4.Driver"))
			{
				connectProperties.put("license", "LICENSE-KEY-PLACEHOLDER");
			}
			Class.forName(tr_driver);
			con = DriverManager.getConnection(tr_db_name, connectProperties);
			jdbc_stmt = con.createStatement();
			AgentConfigQuery agtconfq = new AgentConfigQuery();
			BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
			String answer;		
			boolean batch_run;
			if (batch.equals("true"))
				batch_run = true;
			else
				batch_run = false;
			// One DBStatement serves both the agent query and every update issued while its
			// results are being read.
			rslt = new DBStatement(jdbc_stmt);

			
			String data_identifier;
			String password;
			String encrypted_password;
			 AgentConfigQueryResult agtcfgResul = null;	
				agtcfgResul = (AgentConfigQueryResult) agtconfq.execute(rslt);
				while (agtcfgResul.next())
				{
					data_identifier = agtcfgResul.getName();
					password = agtcfgResul.getJDBCPassword();
					
					// Batch mode encrypts every agent whose password is non-null, skips the rest
					// and never stops early.
					if ( batch_run )
					{
						if (password == null)
							answer = "n";
						else
							answer = "y";
					}
					else
					{
						// Only "y" encrypts and only "x" ends the loop. Any other reply skips this
						// agent, and agents after an "x" stay unchanged.
						System.out.println("Encrypt agent " + data_identifier + " current JDBC password is " + password + "?(y/n/x)");
						answer = stdin.readLine();
					}
					if (answer.equals("y"))
					{
						// The agent ID's string form is used twice: to look up the key and as the
						// AGENT_UUID value in update.
						encrypted_password = DES.encrypt(password, TThread.getEncryptionPW(agtcfgResul.getAgentID().toString()));
						update(rslt,agtcfgResul.getAgentID().toString(), encrypted_password);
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
	 * Required properties are username, password and url. driver defaults to
	 * sun.jdbc.odbc.JdbcOdbcDriver and batch to "false". If any required property is missing, main
	 * prints usage and exits with status 1; a failure inside encrypt is printed and main returns
	 * normally.
	 */
	public static void
	main(
		String[]	args
	)
	{
		EncryptJDBCPassword encrypt = new EncryptJDBCPassword();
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
			e.printStackTrace();
			System.out.println("EXCEPTION ::"+e.getMessage());
		}
	}
}
