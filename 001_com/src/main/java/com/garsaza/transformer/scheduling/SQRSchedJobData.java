/*
 * Holds the scheduling data for an SQR job and decides whether a job factory can run it. A job
 * type string is built from the SQR marker, the engine version number, the database type name and
 * the data source name, joined by the shared delimiter. canBeProcessed splits that string again
 * with getInfo. It then looks through the factory's SQR executables for an engine with the same
 * database type and a version at least as high. After that it checks the factory's data source
 * connectivity for the named data source. The static helpers work either on a stored engine and
 * data source or on a controlled container.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataSource;
import com.garsaza.transformer.DataSourceConnectivity;
import com.garsaza.transformer.SQREngine;
import com.garsaza.transformer.SQRExecutable;
import com.garsaza.transformer.SQRJobFactoryConfig;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramLink;
import com.garsaza.transformer.SQRSubService;

import java.util.Vector;

/**
 * This is the schedule job data for SQR jobs. The job type is built from
 * the SQR marker, the engine version, the database type and the data source
 * name, separated by the delimiter.
 *
 * The version here is a floating point number. The search will look for the jobs
 * from the same SQR engine family and make sure that the job's factory has the
 * appropriate data source connectivity.
 *
 * @See SQRJobFactoryConfig
 *
 */
public class SQRSchedJobData extends SchedJobData
{

    /**
     * Public and non-final, so other code may read or replace the engine and data source directly,
     * as well as through the setters.
     */
    public SQREngine m_jobSQREngine;
    public DataSource m_jobDataSource;

    /**
     * constructor
     *
     * @param jobUUID
     * @param jobName
     * @param engine
     * @param dataSource
     */
    public SQRSchedJobData(String jobUUID, String jobName,
            SQREngine engine, DataSource dataSource)
    {
        super(jobUUID, jobName);

        m_jobSQREngine = engine;
        m_jobDataSource = dataSource;
    }

    void setSQREngine(SQREngine sqrEngine)
    {
        m_jobSQREngine = sqrEngine;
    }

    /**
     * getSQREngine for selected schedule job.
     *
     * @return SQREngine
     */
    public SQREngine getSQREngine()
    {
        return m_jobSQREngine;
    }

    void setDataSource(DataSource dataSource)
    {
        m_jobDataSource = dataSource;
    }

    /**
     * getDataSource for selected  schedule job.
     *
     * @return DataSource
     */
    public DataSource getDataSource()
    {
        return m_jobDataSource;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.garsaza.transformer.SchedJobData#getJobType()
     */
    public String getJobType()
    {
        // The type is worked out again on every call from the current engine and data source, so a
        // later setter call changes the result.
        return getJobType(m_jobSQREngine, m_jobDataSource);
    } // end getJobType()

    /**
     * Resolves the SQR program behind a container and builds the job type from its sub-service's
     * engine and data source.
     */
    static String getJobTypeForSQR(ControlledContainer cc)
    {
        SQRProgram program = null;
        if (cc.getContainerType().equals(ContainerType.getSQRProgramLinkType()))
        {
            // A program link is followed to the program it points to, so both links and programs
            // give the same job type.
            program = (SQRProgram) ((SQRProgramLink) cc).getReferencedContainer();
        }
        else
        {
            // Any other container is cast straight to SQRProgram; a container that is not an SQR
            // program would throw ClassCastException here.
            program = (SQRProgram) cc;
        }

        SQRSubService subService = program.getSubService();

        return getJobType(subService.getSQREngine(), subService.getDataSource());
    } // end getJobTypeForSQR()

    static String getJobType(SQREngine sqrEngine, DataSource dataSource)
    {
        StringBuffer buf = new StringBuffer();
        // Fields go in this order: marker, version, database type, data source. canBeProcessed
        // relies on this order when it reads index 1 as the version, 2 as the type and 3 as the
        // data source.
        buf.append(m_SQR).
            append(m_DELIMITER).
            append(sqrEngine.getSQRVersion().getVersionNumber()).
            append(m_DELIMITER).
            append(sqrEngine.getDBType().getName()).
            append(m_DELIMITER).
            append(dataSource.getName());

        return buf.toString();
    } // end getJobType()

    /**
     * Tests whether the job factory config has the required data source
     *
     * @param config
     * @param dataSourceName
     *
     * @return
     */
    static boolean matchDatasource(SQRJobFactoryConfig config, String dataSourceName)
    {
        // 2. search data source
        Vector dataSourceConnectivity = config.getDataSourceConnectivity();

        // A factory with no connectivity list cannot serve any data source.
        if (dataSourceConnectivity == null)
        {
            return false;
        }

        int numDataSourceConn = dataSourceConnectivity.size();

        DataSourceConnectivity dsc = null;
        boolean validDataSource = false;

        for (int k = 0; k < numDataSourceConn; k++)
        {
            dsc = (DataSourceConnectivity) dataSourceConnectivity.elementAt(k);

            // Data sources are matched by exact, case-sensitive name; the loop stops at the first
            // match.
            if (dsc.getDataSource().getName().equals(dataSourceName))
            {
                validDataSource = true;
                break;
            }
        }

        return (validDataSource);
    } // end matchDatasource()

    /**
     * Job factory at least can handle one SQR version to process the job.
     *
     * @param config
     * @param jobType
     *
     * @return
     */
    public static boolean canBeProcessed(SQRJobFactoryConfig config, String jobType)
    {
        // 1. search for processesed engine family
        Vector executables = config.getSQRExecutables();

        // A factory with no executables list can process no SQR job.
        if (executables == null)
        {
            return false;
        }
        int numExecutables = executables.size();

        SQRExecutable executable = null;
        SQREngine engine = null;
        boolean matchedEngineFamily = false;
        // The job type is split back into its parts; a malformed type string would make
        // parseDouble or the array indexing throw.
        String[] parsedString = getInfo(jobType);

        // The version is parsed as a double so it can be compared with engine versions: a job at
        // 2.0 passes the test against an engine at 2.5 but fails it against one at 1.5.
        double versionNum = Double.parseDouble(parsedString[1]);
        String dbType = parsedString[2];
        String dataSourceName = parsedString[3];

        for (int i = 0; i < numExecutables; i++)
        {
            executable = (SQRExecutable) executables.elementAt(i);
            engine = executable.getSQRProduct().getSQREngine();
            // An engine qualifies when its version is at least the job's version and its database
            // type name equals the job's.
            if (versionNum <= engine.getSQRVersion().getVersionNumber())
            {
                if (dbType.equals(engine.getDBType().getName()))
                {
                    // The data source check is against the whole factory config, not the single
                    // executable, so it gives the same answer for every engine that qualifies.
                    matchedEngineFamily = matchDatasource(config, dataSourceName);
                } // end if() - type match
            } // end if() - version match
        } // end for() - engine iteration

        // Stays false if no executable passes both the version and database type tests.
        return (matchedEngineFamily);
    } // end canBeProcessed()
}
