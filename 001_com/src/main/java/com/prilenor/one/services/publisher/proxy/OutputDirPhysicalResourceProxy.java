/*
 * Exposes an output-directory physical resource, meaning its directory path and an optional FTP
 * target with host, port and credentials, through the OutputDirPhysicalResource interface. Every
 * accessor gets the typed info object from getOutputDirPhysicalResourceInfo and forwards the call
 * to it, so the info object holds all the state and this proxy keeps none of its own. The setters
 * write only to that info object, and none of them calls setPropertiesChanged.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.OutputDirPhysicalResource;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;

public class OutputDirPhysicalResourceProxy extends PhysicalResourceProxy implements OutputDirPhysicalResource {

    /**
     * Declared to throw BaseException because the PhysicalResourceProxy constructor it calls
     * throws it. It accepts only an OutputDirPhysicalResourceInfo, which is the type
     * getOutputDirPhysicalResourceInfo later casts getInfo() back to.
     */
    public OutputDirPhysicalResourceProxy(PublisherServiceProxy service, OutputDirPhysicalResourceInfo info) throws BaseException {
        super(service, info);
    }
    
    /**
     * @see com.prilenor.one.services.publisher.proxy.PortalEntityProxy#getInfo()
     */
    public OutputDirPhysicalResourceInfo getOutputDirPhysicalResourceInfo(){
        // Each accessor below calls this method again instead of caching the cast, so every call
        // reads the info that getInfo returns at that moment.
        return (OutputDirPhysicalResourceInfo)getInfo();
    }
    
    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#getOutputDir()
     */
    public String getOutputDir(){
        return getOutputDirPhysicalResourceInfo().getOutputDir();
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#setOutputDir(String)
     */
    public void setOutputDir(String outputDir)
    {
        getOutputDirPhysicalResourceInfo().setOutputDir(outputDir);
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#isFTP()
     */
    public boolean isFTP()
    {
        return getOutputDirPhysicalResourceInfo().isFTP();
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#setFTP(boolean)
     */
    public void setFTP(boolean isFTP)
    {
        // The FTP flag is passed on by itself, and this class neither clears nor checks the
        // hostname, port or user name when the flag changes.
        getOutputDirPhysicalResourceInfo().setFTP(isFTP);
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#getFtpHostname()
     */
    public String getFtpHostname()
    {
        return getOutputDirPhysicalResourceInfo().getFtpHostname();
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#setFtpHostname(String)
     */
    public void setFtpHostname(String ftpHostname)
    {
        getOutputDirPhysicalResourceInfo().setFtpHostname(ftpHostname);
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#getFtpPort()
     */
    public int getFtpPort()
    {
        return getOutputDirPhysicalResourceInfo().getFtpPort();
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#setFtpPort(int)
     */
    public void setFtpPort(int ftpPort)
    {
        // The port goes to the info object as given, with no range check here.
        getOutputDirPhysicalResourceInfo().setFtpPort(ftpPort);
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#getUserName()
     */
    public String getUserName()
    {
        return getOutputDirPhysicalResourceInfo().getUserName();
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#setUserName(String)
     */
    public void setUserName(String userName)
    {
        getOutputDirPhysicalResourceInfo().setUserName(userName);
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#getPassword()
     */
    public String getPassword() throws BaseException
    {
        // Unlike the other accessors, the password getter and setter declare BaseException, which
        // reaches the caller from the info object.
        return getOutputDirPhysicalResourceInfo().getPassword();
    }

    /**
     * @see com.prilenor.one.services.publisher.OutputDirPhysicalResource#setPassword(String)
     */
    public void setPassword(String password) throws BaseException
    {
        getOutputDirPhysicalResourceInfo().setPassword(password);
    }
}
