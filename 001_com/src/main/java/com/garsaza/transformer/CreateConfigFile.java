/*
 * Resets the stored password of every service agent, and of the name server, both in a database
 * table and in the configuration file, using settings passed as JVM system properties. main reads
 * the directory, password, JDBC driver, URL, database credentials and log file name, opens a
 * connection with auto-commit off, and lets ConfigFile run its interactive step and access check
 * before listing the agents. For each agent a random password is drawn, its crypt form is written
 * to the table through one prepared statement, and the plain form goes to the configuration file
 * before the pair is committed. Any error rolls back the uncommitted work and is reported on
 * standard output and in the log.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.security.Crypt;
import com.garsaza.transformer.utils.RandomString;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;


class CreateConfigFile implements NoShip  {

  private NameServerConnection m_ns;
  private static ConfigFile m_config_file;



  public static void main(String[] args) {
    Connection con = null;
    PreparedStatement s = null;
    PrintWriter output = null;

    String directory;
    String cpassword;
    new CreateConfigFile();
    InputOutput io = new InputOutput();

    try {
      directory = System.getProperty("directory");
      cpassword = System.getProperty("cpassword");

      String transw_username = System.getProperty("username");
      String transw_password = System.getProperty("password");

      String db_username = System.getProperty("dbusername");
      String db_password = System.getProperty("dbpassword");
      String driver = System.getProperty("driver");
      String url = System.getProperty("url");

      String logfilename = System.getProperty("logfile");

      try {
        // The true argument turns on auto-flush, so each println reaches the log file at once and
        // lines written before a failure are kept.
        output = new PrintWriter (new BufferedWriter (new FileWriter (logfilename)), true);
      } catch (IOException ioexcp) {
        System.err.println ("Error opening CreateConfigFile logfile." + ioexcp);
      }

      Properties dbProps = new Properties();
      dbProps.put("user", db_username);
      dbProps.put("password", db_password);
      // A missing driver property makes this equals call throw NullPointerException, which reaches
      // the general handler below while con is still null; one specific driver class also gets an
      // extra license entry in the connection properties.
      if(driver.equals("weblogic.jdbc.mssqlserver4.Driver")){
       dbProps.put("license","LICENSE-KEY-PLACEHOLDER");
      }

      // Loading the driver class lets older JDBC drivers register themselves with DriverManager
      // before getConnection looks one up.
      Class.forName(driver);

      con = DriverManager.getConnection(url, dbProps);

      s = con.prepareStatement("update V8_SERVICEAGENT set PASSWORD = ? where NAME = ?");

      // With auto-commit off, each agent's update stays open until the commit below, so a failure
      // before that point can be rolled back.
      con.setAutoCommit(false);
      // ConfigFile takes its directory and password through static setters, so they are in place
      // before the instance below is built and used.
      ConfigFile.setDirectory(directory);
      ConfigFile.setPassword(cpassword);

      m_config_file = new ConfigFile();

      m_config_file.interactive();

      m_config_file.validateAccess();

      Vector agents = m_config_file.listServiceAgents();

      for (int i = 0; i < agents.size(); i++) {
        String name = (String) agents.elementAt(i);
        output.println("name = " + name);

        String password = null;
        String encrypted_password = null;
        String formatted_password = null;
        // Starting at 1 forces at least one pass; indexOf returns -1 when no '{' is present, which
        // ends the loop, while a '{' at position 5 gives 5 and a new password is drawn.
        int index = 1;

        // generate new passwords until the formatted value contains no '{'
        while (index >= 0) {
          password = RandomString.getRandomString();
          encrypted_password = Crypt.crypt(password, Crypt.salt());


          formatted_password = SQLStatement.formatValue(encrypted_password, "char");

          index = formatted_password.indexOf("{");
        }

        // cmd2 is only text for the log; the table is changed by the prepared statement below,
        // which binds the unformatted crypt value.
        String cmd2 = "update V8_SERVICEAGENT set PASSWORD =" + formatted_password + " where NAME = ";

        cmd2 = cmd2 + "'" + name + "'";
        output.println("cmd2= " + cmd2);

        s.setString(1, encrypted_password);
        s.setString(2, name);
        s.executeUpdate();

        // The configuration file receives the plain password while the table keeps only its crypt
        // form.
        m_config_file.changePassword(name, password);

        // Committing after changePassword means a failure in either step for this agent is rolled
        // back by the handlers below, while agents committed in earlier passes stay changed.
        con.commit();

        System.out.println("Successfully changed service agent " + name + " password");
        output.println("Successfully changed service agent " + name + " password");
      }

      // The name server's password is read back from the configuration data and only crypted here,
      // not regenerated.
      NameServerData nsd = m_config_file.getNameServerData();
      String ns_name = nsd.getName();
      String ns_crypt = nsd.getSAPassword();

      ns_crypt = Crypt.crypt(ns_crypt, Crypt.salt());
      String ns_formatted = SQLStatement.formatValue(ns_crypt, "char");

      String cmd3 = "update V8_SERVICEAGENT set PASSWORD =" + ns_formatted + " where NAME = ";

      cmd3 = cmd3 + "'" + ns_name + "'";
      output.println("cmd3= " + cmd3);

      // The same prepared statement is reused; its two parameters are simply rebound for the name
      // server.
      s.setString(1, ns_crypt);
      s.setString(2, ns_name);
      s.executeUpdate();

      con.commit();

      System.out.println("Successfully changed service agent " + ns_name + " password");
      output.println("Successfully changed service agent " + ns_name + " password");

    } catch (TransformerException se) {
      try {
        con.rollback();

        System.out.println(se.getClass().getName() + " : " + se.getMessage());
        output.println(se.getClass().getName() + " : " + se.getMessage());
      } catch (SQLException excp2) {
        StringBuffer errMsg = new StringBuffer(excp2.getClass().getName() + " : ");

        // A SQLException can chain further exceptions, so getNextException is followed until null
        // to collect every message, one per line.
        while (excp2 != null) {
          errMsg.append(excp2.getMessage() + "\n");
          excp2 = excp2.getNextException();
        }

        System.out.println(errMsg.toString());
        output.println(errMsg.toString());
      }
    } catch (SQLException excp1) {
      try {
        con.rollback();

        StringBuffer errMsg = new StringBuffer(excp1.getClass().getName() + " : ");

        while (excp1 != null) {
          errMsg.append(excp1.getMessage() + "\n");
          excp1 = excp1.getNextException();
        }

        System.out.println(errMsg.toString());
        output.println(errMsg.toString());
      } catch (SQLException excp2) {
        StringBuffer errMsg = new StringBuffer(excp2.getClass().getName() + " : ");

        while (excp2 != null) {
          errMsg.append(excp2.getMessage() + "\n");
          excp2 = excp2.getNextException();
        }

        System.out.println(errMsg.toString());
        output.println(errMsg.toString());
      }
    } catch (Exception excp) {
      try {
        // con is null when the failure came before getConnection, for example when the driver
        // class cannot be loaded.
        if (con != null) con.rollback();

        System.out.println(excp.getClass().getName() + " : " + excp.getMessage());
        output.println(excp.getClass().getName() + " : " + excp.getMessage());
      } catch (SQLException excp2) {
        StringBuffer errMsg = new StringBuffer(excp2.getClass().getName() + " : ");

        while (excp2 != null) {
          errMsg.append(excp2.getMessage() + "\n");
          excp2 = excp2.getNextException();
        }

        System.out.println(errMsg.toString());
        output.println(errMsg.toString());
      }
    } finally {
      // Runs on success and after every handled error, closing the InputOutput files and then the
      // log.
      io.closeFiles();

      output.close();
    }
  }
}
