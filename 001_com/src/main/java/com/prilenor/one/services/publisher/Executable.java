/*
 * Defines what a runnable item stores and how it is run. It holds table-of-contents and uid flags,
 * runtime parameters, rerun, flags, output lifespan, roles and auto-delete, database login and
 * connect string, custom forms, job cycles and prompt display options. Each setting is a getter
 * and setter pair, and execute runs the item with its own parameter list, credentials, connect
 * string and flags.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * This interface is used for executing contents on the server
 */
public interface Executable
{
    public boolean getHTMLToc() throws BaseException;
    public void setHTMLToc( boolean htmlToc) throws BaseException;
    public boolean getUIDFlag() throws BaseException;
    public void setUIDFlag( boolean uidFlag) throws BaseException;
    public Parameter[] getRuntimeParameters() throws BaseException;
    public void setRuntimeParameters( Parameter[] runtimeParameters) throws BaseException;
    public boolean getRerun() throws BaseException;
    public void setRerun( boolean rerun) throws BaseException;
    public String getFlags() throws BaseException;
    public void setFlags( String flags) throws BaseException;
    public long getOutputLifeSpan() throws BaseException;
    public void setOutputLifeSpan( long lifeSpan) throws BaseException;
    public Uuid[] getOutputRoles() throws BaseException;
    public void setOutputRoles( Uuid[] outputRoles) throws BaseException;
    public boolean getOutputAutoDelete() throws BaseException;
    public void setOutputAutoDelete( boolean autoDelete) throws BaseException;
    public void setDBInfoRequired( boolean required) throws BaseException;
    public boolean isDBInfoRequired() throws BaseException;
    public String getDBUserName() throws BaseException;
    public void setDBUserName( String dbUserName) throws BaseException;
    public String getDBPassword() throws BaseException;
    public void setDBPassword( String dbPassword) throws BaseException;
    public String getDBConnectString() throws BaseException;
    public void setDBConnectString( String dbConnectString) throws BaseException;
    public Uuid[] getCustomForms() throws BaseException;
    public void setCustomForms( Uuid[] forms) throws BaseException;
    /**
     * Job cycles are replaced as a whole array; no method adds or removes a single cycle.
     */
    public JobCycle[] getJobCycles() throws BaseException;
    public void setJobCycles( JobCycle[] jobCycles) throws BaseException;
    public void setShowParameterLists( boolean showParamLists) throws BaseException;
    public boolean getShowParameterLists() throws BaseException;
    public void setShowDefaultsPrompt( boolean showDefaultsPrompt) throws BaseException;
    public boolean getShowDefaultsPrompt() throws BaseException;
    /**
     * Parameters, credentials, connect string and flags arrive as arguments on each call, apart
     * from the values held by the setters above. The result is an array of VersionedIdentifier,
     * the type BQYJobOutput.getData accepts for reading data.
     */
    public VersionedIdentifier[] execute( Parameter[] parameters, 
                                          String dbUserName, 
                                          String dbPassword, 
                                          String connectString, 
                                          String flags) throws BaseException;
}
