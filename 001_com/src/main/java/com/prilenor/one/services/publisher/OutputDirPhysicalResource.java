package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

/**
 * Output directory or FTP location physical resource.
 */
public interface OutputDirPhysicalResource extends PhysicalResource
{  
    /**
	 * @return Returns the outputDirectory.
	 */
	public String getOutputDir();

	/**
	 * @param outputDir The outputDirectory to set.
	 */
	public void setOutputDir(String outputDir);
	/**
	 * @return ftp or not
	 */
	public boolean isFTP();

	/**
	 * @param ftp whether it is for ftp
	 */
	public void setFTP(boolean ftp);

	/**
	 * @param ftpHostname hostname to set
	 */
	public void setFtpHostname(String ftpHostname);
	
	/**
	 * @return ftpHostname
	 */
	public String getFtpHostname();
	
	/**
	 * @param  ftpPort The ftpPort to set.
	 */
	public void setFtpPort(int ftpPort);
	
	/**
	 * @return     Returns the ftpPort.
	 */
	public int getFtpPort();
	
	/**
	 * @return  Returns the userName.
	 */
	public String getUserName();
	
	/**
	 * @param userName The userName to set.
	 */
	public void setUserName(String userName);
	
	/**
	 * @return Returns the password.
	 */
	public String getPassword() throws BaseException;
	
	/**
	 * @param password The password to set.
	 */ 
	public void setPassword(String password) throws BaseException;
}
