/*
 * Upgrades a repository database and its files in place. It connects over JDBC, looks up the
 * repository home directory, then rewrites the data container paths and renames each SQR program's
 * source and SQT files after its container UUID. connect must run before execute, because every
 * step uses the shared connection. execute also sets the home path before either upgrade builds
 * file paths from it. Statements run with auto-commit on, so each update is committed as soon as
 * it executes.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

class Upgrade24To29
{

    private Connection m_conn = null;
    private String m_rmHome;

    public Upgrade24To29()
    {
    }

    /**
     * Loads the driver class by name so that it registers with DriverManager, then opens the
     * connection with the user and password passed as properties. Failures are printed and
     * rethrown.
     */
    public void connect(String aUsername, String aPassword, String aURL, String aDriverClass)
        throws Exception
    {
        Properties propList = new Properties();
        propList.put("user", aUsername);
        propList.put("password", aPassword);
        try
        {
            Class.forName(aDriverClass);
            m_conn = DriverManager.getConnection(aURL, propList);
            // With auto-commit on, each update in the upgrade steps stands on its own, so a later
            // failure does not undo earlier ones.
            m_conn.setAutoCommit(true);
        }
        catch(ClassNotFoundException cnfe)
        {
            System.out.println(cnfe.getMessage());
            throw cnfe;
        }
        catch(SQLException sqle)
        {
            System.out.println(sqle.getMessage());
            throw sqle;
        }
    }

    public void execute()
        throws Exception
    {
        // The home path must be set first, because both upgrade steps put it in front of every
        // stored relative URL.
        m_rmHome = getRMHome();
        upgradeDataContainer();
        upgradeSQRProgram();
    }

    protected void upgradeDataContainer()
        throws SQLException
    {
        String sqlText;

        System.out.println("Updating DataContainer");
        Statement sta = null;
        ResultSet rs = null;
        boolean bDC = true;
        try
        {
            sta = m_conn.createStatement();
            sqlText = "select file_system_url from v1_data_container";
            rs = sta.executeQuery(sqlText);
            String name;
            // Only the first row is checked: if its URL already names an existing file under the
            // home directory, the table counts as upgraded. With no rows at all, the update still
            // runs.
            if(rs.next())
            {
                name = rs.getString(1);
                File file = new File((new StringBuffer()).append(m_rmHome).append(name).toString());
                if(file.isFile())
                {
                    bDC = false;
                    System.out.println("The data containers has already been upgraded");
                    System.out.println("They will not be upgraded again.");
                }
            }
            if(bDC)
            {
                // Appends a dot and the version to the URL of every row; for example, URL dc/a
                // with version 3 becomes dc/a.3.
                sqlText = "update v1_data_container u set file_system_url = (select file_system_url || '.' || file_system_version from v1_data_container s where u.container_uuid = s.container_uuid)";
                sta.execute(sqlText);
                System.out.println("Finished updating DataContainer");
            }
        }
        catch(SQLException e)
        {
            System.out.println("Failed to update data containers");
            System.out.println(e.getMessage());
            throw e;
        }
    }

    protected void upgradeSQRProgram()
        throws Exception
    {
        Statement stmt = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        System.out.println("Updating SQRProgram");
        try
        {
            stmt = m_conn.createStatement();
            stm = m_conn.prepareStatement("update v1_sqr_program set source_url = ? where container_uuid = ?");
            rs = stmt.executeQuery("select container_uuid, source_url, sqt_url from v1_sqr_program");
            while(rs.next())
            {
                String uuid = rs.getString(1);
                String source_url = rs.getString(2);
                String sqt_url = rs.getString(3);
                boolean slash = false;
                // index of the last path separator; stays -1 when there is none
                int i = -1;
                // Scans from the end so that the last backslash or slash wins.
                for(int j = source_url.length() - 1; j >= 0; j--)
                {
                    if(source_url.charAt(j) == '\\' || source_url.charAt(j) == '/')
                    {
                        slash = true;
                        i = j;
                        break;
                    }
                }

                // Keeps the directory part up to and including the separator and replaces the file
                // name with the UUID. For example, source_url sqr/abc.sqr and uuid U1 give sqr/U1.
                // With no separator, substring(0, 0) is empty and the result is just U1.
                String new_url = (new StringBuffer()).append(source_url.substring(0, i + 1)).append(uuid).toString();
                // Both files are moved on disk before the row's source_url is updated. The stored
                // URL has no extension, so the .sqr and .sqt files are told apart only by their
                // suffix.
                SimpleUtility.moveFile(new File((new StringBuffer()).append(m_rmHome).append(source_url).toString()), new File((new StringBuffer()).append(m_rmHome).append(new_url).append(".sqr").toString()), Debug.DEBUG_FLAG);
                SimpleUtility.moveFile(new File((new StringBuffer()).append(m_rmHome).append(sqt_url).toString()), new File((new StringBuffer()).append(m_rmHome).append(new_url).append(".sqt").toString()), Debug.DEBUG_FLAG);
                stm.setString(1, new_url);
                stm.setString(2, uuid);
                stm.execute();
            }
        }
        catch(SQLException sqle)
        {
            throw sqle;
        }
        System.out.println("Finished updating SQRProgram");
    }

    String getRMHome()
        throws Exception
    {
        Statement sta = null;
        ResultSet rs = null;
        String home = null;
        sta = m_conn.createStatement();
        String sqlStmt = "select home_directory from v1_serviceagent where sa_type = 'Repository'";
        rs = sta.executeQuery(sqlStmt);
        // Only the first Repository row is used, and with none the method returns null. The result
        // is home_directory, then the platform separator, then root.
        if(rs.next())
            home = rs.getString(1).concat((new StringBuffer()).append(File.separator).append("root").toString());
        return home;
    }

    public static void main(String args[])
        throws Exception
    {
        String username = null;
        String password = null;
        String url = null;
        String driver = null;
        try
        {
            username = System.getProperty("user", null);
            password = System.getProperty("password", null);
            url = System.getProperty("url", null);
            driver = System.getProperty("driver", null);
        }
        catch(Exception exception) { }
        // All four system properties are required; if any one is missing, only the usage line is
        // printed.
        if(username == null || password == null || url == null || driver == null)
            System.out.println("format: java -Duser=<username> -Dpassword=<pwd> -Durl=<jdbc_url> -Ddriver=<jdbc_driver>");
        else
        {
            Upgrade24To29 transformer = new Upgrade24To29();
            transformer.connect(username, password, url, driver);
            transformer.execute();
        }
    }
}
