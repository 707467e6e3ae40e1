/*
 * Server process for the repository service. main creates the agent and passes it to
 * ServiceAgentHelper. After the base start, start keeps the config in a static field, loads the
 * database driver and five storage classes, and resets a container flag in the database. Unless
 * Debug.DISABLE_GC is set, it then starts a GarbageCollectorThread. The static m_rep_config links
 * start to getFileSystemDiskSpace, which reports disk use for the configured home directory.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.utils.Debug;
import com.garsaza.transformer.storage.SQLStatements;

import java.sql.SQLException;

/**
 *
 * The main body of Repository Agent
 */
public class RepositoryAgentImpl extends ServiceAgentSlaveImpl
{
    /**
     * The configuration of the repository agent started in this process, read by
     * getFileSystemDiskSpace; null until start has run.
     */
    private static RepositoryConfig m_rep_config = null;

    Class db_driver;
    Class virtualPublishLog,
         folderPathCache,
         folderCache,
         programCache,
         zipCache;

    /**
     * Loaded classes shared by every instance in the process, so each Class.forName lookup below
     * runs only on the first start.
     */
    static Class virtualPublishLogClass,
                 folderPathCacheClass,
                 folderClass,
                 programVersionStorageClass,
                 dataContainerStorageClass;


    void init( String servername)
            throws ClassNotFoundException,
                   ConfigurationException,
                   TransformerException
    {
        super.init( Repository.getCommandClassStatic(), servername);

    } // END OF METHOD

    protected void start( SAConfig config)
                   throws TransformerException
    {
        super.start( config);

        // The cast throws ClassCastException if the agent was started with any other SAConfig
        // type.
        RepositoryConfig repCfg = (RepositoryConfig) config;
        m_rep_config = repCfg;

        try
        {
            // A missing driver class is only printed and start goes on, leaving db_driver null.
            db_driver = Class.forName( repCfg.getDBDriver()); //load driver
        }
        catch(java.lang.ClassNotFoundException e)
        {
            System.out.println("Can't find database driver class on Repository" +
                                e.getMessage());
        }

        //    Load Classes

        virtualPublishLog = (virtualPublishLogClass == null)? (virtualPublishLogClass = loadClass("com.garsaza.transformer.VirtualPublishLog")):
                                                               virtualPublishLogClass;
        // As on the line above, each class is loaded only while its static cache is null and is
        // then copied to the instance field; a missing class surfaces as NoClassDefFoundError from
        // loadClass and ends start.
        folderPathCache = (folderPathCacheClass == null)? (folderPathCacheClass = loadClass("com.garsaza.transformer.FolderPathCache")):
                                                          folderPathCacheClass;
        folderCache =  (folderClass == null)? (folderClass = loadClass("com.garsaza.transformer.Folder")):
                                              folderClass;
        programCache =  (programVersionStorageClass == null)? (programVersionStorageClass = loadClass("com.garsaza.transformer.ProgramVersionStorage")):
                                                            programVersionStorageClass;
        zipCache =   (dataContainerStorageClass == null)? (dataContainerStorageClass = loadClass("com.garsaza.transformer.DataContainerStorage")):
                                                            dataContainerStorageClass;


        // An SQLException from the update is printed and start carries on to the collector thread;
        // other exceptions propagate out of start.
        updateContainerFlags( (SAConfig)repCfg);

        if ( !Debug.DISABLE_GC)
        {
            GarbageCollectorThread gct = new GarbageCollectorThread( repCfg);
            gct.start();
        }
    } // END OF METHOD

    void stop( SAConfig config)
    {
        super.stop( config);
    } // END OF METHOD

    /**
     * The space in use on the file system that holds the repository's home directory, in MB,
     * or null before the agent has started.
     */
    public static String getFileSystemDiskSpace()
    {
        if ( m_rep_config == null || m_rep_config.getHomeDirectory() == null)
            return null;
        java.io.File home = new java.io.File( m_rep_config.getHomeDirectory());
        // Used space is total minus usable bytes, and integer division truncates to whole MB:
        // 10737418240 total and 4294967296 usable give 6442450944 bytes, returned as "6144 MB".
        long used = home.getTotalSpace() - home.getUsableSpace();
        return String.valueOf( used / (1024 * 1024)) + " MB";
    } // END OF METHOD

    void updateContainerFlags( SAConfig config) throws TransformerException
    {
        try
        {
            // Looks up the pool by the config's logical connection name, which needs config to be
            // a DBConfig, and runs the flag update statement once.
            DBConnectionPool.get(((DBConfig)config).getLogicalConnection())
                    .createPreparedStatement(SQLStatements.m_UPDATE_CONT_HAS_KEYWRDS_FLAG)
                    .executeUpdate();
        }
        catch (SQLException se)
        {
            se.printStackTrace();
            System.err.println(se.getMessage());
        }
    }


    public static void main( String[] args)
    {
        RepositoryAgentImpl sb_ra;

        try
        {
            sb_ra = new RepositoryAgentImpl();
            ServiceAgentHelper.startServiceAgent( Repository.AGENT_TYPE, sb_ra,
                                                  args, OriginatorType.REPOSITORY_SERVICE);
        }
        catch( Exception e)
        {
            e.printStackTrace();
            System.err.println( e.getMessage());
            System.exit( -1);
        }

        // Reached when startServiceAgent returns without throwing; any exception instead ends the
        // process with -1.
        System.exit( 0);
    } // END OF MAIN

    static Class loadClass( String clazz)
    {
        try
        {
          return Class.forName( clazz);
        }
        catch( java.lang.ClassNotFoundException e)
        {
          // Turns the checked lookup failure into an unchecked error, so the calls in start need
          // no catch block.
          throw new NoClassDefFoundError( e.getMessage());
        }
    } // END OF METHOD


} // END OF REPOSITORYAGENT
